package melrivel.shichao.wenle.sobot.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives Sobot's "sobot_unreadCountBrocast" and keeps the number of unread customer-service
 * messages it carries.
 */
public class SobotReceiver extends BroadcastReceiver {

    private static volatile int sUnreadCount;

    @Override
    public void onReceive(Context context, Intent intent) {
        sUnreadCount = intent.getIntExtra("noReadCount", 0);
    }

    public static int getUnreadCount() {
        return sUnreadCount;
    }
}
