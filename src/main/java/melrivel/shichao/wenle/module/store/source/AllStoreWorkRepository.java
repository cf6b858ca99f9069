/*
 * Fetches a shop's work categories for the all-works screen and hands each non-null result to the
 * view given to setAllStoreWorkIView. Set the view before calling getWorkPlate, because onNext
 * calls it without a null check.
 */
package melrivel.shichao.wenle.module.store.source;

import android.util.Log;

import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import melrivel.shichao.wenle.module.store.data.GetWorkPlateVo;
import melrivel.shichao.wenle.module.store.view.AllStoreWorkIView;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;

public class AllStoreWorkRepository extends BaseRepository {
    private AllStoreWorkIView mAllStoreWorkIView;

    public void setAllStoreWorkIView(AllStoreWorkIView allStoreWorkIView) {
        mAllStoreWorkIView = allStoreWorkIView;
    }

    /**
     * Sends the token header and shop_id through the inherited apiService. A null reply is
     * dropped, and a failure is only logged, so on error the view receives no call at all.
     */
    public void getWorkPlate(int shop_id) {
        apiService.getWorkPlate(Token.getHeader(), shop_id).compose(RxSchedulers.<GetWorkPlateVo>io_main())
                .subscribe(new DisposableSubscriber<GetWorkPlateVo>() {
                    @Override
                    public void onNext(GetWorkPlateVo getWorkPlateVo) {
                        if (getWorkPlateVo != null) {
                            mAllStoreWorkIView.getWorkPlate(getWorkPlateVo);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.e("nkj","saasda");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
