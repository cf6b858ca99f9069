// Stand-in for Umeng push (com.umeng.message.UmengMessageService): the service a push message is handed to,
// as the string extra "body"; each start is passed to onMessage on the service's worker thread. The app's
// subclass must be declared in its manifest.
package com.umeng.message;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class UmengMessageService extends IntentService {

    public UmengMessageService() {
        super("UmengMessageService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) onMessage(this, intent);
    }

    public abstract void onMessage(Context context, Intent intent);
}
