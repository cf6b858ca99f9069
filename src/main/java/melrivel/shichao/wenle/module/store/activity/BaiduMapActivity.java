/*
 * Shows one destination on a Baidu map and offers navigation to it in an installed map app. The
 * latitude, longitude and address come from the intent. initViews configures the map and calls
 * upMapLocation to centre it and drop a marker there. Tapping the navigation text opens a MapPopup
 * whose four rows hand the destination to Baidu, Tencent or Gaode through MapUtil, or close the
 * popup. onResume, onPause and onDestroy pass the activity lifecycle on to the MapView.
 */
package melrivel.shichao.wenle.module.store.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.BaseActivity;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.store.dialog.MapPopup;
import melrivel.shichao.wenle.utils.MapUtil;

public class BaiduMapActivity extends BaseActivity implements View.OnClickListener {
    private MapView mapView;
    private BaiduMap map;
    private View markerView;
    private MapPopup mapPopup;
    private TextView tv_navigation;
    private String mAddress;
    private Double lat;
    /**
     * Both default to 0 when the extra is absent, which puts the marker at latitude 0, longitude
     * 0.
     */
    private Double lng;

    @Override
    protected void initIntent() {
        super.initIntent();
        lat = getIntent().getDoubleExtra("lat",0);
        lng = getIntent().getDoubleExtra("lng",0);
        mAddress = getIntent().getStringExtra("address");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();
        //获取地图控件引用
        mapView = (MapView) findViewById(R.id.map_view);
        tv_navigation  = (TextView) findViewById(R.id.tv_navigation);
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true,0.2f)
                .transparentStatusBar()
                .init();
        tv_navigation.setOnClickListener(this);
        // Inflated once with no parent; upMapLocation renders this view into the marker bitmap, so
        // it must exist before that call.
        markerView = LayoutInflater.from(this).inflate(R.layout.marker_location,null);
        map = mapView.getMap();
        //开启定位图层
        map.setMyLocationEnabled(true);
        // Compass mode with direction shown, and null in place of a custom location icon.
        map.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.COMPASS, true, null));
        //关闭热力图
        map.setBaiduHeatMapEnabled(false);
        //设置UI控制器
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setAllGesturesEnabled(true);// 地图所有手势
        // Overlook is turned off after all gestures are enabled, so this later specific setter
        // overrides the blanket one.
        uiSettings.setOverlookingGesturesEnabled(false);// 不允许通过手势改变俯仰角
        uiSettings.setZoomGesturesEnabled(true);// 地图缩放手势
        upMapLocation();
    }


    private void upMapLocation()
    {
        LatLng ll = new LatLng(lat,lng);
        //大头针
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(markerView);
        //大头针的设置
        MarkerOptions option = new MarkerOptions().position(ll)
                .icon(bitmap)
                .draggable(true);

        // 设置地图位置和缩放级别
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLngZoom(ll, map.getMaxZoomLevel() - 8);
        map.setMapStatus(status);
        //在地图中添加大头针
        map.addOverlay(option);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_navigation:
                mapPopup = new MapPopup(this);
                mapPopup.setOnSelectListener(new MapPopup.OnSelectListener() {
                    @Override
                    public void onSelect(int position) {
                        // Positions 0 to 3 are Baidu, Tencent, Gaode and cancel. Each app case
                        // checks that the app is installed first and shows a toast otherwise.
                        switch (position){
                            case 0:
                                if (MapUtil.isBaiduMapInstalled()){
                                    // The first three arguments are passed as 0, 0 and null,
                                    // followed by the destination coordinates and address.
                                    MapUtil.openBaiDuNavi(BaiduMapActivity.this, 0, 0, null, lat, lng,mAddress);
                                }else{
                                    ToastManage.d(BaiduMapActivity.this,"尚未安装百度地图");
                                }
                                break;
                            case 1:
                                if (MapUtil.isTencentMapInstalled()){
                                    MapUtil.openTencentMap(BaiduMapActivity.this, 0, 0, null, lat, lng,mAddress);
                                }else{
                                    ToastManage.d(BaiduMapActivity.this,"尚未安装腾讯地图");
                                }
                                break;
                            case 2:
                                if (MapUtil.isGdMapInstalled()) {
                                    MapUtil.openGaoDeNavi(BaiduMapActivity.this, 0, 0, null, lat, lng,mAddress);
                                }else{
                                    ToastManage.d(BaiduMapActivity.this,"尚未安装高德地图");
                                }
                                break;
                            case 3:
                                mapPopup.dismiss();
                                break;
                        }
                    }
                });
                mapPopup.showPopupWindow();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView must receive the activity's resume and pause so it can restart and suspend its
        // rendering.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The location layer is switched off while map is still usable, before the MapView is
        // destroyed, and super.onDestroy runs last.
        map.setMyLocationEnabled(false);
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_baidu_map;
    }
}
