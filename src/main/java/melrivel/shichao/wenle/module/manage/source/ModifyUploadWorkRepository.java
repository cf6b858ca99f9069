/*
 * Publishes a work in three steps: it fetches an upload token, uploads the chosen images through
 * QiNiuUploadFile, and joins the returned URLs into one comma-separated string. It then adds a new
 * work or edits an existing one, depending on type. It also loads the store's tattooists and the
 * detail of one work. Results go to an UploadWorkIView set through setWorkIView, and the shared
 * _mDialog and _mHttpError report progress and errors.
 */
package melrivel.shichao.wenle.module.manage.source;

import com.alipay.android.phone.mrpc.core.NetworkUtils;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

import okhttp3.ResponseBody;

import melrivel.shichao.wenle.base.MyApp;
import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.manage.view.UploadWorkIView;
import melrivel.shichao.wenle.module.order.data.CommonVo;
import melrivel.shichao.wenle.module.source.qiniu.QiNiuUploadFile;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bstore.TattooistListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity.CommodityVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.common.QiNiuTokenVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.utils.PreferenceUtil;

public class ModifyUploadWorkRepository extends BaseRepository {

    /**
     * Receives every result in this class and has to be set before detail loading. Other callbacks
     * check it for null before using it.
     */
    private UploadWorkIView mWorkIView;

    public void setWorkIView(UploadWorkIView workIView) {
        this.mWorkIView = workIView;
    }

    /**
     * 加载七牛Token，上传图片后添加或修改作品
     *
     * @param price
     * @param content
     * @param deposit
     * @param storeId
     * @param listStyle
     * @param imgs
     * @param introduction
     * @param shelves
     * @param video
     * @param videoTime
     * @param authIds
     * @param operUid
     * @param type
     * @param workId
     */
    public void loadQiniuToken(final double price, final String content, final double deposit,
                               final int storeId, final String listStyle, final List<String> imgs,
                               final String introduction, final int shelves, final String video,
                               final int videoTime, final String authIds, final int operUid, final int type,
                               final int workId) {
        // The parameters are final so the nested upload callbacks can pass them on to upload after
        // the token arrives.
        apiService.loadQiniuToken(Token.getHeader())
                .compose(RxSchedulers.<QiNiuTokenVo>io_main())
                .subscribe(new DisposableSubscriber<QiNiuTokenVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Touching outside the dialog cannot close it while the chain is running.
                        _mDialog.setCanceledOnTouchOutside(false);
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(QiNiuTokenVo qiNiuTokenVo) {
                        // A new uploader is built for each token received, and all of imgs are
                        // uploaded with it.
                        QiNiuUploadFile.newInstance(qiNiuTokenVo)
                                .upLoadQiNiu(imgs, new QiNiuUploadFile.OnPictureUploadListener() {
                                    @Override
                                    public void onSuccess(List<String> datas) {
                                        //将数组转换成以逗号隔开的字符串
                                        String picUrl = StringUtils.toCommaString(datas);
                                        // The arguments are passed in a different order here.
                                        // upload takes picUrl and type first and workId last, and
                                        // loadQiniuToken's shelves and authIds become isSale and
                                        // peId.
                                        upload(picUrl, type,
                                                price,
                                                content,
                                                deposit,
                                                storeId,
                                                listStyle,
                                                introduction,
                                                shelves,
                                                video,
                                                videoTime,
                                                authIds,
                                                operUid, workId);
                                    }

                                    @Override
                                    public void onFail(int error) {
                                        // A failed image upload shows a toast and closes the
                                        // dialog, and no add or edit request is made.
                                        ToastManage.d(mContext, "上传图片失败，请重试！");
                                        _mDialog.dismiss();
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The dialog is closed before the error is handed to the shared handler.
                        onComplete();
                        _mHttpError.errorScheme(t);
                    }

                    @Override
                    public void onComplete() {
                        _mDialog.dismiss();
                    }
                });
    }

    /**
     * type为0时添加作品，否则修改作品
     *
     * @param imagesUrl    多个图片
     * @param price        价格
     * @param content      名称
     * @param deposit      定金
     * @param storeId      门店id
     * @param style        款式
     * @param introduction 简介
     * @param isSale       是否出售
     * @param videoUrl     视频URL
     * @param videoTime    视频时长
     * @param peId         参与者id
     * @param operUid      创作者id
     */
    public void upload(String imagesUrl, int type,
                       double price,
                       String content,
                       double deposit,
                       int storeId,
                       String style,
                       String introduction,
                       int isSale,
                       String videoUrl,
                       int videoTime,
                       String peId,
                       int operUid, int workId) {
        // A type of 0 adds a new work and ignores workId. Any other value edits workId. For
        // example, type 0 with workId 5 calls addWorks without 5, and type 1 calls upEditGood with
        // 5.
        if (type == 0)
            uploadGood(price, content, deposit, storeId, style, imagesUrl, introduction, isSale,
                    videoUrl, videoTime, peId, operUid);
        else
            upEidtGood(workId, price, content, deposit, storeId, style, imagesUrl, introduction, isSale,
                    videoUrl, videoTime, peId, operUid);
    }

    /**
     * 添加作品
     *
     * @param price        价格
     * @param content      名称
     * @param deposit      定金
     * @param storeId      门店id
     * @param style        款式
     * @param introduction 简介
     * @param isSale       是否出售
     * @param videoUrl     视频URL
     * @param videoTime    视频时长
     * @param peId         参与者id
     * @param operUid      创作者id
     */
    public void uploadGood(double price, String content, double deposit, int storeId, String style,
                           String imagesUrl, String introduction, int isSale, String videoUrl,
                           int videoTime, String peId, int operUid) {
        // The current user id comes from preferences and is sent in addition to operUid.
        apiService.addWorks(Token.getHeader(), PreferenceUtil.getUserID(),
                price, content, deposit, storeId, style, imagesUrl, introduction, isSale,
                videoUrl, videoTime, peId, operUid)
                .compose(RxSchedulers.<CommonVo>io_main())
                .subscribe(new DisposableSubscriber<CommonVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(CommonVo commonVo) {
                        // A reply with success false shows its message and the view is not told.
                        // A success with no view set gives neither the toast nor the callback.
                        if (!commonVo.success) {
                            ToastManage.d(mContext, commonVo.message);
                        } else if (mWorkIView != null) {
                            ToastManage.d(mContext, "上传成功");
                            mWorkIView.uploadWork();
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

    /**
     * 作坊-修改作品-保存
     *
     * @param workId
     * @param price
     * @param content
     * @param deposit
     * @param storeId
     * @param style
     * @param imagesUrl
     * @param introduction
     * @param isSale
     * @param videoUrl
     * @param videoTime
     * @param peId
     * @param operUid
     */
    public void upEidtGood(int workId, double price, String content, double deposit, int storeId,
                           String style,
                           String imagesUrl, String introduction, int isSale,
                           String videoUrl,
                           int videoTime, String peId, int operUid) {
        // The response body is not checked. Any reply counts as saved and calls the same
        // uploadWork callback that adding uses.
        apiService.upEditGood(Token.getHeader(), PreferenceUtil.getUserID(), workId,
                price, content, deposit, storeId, style, imagesUrl, introduction, isSale,
                videoUrl, videoTime, peId, operUid)
                .compose(RxSchedulers.<ResponseBody>io_main())
                .subscribe(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (mWorkIView != null) {
                            ToastManage.d(mContext, "修改成功");
                            mWorkIView.uploadWork();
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

    /**
     * 加载作坊技师数据
     */
    public void loadGoodTattooist() {
        // The store id comes from preferences rather than from a parameter. No dialog is shown and
        // errors are dropped.
        apiService.loadGoodTattooist(Token.getHeader(), PreferenceUtil.getStoreId())
                .compose(RxSchedulers.<TattooistListVo>io_main())
                .subscribe(new DisposableSubscriber<TattooistListVo>() {
                    @Override
                    public void onNext(TattooistListVo tattooistListVo) {
                        // data.tattooList is read only when the success flag is set.
                        if (tattooistListVo.success && mWorkIView != null)
                            mWorkIView.loadTattooistData(tattooistListVo.data.tattooList);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 作坊-查看作品
     *
     * @param workId
     */
    public void loadCommodityDetail(int workId) {
        apiService.loadCommodityDetail(Token.getHeader(), workId)
                .compose(RxSchedulers.<CommodityVo>io_main())
                .subscribe(new DisposableSubscriber<CommodityVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // When offline, reports NoNetWork at subscribe time. The return only
                        // leaves onStart, so the request is still made.
                        if (!NetworkUtils.isNetworkAvailable(MyApp.getInstance())) {
                            if (mWorkIView != null)
                                mWorkIView.loadWorkDetail(ViewStatus.NoNetWork, null);
                            return;
                        }
                    }

                    @Override
                    public void onNext(CommodityVo commodityVo) {
                        // The reply is passed on as OnSuccess without checking its success flag.
                        mWorkIView.loadWorkDetail(ViewStatus.OnSuccess, commodityVo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        _mHttpError.errorScheme(t);

                        // Unlike the list requests, any failure is reported as OnFail, with no
                        // first-page condition.
                        mWorkIView.loadWorkDetail(ViewStatus.OnFail, null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
