/*
 * Binds each row of the user's order list and, on tap, fetches that order's detail before opening
 * the detail screen. convert fills the row from data.workOrder when goodType is 0 or from
 * data.appointmentOrder when it is 3. It maps the server's button codes through statusList to
 * labels on up to three option views, and uses a payment countdown to collapse a two-button pay
 * row into one. The row click puts the order id into the shared id field and requests the detail
 * with the token header. It then picks a flag from the refund, order and pay status and passes it
 * to toDetailActivity. Fields such as timeInterval, remainingTime, id and detail are overwritten
 * on every bind or click, so they only hold the latest row's values.
 */
package melrivel.shichao.wenle.module.order.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvinix.http.HttpHelper;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.order.activity.OrderDetailsActivity;
import melrivel.shichao.wenle.module.order.data.COrderDetail;
import melrivel.shichao.wenle.module.order.data.OrderVo;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.utils.DateUtil;
import melrivel.shichao.wenle.module.utils.MoneyUtils;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.view.LoadingDialog_v4;
import melrivel.shichao.wenle.view.CircleImageView;

/**
 * 我的订单列表
 */
@SuppressLint("SetTextI18n")
public class MoOrderListAdapter extends BaseQuickAdapter<OrderVo, BaseViewHolder> {
    /**
     * Labels indexed by button code, rebuilt by initStatus at the start of every convert. A code
     * must be in 0–16 because the list holds 17 entries.
     */
    private ArrayList<String> statusList;
    private Intent mIntent;
    /**
     * 30 * 60 * 1000 = 1,800,000, added to timeInterval to give remainingTime, so
     * DateUtil.getTimeInterval must return the same unit for the sum to make sense.
     */
    private int totalTime = 30 * 60 * 1000;//30分钟总共需要支付的时间
    private int timeInterval;//当前时间距离下单时间的间隔
    /**
     * Only compared with 1000 inside convert, right after it is recomputed for the row being
     * bound; it carries no meaning between binds.
     */
    private int remainingTime;//剩余多少时间可以支付
    private ApiService apiService;
    /**
     * Written by the row click just before the detail request, so it holds the id of the most
     * recently tapped row, not of any particular bound row; it starts as the int default 0.
     */
    private int id;//订单id
    private LoadingDialog_v4 mLoadingDialog_v4;
    /**
     * Holds the last response whose success flag is set and whose data is non-null; each such tap
     * replaces it.
     */
    private COrderDetail.DataBean detail;

    /**
     * The ApiService is created once here and shared by every row's click request.
     */
    public MoOrderListAdapter(int layoutResId, @Nullable List<OrderVo> data) {
        super(layoutResId, data);
        apiService = HttpHelper.getInstance().create(ApiService.class);
    }

    /**
     * Runs for each bound or rebound row view. Visibility is set for both the shown and the hidden
     * case because the holder's views may still carry another order's state.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderVo data) {
        //1.初始化loadingDialog
        mLoadingDialog_v4 = new LoadingDialog_v4.Builder(mContext)
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
        //2. 初始化订单状态
        initStatus();
        CircleImageView mImgTattooHead = helper.getView(R.id.civ_good_picture);//纹身师头像
        TextView mTvStoreName = helper.getView(R.id.tv_store_name);//店铺名称
        TextView mTvOrderStatus = helper.getView(R.id.tv_operation);//订单状态
        ImageView mImgTattooImages = helper.getView(R.id.iv_good_picture);//纹身图片
        TextView mTvTtatooInfo = helper.getView(R.id.tv_good_name);//纹身信息
        TextView mTvTattooPrice = helper.getView(R.id.tv_money);//纹身价格
        TextView mTvTattooCoupon = helper.getView(R.id.tv_coupon_money);//纹乐币
        TextView mTvTattooActualPayment = helper.getView(R.id.tv_actual_payment);//实际付款
        TextView mTvOrderCreateDate = helper.getView(R.id.tv_order_time);//订单生成时间
        TextView mTvOption1 = helper.getView(R.id.tv_one);//操作选项1
        TextView mTvOption2 = helper.getView(R.id.tv_two);//操作选项2
        TextView mTvOption3 = helper.getView(R.id.tv_third);//操作选项3
        // goodType 0 shows the work image and hides the round store head; goodType 3 does the
        // reverse. Any other goodType binds no content and only gets the click listener.
        if (data.goodType == 0){
            //普通纹身
            mImgTattooHead.setVisibility(View.GONE);
            mImgTattooImages.setVisibility(View.VISIBLE);
            mTvOrderStatus.setText(data.workOrder.orderStatus);//订单状态
            mTvStoreName.setText(data.storeInfo.storeName);//店铺名称
            mTvTtatooInfo.setText(data.workOrder.orderWork.workName);//纹身内容
            //获取当前距离下单时间的间隔
            timeInterval = DateUtil.getTimeInterval(data.workOrder.orderTime);
            // Worked example: remainingTime drops below 1000 only when timeInterval is below 1000
            // − 1,800,000 = −1,799,000. At that point a pay-related pair of buttons becomes the
            // single "继续支付" button further down.
            remainingTime = totalTime + timeInterval;//剩下支付倒计时
            // Shows the first entry of the list StringUtils.getStringOfList derives from imgs, so
            // that list must hold at least one entry; tattoo_place_holder is handed to the loader
            // as placeholder.
            ImageLoaderV4.getInstance().displayImage(mContext, StringUtils.getStringOfList(data.workOrder.orderWork.imgs).get(0), mImgTattooImages, R.mipmap.tattoo_place_holder);
            //纹身金额
            mTvTattooPrice.setText("金额：¥" +data.workOrder.totalPrince);
            // The coupon line appears only for a positive amount, formatted by
            // MoneyUtils.getMoneyUndot; zero or a negative amount hides the view.
            if (data.workOrder.wenleCouponMoney > 0){
                //纹乐币优惠
                mTvTattooCoupon.setVisibility(View.VISIBLE);
                mTvTattooCoupon.setText("已优惠¥"+ MoneyUtils.getMoneyUndot(data.workOrder.wenleCouponMoney));
            }else{
                mTvTattooCoupon.setVisibility(View.GONE);
            }
            if (data.workOrder.wenleCouponMoney > 0){
                //纹乐币优惠
                mTvTattooCoupon.setVisibility(View.VISIBLE);
                mTvTattooCoupon.setText("已优惠¥"+ MoneyUtils.getMoneyUndot(data.workOrder.wenleCouponMoney));
            }else{
                mTvTattooCoupon.setVisibility(View.GONE);
            }
            //订单生成时间
            mTvOrderCreateDate.setText("订单创建时间：" + DateUtil.timeStampOrder2Date(data.workOrder.orderTime));
            // Only a real payment of exactly zero hides the "实付" line; any other value, negative
            // included, is shown as is.
            if (data.workOrder.realMoney == 0){
                mTvTattooActualPayment.setVisibility(View.GONE);
            }else{
                //实际付款
                mTvTattooActualPayment.setVisibility(View.VISIBLE);
                mTvTattooActualPayment.setText("实付：¥"+data.workOrder.realMoney);//实际付款
            }
            // Null codes hide all three option views. An empty list instead goes through
            // removeDuplicate and matches none of the size branches below, so no option view is
            // touched.
            if (data.workOrder.buttonCodes == null){
                mTvOption1.setVisibility(View.GONE);
                mTvOption2.setVisibility(View.GONE);
                mTvOption3.setVisibility(View.GONE);
                mTvOrderCreateDate.setText("订单创建时间：" + DateUtil.timeStampOrder2Date(data.workOrder.orderTime));
            }else{
                // removeDuplicate edits buttonCodes in place, so the order object itself loses its
                // repeated codes, not just this local view of them.
                List<Integer> btnList = removeDuplicate(data.workOrder.buttonCodes);
                // A single code always goes to the rightmost view, mTvOption3, so buttons fill
                // from the right.
                if (btnList.size() == 1){
                    //显示一个按钮
                    mTvOption1.setVisibility(View.GONE);
                    mTvOption2.setVisibility(View.GONE);
                    mTvOption3.setVisibility(View.VISIBLE);
                    mTvOption3.setText(statusList.get(btnList.get(0)));
                }else if (btnList.size() == 2){
                    //显示二个按钮
                    mTvOption1.setVisibility(View.GONE);
                    // Codes 1 ("继续付款") and 2 ("取消订单") mark a pay-pending pair; only a pair
                    // containing one of them is collapsed once the payment window has run out.
                    if (btnList.contains(1) || btnList.contains(2)){
                        // With under 1000 remaining, the pair becomes one fixed "继续支付" label that
                        // is not taken from statusList. Otherwise the first code goes to the
                        // middle view and the second to the right one.
                        if (remainingTime < 1000){
                            //显示一个按钮
                            mTvOption2.setVisibility(View.GONE);
                            mTvOption3.setVisibility(View.VISIBLE);
                            mTvOption3.setText("继续支付");
                        }else {
                            //显示二个按钮
                            mTvOption2.setVisibility(View.VISIBLE);
                            mTvOption3.setVisibility(View.VISIBLE);
                            mTvOption2.setText(statusList.get(btnList.get(0)));
                            mTvOption3.setText(statusList.get(btnList.get(1)));
                        }
                    }else {
                        //显示二个按钮
                        mTvOption2.setVisibility(View.VISIBLE);
                        mTvOption3.setVisibility(View.VISIBLE);
                        mTvOption2.setText(statusList.get(btnList.get(0)));
                        mTvOption3.setText(statusList.get(btnList.get(1)));
                    }
                }else if (btnList.size() == 3){
                    //显示三个按钮
                    mTvOption1.setVisibility(View.VISIBLE);
                    mTvOption2.setVisibility(View.VISIBLE);
                    mTvOption3.setVisibility(View.VISIBLE);
                    // With three codes, list order maps left to right onto options 1, 2 and 3.
                    mTvOption1.setText(statusList.get(btnList.get(0)));
                    mTvOption2.setText(statusList.get(btnList.get(1)));
                    mTvOption3.setText(statusList.get(btnList.get(2)));
                }
            }
        }else if (data.goodType == 3){
            //约纹身
            mImgTattooHead.setVisibility(View.VISIBLE);
            mImgTattooImages.setVisibility(View.GONE);
            mTvOrderStatus.setText(data.appointmentOrder.orderStatus);
            mTvStoreName.setText(data.storeInfo.storeName);//店铺名称
            mTvTtatooInfo.setText(data.appointmentOrder.orderYWork.tattooName);//纹身内容
            //获取当前距离下单时间的间隔
            timeInterval = DateUtil.getTimeInterval(data.appointmentOrder.orderTime);
            // Same countdown rule as the work branch, here measured from
            // appointmentOrder.orderTime.
            remainingTime = totalTime + timeInterval;//剩下支付倒计时
            ImageLoaderV4.getInstance().displayImage(mContext, data.storeInfo.headUrl, mImgTattooHead,R.mipmap.head_default);
            //纹身金额
            mTvTattooPrice.setText("金额：¥" +data.appointmentOrder.realMoney);
            if (data.appointmentOrder.wenleCouponMoney > 0){
                //纹乐币优惠
                mTvTattooCoupon.setVisibility(View.VISIBLE);
                mTvTattooCoupon.setText("已优惠¥" +MoneyUtils.getMoneyUndot(data.appointmentOrder.wenleCouponMoney));
            }else{
                mTvTattooCoupon.setVisibility(View.GONE);
            }
            if (data.appointmentOrder.wenleCouponMoney > 0){
                //纹乐币优惠
                mTvTattooCoupon.setVisibility(View.VISIBLE);
                mTvTattooCoupon.setText("已优惠¥" +MoneyUtils.getMoneyUndot(data.appointmentOrder.wenleCouponMoney));
            }else{
                mTvTattooCoupon.setVisibility(View.GONE);
            }
            //订单生成时间
            mTvOrderCreateDate.setText("订单创建时间：" + DateUtil.timeStampOrder2Date(data.appointmentOrder.orderTime));
            if (data.appointmentOrder.realMoney == 0){
                mTvTattooActualPayment.setVisibility(View.GONE);
            }else{
                //实际付款
                mTvTattooActualPayment.setVisibility(View.VISIBLE);
                mTvTattooActualPayment.setText("实付：¥"+data.appointmentOrder.realMoney);//实际付款
            }
            if (data.appointmentOrder.buttonCodes == null){
                mTvOption1.setVisibility(View.GONE);
                mTvOption2.setVisibility(View.GONE);
                mTvOption3.setVisibility(View.GONE);
                mTvOrderCreateDate.setText("订单创建时间：" + DateUtil.timeStampOrder2Date(data.appointmentOrder.orderTime));
            }else{
                // Same in-place de-duplication and the same one-, two- and three-button layout
                // rules as the goodType 0 branch, applied to appointmentOrder.buttonCodes.
                List<Integer> btnList = removeDuplicate(data.appointmentOrder.buttonCodes);
                if (btnList.size() == 1){
                    //显示一个按钮
                    mTvOption1.setVisibility(View.GONE);
                    mTvOption2.setVisibility(View.GONE);
                    mTvOption3.setVisibility(View.VISIBLE);
                    mTvOption3.setText(statusList.get(btnList.get(0)));
                }else if (btnList.size() == 2){
                    //显示二个按钮
                    mTvOption1.setVisibility(View.GONE);
                    if (btnList.contains(1) || btnList.contains(2)){
                        if (remainingTime < 1000){
                            //显示一个按钮
                            mTvOption2.setVisibility(View.GONE);
                            mTvOption3.setVisibility(View.VISIBLE);
                            mTvOption3.setText("继续支付");
                        }else {

                            //显示二个按钮
                            mTvOption2.setVisibility(View.VISIBLE);
                            mTvOption3.setVisibility(View.VISIBLE);
                            mTvOption2.setText(statusList.get(btnList.get(0)));
                            mTvOption3.setText(statusList.get(btnList.get(1)));
                        }
                    }else {
                        //显示二个按钮
                        mTvOption2.setVisibility(View.VISIBLE);
                        mTvOption3.setVisibility(View.VISIBLE);
                        mTvOption2.setText(statusList.get(btnList.get(0)));
                        mTvOption3.setText(statusList.get(btnList.get(1)));
                    }
                }else if (btnList.size() == 3){
                    //显示三个按钮
                    mTvOption1.setVisibility(View.VISIBLE);
                    mTvOption2.setVisibility(View.VISIBLE);
                    mTvOption3.setVisibility(View.VISIBLE);
                    mTvOption1.setText(statusList.get(btnList.get(0)));
                    mTvOption2.setText(statusList.get(btnList.get(1)));
                    mTvOption3.setText(statusList.get(btnList.get(2)));
                }
            }
        }
        // A new listener is set on every bind, replacing the one left from the view's previous
        // order, so a tap uses the order captured as data in this call.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For any other goodType, id keeps its value from the previous tap and that order
                // is requested.
                if (data.goodType == 0){
                    id = data.workOrder.orderId;
                }else if (data.goodType == 3){
                    id = data.appointmentOrder.orderId;
                }
                // Requests a COrderDetail for id. The outcome arrives only through the subscriber
                // below, and navigation waits for that response.
                apiService.getOrderList(Token.getHeader(), id)
                        .compose(RxSchedulers.<COrderDetail>io_main())
                        .subscribe(new DisposableSubscriber<COrderDetail>() {
                            @Override
                            public void onNext(COrderDetail response) {
                                // A response with success false or null data is dropped silently,
                                // with no navigation and no toast.
                                if (response.success && (response.data != null)){
                                    // Refund status is checked first. Values 1, 2 and 3 all open
                                    // the "refund" detail whatever the order status is; any other
                                    // non-zero value opens nothing.
                                    detail = response.data;
                                    //申请退款状态 0.未申请,1.待处理,2.同意退款,3.拒绝退款
                                    if (detail.applyRefundStatus == 0){
                                        //订单状态 0.待确定 1.已确定（待预约  待纹身）2.已确定（待付款 待纹身）3.待确认（见面时间） 5.纹身中 6.待评价 7.订单完成 (已取消 已过期)
                                        switch (detail.orderStatus){
                                            // Order status 0 opens the "normal" detail for
                                            // payStatus 0 or 1; any other payStatus opens nothing.
                                            // Status values outside 0–3 match no case and open
                                            // nothing.
                                            case 0:{
                                                if (detail.payStatus == 0){
                                                    //支付状态0.未付款1.已付款2.已退款
                                                    toDetailActivity("normal", data);
                                                }else if (detail.payStatus == 1){
                                                    toDetailActivity("normal", data);
                                                }
                                                break;
                                            }
                                            // Status 1 opens the detail with the "reply" flag, and
                                            // status 2 below opens the "normal" detail.
                                            case 1: {
                                                //提醒接单
                                                toDetailActivity("reply", data);
                                                break;
                                            }
                                            case 2: {
                                                //继续支付
                                                toDetailActivity("normal", data);
                                                break;
                                            }
                                            case 3:{
                                                // This reads detail.goodType from the response, not
                                                // the row's goodType. Work orders open "normal" when
                                                // areAppoint is 0 and "subscribe" when it is 1 or 2;
                                                // appointment orders always open "subscribe".
                                                if (detail.goodType == 0){
                                                    //查看预约
                                                    if (detail.areAppoint == 0){
                                                        //进入订单详情activity
                                                        toDetailActivity("normal", data);
                                                    }else if (detail.areAppoint == 1){
                                                        toDetailActivity("subscribe", data);
                                                    }else if (detail.areAppoint == 2){
                                                        toDetailActivity("subscribe", data);
                                                    }
                                                }else if (detail.goodType == 3){
                                                    //查看预约
                                                    toDetailActivity("subscribe", data);
                                                }
                                                break;
                                            }
                                        }
                                    }else if (detail.applyRefundStatus == 1){
                                        //退款待处理
                                        toDetailActivity("refund", data);
                                    }else if (detail.applyRefundStatus == 2){
                                        //同意退款
                                        toDetailActivity("refund", data);
                                    }else if (detail.applyRefundStatus == 3){
                                        //已拒绝退款
                                        toDetailActivity("refund", data);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                // A failed request only shows a short toast; id and detail keep
                                // their previous values.
                                Toast.makeText(mContext, "获取订单详情失败，请稍后重试", Toast.LENGTH_SHORT).show();

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    /**
     * Removes, in place, every later entry that compares == to an earlier one. First occurrences
     * keep their original order, and the same list object is returned.
     */
    public List<Integer> removeDuplicate(List<Integer> list) {
        // The bound re-reads size() on each pass, so it shrinks as entries go; an empty or
        // one-item list comes back unchanged.
        for ( int i = 0 ; i < list. size() - 1 ; i ++ ) {
            // j runs from the end down to i + 1, so a removal at j only shifts entries already
            // checked. Example: [3, 4, 3] with i = 0 removes index 2 and leaves [3, 4]; then i = 1
            // fails the test 1 < 2 − 1 and the loop stops.
            for ( int j = list. size() - 1 ; j > i; j -- ) {
                if (list. get(j) == list. get(i)) {
                    list. remove(j);
                }
            }
        }
        // The caller's own list is returned, already modified.
        return list;
    }

    /**
     * Builds a fresh 17-entry list on each call, and each label's position is its button code.
     * Inserting or reordering entries therefore changes what every code displays; for example code
     * 4 shows "提醒接单" and code 16 shows "拒绝接单".
     */
    private void initStatus(){
        statusList = new ArrayList<>();
        // The empty label fills index 0 so that real labels start at code 1.
        statusList.add("");
        statusList.add("继续付款");
        statusList.add("取消订单");
        statusList.add("确认接单");
        statusList.add("提醒接单");
        statusList.add("申请退款");
        statusList.add("同意退款");
        statusList.add("拒绝退款");
        statusList.add("评价一下");
        statusList.add("预约时间");
        statusList.add("回复评价");
        statusList.add("查看预约");
        statusList.add("取消退款");
        statusList.add("完成服务");
        statusList.add("查看退款");
        statusList.add("重新下单");
        statusList.add("拒绝接单");
    }

    /**
     * Passes the list row's OrderVo, not the fetched detail. The receiving activity must read the
     * "bundle" extra and then "orderVo" inside it, plus the "flag" string, which this adapter sets
     * to "normal", "reply", "subscribe" or "refund".
     */
    private void toDetailActivity(String flag, OrderVo vo){
        Intent intent = new Intent(mContext, OrderDetailsActivity.class);
        Bundle bundle = new Bundle();
        // putSerializable only accepts a Serializable, so OrderVo must implement it for this line
        // to compile.
        bundle.putSerializable("orderVo", vo);
        intent.putExtra("bundle", bundle);
        intent.putExtra("flag", flag);
        mContext.startActivity(intent);
    }
}
