/*
 * Builds a web card from the link, title, description and thumbnail and hands it to Umeng's
 * ShareAction for one platform. share() returns at once; the outcome arrives later through the
 * listener, whose result, error and cancel callbacks each post a toast on the UI thread.
 */
package melrivel.shichao.wenle.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import melrivel.shichao.wenle.R;

/**
 * Shares a web link through Umeng to the chosen platform, and toasts the outcome.
 */
public class ShareUtils {

    /**
     * @param imageUrl the thumbnail; the app logo when empty
     */
    public static void shareWeb(Activity activity, String url, String title, String description, String imageUrl, SHARE_MEDIA platform) {
        // With no image URL the bundled logo is used, so the card always has a thumbnail.
        UMImage thumb = TextUtils.isEmpty(imageUrl)
                ? new UMImage(activity, R.mipmap.wenle_logo) : new UMImage(activity, imageUrl);
        UMWeb web = new UMWeb(url);
        web.setThumb(thumb);
        web.setTitle(title);
        web.setDescription(description);
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    // The start of sharing gets no feedback.
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // The toast is posted through runOnUiThread so it shows on the main thread
                        // whichever thread the callback runs on.
                        activity.runOnUiThread(() -> Utils.toastMessage(activity, "分享成功"));
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        // The throwable is not shown; the user sees only a generic failure toast.
                        activity.runOnUiThread(() -> Utils.toastMessage(activity, "分享失败"));
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        // A cancelled share gets its own message, apart from failure.
                        activity.runOnUiThread(() -> Utils.toastMessage(activity, "分享取消"));
                    }
                })
                .share();
    }
}
