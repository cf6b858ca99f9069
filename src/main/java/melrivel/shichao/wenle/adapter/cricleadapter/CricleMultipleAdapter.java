/*
 * Renders a feed in a RecyclerView where each CricleData item picks one of six layouts by its item
 * type. Type 11 is a header of topic tags, 12 is an empty-feed placeholder, 2 shows one picture, 3
 * a picture grid, 4 a video thumbnail, and 1 has no type-specific part. convert first fills the
 * part specific to the type; then, for every type other than 11 and 12, it fills the shared
 * author, time, text, counts, city, mention, topic and like sections. Taps on registered child
 * views go to the child click listener the owner sets, while taps inside a picture grid come back
 * to this adapter's onItemClick, which opens the image pager.
 */
package melrivel.shichao.wenle.adapter.cricleadapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.data.CricleData;
import melrivel.shichao.wenle.data.TopicData;
import melrivel.shichao.wenle.impl.base.LoadImgServer;
import melrivel.shichao.wenle.impl.manager.LoadImageManager;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.photoview.ImagePagerActivity;
import melrivel.shichao.wenle.ui.activity.TopicInfoActivity;
import melrivel.shichao.wenle.utils.DateUtils;
import melrivel.shichao.wenle.utils.StringFormatUtils;
import melrivel.shichao.wenle.utils.StrxfrmUtils;
import melrivel.shichao.wenle.utils.TimeFormatUtils;

public class CricleMultipleAdapter extends BaseMultiItemQuickAdapter<CricleData, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {


    /**
     * Replaced on each multi-picture bind, so it refers only to the grid bound most recently.
     */
    private CricleInfoPictureAdapter cricleInfoPictureAdapter;
    private List<String> datas;
    /**
     * Built from the constructor context and used to inflate the topic tags in the header.
     */
    private LayoutInflater mInflate;
    /**
     * May be null, in which case the header binds no tags.
     */
    private List<TopicData> mTopicData;
    /**
     * Only the value 2 changes anything, by showing the operate button on post rows; the
     * three-argument constructor leaves it at 0.
     */
    private int cricleListType = 0;

    /**
     * Rebinds all rows so the header picks up the new list; the tag click listener reads this
     * field at tap time, so it also sees the new list.
     */
    public void setTopicData(List<TopicData> mTopicData) {
        this.mTopicData = mTopicData;
        notifyDataSetChanged();
    }

    /**
     * Registers a layout for each item type; type 1 has no branch of its own in convert and only
     * receives the shared post section.
     */
    public CricleMultipleAdapter(Context context, List<CricleData> data, List<TopicData> mTopicData) {
        super(data);
        this.mTopicData = mTopicData;
        addItemType(11, R.layout.item_cricle_top);
        addItemType(12, R.layout.empty_cricle_error);
        addItemType(1, R.layout.item_cricle_none_picture);
        addItemType(2, R.layout.item_cricle_single_picture);
        addItemType(3, R.layout.item_cricle_multiple_picture);
        addItemType(4, R.layout.item_cricle_video_picture);
        mInflate = LayoutInflater.from(context);

    }

    /**
     * Same setup, plus the list type that controls the operate button.
     */
    public CricleMultipleAdapter(Context context, List<CricleData> data, List<TopicData> mTopicData, int cricleListType) {
        super(data);
        this.mTopicData = mTopicData;
        this.cricleListType = cricleListType;
        addItemType(11, R.layout.item_cricle_top);
        addItemType(12, R.layout.empty_cricle_error);
        addItemType(1, R.layout.item_cricle_none_picture);
        addItemType(2, R.layout.item_cricle_single_picture);
        addItemType(3, R.layout.item_cricle_multiple_picture);
        addItemType(4, R.layout.item_cricle_video_picture);
        mInflate = LayoutInflater.from(context);

    }

    @Override
    protected void convert(BaseViewHolder helper, CricleData item) {
        //设置话题
        if (11 == item.getItemType()) {
            if (null != mTopicData) {
                TagFlowLayout flowlayout = helper.getView(R.id.flowlayout);
                // The tag position indexes mTopicData, the same list the TagAdapter is built from,
                // so the tapped tag and the opened topic match.
                flowlayout.setOnTagClickListener((view, position, parent) -> {
                    Intent intent = new Intent(mContext, TopicInfoActivity.class);
                    Bundle bundle = new Bundle();
                    // The whole TopicData object goes into the extras as a Serializable under this
                    // key.
                    bundle.putSerializable("intent_Cricle_Topic_Type", mTopicData.get(position));
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                    return true;
                });
                flowlayout.setAdapter(new TagAdapter<TopicData>(mTopicData) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public View getView(FlowLayout parent, int position, TopicData res) {
                        // attachToRoot is false, so the tag gets the flow layout's layout params
                        // while the flow layout adds the tag itself; each tag reads as # followed
                        // by the topic name.
                        TextView tv = (TextView) mInflate.inflate(R.layout.item_topic, flowlayout, false);
                        tv.setText("#" + res.getName());
                        return tv;
                    }
                });
            }
        }

        if (12 == item.getItemType()) {
            helper.setText(R.id.tv_title, "暂无动态发布");
            helper.setText(R.id.tv_des, "快去发布动态看看");
        }


        //单图
        if (2 == item.getItemType()) {
            // The image view is registered for child clicks so the owner can react to taps on the
            // picture.
            LoadImageManager.getInstance().loadImg(mContext, item.getImgs(), helper.getView(R.id.iv_pic));
            helper.addOnClickListener(R.id.iv_pic);
        }

        //多图
        if (3 == item.getItemType()) {
            // A new three-column grid adapter is made on every bind, and its item taps are routed
            // to onItemClick below.
            cricleInfoPictureAdapter = new CricleInfoPictureAdapter(R.layout.item_cricle_info_picture, item.getImgList());
            RecyclerView recyclerView = helper.getView(R.id.recycler_pic);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setAdapter(cricleInfoPictureAdapter);
            cricleInfoPictureAdapter.setOnItemClickListener(this);
        }

        //视频预览
        if (4 == item.getItemType()) {
            // frame takes microseconds, so 1000000 asks Glide for the frame at 1 second as the
            // thumbnail; the default picture is used on error, and all decoded sizes are cached on
            // disk.
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.color_f6)   //预加载图片
                    .dontAnimate()//直接显示图片，不要动画
                    //1s的位置帧
                    .frame(1000000)
                    .centerCrop()
                    .placeholder(ContextCompat.getDrawable(mContext, R.mipmap.default_picture)).error(ContextCompat.getDrawable(mContext, R.mipmap.default_picture))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸，当然也可以选择其他类型
            Glide.with(mContext).load(item.getVideo()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_video));
            // The value is divided by 1000 as an integer before the cast to double, so 2500
            // becomes 2 and shows as "2.0s".
            helper.setText(R.id.tv_video_time, ((double) (StrxfrmUtils.stoi(item.getVideoTime()) / 1000) + "s"));
            helper.addOnClickListener(R.id.iv_video);

        }

        // Shared section for every post row; header and placeholder rows skip it.
        if (11 != item.getItemType() && 12 != item.getItemType()) {
            //列表类型为2时显示操作按键
            if (2 == cricleListType) {
                // The operate button is visible only for list type 2, though its click is
                // registered below in every case.
                helper.getView(R.id.iv_operate).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_operate).setVisibility(View.GONE);
            }

            //设置用户认证信息
            ImageView imageView = helper.getView(R.id.iv_user_authen_info);
            // A root value of 1 shows the authentication badge, 2 or 3 shows the hot badge, and
            // any other value hides the badge.
            if (1 == StrxfrmUtils.stoi(item.getRoot())) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.user_authen));
            } else {
                if (StrxfrmUtils.stoi(item.getRoot()) >= 2 && StrxfrmUtils.stoi(item.getRoot()) <= 3) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.user_hot));
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }
            //设置用户信息
            LoadImgServer.loadDeerImage(helper.getView(R.id.iv_user_head), item.getAvatar());
            helper.setText(R.id.tv_user_name, item.getNickname());

            //设置动态的时间跟当前时间的距离
            long time = TimeFormatUtils.getCurrentTime() - StrxfrmUtils.stol(item.getTime());
            if ((time / 1000) / 60 / 60 > 24) {
                helper.setText(R.id.tv_time, DateUtils.DateDistance2now(StrxfrmUtils.stol(item.getTime())));
            } else {
                // For non-negative differences below 90000000 ms the value fits in an int, so the
                // cast keeps it intact.
                helper.setText(R.id.tv_time, TimeFormatUtils.getLongTime((int) time));
            }

            TextView contentTv = helper.getView(R.id.tv_content);
            // Empty text hides the view; otherwise the text is capped at two lines with an
            // ellipsis at the end.
            if (FRString.isEmpty(item.getContent())) {
                contentTv.setVisibility(View.GONE);
            } else {
                contentTv.setMaxLines(2);
                contentTv.setEllipsize(TextUtils.TruncateAt.END);
                contentTv.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_content, item.getContent());
            }
            //设置评论数据
            helper.setText(R.id.tv_msg, item.getCommentNum());
            //设置点赞数
            helper.setText(R.id.tv_praise, item.getFavorNum());

            TextView tvAddress = helper.getView(R.id.tv_address);
            View bg1 = helper.getView(R.id.v_bg1);

            // The city label and its separator view are shown or hidden together.
            if (FRString.isEmpty(item.getCity())) {
                tvAddress.setVisibility(View.GONE);
                bg1.setVisibility(View.GONE);
            } else {
                tvAddress.setVisibility(View.VISIBLE);
                bg1.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_address, item.getCity());
            }

            TextView tvTo = helper.getView(R.id.tv_to);
            TextView tvReferTo = helper.getView(R.id.tv_refer_to);

            // The "to" label and the mention appear together only when there is an author name,
            // with the mention prefixed by @.
            if (FRString.isEmpty(item.getAuthName())) {
                tvTo.setVisibility(View.GONE);
                tvReferTo.setVisibility(View.GONE);
            } else {
                tvTo.setVisibility(View.VISIBLE);
                tvReferTo.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_refer_to, "@" + item.getAuthName());
            }
            // The topic name label is hidden when the name is empty.
            if (FRString.isEmpty(item.getTname())) {
                helper.getView(R.id.tv_content_topic).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_content_topic).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_content_topic, item.getTname());
            }


            ImageView ivPraise = helper.getView(R.id.iv_praise);
            // A like status of 1 shows the red icon, and anything else shows the plain one.
            if (1 == StrxfrmUtils.stoi(item.getLikeStatus())) {
                ivPraise.setImageResource(R.mipmap.cricle_praise_red);
            } else {
                ivPraise.setImageResource(R.mipmap.cricle_praise);
            }
            // These child views report taps, with their view ids, to the owner's child click
            // listener.
            helper.addOnClickListener(R.id.iv_praise);
            helper.addOnClickListener(R.id.iv_msg);
            helper.addOnClickListener(R.id.tv_refer_to);
            helper.addOnClickListener(R.id.iv_operate);
            helper.addOnClickListener(R.id.iv_user_head);
            helper.addOnClickListener(R.id.tv_user_name);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Called for taps in a picture grid. adapter is that grid's adapter, so its data is the
        // tapped post's image list, which is turned into an array and passed on with the tapped
        // index and empty content.
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        String[] imgList = StringFormatUtils.getStringList(adapter.getData());
        intent.putExtra("image_urls", imgList);
        intent.putExtra("content", "");
        intent.putExtra("image_index", position);
        // mContext must be an Activity for the transition call that follows, or the cast throws
        // ClassCastException.
        mContext.startActivity(intent);
        //图片浏览进入动画
        ((Activity) mContext).overridePendingTransition(R.anim.a5, 0);
    }
}
