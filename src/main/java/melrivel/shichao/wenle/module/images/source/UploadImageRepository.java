/*
 * Sends signed requests for tattoo works and template entries to the backend through the inherited
 * apiService and reports the results to an UploadImageIView. Each call builds a HashMap of the
 * signed fields, adds a fresh nonce and a seconds timestamp, and passes the header, nonce,
 * timestamp and sign from EncryptionURLUtils.getSortSign along with the plain arguments. Responses
 * are switched to the main thread by RxSchedulers.io_main() and handled by a DisposableSubscriber.
 * Save calls show and dismiss the shared _mDialog, while list lookups show no dialog and only
 * toast on failure. The loadQiniuToken overloads first fetch an upload token, upload local images,
 * and then chain into addWork, editWork, bAddImageDepot or cAddImageDepot with the joined image
 * URLs.
 */
package melrivel.shichao.wenle.module.images.source;

import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melrivel.shichao.wenle.module.images.data.BaseVo;
import melrivel.shichao.wenle.module.images.data.ColorVo;
import melrivel.shichao.wenle.module.images.data.ElementVo;
import melrivel.shichao.wenle.module.images.data.PartVo;
import melrivel.shichao.wenle.module.images.data.StyleVo;
import melrivel.shichao.wenle.module.images.data.WorkDetailVo;
import melrivel.shichao.wenle.module.images.view.UploadImageIView;
import melrivel.shichao.wenle.module.source.qiniu.QiNiuUploadFile;
import melrivel.shichao.wenle.module.store.data.GetUserTattooVo;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.common.QiNiuTokenVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;

/**
 * Methods here share one shape: sign, call, then route onNext to the view and onError to
 * _mHttpError or a toast. A new endpoint needs the same nonce, timestamp and signed-key set as its
 * siblings for the sign to be built the same way.
 */
public class UploadImageRepository extends BaseRepository {

    /**
     * Read by every result handler that reports to the view, and none of them checks it for null,
     * so setUploadImageIView must run before any request result arrives.
     */
    private UploadImageIView mUploadImageIView;

    public void setUploadImageIView(UploadImageIView view) {
        this.mUploadImageIView = view;
    }

    /**
     * @param id 作品ID
     * @describe 获取作品详情
     */
    public void workDetail(int id) {

        // The map stays empty, so the sign is built from just the nonce and timestamp; the work id
        // travels only as a call argument.
        HashMap<String, String> map = new HashMap<>();
        String nonce = EncryptionURLUtils.getRandomString();
        // Integer division turns milliseconds into whole seconds, e.g. 1234567890 ms becomes
        // "1234567"; every method in this class builds its timestamp the same way.
        String timestamp = System.currentTimeMillis() / 1000 + "";
        String sign = EncryptionURLUtils.getSortSign(map, nonce, timestamp);

        apiService.workDetail(id, Token.getHeader(), nonce, timestamp, sign)
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<WorkDetailVo>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The dialog appears before the request is sent, and onComplete dismisses
                        // it on success or, through the manual call in onError, on failure.
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(WorkDetailVo vo) {
                        // A missing body or missing data ends here silently; the dialog is still
                        // dismissed when the stream completes.
                        if (vo == null || vo.data == null) return;
                        mUploadImageIView.workDetail(vo.data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // RxJava delivers either onError or onComplete, never both, so onComplete
                        // is called by hand to reuse its dismiss logic after the error is handled.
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
     * @param content  作品内容
     * @param price    作品报价
     * @param uid      用户ID
     * @param intro    作品简介
     * @param deposit  定金
     * @param authIds  授权ID集合（英文逗号分割）
     * @param couponId 优惠券ID集合（英文逗号分割）
     * @param syncGallery 是否同步到图库
     * @describe 作者接口增加作品
     */
    public void addWork(String imgs, String content, double price, String tags, int uid, int storeId, String intro,
                        double deposit, String authIds, String couponId, String styleId, String element, int elementId,
                        int partId, int colourId, boolean syncGallery) {

        // Values are stored as strings so that getSortSign signs their text form; the raw Map
        // holds whatever is put in it.
        Map map = new HashMap();
        String nonce = EncryptionURLUtils.getRandomString();
        String timestamp = System.currentTimeMillis() / 1000 + "";
        map.put("imgs", imgs);
        map.put("content", content);
        // A double concatenated with "" keeps its decimal part, e.g. 199 becomes "199.0", and that
        // text is what enters the sign.
        map.put("price", price + "");
        map.put("uid", uid + "");
        map.put("storeId", storeId + "");
        map.put("introduction", intro);
        map.put("deposit", deposit + "");
        map.put("authIds", authIds);
        map.put("styleIds", styleId);
        map.put("element", element);
        map.put("elementId", elementId + "");
        map.put("partId", partId + "");
        map.put("colourId", colourId + "");
        map.put("syncGallery", syncGallery + "");
        // Only the keys put above are signed: tags and couponId go to addWork as arguments but are
        // not in the map, and the map key is "introduction" while the argument is named intro.
        String sign = EncryptionURLUtils.getSortSign(map, nonce, timestamp);

        // The argument order here must match apiService.addWork exactly, since most of the
        // neighbouring parameters share the same type and a swap would still compile.
        apiService.addWork(Token.getHeader(), nonce, timestamp, sign, imgs, content, price, tags,
                uid, storeId, intro, deposit, authIds, couponId, styleId, element, elementId, partId, colourId, syncGallery)
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<BaseVo>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(BaseVo vo) {
                        // Only a body with code 0 counts as success; any other code skips the view
                        // callback, though the dialog is still dismissed on completion.
                        if (vo == null || vo.code != 0) return;
                        mUploadImageIView.addWork();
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
     * @param workId   作品ID
     * @param content  作品内容
     * @param price    作品报价
     * @param uid      用户ID
     * @param storeId  店铺ID
     * @param intro    作品简介
     * @param deposit  定金
     * @param authIds  授权ID集合（英文逗号分割）
     * @param couponId 优惠券ID集合（英文逗号分割）
     * @param styleId  风格标签（英文逗号分割）
     * @describe 作者接口编辑作品
     */
    public void editWork(int workId, String imgs, String content, double price, String tags, int uid,
                         int storeId, String intro, double deposit, String authIds, String couponId,
                         String styleId, String element, int elementId, int partId, int colourId) {

        // Same signed keys as addWork except syncGallery, which editWork does not take; workId,
        // tags and couponId are sent without entering the sign.
        Map map = new HashMap();
        String nonce = EncryptionURLUtils.getRandomString();
        String timestamp = System.currentTimeMillis() / 1000 + "";
        map.put("imgs", imgs);
        map.put("content", content);
        map.put("price", price + "");
        map.put("uid", uid + "");
        map.put("storeId", storeId + "");
        map.put("introduction", intro);
        map.put("deposit", deposit + "");
        map.put("authIds", authIds);
        map.put("styleIds", styleId);
        map.put("element", element);
        map.put("elementId", elementId + "");
        map.put("partId", partId + "");
        map.put("colourId", colourId + "");
        String sign = EncryptionURLUtils.getSortSign(map, nonce, timestamp);

        // workId comes first, ahead of the header, matching the parameter order of
        // apiService.editWork.
        apiService.editWork(workId, Token.getHeader(), nonce, timestamp, sign, imgs, content, price, tags,
                uid, storeId, intro, deposit, authIds, couponId, styleId, element, elementId, partId, colourId)
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<BaseVo>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(BaseVo vo) {
                        // As in addWork, the view hears about the edit only when the server
                        // returns code 0.
                        if (vo == null || vo.code != 0) return;
                        mUploadImageIView.editWork();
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
     * @describe 获取风格标签
     */
    public void getStyle(String styleId) {
        // A lookup with no dialog; the signed map is empty, so the sign depends only on the nonce
        // and timestamp.
        HashMap<String, String> map = new HashMap<>();
        String nonce = EncryptionURLUtils.getRandomString();
        String timestamp = System.currentTimeMillis() / 1000 + "";
        String sign = EncryptionURLUtils.getSortSign(map, nonce, timestamp);

        apiService.getImageStyle(Token.getHeader(), nonce, timestamp, sign)
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<StyleVo>() {

                    @Override
                    public void onNext(StyleVo vo) {
                        if (vo == null || vo.data == null) return;
                        // The styleId given by the caller is not sent to the server; it is handed
                        // back unchanged with the fetched list.
                        mUploadImageIView.getStyle(vo.data, styleId);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure only the exception message is toasted; the view gets no
                        // callback, and _mHttpError is not used for lookups.
                        ToastManage.d(mContext, t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * @describe 获取用户纹身刺青
     */
    public void getUserTattoo(int storeId, String authId) {

        // Unlike the other calls, this one sends no nonce, timestamp or sign, and always passes 0
        // as the last argument; authId is not part of the request.
        apiService.getUserTattoo(Token.getHeader(), storeId, 0)
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<GetUserTattooVo>() {

                    @Override
                    public void onNext(GetUserTattooVo vo) {
                        // The whole response object, not just its data, goes to the view together
                        // with the caller's authId.
                        if (vo == null || vo.getData() == null) return;
                        mUploadImageIView.getTattoo(vo, authId);
                    }

                    // A failure only toasts the exception message; the view is not called.
                    @Override
                    public void onError(Throwable t) {
                        ToastManage.d(mContext, t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * @describe 获取纹身部位
     */
    public void getPart(int partId) {

        // Signed the same way as getStyle; partId is kept only to be passed back to the view with
        // the list.
        HashMap<String, String> map = new HashMap<>();
        String nonce = EncryptionURLUtils.getRandomString();
        String timestamp = System.currentTimeMillis() / 1000 + "";
        String sign = EncryptionURLUtils.getSortSign(map, nonce, timestamp);

        apiService.getPart(Token.getHeader(), nonce, timestamp, sign)
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<PartVo>() {

                    @Override
                    public void onNext(PartVo vo) {
                        if (vo == null || vo.data == null) return;
                        // Reached only when the body and its data are both present; otherwise the
                        // lookup ends without any callback.
                        mUploadImageIView.getPart(vo.data, partId);
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastManage.d(mContext, t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * @describe 获取颜色
     */
    public void getColor(int colorId) {

        // Same empty-map signing as the other lookups; colorId is echoed to the view and never
        // sent.
        HashMap<String, String> map = new HashMap<>();
        String nonce = EncryptionURLUtils.getRandomString();
        String timestamp = System.currentTimeMillis() / 1000 + "";
        String sign = EncryptionURLUtils.getSortSign(map, nonce, timestamp);

        apiService.getColor(Token.getHeader(), nonce, timestamp, sign)
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<ColorVo>() {

                    @Override
                    public void onNext(ColorVo vo) {
                        if (vo == null || vo.data == null) return;
                        // The view receives the list together with the colorId the caller started
                        // with.
                        mUploadImageIView.getColor(vo.data, colorId);
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastManage.d(mContext, t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * @describe 获取元素
     */
    public void getElement(int elementId, String element) {

        // Signed the same way as the other lookups; both elementId and element stay local and are
        // returned with the list.
        HashMap<String, String> map = new HashMap<String, String>();
        String nonce = EncryptionURLUtils.getRandomString();
        String timestamp = System.currentTimeMillis() / 1000 + "";
        String sign = EncryptionURLUtils.getSortSign(map, nonce, timestamp);

        apiService.getElement(Token.getHeader(), nonce, timestamp, sign)
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<ElementVo>() {

                    @Override
                    public void onNext(ElementVo vo) {
                        if (vo == null || vo.data == null) return;
                        // Both caller values go back to the view next to the fetched data.
                        mUploadImageIView.getElement(vo.data, elementId, element);
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastManage.d(mContext, t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }




    /**
     * @param deposit     定金
     * @param introduction 描述
     * @param tags         标签id以逗号分割
     * @param colourId     颜色ID
     * @param partId       部位ID
     * @param addWord      已有作品是否可以加字 1可加 0不可
     * @param tattooId     纹身作品id
     * @param url          图片地址以逗号分割
     * @param syncWork     是否同步到自己的作品集
     * @describe 业务提交一条新增模板线索
     */
    public void bAddImageDepot(String name, double price, double deposit, String introduction, String tags,
                               int elementId, String element, int partId, int colourId, int uid, String tattooId,
                               int addWord, String url, int storeId, boolean syncWork) {

        // Business-side template entry: the map carries deposit, tattooId and storeId, which the
        // author-side cAddImageDepot does not sign.
        Map map = new HashMap();
        map.put("name", name);
        map.put("price", price + "");
        map.put("deposit", deposit + "");
        map.put("introduction", introduction);
        map.put("styleIds", tags);
        map.put("elementId", elementId + "");
        map.put("element", element);
        map.put("partId", partId + "");
        map.put("colourId", colourId + "");
        map.put("uid", uid + "");
        // Concatenating a String with "" turns a null tattooId into the text "null", so the signed
        // value and the argument sent can differ for null input.
        map.put("tattooId", tattooId + "");
        map.put("addWord", addWord + "");
        map.put("url", url + "");
        map.put("storeId", storeId + "");
        map.put("syncWork", syncWork + "");
        // The nonce and timestamp are made after the map is filled; the order does not matter
        // because getSortSign receives both separately.
        String nonce = EncryptionURLUtils.getRandomString();
        String timestamp = System.currentTimeMillis() / 1000 + "";
        String sign = EncryptionURLUtils.getSortSign(map, nonce, timestamp);

        apiService.bAddImageDepot(Token.getHeader(), nonce, timestamp, sign, name, price, deposit, introduction,
                tags, elementId, element, partId, colourId, uid, tattooId, addWord, url, storeId, syncWork)
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<BaseVo>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(BaseVo vo) {
                        // Unlike addWork, any non-null body is handed to the view whatever its
                        // code, so the view must check the result code itself.
                        if (vo == null) return;
                        mUploadImageIView.addImageDepot(vo);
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
     * @param introduction 描述
     * @param tags         标签id以逗号分割
     * @param colourId     颜色ID
     * @param partId       部位ID
     * @param addWord      已有作品是否可以加字 1可加 0不可
     * @param url          图片地址以逗号分割
     * @param syncWork     是否同步到自己的作品集
     * @describe 作者提交一条新增模板线索
     */
    public void cAddImageDepot(String name, double price, String introduction, String tags, int elementId,
                               String element, int partId, int colourId, int uid, int addWord, String url, boolean syncWork) {

        // Author-side template entry: the map signs name, price, tags under "styleIds", ids, uid,
        // addWord, url and syncWork, with no deposit, tattooId or storeId.
        Map map = new HashMap();
        String nonce = EncryptionURLUtils.getRandomString();
        String timestamp = System.currentTimeMillis() / 1000 + "";
        map.put("name", name);
        map.put("price", price + "");
        map.put("introduction", introduction);
        map.put("styleIds", tags);
        map.put("elementId", elementId + "");
        map.put("element", element);
        map.put("partId", partId + "");
        map.put("colourId", colourId + "");
        map.put("uid", uid + "");
        map.put("addWord", addWord + "");
        map.put("url", url + "");
        map.put("syncWork", syncWork + "");
        String sign = EncryptionURLUtils.getSortSign(map, nonce, timestamp);

        apiService.cAddImageDepot(Token.getHeader(), nonce, timestamp, sign, name, price, introduction,
                tags, elementId, element, partId, colourId, uid, addWord, url, syncWork)
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<BaseVo>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(BaseVo vo) {
                        // The same view callback as bAddImageDepot receives the body, so the view
                        // cannot tell which of the two methods produced it.
                        if (vo == null) return;
                        mUploadImageIView.addImageDepot(vo);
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
     * Author template flow: fetch an upload token, upload the local paths in url, then call
     * cAddImageDepot with the uploaded URLs joined into one string.
     */
    public void loadQiniuToken(String name, double price, String introduction, String styleId, int elementId,
                               String element, int partId, int colourId, int uid, int addWord, List<String> url, boolean syncWork) {
        apiService.loadQiniuToken(Token.getHeader())
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<QiNiuTokenVo>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Turning off dismissal by an outside touch keeps the dialog up, so the
                        // user cannot tap it away before the token request ends.
                        _mDialog.setCanceledOnTouchOutside(false);
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(QiNiuTokenVo vo) {
                        // A new uploader is built from each token response; its listener decides
                        // whether the chained save runs at all.
                        QiNiuUploadFile.newInstance(vo).upLoadQiNiu(url, new QiNiuUploadFile.OnPictureUploadListener() {
                            @Override
                            public void onSuccess(List<String> url) {
                                // The listener's own url list, the uploaded results, shadows the
                                // outer url list of local paths; only the uploaded list is joined
                                // here.
                                String pics = StringUtils.toCommaString(url);
                                // The chained save subscribes its own DisposableSubscriber, whose
                                // onStart shows the dialog again and whose end dismisses it.
                                cAddImageDepot(name, price, introduction, styleId, elementId, element, partId, colourId,
                                        uid, addWord, pics, syncWork);
                            }

                            @Override
                            public void onFail(int code) {
                                // A failed upload toasts a fixed message and dismisses the dialog;
                                // the failure code is ignored and no save is attempted.
                                ToastManage.d(mContext, "上传图片失败，请重试！");
                                _mDialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Here the dialog is dismissed before _mHttpError handles the error, the
                        // reverse of the order used in the save methods.
                        onComplete();
                        _mHttpError.errorScheme(t);
                    }

                    @Override
                    public void onComplete() {
                        // Runs once the token stream completes, as its own terminal event or
                        // through the manual call in onError.
                        _mDialog.dismiss();
                    }
                });
    }


    /**
     * Business template flow: the same token and upload steps as the author overload, but the
     * uploaded URLs feed bAddImageDepot together with deposit, tattooId and storeId.
     */
    public void loadQiniuToken(String name, double price, double deposit, String introduction, String styleId, int elementId, String element, int partId, int colourId,
                               int uid, String tattooId, int addWord, List<String> url, int storeId, boolean syncWork) {

        apiService.loadQiniuToken(Token.getHeader())
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<QiNiuTokenVo>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        _mDialog.setCanceledOnTouchOutside(false);
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(QiNiuTokenVo vo) {
                        QiNiuUploadFile.newInstance(vo).upLoadQiNiu(url, new QiNiuUploadFile.OnPictureUploadListener() {
                            @Override
                            public void onSuccess(List<String> url) {

                                String pics = StringUtils.toCommaString(url);
                                // Argument order follows bAddImageDepot, with deposit third and
                                // tattooId after uid, not the order of this overload's parameters.
                                bAddImageDepot(name, price, deposit, introduction, styleId, elementId, element, partId,
                                        colourId, uid, tattooId, addWord, pics, storeId, syncWork);
                            }

                            @Override
                            public void onFail(int code) {
                                ToastManage.d(mContext, "上传图片失败，请重试！");
                                _mDialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable t) {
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
     * @param imgs     作品图片
     * @param content  作品内容
     * @param price    作品报价
     * @param uid      用户ID
     * @param introduc 作品简介
     * @param deposit  定金
     * @param authIds  授权ID集合（英文逗号分割）
     * @param couponId 优惠券ID集合（英文逗号分割）
     * @describe 上传七牛
     */
    public void loadQiniuToken(List<String> imgs, String content, double price, String tags, int uid, int storeId,
                               String introduc, double deposit, String authIds, String couponId, String style,
                               String element, int elementId, int partId, int colourId, boolean syncGallery) {
        // New-work flow: upload the local imgs with a fresh token, then pass the joined URLs to
        // addWork as its imgs value.
        apiService.loadQiniuToken(Token.getHeader())
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<QiNiuTokenVo>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        _mDialog.setCanceledOnTouchOutside(false);
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(QiNiuTokenVo vo) {
                        QiNiuUploadFile.newInstance(vo).upLoadQiNiu(imgs, new QiNiuUploadFile.OnPictureUploadListener() {
                            @Override
                            public void onSuccess(List<String> url) {
                                String pics = StringUtils.toCommaString(url);
                                // introduc and style here become addWork's intro and styleId, so
                                // they end up signed under "introduction" and "styleIds".
                                addWork(pics, content, price, tags, uid, storeId, introduc, deposit, authIds, couponId,
                                        style, element, elementId, partId, colourId, syncGallery);
                            }

                            @Override
                            public void onFail(int code) {
                                ToastManage.d(mContext, "上传图片失败，请重试！");
                                _mDialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable t) {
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
     * @param setImgs 已有的网络图片，拼接在新上传图片之前
     * @param imgs    待上传的作品图片
     * @param content 作品内容
     * @param price   作品报价
     * @param uid     用户ID
     * @param intro   作品简介
     * @param deposit 定金
     * @param authIds 授权ID集合（英文逗号分割）
     * @describe 上传七牛
     */
    public void loadQiniuToken(List<String> setImgs, int id, final List<String> imgs, final String content, final double price,
                               String tags, final int uid, final int storeId, final String intro, final double deposit,
                               final String authIds, final String couponId, final String styleId, final String element,
                               final int elementId, final int partId, final int colourId) {

        // Edit flow: upload only the new local imgs, then prepend the already-uploaded setImgs
        // before calling editWork for the work with this id.
        apiService.loadQiniuToken(Token.getHeader())
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<QiNiuTokenVo>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        _mDialog.setCanceledOnTouchOutside(false);
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(QiNiuTokenVo vo) {
                        QiNiuUploadFile.newInstance(vo).upLoadQiNiu(imgs, new QiNiuUploadFile.OnPictureUploadListener() {
                            @Override
                            public void onSuccess(List<String> url) {
                                String pics = StringUtils.toCommaString(url);
                                // Each existing URL is followed by a comma and the new ones come
                                // last, e.g. setImgs ["a","b"] with pics "c" gives "a,b,c"; an
                                // empty setImgs leaves pics unchanged.
                                if (setImgs.size() > 0) {
                                    StringBuffer sb = new StringBuffer();
                                    for (int i = 0; i < setImgs.size(); i++) {
                                        sb.append(setImgs.get(i) + ",");
                                    }
                                    pics = sb.toString() + pics;
                                }
                                // The merged string becomes editWork's imgs, so it replaces the
                                // full image list for the work, with existing images first.
                                editWork(id, pics, content, price, tags, uid, storeId, intro, deposit, authIds,
                                        couponId, styleId, element, elementId, partId, colourId);
                            }

                            @Override
                            public void onFail(int code) {
                                ToastManage.d(mContext, "上传图片失败，请重试！");
                                _mDialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable t) {
                        // As in the other overloads, the dialog is dismissed before the error is
                        // passed to _mHttpError.
                        onComplete();
                        _mHttpError.errorScheme(t);
                    }

                    @Override
                    public void onComplete() {
                        _mDialog.dismiss();
                    }
                });
    }

}
