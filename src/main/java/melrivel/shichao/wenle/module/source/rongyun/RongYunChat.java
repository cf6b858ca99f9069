package melrivel.shichao.wenle.module.source.rongyun;

import android.content.Context;
import android.net.Uri;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import melrivel.shichao.wenle.module.utils.StringHxUtils;
import melrivel.shichao.wenle.MyReceiveMessageListener;
import melrivel.shichao.wenle.utils.PreferenceUtil;

/**
 * 融云聊天类
 */

public class RongYunChat {

    private Context context;

    private static RongYunChat rongYunChat;

    private RongYunChat(Context context) {
        this.context = context;
    }

    /**
     * Only the first caller's context is kept. Later calls return the same instance and ignore
     * their argument.
     */
    public static RongYunChat getInstance(Context context) {

        if (rongYunChat == null) {
            synchronized (RongYunChat.class) {
                if (rongYunChat == null) {
                    rongYunChat = new RongYunChat(context);
                }
            }
        }
        return rongYunChat;
    }


    /**
     * 连接融云
     */
    public void connectRongIm(String token) {
        // Token and connection errors are ignored. The receive-message listener is registered only
        // after a successful connect.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
            }

            @Override
            public void onSuccess(String userId) {

                //连接融云成功后的监听设置
                RongIM.setOnReceiveMessageListener(new MyReceiveMessageListener());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * 打开聊天界面
     * //用户在融云的id，用户名，头像地址
     *
     */
    public void chatConversation(String userid, String name, String url) {

        RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, userid, name);



        //设置对方用户信息
        RongIM.getInstance().setCurrentUserInfo(new UserInfo(userid, StringHxUtils
                .limitString(name, 6), url == null ? null : Uri.parse(url)));


        //利用userinfo设置当前用户信息，绑定当前用户昵称头像信息等，注意参数1和登录id一致
        RongIM.getInstance().setCurrentUserInfo(new UserInfo(String.valueOf(PreferenceUtil
                .getUserID()), PreferenceUtil.getNickname()
                , Uri.parse(PreferenceUtil.getHeadImg())));

        //包含自己头像信息
        RongIM.getInstance().setMessageAttachedUserInfo(true);


    }

    /**
     * Unread counts sent to the listener cover only these five conversation types.
     */
    private Conversation.ConversationType[] types = {Conversation.ConversationType.PRIVATE,
            Conversation.ConversationType.DISCUSSION,
            Conversation.ConversationType.GROUP,
            Conversation.ConversationType.SYSTEM,
            Conversation.ConversationType.PUBLIC_SERVICE};

    /**
     * 设置融云监听
     */
    public void setChatListener(RongyunNumberListener rongyunNumberListener) {
        //未读消息数获取
        RongIM.getInstance().setOnReceiveUnreadCountChangedListener(count -> {
                    // Counts above 99 become "99+", 1 to 99 the number itself, and 0 or less an
                    // empty string. For example, 150 gives "99+" and 7 gives "7".
                    if (count > 99) {
                        // A null listener is accepted, and the update is then dropped.
                        if (rongyunNumberListener != null) {
                            rongyunNumberListener.chatInfoNum("99+");
                        }
                    } else if (count > 0) {
                        if (rongyunNumberListener != null) {
                            rongyunNumberListener.chatInfoNum(String.valueOf(count));
                        }
                    } else {
                        if (rongyunNumberListener != null) {
                            rongyunNumberListener.chatInfoNum("");
                        }
                    }
                }
                , types);
    }


    public interface RongyunNumberListener {
        void chatInfoNum(String num);
    }

    /**
     * 关闭融云连接
     */
    public void clearRongyunConnect() {

        //断开融云连接
        RongIM.getInstance().disconnect();

    }
}
