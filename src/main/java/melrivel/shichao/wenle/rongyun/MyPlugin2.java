/*
 * A chat panel plugin that sends one need-order message to targetId when tapped. The constructor
 * runs init once. init builds a CustomizeNeedOrderMessage from the need data and the stored user
 * ID, round-trips it through encode, and wraps it in a private-conversation Message. Every click
 * sends that same Message object, and the send callbacks do nothing.
 */
package melrivel.shichao.wenle.rongyun;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.data.MyNeedData;
import melrivel.shichao.wenle.utils.PreferenceUtil;

public class MyPlugin2  implements IPluginModule {
    private String targetId;
    private CustomizeNeedOrderMessage orderMessage;
    private byte[] encodedOrder;
    private MyNeedData needData;
    private Message myMessage;
    private Context context;
    public MyPlugin2(String targetId, MyNeedData needData) {
        this.targetId = targetId;
        this.needData = needData;
        init();
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.plugin1);
    }

    private void init() {
        // style goes into wantPrint and body into wantSize; the need id and the user ID are turned
        // into strings by concatenation with "".
        orderMessage = new CustomizeNeedOrderMessage(needData.getStyle(),needData.getBody(),""+needData.getId(), ""+ PreferenceUtil.getUserID());
        encodedOrder = orderMessage.encode();
        // The message that is sent is the one rebuilt from the encoded JSON, so it carries exactly
        // what encode wrote.
        orderMessage = new CustomizeNeedOrderMessage(encodedOrder);
        myMessage = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, orderMessage);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // Each click sends the Message built in init; nothing is read from the fragment or the
        // extension.
        sendCustomMesg();
    }

    private void sendCustomMesg() {
        // The three callbacks are empty, so a failed send is not reported or retried here.
        RongIM.getInstance().sendMessage(myMessage, "", "", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    @Override
    public String obtainTitle(Context context) {
        return "需求单2";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
