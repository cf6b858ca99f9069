package melrivel.shichao.wenle.pro_v4.source.rongyun.provider;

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
import melrivel.shichao.wenle.pro_v4.config.Constants;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.state.StateVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.module.source.rongyun.message.SketchMessage;
import melrivel.shichao.wenle.pro_v4.ui.activity.order.LookSketchActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.order.SendScriptActivity;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;

/**
 * @ClassName: SketchProvider
 * @Description: 底稿消息
 */
@ProviderTag(messageContent = SketchMessage.class, showReadState = true)
public class SketchProvider extends IContainerItemProvider.MessageProvider<SketchMessage> {
    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_rongyun_sketch, null);
        ViewHolder holder = new ViewHolder();
        holder.ll_bottom = view.findViewById(R.id.ll_bottom);
        holder.tv_no = view.findViewById(R.id.tv_no);
        holder.tv_yes = view.findViewById(R.id.tv_yes);
        holder.tv_look = view.findViewById(R.id.tv_look);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, SketchMessage sketchMessage, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) view.getTag();
        onItemClick(view, i, sketchMessage, uiMessage);

        // The accept/decline row is hidden on the sender's own message and shown otherwise. Both
        // branches are needed because views are reused.
        if (uiMessage.getSenderUserId().equals(RongIM.getInstance().getCurrentUserId())) {
            holder.ll_bottom.setVisibility(View.GONE);
        } else {
            holder.ll_bottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Spannable getContentSummary(SketchMessage sketchMessage) {
        return null;
    }

    @Override
    public void onItemClick(View view, int i, SketchMessage sketchMessage, UIMessage uiMessage) {
        // Listeners are bound here, on every bind and on item click, so they carry this row's
        // message.
        ViewHolder holder = (ViewHolder) view.getTag();

        holder.tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_no sends "1" and tv_yes sends "0", matching the status codes of
                // operateOrderSketch.
                operateOrderSketch(sketchMessage.orderId, "1", v);
            }
        });

        holder.tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operateOrderSketch(sketchMessage.orderId, "0", v);
            }
        });

        holder.tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Viewing the sketch needs only the order id as an extra; no request is made here.
                Intent intent = new Intent(v.getContext(), LookSketchActivity.class);
                intent.putExtra("orderId", sketchMessage.orderId);
                v.getContext().startActivity(intent);
            }
        });
    }

    /**
     * 操作订单底稿：0 同意，1 不同意
     */
    private void operateOrderSketch(String orderId, String status, final View v) {
        // The sign is built from the endpoint path and order id only, not the status. v is kept so
        // the next screen can be started from its context.
        HttpHelper.getInstance().create(ApiService.class)
                .operateOrderSketch(Token.getHeader(), orderId, status, EncryptionURLUtils.getPostSign("v1/orders/manuscriptState", orderId))
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // start carries no status, so listeners cannot tell which button began the
                        // request.
                        LiveBus.getDefault().postEvent(Constants.IM.IM_SEND_MSG_USER_OPERATION_SKETCH, new StateVo("start", ""));
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Success posts the status and then EVENT_REFRESH_DATA, then opens
                        // SendScriptActivity for the same order, whether the sketch was accepted
                        // or declined.
                        LiveBus.getDefault().postEvent(Constants.IM.IM_SEND_MSG_USER_OPERATION_SKETCH, new StateVo("success", "", status));
                        LiveBus.getDefault().postEvent(Constants.Order.EVENT_REFRESH_DATA, "");

                        Intent intent = new Intent(v.getContext(), SendScriptActivity.class);
                        intent.putExtra("orderId", orderId);
                        v.getContext().startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failure also carries the status so the listener can tell which choice
                        // failed; no screen is opened.
                        LiveBus.getDefault().postEvent(Constants.IM.IM_SEND_MSG_USER_OPERATION_SKETCH, new StateVo("fail", "", status));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private static class ViewHolder {
        private LinearLayout ll_bottom;
        private TextView tv_no;
        private TextView tv_yes;
        private TextView tv_look;
    }
}
