/*
 * Home tab screen that shows a vertical feed of a banner, recommended artists, recommended designs
 * and news, built from one merged HomeMergeVo. lazyLoad calls getRemoteData, which asks the
 * HomeViewModel for data and starts a location request. The result comes back through the
 * EVENT_KEY_HOME observer into addItems, which rebuilds the whole list. A location result, a
 * denied permission, pull-to-refresh and a city picked in AddressActivity all end in onRefresh, so
 * the feed is fetched again after each. Scrolling pauses Glide image requests and going idle
 * resumes them.
 */
package melrivel.shichao.wenle.pro_v4.ui.fragment.home;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocationListener;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.event.LiveBus;
import com.trecyclerview.TRecyclerView;
import com.trecyclerview.adapter.DelegateAdapter;
import com.trecyclerview.adapter.ItemData;
import com.trecyclerview.listener.OnItemClickListener;
import com.trecyclerview.listener.OnRefreshListener;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.base.MyApp;
import melrivel.shichao.wenle.constant.AddressConstant;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.permission.Acp;
import melrivel.shichao.wenle.permission.AcpListener;
import melrivel.shichao.wenle.permission.AcpOptions;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.common.HomeTypeVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.common.LineVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home.HomeMergeVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.news.NewsListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.special.SpecialVo;
import melrivel.shichao.wenle.pro_v4.datamodel.pool.AdapterPool;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.home.HomeViewModel;
import melrivel.shichao.wenle.ui.activity.ActionWebActivity;
import melrivel.shichao.wenle.ui.activity.AddressActivity;
import melrivel.shichao.wenle.ui.activity.HomeSearchActivity;
import melrivel.shichao.wenle.ui.activity.RecommendTattooActivity;
import melrivel.shichao.wenle.ui.activity.WenFastDetailActivity;
import melrivel.shichao.wenle.ui.activity.work.BWorkActivity;
import melrivel.shichao.wenle.utils.PreferenceUtil;

public class HomeFragment_v1 extends AbsLifecycleFragment<HomeViewModel>
        implements OnRefreshListener, OnItemClickListener, View.OnClickListener {
    /**
     * 首页 模块
     */
    TextView mTvaddress;

    private ImageView mIvSearch;

    private TRecyclerView mRecyclerView;

    /**
     * Kept in a field so onDestroyView can unregister it from the shared location client; it stays
     * null until location permission is granted.
     */
    private BDLocationListener mLocationListener;

    public static HomeFragment_v1 newInstance(){
        return new HomeFragment_v1();
    }

    /**
     * Built once in initView and reused; each data update hands a new item list to the recycler
     * view rather than creating a new adapter.
     */
    private DelegateAdapter adapter;


    @Override
    protected Object getStateEventKey() {
        // The base class uses this key to route loading and error state events to this fragment;
        // it differs from EVENT_KEY_HOME, which carries the data itself.
        return Constants.EVENT_KEY_HOME_STATE;
    }

    @Override
    public void initView(Bundle state){
        // The two ItemData buffers must exist before any data arrives, because addItems writes to
        // them without a null check.
        super.initView(state);
        mTvaddress = (TextView) getViewById(R.id.tv_address);
        mIvSearch = (ImageView) getViewById(R.id.iv_search);
        mRecyclerView = (TRecyclerView) getViewById(R.id.recycler_view);
        initListener();
        oldItems = new ItemData();
        newItems = new ItemData();
        adapter = createAdapter();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(createLayoutManager());
        mRecyclerView.addOnRefreshListener(this);
        // Image loading is paused during any drag or fling and resumed only at SCROLL_STATE_IDLE.
        // The activity check skips Glide calls when the fragment has no host.
        mRecyclerView.addOnScrollStateListener(scrollState -> {
            if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                if (activity != null) {
                    Glide.with(activity).resumeRequests();
                }
            } else {
                if (activity != null) {
                    Glide.with(activity).pauseRequests();
                }
            }
        });
    }

    private RecyclerView.LayoutManager createLayoutManager()
    {
        return new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void lazyLoad() {
        // The first fetch happens here, on lazy load, and not in initView.
        super.lazyLoad();
        getRemoteData();
    }

    private void initListener(){
        mTvaddress.setOnClickListener(this);
        mIvSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_search://搜索
                startActivity(new Intent(activity, HomeSearchActivity.class));
                break;
            case R.id.tv_address:
                Intent intent = new Intent(activity, AddressActivity.class);
                intent.putExtra("AddressConstant", AddressConstant.LEVEL_BEST);
                // Request code 100 is the one onActivityResult checks before it reloads the city
                // label.
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    protected void getRemoteData(){
        // Each remote load fetches home data and also starts a new permission and location
        // request.
        super.getRemoteData();
        mViewModel.getHomeData();
        initLocation();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // A null emission is ignored, so the list on screen stays as it was.
        registerObserver(Constants.EVENT_KEY_HOME, HomeMergeVo.class)
                .observe(this, new Observer<HomeMergeVo>() {
                    @Override
                    public void onChanged(@Nullable HomeMergeVo homeMergeVo) {
                        if (homeMergeVo != null ){
                            addItems(homeMergeVo);
                        }
                    }
                });
    }

    @Override
    protected void onStateRefresh() {
        // The retry from the base class's state view only refetches data and does not request
        // location again.
        mViewModel.getHomeData();
    }

    /**
     * Sections are added in a fixed order: banner, then artists, then designs, then news. A
     * section is left out when its part of homeMergeVo is null. Each section after the banner
     * starts with a clickable HomeTypeVo header whose title onItemClick matches exactly. For
     * example, a result with only a banner and news gives four items: banner, news header, white
     * line, news list.
     */
    private void addItems(HomeMergeVo homeMergeVo){
        if (homeMergeVo.bannerListVo != null)
            newItems.add(homeMergeVo.bannerListVo);
        if (homeMergeVo.homeRecommendListVo != null) {
            newItems.add(new HomeTypeVo("推荐纹身师", true));
            newItems.add(homeMergeVo.homeRecommendListVo);
            // The invite image item is present only when the recommended artists section is
            // present, and a click on it opens ActionWebActivity.
            newItems.add(new SpecialVo("", R.mipmap.prize_invite));
            newItems.add(new LineVo(R.color.white));
            newItems.add(new LineVo(R.color.gray));
        }
        if (homeMergeVo.homeRecommendWorkListVo != null) {
            newItems.add(new HomeTypeVo("推荐图案", true));
            newItems.add(new LineVo(R.color.white));
            newItems.add(homeMergeVo.homeRecommendWorkListVo);
            newItems.add(new LineVo(R.color.white));
        }
        if (homeMergeVo.mNewsListVo != null){
            newItems.add(new HomeTypeVo("最新纹讯", true));
            newItems.add(new LineVo(R.color.white));
            newItems.add(homeMergeVo.mNewsListVo);
        }
        // oldItems is cleared and refilled rather than swapped out, so the recycler view keeps the
        // same list object from one refresh to the next.
        oldItems.clear();
        oldItems.addAll(newItems);
        mRecyclerView.refreshComplete(oldItems, true);
        // newItems is cleared after it is handed over, so the next emission starts from an empty
        // buffer and sections do not pile up.
        newItems.clear();
    }


    private DelegateAdapter createAdapter(){
        // The pooled builder supplies the item types for the home feed and sends item clicks back
        // to onItemClick.
        return AdapterPool.newInstance().getHomeData(getActivity()).setOnItemClickListener(this).build();
    }

    private ItemData oldItems, newItems;

    @Override
    public void onRefresh() {
        mViewModel.getHomeData();
    }

    /**
     * Load-more does nothing, so the feed only changes when it is fully rebuilt.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(View view, int position, Object data) {
        if (data instanceof HomeTypeVo){
            HomeTypeVo typeVo = ( HomeTypeVo)data;
            if("推荐图案".equals(typeVo.title) ){
                startActivity(new Intent(activity, BWorkActivity.class));
            }
            if("推荐纹身师".equals(typeVo.title) ){
                startActivity(new Intent(activity, RecommendTattooActivity.class));
            }
            if ("最新纹讯".equals(typeVo.title)){
                LiveBus.getDefault().postEvent(Constants.HOME_SKIP, "");
            }
        }

        if (data instanceof SpecialVo){
            startActivity(new Intent(activity, ActionWebActivity.class));
        }

        // Only the first news entry is opened; an empty entry list opens nothing.
        if (data instanceof NewsListVo){   //纹迅
            NewsListVo vo = (NewsListVo) data;
            if (vo.data == null || vo.data.isEmpty()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("id", vo.data.get(0).id);
            bundle.putString("title", vo.data.get(0).title);
            bundle.putString("picture", vo.data.get(0).picture);
            startActivity(new Intent(activity, WenFastDetailActivity.class).putExtras(bundle));
        }
    }
    /**
     * 获取定位
     */
    private void initLocation(){
        // Only coarse location is requested. Granting the permission registers a listener on the
        // app-wide location client, and denying it falls back to the fixed values from
        // saveLocation.
        Acp.getInstance(activity)
                .request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        MyApp.getLocationInstance(activity)
                                .registerLocationListener(mLocationListener = location -> {
                                    // A fix is accepted only when it has both a city name and a
                                    // city code. It then writes coordinates, city and address,
                                    // shows the city in the label, and refetches.
                                    if (!TextUtils.isEmpty(location.getCity()) && !TextUtils.isEmpty(location.getCityCode())) {
                                        PreferenceUtil.setLat(location.getLatitude()+"");// 纬度
                                        PreferenceUtil.setLng(location.getLongitude()+"");
                                        PreferenceUtil.setCity(location.getCity());
                                        PreferenceUtil.setMyAddress(location.getAddrStr());
                                        //获取成功
                                        mTvaddress.setText(location.getCity());
                                        onRefresh();
                                    } else {
                                        // A fix without a city still reloads the feed, using the
                                        // fixed fallback values, and shows a weak-signal toast.
                                        saveLocation();
                                        onRefresh();
                                        ToastManage.d(activity, "定位失败，信号偏弱");
                                    }
                                });
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        saveLocation();
                        onRefresh();
                        ToastManage.d(activity, "定位权限被禁止");
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // The listener is removed when the view is destroyed, so later location callbacks no
        // longer reach mTvaddress.
        super.onDestroyView();
        if (mLocationListener != null) {
            MyApp.getLocationInstance(activity).unRegisterLocationListener(mLocationListener);
        }
    }

    /**
     * Writes a fixed latitude, longitude and city through setMyLat, setMyLng and setMyCity. These
     * are different setters from setLat, setLng and setCity, which the successful fix path uses.
     */
    final void saveLocation() {
        PreferenceUtil.setMyLat("39.90");
        PreferenceUtil.setMyLng("116.40");
        PreferenceUtil.setMyCity("北京市");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address screen's result counts only with result code 1 or 100 and request code 100;
        // any other combination leaves the label and the list as they are.
        if (resultCode == 1 || resultCode == 100) {
            if(requestCode == 100){
                // The label shows whatever city is now stored in preferences, or a default label
                // when no city is stored.
                if(!TextUtils.isEmpty(PreferenceUtil.getCity())){
                    mTvaddress.setText(PreferenceUtil.getCity());
                }else{
                    mTvaddress.setText("全部城市");
                }
                onRefresh();
            }
        }
    }

    @Override
    public int getContentResId() {
        // Content area id that the base class uses when it swaps in its loading and error state
        // views.
        return R.id.content_layout;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tab_home;
    }




}
