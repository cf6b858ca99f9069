/*
 * Binds a store tattooist item that shows up to three tattooists as selectable tabs, each with a
 * small head image and a name. Below the tabs is a detail area with the selected tattooist's
 * avatar, name and introduction. Binding first fills the tabs in stateView, then clamps the
 * remembered selection and draws it with buttonState. Tab clicks update the selection and redraw
 * the detail area. The selected index is a single field on the binder, so every item this binder
 * binds shares it.
 */
package melrivel.shichao.wenle.pro_v4.ui.widget.store;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.trecyclerview.holder.AbsHolder;
import com.trecyclerview.holder.AbsItemHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.StoreTattooistVo;
import melrivel.shichao.wenle.view.RoundAngleImageView;

/**
 * className     StoreTattooistView
 * describe      纹身师
 */
public class StoreTattooistView extends AbsItemHolder<StoreTattooistVo, StoreTattooistView.ViewHolder> {
    /**
     * Index of the selected tab, from 0 to 2. It is kept across binds, so a rebound item reopens
     * on the last choice, and currentSelect resets it when it no longer fits the list.
     */
    private int buPosition = 0;

    public StoreTattooistView(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull StoreTattooistVo item) {
        // Items with no plateVo, or with a null or empty list, are skipped entirely, leaving the
        // recycled views as they were.
        if (item.plateVo != null && item.plateVo.tattoInfoList != null && item.plateVo.tattoInfoList.size() > 0) {
            currentSelect(holder, item.plateVo.tattoInfoList);
        }

    }

    /**
     * Clamps the index before drawing: a stored index of 2 with a two-entry list falls back to 0.
     * The listeners are set again on every bind and capture this holder and this list, so a click
     * redraws the detail area from the current item's data.
     */
    private void currentSelect(ViewHolder holder, List<StoreTattooistVo.PlateVoBean.TattoInfoListBean> tattooist) {
        stateView(holder, tattooist.size(), tattooist);
        if (buPosition >= tattooist.size()) {
            buPosition = 0;
        }
        buttonState(buPosition, holder, tattooist);
        // Each tab writes its own fixed index into the shared field, so the right tab always
        // selects entry 2.
        holder.layout_left.setOnClickListener(v -> {
            buPosition = 0;
            buttonState(buPosition, holder, tattooist);
        });
        holder.layout_centre.setOnClickListener(v -> {
            buPosition = 1;
            buttonState(buPosition, holder, tattooist);
        });
        holder.layout_right.setOnClickListener(v -> {
            buPosition = 2;
            buttonState(buPosition, holder, tattooist);
        });
    }

    /**
     * Fills the tabs in list order and hides unused ones with INVISIBLE, so the visible tabs keep
     * their positions. With one entry only the left tab shows; lists longer than three show only
     * the first three.
     */
    private void stateView(ViewHolder holder, int size, List<StoreTattooistVo.PlateVoBean.TattoInfoListBean> tattooist) {
        if (size == 1) {
            holder.layout_left.setVisibility(View.VISIBLE);
            holder.layout_centre.setVisibility(View.INVISIBLE);
            holder.layout_right.setVisibility(View.INVISIBLE);
            holder.tv_left_name.setText(tattooist.get(0).nickName);
            Glide.with(mContext).load(tattooist.get(0).headUrl).into(holder.iv_head_left);
        }
        if (size == 2) {
            holder.layout_left.setVisibility(View.VISIBLE);
            holder.layout_centre.setVisibility(View.VISIBLE);
            holder.layout_right.setVisibility(View.INVISIBLE);
            holder.tv_left_name.setText(tattooist.get(0).nickName);
            holder.tv_centre_name.setText(tattooist.get(1).nickName);
            Glide.with(mContext).load(tattooist.get(0).headUrl).into(holder.iv_head_left);
            Glide.with(mContext).load(tattooist.get(1).headUrl).into(holder.iv_head_centre);
        }
        if (size >= 3) {
            holder.layout_left.setVisibility(View.VISIBLE);
            holder.layout_centre.setVisibility(View.VISIBLE);
            holder.layout_right.setVisibility(View.VISIBLE);
            holder.tv_left_name.setText(tattooist.get(0).nickName);
            holder.tv_centre_name.setText(tattooist.get(1).nickName);
            holder.tv_right_name.setText(tattooist.get(2).nickName);

            Glide.with(mContext).load(tattooist.get(0).headUrl).into(holder.iv_head_left);
            Glide.with(mContext).load(tattooist.get(1).headUrl).into(holder.iv_head_centre);
            Glide.with(mContext).load(tattooist.get(2).headUrl).into(holder.iv_head_right);

        }
    }

    /**
     * Shows the marker for the chosen tab only, then loads that entry's name, avatar and
     * introduction into the detail area. Any position other than 0 or 1 is drawn as the right tab,
     * and position must be below the list size.
     */
    private void buttonState(int position, ViewHolder holder, List<StoreTattooistVo.PlateVoBean.TattoInfoListBean> tattooist) {
        if (position == 0) {
            holder.iv_left.setVisibility(View.VISIBLE);
            holder.iv_centre.setVisibility(View.INVISIBLE);
            holder.iv_right.setVisibility(View.INVISIBLE);
        } else if (position == 1) {
            holder.iv_left.setVisibility(View.INVISIBLE);
            holder.iv_centre.setVisibility(View.VISIBLE);
            holder.iv_right.setVisibility(View.INVISIBLE);
        } else {
            holder.iv_left.setVisibility(View.INVISIBLE);
            holder.iv_centre.setVisibility(View.INVISIBLE);
            holder.iv_right.setVisibility(View.VISIBLE);
        }
        holder.tv_name.setText(tattooist.get(position).nickName);
        Glide.with(mContext).load(tattooist.get(position).headUrl).into(holder.riv_avatar);
        holder.tv_content.setText(tattooist.get(position).tattooIntroduce);
    }

    /**
     * Under a staggered grid this makes the item span all columns, so it takes the full width;
     * other layout params are left alone.
     */
    @Override
    protected void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams stagger = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            stagger.setFullSpan(true);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_store_tattooist;
    }

    /**
     * Holds the detail views, the three selection markers, the three tab head images and names,
     * and the three clickable tab layouts.
     */
    static class ViewHolder extends AbsHolder {
        private RoundAngleImageView riv_avatar;
        private TextView tv_name, tv_content, tv_left_name, tv_centre_name, tv_right_name;
        private ImageView iv_left, iv_right, iv_centre, iv_head_left, iv_head_centre, iv_head_right;
        private LinearLayout layout_left, layout_centre, layout_right;

        public ViewHolder(View item) {
            super(item);
            riv_avatar = getViewById(R.id.riv_avatar);
            tv_name = getViewById(R.id.tv_name);
            tv_content = getViewById(R.id.tv_content);
            tv_left_name = getViewById(R.id.tv_left_name);
            tv_centre_name = getViewById(R.id.tv_centre_name);
            tv_right_name = getViewById(R.id.tv_right_name);
            iv_left = getViewById(R.id.iv_left);
            iv_centre = getViewById(R.id.iv_centre);
            iv_right = getViewById(R.id.iv_right);
            iv_head_left = getViewById(R.id.iv_head_left);
            iv_head_centre = getViewById(R.id.iv_head_centre);
            iv_head_right = getViewById(R.id.iv_head_right);
            layout_left = getViewById(R.id.layout_left);
            layout_centre = getViewById(R.id.layout_centre);
            layout_right = getViewById(R.id.layout_right);
        }
    }
}
