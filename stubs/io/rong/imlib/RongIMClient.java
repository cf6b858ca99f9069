// Stand-in for RongCloud IM 2.x (io.rong.imlib.RongIMClient): the IM connection with no cloud behind it.
// connect() with a non-empty token succeeds at once; as there is no server to resolve the token, the
// token itself is the connected user's id. Messages sent while connected are kept in memory by
// conversation of the connected user (those whose @MessageTag says ISPERSISTED), listeners hear of
// each change on the main thread. Nothing arrives from other users.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class RongIMClient {

    public enum ErrorCode {
        /** Not connected: call connect() first. */
        RC_NET_CHANNEL_INVALID(30001, "Socket does not exist"),
        /** The message has no target or no content. */
        PARAMETER_ERROR(33003, "Parameter error");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        /** left: how many more received messages follow. */
        boolean onReceived(Message message, int left);
    }

    /** Told of every stored message (used by the imkit screens). */
    public interface OnMessageStoredListener {
        void onStored(Message message);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> messages = new LinkedHashMap<>();
    private final List<OnMessageStoredListener> storedListeners = new CopyOnWriteArrayList<>();
    private OnReceiveMessageListener receiveListener;
    private String currentUserId;
    private int nextMessageId = 1;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        final RongIMClient client = INSTANCE;
        client.post(() -> {
            if (TextUtils.isEmpty(token)) {
                if (callback != null) callback.onTokenIncorrect();
                return;
            }
            client.currentUserId = token;
            if (callback != null) callback.onSuccess(token);
        });
        return client;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        INSTANCE.receiveListener = listener;
    }

    public OnReceiveMessageListener getOnReceiveMessageListener() {
        return receiveListener;
    }

    public void disconnect() {
        currentUserId = null;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void addOnMessageStoredListener(OnMessageStoredListener listener) {
        storedListeners.add(listener);
    }

    public void removeOnMessageStoredListener(OnMessageStoredListener listener) {
        storedListeners.remove(listener);
    }

    /** Sends (keeps) the message as the connected user; the callback hears onAttached then onSuccess or onError. */
    public Message sendMessage(final Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        post(() -> {
            if (currentUserId == null) {
                if (callback != null) callback.onError(message, ErrorCode.RC_NET_CHANNEL_INVALID);
                return;
            }
            if (message == null || message.getContent() == null || TextUtils.isEmpty(message.getTargetId())) {
                if (callback != null) callback.onError(message, ErrorCode.PARAMETER_ERROR);
                return;
            }
            message.setSenderUserId(currentUserId);
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSentTime(System.currentTimeMillis());
            MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
            if (tag == null || (tag.flag() & MessageTag.ISPERSISTED) != 0) store(message);
            if (callback != null) callback.onAttached(message);
            for (OnMessageStoredListener l : storedListeners) l.onStored(message);
            if (callback != null) callback.onSuccess(message);
        });
        return message;
    }

    private synchronized void store(Message message) {
        message.setMessageId(nextMessageId++);
        String key = key(message.getConversationType(), message.getTargetId());
        List<Message> list = messages.get(key);
        if (list == null) messages.put(key, list = new ArrayList<>());
        list.add(message);
        Conversation c = conversations.remove(key);
        if (c == null) c = new Conversation(message.getConversationType(), message.getTargetId());
        c.setLatestMessage(message);
        conversations.put(key, c);   // most recent last
    }

    /** The kept messages of a conversation, oldest first. */
    public synchronized List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = messages.get(key(type, targetId));
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** The conversations of the given types (all when none given), latest first. */
    public synchronized List<Conversation> getConversationList(Conversation.ConversationType... types) {
        List<Conversation> result = new ArrayList<>();
        for (Map.Entry<String, Conversation> e : conversations.entrySet()) {
            if (!e.getKey().startsWith(currentUserId + "/")) continue;
            Conversation c = e.getValue();
            if (types == null || types.length == 0) {
                result.add(c);
                continue;
            }
            for (Conversation.ConversationType t : types) {
                if (t == c.getConversationType()) result.add(c);
            }
        }
        Collections.reverse(result);
        return result;
    }

    public synchronized int getUnreadCount(Conversation.ConversationType... types) {
        int n = 0;
        for (Conversation c : getConversationList(types)) n += c.getUnreadMessageCount();
        return n;
    }

    private String key(Conversation.ConversationType type, String targetId) {
        return currentUserId + "/" + type + "/" + targetId;
    }

    private void post(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else main.post(r);
    }
}
