/*
 * Binds rows of an order list for two kinds of order: work orders (goodType 0, read from
 * workOrder) and appointment orders (goodType 3, read from appointmentOrder). Each row shows
 * store, name, image, price, coupon, paid amount, creation time and up to three action buttons.
 * Button labels come from statusList, indexed by the server's button codes. Tapping a row fetches
 * the order detail by id, uses its refund, order and pay status to pick a flag ("normal",
 * "subscribe" or "refund"), and opens BOrderDetailsActivity with the tapped OrderVo. convert calls
 * initStatus first because every label lookup below reads statusList.
 */
package melrivel.shichao.wenle.module.order.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvinix.http.HttpHelper;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.order.activity.BOrderDetailsActivity;
import melrivel.shichao.wenle.module.order.data.COrderDetail;
import melrivel.shichao.wenle.module.order.data.OrderVo;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.utils.DateUtil;
import melrivel.shichao.wenle.module.utils.MoneyUtils;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.view.CircleImageView;

@SuppressLint("SetTextI18n")
public class BoOrderListAdapter extends BaseQuickAdapter<OrderVo, BaseViewHolder> {
    /**
     * Written in convert from DateUtil.getTimeInterval on the bound item's orderTime. Being a
     * field, it holds the value from the row bound most recently.
     */
    private int timeInterval;
    /**
     * totalTime plus timeInterval. The two-button case compares it with 1000 to decide whether
     * only the "继续支付" button is shown.
     */
    private int payCountdown;
    /**
     * Base added to timeInterval. For example, a timeInterval of -1799500 gives a payCountdown of
     * 500, which is under 1000.
     */
    private int totalTime = 1800000;
    /**
     * Button label table whose index is the button code: 0 is an empty label, 1 is "继续付款", up to
     * 16, "拒绝接单". initStatus rebuilds it.
     */
    private ArrayList<String> statusList;
    /**
     * Order id of the last tapped row; the click handler sets it just before the detail request
     * that reads it.
     */
    private int id;
    /**
     * Created once per adapter in the constructor and reused by every row's click handler.
     */
    private ApiService apiService;
    /**
     * Holds the data of the most recent successful detail response; the routing in onNext reads
     * it.
     */
    private COrderDetail.DataBean detail;

    /**
     * Takes the row layout and an optional initial list, both passed on to BaseQuickAdapter.
     */
    public BoOrderListAdapter(int layoutResId, @Nullable List<OrderVo> data) {
        super(layoutResId, data);
        apiService = HttpHelper.getInstance().create(ApiService.class);
    }


    @Override
    protected void convert(BaseViewHolder helper, final OrderVo item) {
        initStatus();
        CircleImageView civGoodPicture = helper.getView(R.id.civ_good_picture);
        TextView tvStore = helper.getView(R.id.tv_store);
        TextView tvOperation = helper.getView(R.id.tv_operation);
        ImageView ivGoodPicture = helper.getView(R.id.iv_good_picture);
        TextView tvGoodName = helper.getView(R.id.tv_good_name);
        TextView tvMoney = helper.getView(R.id.tv_money);
        TextView tvCouponMoney = helper.getView(R.id.tv_coupon_money);
        TextView tvActualPayment = helper.getView(R.id.tv_actual_payment);
        TextView tvOrderTime = helper.getView(R.id.tv_order_time);

        TextView tvOne = helper.getView(R.id.tv_one);
        TextView tvTwo = helper.getView(R.id.tv_two);
        TextView tvThird = helper.getView(R.id.tv_third);
        // Work order: the square image shows the first entry from workOrder.orderWork.imgs, and
        // the round image is hidden.
        if (item.goodType == 0) {
            civGoodPicture.setVisibility(View.GONE);
            ivGoodPicture.setVisibility(View.VISIBLE);
            tvOperation.setText(item.workOrder.orderStatus);
            tvStore.setText(item.storeInfo.storeName);
            tvGoodName.setText(item.workOrder.orderWork.workName);
            timeInterval = DateUtil.getTimeInterval(item.workOrder.orderTime);
            payCountdown = totalTime + timeInterval;
            // StringUtils.getStringOfList turns the imgs value into a list, and only element 0 is
            // loaded, with tattoo_place_holder as the placeholder.
            ImageLoaderV4.getInstance().displayImage(mContext, StringUtils.getStringOfList(item.workOrder.orderWork.imgs
            ).get(0), ivGoodPicture, R.mipmap.tattoo_place_holder);
            tvMoney.setText("金额：¥" + item.workOrder.totalPrince);

            // The coupon line appears only for a positive wenleCouponMoney, formatted by
            // MoneyUtils.getMoneyUndot; 0 or a negative value hides it.
            if (item.workOrder.wenleCouponMoney > 0) {
                tvCouponMoney.setVisibility(View.VISIBLE);
                tvCouponMoney.setText("已优惠¥" + MoneyUtils.getMoneyUndot(item.workOrder.wenleCouponMoney));
            } else {
                tvCouponMoney.setVisibility(View.GONE);
            }

            if (item.workOrder.wenleCouponMoney > 0) {
                tvCouponMoney.setVisibility(View.VISIBLE);
                tvCouponMoney.setText("已优惠¥" + MoneyUtils.getMoneyUndot(item.workOrder.wenleCouponMoney));
            } else {
                tvCouponMoney.setVisibility(View.GONE);
            }
            tvOrderTime.setText("订单创建时间：" + DateUtil.timeStampOrder2Date(item.workOrder.orderTime));

            // A realMoney of exactly 0 hides the paid-amount line; any other value is printed as
            // it is.
            if (item.workOrder.realMoney == 0) {
                tvActualPayment.setVisibility(View.GONE);
            } else {
                tvActualPayment.setVisibility(View.VISIBLE);
                tvActualPayment.setText("实付：¥" + item.workOrder.realMoney);
            }

            // A null code list hides all three buttons and sets the creation time again.
            if (item.workOrder.buttonCodes != null) {
                // removeDuplicate removes repeats from the list it is given and returns that same
                // list object. The size checks below on buttonCodes therefore see the deduplicated
                // codes.
                List<Integer> integerList = removeDuplicate(item.workOrder.buttonCodes);
                // Only 1, 2 or 3 codes are handled. An empty list hides every button, and more
                // than three leaves the buttons as the recycled view last set them.
                if (item.workOrder.buttonCodes.size() == 1) {
                    tvOne.setVisibility(View.GONE);
                    tvTwo.setVisibility(View.GONE);
                    tvThird.setVisibility(View.VISIBLE);
                    tvThird.setText(statusList.get(item.workOrder.buttonCodes.get(0)));
                } else if (item.workOrder.buttonCodes.size() == 2) {
                    tvOne.setVisibility(View.GONE);
                    // Codes 1 ("继续付款") or 2 ("取消订单") mark a row waiting for payment, so the
                    // countdown check applies.
                    if (item.workOrder.buttonCodes.contains(1) || item.workOrder.buttonCodes.contains(2)) {
                        // payCountdown was set from this item's timeInterval above.
                        // While it is under 1000, only the single "继续支付" button shows.
                        if (payCountdown < 1000) {
                            tvTwo.setVisibility(View.GONE);
                            tvThird.setVisibility(View.VISIBLE);
                            tvThird.setText("继续支付");
                        } else {
                            tvTwo.setVisibility(View.VISIBLE);
                            tvThird.setVisibility(View.VISIBLE);
                            tvTwo.setText(statusList.get(item.workOrder.buttonCodes.get(0)));
                            tvThird.setText(statusList.get(item.workOrder.buttonCodes.get(1)));
                        }
                    } else {
                        tvTwo.setVisibility(View.VISIBLE);
                        tvThird.setVisibility(View.VISIBLE);
                        tvTwo.setText(statusList.get(item.workOrder.buttonCodes.get(0)));
                        tvThird.setText(statusList.get(item.workOrder.buttonCodes.get(1)));
                    }

                } else if (item.workOrder.buttonCodes.size() == 3) {
                    tvOne.setVisibility(View.VISIBLE);
                    tvTwo.setVisibility(View.VISIBLE);
                    tvThird.setVisibility(View.VISIBLE);
                    tvOne.setText(statusList.get(integerList.get(0)));
                    tvTwo.setText(statusList.get(integerList.get(1)));
                    tvThird.setText(statusList.get(integerList.get(2)));

                } else if (item.workOrder.buttonCodes.isEmpty()) {
                    tvOne.setVisibility(View.GONE);
                    tvTwo.setVisibility(View.GONE);
                    tvThird.setVisibility(View.GONE);
                }
            } else {
                tvOne.setVisibility(View.GONE);
                tvTwo.setVisibility(View.GONE);
                tvThird.setVisibility(View.GONE);
                tvOrderTime.setText("订单创建时间：" + DateUtil.timeStampOrder2Date(item.workOrder.orderTime));
            }

        } else if (item.goodType == 3) {
            civGoodPicture.setVisibility(View.VISIBLE);
            ivGoodPicture.setVisibility(View.GONE);
            tvOperation.setText(item.appointmentOrder.orderStatus);
            tvStore.setText(item.storeInfo.storeName);
            tvGoodName.setText(item.appointmentOrder.orderYWork.tattooName);
            timeInterval = DateUtil.getTimeInterval(item.appointmentOrder.orderTime);
            payCountdown = totalTime + timeInterval;
            ImageLoaderV4.getInstance().displayImage(mContext, item.storeInfo.headUrl, civGoodPicture, R.mipmap.head_default);
            tvMoney.setText("金额：¥" + item.appointmentOrder.totalPrince);

            if (item.appointmentOrder.wenleCouponMoney > 0) {
                tvCouponMoney.setVisibility(View.VISIBLE);
                tvCouponMoney.setText("已优惠¥" + MoneyUtils.getMoneyUndot(item.appointmentOrder.wenleCouponMoney));
            } else {
                tvCouponMoney.setVisibility(View.GONE);
            }

            if (item.appointmentOrder.wenleCouponMoney > 0) {
                tvCouponMoney.setVisibility(View.VISIBLE);
                tvCouponMoney.setText("已优惠¥" + MoneyUtils.getMoneyUndot(item.appointmentOrder.wenleCouponMoney));
            } else {
                tvCouponMoney.setVisibility(View.GONE);
            }

            tvOrderTime.setText("订单创建时间：" + DateUtil.timeStampOrder2Date(item.appointmentOrder.orderTime));

            if (item.appointmentOrder.realMoney == 0) {
                tvActualPayment.setVisibility(View.GONE);
            } else {
                tvActualPayment.setVisibility(View.VISIBLE);
                tvActualPayment.setText("实付：¥" + item.appointmentOrder.realMoney);
            }


            // Same button layout rules as the work-order branch, but applied to the returned
            // integerList, which is the same deduplicated list.
            if (item.appointmentOrder.buttonCodes != null) {
                List<Integer> integerList = removeDuplicate(item.appointmentOrder.buttonCodes);
                if (integerList.size() == 1) {
                    tvOne.setVisibility(View.GONE);
                    tvTwo.setVisibility(View.GONE);
                    tvThird.setVisibility(View.VISIBLE);
                    tvThird.setText(statusList.get(integerList.get(0)));
                } else if (integerList.size() == 2) {
                    tvOne.setVisibility(View.GONE);
                    if (integerList.contains(1) || integerList.contains(2)) {
                        // As in the work-order branch, payCountdown was set from this item's
                        // timeInterval above.
                        if (payCountdown < 1000) {
                            tvTwo.setVisibility(View.GONE);
                            tvThird.setVisibility(View.VISIBLE);
                            tvThird.setText("继续支付");
                        } else {
                            tvTwo.setVisibility(View.VISIBLE);
                            tvThird.setVisibility(View.VISIBLE);
                            tvTwo.setText(statusList.get(integerList.get(0)));
                            tvThird.setText(statusList.get(integerList.get(1)));
                        }
                    } else {
                        tvTwo.setVisibility(View.VISIBLE);
                        tvThird.setVisibility(View.VISIBLE);
                        tvTwo.setText(statusList.get(integerList.get(0)));
                        tvThird.setText(statusList.get(integerList.get(1)));
                    }

                } else if (integerList.size() == 3) {
                    tvOne.setVisibility(View.VISIBLE);
                    tvTwo.setVisibility(View.VISIBLE);
                    tvThird.setVisibility(View.VISIBLE);
                    tvOne.setText(statusList.get(integerList.get(0)));
                    tvTwo.setText(statusList.get(integerList.get(1)));
                    tvThird.setText(statusList.get(integerList.get(2)));

                } else if (integerList.isEmpty()) {
                    tvOne.setVisibility(View.GONE);
                    tvTwo.setVisibility(View.GONE);
                    tvThird.setVisibility(View.GONE);
                }
            } else {
                tvOne.setVisibility(View.GONE);
                tvTwo.setVisibility(View.GONE);
                tvThird.setVisibility(View.GONE);
                tvOrderTime.setText("订单创建时间：" + DateUtil.timeStampOrder2Date(item.appointmentOrder.orderTime));
            }
        }
        // Recomputed from whatever timeInterval now holds. For goodType 0 or 3 this equals the
        // value set inside the branch; otherwise it uses the timeInterval of an earlier row.
        payCountdown = totalTime + timeInterval;

        // Each bind replaces the row's listener, so a recycled view always routes to the item
        // bound last; the item is captured as final.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳到对应的订单详情
                if (item.goodType == 0) {
                    // The id comes from the order object that matches the tapped item's own
                    // goodType.
                    id = item.workOrder.orderId;
                } else if (item.goodType == 3) {
                    id = item.appointmentOrder.orderId;
                }
                // The request runs on an IO thread and delivers on the main thread via
                // RxSchedulers.io_main. The detail only chooses the flag; the list's OrderVo is
                // what gets passed on.
                apiService.getOrderList(Token.getHeader(), id).compose(RxSchedulers.io_main())
                        .subscribe(new DisposableSubscriber<COrderDetail>() {
                            @Override
                            public void onNext(COrderDetail detailEntity) {
                                // A response that is not a success, or has null data, opens
                                // nothing.
                                if (detailEntity.success && null != detailEntity.data) {
                                    detail = detailEntity.data;
                                    // Only an applyRefundStatus of 0 routes by order status; 1 to
                                    // 3 open the refund view, and any other value opens nothing.
                                    if (detail.applyRefundStatus == 0) {
                                        switch (detail.orderStatus) {
                                            case 0:
                                                // Order status 0: with payStatus 0 the view is
                                                // always "normal"; with payStatus 1 it is "normal"
                                                // for goodType 0 and "subscribe" for goodType 3.
                                                if (detail.payStatus == 0) {
                                                    toDetailActivity("normal", item);
                                                } else if (detail.payStatus == 1) {
                                                    if (detail.goodType == 0) {
                                                        toDetailActivity("normal", item);
                                                    } else if (detail.goodType == 3) {
                                                        toDetailActivity("subscribe", item);
                                                    }
                                                }

                                                break;
                                            // Order statuses 1 and 2 both open the "normal" view,
                                            // whatever the order type.
                                            case 1:
                                                toDetailActivity("normal", item);
                                                break;
                                            case 2:
                                                toDetailActivity("normal", item);
                                                break;
                                            case 3:
                                                // Order status 3 on a work order depends on
                                                // areAppoint: 0 gives "normal", while 1 or 2 give
                                                // "subscribe". For example, areAppoint 2 opens
                                                // "subscribe".
                                                if (detail.goodType == 0) {
                                                    if (detail.areAppoint == 0) {
                                                        toDetailActivity("normal", item);
                                                    } else if (detail.areAppoint == 1) {
                                                        toDetailActivity("subscribe", item);

                                                    } else if (detail.areAppoint == 2) {
                                                        toDetailActivity("subscribe", item);

                                                    }
                                                } else if (detail.goodType == 3) {
                                                    toDetailActivity("subscribe", item);

                                                }

                                                break;
                                            // Order statuses other than 0 to 3 open no screen.
                                            default:
                                                break;
                                        }

                                    } else if (detail.applyRefundStatus == 1) {
                                        toDetailActivity("refund", item);
                                    } else if (detail.applyRefundStatus == 2) {
                                        toDetailActivity("refund", item);
                                    } else if (detail.applyRefundStatus == 3) {
                                        toDetailActivity("refund", item);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable t) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });

            }
        });
    }


    /**
     * Keeps the first occurrence of each value in its original order, editing the given list and
     * returning it. For each i it walks j down from the end to i+1, so a removal at j never shifts
     * an element still to be checked. Example [3,5,3,5]: at i=0, index 2 is removed, giving
     * [3,5,5]; at i=1, index 2 is removed, giving [3,5]. Empty or one-element lists are returned
     * unchanged.
     */
    public List<Integer> removeDuplicate(List<Integer> list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j) == list.get(i)) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    /**
     * Builds a fresh 17-entry list on every call, indexes 0 to 16. A button code above 16 or below
     * 0 makes statusList.get throw.
     */
    private void initStatus() {
        statusList = new ArrayList<>();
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
     * Puts the item in a Bundle under "orderVo" (OrderVo must be Serializable to be passed to
     * putSerializable), adds that Bundle as "bundle" and the flag as "flag", then starts
     * BOrderDetailsActivity from the adapter's context.
     */
    private void toDetailActivity(String flag, OrderVo item) {
        Intent intent = new Intent(mContext, BOrderDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderVo", item);
        intent.putExtra("bundle", bundle);
        intent.putExtra("flag", flag);
        mContext.startActivity(intent);
    }

}
