/*
 * Binds a store's works in a management list. Each row shows an image, shortened content, and
 * deposit and price labels when they are positive. Its remove, shelve-toggle and modify buttons
 * pass their clicks to the adapter's child-click listener. A null entry in the list renders as an
 * empty row with every view hidden.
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

public class ModifyWorkAdapter extends BaseQuickAdapter<WorkAllListVo.WorkAllList, BaseViewHolder> {

    public ModifyWorkAdapter(int layoutResId, @Nullable List<WorkAllListVo.WorkAllList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkAllListVo.WorkAllList item) {
        RoundAngleImageView imageView = helper.getView(R.id.riv_img);
        TextView tv_content = helper.getView(R.id.tv_work_name);
        TextView tv_deposit = helper.getView(R.id.tv_earnest);
        TextView tv_price = helper.getView(R.id.tv_money);
        TextView tv_remove = helper.getView(R.id.tv_remove);
        TextView tv_reduce_out = helper.getView(R.id.tv_sold);
        TextView tv_modify = helper.getView(R.id.right);
        View view_line = helper.getView(R.id.view_line);

        // Every view is shown or hidden in both branches, so a recycled row that held a null never
        // keeps hidden views for a real item, and the reverse.
        if (item != null) {
            imageView.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.VISIBLE);
            tv_remove.setVisibility(View.VISIBLE);
            tv_reduce_out.setVisibility(View.VISIBLE);
            tv_modify.setVisibility(View.VISIBLE);

            // Requires at least one entry in fullImgs.
            ImageLoaderV4.getInstance().displayImage(mContext, item.fullImgs.get(0).url, imageView);
            tv_content.setText(item.content.length() > 10 ? StringHxUtils.limitString(item.content, 10) : item.content);
            // Labels with a zero or negative amount are hidden, so a deposit of 0 with a price of
            // 50 shows only the price line.
            if (StrxfrmUtils.stod(item.deposit + "") > 0) {
                tv_deposit.setVisibility(View.VISIBLE);
                tv_deposit.setText("定金：" + MoneyUtils.disposeMoney(item.deposit + "") + "¥");
            } else {
                tv_deposit.setVisibility(View.GONE);
            }
            if (StrxfrmUtils.stod(item.price + "") > 0) {
                tv_price.setVisibility(View.VISIBLE);
                tv_price.setText("价格：" + MoneyUtils.disposeMoney(item.price + "") + "¥");
            } else {
                tv_price.setVisibility(View.GONE);
            }

            // All three buttons report through the item-child click callback, and the handler
            // tells them apart by view id.
            helper.addOnClickListener(R.id.tv_remove);
            helper.addOnClickListener(R.id.tv_sold);
            helper.addOnClickListener(R.id.right);

            view_line.setVisibility(View.VISIBLE);
            // A shelves value of 1 marks the item as listed, so the button offers to take it down;
            // any other value offers to list it.
            if (item.shelves == 1) {
                tv_reduce_out.setText("下架");
            } else {
                tv_reduce_out.setText("上架");
            }
        } else {
            imageView.setVisibility(View.GONE);
            tv_content.setVisibility(View.GONE);
            tv_deposit.setVisibility(View.GONE);
            tv_price.setVisibility(View.GONE);
            tv_remove.setVisibility(View.GONE);
            tv_reduce_out.setVisibility(View.GONE);
            tv_modify.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }
    }

}
