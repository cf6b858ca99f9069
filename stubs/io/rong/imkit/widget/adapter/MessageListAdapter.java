// Stand-in for RongCloud IM 2.x (io.rong.imkit.widget.adapter.MessageListAdapter): the rows of a
// conversation. Each message is drawn by the provider registered for its content type
// (RongIM.registerMessageTemplate), text and unknown types by a plain text row; sent messages sit on the
// right, received ones on the left, @ProviderTag(centerInHorizontal) ones in the middle, with the sender's
// name above when the tag shows portraits.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class MessageListAdapter extends BaseAdapter {

    private final Context context;
    private final List<UIMessage> messages = new ArrayList<>();

    public MessageListAdapter(Context context) {
        this.context = context;
    }

    public void add(UIMessage elem) {
        messages.add(elem);
    }

    public void clear() {
        messages.clear();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public UIMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IContainerItemProvider.MessageProvider provider = providerOf(getItem(position).getContent());
        View row = convertView;
        if (row == null || row.getTag() != provider) row = newView(context, position, parent);
        bindView(row, position, getItem(position));
        return row;
    }

    /** A row: the sender's name over a holder for the provider's view. */
    protected View newView(Context context, int position, ViewGroup group) {
        IContainerItemProvider.MessageProvider provider = providerOf(getItem(position).getContent());
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        TextView name = new TextView(context);
        name.setTextSize(12);
        row.addView(name, new LinearLayout.LayoutParams(-2, -2));
        FrameLayout holder = new FrameLayout(context);
        holder.addView(provider.newView(context, holder));
        row.addView(holder, new LinearLayout.LayoutParams(-2, -2));
        row.setTag(provider);
        return row;
    }

    @SuppressWarnings("unchecked")
    protected void bindView(View v, final int position, final UIMessage data) {
        final IContainerItemProvider.MessageProvider provider = (IContainerItemProvider.MessageProvider) v.getTag();
        LinearLayout row = (LinearLayout) v;
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        // Of the tag only centerInHorizontal and showPortrait are read here; showReadState has no
        // effect in this stub, unlike the SDK, which uses it to show read receipts on sent
        // messages.
        boolean center = tag != null && tag.centerInHorizontal();
        boolean mine = data.getMessageDirection() == Message.MessageDirection.SEND;
        int gravity = center ? Gravity.CENTER_HORIZONTAL : mine ? Gravity.END : Gravity.START;
        row.setGravity(gravity);
        TextView name = (TextView) row.getChildAt(0);
        UserInfo info = RongIM.getInstance().getUserInfo(data.getSenderUserId());
        if (info == null && data.getContent() != null) info = data.getContent().getUserInfo();
        // The sender is shown by name as text in place of the SDK's portrait image.
        name.setText(info != null && info.getName() != null ? info.getName() : data.getSenderUserId());
        name.setVisibility(center || tag != null && !tag.showPortrait() ? View.GONE : View.VISIBLE);
        final View content = ((FrameLayout) row.getChildAt(1)).getChildAt(0);
        provider.bindView(content, position, data);
        content.setOnClickListener(view -> provider.onItemClick(view, position, data.getContent(), data));
    }

    /** The registered provider of the content's type, else the plain text one. */
    public static IContainerItemProvider.MessageProvider providerOf(MessageContent content) {
        IContainerItemProvider.MessageProvider provider = content == null ? null : RongIM.getInstance().getMessageProvider(content.getClass());
        return provider != null ? provider : TEXT;
    }

    /** The text of a message for one line: the provider's summary, else its text or type name. */
    public static CharSequence summaryOf(MessageContent content) {
        if (content == null) return "";
        @SuppressWarnings("unchecked")
        CharSequence summary = providerOf(content).getContentSummary(content);
        return summary != null ? summary : TextProvider.textOf(content);
    }

    private static final TextProvider TEXT = new TextProvider();

    private static class TextProvider extends IContainerItemProvider.MessageProvider<MessageContent> {

        static String textOf(MessageContent content) {
            if (content instanceof TextMessage) return ((TextMessage) content).getContent();
            io.rong.imlib.MessageTag tag = content.getClass().getAnnotation(io.rong.imlib.MessageTag.class);
            return "[" + (tag != null ? tag.value() : content.getClass().getSimpleName()) + "]";
        }

        @Override
        public View newView(Context context, ViewGroup group) {
            TextView text = new TextView(context);
            int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            text.setBackgroundColor(0xFFEEEEEE);
            return text;
        }

        @Override
        public void bindView(View v, int position, MessageContent content, UIMessage message) {
            ((TextView) v).setText(textOf(content));
        }

        @Override
        public android.text.Spannable getContentSummary(MessageContent data) {
            return new android.text.SpannableString(textOf(data));
        }

        @Override
        public void onItemClick(View view, int position, MessageContent content, UIMessage message) {
        }
    }
}
