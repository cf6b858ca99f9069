package melrivel.shichao.wenle.pro_v4.datamodel.vm.order;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import java.util.List;

import melrivel.shichao.wenle.pro_v4.datamodel.data.source.OrderOperationRepository;

public class OrderOperationViewModel extends AbsViewModel<OrderOperationRepository> {
    public OrderOperationViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Forwards to the repository's setContextt, spelled as the repository declares it.
     */
    public void setContext(Context context) {
        mRepository.setContextt(context);
    }



    public void addOrderManuscript(String orderId, List<String> uri
    , String quantity) {
        mRepository.addOrderManuscript(orderId, uri, quantity);
    }


    /**
     * Eight String parameters in a row. The compiler cannot catch a swapped pair, so keep this
     * order identical to the repository call.
     */
    public void setAppointOrderTime(String orderId , String name , String phone , String address , String timeSlot , String date , String quantity , String remark){
        mRepository.setAppointOrderTime(orderId,name,phone,address,timeSlot,date,quantity,remark);
    }

    /**
     * timeqo is the only int; all other values are Strings passed on in declared order.
     */
    public void subOrderTime(String orderId , String date , String startTime , String endTime , String timeSlot , String useTime , int timeqo){
        mRepository.subOrderTime(orderId,date,startTime,endTime,timeSlot,useTime,timeqo);
    }

    public void queryOrderTimeDetail(String orderId){
        mRepository.queryOrderTimeDetail(orderId);
    }
}
