/*
 * Shows the details of one gallery image. The image id comes from the launching intent; initViews
 * asks the view model for the details, and the view model answers through the
 * ImageDepotDetailsIView callbacks (depotDetails, like, unLike, sendComment). depotDetails fills
 * the photo pager, the author or store header, the tattoo grid, the comment list and the
 * similar-image grid. initListener wires the clicks, the grid layouts and a scroll listener that
 * fades in the title bar, and pull-to-refresh reissues the same request. mDepotDetails holds the
 * latest response and is read by almost every handler, so those handlers expect a response to have
 * arrived.
 */
package melrivel.shichao.wenle.module.images.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.images.adapter.CommentAdapter;
import melrivel.shichao.wenle.module.images.adapter.ImageDepotTattooAdapter;
import melrivel.shichao.wenle.module.images.adapter.MyPagerAdapter;
import melrivel.shichao.wenle.module.images.adapter.SimilarImageAdapter;
import melrivel.shichao.wenle.module.images.data.DepotDetailsVo;
import melrivel.shichao.wenle.module.images.dialog.NewCommentDialog;
import melrivel.shichao.wenle.module.images.view.ImageDepotDetailsIView;
import melrivel.shichao.wenle.module.images.vm.ImageDepotDetailsViewModel;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.utils.DisplayUtil;
import melrivel.shichao.wenle.module.view.NestedExpandaleListView;
import melrivel.shichao.wenle.module.view.badgeview.QBadgeView;
import melrivel.shichao.wenle.pro_v4.ui.activity.commodity.CommodityDetailActivity;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.view.CircleImageView;

public class ImageDepotDetailsActivity extends AbsLifecycleActivity<ImageDepotDetailsViewModel> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, ImageDepotDetailsIView, ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener, ViewPager.OnPageChangeListener, View.OnClickListener, OnRefreshListener {

    /**
     * View references bound once in initViews; the listeners set up in initListener and the data
     * callbacks all depend on them being non-null.
     */
    private ViewPager mView_pager;
    private NestedScrollView mScrollView;
    private ImageView mIv_back;
    private ImageView mIv_share;
    private ImageView mIv_zan;
    private RecyclerView mRecycler_view_tattoo;
    private RecyclerView mRecycler_view_similar;
    private NestedExpandaleListView mElv_comment;
    private TextView mTv_pic_num;
    private LinearLayout mLl_tattoo;
    private LinearLayout mLl_fans;
    private CircleImageView mCiv_hobby_avatar;
    private TextView mTv_hobby_name;
    private CircleImageView mCiv_store_avatar;
    private TextView mTv_store_name;
    private TextView mTv_fans_count;
    private ImageView mIv_auth_store;
    private TextView mTv_image_name;
    private TextView mTv_price;
    private TextView mTv_to_comment;
    private TextView mTv_to_tattoo;
    private TextView mTv_price1;
    private LinearLayout mLl_tattoo_btn;
    private LinearLayout mLl_to_comment;
    private TextView mTv_more_similar;
    private TextView mTv_more_comment;
    private TextView mTv_comment;
    private SmartRefreshLayout mSmart_refresh_layout;
    private RelativeLayout mRl_comment;
    private LinearLayout mLl_similar;
    private TextView mTv_tattoo;
    private RelativeLayout mRl_layout;

    /**
     * Reused for every navigation intent and replaced on each one, so it holds no state between
     * clicks.
     */
    private Intent mIntent;
    /**
     * Gallery id from the "id" extra, 0 when absent; both the first load and every refresh request
     * details for this same id.
     */
    private int mId;
    /**
     * Index of the similar item whose like icon was tapped last. like and unLike with type 1 use
     * it to find the item to update, so a second tap before the first response arrives redirects
     * that update.
     */
    private int mPosition;
    /**
     * Kept so that like and unLike can call notifyDataSetChanged after changing a similar item's
     * like flag.
     */
    private SimilarImageAdapter mSimilarImageAdapter;
    /**
     * Latest response from the view model; null until the first depotDetails callback.
     */
    private DepotDetailsVo.DepotDetails mDepotDetails;
    /**
     * Scroll distance in pixels over which the title bar goes from transparent to opaque white.
     */
    private int mHeight;

    @Override
    protected void dataObserver() {
        // Registers this activity as the view model's callback target, so results flow back into
        // depotDetails, like, unLike and sendComment.
        super.dataObserver();
        mViewModel.setImageDepotDetailsIView(this);
    }

    @Override
    protected void initIntent() {
        super.initIntent();
        mId = getIntent().getIntExtra("id", 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        // 315dp converted to pixels, for example 945 px on a screen with density 3.
        mHeight = DisplayUtil.dp2px(this, 315);
        mView_pager = (ViewPager) findViewById(R.id.view_pager);
        // This id comes from com.library.R rather than the app's own R class.
        mScrollView = (NestedScrollView) findViewById(com.library.R.id.scrollView);
        mIv_back = (ImageView) findViewById(R.id.iv_back);
        mIv_share = (ImageView) findViewById(R.id.iv_share);
        mIv_zan = (ImageView) findViewById(R.id.iv_zan);
        mRl_layout = (RelativeLayout) findViewById(R.id.rl_layout);
        mRecycler_view_tattoo = (RecyclerView) findViewById(R.id.recycler_view_tattoo);
        mRecycler_view_similar = (RecyclerView) findViewById(R.id.recycler_view_similar);
        mElv_comment = (NestedExpandaleListView) findViewById(R.id.elv_comment);
        mTv_pic_num = (TextView) findViewById(R.id.tv_pic_num);
        mLl_tattoo = (LinearLayout) findViewById(R.id.ll_tattoo);
        mLl_fans = (LinearLayout) findViewById(R.id.ll_fans);
        mCiv_hobby_avatar = (CircleImageView) findViewById(R.id.civ_hobby_avatar);
        mTv_hobby_name = (TextView) findViewById(R.id.tv_hobby_name);
        mCiv_store_avatar = (CircleImageView) findViewById(R.id.civ_store_avatar);
        mTv_store_name = (TextView) findViewById(R.id.tv_store_name);
        mTv_fans_count = (TextView) findViewById(R.id.tv_fans_count);
        mIv_auth_store = (ImageView) findViewById(R.id.iv_auth_store);
        mTv_image_name = (TextView) findViewById(R.id.tv_image_name);
        mTv_price = (TextView) findViewById(R.id.tv_price);
        mTv_to_comment = (TextView) findViewById(R.id.tv_to_comment);
        mTv_to_tattoo = (TextView) findViewById(R.id.tv_to_tattoo);
        mTv_price1 = (TextView) findViewById(R.id.tv_price1);
        mLl_tattoo_btn = (LinearLayout) findViewById(R.id.ll_tattoo_btn);
        mLl_to_comment = (LinearLayout) findViewById(R.id.ll_to_comment);
        mTv_more_similar = (TextView) findViewById(R.id.tv_more_similar);
        mTv_more_comment = (TextView) findViewById(R.id.tv_more_comment);
        mTv_comment = (TextView) findViewById(R.id.tv_comment);
        mSmart_refresh_layout = (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);
        mRl_comment = (RelativeLayout) findViewById(R.id.rl_comment);
        mLl_similar = (LinearLayout) findViewById(R.id.ll_similar);
        mTv_tattoo = (TextView) findViewById(R.id.tv_tattoo);

        // Starts the first load with the current user id, so the response carries this user's like
        // state; the result arrives in depotDetails.
        mViewModel.depotDetails(mId, PreferenceUtil.getUserID());

    }

    private void initView() {
        // Only the values 0 and 1 change the icon; any other like value leaves the current image
        // in place.
        if (mDepotDetails.gallery.like == 0) {
            mIv_zan.setImageResource(R.mipmap.icon_unzan);
        } else if (mDepotDetails.gallery.like == 1) {
            mIv_zan.setImageResource(R.mipmap.icon_zan);
        }
        // A badge view bound to the like icon shows the count only when it is positive; a count of
        // 0 adds no badge.
        if (mDepotDetails.gallery.likeNum > 0) {
            new QBadgeView(this).bindTarget(mIv_zan).setBadgeGravity(Gravity.END | Gravity.TOP).setBadgeNumber(mDepotDetails.gallery.likeNum);
        }
        // An addWork of 0 selects the personal-post layout, with the fans header, the "预算"
        // (budget) label and the comment button. Any other value selects the store layout, with
        // the store header, the "价格" (price) label and the tattoo button.
        if (mDepotDetails.gallery.addWork == 0) {
            mLl_tattoo.setVisibility(View.GONE);
            mLl_fans.setVisibility(View.VISIBLE);
            // An empty avatar leaves the hobby avatar view unchanged, and a value not starting
            // with "http" shows the default head. The store branch below uses the default head in
            // both cases.
            if (!TextUtils.isEmpty(mDepotDetails.identity.avatar)) {
                if (mDepotDetails.identity.avatar.startsWith("http")) {
                    ImageLoaderV4.getInstance().displayImage(this, mDepotDetails.identity.avatar, mCiv_hobby_avatar);
                } else {
                    ImageLoaderV4.getInstance().displayImage(this, R.mipmap.head_default, mCiv_hobby_avatar);
                }
            }
            mTv_hobby_name.setText(mDepotDetails.identity.name);
            mTv_price1.setText("预算");
            mLl_to_comment.setVisibility(View.VISIBLE);
            mLl_tattoo_btn.setVisibility(View.GONE);
        } else {
            mLl_tattoo.setVisibility(View.VISIBLE);
            mLl_fans.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mDepotDetails.identity.avatar) && mDepotDetails.identity.avatar.startsWith("http")) {
                ImageLoaderV4.getInstance().displayImage(this, mDepotDetails.identity.avatar, mCiv_store_avatar);
            } else {
                ImageLoaderV4.getInstance().displayImage(this, R.mipmap.head_default, mCiv_store_avatar);
            }

            mTv_store_name.setText(mDepotDetails.identity.name);
            String fansCount;
            // Counts below 1000 are shown in full. Larger counts use integer division and the "千"
            // (thousand) suffix, so 2540 becomes "2千" and the remainder is dropped.
            if (mDepotDetails.identity.fansCount < 1000) {
                fansCount = mDepotDetails.identity.fansCount + "";
            } else {
                fansCount = (mDepotDetails.identity.fansCount / 1000) + "千";
            }
            mTv_fans_count.setText("粉丝：" + fansCount);
            // Level ids 0 and 1 hide the badge with INVISIBLE, which keeps its space in the row so
            // the layout does not shift.
            if (mDepotDetails.identity.levelId == 0 || mDepotDetails.identity.levelId == 1) {
                mIv_auth_store.setVisibility(View.INVISIBLE);
            } else {
                mIv_auth_store.setVisibility(View.VISIBLE);
            }
            mTv_price1.setText("价格");
            mLl_to_comment.setVisibility(View.GONE);
            mLl_tattoo_btn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mIv_back.setOnClickListener(this);
        mTv_to_comment.setOnClickListener(this);
        mTv_to_tattoo.setOnClickListener(this);
        mTv_more_similar.setOnClickListener(this);
        mTv_more_comment.setOnClickListener(this);
        mTv_comment.setOnClickListener(this);
        mIv_zan.setOnClickListener(this);
        mSmart_refresh_layout.setOnRefreshListener(this);

        // Both grids use two columns; depotDetails installs a fresh two-column manager on the
        // tattoo grid again before attaching its adapter.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mRecycler_view_tattoo.setLayoutManager(layoutManager);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        mRecycler_view_similar.setLayoutManager(gridLayoutManager);

        // View.OnScrollChangeListener exists only from API 23, so older devices keep the title bar
        // in its initial look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Fade the title bar to white and switch to dark icons as the content scrolls up
            mScrollView.setOnScrollChangeListener((View.OnScrollChangeListener)
                    (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // Reads the scroll offset from the view rather than the scrollY argument. For
                // example, 472 px scrolled with mHeight 945 gives 472/945*255 ≈ 127, which is then
                // clamped to 0..255.
                int alpah = (int) ((float) mScrollView.getScrollY() / mHeight * 255);
                if (alpah >= 255) {
                    alpah = 255;
                }
                if (alpah <= 0) {
                    alpah = 0;
                }
                // Icons switch to their dark variants only at full opacity. Before that the light
                // icons stay on top of the image, and the like icon still follows the current like
                // state once data exists.
                if (alpah >= 255) {
                    mIv_share.setImageResource(R.mipmap.icon_share_black);
                    mIv_back.setImageResource(R.mipmap.icon_back_black);
                    if (mDepotDetails != null && mDepotDetails.gallery.like == 0) {
                        mIv_zan.setImageResource(R.mipmap.icon_zan_black);
                    } else if (mDepotDetails != null && mDepotDetails.gallery.like == 1) {
                        mIv_zan.setImageResource(R.mipmap.icon_zan);
                    }
                } else {
                    mIv_share.setImageResource(R.mipmap.icon_share);
                    mIv_back.setImageResource(R.mipmap.icon_back_lucency);
                    if (mDepotDetails != null && mDepotDetails.gallery.like == 0) {
                        mIv_zan.setImageResource(R.mipmap.icon_unzan);
                    } else if (mDepotDetails != null && mDepotDetails.gallery.like == 1) {
                        mIv_zan.setImageResource(R.mipmap.icon_zan);
                    }
                }
                // Opaque white at the end of the fade range and fully transparent at the top.
                int color = Color.argb(alpah, 255, 255, 255);
                mRl_layout.setBackgroundColor(color);
            });
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored before the request is sent, because the like and unLike callbacks do not receive
        // the position back.
        mPosition = position;
        int id = view.getId();
        if (adapter instanceof SimilarImageAdapter) {
            // Only the like icon inside a similar-image item is handled. Here the last argument is
            // 1, while onClick passes 0 for the main image, matching the type values that the like
            // and unLike callbacks branch on.
            if (id == R.id.iv_zan) {
                if (mDepotDetails.similar.get(position).like == 1) {
                    mViewModel.unLike(1, mDepotDetails.similar.get(position).id, PreferenceUtil.getUserID(), 1);
                } else if (mDepotDetails.similar.get(position).like == 0) {
                    mViewModel.like(1, mDepotDetails.similar.get(position).id, PreferenceUtil.getUserID(), 1);
                }
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof SimilarImageAdapter) {
            // Opens a new instance of this screen for the tapped similar image and finishes the
            // current one, so browsing through similar images does not stack up screens.
            mIntent = new Intent(this, ImageDepotDetailsActivity.class);
            mIntent.putExtra("id", mDepotDetails.similar.get(position).id);
            startActivity(mIntent);
            finish();
        }
    }

    @Override
    public void depotDetails(DepotDetailsVo.DepotDetails depotDetails) {
        this.mDepotDetails = depotDetails;
        // The pager counter starts at "1/N" because the adapter shows page 0 first; onPageSelected
        // keeps it current afterwards.
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(this, mDepotDetails.photo);
        mView_pager.setAdapter(myPagerAdapter);
        mTv_pic_num.setText("1/" + mDepotDetails.photo.size());
        mView_pager.addOnPageChangeListener(this);
        mTv_image_name.setText(mDepotDetails.gallery.name);
        mTv_price.setText("￥" + mDepotDetails.gallery.price);

        // Sets the like icon before initView, which applies the same 0/1 rule and also adds the
        // like-count badge.
        initZan(mDepotDetails.gallery.like);

        initView();

        // The tattoo section is shown only for a non-empty list. Nested scrolling is turned off so
        // the outer NestedScrollView handles all scrolling, and the grid lays out at full height.
        if (mDepotDetails.tattooInfo != null && mDepotDetails.tattooInfo.size() > 0) {
            mTv_tattoo.setVisibility(View.VISIBLE);
            mRecycler_view_tattoo.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            gridLayoutManager.setSmoothScrollbarEnabled(true);
            gridLayoutManager.setAutoMeasureEnabled(true);
            mRecycler_view_tattoo.setLayoutManager(gridLayoutManager);
            mRecycler_view_tattoo.setHasFixedSize(true);
            mRecycler_view_tattoo.setNestedScrollingEnabled(false);
            ImageDepotTattooAdapter adapter = new ImageDepotTattooAdapter(R.layout.item_image_depot_tattoo, mDepotDetails.tattooInfo);
            mRecycler_view_tattoo.setAdapter(adapter);
        } else {
            mTv_tattoo.setVisibility(View.GONE);
            mRecycler_view_tattoo.setVisibility(View.GONE);
        }

        // Comments get an expandable list. Groups with replies are expanded up front, which needs
        // every comment's reply list to be non-null.
        if (mDepotDetails.comment != null && mDepotDetails.comment.size() > 0) {
            mRl_comment.setVisibility(View.VISIBLE);
            mElv_comment.setVisibility(View.VISIBLE);
            CommentAdapter commentAdapter = new CommentAdapter(this, mDepotDetails.comment);
            mElv_comment.setAdapter(commentAdapter);
            mElv_comment.setOnGroupClickListener(this);
            mElv_comment.setOnChildClickListener(this);
            for (int i = 0; i < mDepotDetails.comment.size(); i++) {
                if (mDepotDetails.comment.get(i).reply.size() != 0) {
                    mElv_comment.expandGroup(i);
                }
            }
        } else {
            mRl_comment.setVisibility(View.GONE);
            mElv_comment.setVisibility(View.GONE);
        }

        // The similar-image adapter is kept in a field and gets both listeners, so item taps open
        // another detail screen and like taps go through onItemChildClick.
        if (mDepotDetails.similar != null && mDepotDetails.similar.size() > 0) {
            mLl_similar.setVisibility(View.VISIBLE);
            mSimilarImageAdapter = new SimilarImageAdapter(R.layout.item_adapter_image_depot, mDepotDetails.similar);
            mRecycler_view_similar.setHasFixedSize(true);
            mRecycler_view_similar.setNestedScrollingEnabled(false);
            mRecycler_view_similar.setAdapter(mSimilarImageAdapter);
            mSimilarImageAdapter.setOnItemChildClickListener(this);
            mSimilarImageAdapter.setOnItemClickListener(this);
        } else {
            mLl_similar.setVisibility(View.GONE);
        }

        // Ends the pull-to-refresh animation; this runs after the first load too, and after the
        // reload that autoRefresh starts.
        mSmart_refresh_layout.finishRefresh();
    }

    /**
     * Only 0 (not liked) and 1 (liked) change the icon; other values leave it as it is.
     */
    private void initZan(int like) {
        if (like == 0) {
            mIv_zan.setImageResource(R.mipmap.icon_unzan);
        } else if (like == 1) {
            mIv_zan.setImageResource(R.mipmap.icon_zan);
        }
    }

    @Override
    public void unLike(int type) {
        // The local model is updated instead of reloading: type 0 is the main image and type 1 is
        // the similar item at mPosition. The like count badge is not recomputed here.
        ToastManage.d(this, "取消点赞");
        if (type == 0) {
            mDepotDetails.gallery.like = 0;
            initZan(mDepotDetails.gallery.like);
        } else if (type == 1) {
            mDepotDetails.similar.get(mPosition).like = 0;
            mSimilarImageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void like(int type) {
        // The mirror of unLike. It sets the flag to 1 for the main image or for the similar item
        // at mPosition, then refreshes the matching view.
        ToastManage.d(this, "点赞成功");
        if (type == 0) {
            mDepotDetails.gallery.like = 1;
            initZan(mDepotDetails.gallery.like);
        } else if (type == 1) {
            mDepotDetails.similar.get(mPosition).like = 1;
            mSimilarImageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void sendComment(int type) {
        ToastManage.d(this, "评论成功");
        // autoRefresh fires onRefresh, which reloads the whole detail so the new comment appears
        // in the list.
        mSmart_refresh_layout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getContentResId() {
        // The base class receives the refresh layout's id as the content view id; initViews then
        // calls loadManager.showSuccess before any data arrives.
        return R.id.smart_refresh_layout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_depot_details;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Returning true marks child clicks as handled, so tapping a reply does nothing.
        return true;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true consumes group clicks, so tapping a comment does not collapse or expand
        // it, and the reply groups opened in depotDetails stay open.
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pages are counted from 0, so selecting position 2 of 5 photos shows "3/5".
        mTv_pic_num.setText((position + 1) + "/" + mDepotDetails.photo.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_zan:
                // A tap before the first response arrives is ignored. After that, the like state
                // picks like or unlike, with 0 as the last argument marking the main image.
                if (mDepotDetails == null) {
                    break;
                }
                if (mDepotDetails.gallery.like == 0) {
                    mViewModel.like(1, mDepotDetails.gallery.id, PreferenceUtil.getUserID(), 0);
                } else if (mDepotDetails.gallery.like == 1) {
                    mViewModel.unLike(1, mDepotDetails.gallery.id, PreferenceUtil.getUserID(), 0);
                }
                break;
            case R.id.tv_to_comment:
            case R.id.tv_comment:
                // Only a logged-in user gets the dialog. The comment goes out with the gallery id,
                // the current user id and the gallery owner's uid, and the dialog closes right
                // after the request is sent; success comes back through sendComment.
                if (PreferenceUtil.getIsLogin()) {
                    NewCommentDialog newCommentDialog = new NewCommentDialog(this);
                    newCommentDialog.setOnSendListener(new NewCommentDialog.OnSendListener() {
                        @Override
                        public void onSend(String content) {
                            mViewModel.sendComment(1, mDepotDetails.gallery.id, PreferenceUtil.getUserID(), mDepotDetails.gallery.uid, 1, content);
                            newCommentDialog.dismiss();
                        }
                    });
                    newCommentDialog.show();
                } else {
                    ToastManage.d(this, "请登录后评论");
                }
                break;
            case R.id.tv_more_similar:
                mIntent = new Intent(this, ImageDepotActivity.class);
                startActivity(mIntent);
                break;
            case R.id.tv_more_comment:
                // Passes the whole details object as an extra, which compiles only because
                // DepotDetails is Serializable or Parcelable.
                mIntent = new Intent(this, AllCommentActivity.class);
                mIntent.putExtra("depotDetail", mDepotDetails);
                startActivity(mIntent);
                break;
            case R.id.tv_to_tattoo:
                mIntent = new Intent(this, CommodityDetailActivity.class);
                // workId is sent as a String by concatenation, while storeId keeps its own type;
                // the target screen must read each of them with the matching getter.
                mIntent.putExtra("workId", "" + mDepotDetails.gallery.workId);
                mIntent.putExtra("storeId", mDepotDetails.gallery.storeId);
                startActivity(mIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Repeats the initial request for the same id and user; depotDetails then rebuilds all
        // sections and stops the refresh animation.
        mViewModel.depotDetails(mId, PreferenceUtil.getUserID());
    }
}
