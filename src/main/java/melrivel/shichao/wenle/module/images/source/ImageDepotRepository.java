/*
 * Fetches image styles and paged image listings and sends like and unlike actions, each as a
 * signed request through the inherited apiService, and hands results to the ImageDepotIView set
 * through setImageDepotIView. Every method builds a map of its query arguments, makes a fresh
 * nonce and a seconds timestamp, and signs them with EncryptionURLUtils.getSortSign. It then
 * subscribes to the response with a DisposableSubscriber after the io_main transformer. Except for
 * getStyle, each request shows the shared _mDialog in onStart and hides it in onComplete, which
 * onError also calls. The view must be set before a response arrives, since the success paths call
 * it without a null check.
 */
package melrivel.shichao.wenle.module.images.source;

import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.HashMap;
import java.util.Map;

import melrivel.shichao.wenle.module.images.data.BaseVo;
import melrivel.shichao.wenle.module.images.data.GalleryVo;
import melrivel.shichao.wenle.module.images.data.StyleVo;
import melrivel.shichao.wenle.module.images.view.ImageDepotIView;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;

public class ImageDepotRepository extends BaseRepository{
    /**
     * Receiver of every parsed result; it is null until setImageDepotIView runs, and each onNext
     * dereferences it.
     */
    private ImageDepotIView mImageDepotIView;

    public void setImageDepotIView(ImageDepotIView imageDepotIView) {
        this.mImageDepotIView = imageDepotIView;
    }

    /**
     * Loads the style list with no dialog shown; a non-null response with non-null data goes to
     * getStyle on the view, and anything else is dropped silently.
     */
    public void getStyle() {
        Map<String, String> map = new HashMap<>();
        // A new nonce and timestamp are made for every request and passed both to the signature
        // and to the call, so both must come from the same pair.
        String nonce = EncryptionURLUtils.getRandomString();
        String timestamp = (System.currentTimeMillis() / 1000) + "";
        // This request takes no query arguments, so the signature is built from an empty map plus
        // nonce and timestamp.
        apiService.getImageStyle(Token.getHeader(), nonce, timestamp, EncryptionURLUtils.getSortSign(map, nonce, timestamp))
                .compose(RxSchedulers.<StyleVo>io_main())
                .subscribe(new DisposableSubscriber<StyleVo>() {
                    @Override
                    public void onNext(StyleVo styleVo) {
                        if (styleVo != null && styleVo.data != null)
                            mImageDepotIView.getStyle(styleVo.data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failures here only toast the throwable's message through mContext,
                        // instead of going to _mHttpError as the other requests do.
                        ToastManage.d(mContext, t.getMessage());
                    }

                    // Left empty because getStyle never shows _mDialog, so there is nothing to
                    // hide.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests one page of images for a style; offset, limit and uid are passed to the call
     * exactly as given, with no range check.
     */
    public void getImageDepot(int styleId, int offset, int limit, int uid) {
        Map<String, String> map = new HashMap<>();
        // Each int becomes its decimal text by string concatenation, so 5 becomes "5"; the same
        // values go into the call below, and the two must agree for the signature to match.
        map.put("styleId", styleId + "");
        map.put("offset", offset + "");
        map.put("limit", limit + "");
        map.put("uid", uid + "");
        String nonce = EncryptionURLUtils.getRandomString();
        // Whole seconds since the epoch, since integer division drops the milliseconds: 12345678
        // ms gives "12345".
        String timestamp = (System.currentTimeMillis() / 1000) + "";
        apiService.getImageDepot(Token.getHeader(), nonce, timestamp, EncryptionURLUtils.getSortSign(map, nonce, timestamp), styleId,
                offset, limit, uid)
                .compose(RxSchedulers.<GalleryVo>io_main())
                .subscribe(new DisposableSubscriber<GalleryVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Shown before the request starts; onComplete is the only place it is
                        // hidden.
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(GalleryVo galleryVo) {
                        // A null response or null data leaves the view untouched, though
                        // onComplete still hides the dialog.
                        if (galleryVo != null && galleryVo.data != null)
                            mImageDepotIView.getImageDepot(galleryVo.data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        _mHttpError.errorScheme(t);
                        // Called by hand because a failed stream never reaches onComplete, and
                        // without it the dialog would stay on screen.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        _mDialog.dismiss();
                    }
                });
    }

    /**
     * Works like getImageDepot but also passes a price range; minPrice and maxPrice are not
     * checked against each other.
     */
    public void getGallery(int styleId, double minPrice, double maxPrice, int offset, int limit, int uid) {
        Map<String, String> map = new HashMap<>();
        map.put("styleId", styleId + "");
        // A double is concatenated in Java's default form, so 0 becomes "0.0" and 99.5 becomes
        // "99.5"; this is the text that is signed.
        map.put("minPrice", minPrice + "");
        map.put("maxPrice", maxPrice + "");
        map.put("offset", offset + "");
        map.put("limit", limit + "");
        map.put("uid", uid + "");
        String nonce = EncryptionURLUtils.getRandomString();
        String timestamp = (System.currentTimeMillis() / 1000) + "";
        // The signature covers exactly the entries put in map plus nonce and timestamp, so every
        // query argument added to this call must also be added to the map under the same key and
        // text.
        apiService.getGallery(Token.getHeader(), nonce, timestamp, EncryptionURLUtils.getSortSign(map, nonce, timestamp),
                styleId, minPrice, maxPrice, offset, limit, uid)
                .compose(RxSchedulers.<GalleryVo>io_main())
                .subscribe(new DisposableSubscriber<GalleryVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(GalleryVo galleryVo) {
                        if (galleryVo != null && galleryVo.data != null)
                            mImageDepotIView.getGallery(galleryVo.data);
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
     * Sends a like for the item given by likeType and likeId; the server's result code decides
     * what the user sees.
     */
    public void like(int likeType, int likeId, int uid) {
        Map<String, String> map = new HashMap<>();
        String nonce = EncryptionURLUtils.getRandomString();
        String timestamp = (System.currentTimeMillis() / 1000) + "";
        // The nonce is made before the map is filled, which does no harm, as the signature is only
        // computed once all three entries are in.
        map.put("likeType", likeType + "");
        map.put("likeId", likeId + "");
        map.put("uid", uid + "");
        apiService.like(Token.getHeader(), nonce, timestamp, EncryptionURLUtils.getSortSign(map, nonce, timestamp),
                likeType, likeId, uid)
                .compose(RxSchedulers.<BaseVo>io_main())
                .subscribe(new DisposableSubscriber<BaseVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(BaseVo baseVo) {
                        if (baseVo != null) {
                            // Code 0 counts as success and calls like on the view; any other code
                            // shows the server's msg as a toast. A null body does neither.
                            if (baseVo.code == 0) {
                                mImageDepotIView.like();
                            } else {
                                ToastManage.d(mContext, baseVo.msg);
                            }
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
     * Mirror of like sent through apiService.unLike, with the same arguments, signing, dialog and
     * result handling.
     */
    public void unLike(int likeType, int likeId, int uid) {
        Map<String, String> map = new HashMap<>();
        String nonce = EncryptionURLUtils.getRandomString();
        String timestamp = (System.currentTimeMillis() / 1000) + "";
        map.put("likeType", likeType + "");
        map.put("likeId", likeId + "");
        map.put("uid", uid + "");
        apiService.unLike(Token.getHeader(), nonce, timestamp, EncryptionURLUtils.getSortSign(map, nonce, timestamp),
                likeType, likeId, uid)
                .compose(RxSchedulers.<BaseVo>io_main())
                .subscribe(new DisposableSubscriber<BaseVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(BaseVo baseVo) {
                        if (baseVo != null) {
                            if (baseVo.code == 0) {
                                mImageDepotIView.unLike();
                            } else {
                                ToastManage.d(mContext, baseVo.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // HTTP and network failures go to _mHttpError.errorScheme, and onComplete
                        // is then called so the dialog closes.
                        _mHttpError.errorScheme(t);
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // Runs both on normal completion and after onError, so the dialog shown in
                        // onStart is closed however the request ends.
                        _mDialog.dismiss();
                    }
                });
    }
}
