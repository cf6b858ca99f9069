/*
 * Answers every incoming RongIM message with false, without reading the message or the remaining
 * count.
 */
package melrivel.shichao.wenle;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class MyReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {

    @Override
    public boolean onReceived(Message message, int remaining) {
        return false;
    }
}
