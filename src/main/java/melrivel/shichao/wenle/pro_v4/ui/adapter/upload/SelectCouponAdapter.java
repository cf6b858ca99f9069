/*
 * Renders a user's usable coupons for selection, each row with a switch. Rows with activityType 1
 * show the reduced amount in currency with a minimum-spend condition. All other rows show a
 * discount value and no spending condition. The validity line and the switch state come from the
 * item, and the switch is registered with the adapter's child-click listener.
 */
package melrivel.shichao.wenle.pro_v4.ui.adapter.upload;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.order.data.UserUsableCouponVo;
import melrivel.shichao.wenle.module.utils.DateUtil;
import melrivel.shichao.wenle.module.utils.MoneyUtils;
import melrivel.shichao.wenle.utils.StrxfrmUtils;

public class SelectCouponAdapter extends BaseQuickAdapter<UserUsableCouponVo.UserUsableCoupon.UsableCoupon, BaseViewHolder> {

  /**
   * Labels for tv_coupon_type: the discount suffix for non-money coupons and the currency sign for
   * type 1.
   */
  private String discountEnd = "折";
  private String moneyEnd = "¥";
  public SelectCouponAdapter(int layoutResId, @Nullable List<UserUsableCouponVo.UserUsableCoupon.UsableCoupon> data) {
    super(layoutResId, data);
  }

  @Override
  @SuppressLint("SetTextI18n")
  protected void convert(BaseViewHolder helper, UserUsableCouponVo.UserUsableCoupon.UsableCoupon item) {
    TextView tvMoney = helper.getView(R.id.tv_money);
    TextView tvCouponType = helper.getView(R.id.tv_coupon_type);
    TextView tvCouponFerm = helper.getView(R.id.tv_coupon_term);
    TextView tvCouponName = helper.getView(R.id.tv_coupon_type_name);
    TextView tvCouponTime = helper.getView(R.id.tv_coupon_time);
    SwitchCompat switchCompat = helper.getView(R.id.sw_select);


    if (item.activityType == 1) {
      tvCouponType.setText(moneyEnd);
      // Both amounts are turned into strings and passed through MoneyUtils.disposeMoney before
      // display; the threshold line wraps the formatted meetMoney in 满…可用.
      tvMoney.setText(MoneyUtils.disposeMoney(String.valueOf(item.reduceMoney)));
      tvCouponFerm.setText("满" + MoneyUtils.disposeMoney(String.valueOf(item.meetMoney)) + "可用");
    } else {
      tvCouponType.setText(discountEnd);
      tvMoney.setText((StrxfrmUtils.stof(item.discount)) / 10 + "");
      tvCouponType.setText(discountEnd);
      tvCouponFerm.setText("不限");
    }

    // Only a notOverdue of exactly 0 shows a dated range; every other value prints 永久.
    if (item.notOverdue == 0) {
      tvCouponTime.setText(DateUtil.timeStamp2Date(item.startTime) + "-" + DateUtil.timeStamp2Date(item.endTime));
    } else {
      tvCouponTime.setText("永久");
    }

    // This item type supplies its display name from activityName.
    tvCouponName.setText(item.activityName);
    switchCompat.setChecked(item.isSelect);

    // The switch is set from isSelect on every bind. The child-click handler must store the
    // selection in the item, or the switch resets when the row scrolls back into view.
    helper.addOnClickListener(R.id.sw_select);
  }
}
