/*
 * Renders a goods card whose image is half the screen width wide. Its height follows the first
 * full image's aspect ratio. Each bind sizes and loads that image, then fills one or two price
 * rows from the deposit and price strings. The three pixel sizes are computed once per instance
 * and shared by every bind. ViewHolder looks up the card's child views once, so binding only sets
 * sizes, text and visibility.
 */
package melrivel.shichao.wenle.pro_v4.ui.widget.good;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.trecyclerview.holder.AbsHolder;
import com.trecyclerview.holder.AbsItemHolder;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.utils.DisplayUtil;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.configure.GoodsVo;
import melrivel.shichao.wenle.pro_v4.view.CustomHeightImageView;
import melrivel.shichao.wenle.utils.StrxfrmUtils;

public class GoodsItemView extends AbsItemHolder<GoodsVo.DataVo, GoodsItemView.ViewHolder> {

    /**
     * Card width in pixels, computed once after the superclass constructor has run: half of the
     * screen width minus the display density value, truncated. For example, a 1080 px wide screen
     * with density 3 gives (1080 - 3) / 2 = 538.
     */
    private int commonWidth= (int) ((float) (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.getDisplayDensity(mContext)) / 2f);
    private int minHeight;
    private int maxHeight;

    public GoodsItemView(Context context) {
        super(context);
        // Bounds in pixels. The 60 dp value is used when the image width parses to 0, and the 190
        // dp value when the first image entry is null; neither one clamps a computed height.
        minHeight = DisplayUtil.dp2px(context,60);
        maxHeight = DisplayUtil.dp2px(context,190);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GoodsVo.DataVo dataVo) {
        // Each bind gives the image a fresh width of commonWidth and a starting height of 0.56
        // times that, for example 538 * 0.56 = 301 px, before a height is passed to setHeight
        // below.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(commonWidth, (int) (commonWidth * 0.56));
        holder.cus_iv_good.setLayoutParams(layoutParams);
        // fullImgs must be non-null and hold at least one element; only a null first element leads
        // to maxHeight and the imgs fallback.
        GoodsVo.DataVo.FullImgsBean fullImgsBean = dataVo.fullImgs.get(0);
        if (fullImgsBean != null) {
            int finalHeight;
            // A width of 0 would divide by zero in the ratio below, so that case takes minHeight
            // instead.
            if (StrxfrmUtils.stoi(fullImgsBean.width)==0) {
                finalHeight = minHeight;
            } else {
                // Keeps the image's aspect ratio in integer math: width 800 and height 1200 give
                // 538 * 1200 / 800 = 807 px.
                finalHeight = commonWidth * StrxfrmUtils.stoi(fullImgsBean.height) / StrxfrmUtils.stoi(fullImgsBean.width);
            }
            holder.cus_iv_good.setHeight(finalHeight);
        } else {
            holder.cus_iv_good.setHeight(maxHeight);
        }
        // Loads the full image URL when there is one, otherwise the first string that
        // StringUtils.getStringOfList returns for imgs.
        if (fullImgsBean!=null)
            ImageLoaderV4.getInstance().displayImage(mContext, fullImgsBean.url, holder.cus_iv_good);
        else
            ImageLoaderV4.getInstance().displayImage(mContext, StringUtils.getStringOfList(dataVo.imgs).get(0), holder.cus_iv_good);


        // Every branch sets the visibility of the rows it uses, because a recycled holder may
        // still show the layout of an earlier item. When both amounts are above 0, two rows
        // appear: deposit 200 and price 1200 give 定 200¥ and 全 1200¥.
        if (StrxfrmUtils.stod(dataVo.price) > 0 && StrxfrmUtils.stod(dataVo.deposit) > 0) {
            holder.tv_bargain.setText("定");
            holder.layout_bargain_money.setVisibility(View.VISIBLE);
            holder.tv_bargain_money.setText(dataVo.deposit + "¥");

            holder.tv_full.setText("全");
            holder.layout_full_payment.setVisibility(View.VISIBLE);
            holder.tv_full_money.setText(dataVo.price + "¥");

        } else if (StrxfrmUtils.stod(dataVo.deposit) <= 0) {
            // A deposit of 0 or less gives a single row labelled 全 that shows the price, whatever
            // its value.
            holder.layout_full_payment.setVisibility(View.GONE);
            holder.tv_bargain.setText("全");
            holder.layout_bargain_money.setVisibility(View.VISIBLE);
            holder.tv_bargain_money.setText(dataVo.price + "¥");
        } else {
            // A deposit above 0 with a price of 0 or less gives a single row labelled 定 that shows
            // the deposit.
            holder.layout_full_payment.setVisibility(View.GONE);
            holder.tv_bargain.setText("定");
            holder.layout_bargain_money.setVisibility(View.VISIBLE);
            holder.tv_bargain_money.setText(dataVo.deposit + "¥");
        }

        holder.tv_good_name.setText(dataVo.content);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_goods_p41;
    }

    static class ViewHolder extends AbsHolder {
        private CustomHeightImageView cus_iv_good;
        private RelativeLayout layout_bargain_money;
        private TextView tv_bargain;
        private TextView tv_bargain_money;
        private RelativeLayout layout_full_payment;
        private TextView tv_full;
        private TextView tv_full_money;
        private TextView tv_good_name;

        /**
         * Looks up all eight child views once per holder, so binds don't search the view tree
         * again.
         */
        public ViewHolder(View viewById) {
            super(viewById);
            cus_iv_good = getViewById(R.id.cus_iv_good);
            layout_bargain_money = getViewById(R.id.layout_bargain_money);
            tv_bargain = getViewById(R.id.tv_bargain);
            tv_bargain_money = getViewById(R.id.tv_bargain_money);
            layout_full_payment = getViewById(R.id.layout_full_payment);
            tv_full = getViewById(R.id.tv_full);
            tv_full_money = getViewById(R.id.tv_full_money);
            tv_good_name = getViewById(R.id.tv_good_name);
        }
    }
}
