// Stand-in for Umeng social (com.umeng.socialize.ShareAction): a share to a platform. There is no Umeng
// service here: when the platform's app is missing the share answers "no app installed" (onError), else
// that the user cancelled. Answers come on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback == null || platform == null) return;
        final boolean installed = UMShareAPI.installed(activity, platform);
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onStart(platform);
            if (installed) callback.onCancel(platform);
            else callback.onError(platform, new IllegalStateException("没有安装应用"));
        });
    }
}
