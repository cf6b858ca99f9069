/*
 * Home screen of a shop-browsing app: it shows a rotating banner, a short list of featured stores,
 * a swipeable stack of daily recommended stores, a horizontal strip of hot pictures and a paged
 * two-column grid of all stores. getRemoteData asks the HomeViewModel for banner, store, picture
 * and all-store data, and the observers registered in dataObserver fill the backing lists and
 * adapters as each response arrives. The shared offset field ties a reset on refresh to appending
 * on load-more. A Baidu location listener registered during setup stores the city and coordinates
 * in preferences and triggers a reload on every fix. Clicks on the search bar, address, cards,
 * banner slides and list items each open another screen.
 */
package melrivel.shichao.wenle.pro_v4.ui.fragment.home;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.baidu.location.BDLocationListener;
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

import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.base.MyApp;
import melrivel.shichao.wenle.constant.AddressConstant;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.source.banner.GlideImageLoader;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.source.slidecard.CardItemTouchHelperCallback;
import melrivel.shichao.wenle.module.source.slidecard.CardLayoutManager;
import melrivel.shichao.wenle.module.source.slidecard.OnSwipeListener;
import melrivel.shichao.wenle.module.store.activity.BStoreActivityV4;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.utils.Utils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bannar.BannerListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bannar.BannerVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home.HomeAllStoreMergeVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home.HomeAllStoreVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home.HomeHotPicVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home.HomeStoreVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.http.HttpErrorVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.permission.GradeVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.solo.PopularStoreLabelVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.HttpError;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.home.HomeViewModel;
import melrivel.shichao.wenle.pro_v4.ui.activity.commodity.CommodityDetailActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.search.SearchActivity;
import melrivel.shichao.wenle.pro_v4.ui.adapter.home.HomeCStoreAdapter;
import melrivel.shichao.wenle.pro_v4.ui.adapter.home.HomeHotPicAdapter;
import melrivel.shichao.wenle.pro_v4.ui.adapter.home.homeAllStoreAdapter;
import melrivel.shichao.wenle.pro_v4.view.LoadingDialog_v4;
import melrivel.shichao.wenle.sobot.SobotServer;
import melrivel.shichao.wenle.ui.WebViewActivity;
import melrivel.shichao.wenle.ui.activity.AddressActivity;
import melrivel.shichao.wenle.ui.activity.NeedSquareActivity;
import melrivel.shichao.wenle.ui.activity.RecommendTattooActivity;
import melrivel.shichao.wenle.ui.activity.SendNeedConsultActivity;
import melrivel.shichao.wenle.ui.activity.WenFastDetailActivity;
import melrivel.shichao.wenle.utils.NumberUtil;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.StrxfrmUtils;
import melrivel.shichao.wenle.view.CircleImageView;

/**
 * Acts as its own click, refresh/load-more, list-item and banner-click listener, so each handler
 * below has to tell its sources apart by view id or adapter identity.
 */
public class HomeFragment_v4 extends AbsLifecycleFragment<HomeViewModel> implements View.OnClickListener, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener, OnBannerListener {

    private List<String> bannerImgs = new ArrayList<>();
    private List<HomeHotPicVo.PicDataVo> mHotPicVos = new ArrayList<>();
    private List<HomeStoreVo.DataVo.ListVo> mCHotStore = new ArrayList<>();
    private List<HomeStoreVo.DataVo.ListVo> mDailyStore = new ArrayList<>();
    private List<HomeAllStoreVo> mAllStoreVos = new ArrayList<>();
    /**
     * Last non-empty banner response, kept so OnBannerClick can map a slide position back to its
     * link data; it is only set when the response has at least one item.
     */
    private BannerListVo bannerListVo;

    private LoadingDialog_v4 loadingDialog_v4;

    private Banner banner;
    private RelativeLayout layout_search;
    private ImageView iv_address;
    private AppCompatTextView tv_address;
    private TextView tv_tattoo;
    private RelativeLayout layout_new_picture;
    private RelativeLayout layout_c,layout_nearby_store;
    private ImageView iv_new_picture,iv_nearby_store;
    private CardView cd_need_square,cd_consult;
    private TextView tv_all_store,tv_all_picture,tv_c_des;
    private RecyclerView hot_recyclerView, today_recommend, picture_recyclerView, all_store_recyclerView;

    private HomeCStoreAdapter mHomeCStoreAdapter;
    private HomeHotPicAdapter mHomeHotPicAdapter;
    private homeAllStoreAdapter mHomeAllStoreAdapter;

    private SmartRefreshLayout smart_refresh_layout;

    /**
     * Reused for each navigation; mDailyIntent is only used by the daily card avatar click.
     */
    private Intent mDailyIntent,mIntent;

    /**
     * Helper currently attached to the daily card list; kept so the next slideCardView call can
     * detach it before attaching a new one.
     */
    private ItemTouchHelper mTouchHelper;

    /**
     * Pending grade request, disposed in onDestroy so its callbacks cannot run after the fragment
     * is gone.
     */
    private Disposable mGradeDisposable;

    /**
     * Kept in a field so onDestroyView can pass the same instance back to
     * unRegisterLocationListener.
     */
    private BDLocationListener mLocationListener;

    /**
     * Number of all-store items already loaded, passed to loadAllStore on load-more; 0 means the
     * next all-store response replaces the list instead of appending to it.
     */
    private int offset = 0;

    public static HomeFragment_v4 newInstance() {
        HomeFragment_v4 fragment = new HomeFragment_v4();
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Loading dialog shown while the grade query in loadGrade runs; setCancelable(true) lets
        // the user close it before the request ends.
        loadingDialog_v4 = new LoadingDialog_v4.Builder(activity).setCancelable(true).create();
        showSuccess();

        iv_address = (ImageView) getViewById(R.id.iv_address);
        tv_address = (AppCompatTextView) getViewById(R.id.tv_address);
        layout_search = (RelativeLayout) getViewById(R.id.layout_search);
        tv_tattoo = (TextView) getViewById(R.id.tv_tattoo);
        banner = (Banner) getViewById(R.id.banner);
        layout_new_picture = (RelativeLayout) getViewById(R.id.layout_new_picture);
        iv_new_picture = (ImageView) getViewById(R.id.iv_new_picture);
        layout_nearby_store = (RelativeLayout) getViewById(R.id.layout_nearby_store);
        iv_nearby_store = (ImageView) getViewById(R.id.iv_nearby_store);
        cd_need_square = (CardView) getViewById(R.id.cd_need_square);
        cd_consult = (CardView) getViewById(R.id.cd_consult);
        tv_all_store = (TextView) getViewById(R.id.tv_all_store);
        hot_recyclerView = (RecyclerView) getViewById(R.id.hot_recyclerView);
        today_recommend = (RecyclerView) getViewById(R.id.today_recommend);
        tv_all_picture = (TextView) getViewById(R.id.tv_all_picture);
        picture_recyclerView = (RecyclerView) getViewById(R.id.picture_recyclerView);
        all_store_recyclerView = (RecyclerView) getViewById(R.id.all_store_recyclerView);
        layout_c = (RelativeLayout) getViewById(R.id.layout_c);
        tv_c_des = (TextView) getViewById(R.id.tv_c_des);
        // getContentResId returns R.id.smart_refresh_layout, so this looks up the pull-to-refresh
        // container that hideLoading later controls.
        smart_refresh_layout = (SmartRefreshLayout) getViewById(getContentResId());

        layout_search.setOnClickListener(this);
        cd_need_square.setOnClickListener(this);
        cd_consult.setOnClickListener(this);
        tv_all_store.setOnClickListener(this);
        tv_address.setOnClickListener(this);
        iv_address.setOnClickListener(this);
        layout_new_picture.setOnClickListener(this);
        layout_nearby_store.setOnClickListener(this);
        tv_all_picture.setOnClickListener(this);
        smart_refresh_layout.setOnRefreshLoadmoreListener(this);
        banner.setOnBannerListener(this);


        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置轮播时间
        banner.setDelayTime(5000);

        // Adapters must be in place before dataObserver callbacks call setNewData or
        // notifyDataSetChanged on them.
        initControl();

    }

    private void initControl() {
        //设置热门图片adapter
        picture_recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The adapter wraps mHotPicVos, the same list that loadHotPicData clears and refills.
        mHomeHotPicAdapter = new HomeHotPicAdapter(R.layout.adapter_item_picture, mHotPicVos);
        picture_recyclerView.setAdapter(mHomeHotPicAdapter);
        mHomeHotPicAdapter.setOnItemClickListener(this);
        //设置热门复合店铺adapter
        hot_recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mHomeCStoreAdapter = new HomeCStoreAdapter(R.layout.adapter_c_hot_store_item, mCHotStore);
        hot_recyclerView.setAdapter(mHomeCStoreAdapter);
        mHomeCStoreAdapter.setOnItemClickListener(this);

        //设置每日推荐卡片式滑动
        MyAdapter adapter = new MyAdapter();
        today_recommend.setItemAnimator(new DefaultItemAnimator());
        today_recommend.setAdapter(adapter);

        //设置所有店铺
        mHomeAllStoreAdapter = new homeAllStoreAdapter(R.layout.adapter_item_home_all_store,mAllStoreVos);
        mHomeAllStoreAdapter.setOnItemClickListener(this);
        all_store_recyclerView.setAdapter(mHomeAllStoreAdapter);
        //瀑布流
        all_store_recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));



        //初始化定位
        try {
            initLocation();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * slide card
     */
    private void slideCardView() {
        //第二步：Callback
        CardItemTouchHelperCallback cardCallback = new CardItemTouchHelperCallback<>(today_recommend.getAdapter(), mDailyStore);
        cardCallback.setOnSwipedListener(new OnSwipeListener() {

            @Override
            public void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction) {
                // Fades the card as it is dragged: at ratio 0.5 the alpha is 1 - 0.5 * 0.2 = 0.9,
                // and at a full swipe (ratio 1) it bottoms out at 0.8.
                viewHolder.itemView.setAlpha(1 - Math.abs(ratio) * 0.2f);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, Object o, int direction) {
                // Restores full opacity because the view holder may be recycled for the next card.
                viewHolder.itemView.setAlpha(1f);
                today_recommend.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onSwipedClear() {
                // Once every card has been swiped away, the list is redrawn after a 3000 ms delay.
                today_recommend.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        today_recommend.getAdapter().notifyDataSetChanged();
                    }
                }, 3000L);
            }

        });
        //第三步：ItemTouchHelper
        if (mTouchHelper != null) {
            // Detaches the helper from any earlier load so only one ItemTouchHelper handles swipes
            // on this list; this runs each time loadHomeStore finishes.
            mTouchHelper.attachToRecyclerView(null);
        }
        ItemTouchHelper touchHelper = new ItemTouchHelper(cardCallback);
        mTouchHelper = touchHelper;
        //第四步：LayoutManager
        CardLayoutManager cardLayoutManager = new CardLayoutManager(today_recommend, touchHelper);
        //第五步：为RecyclerView设置LayoutManager
        today_recommend.setLayoutManager(cardLayoutManager);
        //第六步：ItemTouchHelper绑定RecyclerView
        touchHelper.attachToRecyclerView(today_recommend);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first visible load fetches all home data.
        getRemoteData();
    }

    @Override
    protected void getRemoteData() {
        super.getRemoteData();
        // Resetting offset makes the next all-store response replace the grid rather than append
        // to it; the page is requested from position 0 to match.
        offset = 0;
        mViewModel.getBanner();
        mViewModel.loadHomeStore(getContext());
        mViewModel.loadHomeHotPic();
        mViewModel.loadAllStore(0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // banner is assigned in initView, so the null check covers onStart being called before the
        // view exists.
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mLocationListener != null) {
            // Stops location callbacks from reaching tv_address and getRemoteData after the view
            // is destroyed.
            MyApp.getLocationInstance(activity).unRegisterLocationListener(mLocationListener);
        }
    }

    @Override
    public void onDestroy() {
        if (mGradeDisposable != null) {
            mGradeDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Observers are tied to the host activity's lifecycle; each handles a single ViewModel
        // event key.
        registerObserver(Constants.EVENT_BANNER_DATA, BannerListVo.class).observe(activity, new Observer<BannerListVo>() {
            @Override
            public void onChanged(@Nullable BannerListVo bannerVo) {
                loadBannerList(bannerVo);
            }
        });

        registerObserver(Constants.EVENT_HOT_STORE_DATA, HomeStoreVo.class).observe(activity, new Observer<HomeStoreVo>() {
            @Override
            public void onChanged(@Nullable HomeStoreVo homeStoreVo) {
                // A null or unsuccessful store response leaves the current lists as they are but
                // still ends any running refresh animation.
                if (null != homeStoreVo) {
                    if (homeStoreVo.success) {
                        loadHomeStore(homeStoreVo);
                    }
                }
                hideLoading();
            }
        });

        registerObserver(Constants.EVENT_HOT_PIC_DATA, HomeHotPicVo.class).observe(activity, new Observer<HomeHotPicVo>() {
            @Override
            public void onChanged(@Nullable HomeHotPicVo vos) {
                // The picture strip is only replaced when at least one picture arrives, so an
                // empty response keeps the old pictures.
                if (null != vos && vos.success && vos.data.size() > 0) {
                    loadHotPicData(vos);
                }
                hideLoading();
            }
        });

        registerObserver(Constants.EVENT_HOME_ALL_STORE, HomeAllStoreMergeVo.class).observe(activity, new Observer<HomeAllStoreMergeVo>() {
            @Override
            public void onChanged(@Nullable HomeAllStoreMergeVo homeAllStoreMergeVo) {

                // Empty or missing pages change nothing, so a refresh that returns no stores
                // leaves the previous grid on screen.
                if (null != homeAllStoreMergeVo && homeAllStoreMergeVo.mAllStoreVos != null && homeAllStoreMergeVo.mAllStoreVos.size() > 0) {
                    if (offset == 0) {
                        mAllStoreVos.clear();
                    }
                    mAllStoreVos.addAll(homeAllStoreMergeVo.mAllStoreVos);
                    // Example: a first page of 20 stores sets offset to 20, and the next load-more
                    // requests loadAllStore(20); a second page of 15 then moves offset to 35.
                    offset = mAllStoreVos.size();
                    mHomeAllStoreAdapter.notifyDataSetChanged();
                }
                // Called by every observer, so whichever response arrives first ends the
                // pull-to-refresh indicator.
                hideLoading();
            }
        });
    }

    /**
     * 加载热门图片
     *
     * @param vos
     */
    private void loadHotPicData(HomeHotPicVo vos) {
        mHotPicVos.clear();
        // Caps the strip at 20 pictures: 12 received shows all 12, 35 received shows the first 20.
        if (vos.data.size() < 20) {
            mHotPicVos.addAll(vos.data);
        } else {
            mHotPicVos.addAll(vos.data.subList(0, 20));
        }
        mHomeHotPicAdapter.setNewData(mHotPicVos);
    }

    /**
     * 加载轮播图
     *
     * @param bannerVo
     */
    private void loadBannerList(BannerListVo bannerVo) {
        if (null != bannerVo && null != bannerVo.data && bannerVo.data.size() > 0) {
            // Stored only on success so banner clicks keep working against the data that is
            // actually displayed.
            bannerListVo = bannerVo;
            banner.setVisibility(View.VISIBLE);
            bannerImgs.clear();
            // Image URLs are added in response order, so slide position i corresponds to
            // bannerListVo.data index i in OnBannerClick.
            for (BannerVo vo : bannerVo.data) {
                bannerImgs.add(vo.picUrl);
            }
            banner.setImages(bannerImgs);
            banner.setBannerAnimation(Transformer.DepthPage);
            banner.isAutoPlay(true);
            banner.setIndicatorGravity(BannerConfig.CENTER);
            banner.start();
        } else {
            // With no banner items the whole banner is hidden.
            banner.setVisibility(View.GONE);
        }
    }


    /**
     * 加载热门复合店铺以及每日推荐店铺
     */
    private void loadHomeStore(HomeStoreVo homeStoreVo) {
        // Both lists are rebuilt from scratch on every store response; their adapters hold
        // references to these same lists.
        mCHotStore.clear();
        mDailyStore.clear();
        if ( homeStoreVo.data.clist != null && homeStoreVo.data.clist.size() > 0) {// 是否为v
            int vSize = homeStoreVo.data.clist.size();
            if (vSize < 3) {
                // With a single featured store, it goes first and two entries picked by NumberUtil
                // from newList follow, when newList has entries and the pick returns indices.
                if (vSize == 1) {
                    mCHotStore.add(0, homeStoreVo.data.clist.get(0));
                    if (null != homeStoreVo.data.newList && homeStoreVo.data.newList.size() > 0) {
                        // Requests 2 indices in the range 0 to newList.size() - 1; a null result
                        // adds nothing.
                        int[] arr = NumberUtil.generateRandomNumber(0, homeStoreVo.data.newList.size()-1, 2);
                        if (arr != null) {
                            for (int j = 0; j < arr.length; j++) {
                                mCHotStore.add(homeStoreVo.data.newList.get(arr[j]));
                            }
                        }
                    }
                } else {
                    // With exactly two featured stores the order becomes first featured, one
                    // newList entry, then second featured; if the index pick returns null,
                    // newList's first entry is used.
                    mCHotStore.add(homeStoreVo.data.clist.get(0));
                    if (null != homeStoreVo.data.newList && homeStoreVo.data.newList.size() > 0) {
                        int[] arr = NumberUtil.generateRandomNumber(0, homeStoreVo.data.newList.size()-1, 1);
                        if (arr != null) {
                            mCHotStore.add(homeStoreVo.data.newList.get(arr[0]));
                        }else {
                            mCHotStore.add(homeStoreVo.data.newList.get(0));
                        }
                    }
                    mCHotStore.add(homeStoreVo.data.clist.get(1));
                }
            } else {
                // Three or more featured stores: only the first three are shown.
                mCHotStore.addAll(homeStoreVo.data.clist.subList(0, 3));//取前3
            }
        } else {//复合店铺不足，取新星店铺
            // Without featured stores, up to three newList entries are taken in order: 2 entries
            // give 2, 7 entries give the first 3.
            if (null != homeStoreVo.data.newList && homeStoreVo.data.newList.size() > 0) {
                if (homeStoreVo.data.newList.size() < 3) {
                    mCHotStore.addAll(homeStoreVo.data.newList);
                } else {
                    mCHotStore.addAll(homeStoreVo.data.newList.subList(0, 3));
                }
            }
        }

        // Tops the list up from popularList while it holds fewer than three stores.
        if (mCHotStore.size() < 3 && homeStoreVo.data.popularList != null && homeStoreVo.data.popularList.size() > 0) {
            if (homeStoreVo.data.popularList.size()>3){
                // Picks just enough indices to reach three: with 1 store already chosen and 8
                // popular ones, 2 random indices are requested.
                int[] arr = NumberUtil.generateRandomNumber(0, homeStoreVo.data.popularList.size()-1, 3- mCHotStore.size());
                if (arr != null) {
                    for (int j = 0; j < arr.length; j++) {
                        mCHotStore.add(homeStoreVo.data.popularList.get(arr[j]));
                    }
                }
            }else {
                // With three or fewer popular stores all of them are added, so the total can
                // exceed three; 2 chosen plus 3 popular gives 5.
                mCHotStore.addAll(homeStoreVo.data.popularList);
            }
        }

        // The whole featured section, header and description included, is hidden when no store
        // could be chosen.
        if (mCHotStore.size() == 0) {
            layout_c.setVisibility(View.GONE);
            tv_c_des.setVisibility(View.GONE);
            hot_recyclerView.setVisibility(View.GONE);
        } else {
            layout_c.setVisibility(View.VISIBLE);
            tv_c_des.setVisibility(View.VISIBLE);
            hot_recyclerView.setVisibility(View.VISIBLE);
            mHomeCStoreAdapter.setNewData(mCHotStore);
        }

        // Daily candidates are newList followed by popularList, skipping either one that is null.
        List<HomeStoreVo.DataVo.ListVo> listVos = new ArrayList<>();
        if (homeStoreVo.data.newList != null) {
            listVos.addAll(homeStoreVo.data.newList);
        }
        if (homeStoreVo.data.popularList != null) {
            listVos.addAll(homeStoreVo.data.popularList);
        }
        //去掉重复叠加的热门C
        for (int j = 0; j < listVos.size(); j++) {
            for (int i = 0; i < mCHotStore.size(); i++) {
                if (listVos.get(j).id == mCHotStore.get(i).id) {
                    listVos.remove(j);
                    j--;
                    break;
                }
            }
        }
        // More than 10 candidates: 10 indices are picked by NumberUtil, e.g. 25 candidates yield
        // 10 cards; a null result leaves the daily list empty.
        if (listVos.size() > 10) {
            int[] arr = NumberUtil.generateRandomNumber(0, listVos.size()-1, 10);
            if (arr != null) {
                for (int i = 0; i < arr.length; i++) {
                    mDailyStore.add(listVos.get(arr[i]));
                }
            }
        } else {
            // Ten or fewer candidates are added in their list order; the returned array only
            // controls whether they are added and how many.
            int[] arr = NumberUtil.generateRandomNumber(0, listVos.size(), listVos.size());
            if (arr != null) {
                for (int i = 0; i < arr.length; i++) {
                    mDailyStore.add(listVos.get(i));
                }
            }
        }
        // The card stack is rebuilt after mDailyStore is filled, so the new callback and layout
        // manager work with the fresh list.
        slideCardView();
    }
    /**
     * 加载所有店铺
     */
    private void loadAllStore() {
        // Hands the all-store list back to its adapter; the observer in dataObserver updates the
        // same list in place.
        mHomeAllStoreAdapter.setNewData(mAllStoreVos);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_search://搜索框
                mIntent = new Intent(activity, SearchActivity.class);
                // The search screen is opened with code 1 as an extra.
                mIntent.putExtra("code",1);
                startActivity(mIntent);
                break;
            case R.id.tv_address://地址
            case R.id.iv_address://地址
                mIntent = new Intent(activity, AddressActivity.class);
                mIntent.putExtra("AddressConstant", AddressConstant.LEVEL_BEST);
                // Request code 100 is matched in onActivityResult, which refreshes the city label
                // and reloads data when this screen returns.
                startActivityForResult(mIntent, 100);
                break;
            case R.id.cd_need_square://需求广场
                // The grade lookup only runs when Utils.isInto allows it.
                if (Utils.isInto(activity)){
                    loadGrade();
                }
                break;
            case R.id.cd_consult://咨询客服
                SobotServer.getInstance().connectSobot(activity);
                break;
            case R.id.tv_all_store://查看所有店铺
                mIntent = new Intent(activity, RecommendTattooActivity.class);
                startActivity(mIntent);
                break;
            // The new-picture tile has a listener but its case does nothing.
            case R.id.layout_new_picture://找新点位
                break;

        }
    }

    /**
     * 用户升级状态查询
     * v1/authenticates/grade
     */
    private void loadGrade(){
        // Signs the grade path together with the user ID and sends the ID as a string with the
        // auth header; RxSchedulers.io_main is applied so the callbacks below can touch views.
        mGradeDisposable = HttpHelper.getInstance().create(ApiService.class)
                .loadGrade(Token.getHeader(),""+ PreferenceUtil.getUserID(), EncryptionURLUtils.getGetSign("v1/authenticates/grade?",PreferenceUtil.getUserID()))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new DisposableSubscriber<GradeVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The dialog appears once the subscription starts, before any response.
                        loadingDialog_v4.show();
                    }

                    @Override
                    public void onNext(GradeVo vo) {
                        loadingDialog_v4.dismiss();
                        if (null != vo){
                            // Grade 4, or a store id that StrxfrmUtils.stoi turns into 0, means
                            // the user is not a merchant and goes to the consult-request screen;
                            // otherwise the store id is saved and the requirement square opens.
                            if (vo.grade == 4 || StrxfrmUtils.stoi(vo.storeId) == 0){//不是商家
                                mIntent = new Intent(activity, SendNeedConsultActivity.class);
                                startActivity(mIntent);
                            }else {
                                PreferenceUtil.setStoreId(vo.storeId);
                                mIntent = new Intent(activity, NeedSquareActivity.class);
                                startActivity(mIntent);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The failure is turned into an HttpErrorVo and its msg is shown as a
                        // toast, then the dialog is closed.
                        HttpErrorVo httpErrorVo = HttpError.getInstance(activity).errorScheme(t);
                        ToastManage.d(activity, httpErrorVo.msg);
                        loadingDialog_v4.dismiss();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void loadPopularStore(){
        // Fetches the popular store labels and only logs the result or the error; it updates no
        // view.
        HttpHelper.getInstance().create(ApiService.class)
                .loadPopularStore(Token.getHeader())
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<PopularStoreLabelVo>() {
                    @Override
                    public void onNext(PopularStoreLabelVo vo) {
                        LogUtils.e(vo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtils.e(t);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public int getContentResId() {
        return R.id.smart_refresh_layout;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home_v4;
    }


    private class MyAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_daily, parent, false);
            // Every daily card uses the adapter_item_daily layout.
            return new MyAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyAdapter.MyViewHolder myHolder = (MyAdapter.MyViewHolder) holder;
            // Each card shows its store's avatar, name, advert text and fraction score, read from
            // mDailyStore at the bound position.
            ImageLoaderV4.getInstance().displayImage(activity,mDailyStore.get(position).headUrl,myHolder.civ_avatar);
            myHolder.tv_store_name.setText(mDailyStore.get(position).name);
            myHolder.tv_store_des.setText(mDailyStore.get(position).advertText);
            myHolder.tv_count.setText(String.valueOf(mDailyStore.get(position).fraction));
            myHolder.civ_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the store page with the id of the first entry in mDailyStore, passed
                    // as a string extra.
                    mDailyIntent = new Intent(activity, BStoreActivityV4.class);
                    mDailyIntent.putExtra("storeId",String.valueOf(mDailyStore.get(0).id));
                    startActivity(mDailyIntent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Card count follows mDailyStore, so notifyDataSetChanged after a swipe redraws
            // whatever the callback left in that list.
            return mDailyStore.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            private LinearLayout layout;
            private CircleImageView civ_avatar;
            private TextView tv_store_name, tv_store_des,tv_count;

            public MyViewHolder(View itemView) {
                super(itemView);
                layout = itemView.findViewById(R.id.layout);
                civ_avatar = itemView.findViewById(R.id.civ_avatar);
                tv_store_name = itemView.findViewById(R.id.tv_store_name);
                tv_store_des = itemView.findViewById(R.id.tv_store_des);
                tv_count = itemView.findViewById(R.id.tv_count);
            }
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Requests the next page starting at the number of stores already shown.
        mViewModel.loadAllStore(offset);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads every section and resets paging.
        getRemoteData();
    }


    /**
     * 初始化百度定位
     */
    private void initLocation() {
        // The lambda is stored in mLocationListener as it is registered, so the same instance can
        // be unregistered later.
        MyApp.getLocationInstance(activity).registerLocationListener(mLocationListener = location -> {
            // A fix counts only when both city name and city code are present; then coordinates,
            // city and address go to preferences and the label shows the city.
            if (!TextUtils.isEmpty(location.getCity()) && !TextUtils.isEmpty(location.getCityCode())) {
                PreferenceUtil.setLat(location.getLatitude() + "");
                PreferenceUtil.setLng(location.getLongitude() + "");
                PreferenceUtil.setCity(location.getCity());
                PreferenceUtil.setMyAddress(location.getAddrStr());
                tv_address.setText(location.getCity());
                // Every successful fix reloads the home data with the new location.
                getRemoteData();
            } else {
                // On a fix without a city, default coordinates and city are stored, a toast is
                // shown, and data is reloaded anyway.
                saveLocation();
                ToastManage.d(activity,"定位失败，信号偏弱");
                getRemoteData();
            }
        });
    }

    /**
     * 定位失败，保存默认位置信息
     */
    private void saveLocation() {
        // Latitude, longitude and city are stored together; the label is then read back from
        // preferences.
        PreferenceUtil.setLat("39.90");
        PreferenceUtil.setLng("116.40");
        PreferenceUtil.setCity("北京市");
        tv_address.setText(PreferenceUtil.getCity());
    }

    /**
     * 从选择城市页面返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the address screen opened with request code 100 are handled, and only
        // for result codes 1 or 100.
        if ((resultCode == 1 || resultCode == 100)
                && requestCode == 100) {
            if (!TextUtils.isEmpty(PreferenceUtil.getCity())) {
                tv_address.setText(PreferenceUtil.getCity());
            } else {
                // An empty stored city shows the all-cities label instead.
                tv_address.setText("全部城市");
            }
            getRemoteData();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Adapters are compared by identity to decide which list was tapped; each branch reads the
        // tapped row from that adapter's own data.
        if (mHomeCStoreAdapter == adapter){
            List<HomeStoreVo.DataVo.ListVo> list =  ((HomeCStoreAdapter) adapter).getData();
            mIntent = new Intent(activity, BStoreActivityV4.class);
            mIntent.putExtra("storeId",String.valueOf(list.get(position).id));
            startActivity(mIntent);
        }
        if (mHomeAllStoreAdapter == adapter){
            List<HomeAllStoreVo> list =  ((homeAllStoreAdapter) adapter).getData();
            mIntent = new Intent(activity, BStoreActivityV4.class);
            // All-store rows carry their store id in storeId rather than id.
            mIntent.putExtra("storeId",String.valueOf(list.get(position).storeId));
            startActivity(mIntent);
        }
        if (mHomeHotPicAdapter == adapter){
            List<HomeHotPicVo.PicDataVo> list = ((HomeHotPicAdapter) adapter).getData();
            mIntent = new Intent(activity, CommodityDetailActivity.class);
            mIntent.putExtra("workId",String.valueOf(list.get(position).workId));
            startActivity(mIntent);
        }

    }

    @Override
    public void OnBannerClick(int position) {
        // Position indexes the saved banner data, which lines up with bannerImgs because both come
        // from the same list in the same order.
        BannerVo vo = bannerListVo.data.get(position);
        switch (vo.linkType){
            case "0"://网页
                mIntent = new Intent(activity, WebViewActivity.class);
                mIntent.putExtra("url",vo.url);
                startActivity(mIntent);
                break;
            case "1"://文章
                // Article links without article data are ignored.
                if (vo.article != null){
                    mIntent = new Intent(activity, WenFastDetailActivity.class);
                    mIntent.putExtra("id",vo.article.id);
                    mIntent.putExtra("title",vo.article.title);
                    mIntent.putExtra("picture",vo.article.picture);
                    startActivity(mIntent);
                }
                break;
            case "2"://店铺
                mIntent = new Intent(activity, BStoreActivityV4.class);
                mIntent.putExtra("storeId",vo.storeId);
                startActivity(mIntent);
                break;
        }
    }
    private void hideLoading() {
        // Ends whichever gesture is active; load-more is finished whenever it is enabled, even if
        // no load-more is running.
        if (smart_refresh_layout.isRefreshing()) {
            smart_refresh_layout.finishRefresh();
        }
        if(smart_refresh_layout.isEnableLoadmore()){
            smart_refresh_layout.finishLoadmore();
        }
    }

    @Override
    protected Object getStateEventKey() {
        // Fixed key "0" returned to the base class as this fragment's state event key.
        return "0";
    }
}
