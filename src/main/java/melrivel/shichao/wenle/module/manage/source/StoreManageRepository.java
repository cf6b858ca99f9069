/*
 * Loads store statistics, store info and work plates for a StoreManageIView, and updates the store
 * head image for an UploadStoreHeadIView. uploadHead is a chain. It first fetches an upload token,
 * then uploads the images with QiNiuUploadFile, and then calls uploadStoreHead with the first
 * returned URL. The shared _mDialog stays open across the whole chain until a failure branch or
 * uploadStoreHead dismisses it. The statistics, head-update and work-plate calls are signed with
 * getGetSign or getPostSign over an endpoint path and an id; storeInfo sends no sign.
 */
package melrivel.shichao.wenle.module.manage.source;

import com.alipay.android.phone.mrpc.core.NetworkUtils;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

import melrivel.shichao.wenle.base.MyApp;
import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.manage.data.StoreWorkPlateVo;
import melrivel.shichao.wenle.module.manage.view.StoreManageIView;
import melrivel.shichao.wenle.module.manage.view.UploadStoreHeadIView;
import melrivel.shichao.wenle.module.order.data.NewStoreInfoVo;
import melrivel.shichao.wenle.module.source.qiniu.QiNiuUploadFile;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.NoBodyVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bhome.StatStoreInfoVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.common.QiNiuTokenVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.http.HttpErrorVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.HttpError;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;

public class StoreManageRepository extends BaseRepository {

    /**
     * Target for statistics, work plates and store info; only the statistics onStart checks it for
     * null.
     */
    private StoreManageIView mStoreManageIView;
    /**
     * Null-checked before use, so the head upload finishes without error even if no view was set.
     */
    private UploadStoreHeadIView mUploadStoreHeadIView;

    public void setStoreManageIView(StoreManageIView storeManageIView) {
        this.mStoreManageIView = storeManageIView;
    }

    public void setUploadStoreHeadIView(UploadStoreHeadIView uploadStoreHeadIView) {
        this.mUploadStoreHeadIView = uploadStoreHeadIView;
    }

    /// 获取店铺统计信息
    public void getStatStoreInfoData(String storeId) {

        // The path string, including its trailing "?", is part of what is signed, so it must match
        // the endpoint the server checks.
        String sign = EncryptionURLUtils.getGetSign("v1/stores/storeCount?", storeId);

        apiService.getStatStoreInfoData(Token.getHeader(), storeId, sign)
                .compose(RxSchedulers.<StatStoreInfoVo>io_main())
                .subscribe(new DisposableSubscriber<StatStoreInfoVo>() {

                    @Override
                    protected void onStart() {
                        super.onStart();

                        // The no-network status is reported before the request, but the request
                        // still runs, so OnSuccess or OnFail can follow it.
                        if (!NetworkUtils.isNetworkAvailable(MyApp.getInstance())) {
                            if (mStoreManageIView != null) {
                                mStoreManageIView.uploadUi(ViewStatus.NoNetWork, null);
                            }
                        }
                    }

                    @Override
                    public void onNext(StatStoreInfoVo statStoreVo) {
                        // Unlike onStart, this uses the view without a null check.
                        mStoreManageIView.uploadUi(ViewStatus.OnSuccess, statStoreVo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        _mHttpError.errorScheme(e);
                        // The statistics call uses no dialog; failure is shown only through the
                        // OnFail status with a null vo.
                        mStoreManageIView.uploadUi(ViewStatus.OnFail, null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //// 上传头像
    public void uploadHead(final String storeId, final List<String> imgs) {

        // Step one of the head upload: get a token, then upload the images with it.
        apiService.loadQiniuToken(Token.getHeader())
                .compose(RxSchedulers.<QiNiuTokenVo>io_main())
                .subscribe(new DisposableSubscriber<QiNiuTokenVo>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Opened here and kept open until the upload callbacks or uploadStoreHead
                        // close it.
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(QiNiuTokenVo qiNiuTokenVo) {

                        // Only the first URL of the uploaded list is used below, even if imgs
                        // holds several paths.
                        QiNiuUploadFile.newInstance(qiNiuTokenVo).upLoadQiNiu(imgs, new QiNiuUploadFile.OnPictureUploadListener() {
                            @Override
                            public void onSuccess(List<String> picture) {
                                if (picture != null && picture.size() > 0){
                                    uploadStoreHead(storeId,picture.get(0));
                                }else {
                                    ToastManage.d(mContext,"图片上传失败");
                                    _mDialog.dismiss();
                                }
                            }

                            @Override
                            public void onFail(int errorCode) {
                                ToastManage.d(mContext,"图片上传失败");
                                _mDialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable t) {
                        // This step reports errors with a toast of the parsed message, not only
                        // through _mHttpError.
                        HttpErrorVo err =  HttpError.getInstance(mContext).errorScheme(t);
                        ToastManage.d(mContext,err.msg);
                        _mDialog.dismiss();
                    }

                    // Left empty so the dialog stays open while the image upload that onNext
                    // started continues.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Step two of the head upload, also callable on its own; it shows no dialog but dismisses
     * _mDialog when it ends.
     */
    public void uploadStoreHead(final String storeId,final String imgs) {

        // Only the path and storeId are signed; the image URL is sent unsigned.
        apiService.uploadStoreHead(Token.getHeader(),storeId,imgs,EncryptionURLUtils.getPostSign("v1/stores/updateStoreHeadUrl",storeId))
                .compose(RxSchedulers.<NoBodyVo>io_main())
                .subscribe(new DisposableSubscriber<NoBodyVo>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(NoBodyVo qiNiuTokenVo) {
                        // When success is false the view is not told, and the dialog still closes
                        // in onComplete.
                        if (qiNiuTokenVo.success){
                            if (mUploadStoreHeadIView != null){
                                // Passes back the URL that was sent, not one read from the
                                // response.
                                mUploadStoreHeadIView.uploadHead(imgs);
                            }
                            _mDialog.dismiss();
                        }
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

    /// 手艺人作品拉取
    public void uploadStoreWorkData(String id) {
        // Signed over the path and id, the same way as the head update.
        apiService.uploadStoreWorkData(Token.getHeader(),id,EncryptionURLUtils.getPostSign("v1/plate/getAllWorkPlate",id))
                .compose(RxSchedulers.<StoreWorkPlateVo>io_main())
                .subscribe(new DisposableSubscriber<StoreWorkPlateVo>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(StoreWorkPlateVo qiNiuTokenVo) {
                        // Forwarded without a null check on either the response or the view.
                        mStoreManageIView.uploadStoreWorkPlate(qiNiuTokenVo);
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

    /// 新店铺信息
    public void storeInfo(int id) {
        // This request carries no signature argument, unlike the other calls in this class.
        apiService.storeInfo(Token.getHeader(),id)
                .compose(RxSchedulers.<NewStoreInfoVo>io_main())
                .subscribe(new DisposableSubscriber<NewStoreInfoVo>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(NewStoreInfoVo storeInfoVo) {
                        if (storeInfoVo != null){
                            mStoreManageIView.storeInfo(storeInfoVo);
                        }
                        // The dialog is dismissed here and again in onComplete.
                        _mDialog.dismiss();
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
