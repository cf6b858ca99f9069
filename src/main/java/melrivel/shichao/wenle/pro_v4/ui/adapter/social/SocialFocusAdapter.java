/*
 * Binds each social post as a full feed card: author header, a swipeable image pager with tappable
 * tags, like state and count, collapsible text, up to two comment previews and the current user's
 * avatar. Each bind creates a new pager adapter for that post. The pager inflates each page once,
 * caches it by position and places tags taken from the coordinate list entry at the same index as
 * the image. Tag taps open a store or topic screen directly. Clicks on the comment, more, like,
 * comment-count and avatar views are handed to the host as child clicks.
 */
package melrivel.shichao.wenle.pro_v4.ui.adapter.social;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.source.tagview.DIRECTION;
import melrivel.shichao.wenle.module.source.tagview.TagViewGroup;
import melrivel.shichao.wenle.module.source.tagview.views.ITagView;
import melrivel.shichao.wenle.module.store.activity.BStoreActivityV4;
import melrivel.shichao.wenle.module.utils.DateUtil;
import melrivel.shichao.wenle.module.utils.DirectionUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.follow.CommentBeanVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.SocialVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.tag.TagGroupModel;
import melrivel.shichao.wenle.pro_v4.ui.activity.topic.TopicChildActivity;
import melrivel.shichao.wenle.pro_v4.ui.fragment.label.views.TagImageView;
import melrivel.shichao.wenle.pro_v4.view.indicator.BannerIndicator;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.StrxfrmUtils;
import melrivel.shichao.wenle.view.CircleImageView;

public class SocialFocusAdapter extends BaseQuickAdapter<SocialVo.DataVo, BaseViewHolder> {

    public SocialFocusAdapter(int layoutResId, @Nullable List<SocialVo.DataVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, SocialVo.DataVo item) {
        
        final CircleImageView imageView = helper.getView(R.id.imageView);
        final TextView tvCircleName = helper.getView(R.id.tv_circle_name);
        final TextView tvAddress = helper.getView(R.id.tv_address);
        final ViewPager viewpager = helper.getView(R.id.viewpager);
        final ImageView ivFocus = helper.getView(R.id.iv_focus);
        final TextView tvFocusNum = helper.getView(R.id.tv_focus_num);
        final BannerIndicator indicator = helper.getView(R.id.indicator);
        final TextView tvContent = helper.getView(R.id.tv_content);
        final TextView tvUnfold = helper.getView(R.id.tv_unfold);
        final LinearLayout layout_comment = helper.getView(R.id.layout_comment);
        final TextView tv_no_comment = helper.getView(R.id.tv_no_comment);
        final RecyclerView recycler_view = helper.getView(R.id.recycler_view);
        final CircleImageView civAvatar = helper.getView(R.id.civ_avatar);
        final TextView tvTime = helper.getView(R.id.tv_time);
        final TextView tv_comment = helper.getView(R.id.tv_comment);

        // 初始化基本信息
        ImageLoaderV4.getInstance().displayImage(mContext, item.avatar, imageView);
        tvCircleName.setText(item.nickname);
        if (TextUtils.isEmpty(item.city)) {
            tvAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(item.city);
        }
        // 设置ViewPager
        MyViewPager myViewPager = new MyViewPager(item);
        // Keeping as many offscreen pages as there are images means the pager never destroys any
        // page of this post while swiping.
        viewpager.setOffscreenPageLimit(item.imgVoList.size());
        viewpager.setAdapter(myViewPager);
        indicator.setUpWidthViewPager(viewpager);
        
        // likeStatus 1 selects the social_focus_no icon, and every other value selects the
        // social_focus icon.
        if(item.likeStatus == 1){
            ivFocus.setImageResource(R.mipmap.social_focus_no);
        }else {
            ivFocus.setImageResource(R.mipmap.social_focus);
        }
        //点赞人数
        tvFocusNum.setText(String.valueOf(item.favorNum));
        
        // Empty text hides both the text and the unfold button; otherwise the posted check below
        // decides the button.
        if (item.content.length() > 0) {
            tvContent.setVisibility(View.VISIBLE);
        } else {
            tvContent.setVisibility(View.GONE);
            tvUnfold.setVisibility(View.GONE);
        }
        
        tvContent.setText(item.content);
        
        // Text longer than three lines is clamped to three and the unfold button is shown.
        // expanded is recomputed on every bind, and true here means the text is clamped. The line
        // count is only known after layout, so the check is posted.
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                if (tvContent.getLineCount() > 3) {
                    tvContent.setMaxLines(3);
                    // 显示展开按钮
                    tvUnfold.setVisibility(View.VISIBLE);
                    item.expanded = true;
                } else {
                    tvUnfold.setVisibility(View.GONE);
                    item.expanded = false;
                }
                // 根据内容设置展开按钮显示文字
                if (item.expanded) {
                    tvUnfold.setText("展开");
                } else {
                    tvUnfold.setText("收起");
                }
            }
        });
        // 获取评论列表
        if (item.commentVoList != null && item.commentVoList.size() > 0) {

            //设置评论数量
            tv_no_comment.setText("共"+item.commentNum+"条评论");
            
            List<SocialVo.DataVo.CommentVoListVo> listData = item.commentVoList;
            List<SocialVo.DataVo.CommentVoListVo> newList = listData;
            // subList returns a view over the first two entries of the post's own list rather than
            // a copy.
            if (listData.size() > 2) {
                // 只展示两条数据
                newList = listData.subList(0, 2);
            }
            recycler_view.setVisibility(View.VISIBLE);
            // A new comment adapter and layout manager are set on each bind, so the nested list
            // always reflects the post being bound.
            CommentPageAdapter pageAdapter = new CommentPageAdapter(R.layout.adapter_item_comment_pager,
                    newList);
            recycler_view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            recycler_view.setAdapter(pageAdapter);

        } else {
            // With no comments, the count label becomes a prompt and the nested list is hidden.
            tv_no_comment.setText("暂无评论，快来暖贴吧！");
            recycler_view.setVisibility(View.GONE);
        }

        // 加载头像
        if (!TextUtils.isEmpty(PreferenceUtil.getHeadImg())) {
            ImageLoaderV4.getInstance().displayImage(mContext, PreferenceUtil.getHeadImg(), civAvatar);
        }
        
        tvTime.setText(DateUtil.getStandardDate(item.time));
        
        //评论按钮
        helper.addOnClickListener(R.id.rl_comment);
        //更多按钮
        helper.addOnClickListener(R.id.iv_points);
        //点赞按钮
        helper.addOnClickListener(R.id.iv_focus);
        //展开的评论数量说明
        helper.addOnClickListener(R.id.tv_no_comment);
        //头像
        helper.addOnClickListener(R.id.imageView);
    }

    /**
     * Pager adapter for one post's images. Each page is inflated once per position and cached
     * together with its TagImageView. currentPosition records the last position instantiated, and
     * the drag listener uses it to pick the image view.
     */
    private class MyViewPager extends PagerAdapter {

        private SocialVo.DataVo mItem;

        @SuppressLint("UseSparseArrays")
        Map<Integer, View> mViewMap = new HashMap<>();
        @SuppressLint("UseSparseArrays")
        Map<Integer, TagImageView> mImageViewMap = new HashMap<>();
        private int currentPosition;

        public MyViewPager(SocialVo.DataVo item) {
            this.mItem = item;
        }

        @Override
        public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            // One page per image in the post.
            return mItem.imgVoList.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View view = mViewMap.get(position);
            TagImageView tagImageView;

            // The first visit inflates the page and caches it. Later visits for the same position
            // reuse the cached view and its TagImageView, since destroyItem only detaches the view
            // from the container.
            if (view == null) {
                view = View.inflate(mContext, R.layout.view_tag, null);
                tagImageView = (TagImageView) view.findViewById(R.id.tagImageView);
                // 缓存view，减少渲染--holder
                mViewMap.put(position, view);
                mImageViewMap.put(position, tagImageView);
            } else {
                tagImageView = mImageViewMap.get(position);
            }
            // Last instantiated position, read later by the drag listener.
            currentPosition = position;
            final TagImageView tagImageView1 = tagImageView;
            tagImageView.setImageUrl(mItem.imgVoList.get(position).url);

            // 设置编辑模式
            tagImageView.setEditMode(true);
            // 设置监听
            tagImageView.setTagGroupClickListener(new TagViewGroup.OnTagGroupClickListener() {
                @Override
                public void onTagClick(@NotNull TagViewGroup tagGroup, @NotNull ITagView tagView, int tagIndex) {
                    // The model list and the view list are read as parallel: the clicked group's
                    // index in the view list selects its model, and only the model's first tag is
                    // used.
                    List tagGroupModels = tagImageView1.getTagGroupModels();
                    List tagViews = tagImageView1.getTagGroupViewList();
                    // Nothing happens when the image has no group view list.
                    if (tagViews != null) {
                        int index = tagViews.indexOf(tagGroup);
                        TagGroupModel groupModel = (TagGroupModel) tagGroupModels.get(index);
                        TagGroupModel.Tag tag = groupModel.getTags().get(0);
                        String t = tag.t;
                        // A tag type of "2" opens the store screen with the tag id as storeId; any
                        // other type opens the topic screen with it as topicId.
                        if (t.equals("2")) {
                            Intent intent = new Intent(mContext,BStoreActivityV4.class);
                            intent.putExtra("storeId",tag.id);
                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext,TopicChildActivity.class);
                            intent.putExtra("topicId",tag.id);
                            mContext.startActivity(intent);
                        }
                        
                    }
                }

                @Override
                public void onCircleClick(@NotNull TagViewGroup tagGroup) {

                }

                @Override
                public void onLongPress(@NotNull TagViewGroup tagGroup) {

                }
            });

            tagImageView.setTagGroupScrollListener(mTagGroupDragListener);

            // 传输整个list
            initlizationTag(mItem.aitCoordinatesPicVoList, position);
            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view; the cached entry stays for reuse by instantiateItem.
            container.removeView((View) object);
        }

        /**
         * Drags are forwarded to the TagImageView cached at currentPosition.
         */
        private TagViewGroup.OnTagGroupDragListener mTagGroupDragListener = new TagViewGroup.OnTagGroupDragListener() {
            @Override
            public void onDrag(@NotNull TagViewGroup tagViewGroup, float prevX, float prevY) {

                TagImageView tagImageView = mImageViewMap.get(currentPosition);
                tagImageView.onDrag(tagViewGroup, prevX, prevY);

            }
        };

        /**
         * Entries of the coordinate list are matched to images by index. For the entry at
         * position, each coordinate becomes a TagGroupModel holding one tag with its type, name,
         * head url and aitId as id. The tag points right-center and is placed at the parsed x and
         * y percentages. If the list is shorter than the image list, get(position) throws and the
         * outer catch leaves the page without tags. A null list, null entry or empty coordinate
         * list also adds none.
         */
        public void initlizationTag(List<CommentBeanVo.AitCoorDinates> aitCoorDinatesList, int position) {
            try {
                if (aitCoorDinatesList != null && aitCoorDinatesList.get(position) != null) {
                    CommentBeanVo.AitCoorDinates aitCoorDinates = aitCoorDinatesList.get(position);
                    TagImageView tagImageView = mImageViewMap.get(position);
                    List<CommentBeanVo.AitCoorDinates.AitCoordinatesVoList> aitCoordinatesVoLists = aitCoorDinates.aitCoordinatesVoList;
                    if (aitCoordinatesVoLists != null && aitCoordinatesVoLists.size() > 0) {
                        for (int i = 0; i < aitCoordinatesVoLists.size(); i++) {
                            CommentBeanVo.AitCoorDinates.AitCoordinatesVoList aitCoordinatesVoList = aitCoordinatesVoLists
                                    .get(i);
                            TagGroupModel tagGroupModel = new TagGroupModel();
                            List<TagGroupModel.Tag> tagLists = new ArrayList<>();
                            TagGroupModel.Tag tags = new TagGroupModel.Tag();
                            tags.t = aitCoordinatesVoList.t;
                            tags.name = aitCoordinatesVoList.name;
                            tags.headUrl = aitCoordinatesVoList.headUrl;
                            tags.id = aitCoordinatesVoList.aitId;
                            tags.setDirection(DirectionUtils.getValue(DIRECTION.RIGHT_CENTER));
                            tagLists.add(tags);
                            tagGroupModel.getTags().addAll(tagLists);
                            tagGroupModel.setPercentX(StrxfrmUtils.stof(aitCoordinatesVoList.x));
                            tagGroupModel.setPercentY(StrxfrmUtils.stof(aitCoordinatesVoList.y));
                            // A failure adding one group is caught so the remaining coordinates
                            // are still placed.
                            try {
                                tagImageView.addTagGroup(tagGroupModel);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
