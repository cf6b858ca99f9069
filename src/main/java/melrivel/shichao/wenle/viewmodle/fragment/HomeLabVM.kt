/*
 * Loads the home tab's data. initData and onRefresh send the same five independent GET requests:
 * banner, recommended list, home page, one article and one need entry. Each request is built from
 * a parameter map filled from PreferenceUtil. Every success and error goes unchanged to the one
 * onRequestUIListener given to the constructor, and the request-type argument is always -1, so the
 * UI must tell results apart by url. Nothing orders the requests, so callbacks may arrive in any
 * order. No method in this class calls getInforDetail or defaultAddress.
 */
package melrivel.shichao.wenle.viewmodle.fragment

import com.lzy.okgo.cache.CacheMode
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

/**
 * The listener is the only outlet for results; this view model keeps no response data of its own.
 */
class HomeLabVM(private var onRequestUIListener: OnRequestUIListener) : BaseViewModule() {


    override fun initView() {

    }

    override fun initListener() {

    }

    /**
     * Sends the same request set as onRefresh, so a request added here but not there would never
     * be refreshed.
     */
    override fun initData() {
        getHomeBanner()
        getRecommendList()
        // The city is read once and passed to getHomeJSON, while getRecommendList reads the same
        // preference again itself.
        var city = PreferenceUtil.getCity()
        getHomeJSON(city)
        getInfoListJSON()
        getNeedCustom()

    }

    override fun onRefresh() {
        getHomeBanner()
        getRecommendList()
        var city = PreferenceUtil.getCity()
        getHomeJSON(city)
        getInfoListJSON()
        getNeedCustom()
    }

    /**
     * Load-more does nothing here; every request in this class asks for offset 0.
     */
    override fun onLoadMore(offset: Int) {
    }

    private fun getHomeBanner() {
        val map = HashMap<String, Any>()
        // Keys carry a leading '&', and the map is passed to okGoGet as its toString() text. A
        // HashMap gives no key order, and how that text becomes a query is left to OkGoServer.
        map.put("&limit", 10)
        // With OkGo's REQUEST_FAILED_READ_CACHE the request goes to the network first and falls
        // back to the cached copy only if it fails.
        OkGoServer.getInstance().okGoGet(context, CacheMode.REQUEST_FAILED_READ_CACHE, Urls.Get_Home_Banner, map.toString(), object : OnResponseCallback {
            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // -1 ties this result to no default, refresh or load-more type, so the listener
                // must branch on url.
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseStart() {
            }

            override fun onResponseComplete() {
            }
        })
    }

    fun getRecommendList() {
        var map = HashMap<String, Any>()
        var city = PreferenceUtil.getCity()
        map.put("&cityName", city)
        var lng = PreferenceUtil.getLng()
        map.put("&lng", lng)
        var lat = PreferenceUtil.getLat()
        map.put("&lat", lat)
        // First page only: sort 0, offset 0, and up to 10 items.
        map.put("&sort", 0)
        map.put("&offset", 0)
        map.put("&limit", 10)
        // A logged-out user is sent uid 0 here, whereas getHomeJSON always sends the stored user
        // ID.
        map.put("&uid", if (Utils.isLogin()) PreferenceUtil.getUserID() else 0)
        OkGoServer.getInstance().okGoGet(context, CacheMode.REQUEST_FAILED_READ_CACHE, Urls.Get_Recomend_List, map.toString(), object : OnResponseCallback {
            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseStart() {

            }

            override fun onResponseComplete() {
            }
        })
    }

    fun getHomeJSON(cityName: String) {
        var map = HashMap<String, Any>()
        var lat = PreferenceUtil.getLat()
        map.put("&lat", lat)
        var lng = PreferenceUtil.getLng()
        map.put("&lng", lng)
        map.put("&limit", 10)
        map.put("&offset", 0)
        map.put("&status", 0)
        map.put("&cityName", cityName)
        // Sent whether or not the user is logged in.
        map.put("&uid", PreferenceUtil.getUserID())
        map.put("&type", 0)
        OkGoServer.getInstance().okGoGet(context, CacheMode.REQUEST_FAILED_READ_CACHE, Urls.GET_Home_Page, map.toString(), object : OnResponseCallback {
            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseStart() {
            }

            override fun onResponseComplete() {
            }
        })
    }

    fun getInfoListJSON() {
        var map = HashMap<String, Any>()
        // Asks for a single article (limit 1) from offset 0; typeId -1 is passed as is.
        map.put("&limit", 1)
        map.put("&typeId", -1)
        map.put("&offset", 0)
        OkGoServer.getInstance().okGoGet(context, CacheMode.REQUEST_FAILED_READ_CACHE, Urls.Get_ArticleList, map.toString(), object : OnResponseCallback {
            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseStart() {
            }

            override fun onResponseComplete() {
            }
        })
    }

    /**
     * 获取文章评论
     */
    fun getInforDetail(id: String) {
        var map = HashMap<String, Any>()
        map.put("&artid", id)
        map.put("&limit", 1)
        map.put("&minId", 0)
        map.put("&sort", 1)
        // Utils.getGetSign builds the sign from the comment-query sign key and this article id, so
        // it must be computed anew for each id.
        var getSign = Utils.getGetSign(Urls.Sign_Query_Comment, id)
        map.put("&sign", getSign)
        map.put("&uid", PreferenceUtil.getUserID())
        // Uses the okGoGet overload without a cache mode, unlike the requests started by initData.
        OkGoServer.getInstance().okGoGet(context, Urls.Get_Query_Comment, map.toString(), object : OnResponseCallback {
            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseStart() {
            }

            override fun onResponseComplete() {
            }
        })
    }

    /**
     * 获取发需列表
     */
    fun getNeedCustom() {
        var map = HashMap<String, Any>()
        map.put("&type", 1)
        map.put("&limit", 1)
        map.put("&offset", 0)
        // uid is fixed at 0 whatever the login state, and only one entry (limit 1) is fetched.
        map.put("&uid", 0)
        OkGoServer.getInstance().okGoGet(context, Urls.get_hand_need_list, map.toString(), object : OnResponseCallback {
            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseStart() {
            }

            override fun onResponseComplete() {
            }
        })
    }

    /**
     * 设置默认地址
     */
    fun defaultAddress() {
        // Stores fixed latitude, longitude and city strings through the setMy* setters.
        PreferenceUtil.setMyLat("39.90")
        PreferenceUtil.setMyLng("116.40")
        PreferenceUtil.setMyCity("北京市")

        PreferenceUtil.setMyLat("39.90")
        PreferenceUtil.setMyLng("116.40")
        PreferenceUtil.setMyCity("北京市")
    }


}
