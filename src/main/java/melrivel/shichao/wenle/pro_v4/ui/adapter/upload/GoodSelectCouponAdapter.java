/*
 * Binds coupon rows that carry a selection switch. Each row shows either a money-off amount with
 * its spending threshold or a discount value, then a validity range or a permanent label, the
 * coupon name and the current selection state. Clicks on the switch go to the adapter's
 * child-click listener, which the caller registers.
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
import melrivel.shichao.wenle.module.data.CouponVo;
import melrivel.shichao.wenle.module.utils.DateUtil;
import melrivel.shichao.wenle.module.utils.MoneyUtils;
import melrivel.shichao.wenle.utils.StrxfrmUtils;

public class GoodSelectCouponAdapter extends BaseQuickAdapter<CouponVo, BaseViewHolder> {

  /**
   * The type label shows this suffix for discount coupons and moneyEnd, the currency sign, for
   * activityType 1.
   */
  private String discountEnd = "折";
  private String moneyEnd = "¥";
  @SuppressWarnings("unchecked")
  public GoodSelectCouponAdapter(int layoutResId, @Nullable List<? extends CouponVo> data) {
    // The cast lets callers pass lists of CouponVo subtypes, which the adapter then holds as
    // List<CouponVo>.
    super(layoutResId, (List<CouponVo>) data);
  }

  @Override
  @SuppressLint("SetTextI18n")
  protected void convert(BaseViewHolder helper, CouponVo item) {
    TextView tvMoney = helper.getView(R.id.tv_money);
    TextView tvCouponType = helper.getView(R.id.tv_coupon_type);
    TextView tvCouponFerm = helper.getView(R.id.tv_coupon_term);
    TextView tvCouponName = helper.getView(R.id.tv_coupon_type_name);
    TextView tvCouponTime = helper.getView(R.id.tv_coupon_time);
    SwitchCompat switchCompat = helper.getView(R.id.sw_select);

    if (item.activityType == 1) {
      tvCouponType.setText(moneyEnd);
      tvMoney.setText(MoneyUtils.disposeMoney(String.valueOf(item.reduceMoney)));
      tvCouponFerm.setText("满" + MoneyUtils.disposeMoney(String.valueOf(item.meetMoney)) + "可用");
    } else {
      tvCouponType.setText(discountEnd);
      // The discount is parsed with StrxfrmUtils.stof and divided by 10 before it is shown next to
      // the 折 suffix.
      tvMoney.setText((StrxfrmUtils.stof(item.discount)) / 10 + "");
      tvCouponType.setText(discountEnd);
      tvCouponFerm.setText("不限");
    }

    // A notOverdue of 0 shows the start and end timestamps, each formatted by DateUtil and joined
    // by a hyphen; any other value shows 永久.
    if (item.notOverdue == 0) {
      tvCouponTime.setText(DateUtil.timeStamp2Date(item.startTime) + "-" + DateUtil.timeStamp2Date(item.endTime));
    } else {
      tvCouponTime.setText("永久");
    }

    tvCouponName.setText(item.couponsName);
    switchCompat.setChecked(item.isSelect);

    // Registers the switch as a child-click target. Its checked state only mirrors isSelect, so
    // the click handler must update isSelect for the choice to survive a rebind.
    helper.addOnClickListener(R.id.sw_select);
  }
}
