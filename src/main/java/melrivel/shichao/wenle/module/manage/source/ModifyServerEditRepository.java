/*
 * Sends two store requests, one fetching the tattoo add list and one saving tattoo charge
 * settings. Each request shows the shared dialog while it is running and passes the reply to the
 * view set through setModifyServerEditIView. Errors go to _mHttpError, which also closes the
 * dialog, and the view must be set before either method is called.
 */
package melrivel.shichao.wenle.module.manage.source;

import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import melrivel.shichao.wenle.module.manage.data.EditTattooVo;
import melrivel.shichao.wenle.module.manage.data.TattooAddListVo;
import melrivel.shichao.wenle.module.manage.view.ModifyServerEditIView;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;

public class ModifyServerEditRepository extends BaseRepository {

    public ModifyServerEditIView modifyServerEditIView;

    public void setModifyServerEditIView(ModifyServerEditIView modifyServerEditIView) {
        this.modifyServerEditIView = modifyServerEditIView;
    }

    /**
     * @param storeId
     */
    public void queryTattooAddList(int storeId) {
        // The reply reaches the view only when its success flag is set. Otherwise the dialog
        // simply closes and the view gets no callback.
        apiService.queryTattooAddList(Token.getHeader(), storeId)
                .compose(RxSchedulers.<TattooAddListVo>io_main())
                .subscribe(new DisposableSubscriber<TattooAddListVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The dialog is shown when the subscription starts and is hidden in
                        // onComplete.
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(TattooAddListVo tattooAddListVo) {
                        if (tattooAddListVo.success)
                            modifyServerEditIView.queryTattooAddList(tattooAddListVo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        _mHttpError.errorScheme(t);
                        // In Reactive Streams, onComplete does not follow onError, so calling it
                        // here is what closes the dialog after a failure.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        _mDialog.dismiss();
                    }
                });
    }

    /**
     * 编辑纹身收费
     *
     * @param storeId
     * @param uid
     * @param hourlyRate
     * @param largestVolume
     * @param powerCodes
     */
    public void editTattooCharge(int storeId, int uid, double hourlyRate, int largestVolume, String powerCodes) {
        // hourlyRate, largestVolume and powerCodes are sent together with the store and user ids
        // in one request.
        apiService.editTattooCharge(Token.getHeader(), storeId, uid, hourlyRate, largestVolume, powerCodes)
                .compose(RxSchedulers.<EditTattooVo>io_main())
                .subscribe(new DisposableSubscriber<EditTattooVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(EditTattooVo editTattooVo) {
                        // Unlike queryTattooAddList, any non-null reply is passed to the view
                        // whatever its success flag says.
                        if (editTattooVo != null)
                            modifyServerEditIView.editTattooCharge(editTattooVo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        _mHttpError.errorScheme(t);
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        _mDialog.dismiss();
                    }
                });
    }
}
