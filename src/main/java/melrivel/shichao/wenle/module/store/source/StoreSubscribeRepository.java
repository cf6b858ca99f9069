/*
 * Loads a shop's tattoo works for the subscribe screen and reports through one view method with a
 * ViewStatus: NoNetWork when offline, OnSuccess with the data, or OnFail with null. Set the view
 * through setStoreSubscribeIView before calling getUserTattoo, because no callback checks it for
 * null.
 */
package melrivel.shichao.wenle.module.store.source;

import com.alipay.android.phone.mrpc.core.NetworkUtils;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import melrivel.shichao.wenle.base.MyApp;
import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.store.data.UserTattooVo;
import melrivel.shichao.wenle.module.store.view.StoreSubscribeIView;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;

public class StoreSubscribeRepository extends BaseRepository {
    private StoreSubscribeIView storeSubscribeIView;

    public void setStoreSubscribeIView(StoreSubscribeIView storeSubscribeIView) {
        this.storeSubscribeIView = storeSubscribeIView;
    }

    public void getUserTattoo(int shop_id) {
        // Calls getTattoo with 0 as its third argument, and the reply is typed as UserTattooVo.
        apiService.getTattoo(Token.getHeader(), shop_id, 0).compose(RxSchedulers.<UserTattooVo>io_main()).subscribe(new DisposableSubscriber<UserTattooVo>() {
            @Override
            protected void onStart() {
                super.onStart();
                // super.onStart() has already requested the data, so when offline the view may see
                // NoNetWork and then OnFail from onError.
                if (!NetworkUtils.isNetworkAvailable(MyApp.getInstance())) {
                    storeSubscribeIView.getUserTattoo(ViewStatus.NoNetWork, null);
                    return;
                }
            }

            @Override
            public void onNext(UserTattooVo userTattooVo) {
                // A null reply is treated as a failure, and the view gets OnFail with null data,
                // just as it does after a thrown error.
                if (userTattooVo != null) {
                    storeSubscribeIView.getUserTattoo(ViewStatus.OnSuccess, userTattooVo);
                } else {
                    storeSubscribeIView.getUserTattoo(ViewStatus.OnFail, null);
                }

            }

            @Override
            public void onError(Throwable t) {
                _mHttpError.errorScheme(t);
                storeSubscribeIView.getUserTattoo(ViewStatus.OnFail, null);

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
