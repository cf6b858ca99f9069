/*
 * Binds each manuscript draft into an expandable card. The card shows the draft's time and
 * ordinal, a nine-image grid, the store's message, the revisions left, and an apply-for-revision
 * button. The unfold text, the unfold arrow and that button are registered as child clicks, so the
 * host gets them through the adapter's item-child-click listener. The host toggles isunfold and
 * refreshes the list to expand or collapse a card. Tapping a grid image opens the full-screen
 * image pager.
 */
package melrivel.shichao.wenle.pro_v4.ui.adapter.order;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.utils.DateUtil;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.photoview.ImagePagerActivity;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.OrderScriptVo;
import melrivel.shichao.wenle.pro_v4.view.NineGridView;
import melrivel.shichao.wenle.pro_v4.view.NineImageAdapter;

public class OrderScriptAdapter extends BaseQuickAdapter<OrderScriptVo,BaseViewHolder> {

    /**
     * This is the allowance of revision chances. It is public, so the host can change it before
     * binding.
     */
    public int ta = 3;

    public OrderScriptAdapter(int layoutResId, @Nullable List<OrderScriptVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderScriptVo item) {
        TextView tv_draft_time = helper.getView(R.id.tv_draft_time);
        TextView tv_draft_times = helper.getView(R.id.tv_draft_times);
        TextView tv_unfold = helper.getView(R.id.tv_unfold);
        ImageView iv_unfold = helper.getView(R.id.iv_unfold);
        LinearLayout ll_detail = helper.getView(R.id.ll_detail);

        NineGridView nineGridView = helper.getView(R.id.nine_grid_view);
        TextView tv_store_msg = helper.getView(R.id.tv_store_msg);
        TextView tv_amend = helper.getView(R.id.tv_amend);
        TextView tv_apply_for_revision = helper.getView(R.id.tv_apply_for_revision);

        tv_draft_time.setText(DateUtil.timeStampOrder2Date(item.created));
        // This labels the card with the draft's ordinal. For example, a copie of 2 gives
        // "商家第2份手稿：".
        tv_draft_times.setText("商家第"+item.copie+"份手稿：");

        // 设置图片
        nineGridView.setAdapter(new NineImageAdapter(mContext, new RequestOptions().centerCrop(),
                DrawableTransitionOptions.withCrossFade(), StringUtils.getStringOfList(item.pics)));

        // 店家留言
        if(TextUtils.isEmpty(item.message)){
            // An empty or null message is replaced with fixed placeholder text, so the field never
            // stays blank or stale.
            tv_store_msg.setText("卖家为留言");
        }else{
            tv_store_msg.setText(item.message);
        }
        // 改稿次数
        tv_amend.setText("您还有 "+ (ta - item.total) + " 次改稿机会");
        // 商家改稿全部消耗
        if(item.copie == item.total){
            tv_apply_for_revision.setVisibility(View.VISIBLE);
        }else{
            tv_apply_for_revision.setVisibility(View.GONE);
        }

        // 展开
        if(item.isunfold){
            ll_detail.setVisibility(View.VISIBLE);
            tv_unfold.setText("收起");
            iv_unfold.setImageResource(R.mipmap.arrow_up_p4);
        }else{
            ll_detail.setVisibility(View.GONE);
            tv_unfold.setText("展开");
            iv_unfold.setImageResource(R.mipmap.arrow_down_p4);
        }

        helper.addOnClickListener(R.id.tv_unfold);
        helper.addOnClickListener(R.id.iv_unfold);
        helper.addOnClickListener(R.id.tv_apply_for_revision);

        // A type of -1 hides the correcting prompt row, and any other type shows it.
        if(item.type == -1){
            helper.getView(R.id.ll_prompt_correcting).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.ll_prompt_correcting).setVisibility(View.VISIBLE);
        }

        // 图片点击
        nineGridView.setOnImageClickListener(new NineGridView.OnImageClickListener() {
            @Override
            public void onImageClick(int position, View view) {
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls",
                        StringUtils.getStringOfArray(item.pics));
                intent.putExtra("content","");
                intent.putExtra("image_index", position);
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.a5, 0);
            }
        });
    }
}
