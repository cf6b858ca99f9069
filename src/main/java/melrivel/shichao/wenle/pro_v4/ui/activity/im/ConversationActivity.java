/*
 * Chat screen for one private conversation, with an optional order summary bar and a store
 * shortcut above the embedded conversation fragment. initIntent reads an item code (default 100)
 * and a send code (default 0), plus the order objects and message payload those codes call for.
 * initViews takes targetId and title from the intent's data URI and points the fragment at that
 * target. It then fills the order bar from the item code and posts any automatic message the send
 * code asks for. dataObserver listens on four LiveBus keys: one opens the time-setting screen, and
 * the rest turn events into loading-dialog changes and tooltip messages. Every outgoing message
 * goes through sendMessage as a private message to targetId.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.im;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.LiveBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.Locale;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.config.OrderStatus;
import melrivel.shichao.wenle.module.order.data.OrderVo;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.source.rongyun.fragment.MyConversationFragment;
import melrivel.shichao.wenle.module.source.rongyun.message.ApplyOrderMessage;
import melrivel.shichao.wenle.module.source.rongyun.message.SubscribeTimeMessage;
import melrivel.shichao.wenle.module.source.rongyun.message.TooltipMessage;
import melrivel.shichao.wenle.module.source.rongyun.pojo.RongYunStateVo;
import melrivel.shichao.wenle.module.store.activity.BStoreActivityV4;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.OrderDetailVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.OrderTimeSetVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.StoreOrderVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.UserOrderVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.state.StateVo;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.im.ConversationViewModel;
import melrivel.shichao.wenle.pro_v4.ui.activity.order.OrderTimeSubscribeActivity;
import melrivel.shichao.wenle.pro_v4.view.LoadingDialog_v4;
import melrivel.shichao.wenle.utils.StrxfrmUtils;
import melrivel.shichao.wenle.view.RoundAngleImageView;

/**
 * 会话界面
 */

@SuppressLint("SetTextI18n")
public class ConversationActivity extends AbsLifecycleActivity<ConversationViewModel>
        implements View.OnClickListener {
    private ImageView iv_back;
    /**
     * 标题
     */
    private TextView tv_title;
    /**
     * 用户id
     */
    private String targetId;
    /**
     * Starts as the storeName extra. A data URI replaces it in initViews.
     */
    private String title;
    private ImageView iv_store;
    /**
     * Item code from the caller, 100 when absent. It decides which order extra is read, whether
     * the order bar and store icon show, and where the store click leads.
     */
    private int mItem = 100;
    private MyConversationFragment conversationFragment;
    /**
     * 用户普通订单信息
     */
    private UserOrderVo mUserOrderVo;
    /**
     * 运维订单信息
     */
    private StoreOrderVo mStoreOrderVo;
    /**
     * 运维订单信息
     */
    private OrderVo orderVo;
    /**
     * 订单状态
     */
    private RelativeLayout rl_order_status;
    private RoundAngleImageView riv_avatar;
    private TextView tv_store_name;
    private TextView tv_deposit;
    private TextView tv_total_payment;
    private TextView tv_status;
    /**
     * Parsed from the last path segment of the intent's data URI in initViews.
     */
    private Conversation.ConversationType mConversationType;
    private OrderDetailVo mOrderDetailVo;
    /**
     * Reused for every screen this activity opens: the time-setting screen and the store page.
     */
    private Intent mIntent;
    /**
     * Tooltip type read only for send code 2012, 0 when the extra is missing.
     */
    private int type;
    /**
     * Send code, 0 when absent. Codes 201, 202, 2011 and 2012 each make sendMsg post a message as
     * soon as the screen opens.
     */
    private int mSend = 0;
    /**
     * Text carried by send codes 201, 202 and 2011.
     */
    private String msg;
    /**
     * Appointment details, read only for send code 202.
     */
    private OrderTimeSetVo mOrderTimeSetVo;
    private LoadingDialog_v4 mLoadingDialog_v4;

    /**
     * sendMsg, customUiChange, initListener and onClick all branch on the values set here.
     */
    @Override
    protected void initIntent() {
        super.initIntent();
        mItem = getIntent().getIntExtra("item", 100);
        mSend = getIntent().getIntExtra("send", 0);

        title = getIntent().getStringExtra("storeName");

        // Only the extra that matches the item code is read, and the other order fields stay null.
        // Later code therefore checks the same codes before touching an order object.
        if (mItem == 103) {
            mUserOrderVo = (UserOrderVo) getIntent().getSerializableExtra("UserOrderVo");
        }

        if (mItem == 104) {
            mStoreOrderVo = (StoreOrderVo) getIntent().getSerializableExtra("StoreOrderVo");
        }

        // Code 102 reads two extras. onClick uses OrderDetailVo for the store id when orderVo is
        // absent.
        if (mItem == 102) {
            orderVo = (OrderVo) getIntent().getSerializableExtra("orderVo");
            mOrderDetailVo = (OrderDetailVo) getIntent().getSerializableExtra("OrderDetailVo");
        }
        // 201 and 2011 need only the text, 202 also needs the time-set details, and 2012 needs
        // only the tooltip type. Any other code reads nothing here.
        switch (mSend) {
            case 201:
                msg = getIntent().getStringExtra("msg");
                break;
            case 202:
                msg = getIntent().getStringExtra("msg");
                mOrderTimeSetVo = (OrderTimeSetVo) getIntent().getSerializableExtra("OrderTimeSetVo");
                break;
            case 2011:
                msg = getIntent().getStringExtra("msg");
                break;
            case 2012:
                type = getIntent().getIntExtra("type", 0);
                break;
        }

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The dialog is cancelable, so the user can close it while a request is pending. The
        // sketch and time observers show it on "start" and dismiss it on "success" or "fail".
        mLoadingDialog_v4 = new LoadingDialog_v4.Builder(this)
                .setCancelable(true).create();
        // No load stage comes before the chat, so the content state is set to success at once.
        loadManager.showSuccess();
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        iv_store = findViewById(R.id.iv_store);
        rl_order_status = findViewById(R.id.rl_order_status);

        riv_avatar = findViewById(R.id.riv_avatar);
        tv_store_name = findViewById(R.id.tv_store_name);
        tv_deposit = findViewById(R.id.tv_deposit);
        tv_total_payment = findViewById(R.id.tv_total_payment);
        tv_status = findViewById(R.id.tv_status);

        RongIM.getInstance().setMessageAttachedUserInfo(true);
        RongIM.getInstance().enableNewComingMessageIcon(true);
        RongIM.getInstance().enableUnreadMessageIcon(true);

        // When a data URI is present, its title query parameter replaces the storeName extra.
        // Without a URI, targetId stays unset.
        Uri uri = getIntent().getData();
        if (uri != null) {
            targetId = uri.getQueryParameter("targetId");
            title = uri.getQueryParameter("title");
        }
        tv_title.setText(title);
        // The type comes from the URI's last segment, upper-cased in the English locale so the
        // enum lookup does not depend on the device language. For example, a segment "private"
        // yields PRIVATE. enterFragment lower-cases it again for the fragment URI.
        mConversationType = Conversation.ConversationType.valueOf(getIntent().getData().getLastPathSegment().toUpperCase(Locale.ENGLISH));

        // The fragment is given its conversation, and the order bar is filled, before sendMsg
        // posts the automatic message.
        enterFragment(mConversationType, targetId);
        customUiChange();
        sendMsg();
    }

    /**
     * 根据不同来源 发送不同消息
     */
    private void sendMsg() {
        // Code 201 sends msg as plain text.
        if (mSend == 201) {
            TextMessage msgv4 = new TextMessage(msg);
            Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, msgv4);
            sendMessage(message);
        }

        // Code 2011 sends an order application made of msg and an order id. With item 103 the id
        // is the user order's orderId; with item 102 it is the work order id converted to a
        // string.
        if (mSend == 2011) {
            ApplyOrderMessage applyOrderMessage = null;
            if (mItem == 103) {
                applyOrderMessage = new ApplyOrderMessage(mUserOrderVo.orderId, msg);
            }
            if (mItem == 102) {
                applyOrderMessage = new ApplyOrderMessage(orderVo.workOrder.orderId + "", msg);
            }
            // The message is encoded to bytes and rebuilt from them, and the rebuilt instance is
            // the one sent. The other custom messages below use the same round trip.
            byte[] encode = applyOrderMessage.encode();
            ApplyOrderMessage message = new ApplyOrderMessage(encode);

            Message messagev4 = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, message);

            sendMessage(messagev4);
        }

        // Code 2012 sends a tooltip whose type came from the intent extra.
        if (mSend == 2012) {
            TooltipMessage tooltipMessage = new TooltipMessage(type);
            byte[] encode = tooltipMessage.encode();
            TooltipMessage msgv4 = new TooltipMessage(encode);
            Message messagev4 = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, msgv4);
            sendMessage(messagev4);
        }

        // Code 202 sends only when the item code is also 102. The text joins date and time with a
        // space, e.g. date D and time T give "预约时间：D T". The store address and a fixed title
        // follow.
        if (mSend == 202 && mItem == 102) {
            SubscribeTimeMessage subscribeTimeMessage = new SubscribeTimeMessage(mOrderTimeSetVo.orderId,
                    "预约时间：" + mOrderTimeSetVo.appointmentDate + " " + mOrderTimeSetVo.appointment
                    , "店铺地址：" + mOrderTimeSetVo.address, "预约通知");
            byte[] encode = subscribeTimeMessage.encode();
            SubscribeTimeMessage msgv4 = new SubscribeTimeMessage(encode);

            Message messagev4 = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, msgv4);
            sendMessage(messagev4);
        }
    }

    /**
     * Every subscription uses this activity as its lifecycle owner. Each handler ignores null
     * payloads.
     */
    @Override
    protected void dataObserver() {
        super.dataObserver();
        //监听点击修改预约时间消息
        LiveBus.getDefault()
                .subscribe(Constants.IM.IM_SEND_MSG_TO_SET_TIME_DATA)
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(@Nullable Object data) {
                        // The payload is cast to String and passed on as the order id under
                        // "orderId" to the time-setting screen.
                        if (data != null) {
                            String orderId = (String) data;
                            mIntent = new Intent(ConversationActivity.this, OrderTimeSubscribeActivity.class);
                            mIntent.putExtra("orderId", orderId);
                            startActivity(mIntent);
                        }
                    }
                });

        //监听点击时间确认消息
        LiveBus.getDefault()
                .subscribe(Constants.IM.IM_SEND_MSG_CONFIRM_TIME_DATA, RongYunStateVo.class)
                .observe(this, new Observer<RongYunStateVo>() {
                    @Override
                    public void onChanged(@Nullable RongYunStateVo data) {
                        if (data != null) {
                            // Forwards the confirmation state from the event as a tooltip, with an
                            // empty first argument and 200 as the third.
                            TooltipMessage msg = new TooltipMessage("", data.state, 200);
                            byte[] encode = msg.encode();
                            TooltipMessage msgv4 = new TooltipMessage(encode);
                            Message messagev4 = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, msgv4);
                            sendMessage(messagev4);
                        }
                    }
                });
        //监听用户发送操作草图
        LiveBus.getDefault()
                .subscribe(Constants.IM.IM_SEND_MSG_USER_OPERATION_SKETCH, StateVo.class)
                .observe(this, new Observer<StateVo>() {
                    @Override
                    public void onChanged(@Nullable StateVo data) {
                        if (data != null) {
                            // "start" shows the dialog. "success" dismisses it and sends tooltip
                            // type 3 when action is "0", type 4 otherwise. "fail" shows a toast
                            // and dismisses it. Any other state changes nothing.
                            if (data.state.equals("start")) {
                                //开始请求
                                mLoadingDialog_v4.show();
                            } else if (data.state.equals("success")) {
                                mLoadingDialog_v4.dismiss();
                                if (data.action.equals("0")) {
                                    TooltipMessage msg = new TooltipMessage(3);
                                    byte[] encode = msg.encode();
                                    msg = new TooltipMessage(encode);
                                    Message messagev4 = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, msg);
                                    sendMessage(messagev4);
                                } else {
                                    TooltipMessage msg = new TooltipMessage(4);
                                    byte[] encode = msg.encode();
                                    msg = new TooltipMessage(encode);
                                    Message messagev4 = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, msg);
                                    sendMessage(messagev4);
                                }
                            } else if (data.state.equals("fail")) {
                                ToastManage.d(ConversationActivity.this, "请求失败");
                                mLoadingDialog_v4.dismiss();
                            }
                        }
                    }
                });
        //监听用户修改时间操作
        LiveBus.getDefault()
                .subscribe(Constants.IM.IM_SEND_MSG_USER_OPERATION_ORDER_TIME, StateVo.class)
                .observe(this, new Observer<StateVo>() {
                    @Override
                    public void onChanged(@Nullable StateVo data) {
                        if (data != null) {
                            // Same protocol as the sketch observer, but success sends tooltip type
                            // 0 when action is "0" and type 1 otherwise.
                            if (data.state.equals("start")) {
                                //开始请求
                                mLoadingDialog_v4.show();
                            } else if (data.state.equals("success")) {
                                mLoadingDialog_v4.dismiss();
                                if (data.action.equals("0")) {
                                    TooltipMessage msg = new TooltipMessage(0);
                                    byte[] encode = msg.encode();
                                    msg = new TooltipMessage(encode);
                                    Message messagev4 = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, msg);
                                    sendMessage(messagev4);
                                } else {
                                    TooltipMessage msg = new TooltipMessage(1);
                                    byte[] encode = msg.encode();
                                    msg = new TooltipMessage(encode);
                                    Message messagev4 = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, msg);
                                    sendMessage(messagev4);
                                }
                            } else if (data.state.equals("fail")) {
                                ToastManage.d(ConversationActivity.this, "请求失败");
                                mLoadingDialog_v4.dismiss();
                            }
                        }
                    }
                });
    }

    /**
     * 自定义ui变化
     */
    private void customUiChange() {
        // 100 hides the order bar and 102 (when it carries an OrderVo), 103 and 104 fill it. Any other code leaves the layout's
        // default visibility.
        if (mItem == 100) {
            rl_order_status.setVisibility(View.GONE);
        } else {
            if (mItem == 103) {
                rl_order_status.setVisibility(View.VISIBLE);
                // Only the first entry of the list parsed from goodImg is shown. A null goodImg
                // leaves the avatar untouched.
                if (mUserOrderVo.goodImg != null) {
                    ImageLoaderV4.getInstance().displayImage(this
                            , StringUtils.getStringOfList(mUserOrderVo.goodImg).get(0)
                            , riv_avatar);
                }
                tv_store_name.setText(mUserOrderVo.storeName);
                tv_total_payment.setText("实付：" + mUserOrderVo.realPrice);
                // The status string is converted to an int by StrxfrmUtils and mapped to a
                // description by OrderStatus. Codes 104 and 102 below do the same.
                tv_status.setText(OrderStatus.getDes(StrxfrmUtils.stoi(mUserOrderVo.status)));
            }
            if (mItem == 104) {
                rl_order_status.setVisibility(View.VISIBLE);
                if (mStoreOrderVo.goodImg != null) {
                    ImageLoaderV4.getInstance().displayImage(this
                            , StringUtils.getStringOfList(mStoreOrderVo.goodImg).get(0)
                            , riv_avatar);
                }
                tv_store_name.setText(mStoreOrderVo.storeName);
                tv_total_payment.setText("实付：" + mStoreOrderVo.realPrice);
                tv_status.setText(OrderStatus.getDes(StrxfrmUtils.stoi(mStoreOrderVo.status)));
            }
            if (mItem == 102 && orderVo != null) {
                rl_order_status.setVisibility(View.VISIBLE);
                // For item 102, goodType picks the data source. 0 uses the work order's first
                // image, amount and status. 3 uses the store's head image and the appointment
                // order. Any other type fills only the store name.
                if (orderVo.goodType == 0) {
                    if (orderVo.workOrder.orderWork.imgs != null) {
                        ImageLoaderV4.getInstance().displayImage(this
                                , StringUtils.getStringOfList(orderVo.workOrder.orderWork.imgs).get(0)
                                , riv_avatar, R.mipmap.head_default);
                    }
                    tv_total_payment.setText("实付：" + orderVo.workOrder.realMoney);
                    tv_status.setText(OrderStatus.getDes(StrxfrmUtils.stoi(orderVo.workOrder.orderStatus)));
                } else if (orderVo.goodType == 3) {
                    ImageLoaderV4.getInstance().displayImage(this
                            , orderVo.storeInfo.headUrl
                            , riv_avatar, R.mipmap.head_default);
                    tv_total_payment.setText("实付：" + orderVo.appointmentOrder.realMoney);
                    tv_status.setText(OrderStatus.getDes(StrxfrmUtils.stoi(orderVo.appointmentOrder.orderStatus)));
                }

                // Set for every goodType, from the store info rather than the order.
                tv_store_name.setText(orderVo.storeInfo.storeName);
            }
        }
    }

    private void enterFragment(Conversation.ConversationType mConversationType, String mTargetId) {
        // The fragment must be declared in this layout with id conversation. Its URI carries the
        // lower-cased type as a path segment and the target as a query, e.g. PRIVATE with target
        // "u1" gives the path conversation/private and targetId=u1.
        conversationFragment = (MyConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);
        Uri uri = Uri.parse("rong://melrivel.shichao.wenle").buildUpon()
                .appendPath("conversation")
                .appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).build();
        conversationFragment.setUri(uri);
    }

    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
        // The store icon is shown and clickable only for item codes 102, 103 and 104, the same
        // codes onClick handles.
        if (mItem == 103 || mItem == 104 || mItem == 102) {
            iv_store.setVisibility(View.VISIBLE);
            iv_store.setOnClickListener(this);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.iv_back) {
            finish();
        } else if (vid == R.id.iv_store) {
            // Each case opens the store page with the store id taken from the order object that
            // initIntent read for that code.
            switch (mItem) {
                case 103:
                    mIntent = new Intent(this, BStoreActivityV4.class);
                    mIntent.putExtra("storeId", mUserOrderVo.extraId);
                    startActivity(mIntent);
                    break;
                case 104:
                    mIntent = new Intent(this, BStoreActivityV4.class);
                    mIntent.putExtra("storeId", mStoreOrderVo.extraId);
                    startActivity(mIntent);
                    break;
                case 102:
                    mIntent = new Intent(this, BStoreActivityV4.class);
                    // The order screens of module hand on "orderVo", those of pro_v4 "OrderDetailVo".
                    mIntent.putExtra("storeId", orderVo != null ? String.valueOf(orderVo.storeInfo.storeId) : mOrderDetailVo.extraId);
                    startActivity(mIntent);
                    break;
            }
        }
    }

    /**
     * 发送信息
     */
    private void sendMessage(Message message) {
        // Sends the message with empty push content and push data strings.
        RongIM.getInstance().sendMessage(message, "", "", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }


}
