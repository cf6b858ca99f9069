/*
 * Fetches an upload token over HTTP, then uploads either a single video with its cover image or a
 * list of images, and reports the resulting URLs through the nested listener. In video mode, the
 * cover in screenImg is uploaded first, screenImg is replaced with the returned URL, and only then
 * is the video uploaded together with fileTime. Picture mode uploads every path in imgs at once.
 * getToken uses mDialog and mUploadBuilder without null checks, so initView and initData must have
 * run first, and setScreenImg and setFileTime must be called before a video upload starts. A
 * separate numeric progress dialog is driven by showProgress, changeCurrentProgress and
 * dismissProgress, and showProgress must come first.
 */
package melrivel.shichao.wenle.viewmodle.webview;

import android.app.Activity;

import java.util.List;

import melrivel.shichao.wenle.base.BaseViewModule;
import melrivel.shichao.wenle.bean.QiNiuTokenBean;
import melrivel.shichao.wenle.callback.OnResponseCallback;
import melrivel.shichao.wenle.http.OkGoServer;
import melrivel.shichao.wenle.http.Urls;
import melrivel.shichao.wenle.impl.base.UploadImageServer;
import melrivel.shichao.wenle.impl.builder.UploadBuilder;
import melrivel.shichao.wenle.utils.GsonUtils;
import melrivel.shichao.wenle.view.NumberProgressDialog;
import melrivel.shichao.wenle.view.loading.LoadingDialog;

public class WxGadgetVM extends BaseViewModule {
    /**
     * Loading dialog that stays up from the token request until the last upload step finishes or
     * fails.
     */
    private LoadingDialog mDialog;
    private UploadResultListener mUploadResultListener;
    /**
     * Starts as the local cover path, is overwritten with the first uploaded cover URL, and is
     * then passed to onVideo.
     */
    private String screenImg = "";
    private UploadBuilder mUploadBuilder;
    /**
     * Passed to doUploadVideo along with the video path, and read only when the token response
     * arrives.
     */
    private int fileTime;

    public void setScreenImg(String screenImg) {
        this.screenImg = screenImg;
    }

    public void setFileTime(int fileTime) {
        this.fileTime = fileTime;
    }

    public void setUploadResultListener(UploadResultListener mUploadResultListener) {
        this.mUploadResultListener = mUploadResultListener;
    }

    /**
     * 更新进度窗
     */
    private NumberProgressDialog compressProgressDialog;


    @Override
    protected void initView() {
        mDialog = new LoadingDialog.Builder(context)
                .setMessage("加载中...")
                .setCancelable(false)
                .createIos();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore(int page) {

    }

    @Override
    protected void initData() {
        mUploadBuilder = new UploadBuilder(context);
    }


    /**
     * 上传进度框
     */
    public void showProgress(String msg) {
        compressProgressDialog = NumberProgressDialog.getInstance(context);
        // Progress uses a 0 to 100 scale, so callers of changeCurrentProgress pass percentages.
        compressProgressDialog.setTotalProgress(100);
        compressProgressDialog.setCurrentProgress(0);
        compressProgressDialog.showDialog(msg);

    }

    public void changeCurrentProgress(float num) {
        // The cast truncates, so 42.9 becomes 42; this throws if showProgress was never called,
        // because the field is still null.
        compressProgressDialog.changeCurrentProgress((int) num);
    }

    public void dismissProgress() {
        // Cancels only while the dialog is showing and the activity is not finishing, and the cast
        // requires context to be an Activity.
        if (compressProgressDialog.getDialog().isShowing() && !((Activity) context).isFinishing()) {
            compressProgressDialog.getDialog().cancel();
        }
    }

    /**
     * video is read only when isVideo is true; otherwise imgs is used and must be non-null,
     * because its size sets the upload count.
     */
    public void getToken(final boolean isVideo, final String video, final List<String> imgs) {
        OkGoServer.getInstance().okGoGet(context, Urls.INSTANCE.getGET_QINiu_Token(), null,
                new OnResponseCallback() {
                    @Override
                    public void onResponseStart() {
                        // The guard avoids a second show when the dialog is still open from an
                        // earlier request.
                        if (!mDialog.isShowing()) {
                            mDialog.show();
                        }
                    }

                    @Override
                    public void onResponseSuccess(String code, String result) {
                        // The same parsed token is reused for both the cover and the video upload
                        // in video mode.
                        final QiNiuTokenBean qiNiuTokenBean = GsonUtils.classFromJson(result, QiNiuTokenBean.class);
                        if (isVideo) {
                            mUploadBuilder.setQiNiuTokenBean(qiNiuTokenBean).setCount(1).setUploadResultListener(new UploadImageServer.UploadResultListener() {
                                @Override
                                public void onUploadSuccess(List<String> url) {
                                    // If the cover upload returns no URL, screenImg keeps its
                                    // local path, and that path is still passed to onVideo.
                                    if (url != null && url.size() > 0) {
                                        screenImg = url.get(0);
                                    }
                                    // The video upload starts only after the cover has succeeded,
                                    // so screenImg already holds the cover URL when onVideo fires.
                                    mUploadBuilder.setQiNiuTokenBean(qiNiuTokenBean).setCount(1).setUploadVideoResultListener(new UploadImageServer.UploadVideoResultListener() {
                                        @Override
                                        public void onUploadSuccess(String video, int time) {
                                            if (mUploadResultListener != null) {
                                                // The third argument is the time reported by the
                                                // upload callback, not the fileTime field.
                                                mUploadResultListener.onVideo(video, screenImg, time);
                                            }
                                        }

                                        @Override
                                        public void onUploadOptions(String key, double percent) {

                                        }

                                        @Override
                                        public void onUploadFail(String msg) {
                                            if (mUploadResultListener != null) {
                                                mUploadResultListener.onVideoFail();
                                            }
                                        }

                                        @Override
                                        public void onComplete() {
                                            // In video mode, this is where the loading dialog
                                            // closes once the video step ends.
                                            if (mDialog.isShowing()) {
                                                mDialog.cancel();
                                            }
                                        }
                                    }).doUploadVideo(video, fileTime);
                                }

                                // A cover failure ends the chain: the video is never uploaded, so
                                // the dialog has to be closed here.
                                @Override
                                public void onUploadFail(String msg) {
                                    if (mDialog.isShowing()) {
                                        mDialog.cancel();
                                    }
                                    if (mUploadResultListener != null) {
                                        mUploadResultListener.onVideoFail();
                                    }
                                }

                                // Leaves the dialog open, because in video mode it is closed by
                                // the video listener's onComplete or by onUploadFail above.
                                @Override
                                public void onComplete() {

                                }
                            }).doUpImg(screenImg);
                        } else {
                            // The count matches the number of paths, so three images give a count
                            // of 3.
                            mUploadBuilder.setQiNiuTokenBean(qiNiuTokenBean).setCount(imgs.size()).setUploadResultListener(new UploadImageServer.UploadResultListener() {
                                @Override
                                public void onUploadSuccess(List<String> url) {
                                    if (mUploadResultListener != null) {
                                        mUploadResultListener.onPicture(url);
                                    }
                                }

                                @Override
                                public void onUploadFail(String msg) {
                                    if (mUploadResultListener != null) {
                                        mUploadResultListener.onImgFail();
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    if (mDialog.isShowing()) {
                                        mDialog.cancel();
                                    }
                                }
                            }).doUpListImg(imgs);
                        }
                    }

                    @Override
                    public void onResponseError(String code, String msg) {
                        // A token failure means no upload was attempted, so the failure is
                        // reported for whichever mode was requested.
                        if (mDialog.isShowing()) {
                            mDialog.cancel();
                        }
                        if (mUploadResultListener != null) {
                            if (isVideo) {
                                mUploadResultListener.onVideoFail();
                            } else {
                                mUploadResultListener.onImgFail();
                            }
                        }
                    }

                    @Override
                    public void onResponseComplete() {

                    }
                });
    }

    /**
     * Receives getToken results: onPicture gets the URLs from picture mode, onVideo gets the video
     * URL, the cover URL and the reported time, and each mode has its own failure callback.
     */
    public interface UploadResultListener {
        void onImgFail();

        void onVideoFail();

        void onVideo(String video, String screenImg, int fileTime);

        void onPicture(List<String> urls);

    }

}
