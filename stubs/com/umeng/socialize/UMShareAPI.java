// Stand-in for Umeng social (com.umeng.socialize.UMShareAPI): third-party sign-in. There is no Umeng
// service here: a platform whose app is not on the device answers "no app installed" (onError), one whose
// app is there answers that the user cancelled; so nobody is ever signed in, and signing out succeeds.
// Answers come on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

public class UMShareAPI {

    private static UMShareAPI instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI(Context context) {
        this.context = context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        return instance;
    }

    /** Whether the platform's app is installed on the device. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return installed(context, platform);
    }

    static boolean installed(Context context, SHARE_MEDIA platform) {
        try {
            context.getPackageManager().getPackageInfo(platform.getAppPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) return;
        final boolean installed = installed(context, platform);
        main.post(() -> {
            listener.onStart(platform);
            if (installed) listener.onCancel(platform, UMAuthListener.ACTION_GET_PROFILE);
            else listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new IllegalStateException("没有安装应用"));
        });
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) return;
        main.post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<>());
        });
    }

    public void setShareConfig(UMShareConfig config) {
        if (config != null) this.config = config;
    }

    // No platform app is ever started from here, so there are no results or state to keep.
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
