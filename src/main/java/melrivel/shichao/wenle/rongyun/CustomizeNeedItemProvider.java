/*
 * Shows each CustomizeNeedOrderMessage as a chat bubble. newView inflates the layout, looks up its
 * three views once, and stores them in a ViewHolder set as the view's tag. bindView reads that
 * holder back, picks the bubble side from the message direction, and fills both text fields
 * through StringUtils.getStrResult. getContentSummary returns null and item clicks do nothing.
 */
package melrivel.shichao.wenle.rongyun;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.utils.StringUtils;

@ProviderTag(messageContent = CustomizeNeedOrderMessage.class, showReadState = true)
public class CustomizeNeedItemProvider extends IContainerItemProvider.MessageProvider<CustomizeNeedOrderMessage> {
    private Context context;

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.item_customizeneed_message, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.llMsg = view.findViewById(R.id.ll_msg);
        viewHolder.tvWantPrint = view.findViewById(R.id.tv_want_print);
        viewHolder.tvWantSize = view.findViewById(R.id.tv_want_size);
        // bindView casts getTag back to ViewHolder, so every view it binds must have been made
        // here with this tag set.
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void bindView(View v, int position, CustomizeNeedOrderMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // Messages this user sent get the right-hand bubble; received ones get the left-hand
        // bubble.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.llMsg.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        } else {
            holder.llMsg.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }
        // wantPrint and wantSize from the message pass through StringUtils.getStrResult before
        // they are shown, instead of being set directly.
        holder.tvWantPrint.setText(StringUtils.getStrResult(content.getWantPrint()));
        holder.tvWantSize.setText(StringUtils.getStrResult(content.getWantSize()));
    }

    @Override
    public Spannable getContentSummary(CustomizeNeedOrderMessage data) {
        return null;
    }

    @Override
    public void onItemClick(View view, int i, CustomizeNeedOrderMessage customizeNeedOrderMessage, UIMessage uiMessage) {

    }

    /**
     * Caches the views found in newView so that bindView does not search the layout again for each
     * message it binds.
     */
    public class ViewHolder {
        LinearLayout llMsg;
        TextView tvWantPrint;
        TextView tvWantSize;
    }
}
