// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.utils.OrientationUtils): turns the player's screen
// to landscape or back to portrait as the device is turned, from its creation until releaseListener() or the activity finishes.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;
import android.view.View;

public class OrientationUtils {

    private final Activity activity;
    private final View videoPlayer;
    private final OrientationEventListener listener;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public OrientationUtils(Activity activity, View videoPlayer) {
        this.activity = activity;
        this.videoPlayer = videoPlayer;
        listener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (OrientationUtils.this.activity.isFinishing()) {
                    disable();
                    return;
                }
                if (degrees == ORIENTATION_UNKNOWN) return;
                int wanted = screenType;
                if (degrees >= 340 || degrees <= 20) wanted = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                else if (degrees >= 250 && degrees <= 290) wanted = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                else if (degrees >= 70 && degrees <= 110) wanted = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                if (wanted != screenType && OrientationUtils.this.videoPlayer.isShown()) {
                    screenType = wanted;
                    OrientationUtils.this.activity.setRequestedOrientation(wanted);
                }
            }
        };
        listener.enable();
    }

    public void releaseListener() {
        listener.disable();
    }
}
