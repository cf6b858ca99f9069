/*
 * Renders TooltipMessage rows as a centred line of text without a portrait. bindView picks the
 * wording from AEnd by the message type: the first-person text when the current user sent it, the
 * other-party text otherwise. Taps on the row do nothing.
 */
package melrivel.shichao.wenle.module.source.rongyun.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.rongyun.message.TooltipMessage;
import melrivel.shichao.wenle.module.source.rongyun.pojo.AEnd;

/**
 * showPortrait false and centerInHorizontal true make the row a centred notice, not a chat bubble.
 */
@ProviderTag(messageContent = TooltipMessage.class, showReadState = true, showPortrait = false, centerInHorizontal = true)
public class TooltipItemProvider extends IContainerItemProvider.MessageProvider<TooltipMessage> {

    private Context mContext;

    @Override
    public View newView(Context context, ViewGroup parent) {
        // Each newView call overwrites mContext, so it holds the context of the most recently
        // inflated row.
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_rongyun_tooltip, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tv_tooltip = view.findViewById(R.id.tv_tooltip);
        viewHolder.ll_content = view.findViewById(R.id.ll_content);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void bindView(View view, int i, TooltipMessage content, UIMessage message) {
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        // Example: type 1 shows the sender UNSUBSCRIBE's a text and the receiver its b text. A
        // type with no constant shows the fallback text on both sides, and a null type fails
        // inside AEnd.
        if (message.getSenderUserId().equals(RongIM.getInstance().getCurrentUserId())) {
            viewHolder.tv_tooltip.setText(AEnd.getA(content.type));

        } else {
            viewHolder.tv_tooltip.setText(AEnd.getB(content.type));
        }
    }

    @Override
    public Spannable getContentSummary(TooltipMessage tooltipMessage) {
        return null;
    }

    /**
     * Empty on purpose in effect: a tooltip row has no action.
     */
    @Override
    public void onItemClick(View view, int i,  TooltipMessage content,
                            UIMessage message) {
    }

    private static class ViewHolder {
        TextView tv_tooltip;
        LinearLayout ll_content;
    }
}
