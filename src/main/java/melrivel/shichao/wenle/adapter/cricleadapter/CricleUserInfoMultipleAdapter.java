/*
 * Binds circle post items into one of four row layouts, chosen by the item's type: 1 has no
 * picture, 2 has one picture, 3 has a picture grid and 4 has a video thumbnail. convert first
 * fills the type-specific views. It then fills the parts all four layouts share: relative time,
 * text, comment and like counts, city, the @-mention, topic name and like icon. Clicks are only
 * registered here on child views, so the host handles them through the adapter's child-click
 * callback and tells them apart by view id.
 */
package melrivel.shichao.wenle.adapter.cricleadapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.data.CricleUserInfoData;
import melrivel.shichao.wenle.impl.manager.LoadImageManager;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.utils.DateUtils;
import melrivel.shichao.wenle.utils.StrxfrmUtils;
import melrivel.shichao.wenle.utils.TimeFormatUtils;

/**
 * 可多item点赞视图更新
 */

public class CricleUserInfoMultipleAdapter extends BaseMultiItemQuickAdapter<CricleUserInfoData.ThemeVoBean, BaseViewHolder> {

    /**
     * Holds only the grid adapter made for the most recently bound type 3 row; each such bind
     * replaces it with a new one.
     */
    private CricleInfoPictureAdapter cricleInfoPictureAdapter;

    /**
     * The context argument is not stored; binds use the base adapter's mContext. Each type number
     * registered here must match the value the item's getItemType returns.
     */
    public CricleUserInfoMultipleAdapter(Context context, List<CricleUserInfoData.ThemeVoBean> datas) {
        super(datas);
        addItemType(1, R.layout.item_cricle_user_info_none_picture);
        addItemType(2, R.layout.item_cricle_user_info_single_picture);
        addItemType(3, R.layout.item_cricle_user_info_multiple_picture);
        addItemType(4, R.layout.item_cricle_user_info_video_picture);
    }

    @Override
    protected void convert(BaseViewHolder helper, CricleUserInfoData.ThemeVoBean item) {
        switch (item.getItemType()) {
        }
        // Single picture: getImgs is passed straight to the image loader, and the picture is made
        // clickable.
        if (item.getItemType() == 2) {
            LoadImageManager.getInstance().loadImg(mContext, item.getImgs(), (ImageView) helper.getView(R.id.iv_pic));
            helper.addOnClickListener(R.id.iv_pic);
        }
        if (item.getItemType() == 3) {
            // A new grid adapter is built on each type 3 bind, so a recycled row shows the current
            // item's image list and not the previous one.
            cricleInfoPictureAdapter = new CricleInfoPictureAdapter(R.layout.item_cricle_user_info_picture, item.getImgList());
            RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recycler_pic);
            // Three columns per grid row, so six pictures fill two rows and a seventh starts a
            // third.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setAdapter(cricleInfoPictureAdapter);
        }
        if (item.getItemType() == 4) {
            // The later drawable placeholder replaces the colour placeholder set before it.
            // frame(1000 * 1000) asks for the frame at 1,000,000 microseconds, one second into the
            // video, as the thumbnail.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.color_f6)
                    .dontAnimate()
                    .frame(1000 * 1000)
                    .centerCrop()
                    .placeholder(ContextCompat.getDrawable(mContext, R.mipmap.default_picture))
                    .error(ContextCompat.getDrawable(mContext, R.mipmap.default_picture))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext).load(item.getVideo()).apply(options).into(((ImageView) helper.getView(R.id.iv_video)));
            // The parsed duration is divided by 1000 with integer division before the cast to
            // double, so a value of 65400 shows as "65.0".
            helper.setText(R.id.tv_video_time, (double) (StrxfrmUtils.stoi(item.getVideoTime()) / 1000) + "");
            helper.addOnClickListener(R.id.iv_video);
        }

        //圈子动态时间显示
        long time = TimeFormatUtils.getCurrentTime() - StrxfrmUtils.stol(item.getTime());
        // time holds the milliseconds from the post's time value to now, and whole hours are cut
        // off by integer division.
        long interval_hour = time / 1000 / 60 / 60;
        // Only more than 24 whole hours shows a date distance: 90,000,000 ms gives 25 and takes
        // this branch, while 24 h 59 min gives 24 and shows elapsed time.
        if (interval_hour > 24) {
            helper.setText(R.id.tv_time, DateUtils.DateDistance2now(StrxfrmUtils.stol(item.getTime())));
        } else {
            // The int cast stays in range because this branch only sees values below 25 hours, at
            // most 89,999,999 ms.
            helper.setText(R.id.tv_time, TimeFormatUtils.getLongTime((int) time));
        }
        // Each optional view is set both hidden and visible, because a recycled row keeps the
        // visibility left by its previous item.
        if (FRString.isEmpty(item.getContent())) {
            helper.getView(R.id.tv_content).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_content, item.getContent());
        }

        //回复数量
        helper.setText(R.id.tv_msg, item.getCommentNum() + "");
        //点赞数量 点赞是否有颜色控制
        helper.setText(R.id.tv_praise, item.getFavorNum() + "");
        //显示位置
        TextView tv_address = helper.getView(R.id.tv_address);
        // The v_bg1 view is hidden and shown together with the city text.
        View view = helper.getView(R.id.v_bg1);
        if (FRString.isEmpty(item.getCity())) {
            tv_address.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        } else {
            tv_address.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_address, item.getCity());
        }

        //回复某人时控制
        TextView tv_to = helper.getView(R.id.tv_to);
        TextView tv_refer_to = helper.getView(R.id.tv_refer_to);
        // With no auth name, both the "to" label and the mention are hidden; otherwise the mention
        // shows the name after an @.
        if (FRString.isEmpty(item.getAuthName())) {
            tv_to.setVisibility(View.GONE);
            tv_refer_to.setVisibility(View.GONE);
        } else {
            tv_to.setVisibility(View.VISIBLE);
            tv_refer_to.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_refer_to, "@" +item.getAuthName());
        }

        // Same hide-or-fill rule for the topic name.
        if (FRString.isEmpty(item.getTname())) {
            helper.getView(R.id.tv_content_topic).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.tv_content_topic).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_content_topic, item.getTname());
        }

        //点赞点击事件控制
        helper.addOnClickListener(R.id.iv_praise);
        // These ids, with iv_praise above, reach the host's child-click callback.
        helper.addOnClickListener(R.id.iv_msg);
        helper.addOnClickListener(R.id.tv_refer_to);

        //点赞状态颜色控制
        ImageView iv_praise = helper.getView(R.id.iv_praise);
        // Only a like status of exactly 1 shows the red icon; any other value resets the icon to
        // the plain one.
        if (item.getLikeStatus() == 1) {
            iv_praise.setImageResource(R.mipmap.cricle_praise_red);
        } else {
            iv_praise.setImageResource(R.mipmap.cricle_praise);
        }

    }
}
