/*
 * Renders SketchMessage rows with reject, accept and view buttons and sends the receiver's answer
 * on an order's sketch to the server. newView caches the row's views in a ViewHolder tag. bindView
 * attaches the listeners through onItemClick and hides the reject/accept bar on the sender's own
 * message. View opens LookSketchActivity for the order id. Reject and accept call
 * operateOrderSketch, which reports start, success and fail under
 * IM_SEND_MSG_USER_OPERATION_SKETCH, asks order screens to refresh, and on success opens
 * SendScriptActivity.
 */
package melrivel.shichao.wenle.module.source.rongyun.provider;

import android.content.Context;
import android.content.Intent;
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
import melrivel.shichao.wenle.module.source.rongyun.message.SketchMessage;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.state.StateVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.ui.activity.order.LookSketchActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.order.SendScriptActivity;

@ProviderTag(messageContent = SketchMessage.class,showReadState = true)
public class SketchProvider extends IContainerItemProvider.MessageProvider<SketchMessage> {


    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view= LayoutInflater.from(context).inflate(R.layout.view_rongyun_sketch,null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.ll_bottom=view.findViewById(R.id.ll_bottom);
        viewHolder.tv_no=view.findViewById(R.id.tv_no);
        viewHolder.tv_yes=view.findViewById(R.id.tv_yes);
        viewHolder.tv_look=view.findViewById(R.id.tv_look);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void bindView(View view, int position, SketchMessage content, UIMessage message) {
        ViewHolder viewHolder=(ViewHolder)view.getTag();
        // Reject and accept are hidden for the sender. Opening the sketch is left to listeners,
        // which are set through onItemClick on every bind.
        onItemClick(view, position, content, message);
        if(message.getSenderUserId().equals(RongIM.getInstance().getCurrentUserId())){
            viewHolder.ll_bottom.setVisibility(View.GONE);
        }else{
            viewHolder.ll_bottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Spannable getContentSummary(SketchMessage sketchMessage) {
        return null;
    }

    @Override
    public void onItemClick(View view, int position, SketchMessage sketchMessage, UIMessage uiMessage) {
        // Listeners are set on every bind and on item click, so they carry this row's message.
        // Repeated taps replace the listeners.
        ViewHolder viewHolder=(ViewHolder)view.getTag();
        viewHolder.tv_no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reject sends status "1" and accept sends "0"; the same string
                                // comes back in the success and fail events.
                                operateOrderSketch(sketchMessage.orderId,"1",v);
                            }
                        }
        );
        viewHolder.tv_yes.setOnClickListener(new View.OnClickListener() {
                             @Override
                             public void onClick(View v) {
                                 operateOrderSketch(sketchMessage.orderId,"0",v);
                             }
                         }
        );

        viewHolder.tv_look.setOnClickListener(new View.OnClickListener() {
                             @Override
                             public void onClick(View v) {

                                 Intent intent=new Intent(v.getContext(), LookSketchActivity.class);
                                 // LookSketchActivity gets only the order id and loads the sketch
                                 // itself.
                                 intent.putExtra("orderId",sketchMessage.orderId);
                                 v.getContext().startActivity(intent);
                             }
                         }
        );
    }


    /**
     * Sends the status for orderId. The sign is built from the endpoint path and orderId, so a
     * changed path or id must change both the call and the sign together. Token.getHeader and the
     * sign are computed at click time.
     */
    private void operateOrderSketch(String orderId,String status,View v) {
        HttpHelper.getInstance().create(ApiService.class)
                .operateOrderSketch(Token.getHeader(),orderId,status, EncryptionURLUtils.getPostSign("v1/orders/manuscriptState",orderId))
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The start event is posted before the request runs and carries no status.
                        LiveBus.getDefault().postEvent(Constants.IM.IM_SEND_MSG_USER_OPERATION_SKETCH,new StateVo("start",""));
                    }

                    @Override
                    public void onNext(ResponseBody responseVo) {
                        // Success carries the status so listeners can tell accept from reject. The
                        // refresh event follows, and SendScriptActivity then opens for the same
                        // order after either answer, using the tapped button's context.
                        LiveBus.getDefault().postEvent(Constants.IM.IM_SEND_MSG_USER_OPERATION_SKETCH,new StateVo("success","",status));
                        LiveBus.getDefault().postEvent(Constants.Order.EVENT_REFRESH_DATA,"");
                        Intent intent=new Intent(v.getContext(),SendScriptActivity.class);
                        intent.putExtra("orderId",orderId);
                        v.getContext().startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Fail carries the status too, unlike the appointment-time flow, whose
                        // fail event carries none.
                        LiveBus.getDefault().postEvent(Constants.IM.IM_SEND_MSG_USER_OPERATION_SKETCH,new StateVo("fail","",status));
                    }

                    // Nothing is done here; every outcome is handled in onNext and onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A static holder keeps no reference to the provider.
     */
    private static class ViewHolder {
        private LinearLayout ll_bottom;
        private TextView tv_no;
        private TextView tv_yes;
        private TextView tv_look;
    }
}
