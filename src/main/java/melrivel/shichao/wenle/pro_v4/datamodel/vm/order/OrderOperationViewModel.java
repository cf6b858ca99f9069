/*
 * Forwards order follow-up actions to OrderOperationRepository through the inherited mRepository.
 * These are attaching manuscript images and a message to an order, setting or submitting an
 * appointment time, and querying an order's time detail. Each call passes its arguments unchanged
 * and returns nothing.
 */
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
     * Forwards to the repository method spelled setContextt, not setContext as in the other view
     * models.
     */
    public void setContext(Context context) {
        mRepository.setContextt(context);
    }



    public void addOrderManuscript(String orderId, List<String> imgs
    , String message) {
        mRepository.addOrderManuscript(orderId, imgs, message);
    }


    /**
     * All eight values are Strings, longitude and latitude included, and go to the repository in
     * declared order, so swapped arguments would not be caught by the compiler.
     */
    public void setAppointOrderTime(String orderId , String address , String contact , String appointmentDate , String appointment , String uid , String longitude , String latitude){
        mRepository.setAppointOrderTime(orderId,address,contact,appointmentDate,appointment,uid,longitude,latitude);
    }

    /**
     * times is the only int; all other values are Strings passed on in declared order.
     */
    public void subOrderTime(String storeId , String orderId , String phone , String appointmentDate , String appointment , String uid , int times){
        mRepository.subOrderTime(storeId,orderId,phone,appointmentDate,appointment,uid,times);
    }

    public void queryOrderTimeDetail(String orderId){
        mRepository.queryOrderTimeDetail(orderId);
    }
}
