/*
 * Shares a card through the Umeng social SDK using a fluent Builder: callers set title, content,
 * thumbnail image, url and target platform, then call share. With type Share_Mini it builds a
 * mini-program card always sent to WEIXIN using wxPath; every other type sends a web-page card to
 * the chosen SHARE_MEDIA. Callbacks post their toasts to the UI thread and notify the optional
 * ShareResuteListener on a successful share.
 */
package melrivel.shichao.wenle.ui.activity.webview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.utils.Utils;

public class WxShare {

    /**
     * Values for Builder.setType; only Share_Mini changes what share does, and Share_Other or any
     * other value takes the web-page branch.
     */
    public static int Share_Other = 7;
    public static int Share_Mini = 8;
    public static int Result_Refresh = 32;
    public static int Result_Copy_Url = 33;
    public static int Result_Save_Picture = 34;
    static String TAG = "WxShare";

    private WxShare() {
    }


    public interface ShareResuteListener {
        void onSuccess();


    }

    /**
     * Setters return this for chaining and may be called again before another share, as the
     * activity does for each platform button.
     */
    public static class Builder {

        private String title;
        private String content;
        private String img;
        private String wxPath;
        private String url;
        private int code;
        /**
         * WEIXIN is used when setShareMedia is never called; the mini-program branch ignores this
         * field.
         */
        private SHARE_MEDIA share_media = SHARE_MEDIA.WEIXIN;
        /**
         * Must be an Activity, because share casts it for ShareAction and runOnUiThread.
         */
        Context mContext;
        ShareResuteListener mShareResuteListener;
        private int type;

        public Builder(Context context) {
            mContext = context;

        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setShareResuteListener(ShareResuteListener listener) {
            this.mShareResuteListener = listener;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setImg(String img) {
            this.img = img;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setWxPath(String wxPath) {
            this.wxPath = wxPath;
            return this;
        }

        public Builder setCode(int code) {
            this.code = code;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setShareMedia(SHARE_MEDIA media) {
            this.share_media = media;
            return this;
        }

        public void share() {
            UMImage thumb;
            // A null or empty img falls back to the app logo resource; otherwise the string is
            // passed to UMImage unchanged.
            if (TextUtils.isEmpty(img)) {
                thumb = new UMImage(mContext, R.mipmap.wenle_logo);
            } else {
                thumb = new UMImage(mContext, img);
            }

            ShareAction shareAction = new ShareAction((Activity) mContext);
            // Mini-program branch: url, wxPath, title, content and thumbnail go into a UMMin, and
            // the platform is fixed to WEIXIN.
            if (type == Share_Mini) {
                //小程序
                UMMin umMin = new UMMin(url);
                umMin.setThumb(thumb);
                umMin.setTitle(title);
                umMin.setDescription(content);
                umMin.setPath(wxPath);
                umMin.setUserName("gh_xxxxxxxxxxxx");
                shareAction.withMedia(umMin);
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                shareAction.setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                        ((Activity) mContext).runOnUiThread(() -> {
                            // A WEIXIN_FAVORITE result counts as saving to favourites, so it shows
                            // its own toast and does not notify the listener.
                            if (share_media.getName().equals("WEIXIN_FAVORITE")) {
                                Utils.toastMessage(mContext, "收藏成功");
                            } else {
                                Utils.toastMessage(mContext, "分享成功");
                                if (mShareResuteListener != null) mShareResuteListener.onSuccess();
                            }

                        });
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        // throwable may be null; only a non-null one is logged, and the failure
                        // toast shows in either case.
                        if (throwable != null) {
                            Log.e(TAG, "throw:" + throwable.getMessage());
                        }
                        ((Activity) mContext).runOnUiThread(() -> Utils.toastMessage(mContext, "分享失败"));

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).share();


            } else {
                //其他分享方式
                UMWeb web = new UMWeb(url);
                // Web branch: url becomes the link target and the platform comes from share_media;
                // unlike the mini-program branch, a cancel here also shows a toast.
                web.setThumb(thumb);
                web.setTitle(title);//标题
                web.setDescription(content);//描述
                shareAction.setPlatform(share_media);
                shareAction.withMedia(web);
                shareAction.setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                        ((Activity) mContext).runOnUiThread(() -> {
                            if (share_media.getName().equals("WEIXIN_FAVORITE")) {
                                Utils.toastMessage(mContext, "收藏成功");
                            } else {
                                Utils.toastMessage(mContext, "分享成功");
                                if (mShareResuteListener != null) mShareResuteListener.onSuccess();
                            }

                        });

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if (throwable != null) {
                            Log.e(TAG, "throw:" + throwable.getMessage());
                        }
                        ((Activity) mContext).runOnUiThread(() -> Utils.toastMessage(mContext, "分享失败"));

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ((Activity) mContext).runOnUiThread(() -> Utils.toastMessage(mContext, "取消分享"));

                    }
                }).share();
            }

        }
    }
}
