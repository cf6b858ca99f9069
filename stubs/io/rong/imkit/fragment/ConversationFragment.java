// Stand-in for RongCloud IM 2.x (io.rong.imkit.fragment.ConversationFragment): the screen of one
// conversation (set by setUri(rong://.../conversation/<type>?targetId=...)): its kept messages in a list
// drawn by onResolveAdapter()'s adapter, new ones added as they are sent, and the chat input below.
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.Locale;

import io.rong.imkit.RongExtension;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class ConversationFragment extends Fragment {

    private Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
    private String targetId;
    private MessageListAdapter adapter;
    private ListView list;
    private RongExtension extension;
    /**
     * Only messages that this stub's client stores when they are sent are added to the list while
     * it is shown. RongCloud's screen also shows messages received from other users; nothing like
     * that updates the list here.
     */
    private final RongIMClient.OnMessageStoredListener listener = message -> {
        if (adapter != null && message.getConversationType() == conversationType && message.getTargetId().equals(targetId)) {
            adapter.add(UIMessage.obtain(message));
            adapter.notifyDataSetChanged();
            list.setSelection(adapter.getCount() - 1);
        }
    };

    public void setUri(Uri uri) {
        if (uri.getLastPathSegment() != null) {
            conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        }
        targetId = uri.getQueryParameter("targetId");
        if (extension != null) extension.setConversation(conversationType, targetId);
        reload();
    }

    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        list = new ListView(context);
        list.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        list.setStackFromBottom(true);
        adapter = onResolveAdapter(context);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        extension = new RongExtension(context);
        extension.setFragment(this);
        extension.setConversation(conversationType, targetId);
        root.addView(extension, new LinearLayout.LayoutParams(-1, -2));
        RongIMClient.getInstance().addOnMessageStoredListener(listener);
        reload();
        return root;
    }

    private void reload() {
        if (adapter == null || targetId == null) return;
        adapter.clear();
        for (Message m : RongIMClient.getInstance().getHistoryMessages(conversationType, targetId)) adapter.add(UIMessage.obtain(m));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (extension != null) extension.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeOnMessageStoredListener(listener);
        adapter = null;
        extension = null;
        super.onDestroyView();
    }
}
