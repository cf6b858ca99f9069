/*
 * Renders ApplyOrderMessage items in a RongIM conversation and lets the receiving user answer
 * them. newView inflates the layout and caches its child views in a ViewHolder stored as the
 * view's tag; bindView and onItemClick read that tag back, so they rely on newView having built
 * the view. bindView fills the content text, shows the answer bar only for messages from other
 * users, then attaches the button listeners. Declining only shows a toast, while accepting posts
 * the message's order id on LiveBus under IM_SEND_MSG_TO_SET_TIME_DATA for a listener elsewhere.
 */
package melrivel.shichao.wenle.pro_v4.source.rongyun.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.event.LiveBus;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.config.Constants;
import melrivel.shichao.wenle.module.source.rongyun.message.ApplyOrderMessage;

/**
 * @ClassName: ApplyOrderProvider
 * @Description: 申请订单
 */
@ProviderTag(messageContent = ApplyOrderMessage.class, showReadState = true)
public class ApplyOrderProvider extends IContainerItemProvider.MessageProvider<ApplyOrderMessage> {

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_rongyun_apply_order, null);
        ViewHolder holder = new ViewHolder();
        holder.tv_content = view.findViewById(R.id.tv_content);
        holder.tv_no = view.findViewById(R.id.tv_no);
        holder.tv_yes = view.findViewById(R.id.tv_yes);
        holder.ll_bottom = view.findViewById(R.id.ll_bottom);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, ApplyOrderMessage applyOrderMessage, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.tv_content.setText(applyOrderMessage.content);

        // Own messages hide the answer bar so only the receiver can respond; both branches set
        // visibility because a recycled view may still carry the other state.
        if (uiMessage.getSenderUserId().equals(RongIM.getInstance().getCurrentUserId())) {
            holder.ll_bottom.setVisibility(View.GONE);
        } else {
            holder.ll_bottom.setVisibility(View.VISIBLE);
        }

        // Attach the reply button listeners for the message now bound to this (possibly reused) view.
        onItemClick(view, i, applyOrderMessage, uiMessage);
    }

    @Override
    public Spannable getContentSummary(ApplyOrderMessage applyOrderMessage) {
        // No summary text is built for this message type.
        return null;
    }

    @Override
    public void onItemClick(View view, int i, ApplyOrderMessage applyOrderMessage, UIMessage uiMessage) {
        // Button listeners are attached here, both when the view is bound and when the item is
        // clicked, so tv_no and tv_yes always act on the message currently shown.
        ViewHolder holder = (ViewHolder) view.getTag();

        holder.tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decline does nothing beyond the toast: no request or event is sent.
                ToastManage.d(v.getContext(), "请直接回复");
            }
        });

        holder.tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order id comes from the message captured when this listener was created, so
                // a stale listener would post the wrong order.
                LiveBus.getDefault().postEvent(Constants.IM.IM_SEND_MSG_TO_SET_TIME_DATA, applyOrderMessage.orderId);
            }
        });
    }

    /**
     * Child views are looked up once in newView and reused on every bind through the view's tag.
     */
    public class ViewHolder {
        TextView tv_content;
        TextView tv_no;
        TextView tv_yes;
        LinearLayout ll_bottom;
    }
}
