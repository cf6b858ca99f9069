/*
 * Loads pages of listings tied to one coupon, filtered by style, element, status, type and the
 * stored city and location, and also fetches style types when asked. setStyleIdElementId writes
 * the filters into mutable fields. initData, onRefresh, onLoadMore and the retry listener read
 * those fields when each request is built, so the setter must run before a request for its values
 * to apply. Every listing request goes through getHomeJSON, which varies only by request type and
 * offset. It drives responseStateLayout and hands raw results or errors to the OnRequestUIListener
 * given at construction.
 */
package melrivel.shichao.wenle.viewmodle

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseAgainLoadListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcRollYourTattooBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil

class RollYourTattooVM(
        private var binding: AcRollYourTattooBinding,
        private var couponId: Int,
        private var onRequestUIListener: OnRequestUIListener): BaseViewModule() {

    /**
     * Filter fields default to 0; for styleId and elementId a 0 means no filter, as getHomeJSON
     * shows.
     */
    var styleId = 0
    var elementId = 0
    var state = 0
    var type = 0

    /**
     * Only stores the values and sends nothing, so new results need a following initData or
     * onRefresh.
     */
    fun setStyleIdElementId(styleId: Int, elementId: Int, state: Int, type: Int) {
        this.styleId = styleId
        this.elementId = elementId
        this.state = state
        this.type = type
    }

    override fun initView() {
        // The shared state layout is hosted in the binding's frame layout, where its loading,
        // error and success views appear.
        binding.frameLayout.addView(responseStateLayout)
    }

    override fun initData() {
        getHomeJSON(Constant.request_Default, 0,
                styleId, elementId, state, PreferenceUtil.getMyCity())
    }

    override fun onRefresh() {
        getHomeJSON(Constant.request_Refresh, 0,
                styleId, elementId, state, PreferenceUtil.getMyCity())
    }

    override fun onLoadMore(offset: Int) {
        getHomeJSON(Constant.request_LoadMore, offset,
                styleId, elementId, state, PreferenceUtil.getMyCity())
    }

    override fun initListener() {
        responseStateLayout.setAgainLoadlistener(object :OnResponseAgainLoadListener{
            override fun onResponseAgain() {
                // Retry reruns the first-page load with the current filters as a default request,
                // so the loading and error views come back.
                initData()
            }
        })
    }

    /**
     * Does not touch responseStateLayout; on success it passes styleType in the third slot, where
     * getHomeJSON passes the request type.
     */
    fun postStyleType(styleType: Int) {
        val map = HashMap<String, Any>()
        map["&styleType"] = styleType
        // The query is the map's toString form, for example {&styleType=3}, with the ampersand
        // carried inside the key.
        OkGoServer.getInstance().okGoGet(context, Urls.Get_Style_Type, map.toString(), object :OnResponseCallback{
            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, styleType)
            }

            override fun onResponseComplete() {

            }

            override fun onResponseStart() {

            }
        })
    }

    /**
     * offset is sent unchanged: initData and onRefresh pass 0, onLoadMore passes the caller's
     * value. The type field, not a parameter, supplies &type.
     */
    private fun getHomeJSON(requestType: Int, offset: Int,
                            styleId: Int, elementId: Int, state: Int, cityName: String) {
        val map = HashMap<String, Any>()
        map["&lat"] = PreferenceUtil.getLat()  //维度
        map["&lng"] = PreferenceUtil.getLng()   //经度
        map["&limit"] = 20  //每页条数
        map["&offset"] = offset //页码
        map["&status"] = state  //状态 条件
        map["&cityName"] = cityName  //城市
        // Zero ids become empty strings, so styleId 0 sends an empty &styleId while styleId 7
        // sends 7.
        map["&styleId"] = if (styleId == 0) "" else styleId
        map["&elementId"] = if (elementId == 0) "" else elementId
        map["&uid"] = PreferenceUtil.getUserID()
        map["&couponId"] = couponId
        map["&type"] = type

        // HashMap iteration is not insertion order, so the keys may appear in any order in the
        // string form.
        OkGoServer.getInstance().okGoGet(context, Urls.GET_Coupon_Page, map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {
                //开始请求网络
                if (requestType == Constant.request_Default) {
                    // Only the first load replaces the screen with a loading view; refresh and
                    // load-more leave it as is.
                    responseStateLayout.showLoadingView()
                }
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                //请求成功
                responseStateLayout.showSuccessView()
                // Success always switches to the success view, whatever the request type, before
                // the raw string reaches the listener.
                onRequestUIListener.onRequestUISuccess(resultStr, url, requestType)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                //请求失败
                if (requestType == Constant.request_Default) {
                    // Only a failed default load shows the error view, which holds the retry;
                    // other failures just reach the listener.
                    responseStateLayout.showErrorView()
                }
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {
                //网络请求结束
            }
        })
    }
}
