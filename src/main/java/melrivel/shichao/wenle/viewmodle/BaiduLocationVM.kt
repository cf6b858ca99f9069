/*
 * Drives a Baidu map screen where the user picks a location, either by tapping the map or by
 * running a keyword search in the saved city. initView binds the map view and marker icon, and it
 * must run before initListener and initData. Those two attach the click callbacks, the location
 * client listener and a PoiSearch whose results come back through the onGet… callbacks. A tap
 * clears the map, drops a marker and reverse-geocodes the point, then writes the address into the
 * input field and passes it to the OnBaiduClickListener. A successful search fills the adapter's
 * list and draws the hits as a POI overlay; onDestroy unhooks the location client and nulls the
 * map view.
 */
package melrivel.shichao.wenle.viewmodle

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View

import com.baidu.location.BDLocation
import com.baidu.location.BDLocationListener
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchOption
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.BaiduAdapter
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.base.MyApp
import melrivel.shichao.wenle.callback.OnBaiduClickListener
import melrivel.shichao.wenle.data.BaiduLocationData
import melrivel.shichao.wenle.databinding.AcBaiduLocationBinding
import melrivel.shichao.wenle.helper.PoiOverlay
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

/**
 * The class implements the map, marker, load and POI-search callbacks itself, so registering this
 * object on BaiduMap and PoiSearch routes those events here.
 */
class BaiduLocationVM constructor(private var binding: AcBaiduLocationBinding, private var onBaiduClickListener: OnBaiduClickListener,
                                  private var adapter: BaiduAdapter) : BaseViewModule(), BaiduMap.OnMapClickListener, BaiduMap.OnMarkerClickListener, BaiduMap.OnMapLoadedCallback, OnGetPoiSearchResultListener {

    /**
     * Registered with the shared location client in initData and unregistered in onDestroy; being
     * an inner class, it reads this class's map fields.
     */
    var myListener = MyLocationListenner()

    /**
     * Gates the one-time camera move and marker in onReceiveLocation, which resets it to false as
     * soon as that block runs.
     */
    internal var isFirstLoc = false
    private var mCurrentMode: MyLocationConfiguration.LocationMode? = null
    private var bitmap: BitmapDescriptor? = null
    /**
     * Coordinates of the last tapped point, stored as strings; onReceiveLocation parses them back
     * to doubles for its marker.
     */
    private var lat: String? = null
    private var lng: String? = null
    /**
     * Holds the last address set by a tap's reverse geocode or by poiSearch's keyword.
     */
    private var address: String = ""
    /**
     * A single list reused across searches: each successful result clears and refills it, then
     * hands it to the adapter.
     */
    private var datas = ArrayList<BaiduLocationData>()

    //地图相关
    private var mPoiSearch: PoiSearch? = null
    private var mMapView: MapView? = null
    private var mBaiduMap: BaiduMap? = null


    override fun initView() {
        mMapView = binding.mapView
        mBaiduMap = mMapView!!.getMap()
        // Child indexes shift after the first removal, so the second call removes the child that
        // was originally at index 3.
        binding.mapView.removeViewAt(1)
        binding.mapView.removeViewAt(2)
        binding.mapView.showZoomControls(false)
        //设置一个地理位置标注物的图片 显示到地图对应地理位置
        bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_red)

    }

    /**
     * Every call dereferences mBaiduMap with !!, so initView must have set it first.
     */
    override fun initListener() {
        mBaiduMap!!.setOnMapClickListener(this)
        mBaiduMap!!.setOnMarkerClickListener(this)
        mBaiduMap!!.setOnMapLoadedCallback(this) // map loaded callback
    }

    override fun initData() {
        // 开启定位图层
        mBaiduMap!!.setMyLocationEnabled(true)
        // 定位初始化
        MyApp.getLocationInstance(context)
        var mLocClient = MyApp.getLocationInstance(context)
        mLocClient!!.registerLocationListener(myListener)
        // Uses COMPASS mode with direction enabled and no custom location icon.
        mCurrentMode = MyLocationConfiguration.LocationMode.COMPASS
        mBaiduMap!!.setMyLocationConfigeration(MyLocationConfiguration(
                mCurrentMode, true, null))

        // Both keyword and detail searches on this instance report back to this class's onGetPoi…
        // callbacks.
        mPoiSearch = PoiSearch.newInstance()
        mPoiSearch!!.setOnGetPoiSearchResultListener(this)


        //设置地图手势
        val mUiSettings = mBaiduMap!!.getUiSettings()
        // Everything is enabled first and overlooking is switched off afterwards; swapping these
        // two calls would turn tilt back on.
        mUiSettings.setAllGesturesEnabled(true)
        mUiSettings.setOverlookingGesturesEnabled(false)
        mUiSettings.setZoomGesturesEnabled(true)
    }


    /**
     * 定位SDK监听函数
     */
    inner class MyLocationListenner : BDLocationListener {

        override fun onReceiveLocation(location: BDLocation?) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null)
                return
            // 构造定位数据
            val locData = MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100f).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build()
            // 设置定位数据
            mBaiduMap!!.setMyLocationData(locData)

            // Centres on the stored tapped lat/lng rather than the fix just received, and adds a
            // draggable marker there. The zoom is the map's maximum minus 8, so a maximum of 21
            // would give zoom 13.
            if (isFirstLoc) {
                isFirstLoc = false
                val ll = LatLng(java.lang.Double.parseDouble(lat), java.lang.Double.parseDouble(lng))
                val ooB = MarkerOptions().position(ll).icon(bitmap).draggable(true)
                // 移动到我的位置
                mBaiduMap!!.animateMapStatus(MapStatusUpdateFactory
                        .newLatLngZoom(ll, mBaiduMap!!.getMaxZoomLevel() - 8))
                mBaiduMap!!.addOverlay(ooB)
            }
        }

    }

    private inner class MyPoiOverlay(baiduMap: BaiduMap) : PoiOverlay(baiduMap) {

        /**
         * The overlay calls this with the tapped hit's index into poiResult. It requests that
         * POI's details by uid, and the answer arrives in onGetPoiDetailResult; returning true
         * marks the click as handled.
         */
        override fun onPoiClick(index: Int): Boolean {
            super.onPoiClick(index)
            val poi = poiResult.getAllPoi().get(index)
            mPoiSearch!!.searchPoiDetail(PoiDetailSearchOption()
                    .poiUid(poi.uid))
            return true
        }
    }

    override fun onGetPoiIndoorResult(p0: PoiIndoorResult?) {

    }

    override fun onGetPoiResult(poiResult: PoiResult?) {
        // A null result and a not-found result both end here with a toast.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Utils.toastMessage(context, "未找到结果")
            return
        }
        if (poiResult!!.error == SearchResult.ERRORNO.NO_ERROR) {
            try {
                binding.recyclerView.visibility = View.VISIBLE
                datas.clear()
                // Adds one entry per hit, holding the name, the latitude and longitude as strings,
                // and the address.
                for (i in 0 until poiResult!!.getAllPoi().size) {
                    datas.add(BaiduLocationData(poiResult.getAllPoi().get(i).name, poiResult.getAllPoi().get(i).location.latitude.toString(), poiResult.getAllPoi().get(i).location.longitude.toString(), poiResult.getAllPoi().get(i).address))
                }
                adapter.setNewData(datas)
                Utils.hideSoftInput(context as Activity)
                // Clearing first removes any tap marker and the previous overlay before the new
                // hits are drawn.
                mBaiduMap!!.clear()
                val overlay = MyPoiOverlay(mBaiduMap!!)
                // From here on, marker taps go to the overlay instead of this class's
                // onMarkerClick.
                mBaiduMap!!.setOnMarkerClickListener(overlay)
                overlay.setData(poiResult)
                overlay.addToMap()
                overlay.zoomToSpan()
                return

            } catch (e: Exception) {
                // Any exception while filling the list or drawing the overlay hides the list and
                // reports that no address was found.
                binding.recyclerView.visibility = View.GONE
                Utils.toastMessage(context, "未搜索到当前地址")
                return
            }

        }

        // Builds 在, then each suggested city followed by a comma, then 找到结果; cities A and B give
        // 在A,B,找到结果. Other error codes fall through with no message.
        if (poiResult!!.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
            var strInfo = "在"
            for (cityName in poiResult!!.getSuggestCityList()) {
                strInfo += cityName.city
                strInfo += ","
            }
            strInfo += "找到结果"
            Utils.toastMessage(context, strInfo)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onGetPoiDetailResult(poiDetailResult: PoiDetailResult?) {
        // Reached after a POI tap on the overlay; on success it shows the POI's name and address
        // as a toast.
        if (poiDetailResult!!.error != SearchResult.ERRORNO.NO_ERROR) {
            Utils.toastMessage(context, "抱歉，未找到结果")
        } else {
            Utils.toastMessage(context, poiDetailResult.getName() + ": "
                    + poiDetailResult.getAddress())
        }
    }

    override fun onMapClick(p0: LatLng?) {

        // 获取经纬度
        mBaiduMap!!.clear()
        // Stores the tapped point as strings for the location listener; the clear above also
        // removed any search overlay.
        lat = p0!!.latitude.toString()
        lng = p0!!.longitude.toString()
        val ll = LatLng(p0.latitude, p0.longitude)

        // 添加一个地理位置标注物
        val ooB = MarkerOptions().position(ll).icon(bitmap)
        mBaiduMap!!.addOverlay(ooB)

        // 获取地址
        val mCoder = GeoCoder.newInstance()
        mCoder.reverseGeoCode(ReverseGeoCodeOption().location(p0))
        mCoder.setOnGetGeoCodeResultListener(object : OnGetGeoCoderResultListener {
            override fun onGetReverseGeoCodeResult(arg0: ReverseGeoCodeResult) {
                // Each tap creates its own GeoCoder, which is destroyed as soon as its reverse
                // result arrives.
                mCoder.destroy()
                // A result with no address or no location is dropped without a toast or callback.
                if (arg0.address == null || arg0.location == null) return
                //获取点击的坐标地址
                Utils.toastMessage(context, arg0.address)
                // Only a non-empty address updates the field and notifies the listener; an empty
                // one still shows its toast.
                if (arg0.address.length > 0) {
                    address = arg0.address
                    binding.inputEt.setText(address)
                    onBaiduClickListener.onBaiduClick(arg0.address, arg0.location.latitude.toString(), arg0.location.longitude.toString())
                }
            }

            override fun onGetGeoCodeResult(arg0: GeoCodeResult) {}
        })
    }

    /**
     * The paging and refresh hooks do nothing; poiSearch always asks for page 0.
     */
    override fun onLoadMore(offset: Int) {
    }

    override fun onRefresh() {
    }

    override fun onMapLoaded() {

    }

    /**
     * Returning false leaves taps on the map's built-in POIs unhandled here.
     */
    override fun onMapPoiClick(p0: MapPoi?): Boolean {
        return false
    }

    /**
     * Receives marker taps only until a search result sets the overlay as the marker listener; it
     * returns false.
     */
    override fun onMarkerClick(p0: Marker?): Boolean {
        return false
    }

    /**
     * Tears down the map view, then the location listener and client, then the location layer. It
     * then nulls mMapView so any fix still delivered returns early in onReceiveLocation.
     */
    override fun onDestroy() {
        super.onDestroy()
        mMapView!!.onDestroy()
        MyApp.getLocationInstance(context).unRegisterLocationListener(myListener)
        MyApp.getLocationInstance(context).stop()
        // 关闭定位图层
        mBaiduMap!!.setMyLocationEnabled(false)
        mMapView = null
        mPoiSearch!!.destroy()
    }

    /**
     * Searches the city stored in PreferenceUtil for the typed text, first page only, with results
     * arriving in onGetPoiResult. An empty field shows a toast instead.
     */
    fun poiSearch() {
        if (binding.inputEt.text!!.length > 0) {
            mPoiSearch!!.searchInCity(PoiCitySearchOption().city(PreferenceUtil.getCity()).keyword(binding.inputEt.text.toString()).pageNum(0))
            address = binding.inputEt.text.toString()
        } else {
            Utils.toastMessage(context, "请输入店铺详细地址")
        }

    }

    /**
     * Returns the typed text, or an empty string when the field is empty, so it never returns null
     * even though the type is nullable.
     */
    fun getAddreee(): String? {
        if (binding.inputEt.text!!.length > 0) {
            return binding.inputEt.text.toString()
        } else return ""
    }

}
