/*
 * Renders SubscribeTimeMessage rows showing a proposed appointment time and address, with reject
 * and accept buttons for the receiver. newView stores the row's views in a ViewHolder tag.
 * bindView fills the two texts, hides the buttons on the sender's own copy and calls onItemClick
 * to attach listeners. Each button sends the answer through userAppointmentTime, which reports
 * progress under IM_SEND_MSG_USER_OPERATION_ORDER_TIME and, on success, asks order screens to
 * refresh through EVENT_REFRESH_DATA.
 */
package melrivel.shichao.wenle.module.source.rongyun.provider;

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
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.source.rongyun.message.SubscribeTimeMessage;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.state.StateVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;

@ProviderTag(messageContent = SubscribeTimeMessage.class,showReadState = true)
public class SubscribeTimeProvider extends IContainerItemProvider.MessageProvider<SubscribeTimeMessage> {


    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view= LayoutInflater.from(context).inflate(R.layout.view_rongyun_subscribe_time,null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tv_sub_time=view.findViewById(R.id.tv_sub_time);
        viewHolder.tv_address=view.findViewById(R.id.tv_address);
        viewHolder.tv_no=view.findViewById(R.id.tv_no);
        viewHolder.tv_yes=view.findViewById(R.id.tv_yes);
        viewHolder.ll_layout=view.findViewById(R.id.ll_layout);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void bindView(View view, int i, SubscribeTimeMessage subscribeTimeMessage, UIMessage uiMessage) {
        ViewHolder viewHolder=(ViewHolder)view.getTag();
        // Both texts are set on every bind, so a reused row shows this message's time and address
        // and not the previous one's.
        viewHolder.tv_sub_time.setText(subscribeTimeMessage.subscribeTime);
        viewHolder.tv_address.setText(subscribeTimeMessage.subscribeAddress);
        // ll_layout holds the buttons; the sender's own message hides it so only the other side
        // can answer.
        if(uiMessage.getSenderUserId().equals(RongIM.getInstance().getCurrentUserId())){
            viewHolder.ll_layout.setVisibility(View.GONE);
        }else{
            viewHolder.ll_layout.setVisibility(View.VISIBLE);
        }
        onItemClick(view, i, subscribeTimeMessage, uiMessage);
    }

    @Override
    public Spannable getContentSummary(SubscribeTimeMessage subscribeTimeMessage) {
        return null;
    }

    @Override
    public void onItemClick(View view, int i, SubscribeTimeMessage subscribeTimeMessage, UIMessage uiMessage) {
        // bindView calls this for the bound message. A row click attaches the listeners again for
        // the same message.
        ViewHolder viewHolder=(ViewHolder)view.getTag();
        viewHolder.tv_no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Reject sends "1" and accept sends "0", the same codes the sketch
                                // flow uses.
                                userAppointmentTime(subscribeTimeMessage.orderId,"1");
                            }
                        }
        );
        viewHolder.tv_yes.setOnClickListener(new View.OnClickListener() {
                             @Override
                             public void onClick(View v) {
                                 userAppointmentTime(subscribeTimeMessage.orderId,"0");
                             }
                         }
        );
    }

    /**
     * Posts the user's answer to the proposed appointment time. The sign covers the path and
     * orderId. Events go to IM_SEND_MSG_USER_OPERATION_ORDER_TIME. As in the sketch flow, success
     * carries the status, which the chat reads to tell accept from reject; fail carries none.
     */
    private void userAppointmentTime(String orderId,String status) {
        // The header and sign are built when the button is tapped, not when the row is bound.
        HttpHelper.getInstance().create(ApiService.class)
                .userAppointmentTime(Token.getHeader(),orderId,status, EncryptionURLUtils.getPostSign("v1/orders/userAppointmentDeal",orderId))
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Posted before the request runs, with no status, so listeners can show
                        // progress.
                        LiveBus.getDefault().postEvent(Constants.IM.IM_SEND_MSG_USER_OPERATION_ORDER_TIME,new StateVo("start",""));
                    }

                    @Override
                    public void onNext(ResponseBody responseVo) {
                        LiveBus.getDefault().postEvent(Constants.IM.IM_SEND_MSG_USER_OPERATION_ORDER_TIME,new StateVo("success","",status));
                        // The refresh event carries an empty payload; it only signals that order
                        // data changed.
                        LiveBus.getDefault().postEvent(Constants.Order.EVENT_REFRESH_DATA,"");
                    }

                    @Override
                    public void onError(Throwable t) {

                        LiveBus.getDefault().postEvent(Constants.IM.IM_SEND_MSG_USER_OPERATION_ORDER_TIME,new StateVo("fail",""));
                    }

                    // Nothing is done here; results are reported from onNext and onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A static holder keeps no reference to the provider.
     */
    private static class ViewHolder {
        private TextView tv_sub_time;
        private TextView tv_address;
        private TextView tv_no;
        private TextView tv_yes;
        private LinearLayout ll_layout;
    }
}
