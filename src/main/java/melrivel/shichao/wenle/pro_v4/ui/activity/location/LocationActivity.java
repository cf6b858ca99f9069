/*
 * Lets the user pick a place from a Baidu map and a list of candidates, filled by device location
 * fixes and by keyword POI searches in the city stored in preferences. The list mBaiduLocationVos
 * is shared by the adapter, the location listener, the search callback and the select button, and
 * it always starts with the entry built by addEmptyData. Each location fix appends a selected
 * entry for the current position. A search replaces every entry after that first one with the
 * places found and draws them on the map. Tapping a row makes it the only selected one, and the
 * select button hands the selected entry back to the caller as the "locationVo" extra with
 * RESULT_OK.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.ToastManage;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.base.MyApp;
import melrivel.shichao.wenle.helper.PoiOverlay;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.location.BaiduLocationVo;
import melrivel.shichao.wenle.pro_v4.ui.adapter.location.LocationAdapter;
import melrivel.shichao.wenle.utils.PreferenceUtil;

/**
 * The activity is its own click, map, marker, POI search and list item listener, so all these
 * callbacks share its fields directly.
 */
public class LocationActivity extends AppCompatActivity implements View.OnClickListener,
        BaiduMap.OnMapClickListener, BaiduMap.OnMarkerClickListener,
        BaiduMap.OnMapLoadedCallback, OnGetPoiSearchResultListener, BaseQuickAdapter.OnItemClickListener {


    // 定位相关
    private String lat;
    private String lng;
    private String address;
    private BitmapDescriptor bitmap;
    /**
     * Map controller taken from map_view in initData; search results are drawn on it and location
     * fixes are pushed to it.
     */
    private BaiduMap map;
    /**
     * Created in initData and destroyed in onDestroy; its results come back asynchronously to the
     * OnGetPoiSearchResultListener methods below.
     */
    private PoiSearch mPoiSearch;
    //纬度
    private double latitude;
    //经度
    private double longitude;
    private EditText ed_location;
    private MapView map_view;
    private RecyclerView recycler_view;
    private LocationAdapter mAdapter;
    private TextView tv_select;
    private TextView tv_cancel;

    /**
     * The same instance must be passed to both register and unregister, so it is kept in a field
     * rather than created inline.
     */
    private MyLocationListenner myListener = new MyLocationListenner();
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private boolean isFirstLoc = false;// 是否首次定位
    /**
     * Backing list for the adapter; index 0 is the entry from addEmptyData, and the rows after it
     * come from location fixes or search results.
     */
    private List<BaiduLocationVo> mBaiduLocationVos = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        // Order matters: initData and initListener use the view fields that initViewId assigns.
        initViewId();
        initData();
        initListener();

    }

    private void initViewId() {
        tv_cancel = findViewById(R.id.tv_cancel);
        ed_location = findViewById(R.id.ed_location);
        tv_select = findViewById(R.id.tv_select);
        map_view = findViewById(R.id.map_view);
        recycler_view = findViewById(R.id.recycler_view);
    }

    private void initData() {
        // Added before the adapter is built, so the entry from addEmptyData is the first row from
        // the start.
        addEmptyData();
        // removeViewAt(2) runs after removeViewAt(1) has moved later children down one place, so
        // it removes the child that was originally at index 3.
        map = map_view.getMap();
        // 去掉百度logo
        map_view.removeViewAt(1);
        // 去掉缩放控件
        map_view.removeViewAt(2);
        map_view.showZoomControls(false);

        bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_red);

        // The adapter receives this same list object, so later changes to mBaiduLocationVos appear
        // after setNewData or notifyDataSetChanged.
        mAdapter = new LocationAdapter(R.layout.adapter_item_address_select, mBaiduLocationVos);
        // LinearLayoutManager 第3个参数如果为true,则表示方向反转,如果不设置reverseLayout参数,默认是false。
        recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler_view.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        map.setOnMapClickListener(this);
        map.setOnMarkerClickListener(this);
        // These three map callbacks do nothing here; after a search, the marker listener is
        // replaced by the POI overlay.
        map.setOnMapLoadedCallback(this);

        // 开启定位图层
        map.setMyLocationEnabled(true);
        //获取百度地图的定位客户端
        MyApp.getLocationInstance(this).registerLocationListener(myListener);
        mCurrentMode = MyLocationConfiguration.LocationMode.COMPASS;
        map.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, null));

        // 创建POI检索实例
        mPoiSearch = PoiSearch.newInstance();
        // 设置POI检索监听者
        mPoiSearch.setOnGetPoiSearchResultListener(this);
    }

    private void initListener() {
        tv_cancel.setOnClickListener(this);
        tv_select.setOnClickListener(this);
        ed_location.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for other actions
                // keeps their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimming means input made only of spaces is treated as empty, and the user
                    // is shown a prompt instead.
                    String key = ed_location.getText().toString().trim();
                    if (TextUtils.isEmpty(key)) {
                        ToastManage.d(LocationActivity.this, "请输入您想要搜索的地址");
                        return true;
                    }
                    searchPoi(key);
                    return true;
                }
                return false;
            }
        });
    }

    private void searchPoi(String key) {
        // Searches only the city stored in preferences; the results arrive later in
        // onGetPoiResult.
        mPoiSearch.searchInCity(new PoiCitySearchOption()
                .city(PreferenceUtil.getCity())
                .keyword(key));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_select:
                // If several entries are selected, the last one wins; if none is, a null extra is
                // returned with RESULT_OK.
                BaiduLocationVo locationVo = null;
                for (int i = 0; i < mBaiduLocationVos.size(); i++) {
                    if (mBaiduLocationVos.get(i).isSelect) {
                        locationVo = mBaiduLocationVos.get(i);
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("locationVo", locationVo);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onMapLoaded() {

    }

    // POI检索结果
    @Override
    public void onGetPoiResult(PoiResult result) {

        // A null or not-found result ends here, so the error checks below always see a non-null
        // result.
        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            ToastManage.d(this, "未找到结果");
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            try {
                List<PoiInfo> allPois = result.getAllPoi();

                // The list is rebuilt rather than appended to, and addEmptyData puts the leading
                // entry back at index 0.
                mBaiduLocationVos.clear();
                addEmptyData();
                for (PoiInfo poi : allPois) {
                    // POIs without coordinates cannot supply lat or lng, so they are left out of
                    // the list but still drawn by the overlay.
                    if (poi.location == null) {
                        continue;
                    }
                    BaiduLocationVo locationVo = new BaiduLocationVo();
                    locationVo.address = poi.address;
                    locationVo.lat = String.valueOf(poi.location.latitude);
                    locationVo.lng = String.valueOf(poi.location.longitude);
                    locationVo.title = poi.name;
                    mBaiduLocationVos.add(locationVo);
                }
                mAdapter.setNewData(mBaiduLocationVos);
                // Clears the markers from the previous search before the new overlay is added.
                map.clear();
                MyPoiOverlay overlay = new MyPoiOverlay(map);
                // Replaces the activity as marker listener, so marker taps now go to
                // MyPoiOverlay.onPoiClick.
                map.setOnMarkerClickListener(overlay);
                overlay.setData(result);
                overlay.addToMap();
                // Adjusts the camera so that all result markers are visible.
                overlay.zoomToSpan();

            } catch (Exception e) {
                e.printStackTrace();
                // Whatever entries were built before the exception are still shown.
                mAdapter.setNewData(mBaiduLocationVos);
                ToastManage.d(this, "未找到结果");
            }
        }
        // Builds a hint listing the suggested cities with a trailing comma; for example, cities A
        // and B give "在A,B,找到结果".
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
            // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
            String strInfo = "在";
            for (CityInfo cityInfo : result.getSuggestCityList()) {
                strInfo += cityInfo.city;
                strInfo += ",";
            }
            strInfo += "找到结果";
            ToastManage.d(this, strInfo);
        }

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
    }

    /**
     * 定位SDK监听函数
     */
    private class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            // onDestroy sets map_view to null, so a fix that arrives after destruction is ignored
            // here.
            if (location == null || map_view == null) {
                return;
            }
            // Accuracy and position come from the fix, but the direction is always set to 100.
            MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius()).direction(100).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
            map.setMyLocationData(locData);
            BaiduLocationVo baiduLocationVo = new BaiduLocationVo();
            baiduLocationVo.address = location.getAddress().address;
            baiduLocationVo.title = location.getAddress().city;
            baiduLocationVo.lat = String.valueOf(location.getLatitude());
            baiduLocationVo.lng = String.valueOf(location.getLongitude());
            // Each fix appends a new selected entry, so the list grows by one row with every
            // callback.
            baiduLocationVo.isSelect = true;
            mBaiduLocationVos.add(baiduLocationVo);
            mAdapter.setNewData(mBaiduLocationVos);
        }

    }

    private void addEmptyData() {
        // Built with the constructor that takes -1; the adapter receives this entry as an ordinary
        // row.
        BaiduLocationVo locationVo = new BaiduLocationVo(-1);
        mBaiduLocationVos.add(locationVo);
    }

    private class MyPoiOverlay extends PoiOverlay {

        public MyPoiOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public boolean onPoiClick(int index) {
            super.onPoiClick(index);
            // The index counts into the overlay's full POI result, which is not the same as the
            // list rows: the list has a leading entry and skips POIs without locations.
            PoiInfo poi = getPoiResult().getAllPoi().get(index);
            // Requests details for the tapped POI; the reply goes to onGetPoiDetailResult, which
            // ignores it.
            mPoiSearch.searchPoiDetail((new PoiDetailSearchOption()).poiUid(poi.uid));
            // Returning true marks the marker tap as handled.
            return true;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // All entries are cleared first, so exactly one row ends up selected; position indexes the
        // shared list that the adapter was given.
        for (BaiduLocationVo vo : mBaiduLocationVos) {
            vo.isSelect = false;
        }
        mBaiduLocationVos.get(position).isSelect = true;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // map_view.onDestroy runs before map is used again below; map is the controller already
        // kept in a field.
        map_view.onDestroy();
        // 退出时停止定位
        MyApp.getLocationInstance(this).unRegisterLocationListener(myListener);
        // Stops the shared location client obtained from MyApp, not only this activity's listener.
        MyApp.getLocationInstance(this).stop();
        // 关闭定位图层
        map.setMyLocationEnabled(false);
        // Nulling map_view makes any later location callback return early.
        map_view = null;
        mPoiSearch.destroy();
    }

    /**
     * 隐藏软键盘
     *
     * @param activity
     */
    private void hideSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }
}
