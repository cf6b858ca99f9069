/*
 * Shows each RedPackageMessage as a chat bubble with a work's name, price, image and type. newView
 * inflates the layout, caches five views in a ViewHolder set as the tag, and keeps the Context for
 * later image loading. bindView picks the bubble side from the direction, writes the text fields,
 * and loads the image with Glide. The conversation summary is the work name with a fixed prefix,
 * or null when there is no name.
 */
package melrivel.shichao.wenle.rongyun;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import melrivel.shichao.wenle.R;

@ProviderTag(messageContent = RedPackageMessage.class, showReadState = true)
public class RedPackageItemProvider extends IContainerItemProvider.MessageProvider<RedPackageMessage> {
    private Context context;

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Kept so bindView can hand it to Glide; until newView has run on this provider, bindView
        // skips the image load.
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.item_redpackage_message, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.workName = view.findViewById(R.id.works_name_tv);
        viewHolder.workPrice = view.findViewById(R.id.works_price_tv);
        viewHolder.workImg = view.findViewById(R.id.work_img);
        viewHolder.worksType = view.findViewById(R.id.works_type_tv);
        viewHolder.ll_msg = view.findViewById(R.id.ll_msg);
        // bindView casts this tag back to ViewHolder, so only views made here can be bound.
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void bindView(View v, int position, RedPackageMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.ll_msg.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        } else {
            holder.ll_msg.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }

        holder.workName.setText(content.getWorkName());
        // The price text gets a yuan-sign prefix; for example, a workPrice of "99" shows as "￥99".
        holder.workPrice.setText("￥" + content.getWorkPrice());
        if (context != null) {
            // Glide loads the image URL or path from the message into the cached ImageView.
            Glide.with(context).load(content.getWorkImg()).into(holder.workImg);
        }
        // A workType of "0" shows 全款 and "1" shows 预约. Any other value, or null, shows no type
        // text.
        holder.worksType.setText("");
        if (content.getWorkType() != null) {
            if (content.getWorkType().equals("0")) {
                holder.worksType.setText("全款");
            } else if (content.getWorkType().equals("1")) {
                holder.worksType.setText("预约");
            }
        }
    }

    @Override
    public Spannable getContentSummary(RedPackageMessage data) {
        // For example, a work named "X" gives the summary "作品:X"; a null name gives a null
        // summary.
        if (data.getWorkName() != null) {
            return new SpannableString("作品:" + data.getWorkName());
        }
        return null;
    }

    @Override
    public void onItemClick(View view, int i, RedPackageMessage content, UIMessage uiMessage) {

    }

    /**
     * Static, so a holder keeps no reference to the provider; it only caches the views found in
     * newView.
     */
    private static class ViewHolder {
        FrameLayout ll_msg;
        TextView workName;
        TextView worksType;
        TextView workPrice;
        ImageView workImg;
    }
}
