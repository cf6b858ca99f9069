// Stand-in for RongCloud IM 2.x (io.rong.imkit.RongIM): the IM kit's entry point over the cloud-less
// RongIMClient stand-in: connecting, sending, user infos, message types and the providers that draw them,
// and opening the conversation screen. startConversation() opens
// rong://<package>/conversation/<type>?targetId=...&title=... with ACTION_VIEW inside the app, so the
// app's conversation activity must declare that intent filter.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class RongIM {

    public interface UserInfoProvider {
        /** The info of the user, or null when it is not known yet. */
        UserInfo getUserInfo(String userId);
    }

    public interface OnReceiveUnreadCountChangedListener {
        void onMessageIncreased(int count);
    }

    private static final RongIM INSTANCE = new RongIM();

    private static UserInfoProvider userInfoProvider;
    private static boolean cacheUserInfo;

    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private final Set<Class<? extends MessageContent>> messageTypes = new LinkedHashSet<>();
    private final Map<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider> providers = new HashMap<>();
    private UserInfo currentUserInfo;
    private boolean messageAttachedUserInfo;
    private boolean newComingMessageIcon;
    private boolean unreadMessageIcon;

    private RongIM() {
        messageTypes.add(TextMessage.class);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Nothing to set up without a cloud; kept for the app's start-up call. */
    public static void init(Context context) {
    }

    public static RongIMClient connect(String token, RongIMClient.ConnectCallback callback) {
        return RongIMClient.connect(token, callback);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
    }

    /** Registers a custom content type; it must carry @MessageTag. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        if (type.getAnnotation(MessageTag.class) == null) throw new IllegalArgumentException(type + " has no @MessageTag");
        INSTANCE.messageTypes.add(type);
    }

    /** Registers the provider that draws the content type named by its @ProviderTag. */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) throw new IllegalArgumentException(provider.getClass() + " has no @ProviderTag");
        INSTANCE.providers.put(tag.messageContent(), provider);
    }

    /** The provider registered for the content type, or null. */
    public IContainerItemProvider.MessageProvider getMessageProvider(Class<? extends MessageContent> type) {
        return providers.get(type);
    }

    public String getCurrentUserId() {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
        refreshUserInfoCache(userInfo);
    }

    public UserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    /** Whether sent messages carry the current user's info. */
    public void setMessageAttachedUserInfo(boolean state) {
        messageAttachedUserInfo = state;
    }

    public void enableNewComingMessageIcon(boolean state) {
        newComingMessageIcon = state;
    }

    public void enableUnreadMessageIcon(boolean state) {
        unreadMessageIcon = state;
    }

    public boolean isNewComingMessageIconEnabled() {
        return newComingMessageIcon;
    }

    public boolean isUnreadMessageIconEnabled() {
        return unreadMessageIcon;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) {
            synchronized (userInfoCache) {
                userInfoCache.put(userInfo.getUserId(), userInfo);
            }
        }
    }

    /** The user's info from the cache, else from the UserInfoProvider; null when unknown. */
    public UserInfo getUserInfo(String userId) {
        if (userId == null) return null;
        synchronized (userInfoCache) {
            UserInfo cached = userInfoCache.get(userId);
            if (cached != null) return cached;
        }
        UserInfo info = userInfoProvider == null ? null : userInfoProvider.getUserInfo(userId);
        if (info != null && cacheUserInfo) refreshUserInfoCache(info);
        return info;
    }

    public Message sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (messageAttachedUserInfo && message != null && message.getContent() != null && currentUserInfo != null) {
            message.getContent().setUserInfo(currentUserInfo);
        }
        return RongIMClient.getInstance().sendMessage(message, pushContent, pushData, callback);
    }

    /** Tells the listener the unread count of these conversation types (nothing arrives here, so it stays as it is). */
    public void setOnReceiveUnreadCountChangedListener(final OnReceiveUnreadCountChangedListener listener,
                                                        final Conversation.ConversationType... types) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onMessageIncreased(RongIMClient.getInstance().getUnreadCount(types)));
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        startConversation(context, type, targetId, title, null);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title, Bundle extras) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (extras != null) intent.putExtras(extras);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
