/*
 * Renders SubscribeTimeMessage items, which show a proposed time and address, and sends the
 * receiving user's accept or decline to the server. newView caches the child views in a tag-stored
 * ViewHolder. bindView fills both texts, attaches the buttons through onItemClick and hides the
 * button row on the sender's own messages. Each button calls userAppointmentTime with the order id
 * and a status string: tv_yes sends "0" and tv_no sends "1". The request reports its progress on
 * LiveBus under IM_SEND_MSG_USER_OPERATION_ORDER_TIME as a StateVo tagged "start", then "success"
 * or "fail"; success also posts EVENT_REFRESH_DATA so order data can be reloaded.
 */
package melrivel.shichao.wenle.pro_v4.source.rongyun.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvinix.event.LiveBus;
import com.lorvinix.http.HttpHelper;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import okhttp3.ResponseBody;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.config.Constants;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.state.StateVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.module.source.rongyun.message.SubscribeTimeMessage;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;

/**
 * @ClassName: SubscribeTimeProvider
 * @Description: 预定时间
 */
@ProviderTag(messageContent = SubscribeTimeMessage.class, showReadState = true)
public class SubscribeTimeProvider extends IContainerItemProvider.MessageProvider<SubscribeTimeMessage> {

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_rongyun_subscribe_time, null);
        ViewHolder holder = new ViewHolder();
        holder.tv_sub_time = view.findViewById(R.id.tv_sub_time);
        holder.tv_address = view.findViewById(R.id.tv_address);
        holder.tv_no = view.findViewById(R.id.tv_no);
        holder.tv_yes = view.findViewById(R.id.tv_yes);
        holder.ll_layout = view.findViewById(R.id.ll_layout);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, SubscribeTimeMessage subscribeTimeMessage, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.tv_sub_time.setText(subscribeTimeMessage.subscribeTime);
        holder.tv_address.setText(subscribeTimeMessage.subscribeAddress);
        onItemClick(view, i, subscribeTimeMessage, uiMessage);
        // Visibility is set in both branches because a recycled view may come from a message with
        // the opposite sender.
        if (uiMessage.getSenderUserId().equals(RongIM.getInstance().getCurrentUserId())) {
            holder.ll_layout.setVisibility(View.GONE);
        } else {
            holder.ll_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Spannable getContentSummary(SubscribeTimeMessage subscribeTimeMessage) {
        return null;
    }

    @Override
    public void onItemClick(View view, int i, SubscribeTimeMessage subscribeTimeMessage, UIMessage uiMessage) {
        // Listeners are attached here; bindView also calls this on every bind, so the buttons
        // always act for the message currently shown.
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decline is sent as status "1", matching the Javadoc below; each click starts a
                // new request, with nothing blocking repeated taps.
                userAppointmentTime(subscribeTimeMessage.orderId, "1");
            }
        });

        holder.tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accept is sent as status "0".
                userAppointmentTime(subscribeTimeMessage.orderId, "0");
            }
        });
    }

    /**
     * 用户是否同意预约时间
     * 0,同意
     * 1,不同意
     */
    private void userAppointmentTime(String orderId, String status) {
        // A fresh request is built on every click: the auth header from Token, the order id, the
        // status, and a signature computed from the "v1/orders/userAppointmentDeal" path string
        // and the order id only, so the status is not part of the signed input.
        HttpHelper.getInstance().create(ApiService.class)
                .userAppointmentTime(Token.getHeader(), orderId, status, EncryptionURLUtils.getPostSign("v1/orders/userAppointmentDeal", orderId))
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Posted when the subscription starts, before any result, so listeners
                        // always see "start" ahead of "success" or "fail".
                        LiveBus.getDefault().postEvent(Constants.IM.IM_SEND_MSG_USER_OPERATION_ORDER_TIME, new StateVo("start", ""));
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // As in the sketch flow, success carries the status, which the chat reads to
                        // tell accept from decline; fail carries none.
                        LiveBus.getDefault().postEvent(Constants.IM.IM_SEND_MSG_USER_OPERATION_ORDER_TIME, new StateVo("success", "", status));
                        // The refresh event follows the success event and fires only on success;
                        // the response body itself is never read.
                        LiveBus.getDefault().postEvent(Constants.Order.EVENT_REFRESH_DATA, "");
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Any error reaching the subscriber ends here with "fail" and no refresh,
                        // so listeners get no status value to tell accept from decline.
                        LiveBus.getDefault().postEvent(Constants.IM.IM_SEND_MSG_USER_OPERATION_ORDER_TIME, new StateVo("fail", ""));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Holds the five child views found in newView, reused on every bind through the view's tag.
     */
    private static class ViewHolder {
        private TextView tv_sub_time;
        private TextView tv_address;
        private TextView tv_no;
        private TextView tv_yes;
        private LinearLayout ll_layout;
    }
}
