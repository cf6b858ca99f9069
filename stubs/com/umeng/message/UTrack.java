// Stand-in for Umeng push (com.umeng.message.UTrack): reports what the user did with a push message; with
// no push service it is only logged.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.entity.UMessage;

public class UTrack {

    private static UTrack instance;

    private UTrack() {
    }

    public static synchronized UTrack getInstance(Context context) {
        if (instance == null) instance = new UTrack();
        return instance;
    }

    public void trackMsgClick(UMessage message) {
        Log.d("UTrack", "message click " + message.msg_id);
    }
}
