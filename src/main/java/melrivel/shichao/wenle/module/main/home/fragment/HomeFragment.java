/*
 * Runs the app's home screen. It binds the layout's views and sets up a pull-to-refresh container,
 * a banner carousel loaded through Glide, two-column grids for city stores and new works, a linear
 * news list and a tabbed pager of area stores. getRemoteData sends requests through the
 * HomeViewModel, and the results come back through the HomeIView callbacks; each callback installs
 * a fresh adapter or shows that section's empty layout. The city stored in PreferenceUtil is the
 * shared key: the city sections load only when it is non-null, and both the location prompt and
 * the address picker rewrite it and then reload. dataObserver must register this fragment with the
 * view model, or no results reach these views.
 */
package melrivel.shichao.wenle.module.main.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.lorvinix.base.AbsLifecycleFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.base.MyApp;
import melrivel.shichao.wenle.constant.AddressConstant;
import melrivel.shichao.wenle.module.images.activity.ImageDepotActivity;
import melrivel.shichao.wenle.module.main.home.activity.WenFastActivity;
import melrivel.shichao.wenle.module.main.home.adapter.CityStoreRecyclerAdapter;
import melrivel.shichao.wenle.module.main.home.adapter.CityWorkRecyclerAdapter;
import melrivel.shichao.wenle.module.main.home.adapter.NewsAdapter;
import melrivel.shichao.wenle.module.main.home.view.HomeIView;
import melrivel.shichao.wenle.module.main.home.vm.HomeViewModel;
import melrivel.shichao.wenle.module.main.home.widget.WrapContentViewPager;
import melrivel.shichao.wenle.module.manage.activity.StoreManageActivity;
import melrivel.shichao.wenle.module.source.banner.GlideImageLoader;
import melrivel.shichao.wenle.module.store.activity.BStoreActivityV4;
import melrivel.shichao.wenle.module.store.adapter.MyViewPagerAdapter;
import melrivel.shichao.wenle.module.store.data.CityStore;
import melrivel.shichao.wenle.module.store.data.FindNewWorkByCityVo;
import melrivel.shichao.wenle.module.store.data.FindStoreByAreaVo;
import melrivel.shichao.wenle.module.store.data.FindStoreByCityVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bannar.BannerVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.news.NewsVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.permission.GradeVo;
import melrivel.shichao.wenle.pro_v4.ui.activity.login.LoginActivity3;
import melrivel.shichao.wenle.pro_v4.ui.activity.search.SearchActivity;
import melrivel.shichao.wenle.sobot.SobotServer;
import melrivel.shichao.wenle.ui.WebViewActivity;
import melrivel.shichao.wenle.ui.activity.AddressActivity;
import melrivel.shichao.wenle.ui.activity.AuthenticateActivity;
import melrivel.shichao.wenle.ui.activity.NeedSquareActivity;
import melrivel.shichao.wenle.ui.activity.RecommendTattooActivity;
import melrivel.shichao.wenle.ui.activity.WenFastDetailActivity;
import melrivel.shichao.wenle.utils.PreferenceUtil;

/**
 * @Description: 首页
 */
public class HomeFragment extends AbsLifecycleFragment<HomeViewModel> implements HomeIView, View.OnClickListener, OnBannerListener {

    /**
     * Rebuilt on every non-empty findStoreByCity result; clearData calls notifyDataSetChanged on
     * whichever instance is current.
     */
    private CityStoreRecyclerAdapter storeRecyclerAdapter;
    private CityWorkRecyclerAdapter workRecyclerAdapter;
    /**
     * 规格
     */
    private GridLayoutManager gridLayoutManager;


    private StaggeredGridLayoutManager staggeredGridLayoutManager;


    /**
     * Reused by every navigation path; each path overwrites it before calling startActivity, so it
     * holds no state between clicks.
     */
    private Intent mIntent;
    /**
     * Kept so onDestroyView can unregister the same listener instance that initLocation registered
     * on the shared location client.
     */
    private BDLocationListener mLocationListener;

    /**
     * Holds the banner objects in the same order as bannerImgs, so the position passed to
     * OnBannerClick indexes the matching BannerVo.
     */
    private List<BannerVo> banners;


    /**
     * Each change button re-queries one section from offset 0: tv_change1 the city stores,
     * tv_change2 the area stores and tv_change3 the new works.
     */
    private TextView tv_change1;
    private TextView tv_change2;
    private TextView tv_change3;


    /**
     * 城市店铺
     */
    private RecyclerView recycler_city_store;


    private TextView tv_images;

    private TextView tv_more_city_work;

    /**
     * 文了资讯
     */
    private NewsAdapter newsAdapter;
    private RecyclerView recycler_view;


    /**
     * 热门城市
     */

    private RecyclerView recycler_city_work;


    /**
     * 刷新
     */
    private SmartRefreshLayout smart_refresh_layout;

    /**
     * 状态栏
     */
    private ImmersionBar mImmersionBar;

    private MyViewPagerAdapter mMyViewPagerAdapter;
    private WrapContentViewPager viewpager;
    private SlidingTabLayout tab_layout;

    //标题
    private String[] mTitle;

    /**
     * Shown for empty results: empty_layout1 for city stores, empty_layout2 for area stores,
     * empty_layout3 for new works and empty_layout4 for news.
     */
    private LinearLayout empty_layout1;
    private LinearLayout empty_layout2;
    private LinearLayout empty_layout3;
    private LinearLayout empty_layout4;

    /**
     * banner的图片地址
     */
    private List<String> bannerImgs = new ArrayList<String>();

    /**
     * 资讯数量
     */
    private int offset = 0;
    /**
     * Page size for city stores, new works and news. The offset field is never changed in this
     * class, so every load fetches the first page. Area stores use a fixed 100 instead.
     */
    private int limit = 4;


    private String city;

    private TextView btn_search;
    private TextView tv_more_city_store;
    private TextView tv_more_story;
    private TextView tv_search;


    private TextView tv_consult;
    private TextView tv_demand;
    private ImageView iv_join_us;

    /**
     * Backing list handed to mMyViewPagerAdapter in initView; bindTabLayout refills it in place,
     * so the adapter sees the new pages after notifyDataSetChanged.
     */
    private List<Fragment> workFragments = new ArrayList<>();

    private Banner banner;

    private TextView tv_more_near_store;

    private TextView tv_city_address;
    private TextView tv_city_corner;

    /**
     * Replaced by the response list on a non-empty result, so after that it is the list the
     * current store adapter displays.
     */
    private List<CityStore> findStoreByCity = new ArrayList<>();
    private List<FindNewWorkByCityVo.DataBean> findNewWorkByCity = new ArrayList<>();

    /**
     * getArea reads the area field of these rows for the tab titles, and bindTabLayout hands the
     * whole list to each tab page.
     */
    private List<FindStoreByAreaVo.DataBean> findStoreByArea = new ArrayList<>();
    private List<NewsVo> news = new ArrayList<>();
    private TextView tv_address;
    /**
     * Last grade result from loadNetGrade; uploadGradeVo uses it to choose where the join-us
     * button leads.
     */
    private GradeVo mGradeVo;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // All view lookups come first, because the init helpers and listener setup below
        // dereference these fields.
        smart_refresh_layout = getViewById(R.id.smart_refresh_layout);
        banner = getViewById(R.id.banner);
        tv_address = getViewById(R.id.tv_address);
        tv_more_city_store = getViewById(R.id.tv_more_city_store);
        recycler_city_store = getViewById(R.id.recycler_city_store);

        viewpager = (WrapContentViewPager) getViewById(R.id.viewpager);
        tab_layout = (SlidingTabLayout) getViewById(R.id.tab_layout);

        /**
         * 店铺
         */
        tv_more_near_store = getViewById(R.id.tv_more_near_store);
        tv_city_address = getViewById(R.id.tv_city_address);
        tv_city_corner = getViewById(R.id.tv_city_corner);
        tv_search = getViewById(R.id.tv_search);
        //加盟
        iv_join_us = getViewById(R.id.iv_join_us);

        tv_more_city_work = getViewById(R.id.tv_more_city_work);
        recycler_city_work = getViewById(R.id.recycler_city_work);
        tv_more_story = getViewById(R.id.tv_more_story);
        recycler_view = getViewById(R.id.recycler_view);
        btn_search = getViewById(R.id.btn_search);


        empty_layout1 = getViewById(R.id.empty_layout);
        empty_layout2 = getViewById(R.id.empty_layout2);
        empty_layout3 = getViewById(R.id.empty_layout3);
        empty_layout4 = getViewById(R.id.empty_layout4);


        tv_change1 = getViewById(R.id.tv_change1);
        tv_change2 = getViewById(R.id.tv_change2);
        tv_change3 = getViewById(R.id.tv_change3);


        tv_demand = getViewById(R.id.tv_demand);
        tv_consult = getViewById(R.id.tv_consult);
        tv_images = getViewById(R.id.tv_images);


        /**
         * 普通状态栏
         */
        initStatusBar();

        /**
         * 热门城市店铺
         */
        initCityRecycle();
        /**
         * 热门城市作品
         */
        initWorkRecycle();
        /**
         * 资讯列表
         */
        initNewsRecycle();


        // Only pull-down refresh is enabled; each section loads a fixed first page, so there is
        // nothing to load more.
        smart_refresh_layout.setEnableLoadmore(false);
        smart_refresh_layout.setEnableRefresh(true);
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                //清空数据
                clearData();

                // Reloads every section with the stored city. finishRe is called as soon as
                // getRemoteData returns, not from the result callbacks.
                getRemoteData();
                finishRe();
            }
        });


        banner.setOnBannerListener(this);
        tv_more_city_store.setOnClickListener(this);
        tv_more_near_store.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        iv_join_us.setOnClickListener(this);
        tv_more_story.setOnClickListener(this);
        tv_address.setOnClickListener(this);
        btn_search.setOnClickListener(this);

        tv_demand.setOnClickListener(this);
        tv_consult.setOnClickListener(this);
        tv_images.setOnClickListener(this);

        tv_change1.setOnClickListener(this);
        tv_change2.setOnClickListener(this);
        tv_change3.setOnClickListener(this);
        tv_more_city_work.setOnClickListener(this);

        //设置图片加载器，通过Glide加载图片
        banner.setImageLoader(new GlideImageLoader());
        // Once auto play is on, the banner moves to the next page every 2000 ms.
        banner.setDelayTime(2000);
        // A failure while registering for location is only logged, so the pager adapter below is
        // still attached.
        try {
            initLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //组合viewpager
        mMyViewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager(), workFragments);
        // The adapter is given workFragments itself, so later changes to that list reach the pager
        // through notifyDataSetChanged in bindTabLayout.
        viewpager.setAdapter(mMyViewPagerAdapter);
    }


    public String getRandomString() {
        //生成16位随机字符串
        Random random = new Random();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < 16; i++) {
            stringBuffer.append("abcdefghijklmnopqrstuvwxyz0123456789".charAt(random.nextInt("abcdefghijklmnopqrstuvwxyz0123456789".length())));
        }
        return stringBuffer.toString();
    }

    /**
     * 作品 2列一行
     */
    private void initWorkRecycle() {
        // initRecycleManager makes a new GridLayoutManager on each call. A layout manager can be
        // attached to only one RecyclerView, so the store grid and the work grid each need their
        // own.
        initRecycleManager();
        recycler_city_work.setLayoutManager(gridLayoutManager);
        recycler_city_work.setHasFixedSize(true);
        // Nested scrolling is off so the grid moves with the outer scrolling content instead of
        // scrolling on its own.
        recycler_city_work.setNestedScrollingEnabled(false);
    }

    /**
     * 店铺 2列一行
     */
    private void initCityRecycle() {
        initRecycleManager();
        recycler_city_store.setLayoutManager(gridLayoutManager);
        recycler_city_store.setHasFixedSize(true);
        recycler_city_store.setNestedScrollingEnabled(false);

    }

    private void initNewsRecycle() {
        //创建默认的线性LayoutManager
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_view.setHasFixedSize(true);
        recycler_view.setNestedScrollingEnabled(false);
    }

    private void initRecycleManager() {
        // Two spans, so items are laid out two per row.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
    }

    @Override
    protected void getRemoteData() {
        // The home data behind the banner is always requested. The header labels and the four
        // city-keyed requests run only when a city is stored, so with no city only the home data
        // loads.
        mViewModel.loadHomeData();
        if (PreferenceUtil.getCity() != null) {
            tv_address.setText(PreferenceUtil.getCity());
            tv_city_address.setText("发现好店·" + cityUtils(PreferenceUtil.getCity()));
            tv_city_corner.setText("城市角落·" + cityUtils(PreferenceUtil.getCity()));
            //城市周围地区店铺
            mViewModel.findStoreByCity(PreferenceUtil.getCity(), offset, limit);
            //城市区域店铺
            mViewModel.findStoreByArea(PreferenceUtil.getCity(), offset, 100);
            //城市新作品
            mViewModel.findNewWorkByCity(PreferenceUtil.getCity(), offset, limit);
            //获取文了资讯
            mViewModel.getNewsList("" + limit, "" + offset);
        }
    }


    @Override
    protected void lazyLoad() {
        // The base class's lazy-load hook triggers the first data load, so initView itself sends
        // no requests.
        super.lazyLoad();
        getRemoteData();

    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Registers this fragment as the receiver of view-model results; the HomeIView callbacks
        // below depend on this.
        mViewModel.setHomeIView(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home_v5;
    }

    @Override
    public int getContentResId() {
        return -1;
    }


    @Override
    public void onStart() {
        // Auto play starts here and stops in onStop, so the carousel runs only between those two
        // lifecycle calls.
        super.onStart();
        //开始轮播
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }


    /**
     * 城市周围地区店铺
     */
    @Override
    public void findStoreByCity(FindStoreByCityVo findStoreByCityVo) {
        if (findStoreByCity != null) {
            findStoreByCity.clear();
        }

        // An empty or missing list shows empty_layout1 and installs an adapter with null data, so
        // stores from an earlier load are no longer shown.
        if (findStoreByCityVo.data == null || findStoreByCityVo.data.size() == 0) {
            empty_layout1.setVisibility(View.VISIBLE);
            recycler_city_store.setAdapter(new CityStoreRecyclerAdapter(R.layout.item_adapter_city_store, null));
        } else {
            // The field now points at the response list, and the new adapter displays that same
            // list.
            findStoreByCity = findStoreByCityVo.data;
            empty_layout1.setVisibility(View.GONE);
            storeRecyclerAdapter = new CityStoreRecyclerAdapter(R.layout.item_adapter_city_store, findStoreByCity);
            recycler_city_store.setAdapter(storeRecyclerAdapter);
        }

    }


    /**
     * 城市的作品
     */
    @Override
    public void findNewWorkByCity(FindNewWorkByCityVo findNewWorkByCityVo) {
        if (findNewWorkByCity != null) {
            findNewWorkByCity.clear();
        }
        // On an empty result an adapter with null data replaces the old one and the empty layout is shown.
        if (findNewWorkByCityVo.data == null || findNewWorkByCityVo.data.size() == 0) {
            empty_layout3.setVisibility(View.VISIBLE);
            recycler_city_work.setAdapter(new CityWorkRecyclerAdapter(R.layout.item_adapter_city_work, null));
        } else {
            findNewWorkByCity = findNewWorkByCityVo.data;
            empty_layout3.setVisibility(View.GONE);
            workRecyclerAdapter = new CityWorkRecyclerAdapter(R.layout.item_adapter_city_work, findNewWorkByCity);
            recycler_city_work.setAdapter(workRecyclerAdapter);
        }
    }


    /**
     * 城市区域店铺
     */
    @Override
    public void findStoreByArea(FindStoreByAreaVo findStoreByAreaVo) {
        if (findStoreByArea != null) {
            findStoreByArea.clear();
        }


        // With no area data, both the pager and the tabs are hidden, and only the empty layout
        // shows.
        if (findStoreByAreaVo.data == null || findStoreByAreaVo.data.size() == 0) {
            empty_layout2.setVisibility(View.VISIBLE);
            viewpager.setVisibility(View.GONE);
            tab_layout.setVisibility(View.GONE);

        } else {
            findStoreByArea = findStoreByAreaVo.data;
            // mTitle is reset and rebuilt with one title per returned row. For example, three rows
            // with areas A, B and C give the titles [A, B, C] and then three pages.
            mTitle = null;
            getArea();

            //刷新viewpager
            empty_layout2.setVisibility(View.GONE);
            // getArea adds a title for every row, so a non-empty response always yields at least
            // one title; the early return covers a zero-length title array.
            if (mTitle == null || mTitle.length <= 0) {
                return;
            } else {
                empty_layout2.setVisibility(View.GONE);
                viewpager.setVisibility(View.VISIBLE);
                tab_layout.setVisibility(View.VISIBLE);
                bindTabLayout();
            }
        }
    }


    @Override
    public void getNewsList(List<NewsVo> newsVos) {
        // The previous list is cleared before the field is pointed at newsVos. A null or empty
        // newsVos shows empty_layout4 with an adapter holding null data.
        if (news != null) {
            news.clear();
        }
        news = newsVos;

        if (news == null || news.size() == 0) {
            empty_layout4.setVisibility(View.VISIBLE);
            recycler_view.setAdapter(new NewsAdapter(R.layout.item_adapter_news, null));
        } else {
            this.empty_layout4.setVisibility(View.GONE);
            newsAdapter = new NewsAdapter(R.layout.item_adapter_news, news);
            recycler_view.setAdapter(newsAdapter);
        }
    }

    @Override
    public void uploadGradeVo(GradeVo gradeVo) {
        // Handles the result of the join-us grade check. A null result, or grade 4 or 5, opens
        // authentication. Any other grade opens store management with the storeId and a storeGrade
        // extra: grade 0 or 1 sends 0, and any other grade sends 1. For example, grade 2 gives
        // storeGrade 1.
        mGradeVo = gradeVo;
        if (mGradeVo != null) {
            //每种状态记录store
            PreferenceUtil.setStoreId(mGradeVo.storeId);
            if (mGradeVo.grade == 4 || mGradeVo.grade == 5) {
                mIntent = new Intent(activity, AuthenticateActivity.class);
                startActivity(mIntent);
            } else {
                mIntent = new Intent(activity, StoreManageActivity.class);
                mIntent.putExtra("storeId", mGradeVo.storeId);
                if (mGradeVo.grade != 0 && mGradeVo.grade != 1) {
                    mIntent.putExtra("storeGrade", 1);
                } else {
                    mIntent.putExtra("storeGrade", 0);
                }
                startActivity(mIntent);
            }
        } else {
            mIntent = new Intent(activity, AuthenticateActivity.class);
            startActivity(mIntent);
        }
    }


    /**
     * 状态栏
     */
    private void initStatusBar() {
        mImmersionBar = ImmersionBar.with(this)
                .keyboardEnable(true)//解决软键盘与底部输入框冲突问题
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//软键盘弹出时调整布局
        // None of the builder settings above take effect until init is called.
        mImmersionBar.init();
    }

    /**
     * Rebuilds one page per title. Every page gets a new FindStoreByAreaVo wrapping the full
     * findStoreByArea list, together with its own title.
     */
    private void bindTabLayout() {
        workFragments.clear();
        for (int i = 0; i < mTitle.length; i++) {
            FindStoreByAreaVo areaVo = new FindStoreByAreaVo(findStoreByArea);
            workFragments.add(AreaStoreFragment.newInstance(mTitle[i], areaVo));
        }
        mMyViewPagerAdapter.notifyDataSetChanged();
        // The offscreen limit equals the page count, so every area page stays alive while the user
        // moves between tabs.
        viewpager.setOffscreenPageLimit(workFragments.size());
        // Tab labels come from mTitle, and its order matches the order in which pages were added
        // to workFragments.
        tab_layout.setViewPager(viewpager, mTitle);
    }

    /**
     * Collects each row's area field in order, keeping duplicates. The resulting titles map
     * one-to-one onto the pages bindTabLayout creates.
     */
    private void getArea() {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < findStoreByArea.size(); i++) {
            data.add(findStoreByArea.get(i).area);
        }
        mTitle = data.toArray(new String[data.size()]);

    }

    @Override
    public void loadBannerData(List<BannerVo> banners) {
        // The image URLs are rebuilt from picUrl in list order, and banners is replaced, so a
        // click position lines up with its BannerVo. A null or empty list hides the whole banner.
        if (bannerImgs != null) {
            bannerImgs.clear();
        }

        this.banners = banners;

        if (banners != null && banners.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            bannerImgs.clear();
            for (BannerVo bean : banners) {
                bannerImgs.add(bean.picUrl);
            }
            banner.setImages(bannerImgs);
            // 设置banner动画效果
            banner.setBannerAnimation(Transformer.DepthPage);
            // 设置是否允许自动轮播
            banner.isAutoPlay(true);
            // 设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(BannerConfig.CENTER);
            // banner设置方法全部调用完毕时最后调用
            banner.start();
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    //初始化定位信息
    private void initLocation() {
        // The listener is kept for later unregistering. It reacts only when both the city name and
        // the city code are non-empty, and it shows the prompt only when the located city differs
        // from the stored one.
        MyApp.getLocationInstance(activity).registerLocationListener(mLocationListener = (BDLocation location) -> {
            if (!TextUtils.isEmpty(location.getCity()) && !TextUtils.isEmpty(location.getCityCode())) {
                //定位定位到城市的名字
                if (!location.getCity().equals(PreferenceUtil.getCity())) {

                    LayoutInflater flater = LayoutInflater.from(getActivity());
                    View view = flater.inflate(R.layout.address_dialog, null);

                    final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(view).show();
                    final TextView tv_city = view.findViewById(R.id.tv_city);
                    TextView tip_tv_no = view.findViewById(R.id.tip_tv_no);
                    TextView tip_tv_yes = view.findViewById(R.id.tip_tv_yes);
                    dialog.show();

                    // The dialog shows the located city name so the user can confirm switching to
                    // it.
                    tv_city.setText(location.getCity());

                    //否
                    tip_tv_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Declining keeps the stored city. The prompt can appear again on a
                            // later location update if the located city still differs.
                            dialog.dismiss();
                        }
                    });

                    //是
                    tip_tv_yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Accepting stores the latitude, longitude, city and address, then
                            // reloads all sections through getRemoteData for the new city.
                            PreferenceUtil.setLat(location.getLatitude() + "");
                            PreferenceUtil.setLng(location.getLongitude() + "");
                            PreferenceUtil.setCity(location.getCity());
                            PreferenceUtil.setMyAddress(location.getAddrStr());
                            dialog.dismiss();
                            getRemoteData();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters in the view teardown that matches initView, where the listener was
        // registered.
        if (mLocationListener != null) {
            MyApp.getLocationInstance(activity).unRegisterLocationListener(mLocationListener);
        }
    }

    //去掉城市名末尾的“市”
    private String cityUtils(String city) {
        // Removes a single trailing 市 character; for example, a three-character name ending in it
        // comes back as its first two characters. Callers check the stored city for null or
        // emptiness first, because a null argument would throw here.
        if (city.endsWith("市")) {
            return city.substring(0, city.length() - 1);
        }
        return city;
    }


    @Override
    public void OnBannerClick(int position) {
        // linkType "0" opens the web view, passing url only when it is present. "1" opens the
        // article detail only when article is present. "2" opens the store page. Any other value
        // does nothing.
        BannerVo bannerVo = banners.get(position);
        switch (bannerVo.linkType) {
            case "0":
                //外部链接
                mIntent = new Intent(activity, WebViewActivity.class);
                if (bannerVo.url != null) {
                    mIntent.putExtra("url", bannerVo.url);
                }
                startActivity(mIntent);
                break;
            case "1":
                //资讯链接
                if (bannerVo.article != null) {
                    mIntent = new Intent(activity, WenFastDetailActivity.class);
                    mIntent.putExtra("id", bannerVo.article.id);
                    mIntent.putExtra("title", bannerVo.article.title);
                    mIntent.putExtra("picture", bannerVo.article.picture);
                    startActivity(mIntent);
                }
                break;
            case "2":
                //店铺
                mIntent = new Intent(activity, BStoreActivityV4.class);
                mIntent.putExtra("storeId", bannerVo.storeId);
                startActivity(mIntent);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
            case R.id.tv_search:
                mIntent = new Intent(activity, SearchActivity.class);
                // Both search entries open the same screen with code 1.
                mIntent.putExtra("code", 1);
                startActivity(mIntent);
                break;

            case R.id.iv_join_us:
                // Join-us needs a logged-in user. For a logged-in user, loadNetGrade runs and its
                // result is routed by uploadGradeVo; otherwise the login screen opens.
                if (PreferenceUtil.getIsLogin()) {
                    //加盟入住
                    mViewModel.loadNetGrade();
                } else {
                    mIntent = new Intent(activity, LoginActivity3.class);
                    startActivity(mIntent);
                }
                break;

            case R.id.tv_address:
                //更换地址
                mIntent = new Intent(activity, AddressActivity.class);
                mIntent.putExtra("AddressConstant", AddressConstant.LEVEL_BEST);
                // Request code 100 is what onActivityResult checks before refreshing the city
                // labels.
                startActivityForResult(mIntent, 100);
                break;

            //切换
            case R.id.tv_change1:
                // These use the literal values 0 and 4 rather than the offset and limit fields,
                // though the values are the same today.
                mViewModel.findStoreByCity(PreferenceUtil.getCity(), 0, 4);
                break;

            case R.id.tv_change2:
                mViewModel.findStoreByArea(PreferenceUtil.getCity(), 0, 100);
                break;

            case R.id.tv_change3:
                mViewModel.findNewWorkByCity(PreferenceUtil.getCity(), 0, 4);
                break;

            //需求广场
            case R.id.tv_demand:
                mIntent = new Intent(activity, NeedSquareActivity.class);
                startActivity(mIntent);
                break;

            //客服
            case R.id.tv_consult:
                SobotServer.getInstance().connectSobot(activity);
                break;

            //图片库
            case R.id.tv_images:
            case R.id.tv_more_city_work:
                mIntent = new Intent(activity, ImageDepotActivity.class);
                startActivity(mIntent);
                break;

            case R.id.tv_more_city_store:
                mIntent = new Intent(activity, RecommendTattooActivity.class);
                startActivity(mIntent);
                break;

            case R.id.tv_more_near_store:
                mIntent = new Intent(activity, RecommendTattooActivity.class);
                // The near extra is the only difference from the tv_more_city_store path, which
                // opens the same screen without it.
                mIntent.putExtra("near", "near");
                startActivity(mIntent);
                break;

            case R.id.tv_more_story:
                mIntent = new Intent(activity, WenFastActivity.class);
                startActivity(mIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reacts only to result codes 1 or 100 on request 100. It relabels the headers from the
        // stored city, falling back to the all-cities text when that city is empty, then reloads.
        switch (resultCode) {
            case 1:
            case 100:
                if (requestCode == 100) {
                    if (!TextUtils.isEmpty(PreferenceUtil.getCity())) {
                        tv_address.setText(PreferenceUtil.getCity());
                        tv_city_address.setText("发现好店·" + cityUtils(PreferenceUtil.getCity()));
                        tv_city_corner.setText("城市角落·" + cityUtils(PreferenceUtil.getCity()));
                    } else {
                        tv_address.setText("全部城市");
                        tv_city_address.setText("发现好店·全部城市");
                        tv_city_corner.setText("城市角落·全部城市");
                    }

                    getRemoteData();
                }
                break;
        }
    }


    //清除数据
    private void clearData() {
        if (findNewWorkByCity != null && storeRecyclerAdapter != null) {
            storeRecyclerAdapter.notifyDataSetChanged();
        }
        if (findStoreByArea != null && workRecyclerAdapter != null) {
            findNewWorkByCity.clear();
            workRecyclerAdapter.notifyDataSetChanged();
        }

        //隐藏切换的viewpager
        if (findStoreByCity != null) {
            mTitle = null;
            viewpager.setVisibility(View.GONE);
            tab_layout.setVisibility(View.GONE);
        }

        if (news != null && newsAdapter != null) {
            newsAdapter.notifyDataSetChanged();
        }
    }

    //完成下拉页面
    private void finishRe() {
        // A finish call is made only for a mode that is enabled; with load-more turned off in
        // initView, only finishRefresh runs.
        if (smart_refresh_layout.isEnableRefresh()) {
            smart_refresh_layout.finishRefresh();
        }
        if (smart_refresh_layout.isEnableLoadmore()) {
            smart_refresh_layout.finishLoadmore();
        }
    }

    @Override
    protected Object getStateEventKey() {
        return "HomeFragment";
    }
}
