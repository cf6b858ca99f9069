/*
 * Shows the app's home screen: a banner carousel, a grid of recommended tattoo artists, a
 * staggered grid of works, and entry points for address, search, the needs square and online chat.
 * Data arrives through the view model: getHomeData() fills everything through the EVENT_KEY_HOME
 * observer, and loadMoreData(lastId) appends works through the EVENT_KEY_HOME_WORK_MORE_DATA
 * observer. The paging state last/lastId is shared by these paths: every full reload resets it to
 * 0/"0", and each result sets it to the current work count. Reloads start from lazy loading,
 * pull-to-refresh, the state-refresh hook, every location callback and the address screen's
 * return. The needs-square entry fetches the user's grade over HTTP before choosing which screen
 * to open.
 */
package melrivel.shichao.wenle.pro_v4.ui.fragment.home;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocationListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.http.HttpHelper;
import com.lorvinix.http.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.base.MyApp;
import melrivel.shichao.wenle.constant.AddressConstant;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.source.banner.GlideImageLoader;
import melrivel.shichao.wenle.module.store.activity.BStoreActivityV4;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.utils.Utils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bannar.BannerVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home.HomeMergeVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home.HomeRecommendVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home.HomeRecommendWorkListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home.HomeRecommendWorkVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.http.HttpErrorVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.permission.GradeVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.HttpError;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.home.HomeViewModel;
import melrivel.shichao.wenle.pro_v4.ui.activity.commodity.CommodityDetailActivity;
import melrivel.shichao.wenle.pro_v4.ui.adapter.home.HomeGoodAdapter;
import melrivel.shichao.wenle.pro_v4.ui.adapter.home.HomeTattooistAdapter;
import melrivel.shichao.wenle.pro_v4.ui.itemdecoration.SpaceItemDecoration;
import melrivel.shichao.wenle.pro_v4.view.LoadingDialog_v4;
import melrivel.shichao.wenle.sobot.SobotServer;
import melrivel.shichao.wenle.ui.WebViewActivity;
import melrivel.shichao.wenle.ui.activity.AddressActivity;
import melrivel.shichao.wenle.ui.activity.HomeSearchActivity;
import melrivel.shichao.wenle.ui.activity.NeedSquareActivity;
import melrivel.shichao.wenle.ui.activity.RecommendTattooActivity;
import melrivel.shichao.wenle.ui.activity.SendNeedConsultActivity;
import melrivel.shichao.wenle.ui.activity.WenFastDetailActivity;
import melrivel.shichao.wenle.ui.activity.work.BWorkActivity;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.StrxfrmUtils;

/**
 * Acts as its own click, refresh/load-more, list item, banner page-change and banner click
 * listener, so one instance routes all of these events; all of them are wired in initListener.
 */
public class HomeFragment_v2 extends AbsLifecycleFragment<HomeViewModel>
        implements View.OnClickListener, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener, ViewPager.OnPageChangeListener, OnBannerListener
{

    /**
     * Accepted as a result code in onActivityResult, alongside 100.
     */
    private static final int REQUEST_CODE_SETTING = 1;

    private TextView mTvaddress;// 当前地址
    private ImageView mIvSearch;// 搜索框
    private SmartRefreshLayout smart_refresh_layout;// 下拉刷新
    private Banner banner;
    private LinearLayout ll_recommend_tattooist;
    private TextView all;// 全部
    private RecyclerView recycler_recommended;// 推荐纹身师
    private LinearLayout ll_goods;
    private TextView tv_all_goods;
    private RecyclerView recycler_good;// 作品展示
    private RelativeLayout rl_need_square;// 需求广场
    private RelativeLayout rl_inquiry;// 在线咨询
    /**
     * Reused by every navigation path; each path builds a new Intent before starting an activity.
     */
    private Intent mIntent;
    /**
     * Picture URLs shown by the banner, rebuilt from the banner list on each full load.
     */
    private List<String> bannerImgs = new ArrayList<>();
    /**
     * Backing list of the artist adapter; onItemClick indexes it by adapter position, so it must
     * match what the adapter shows.
     */
    private List<HomeRecommendVo> mHomeRecommendVos = new ArrayList<>();// 推荐纹身师
    /**
     * Backing list of the works adapter; it grows with each load-more, and its size becomes the
     * next load-more offset.
     */
    private List<HomeRecommendWorkVo> mHomeRecommendWorkVos = new ArrayList<>();// 作品
    private HomeTattooistAdapter mHomeTattooistAdapter;// 纹身师Adapter
    private HomeGoodAdapter mHomeGoodAdapter;// 作品Adapter
    /**
     * Last full home result, kept so OnBannerClick can map a banner position back to its BannerVo.
     */
    private HomeMergeVo mHomeMergeVo;

    private LoadingDialog_v4 loadingDialog_v4;// 加载小组件

    /**
     * Held so onDestroyView can unregister the same listener that initLocation registered.
     */
    private BDLocationListener mLocationListener;

    /**
     * Takes no arguments; all content is fetched after the fragment's view is set up.
     */
    public static HomeFragment_v2 newInstance() {
        HomeFragment_v2 fragment = new HomeFragment_v2();
        return fragment;
    }

    @Override
    protected Object getStateEventKey() {
        // Key under which the base class delivers this screen's state events.
        return Constants.EVENT_KEY_HOME_STATE;
    }

    @Override
    public int getContentResId() {
        return R.id.llcontainer;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tab_home_p4;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Cancelable loading dialog, shown and dismissed only around the grade request in
        // loadGrade.
        loadingDialog_v4 = new LoadingDialog_v4.Builder(activity)
                .setCancelable(true)
                .create();
        mTvaddress = getViewById(R.id.tv_address);
        mIvSearch = getViewById(R.id.iv_search);
        smart_refresh_layout = getViewById(R.id.smart_refresh_layout);
        banner = getViewById(R.id.banner);
        ll_recommend_tattooist = getViewById(R.id.ll_recommend_tattooist);
        all = getViewById(R.id.all);
        recycler_recommended = getViewById(R.id.recycler_recommended);
        ll_goods = getViewById(R.id.ll_goods);
        tv_all_goods = getViewById(R.id.tv_all_goods);
        recycler_good = getViewById(R.id.recycler_good);
        rl_need_square = getViewById(R.id.rl_need_square);
        rl_inquiry = getViewById(R.id.rl_inquiry);

        // 推荐纹身师 recyclerview 配置
        mHomeTattooistAdapter = new HomeTattooistAdapter(R.layout.adapter_home_tattooist, mHomeRecommendVos);
        recycler_recommended.setAdapter(mHomeTattooistAdapter);
        // Two-column grid with SpaceItemDecoration(15) between artist cells.
        recycler_recommended.addItemDecoration(new SpaceItemDecoration(15));
        recycler_recommended.setLayoutManager(new GridLayoutManager(activity, 2));
        recycler_recommended.setHasFixedSize(true);
        // Nested scrolling is turned off for both lists, so they do not take part in nested-scroll
        // dispatch of their own.
        recycler_recommended.setNestedScrollingEnabled(false);

        // 商品 recyclerview 配置
        mHomeGoodAdapter = new HomeGoodAdapter(R.layout.adapter_home_good, mHomeRecommendWorkVos);
        recycler_good.setAdapter(mHomeGoodAdapter);
        recycler_good.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recycler_good.setHasFixedSize(true);
        recycler_good.setNestedScrollingEnabled(false);
        // GlideImageLoader loads the banner images; the banner pages every 5000 ms once auto-play
        // runs.
        banner.setImageLoader(new GlideImageLoader());
        banner.setDelayTime(5000);

        initListener();

        // Registering the listener here means the first location fix also triggers a home reload,
        // in addition to the one from lazyLoad.
        initLocation();

        // Glide image requests are paused while the works grid is moving and resumed once it
        // settles, so images load only when scrolling stops.
        recycler_good.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 滑动状态停止了
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    /**
                     * 恢复Glide加载图片
                     */
                    Glide.with(activity).resumeRequests();
                } else {
                    /**
                     * 暂停Glide加载图片
                     */
                    Glide.with(activity).pauseRequests();
                }

            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        getRemoteData();
    }

    /**
     * Must run after the views and both adapters exist in initView, since it registers this
     * fragment on all of them.
     */
    private void initListener() {
        mTvaddress.setOnClickListener(this);
        mIvSearch.setOnClickListener(this);
        smart_refresh_layout.setOnRefreshLoadmoreListener(this);
        tv_all_goods.setOnClickListener(this);
        all.setOnClickListener(this);
        mHomeTattooistAdapter.setOnItemClickListener(this);
        mHomeGoodAdapter.setOnItemClickListener(this);
        rl_need_square.setOnClickListener(this);
        rl_inquiry.setOnClickListener(this);
        banner.setOnPageChangeListener(this);
        banner.setOnBannerListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_address:
                mIntent = new Intent(activity, AddressActivity.class);
                mIntent.putExtra("AddressConstant", AddressConstant.LEVEL_BEST);//地址请求码
                // Request code 100 is the code onActivityResult reacts to. The extra LEVEL_BEST is
                // passed through to the address screen as given.
                startActivityForResult(mIntent, 100);
                break;
            case R.id.tv_all_goods:
                // 全部作品
                mIntent = new Intent(activity, BWorkActivity.class);
                startActivity(mIntent);
                break;
            case R.id.iv_search:
                mIntent = new Intent(activity, HomeSearchActivity.class);
                startActivity(mIntent);
                break;
            case R.id.all:
                // 更多推荐纹身师
                mIntent = new Intent(activity, RecommendTattooActivity.class);
                startActivity(mIntent);
                break;
            case R.id.rl_need_square:
                // 需求广场
                if (Utils.isInto(activity)) {
                    loadGrade();
                }
                break;
            case R.id.rl_inquiry:
                // 在线咨询
                SobotServer.getInstance().connectSobot(activity);
                break;
        }
    }

    @Override
    protected void getRemoteData() {
        super.getRemoteData();
        // Results are not returned here; they arrive through the EVENT_KEY_HOME observer
        // registered in dataObserver.
        mViewModel.getHomeData();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Null results are ignored, so a failed full load leaves the previous content and
        // mHomeMergeVo unchanged.
        registerObserver(Constants.EVENT_KEY_HOME, HomeMergeVo.class).observe(this, new Observer<HomeMergeVo>() {
            @Override
            public void onChanged(@Nullable HomeMergeVo homeMergeVo) {
                if (homeMergeVo != null) {
                    mHomeMergeVo = homeMergeVo;
                    disposeData(homeMergeVo);
                }
            }
        });

        // Load-more results: on success the new works are appended and last/lastId move to the new
        // list size. Example: 10 works shown, lastId "10"; 10 more arrive, the size becomes 20, so
        // the next request sends "20". On null it shows a load-failed toast. Both branches end the
        // load-more animation.
        registerObserver(Constants.EVENT_KEY_HOME_WORK_MORE_DATA, HomeRecommendWorkListVo.class)
                .observe(this, new Observer<HomeRecommendWorkListVo>() {
                    @Override
                    public void onChanged(@Nullable HomeRecommendWorkListVo homeRecommendWorkListVo) {
                        if (homeRecommendWorkListVo != null) {
                            smart_refresh_layout.finishLoadmore();
                            mHomeRecommendWorkVos.addAll(homeRecommendWorkListVo.data);
                            last = mHomeRecommendWorkVos.size();
                            lastId = FRString.valueOf(last);
                            mHomeGoodAdapter.notifyDataSetChanged();
                        } else {
                            ToastManage.d(activity, "加载失败");
                            smart_refresh_layout.finishLoadmore();
                        }
                    }
                });
    }

    /**
     * 解析首页数据
     *
     * @param homeMergeVo
     */
    private void disposeData(HomeMergeVo homeMergeVo) {
        // Ends the pull-to-refresh animation first, whatever the result contains.
        smart_refresh_layout.finishRefresh(true);
        // A missing banner list leaves the old images and banner settings as they were; a present
        // one replaces bannerImgs and restarts the banner with depth-page transitions, auto-play
        // and a centered indicator.
        if (homeMergeVo.bannerListVo != null) {
            bannerImgs.clear();
            for (int i = 0; i < homeMergeVo.bannerListVo.data.size(); i++) {
                bannerImgs.add(homeMergeVo.bannerListVo.data.get(i).picUrl);
            }
            banner.setImages(bannerImgs);
            banner.setBannerAnimation(Transformer.DepthPage);    //设置切换动画
            banner.isAutoPlay(true);                             //设置为自动播放
            banner.setIndicatorGravity(BannerConfig.CENTER);   //设置指示器居中
            banner.start();
        }
        // The artist section is shown only when the list exists and is non-empty; otherwise it is
        // hidden and the old entries stay in mHomeRecommendVos.
        if (homeMergeVo.homeRecommendListVo != null
                && homeMergeVo.homeRecommendListVo.data != null
                && homeMergeVo.homeRecommendListVo.data.size() > 0) {
            mHomeRecommendVos.clear();
            ll_recommend_tattooist.setVisibility(View.VISIBLE);
            mHomeRecommendVos.addAll(homeMergeVo.homeRecommendListVo.data);
            mHomeTattooistAdapter.setNewData(mHomeRecommendVos);
        } else {
            ll_recommend_tattooist.setVisibility(View.GONE);
        }

        // The works list is replaced, not appended, and its size becomes the paging offset.
        // Example: 8 works on the first page set last to 8 and lastId to "8". When no works
        // arrive, the section is hidden and last/lastId keep their previous values.
        if (homeMergeVo.homeRecommendWorkListVo != null
                && homeMergeVo.homeRecommendWorkListVo.data != null
                && homeMergeVo.homeRecommendWorkListVo.data.size() > 0) {
            mHomeRecommendWorkVos.clear();
            last = homeMergeVo.homeRecommendWorkListVo.data.size();//当前页面数量
            lastId = FRString.valueOf(last);//以当前数量作为加载更多的起点
            ll_goods.setVisibility(View.VISIBLE);
            mHomeRecommendWorkVos.addAll(homeMergeVo.homeRecommendWorkListVo.data);
            mHomeGoodAdapter.setNewData(mHomeRecommendWorkVos);
        } else {
            ll_goods.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onStateRefresh() {
        mViewModel.getHomeData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh resets paging to offset 0 before the full reload, which then sets the
        // offset from the first page.
        last = 0;
        lastId = "0";
        mViewModel.getHomeData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Pull-up loads the next page from the offset held in lastId.
        laodMoreData();
    }


    private void initLocation() {
        // A fix counts as usable only when both the city name and the city code are non-empty. A
        // usable fix stores latitude, longitude (as strings), city and address in preferences and
        // shows the city. An unusable fix stores fallback values and shows a location-failed
        // toast. Both cases reset paging and reload the home data.
        MyApp.getLocationInstance(activity).registerLocationListener(mLocationListener = location -> {
            if (!TextUtils.isEmpty(location.getCity())
                    && !TextUtils.isEmpty(location.getCityCode())) {
                PreferenceUtil.setLat(location.getLatitude() + "");
                PreferenceUtil.setLng(location.getLongitude() + "");
                PreferenceUtil.setCity(location.getCity());
                PreferenceUtil.setMyAddress(location.getAddrStr());
                mTvaddress.setText(location.getCity());
                last = 0;
                lastId = "0";
                mViewModel.getHomeData();
            } else {
                saveLocation();
                last = 0;
                lastId = "0";
                mViewModel.getHomeData();
                ToastManage.d(activity, "定位失败，信号偏弱");
            }

        });

    }

    /**
     * Writes fixed fallback latitude, longitude and city through the setMy* setters, then shows
     * the city that getCity returns.
     */
    private void saveLocation() {
        PreferenceUtil.setMyLat("39.90");
        PreferenceUtil.setMyLng("116.40");
        PreferenceUtil.setMyCity("北京市");
        mTvaddress.setText(PreferenceUtil.getCity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the result code is 1 or 100 and the request code is 100. It shows the
        // stored city or the "all cities" label when none is stored, then resets paging and
        // reloads.
        if (resultCode == REQUEST_CODE_SETTING || resultCode == 100) {
            switch (requestCode) {
                case 100:
                    if (!TextUtils.isEmpty(PreferenceUtil.getCity())) {
                        mTvaddress.setText(PreferenceUtil.getCity());
                    } else {
                        mTvaddress.setText("全部城市");
                    }
                    last = 0;
                    lastId = "0";
                    mViewModel.getHomeData();
                    break;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-play restarts whenever the fragment becomes visible again.
        if (banner != null) {
            //开始轮播
            banner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from the shared location client so no callback reaches this fragment after
        // its views are gone.
        if (mLocationListener != null) {
            MyApp.getLocationInstance(activity).unRegisterLocationListener(mLocationListener);
        }
    }

    /**
     * 加载更多数据
     */
    private void laodMoreData() {
        // Results come back through the EVENT_KEY_HOME_WORK_MORE_DATA observer, not from this
        // call.
        mViewModel.loadMoreData(lastId);
    }

    /**
     * Number of works currently loaded; kept in step with lastId.
     */
    private int last = 0;// 集合的长度
    /**
     * The same count as a string, sent as the load-more offset; "0" after any reset.
     */
    private String lastId = "0";

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's type decides the target: an artist opens the store by storeId, and a work
        // opens its detail screen with both workId and storeId.
        if (adapter instanceof HomeTattooistAdapter) {
            // 推荐纹身师
            mIntent = new Intent(activity, BStoreActivityV4.class);
            mIntent.putExtra("storeId", mHomeRecommendVos.get(position).storeId);
            startActivity(mIntent);
        } else if (adapter instanceof HomeGoodAdapter) {
            // 跳转到 商品详情
            mIntent = new Intent(activity, CommodityDetailActivity.class);
            mIntent.putExtra("workId", mHomeRecommendWorkVos.get(position).id);
            mIntent.putExtra("storeId", mHomeRecommendWorkVos.get(position).storeId);
            startActivity(mIntent);
        }
    }

    /**
     * These three page-change callbacks belong to the interface registered on the banner in
     * initListener and do nothing here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void OnBannerClick(int position) {
        // Looks the clicked banner up by position in the last full result, the same list that
        // bannerImgs was built from.
        if (mHomeMergeVo.bannerListVo == null) {
            return;
        }
        BannerVo bannerVo = mHomeMergeVo.bannerListVo.data.get(position);
        // The linkType string picks the target: "0" opens the URL in a web view, "1" opens the
        // article detail only when an article is attached, and "2" opens the store; any other
        // value does nothing.
        switch (bannerVo.linkType) {
            case "0":
                // 访问 url
                mIntent = new Intent(activity, WebViewActivity.class);
                mIntent.putExtra("url", bannerVo.url);
                startActivity(mIntent);
                break;
            case "1":
                // 跳转到速递详情
                if (bannerVo.article != null) {
                    mIntent = new Intent(activity, WenFastDetailActivity.class);
                    // The article id, title and picture go as Bundle string extras under "id",
                    // "title" and "picture".
                    Bundle mBundle = new Bundle();
                    mBundle.putString("id", bannerVo.article.id);
                    mBundle.putString("title", bannerVo.article.title);
                    mBundle.putString("picture", bannerVo.article.picture);
                    mIntent.putExtras(mBundle);
                    startActivity(mIntent);
                }
                break;
            case "2":
                // 跳转到店铺详情
                mIntent = new Intent(activity, BStoreActivityV4.class);
                mIntent.putExtra("storeId", bannerVo.storeId);
                startActivity(mIntent);
                break;
        }
    }

    /**
     * Requests the user's grade with the token header, the user id and a signature built from the
     * grade path and user id; RxSchedulers.io_main sets the threads the request runs and reports
     * on.
     */
    private void loadGrade() {
        HttpHelper.getInstance().create(ApiService.class)
                .loadGrade(Token.getHeader(), PreferenceUtil.getUserID() + "",
                        EncryptionURLUtils.getGetSign("v1/authenticates/grade?", PreferenceUtil.getUserID()))
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<GradeVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The dialog shows as soon as the subscription starts, so every path below
                        // dismisses it.
                        loadingDialog_v4.show();
                    }

                    @Override
                    public void onNext(GradeVo gradeVo) {
                        loadingDialog_v4.dismiss();
                        if (gradeVo != null) {
                            // A grade other than 4 with a storeId that parses to non-zero counts
                            // as a store account: the storeId is saved and the needs square opens.
                            // Any other result opens the consult-request screen; a null result
                            // only closes the dialog.
                            if (gradeVo.grade != 4 && StrxfrmUtils.stoi(gradeVo.storeId) != 0) {
                                PreferenceUtil.setStoreId(gradeVo.storeId);
                                mIntent = new Intent(activity, NeedSquareActivity.class);
                                startActivity(mIntent);
                            } else {
                                mIntent = new Intent(activity, SendNeedConsultActivity.class);
                                startActivity(mIntent);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // HttpError turns the throwable into a message shown as a toast before the
                        // dialog closes.
                        HttpErrorVo error = HttpError.getInstance(activity).errorScheme(t);
                        ToastManage.d(activity, error.msg);
                        loadingDialog_v4.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Short toast of a string resource, shown over the host activity.
     */
    protected void toast(@StringRes int resId) {
        Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show();
    }

}
