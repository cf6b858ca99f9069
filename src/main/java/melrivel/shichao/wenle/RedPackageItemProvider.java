/*
 * Shows a RedPackageMessage in a RongIM chat as a bubble with a work's name, price, image and sale
 * type. newView inflates the item layout, keeps the child views in a ViewHolder on the view's tag
 * and stores the Context. bindView reads that holder back and fills it for one message, using the
 * stored Context to load the image with Glide. getContentSummary gives the message's short text
 * form.
 */
package melrivel.shichao.wenle;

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
import melrivel.shichao.wenle.rongyun.RedPackageMessage;

/**
 * 处理融云自定义发送红包信息
 */
@ProviderTag(messageContent= RedPackageMessage.class,showReadState = true)
public class RedPackageItemProvider extends IContainerItemProvider.MessageProvider<RedPackageMessage> {

    /**
     * Written by newView and read by bindView for Glide; bindView skips the image load while it is
     * still null.
     */
    private  Context context;

    /**
     * Child views looked up once in newView and carried on the root view's tag.
     */
    private static class ViewHolder {
        FrameLayout ll_msg;
        TextView workName;
        TextView workPrice;
        ImageView workImg;
        TextView worksType;

    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.item_redpackage_message, null);
        ViewHolder holder = new ViewHolder();
        holder.workName = (TextView) view.findViewById(R.id.works_name_tv);
        holder.workPrice = (TextView) view.findViewById(R.id.works_price_tv);
        holder.workImg= (ImageView) view.findViewById(R.id.work_img);
        holder.worksType= (TextView) view.findViewById(R.id.works_type_tv);
        holder.ll_msg= (FrameLayout) view.findViewById(R.id.ll_msg);
        // bindView casts this tag back to ViewHolder, so it only accepts views built by newView.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, RedPackageMessage redPackageMessage, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) view.getTag();
        //背景
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            // Sent messages get the right-hand bubble and received ones the left-hand bubble.
            holder.ll_msg.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        } else {
            holder.ll_msg.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }
        //名字
        holder.workName.setText(redPackageMessage.getWorkName());
        //价格
        holder.workPrice.setText("￥"+redPackageMessage.getWorkPrice());
        //图片
        if(context!=null){
            Glide.with(context).load(redPackageMessage.getWorkImg()).into(holder.workImg);
        }
        //类型
        holder.worksType.setText("");
        // The type text is cleared first, so a null or unrecognised type such as "2" leaves it
        // empty instead of keeping a recycled value; "0" shows 全款 and "1" shows 预约.
        if(redPackageMessage.getWorkType()!=null){
            if(redPackageMessage.getWorkType().equals("0")){
                holder.worksType.setText("全款");
            }else if(redPackageMessage.getWorkType().equals("1")){
                holder.worksType.setText("预约");
            }
        }


    }

    @Override
    public Spannable getContentSummary(RedPackageMessage redPackageMessage) {
        // Returns null when the work name is null; otherwise a name "Rose", for example, gives the
        // summary 作品:Rose.
        if (redPackageMessage.getWorkName() != null){
            String content = "作品:" + redPackageMessage.getWorkName();

            return new SpannableString(content);
        }
        return null;
    }

    @Override
    public void onItemClick(View view, int i, RedPackageMessage redPackageMessage, UIMessage uiMessage) {

    }
}
