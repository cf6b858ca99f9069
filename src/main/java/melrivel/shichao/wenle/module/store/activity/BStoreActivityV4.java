/*
 * Shows one store's detail page. It reads the store id from the launching intent and sends
 * requests through StoreViewModel for store info, work plates, tattooists, comments, services and
 * rules. Each result arrives through a callback on this activity, which fills its own section or
 * hides it when the data is empty. The fields rule, mStoreInfoVo and mLineCount are written by
 * those callbacks and read later by click handlers. Scrolling fades the title bar in and swaps the
 * share icon for a collect button. The map view's lifecycle is passed on from onResume, onPause
 * and onDestroy.
 */
package melrivel.shichao.wenle.module.store.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.stateview.ErrorState;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.annotations.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.data.CouponVo;
import melrivel.shichao.wenle.module.main.home.widget.WrapContentViewPager;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.source.rongyun.RongYunChat;
import melrivel.shichao.wenle.module.store.adapter.CommentExpandableListAdapter;
import melrivel.shichao.wenle.module.store.adapter.MyViewPagerAdapter;
import melrivel.shichao.wenle.module.store.adapter.NearStoreAdapter;
import melrivel.shichao.wenle.module.store.adapter.StoreHeaderImageAdapter;
import melrivel.shichao.wenle.module.store.adapter.StoreTattooistAdapter;
import melrivel.shichao.wenle.module.store.adapter.UserServiceAdapter;
import melrivel.shichao.wenle.module.store.data.GetCommentListVo;
import melrivel.shichao.wenle.module.store.data.GetStoreRuleVo;
import melrivel.shichao.wenle.module.store.data.GetUserTattooVo;
import melrivel.shichao.wenle.module.store.data.GetWorkPlateVo;
import melrivel.shichao.wenle.module.store.data.NearShopVo;
import melrivel.shichao.wenle.module.store.data.StoreInfoVoV4;
import melrivel.shichao.wenle.module.store.dialog.CouponDialog;
import melrivel.shichao.wenle.module.store.dialog.TattooistDialog;
import melrivel.shichao.wenle.module.store.fragment.WorkFragment;
import melrivel.shichao.wenle.module.store.view.GetCouponIView;
import melrivel.shichao.wenle.module.store.view.StoreInfoIView;
import melrivel.shichao.wenle.module.store.vm.StoreViewModel;
import melrivel.shichao.wenle.module.utils.DisplayUtil;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.module.utils.MoneyUtils;
import melrivel.shichao.wenle.module.utils.NumberUtils;
import melrivel.shichao.wenle.module.utils.UIHelper;
import melrivel.shichao.wenle.utils.Utils;
import melrivel.shichao.wenle.module.view.GallerySnapHelper;
import melrivel.shichao.wenle.module.view.NestedExpandaleListView;
import melrivel.shichao.wenle.pro_v4.ui.activity.login.LoginActivity3;
import melrivel.shichao.wenle.ui.activity.ReportActivity;
import melrivel.shichao.wenle.ui.activity.webview.WxShare;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.SpanUtils;
import melrivel.shichao.wenle.utils.StrxfrmUtils;
import melrivel.shichao.wenle.view.CircleImageView;

/**
 * Takes view clicks, expandable-list clicks and adapter item clicks. It also implements
 * StoreInfoIView and GetCouponIView, through which the view model and the coupon dialog hand back
 * results. dataObserver registers this instance with the view model.
 */
public class BStoreActivityV4 extends AbsLifecycleActivity<StoreViewModel> implements View.OnClickListener, ExpandableListView.OnGroupClickListener,
        ExpandableListView.OnChildClickListener, BaseQuickAdapter.OnItemClickListener, StoreInfoIView, GetCouponIView {

    /**
     * Set in initIntent. Every request that calls Integer.parseInt on it needs a decimal integer
     * string; a missing extra (null) or any other text makes parseInt throw NumberFormatException.
     */
    private String storeId;//店铺id
    //头部组间控件
    private ImageView iv_back;//返回键
    private ImageView iv_share;//转发图标
    private TextView tv_title_store_name;//店铺名称
    private TextView tv_title_focus;//是否关注
    //评分星星
    private ImageView iv_xx1;
    private ImageView iv_xx2;
    private ImageView iv_xx3;
    private ImageView iv_xx4;
    private ImageView iv_xx5;
    private NestedScrollView scrollView;
    private RelativeLayout layout_title;
    private CircleImageView cir_store_head;
    private TextView tv_store_name;
    private TextView tv_grading_and_comments;//评分和评论
    private TextView tv_store_collect;//收藏
    private TextView tv_store_fans_num;
    private TextView tv_store_location;
    /**
     * Scroll distance in pixels over which the title bar goes from transparent to opaque. It
     * starts at 220dp and is reset in updataStoreInfo to 136dp plus the measured height of the
     * info card.
     */
    private int height;
    private WrapContentViewPager viewpager;
    private MyViewPagerAdapter mMyViewPagerAdapter;
    private SlidingTabLayout tab_layout;
    private View include_store_home_introduce;
    private TextView tv_address_navigation;
    private View include_store_home_work;
    private View include_store_home_tattooist;
    private RecyclerView recycler_tattooist;
    private TextView tv_store_comment_num;//评论数量
    //店铺轮播图
    private ViewPager viewpager_environment;//轮播图
    /**
     * The five rating stars in left-to-right order, added in initViews. changeX walks this list by
     * index, so the order decides which stars stay visible.
     */
    private List<ImageView> iv = new ArrayList<>();
    private TextView tv_viewpager_number;//轮播图数量
    private IndefinitePagerIndicator view_pager_indicator;
    //店铺优惠
    private View llayout_discounts;//优惠卷

    /**
     * Whether the map address text currently shows all its lines; only the tv_map_expansion click
     * flips it.
     */
    private boolean isExpand = false;
    private ImageView tv_grade;//等级
    //地图布局
    private TextView tv_store_map_des;
    private TextView tv_map_expansion;
    //用户评论
    private LinearLayout ll_all_comment;
    //在线纹身师
    private TextView tv_tattooist_num;
    private CardView card_view;
    //店铺服务
    private RecyclerView recycler_store_service;
    ////门店规则
    private TextView tv_business_time;//营业时间
    private TextView tv_forbid_smake;//禁止吸烟
    private TextView tv_report_store;//举报店铺
    private TextView tv_store_other_des;//其它规则
    /**
     * Cancellation level sent to StoreRuleActivity when the details link is tapped.
     * updataStoreInfo sets it from the store level, and the third store rule may overwrite it, so
     * the response handled last wins.
     */
    private String rule;
    //相似店铺
    private RecyclerView recycler_similar_store;
    //主要是地图用,这个是坐标点布局
    private View markerView;
    //主要是地图用
    private BaiduMap mMap;
    //地图模式
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private MapView map_view_store_location;// 地图View
    private ImmersionBar mImmersionBar;
    private StoreInfoVoV4 mStoreInfoVo;
    /**
     * Tab titles for the work pager. It stays null until getWorkPlate runs, and from then on its
     * first entry is the all-works title.
     */
    private String[] mTitle = null;
    /**
     * Holds one WorkFragment per entry of mTitle in the same order, so tab i shows fragment i.
     */
    private List<Fragment> workFragments = new ArrayList<>();//作品数据
    //描述折行控件
    private TextView tv_location_expansion;//店铺详情展开
    private View include_store_map;//店铺地图
    private View include_store_comment;//用户评论
    private View include_store_service;//店铺服务
    private View include_store_rule;//店铺规则
    private TextView tv_store_all_work;//全部作品
    /**
     * Line count of the introduction, measured before the text is clamped to three lines; the
     * expand click restores the text to this many lines.
     */
    private int mLineCount;
    private View v_discounts_line;
    private TextView tv_discounts_des;
    //相似店铺
    private View include_store_similar;
    private Context mContext;
    /**
     * Replaced by the list from the tattooist response. The tattooist adapter is built on the list
     * held at that moment, and TattooistDialog gets the list held at tap time.
     */
    private List<GetUserTattooVo.UserTattoo> storeTattooistDatas = new ArrayList<>();
    private TextView bt_subscribe_tattooist;//预约纹身
    private Intent mIntent;
    private TextView tv_store_comment_all;//更多用户评论
    private StoreTattooistAdapter mStoreTattooistAdapter;
    private List<String> storeEnvironmentList = new ArrayList<>();
    private NearStoreAdapter mNearStoreAdapter;
    private NestedExpandaleListView expandablelistview_comment;
    private List<GetCommentListVo.GetCommentList> getCommentLists;//用户评论的数据
    private CommentExpandableListAdapter mCommentExpandableListAdapter;//用户评论的适配器
    private List<NearShopVo.NearShop> nearShops;//附近店铺
    private UserServiceAdapter userServiceAdapter;
    private List<GetUserTattooVo.UserTattoo> userService;//用户服务提供参数
    private List<GetWorkPlateVo.GetWorkPlate> getWorkPlate;
    private List<GetStoreRuleVo.StoreRule> storeRules;//店铺规则
    private TextView tv_store_cancel_strict;//预约取消规则
    private ImageView iv_map_place_holder;//地图占位图
    private TextView tv_hourly_rate;
    private List<View> views;//轮播图控件
    private List<StoreInfoVoV4.StoreInfo.BackImg> backImg;//后台轮播图数据
    private TextView tv_store_personal_letter;//私信店铺

    @Override
    protected void initIntent() {
        super.initIntent();
        // initViews reads storeId to send its requests, so this must have run before initViews.
        storeId = getIntent().getStringExtra("storeId");
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Kept in a field so that onDestroy can release it.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.keyboardEnable(true).statusBarDarkFont(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mContext = this;
        // Fade distance used until store info arrives: 220dp converted to pixels for the screen
        // density.
        height = DisplayUtil.dp2px(mContext, 220f);
        iv_back = findViewById(R.id.iv_back);
        iv_share = findViewById(R.id.iv_share);
        tv_title_store_name = findViewById(R.id.tv_title_store_name);
        tv_title_focus = findViewById(R.id.tv_title_focus);

        iv_xx1 = findViewById(R.id.iv_xx1);
        iv_xx2 = findViewById(R.id.iv_xx2);
        iv_xx3 = findViewById(R.id.iv_xx3);
        iv_xx4 = findViewById(R.id.iv_xx4);
        iv_xx5 = findViewById(R.id.iv_xx5);

        scrollView = findViewById(com.library.R.id.scrollView);
        layout_title = findViewById(R.id.layout_title);


        viewpager_environment = findViewById(R.id.viewpager_environment);
        tv_viewpager_number = findViewById(R.id.tv_viewpager_number);
        view_pager_indicator = findViewById(R.id.view_pager_indicator);

        card_view = findViewById(R.id.card_view);
        cir_store_head = findViewById(R.id.cir_store_head);
        tv_grade = findViewById(R.id.tv_grade);
        tv_store_name = findViewById(R.id.tv_store_name);
        tv_grading_and_comments = findViewById(R.id.tv_grading_and_comments);
        tv_store_location = findViewById(R.id.tv_store_location);
        tv_store_collect = findViewById(R.id.tv_store_collect);
        tv_store_fans_num = findViewById(R.id.tv_store_fans_num);

        v_discounts_line = findViewById(R.id.v_discounts_line);
        llayout_discounts = findViewById(R.id.llayout_discounts);
        tv_discounts_des = findViewById(R.id.tv_discounts_des);
        ll_all_comment = findViewById(R.id.ll_all_comment);

        include_store_home_introduce = findViewById(R.id.include_store_home_introduce);
        tv_address_navigation = findViewById(R.id.tv_address_navigation);
        tv_location_expansion = findViewById(R.id.tv_location_expansion);

        include_store_home_tattooist = findViewById(R.id.include_store_home_tattooist);
        tv_tattooist_num = findViewById(R.id.tv_tattooist_num);
        recycler_tattooist = findViewById(R.id.recycler_tattooist);

        include_store_home_work = findViewById(R.id.include_store_home_work);
        tab_layout = findViewById(R.id.tab_layout);
        viewpager = findViewById(R.id.viewpager);
        tv_store_all_work = findViewById(R.id.tv_store_all_work);

        include_store_comment = findViewById(R.id.include_store_comment);
        tv_store_comment_num = findViewById(R.id.tv_store_comment_num);
        expandablelistview_comment = findViewById(R.id.expandablelistview_comment);
        tv_store_comment_all = findViewById(R.id.tv_store_comment_all);

        include_store_map = findViewById(R.id.include_store_map);
        tv_store_map_des = findViewById(R.id.tv_store_map_des);
        tv_map_expansion = findViewById(R.id.tv_map_expansion);
        map_view_store_location = findViewById(R.id.map_view_store_location);
        iv_map_place_holder = findViewById(R.id.iv_map_place_holder);

        include_store_service = findViewById(R.id.include_store_service);
        recycler_store_service = findViewById(R.id.recycler_store_service);

        include_store_rule = findViewById(R.id.include_store_rule);
        tv_business_time = findViewById(R.id.tv_business_time);
        tv_forbid_smake = findViewById(R.id.tv_forbid_smake);
        tv_store_cancel_strict = findViewById(R.id.tv_store_cancel_strict);
        tv_report_store = findViewById(R.id.tv_report_store);
        tv_store_other_des = findViewById(R.id.tv_store_other_des);


        include_store_similar = findViewById(R.id.include_store_similar);
        recycler_similar_store = findViewById(R.id.recycler_similar_store);
        tv_store_personal_letter = findViewById(R.id.tv_store_personal_letter);
        tv_hourly_rate = findViewById(R.id.tv_hourly_rate);

        bt_subscribe_tattooist = findViewById(R.id.bt_subscribe_tattooist);


        // The stars must be in the list before any changeX call, and changeX runs only once store
        // info arrives.
        iv.add(iv_xx1);
        iv.add(iv_xx2);
        iv.add(iv_xx3);
        iv.add(iv_xx4);
        iv.add(iv_xx5);
        // Makes the status bar transparent with light icons so the header image shows behind it.
        // This replaces the dark-font setup made in initStatusBar.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false, 0.2f)
                .transparentStatusBar()
                .init();
        // Sent on every page open, with no owner check. uploadStoreInfoData calls
        // addStorePageviews separately, and it skips that call when the viewer owns the store.
        mViewModel.addStoreViews(storeId);

        // Inflated once and reused by upMapLocation as the marker icon, so it must exist before
        // store info arrives.
        markerView = LayoutInflater.from(this).inflate(R.layout.marker_location, null);
        // Each call below only sends a request. The matching StoreInfoIView callback further down
        // fills its section when the result comes back.
        initWorkPlate();

        getUserTattoo();

        getCommentList();

        // initMap runs before the store info request is sent, so mMap is already set when
        // upMapLocation uses it.
        initMap();

        laodStoreInfo();

        loadUserService();

        loadStoreRule();
        // Shows the cancellation line with a default level until getStoreRule delivers the store's
        // own rule.
        storeRule("严格");
    }

    /**
     * These helpers pass storeId to the view model as an int; laodStoreInfo passes the string
     * unchanged.
     */
    private void loadStoreRule() {
        mViewModel.getStoreRule(Integer.parseInt(storeId));
    }

    private void loadUserService() {
        mViewModel.getUserService(Integer.parseInt(storeId));
    }

    private void getCommentList() {
        // Passes 5 and 0 along with the store id. getCommentList below shows at most two of the
        // comments that come back.
        mViewModel.getCommentList(Integer.parseInt(storeId), 5, 0);
    }

    private void getUserTattoo() {
        mViewModel.getUserTattoo(Integer.parseInt(storeId));
    }

    private void initWorkPlate() {
        mViewModel.getWorkPlate(Integer.parseInt(storeId));
    }

    //预约取消规则
    private void storeRule(String level) {
        // Builds the level text followed by a clickable details link. The click handler reads the
        // rule field at tap time, so it opens StoreRuleActivity with the latest level even when
        // the text was built from an older one.
        SpanUtils builder = new SpanUtils()
                .append("预约取消:" + level)
                .append(" 了解详情")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(BStoreActivityV4.this, StoreRuleActivity.class);
                        intent.putExtra("level", rule);
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Sets only the link color and does not call super, so the default
                        // ClickableSpan underline is not drawn.
                        ds.setColor(UIHelper.getColor(R.color.p4_4A90E2));
                        ds.setLinearText(false);
                    }
                });
        // A ClickableSpan gets taps only when the TextView uses LinkMovementMethod, so this line
        // must stay.
        tv_store_cancel_strict.setMovementMethod(LinkMovementMethod.getInstance());
        tv_store_cancel_strict.setText(builder.create());
    }

    private void onCreateAdapter() {
        // Called from the tattooist response after storeTattooistDatas has been replaced, so the
        // adapter wraps the new list. It uses a two-column grid with nested scrolling off, so the
        // outer NestedScrollView scrolls the whole page.
        mStoreTattooistAdapter = new StoreTattooistAdapter(R.layout.item_adapter_store_tattooist, storeTattooistDatas);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recycler_tattooist.setLayoutManager(mLayoutManager);
        recycler_tattooist.setAdapter(mStoreTattooistAdapter);
        mStoreTattooistAdapter.setOnItemClickListener(this);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        recycler_tattooist.setHasFixedSize(true);
        recycler_tattooist.setNestedScrollingEnabled(false);
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true marks the click as handled, so ExpandableListView does not toggle the
        // group by itself; getCommentList expands groups in code instead.
        ToastManage.d(BStoreActivityV4.this, "点击父类");
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Returning true consumes child clicks too; the only visible effect is a debug toast.
        ToastManage.d(BStoreActivityV4.this, "点击子类");
        return true;
    }

    private void bindTabLayout() {
        // Creates one WorkFragment per title and passes each the same store id, 0 and the whole
        // plate list. The offscreen limit equals the page count, so no page is destroyed while
        // swiping.
        for (String s : mTitle) {
            workFragments.add(WorkFragment.newInstance(s, Integer.parseInt(storeId), 0, getWorkPlate));
        }
        mMyViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), workFragments);
        viewpager.setAdapter(mMyViewPagerAdapter);
        viewpager.setOffscreenPageLimit(workFragments.size());
        // setViewPager with the titles makes tab i label page i, so mTitle and workFragments must
        // keep the same length and order.
        tab_layout.setViewPager(viewpager, mTitle);
    }

    /**
     * Sets the map up as a static preview. All gestures are off, and a tap goes to the click
     * listener set in upMapLocation.
     */
    private void initMap() {
        mMap = map_view_store_location.getMap();
        mMap.setMyLocationEnabled(true);
        // Turns on the location layer in compass mode with direction shown and no custom marker
        // (null).
        mCurrentMode = MyLocationConfiguration.LocationMode.COMPASS;
        mMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, null));
        mMap.setBaiduHeatMapEnabled(false);
        UiSettings settings = mMap.getUiSettings();
        settings.setAllGesturesEnabled(false); //禁用所有手势
        settings.setOverlookingGesturesEnabled(false); //禁用俯视手势
        settings.setZoomGesturesEnabled(false);//禁用双击、双指缩放地图

    }

    /**
     * 请求店铺详情数据
     */
    private void laodStoreInfo() {
        mViewModel.loadStoreHomeData(storeId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        map_view_store_location.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        map_view_store_location.onPause();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Recomputes the title bar on every scroll: alpha = scrollY / height * 255, clamped to
        // 0..255. With height 600px and scrollY 300, alpha is 127. The background is then white at
        // that alpha, the back icon is tinted gray 128, and the share icon is at about half
        // opacity.
        scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int a = 0;
            int alpha = (int) (((float) scrollView.getScrollY() / height) * 255);
            if (alpha >= 255) {
                alpha = 255;
            }
            if (alpha <= 0) {
                alpha = 0;
            }
            // Only a fully opaque bar, reached after scrolling at least height pixels, swaps the
            // share icon for the title and the collect button. Clickability changes together with
            // visibility, so a hidden control takes no taps.
            if (alpha >= 255) {
                iv_share.setVisibility(View.GONE);
                tv_title_focus.setVisibility(View.VISIBLE);
                tv_title_store_name.setVisibility(View.VISIBLE);
                iv_share.setClickable(false);
                tv_title_focus.setClickable(true);
            } else {
                iv_share.setClickable(true);
                tv_title_focus.setClickable(false);
                iv_share.setVisibility(View.VISIBLE);
                tv_title_focus.setVisibility(View.GONE);
                tv_title_store_name.setVisibility(View.GONE);
            }
            a = Color.argb(alpha, 255, 255, 255);
            // bc runs opposite to alpha. The back arrow is white over the image (alpha 0, bc 255)
            // and black on the opaque bar (alpha 255, bc 0).
            int bc = (255 - alpha);
            int bc1 = Color.argb(255, bc, bc, bc);
            // The title text fades in with the bar, in dark gray 29,29,29.
            int bc2 = Color.argb(alpha, 29, 29, 29);
            layout_title.setBackgroundColor(a);
            tv_title_store_name.setTextColor(bc2);
            tv_title_focus.setAlpha((float) alpha / 255);
            tv_title_store_name.setAlpha((float) alpha / 255);
            // Decodes the back icon resource and tints it again on every scroll event.
            iv_back.setImageBitmap(tintBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.home_black), bc1));
            iv_share.setAlpha(1 - ((float) alpha / 255));
        });
        // Back, share, coupon, collect, expand, all-works, all-comments and chat taps all go to
        // the onClick switch below.
        iv_back.setOnClickListener(this);
        iv_share.setOnClickListener(this);

        //优惠卷
        llayout_discounts.setOnClickListener(this);
        //关注
        tv_title_focus.setOnClickListener(this);
        tv_store_collect.setOnClickListener(this);
        //店铺详情
        tv_location_expansion.setOnClickListener(this);
        tv_store_all_work.setOnClickListener(this);
        tv_store_comment_all.setOnClickListener(this);
        tv_store_personal_letter.setOnClickListener(this);
        //点击预约按钮
        bt_subscribe_tattooist.setOnClickListener(this);
        tv_map_expansion.setOnClickListener(this);
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        // A retry from the error state reloads only the store info; the other sections keep what
        // their first responses set.
        laodStoreInfo();
    }

    /**
     * Returns a new bitmap with the same size and config, in which every visible pixel takes
     * tintColor. SRC_IN keeps the source alpha and replaces only the color, so transparent areas
     * stay transparent. A null input, such as a resource that could not be decoded, returns null,
     * and setImageBitmap then clears the image.
     */
    public static Bitmap tintBitmap(Bitmap inBitmap, int tintColor) {
        if (inBitmap == null) {
            return null;
        }
        Bitmap outBitmap = Bitmap.createBitmap(inBitmap.getWidth(), inBitmap.getHeight(), inBitmap.getConfig());
        Canvas canvas = new Canvas(outBitmap);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(inBitmap, 0, 0, paint);
        return outBitmap;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Registers this activity with the view model as the target for every result requested in
        // initViews.
        mViewModel.setStoreInfoIView(this);
    }

    //更新店铺详情
    private void updataStoreInfo() {
        // Fills the header from mStoreInfoVo, so it may run only after uploadStoreInfoData has set
        // that field. It then fills the collect buttons, header images, coupons, introduction and
        // map.
        tv_title_store_name.setText(mStoreInfoVo.data.storeName);
        tv_store_name.setText(mStoreInfoVo.data.storeName);
        //星星和规则
        if (mStoreInfoVo.data.levelId == 0 || mStoreInfoVo.data.levelId == 1) {
            // Level 0 or 1 gives black stars, the standard rule and a hidden grade badge; any
            // other level gives blue stars, the strict rule and a visible badge. The star count is
            // the rounded average, so 3.5 shows four stars and 3.4 shows three.
            changeX(Math.round(mStoreInfoVo.data.storeAverage), R.mipmap.black_xx);
            rule = "标准";
            tv_grade.setVisibility(View.INVISIBLE);
        } else {
            changeX(Math.round(mStoreInfoVo.data.storeAverage), R.mipmap.blue_xx);
            rule = "严格";
            tv_grade.setVisibility(View.VISIBLE);
        }
        // An average of 4.5 with 12 comments gives the score-and-count text. A positive average
        // with no comments shows only the score. An average of 0 shows the no-rating text whatever
        // the comment count.
        if (mStoreInfoVo.data.storeAverage > 0 && mStoreInfoVo.data.commentCount > 0) {
            tv_grading_and_comments.setText(mStoreInfoVo.data.storeAverage + "分·" + mStoreInfoVo.data.commentCount + "条评论");
        } else if (mStoreInfoVo.data.storeAverage > 0 && mStoreInfoVo.data.commentCount < 1) {
            tv_grading_and_comments.setText(mStoreInfoVo.data.storeAverage + "分");
        } else if (mStoreInfoVo.data.storeAverage < 1) {
            tv_grading_and_comments.setText("暂无评分");
        }
        tv_store_location.setText(mStoreInfoVo.data.address);
        focusStore();
        loadHeaderImage();

        // A null, empty or literal "null" head image URL falls back to the default head drawable.
        if (mStoreInfoVo.data.storeHeadImgUrl == null || mStoreInfoVo.data.storeHeadImgUrl.equals("") || mStoreInfoVo.data.storeHeadImgUrl.equals("null")) {
            ImageLoaderV4.getInstance().displayImage(this, R.mipmap.head_default, cir_store_head);
        } else {
            ImageLoaderV4.getInstance().displayImage(this, mStoreInfoVo.data.storeHeadImgUrl, cir_store_head);
        }
        //需要有优惠才会显示线
        storeCoupon();
        // The fade distance now follows the measured info card. If the card has not been laid out
        // yet, getHeight returns 0 and the distance is just 136dp.
        height = DisplayUtil.dp2px(mContext, 136f) + card_view.getHeight();
        aboutStoreParticulars();
        upMapLocation();
    }

    /**
     * Builds one pager page per background image, or a single placeholder page when there are
     * none, so the pager always has at least one page.
     */
    private void loadHeaderImage() {
        backImg = mStoreInfoVo.data.backImg;
        views = new ArrayList<>();
        LayoutInflater from = LayoutInflater.from(mContext);
        if (backImg != null && backImg.size() > 0) {
            for (int i = 0; i < backImg.size(); i++) {
                View inflate = from.inflate(R.layout.store_header_image, null);
                ImageView iv_store_header_image = inflate.findViewById(R.id.iv_store_header_image);
                ImageLoaderV4.getInstance().displayImage(mContext, backImg.get(i).url, iv_store_header_image);
                views.add(inflate);
            }
        } else {
            View inflate = from.inflate(R.layout.store_header_image, null);
            ImageView iv_store_header_image = inflate.findViewById(R.id.iv_store_header_image);
            iv_store_header_image.setImageResource(R.mipmap.tattoo_place_holder);
            views.add(inflate);
        }
        StoreHeaderImageAdapter storeHeaderImageAdapter = new StoreHeaderImageAdapter(views);
        viewpager_environment.setAdapter(storeHeaderImageAdapter);
        view_pager_indicator.attachToViewPager(viewpager_environment);
        viewpager_environment.setCurrentItem(0);
        // With a single page the dot indicator and the counter are hidden; otherwise the counter
        // starts at 1/N, for example 1/3 for three images.
        if (views.size() == 1) {
            view_pager_indicator.setVisibility(View.GONE);
            tv_viewpager_number.setVisibility(View.GONE);
        } else {
            tv_viewpager_number.setVisibility(View.VISIBLE);
            view_pager_indicator.setVisibility(View.VISIBLE);
            tv_viewpager_number.setText("1/" + views.size());
        }
        viewpager_environment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                viewpager_environment.setCurrentItem(position);
                if (views.size() == 1) {
                    view_pager_indicator.setVisibility(View.GONE);
                    tv_viewpager_number.setVisibility(View.GONE);
                } else {
                    tv_viewpager_number.setVisibility(View.VISIBLE);
                    view_pager_indicator.setVisibility(View.VISIBLE);
                    // position is zero-based, so the third of three pages reads 3/3.
                    tv_viewpager_number.setText(position + 1 + "/" + views.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Only a positive latitude and a positive longitude count as a location; a zero or negative
     * value shows the placeholder image and the no-location text instead.
     */
    private void upMapLocation() {
        //显示地图
        if (mStoreInfoVo.data.lat > 0 && mStoreInfoVo.data.lng > 0) {
            iv_map_place_holder.setVisibility(View.GONE);
            tv_store_map_des.setText(mStoreInfoVo.data.address);
            // The line count is valid only after layout, so the check runs in a posted Runnable.
            // More than three lines shows the expand toggle.
            tv_store_map_des.post(new Runnable() {
                @Override
                public void run() {
                    if (tv_store_map_des.getLineCount() > 3) {
                        tv_map_expansion.setVisibility(View.VISIBLE);
                    } else {
                        tv_map_expansion.setVisibility(View.GONE);
                    }
                }
            });
            LatLng latLng = new LatLng(mStoreInfoVo.data.lat, mStoreInfoVo.data.lng);
            //自定义覆盖物
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(markerView);
            // The marker icon is a bitmap drawn from markerView's current content.
            MarkerOptions overlayOptions = new MarkerOptions()
                    .position(latLng)
                    .icon(bitmap)
                    .draggable(true);

            //中心点移动
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, mMap.getMaxZoomLevel() - 8);
            // Centers the map on the store at eight levels below the map's maximum zoom.
            mMap.setMapStatus(mapStatusUpdate);//位置
            //覆盖物添加到地图上
            mMap.addOverlay(overlayOptions);

            // A tap anywhere on the preview opens BaiduMapActivity with the store's latitude,
            // longitude and address. POI taps return false, leaving them to the map.
            mMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    mIntent = new Intent(BStoreActivityV4.this, BaiduMapActivity.class);
                    mIntent.putExtra("lat", mStoreInfoVo.data.lat);
                    mIntent.putExtra("lng", mStoreInfoVo.data.lng);
                    mIntent.putExtra("address", mStoreInfoVo.data.address);
                    startActivity(mIntent);

                }

                @Override
                public boolean onMapPoiClick(MapPoi mapPoi) {
                    return false;
                }
            });
        } else {
            // With no location, the expand toggle stays hidden and only the fixed text shows.
            tv_store_map_des.setText("暂无定位信息");
            tv_map_expansion.setVisibility(View.GONE);
            iv_map_place_holder.setVisibility(View.VISIBLE);
        }
    }

    //店铺详情
    private void aboutStoreParticulars() {
        // A null or empty introduction shows a fixed notice instead. The line count is read right
        // after setText. If it is above three, the text is clamped to three lines and the expand
        // toggle is shown, while mLineCount keeps the full count for expanding.
        if (mStoreInfoVo.data.introduce == null || mStoreInfoVo.data.introduce.equals("")) {
            tv_address_navigation.setText("店铺没有编辑详情信息！");
        } else {
            tv_address_navigation.setText(mStoreInfoVo.data.introduce);
        }
        mLineCount = tv_address_navigation.getLineCount();
        if (mLineCount > 3) {
            tv_location_expansion.setVisibility(View.VISIBLE);
            tv_address_navigation.setLines(3);
        } else {
            tv_location_expansion.setVisibility(View.GONE);
        }

    }

    //收藏店铺
    private void focusStore() {
        // focused 0 means not collected; any other value shows the collected style. The header
        // button and the title-bar button always get the same text, color and background.
        if (mStoreInfoVo.data.focused == 0) {
            tv_title_focus.setText("+收藏");
            tv_store_collect.setText("+收藏");

            tv_title_focus.setTextColor(ContextCompat.getColor(this, R.color.p4_333333));
            tv_store_collect.setTextColor(ContextCompat.getColor(this, R.color.p4_333333));

            tv_title_focus.setBackgroundResource(R.drawable.shape_black_333333_c13);
            tv_store_collect.setBackgroundResource(R.drawable.shape_black_333333_c13);
        } else {
            tv_title_focus.setText("已收藏");
            tv_store_collect.setText("已收藏");

            tv_title_focus.setTextColor(ContextCompat.getColor(this, R.color.p4_DDDDDD));
            tv_store_collect.setTextColor(ContextCompat.getColor(this, R.color.p4_DDDDDD));

            tv_title_focus.setBackgroundResource(R.drawable.shape_gray_dddddd_c13);
            tv_store_collect.setBackgroundResource(R.drawable.shape_gray_dddddd_c13);
        }
        // Counts above 1000 are shown in thousands with one truncated decimal: 1500 gives 1.5k and
        // 12345 gives 12.3k. Exactly 1000 still shows the plain number.
        if (mStoreInfoVo.data.fansCount > 1000) {
            tv_store_fans_num.setText("粉丝:" + (mStoreInfoVo.data.fansCount / 1000) + "." + (mStoreInfoVo.data.fansCount % 1000) / 100 + "k");
        } else {
            tv_store_fans_num.setText("粉丝:" + mStoreInfoVo.data.fansCount);
        }
    }

    //有优惠卷就更新
    private void storeCoupon() {
        // Copies the coupons into a local list, so a null list counts as empty. With no coupons,
        // both the coupon row and its divider line are hidden.
        List<CouponVo> coupon = new ArrayList<>();
        if (mStoreInfoVo.data.storeCoupons != null && mStoreInfoVo.data.storeCoupons.size() > 0) {
            coupon.addAll(mStoreInfoVo.data.storeCoupons);
        }
        if (coupon.size() > 0) {
            v_discounts_line.setVisibility(View.VISIBLE);
            llayout_discounts.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            for (int j = 0, size = coupon.size(); j < size; j++) {
                CouponVo couponVo = coupon.get(j);
                // Type 1 becomes a spend-and-reduce text: the meet amount and then the reduce
                // amount, each formatted by MoneyUtils.
                if (couponVo.activityType == 1) {
                    sb.append("满");
                    sb.append(MoneyUtils.disposeMoney(String.valueOf(couponVo.meetMoney)));
                    sb.append("减");
                    sb.append(MoneyUtils.disposeMoney(String.valueOf(couponVo.reduceMoney)));
                }
                if (couponVo.activityType == 2) {
                    // For type 2, a discount above 9.0 is read as a two-digit value and divided by
                    // 10, so 85 becomes 8.5折. A value of 9.0 or less is shown as given, so 8
                    // becomes 8折.
                    if (StrxfrmUtils.stod(couponVo.discount) > 9.0) {
                        sb.append(String.valueOf(StrxfrmUtils.stod(couponVo.discount) / 10.0));
                        sb.append("折");
                    } else {
                        sb.append(couponVo.discount);
                        sb.append("折");
                    }
                }
                // A separator is appended after every coupon except the last, whatever the
                // coupon's type.
                if (size - 1 != j) {
                    sb.append("、");
                }
            }
            tv_discounts_des.setText(sb.toString());
        } else {
            v_discounts_line.setVisibility(View.GONE);
            llayout_discounts.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回键
            case R.id.iv_back:
                finish();
                break;
            //转发
            case R.id.iv_share:
                share();
                break;
            //优惠规则
            case R.id.llayout_discounts:
                // The dialog gets mStoreInfoVo's coupon list and this activity as its
                // GetCouponIView, so claims come back through drawCoupon.
                CouponDialog couponDialog = new CouponDialog(BStoreActivityV4.this, mStoreInfoVo.data.storeCoupons);
                couponDialog.setCouponIView(BStoreActivityV4.this);
                couponDialog.showPopupWindow();
                break;
            //店铺详情展开/收缩
            case R.id.tv_location_expansion:
                // A current count of exactly three lines means collapsed, so the text expands to
                // mLineCount; any other count collapses it back to three lines.
                if (tv_address_navigation.getLineCount() == 3) {
                    tv_address_navigation.setLines(mLineCount);
                    tv_location_expansion.setText("收缩");
                    tv_location_expansion.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.arrow_up_p4), null);//设置右图标
                } else {
                    tv_address_navigation.setLines(3);
                    tv_location_expansion.setText("展开");
                    tv_location_expansion.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.arrow_down_p4), null);//设置右图标
                }
                break;
            case R.id.tv_map_expansion:
                // The map address uses a maximum line count rather than fixed lines, and isExpand
                // records which state is showing.
                if (isExpand) {
                    tv_store_map_des.setMaxLines(3);
                    isExpand = false;
                    tv_map_expansion.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.arrow_down_p4), null);//设置右图标
                } else {
                    tv_store_map_des.setMaxLines(Integer.MAX_VALUE);
                    isExpand = true;
                    tv_map_expansion.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.arrow_up_p4), null);//设置右图标
                }
                break;
            case R.id.tv_store_all_work:
                Intent intent = new Intent(this, AllStoreWorkActivity.class);
                intent.putExtra("storeId", storeId);
                startActivity(intent);
                break;
            //右上关注
            case R.id.tv_title_focus:
            case R.id.tv_store_collect:
                // isInto sends a logged-out user to login, and the rest is skipped. The owner
                // check compares the user id with storeUid. Otherwise focused picks the collect or
                // the uncollect call, and the result comes back through favosStoreUpdataUi.
                if (isInto()) {
                    if (PreferenceUtil.getUserID() == mStoreInfoVo.data.storeUid) {
                        ToastManage.d(this, "不能关注自己的店铺");
                        return;
                    }
                    if (mStoreInfoVo.data.focused == 0) {
                        //未关注
                        mViewModel.favosStore("" + mStoreInfoVo.data.storeId);
                    } else {
                        //已关注
                        mViewModel.favosCancelStore("" + mStoreInfoVo.data.storeId);
                    }
                }
                break;
            // 全部评论
            case R.id.tv_store_comment_all:
                mIntent = new Intent(this, StoreCommentActivity.class);
                mIntent.putExtra("storeId", storeId);
                Bundle bundle = new Bundle();
                // The loaded comment list goes into a Bundle under commentList, cast to
                // Serializable; if no comments have loaded, null is put.
                bundle.putSerializable("commentList", (Serializable) getCommentLists);
                mIntent.putExtra("commentList", bundle);
                startActivity(mIntent);
                break;
            //咨询
            case R.id.tv_store_personal_letter:
                // Chat requires a login, and the owner check compares the user id with storeUid
                // after parsing it through stoi. For anyone else, a tap records the consult click
                // and then opens a chat with the store's uid, name and head image.
                if (Utils.isInto(this)) {
                    if (PreferenceUtil.getUserID() == StrxfrmUtils.stoi(mStoreInfoVo.data.storeUid + "")) {
                        ToastManage.d(this, "不能和自己聊天");
                    } else {
                        mViewModel.storeClickDvisory("" + mStoreInfoVo.data.storeId);
                        RongYunChat.getInstance(this).chatConversation("" + mStoreInfoVo.data.storeUid, mStoreInfoVo.data.storeName, mStoreInfoVo.data.storeHeadImgUrl);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns true when logged in. Otherwise it starts LoginActivity3 and returns false, and the
     * caller skips its action.
     */
    private boolean isInto() {
        if (PreferenceUtil.getIsLogin()) {
            return true;
        }
        startActivity(new Intent(this, LoginActivity3.class));
        return false;
    }

    /**
     * 纹身师和服务条目点击
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int index) {
        // The adapter type decides the action. A tattooist tap opens TattooistDialog at that index
        // with the full list and the store info. A service tap opens a chat with that user, unless
        // it is the current user.
        if (adapter instanceof StoreTattooistAdapter) {
            new TattooistDialog(BStoreActivityV4.this, storeTattooistDatas, mStoreInfoVo, index).show();//纹身师弹窗
        }
        if (adapter instanceof UserServiceAdapter) {
            if (PreferenceUtil.getUserID() == StrxfrmUtils.stoi(userService.get(index).getUid() + "")) {
                ToastManage.d(mContext, "不能和自己聊天");
            } else {
                RongYunChat.getInstance(mContext).chatConversation("" + userService.get(index).getUid(), userService.get(index).getNickName(), userService.get(index).getUserUrl());
            }

        }
    }

    /**
     * 收藏店铺返回状态码
     *
     * @param isTrue 收藏状态
     */
    @Override
    public void favosStoreUpdataUi(boolean isTrue) {
        // isTrue is the new collected state. The fan count is changed locally by one instead of
        // reloading store info, and focusStore redraws both buttons and the fan text; for example,
        // 1499 fans become 1.5k after collecting.
        if (isTrue) {
            mStoreInfoVo.data.focused = 1;
            mStoreInfoVo.data.fansCount += 1;
            focusStore();
        } else {
            mStoreInfoVo.data.focused = 0;
            mStoreInfoVo.data.fansCount -= 1;
            focusStore();
        }
    }


    @Override
    public void uploadStoreInfoData(ViewStatus status, StoreInfoVoV4 storeInfoVo) {
        // NoNetWork and OnFail show the error state with different codes; only OnSuccess stores
        // the data and updates the page.
        switch (status) {
            case NoNetWork:
                showError(ErrorState.class, "1");
                break;
            case OnFail:
                showError(ErrorState.class, "2");
                break;
            case OnSuccess:
                showSuccess();
                mStoreInfoVo = storeInfoVo;
                updataStoreInfo();
                // A page view is recorded unless the viewer owns the store. Both ids go through
                // FRString.valueOf, so they are compared as strings.
                if (!FRString.valueOf(PreferenceUtil.getUserID()).equals(FRString.valueOf(mStoreInfoVo.data.storeUid))) {
                    mViewModel.addStorePageviews(mStoreInfoVo.data.storeId + "");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void loadNearStore(NearShopVo nearShopVo) {
        // A null or empty list hides the similar-stores section. Otherwise the stores show as a
        // horizontal row that GallerySnapHelper snaps item by item.
        nearShops = nearShopVo.data;
        if (nearShops != null && nearShops.size() > 0) {
            include_store_similar.setVisibility(View.VISIBLE);
            recycler_similar_store.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            new GallerySnapHelper().attachToRecyclerView(recycler_similar_store);
            mNearStoreAdapter = new NearStoreAdapter(R.layout.item_adapter_store, nearShops);
            recycler_similar_store.setAdapter(mNearStoreAdapter);
        } else {
            include_store_similar.setVisibility(View.GONE);
        }
    }

    @Override
    public void getUserTattoo(GetUserTattooVo getUserTattooVo) {
        // Replaces the tattooist list. A null or empty list hides the count and the price, grays
        // out the booking button and makes a tap only show a toast.
        storeTattooistDatas = getUserTattooVo.getData();
        if (storeTattooistDatas != null && storeTattooistDatas.size() > 0) {
            tv_tattooist_num.setVisibility(View.VISIBLE);
            tv_tattooist_num.setText(NumberUtils.numberToChinese(storeTattooistDatas.size()) + "名纹身师");
            tv_hourly_rate.setVisibility(View.VISIBLE);
            bt_subscribe_tattooist.setBackgroundResource(R.drawable.shape_red_e71d36_r2);
            // The lowest hourly rate is shown as the starting price; for rates 300, 200 and 450,
            // the entry with 200 is picked.
            GetUserTattooVo.UserTattoo min = Collections.min(storeTattooistDatas, new Comparator<GetUserTattooVo.UserTattoo>() {
                @Override
                public int compare(GetUserTattooVo.UserTattoo o1, GetUserTattooVo.UserTattoo o2) {
                    return o1.getHourlyRate() == o2.getHourlyRate() ? 0 : (int) (o1.getHourlyRate() - o2.getHourlyRate());
                }
            });
            tv_hourly_rate.setText(min.getHourlyRate() + "元/时起");
            //创建adapter
            onCreateAdapter();
            // Replaces the listener set in initListener. The booking screen gets the whole store
            // info in a Bundle, and mStoreInfoVo is read at tap time rather than now.
            bt_subscribe_tattooist.setOnClickListener((view) -> {
                mIntent = new Intent(BStoreActivityV4.this, StoreTattooistSubscribeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("storeInfo", mStoreInfoVo);
                mIntent.putExtra("bundle", bundle);
                startActivity(mIntent);
            });

        } else {
            tv_tattooist_num.setVisibility(View.GONE);
            bt_subscribe_tattooist.setBackgroundResource(R.drawable.shape_red_e71d36_g);
            bt_subscribe_tattooist.setOnClickListener((view) -> {
                ToastManage.d(BStoreActivityV4.this, "暂无可预约纹身师");
            });
            tv_hourly_rate.setVisibility(View.GONE);
        }
    }

    @Override
    public void getWorkPlate(GetWorkPlateVo getWorkPlateVo) {
        // Titles are the all-works title followed by each plate name in response order, so a
        // response with two plates gives three tabs.
        if (getWorkPlateVo.getData() != null && getWorkPlateVo.getData().size() > 0) {
            getWorkPlate = getWorkPlateVo.getData();
            List<String> plateName = new ArrayList<>();
            plateName.add("全部作品");
            if (getWorkPlate != null && getWorkPlate.size() > 0) {
                for (int i = 0; i < getWorkPlate.size(); i++) {
                    plateName.add(getWorkPlate.get(i).getPlateName());
                }
            }
            mTitle = plateName.toArray(new String[plateName.size()]);
        }
        // Both branches end in bindTabLayout, so with no plates the pager still gets a single
        // all-works tab.
        if (mTitle != null && mTitle.length > 0) {
            bindTabLayout();
        } else {
            mTitle = new String[]{"全部作品"};
            bindTabLayout();
        }

    }

    /*用户评论*/
    @Override
    public void getCommentList(GetCommentListVo getCommentListVo) {
        // Only the first element of the response is read: its count gives the comment total, and
        // its data holds the comments.
        getCommentLists = getCommentListVo.data;
        if (getCommentLists != null && getCommentLists.size() > 0) {
            if (getCommentLists.get(0).count > 0) {
                tv_store_comment_num.setText(getCommentLists.get(0).count + "条评论");
                include_store_comment.setVisibility(View.VISIBLE);
            } else {
                include_store_comment.setVisibility(View.GONE);
            }
            // Wraps at most the first two comments as children of one new group, so the page
            // previews at most two comments; the full list goes to StoreCommentActivity from
            // onClick.
            if (getCommentLists.get(0) != null && getCommentLists.get(0).data != null && getCommentLists.get(0).data.size() > 0) {
                List<GetCommentListVo.GetCommentList> groupList = new ArrayList<>();
                List<GetCommentListVo.GetCommentList.CommentList> childList = new ArrayList<>();
                if (getCommentLists.get(0).data.size() == 1) {
                    childList.add(getCommentLists.get(0).data.get(0));
                } else {
                    childList.add(getCommentLists.get(0).data.get(0));
                    childList.add(getCommentLists.get(0).data.get(1));
                }
                GetCommentListVo.GetCommentList mGetCommentList = new GetCommentListVo.GetCommentList();
                mGetCommentList.data = childList;
                groupList.add(mGetCommentList);
                mCommentExpandableListAdapter = new CommentExpandableListAdapter(this, groupList);
                expandablelistview_comment.setAdapter(mCommentExpandableListAdapter);
                expandablelistview_comment.setOnGroupClickListener(this);
                expandablelistview_comment.setOnChildClickListener(this);
                // For each previewed comment with a nonzero replyType, expandGroup is called with
                // that comment's position in the preview.
                for (int i = 0; i < groupList.get(0).data.size(); i++) {
                    if (groupList.get(0).data.get(i).replyType != 0) {
                        expandablelistview_comment.expandGroup(i);
                    }
                }
            }
        } else {
            include_store_comment.setVisibility(View.GONE);
        }
    }
/*用户服务*/

    @Override
    public void getUserService(GetUserTattooVo getUserTattooVo) {
        // A null or empty list hides the service section. Otherwise it shows as a two-column grid
        // whose taps go to onItemClick, with the same scrolling setup as the tattooist grid.
        userService = getUserTattooVo.getData();
        if (userService != null && userService.size() > 0) {
            include_store_service.setVisibility(View.VISIBLE);
            userServiceAdapter = new UserServiceAdapter(R.layout.item_adapter_store_service, userService);
            GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
            recycler_store_service.setLayoutManager(mLayoutManager);
            recycler_store_service.setAdapter(userServiceAdapter);
            userServiceAdapter.setOnItemClickListener(this);
            mLayoutManager.setSmoothScrollbarEnabled(true);
            mLayoutManager.setAutoMeasureEnabled(true);
            recycler_store_service.setHasFixedSize(true);
            recycler_store_service.setNestedScrollingEnabled(false);

        } else {
            include_store_service.setVisibility(View.GONE);
        }
    }

    @Override
    public void getStoreRule(GetStoreRuleVo getStoreRuleVo) {
        // Rules are matched by position: 0 is business hours, 1 is smoking, 2 is the cancellation
        // level and 3 is other notes. Entries after the fourth are ignored, and missing ones leave
        // their text as it was.
        storeRules = getStoreRuleVo.getData();
        if (storeRules != null && storeRules.size() > 0) {
            for (int i = 0; i < storeRules.size(); i++) {
                switch (i) {
                    case 0:
                        tv_business_time.setText(storeRules.get(i).getStoreRule());
                        break;
                    case 1:
                        tv_forbid_smake.setText(storeRules.get(i).getStoreRule());
                        break;
                    case 2:
                        // The level is taken from the rule text. Text with neither keyword keeps
                        // the current rule value, and the cancellation line is rebuilt either way.
                        if (storeRules.get(i).getStoreRule().contains("标准")) {
                            rule = "标准";
                        } else if (storeRules.get(i).getStoreRule().contains("严格")) {
                            rule = "严格";
                        }
                        storeRule(rule);
                        break;
                    case 3:
                        tv_store_other_des.setText(storeRules.get(i).getStoreRule());
                        break;
                    default:
                        break;

                }
            }
        }


    }

    @Override
    public void drawCoupon(int value, int index) {
        // value 0 marks that coupon as received in the local store info, so the next CouponDialog
        // built from storeCoupons gets the updated flag; any other value changes nothing.
        if (value == 0) {
            mStoreInfoVo.data.storeCoupons.get(index).received = 1;
        }
    }

    /**
     * 分享
     */
    private void share() {
        // Shows a full-width sheet anchored to the bottom, with its divider line hidden; the
        // window size and gravity are set after show.
        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.share_common, null);//自定义的布局
        dialog.setContentView(view);
        dialog.show();//显示对话框
        Window window = dialog.getWindow();//得到对话框
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.BOTTOM; //设置重力
        window.setAttributes(wl);
        TextView tv_we_chat = view.findViewById(R.id.tv_we_chat);
        TextView tv_friend = view.findViewById(R.id.tv_friend);
        TextView tv_sina = view.findViewById(R.id.tv_sina);
        TextView tv_qq = view.findViewById(R.id.tv_qq);
        TextView tv_report = view.findViewById(R.id.tv_report);
        view.findViewById(R.id.line).setVisibility(View.GONE);
        // The share link carries the store id and the user's saved longitude and latitude.
        String url = "https://app.example/wx/store/" + mStoreInfoVo.data.storeId + "?id=" + mStoreInfoVo.data.storeId + "&lng=" + PreferenceUtil.getLng() + "&lat=" + PreferenceUtil.getLat();
        // One builder holds the title, content, image and link; each button only sets its target
        // platform, then shares and dismisses the sheet.
        WxShare.Builder builder = new WxShare.Builder(this)
                .setTitle("您的好友向你推荐了一个靠谱的纹身店铺")
                .setContent("店铺地址:" + mStoreInfoVo.data.address)
                .setImg(mStoreInfoVo.data.storeHeadImgUrl)
                .setUrl(url);
        tv_we_chat.setOnClickListener(v -> {
            builder.setType(WxShare.Share_Other)
                    .setShareMedia(SHARE_MEDIA.WEIXIN)
                    .share();
            dialog.dismiss();
        });
        tv_friend.setOnClickListener(v -> {
            builder.setType(WxShare.Share_Other)
                    .setShareMedia(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .share();
            dialog.dismiss();
        });
        tv_sina.setOnClickListener(v -> {
            builder.setType(WxShare.Share_Other)
                    .setShareMedia(SHARE_MEDIA.SINA)
                    .share();
            dialog.dismiss();
        });
        tv_qq.setOnClickListener(v -> {
            builder.setType(WxShare.Share_Other)
                    .setShareMedia(SHARE_MEDIA.QQ)
                    .share();
            dialog.dismiss();
        });
        tv_report.setOnClickListener(v -> {
            // The report entry opens ReportActivity with targetType 3 and the store id parsed by
            // stoi.
            Intent intent = new Intent(this, ReportActivity.class);
            intent.putExtra("targetType", 3);
            intent.putExtra("id", StrxfrmUtils.stoi(storeId));
            startActivity(intent);
            dialog.dismiss();
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the immersion bar and turns off the location layer before destroying the map
        // view. The field is nulled afterwards, so no map call may follow onDestroy.
        super.onDestroy();
        mImmersionBar.destroy();
        //在activity执行onDestroy时必须调用mMapView.onDestroy()
        mMap.setMyLocationEnabled(false);
        map_view_store_location.onDestroy();
        map_view_store_location = null;
    }

    /**
     * 五个星星的 显示方法
     */
    private void changeX(int index, int image) {
        // Shows the first index stars with the given image and hides the rest: index 3 shows stars
        // one to three, 0 hides them all, and anything above 5 shows all five.
        for (int i = 0; i < iv.size(); i++) {
            if (i < index) {
                iv.get(i).setVisibility(View.VISIBLE);
                iv.get(i).setImageResource(image);
            } else {
                iv.get(i).setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected boolean isShowStatusChange() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_v4;
    }

}
