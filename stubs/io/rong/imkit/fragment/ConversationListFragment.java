// Stand-in for RongCloud IM 2.x (io.rong.imkit.fragment.ConversationListFragment): the list of
// conversations (of the types named as query parameters of setUri(rong://.../conversationlist?private=false),
// all types when none), latest first, each with its title, last message and time; a tap opens it.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class ConversationListFragment extends Fragment {

    private final List<Conversation.ConversationType> types = new ArrayList<>();
    private final List<Conversation> conversations = new ArrayList<>();
    private BaseAdapter adapter;
    private final RongIMClient.OnMessageStoredListener listener = message -> reload();

    public void setUri(Uri uri) {
        types.clear();
        for (Conversation.ConversationType t : Conversation.ConversationType.values()) {
            // Only whether a type's parameter is present counts and its value is ignored, so no
            // type is folded into one aggregated entry, unlike the SDK, where the value "true"
            // aggregates that type's conversations.
            if (uri.getQueryParameter(t.getName()) != null) types.add(t);
        }
        reload();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = inflater.getContext();
        ListView list = new ListView(context);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return conversations.size();
            }

            @Override
            public Conversation getItem(int position) {
                return conversations.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = (LinearLayout) convertView;
                if (row == null) {
                    row = new LinearLayout(context);
                    row.setOrientation(LinearLayout.VERTICAL);
                    int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
                    row.setPadding(pad, pad, pad, pad);
                    for (int i = 0; i < 3; i++) row.addView(new TextView(context));
                }
                // Rows show the title, the last message and the time only, with no portrait or
                // unread count as in the SDK's list.
                Conversation c = getItem(position);
                ((TextView) row.getChildAt(0)).setText(titleOf(c));
                ((TextView) row.getChildAt(1)).setText(MessageListAdapter.summaryOf(c.getLatestMessage()));
                ((TextView) row.getChildAt(2)).setText(DateFormat.format("MM-dd HH:mm", c.getSentTime()));
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Conversation c = conversations.get(position);
            RongIM.getInstance().startConversation(context, c.getConversationType(), c.getTargetId(), titleOf(c));
        });
        RongIMClient.getInstance().addOnMessageStoredListener(listener);
        reload();
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    private static String titleOf(Conversation c) {
        UserInfo info = RongIM.getInstance().getUserInfo(c.getTargetId());
        if (info != null && info.getName() != null) return info.getName();
        return c.getConversationTitle() != null ? c.getConversationTitle() : c.getTargetId();
    }

    private void reload() {
        conversations.clear();
        conversations.addAll(RongIMClient.getInstance().getConversationList(types.toArray(new Conversation.ConversationType[0])));
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeOnMessageStoredListener(listener);
        adapter = null;
        super.onDestroyView();
    }
}
