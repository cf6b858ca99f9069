/*
 * Binds each work item to a row that shows its first image, its content cut to 10 characters, and
 * deposit and price labels that appear only when the amount is positive. Clicks on the remove
 * button are passed to the adapter's child-click listener.
 */
package melrivel.shichao.wenle.module.manage.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.store.data.WorkAllListVo;
import melrivel.shichao.wenle.module.utils.MoneyUtils;
import melrivel.shichao.wenle.module.utils.StringHxUtils;
import melrivel.shichao.wenle.utils.StrxfrmUtils;
import melrivel.shichao.wenle.view.RoundAngleImageView;

public class ModifyPlateWorkAdapter extends BaseQuickAdapter<WorkAllListVo.WorkAllList,BaseViewHolder> {
    public ModifyPlateWorkAdapter(int layoutResId,@Nullable List<WorkAllListVo.WorkAllList> allLists) {
        super(layoutResId,allLists);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkAllListVo.WorkAllList item) {
        RoundAngleImageView imageView = helper.getView(R.id.riv_img);
        TextView tv_content = helper.getView(R.id.tv_work_name);
        TextView tv_deposit = helper.getView(R.id.tv_earnest);
        TextView tv_price = helper.getView(R.id.tv_money);

        imageView.setVisibility(View.VISIBLE);
        tv_content.setVisibility(View.VISIBLE);

        // Uses the first entry of fullImgs, so every item needs at least one image.
        ImageLoaderV4.getInstance().displayImage(mContext,item.fullImgs.get(0).url,imageView);

        // Content longer than 10 characters goes through StringHxUtils.limitString with a limit of
        // 10; shorter text is shown unchanged.
        tv_content.setText(item.content.length() > 10 ? StringHxUtils.limitString(item.content, 10) : item.content);
        // The deposit is turned into a string and parsed by StrxfrmUtils.stod, so a zero amount
        // hides the label instead of showing a zero.
        if (StrxfrmUtils.stod(item.deposit+"") > 0) {
            tv_deposit.setVisibility(View.VISIBLE);
            tv_deposit.setText("定金：" + MoneyUtils.disposeMoney(item.deposit + "") + "¥");
        } else {
            tv_deposit.setVisibility(View.GONE);
        }

        if (StrxfrmUtils.stod(item.price+"") > 0) {
            tv_price.setVisibility(View.VISIBLE);
            tv_price.setText("价格：" + MoneyUtils.disposeMoney(item.price + "") + "¥");
        } else {
            tv_price.setVisibility(View.GONE);
        }

        // The remove button is reported through BaseQuickAdapter's item-child click callback and
        // is not handled here.
        helper.addOnClickListener(R.id.tv_remove_plate);
    }
}
