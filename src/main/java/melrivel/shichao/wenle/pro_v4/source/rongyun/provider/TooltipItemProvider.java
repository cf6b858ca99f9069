/*
 * Renders TooltipMessage items as a centered line without a portrait. newView caches the text view
 * in a tag-stored ViewHolder. bindView chooses the text from AEnd by the message's type code: getA
 * is used when the current user sent the message and getB otherwise, so each side's text comes
 * from a different lookup. Clicks are ignored and no content summary is built.
 */
package melrivel.shichao.wenle.pro_v4.source.rongyun.provider;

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
 * @ClassName: TooltipItemProvider
 * @Description: 聊天提示语
 */
@ProviderTag(messageContent = TooltipMessage.class, showReadState = true, showPortrait = false, centerInHorizontal = true)
public class TooltipItemProvider extends IContainerItemProvider.MessageProvider<TooltipMessage> {

    private Context mContext;

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Each newView call overwrites this with the latest context it was given.
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_rongyun_tooltip, null);
        ViewHolder holder = new ViewHolder();
        holder.tv_tooltip = view.findViewById(R.id.tv_tooltip);
        holder.ll_content = view.findViewById(R.id.ll_content);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, TooltipMessage content, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // The sender test compares the message's sender id with the current RongIM user on every
        // bind, so a recycled view always gets the lookup for its new message.
        if (uiMessage.getSenderUserId().equals(RongIM.getInstance().getCurrentUserId())) {
            // type is the message's int code, boxed for AEnd.
            holder.tv_tooltip.setText(AEnd.getA(Integer.valueOf(content.type)));
        } else {
            holder.tv_tooltip.setText(AEnd.getB(Integer.valueOf(content.type)));
        }
    }

    @Override
    public Spannable getContentSummary(TooltipMessage content) {
        // No summary text is built for tooltip messages.
        return null;
    }

    @Override
    public void onItemClick(View view, int i, TooltipMessage content, UIMessage uiMessage) {

    }

    /**
     * Both child views are found once in newView and reused on every bind through the view's tag.
     */
    private static class ViewHolder {
        TextView tv_tooltip;
        LinearLayout ll_content;
    }
}
