/*
 * Shows a bottom popup listing a store's coupons and lets the user claim them. The constructor
 * keeps the coupon list, builds a loading dialog, sets position and animations, then binds the
 * views. _initView hides the store section when the list is null or empty; otherwise it attaches
 * CouponAdapter. Tapping a claimable row calls getACoupon with that row's position. On success
 * getACoupon edits the matching entry of mStoreCouponVos, redraws the list, tells the
 * GetCouponIView listener and closes the popup.
 */
package melrivel.shichao.wenle.module.store.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.http.HttpHelper;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.data.CouponVo;
import melrivel.shichao.wenle.module.store.view.GetCouponIView;
import melrivel.shichao.wenle.module.utils.DateUtil;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.module.utils.UIHelper;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.NoBodyVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.HttpError;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.view.LoadingDialog_v4;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.StrxfrmUtils;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.SimpleAnimationUtils;

public class CouponDialog extends BasePopupWindow implements View.OnClickListener {
    private Context mContext;
    private TextView tv_store;
    private RecyclerView recycler_store;
    private TextView tv_ok;
    private CouponAdapter mStoreAdapter;
    private CouponAdapter mWenleAdapter;
    /**
     * Coupons for the store section, which is hidden when this is null or empty. getACoupon
     * indexes it by adapter position and changes received and cardAmount in place.
     */
    private List<CouponVo> mStoreCouponVos;
    /**
     * Built once in the constructor. It is shown when a claim request starts and dismissed on
     * completion or error.
     */
    private LoadingDialog_v4 mDialogV4;
    /**
     * Receives drawCoupon(type, position) after a successful claim. onNext calls it without a null
     * check, so it must be set through setCouponIView before any claim succeeds.
     */
    private GetCouponIView mCouponIView;
    public void setCouponIView(GetCouponIView couponIView) {
        mCouponIView = couponIView;
    }
    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_coupon);
    }

    public CouponDialog(Context context, List<CouponVo> mStoreCouponVos) {
        super(context);
        this.mContext = context;
        this.mStoreCouponVos = mStoreCouponVos;
        mDialogV4 = new LoadingDialog_v4.Builder(mContext)
                .setMessage("领券中...")
                .setCancelable(true)
                .create();
        // Anchors the popup at the bottom centre. The show animation slides it up from one full
        // height below (1f to 0f) over 300 ms, and the dismiss animation reverses that.
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        setShowAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(1f, 0f, 300));
        setDismissAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(0f, 1f, 300));
        // Runs last, so the list and the loading dialog are already assigned when the views are
        // bound.
        _initView();
    }

    private void _initView() {
        tv_store = findViewById(R.id.tv_store);
        recycler_store = findViewById(R.id.recycler_store);
        tv_ok = findViewById(R.id.tv_ok);

        // A null list and an empty list both hide the section title and the list, and
        // mStoreAdapter then stays null.
        if (mStoreCouponVos != null && mStoreCouponVos.size() != 0) {
            tv_store.setVisibility(View.VISIBLE);
            recycler_store.setVisibility(View.VISIBLE);
            recycler_store.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            // Type 0 marks these rows as store coupons. The adapter hands the type back through
            // getACoupon, so only this list's entries get updated after a claim.
            mStoreAdapter = new CouponAdapter(R.layout.adapter_item_coupon_type1, mStoreCouponVos, 0);
            recycler_store.setAdapter(mStoreAdapter);
        } else {
            tv_store.setVisibility(View.GONE);
            recycler_store.setVisibility(View.GONE);
        }

        tv_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_ok) {
            // The confirm button only closes the popup, playing the dismiss animation.
            dismiss(true);
        }
    }

    /**
     * type says which list the row belongs to, and only type 0 updates local data here; position
     * indexes mStoreCouponVos. The request carries the auth header, the user id, the coupon id and
     * a signature built from the endpoint path and the user id.
     */
    private void getACoupon(String couponsId, int type, int position) {

        HttpHelper.getInstance().create(ApiService.class).receiveCoupon(Token.getHeader(),
                String.valueOf(PreferenceUtil.getUserID()), couponsId, EncryptionURLUtils.getPostSign("v1/coupon/receiveCoupon", PreferenceUtil.getUserID()))
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<NoBodyVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Because the dialog is shown in onStart, it is up before the request is
                        // sent.
                        mDialogV4.show();
                    }

                    @Override
                    public void onNext(NoBodyVo vo) {
                        // A false success flag is a refusal from the server. The row stays
                        // unchanged, the server message is shown as a toast, and the popup stays
                        // open.
                        if (vo.success) {
                            if (type == 0) {
                                // Marks the row as claimed. For a limited coupon the remaining
                                // count drops by one before the whole list is redrawn, for example
                                // 5 left becomes 4.
                                mStoreCouponVos.get(position).received = 1;
                                if (mStoreCouponVos.get(position).limited == 1) {
                                    mStoreCouponVos.get(position).cardAmount--;
                                }
                                mStoreAdapter.notifyDataSetChanged();
                            }
                            // The listener is told for every type, and then the popup closes after
                            // a single successful claim.
                            mCouponIView.drawCoupon(type, position);
                            dismiss();
                        } else {
                            ToastManage.d(mContext, vo.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // onError calls onComplete to close the loading dialog, because RxJava
                        // does not call onComplete after onError.
                        onComplete();
                        HttpError.getInstance(mContext).errorScheme(t);
                    }

                    @Override
                    public void onComplete() {
                        mDialogV4.dismiss();
                    }
                });
    }


    /**
     * Binds one CouponVo per row. activityType picks the amount and its unit, notOverdue picks the
     * validity text, and limited, received and cardAmount pick the claim button style and the
     * remaining count.
     */
    @SuppressLint("SetTextI18n")
    private class CouponAdapter extends BaseQuickAdapter<CouponVo, BaseViewHolder> {
        private String discountEnd = "折";
        private String moneyEnd = "¥";
        /**
         * List type passed back to getACoupon with each claim; 0 means the store list.
         */
        private int type;

        public CouponAdapter(int layoutResId, @Nullable List<CouponVo> data, int type) {
            super(layoutResId, data);
            this.type = type;
        }

        @Override
        protected void convert(BaseViewHolder helper, CouponVo item) {
            TextView tv_money = helper.getView(R.id.tv_money);
            TextView tv_coupon_type = helper.getView(R.id.tv_coupon_type);
            TextView tv_coupon_term = helper.getView(R.id.tv_coupon_term);
            TextView tv_coupon_type_name = helper.getView(R.id.tv_coupon_type_name);
            TextView tv_coupon_time = helper.getView(R.id.tv_coupon_time);
            TextView tv_draw = helper.getView(R.id.tv_draw);
            TextView tv_coupon_number = helper.getView(R.id.tv_coupon_number);
            //优惠券名称
            tv_coupon_type_name.setText(item.couponsName);
            // activityType 1 is a money-off coupon: the ¥ sign with reduceMoney, and meetMoney as
            // the minimum spend.
            if (item.activityType == 1) { //优惠券
                tv_coupon_type.setText(moneyEnd);
                tv_money.setText(String.valueOf(item.reduceMoney));
                tv_coupon_term.setText("满" + String.valueOf(item.meetMoney) + "可用");
            } else if (item.activityType == 2) { //打折卡
                // A discount card shows the value from StrxfrmUtils.stof divided by 10f, so 85 is
                // shown as 8.5 followed by 折. The term text has no minimum spend.
                tv_money.setText((StrxfrmUtils.stof(item.discount) / 10f) + "");
                tv_coupon_type.setText(discountEnd);
                tv_coupon_term.setText("不限");
            }
            //优惠券使用时间
            if (item.notOverdue == 0) {
                // notOverdue 0 shows the start and end timestamps as a date range; 1 shows a label
                // meaning the coupon never expires.
                tv_coupon_time.setText(DateUtil.timeStamp2Date(item.startTime) + "-" + DateUtil.timeStamp2Date(item.endTime));
            } else if (item.notOverdue == 1) {
                tv_coupon_time.setText("永久");
            }

            // Rows are recycled, so any old click listener is cleared first. Branches that mark a
            // coupon as claimed or sold out then stay unclickable.
            tv_draw.setOnClickListener(null);
            if (item.limited == 1) { //0-不限量 1-限量发放(领取数量受限)
                if (item.received == 0) {//是否领取
                    // A limited coupon that is unclaimed and has cardAmount 0 is sold out, and its
                    // button gets the grey style with no listener.
                    if (item.cardAmount == 0) {
                        noselect(tv_draw);
                    } else {
                        unSelect(tv_draw);
                        // The position is read from the holder at click time, so it names the row
                        // currently bound to this view.
                        tv_draw.setOnClickListener(view -> getACoupon(item.couponsId, type, helper.getPosition()));
                    }
                } else if (item.received == 1) {
                    select(tv_draw);
                }
                // Limited coupons show their remaining count whether or not this user has claimed
                // one, and the count turns red at 0.
                if (item.cardAmount == 0) {
                    tv_coupon_number.setTextColor(UIHelper.getColor(R.color.p4_BD081C));
                    tv_coupon_number.setText("0张");
                } else {
                    tv_coupon_number.setTextColor(UIHelper.getColor(R.color.p4_999999));
                    tv_coupon_number.setText(item.cardAmount + "张");
                }

            } else { //不限量
                //领取状态 0-1状态  ps 1 已领取
                if (item.received == 0) {
                    // Unlimited coupons can be claimed whenever received is 0, and their count
                    // text is fixed.
                    unSelect(tv_draw);
                    tv_draw.setOnClickListener(view -> getACoupon(item.couponsId, type, helper.getPosition()));
                } else if (item.received == 1) {
                    select(tv_draw);
                }
                tv_coupon_number.setTextColor(UIHelper.getColor(R.color.p4_999999));
                tv_coupon_number.setText("不限量");
            }
        }

        /**
         * Claimable style: white text on the dark rounded background.
         */
        private void unSelect(TextView view) {
            view.setText("领取");
            view.setTextColor(UIHelper.getColor(R.color.p4_FFFFFF));
            view.setBackgroundResource(R.drawable.shape_black_a_2);
        }

        /**
         * Sold-out style: white text on the grey rounded background; the caller attaches no
         * listener.
         */
        private void noselect(TextView view) {
            view.setText("没了");
            view.setTextColor(UIHelper.getColor(R.color.p4_FFFFFF));
            view.setBackgroundResource(R.drawable.shape_gray_a_2);
        }

        /**
         * Claimed style: grey text on plain white, which replaces the drawable background.
         */
        private void select(TextView view) {
            view.setText("已领");
            view.setTextColor(UIHelper.getColor(R.color.p4_999999));
            view.setBackgroundColor(UIHelper.getColor(R.color.p4_FFFFFF));
        }
    }
}
