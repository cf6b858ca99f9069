/*
 * Renders ApplyOrderMessage chat rows as the message text with a reject/accept bar for the
 * receiver. newView inflates the row and keeps its views in a ViewHolder tag. bindView reads that
 * tag, fills the text, shows the bar only on messages received from someone else, and then calls
 * onItemClick to attach the button listeners for that message. Reject only shows a toast. Accept
 * posts the order id on the event bus under IM_SEND_MSG_TO_SET_TIME_DATA for whichever screen
 * listens for it.
 */
package melrivel.shichao.wenle.module.source.rongyun.provider;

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
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.source.rongyun.message.ApplyOrderMessage;

/**
 * The tag binds this provider to ApplyOrderMessage content, and showReadState turns on read-state
 * display for these rows.
 */
@ProviderTag(messageContent = ApplyOrderMessage.class,showReadState = true)
public class ApplyOrderProvider extends IContainerItemProvider.MessageProvider<ApplyOrderMessage> {


    @Override
    public void bindView(View view, int i, ApplyOrderMessage applyOrderMessage, UIMessage uiMessage) {
        ViewHolder viewHolder=(ViewHolder)view.getTag();
        viewHolder.tv_content.setText(applyOrderMessage.content);
        // The sender id is compared with the current user id, so the sender's own copy hides the
        // buttons and only the receiver can answer.
        if(uiMessage.getSenderUserId().equals(RongIM.getInstance().getCurrentUserId())){
            viewHolder.ll_bottom.setVisibility(View.GONE);
        }else{
            viewHolder.ll_bottom.setVisibility(View.VISIBLE);
        }
        onItemClick(view, i, applyOrderMessage, uiMessage);
    }

    @Override
    public Spannable getContentSummary(ApplyOrderMessage applyOrderMessage) {
        return null;
    }

    @Override
    public void onItemClick(View view, int i, ApplyOrderMessage applyOrderMessage, UIMessage uiMessage) {
        // bindView calls this for the bound message. A tap on the row sets the listeners again for
        // the same message. Each tap replaces the earlier listeners.
        ViewHolder viewHolder=(ViewHolder)view.getTag();
        viewHolder.tv_no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reject sends nothing to the server; the user is only told by
                                // toast to reply in the chat.
                                ToastManage.d(v.getContext(),"请直接回复");
                            }
                        }
        );
        viewHolder.tv_yes.setOnClickListener(new View.OnClickListener() {
                             @Override
                             public void onClick(View v) {
                                 // Only the order id travels on the bus; the listener decides what
                                 // happens next.
                                 LiveBus.getDefault().postEvent(Constants.IM.IM_SEND_MSG_TO_SET_TIME_DATA, applyOrderMessage.orderId);
                             }
                         }
        );
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflating with a null parent means the root's layout params from the XML are not
        // applied.
        View view= LayoutInflater.from(context).inflate(R.layout.view_rongyun_apply_order,null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tv_content=view.findViewById(R.id.tv_content);
        viewHolder.tv_no=view.findViewById(R.id.tv_no);
        viewHolder.tv_yes=view.findViewById(R.id.tv_yes);
        viewHolder.ll_bottom=view.findViewById(R.id.ll_bottom);
        // bindView and onItemClick cast getTag to ViewHolder, so every row view passed to them
        // must have come from newView.
        view.setTag(viewHolder);
        return view;
    }

    public class ViewHolder {
        TextView tv_content;
        TextView tv_no;
        TextView tv_yes;
        LinearLayout ll_bottom;
    }
}
