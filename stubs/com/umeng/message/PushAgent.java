// Stand-in for Umeng push (com.umeng.message.PushAgent): there is no push service here, so the device
// never gets registered: its registration id stays "" (as before a registration completes).
package com.umeng.message;

import android.content.Context;
import android.util.Log;

public class PushAgent {

    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    /** Counts an app start for push statistics; logged only. */
    public void onAppStart() {
        Log.d("PushAgent", "app start");
    }

    public String getRegistrationId() {
        return "";
    }
}
