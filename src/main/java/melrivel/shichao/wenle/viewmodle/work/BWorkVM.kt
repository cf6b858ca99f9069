/*
 * Builds query maps and sends GET requests through OkGoServer for the home task list, the search
 * tags and two style lists. Each raw response string is passed on to the OnRequestUIListener with
 * a code that tells it which request answered. initData sends all four first requests, and refresh
 * and load-more send the task-list query again. The filter fields set by states and
 * setStyleandElement are read only when the query is built, so they must be set before the next
 * getHomeJSON call to take effect.
 */
package melrivel.shichao.wenle.viewmodle.work

import com.lzy.okgo.cache.CacheMode
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcBworkBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil

//主页子VM
class BWorkVM(var binding: AcBworkBinding, var onRequestUIListener: OnRequestUIListener) : BaseViewModule() {
    override fun initListener() {

    }

    override fun initView() {

    }

    override fun initData() {
        getTopSearch()
        // The first page starts at offset 0 and uses the saved city.
        getHomeJSON(Constant.request_Default, 0, PreferenceUtil.getMyCity())
        PostStyleType(0)
        PostStyleType(1)
    }

    public override fun onRefresh() {
        getHomeJSON(Constant.request_Refresh, 0, PreferenceUtil.getMyCity())
    }

    public override fun onLoadMore(offset: Int) {
        getHomeJSON(Constant.request_LoadMore, offset, PreferenceUtil.getMyCity())
    }

    /**
     * These filters start at 0 or false and are read only by getHomeJSON.
     */
    private var state: Int = 0         //任务状态
    private var styleId: Int = 0         //二级导航id
    private var elementId: Int = 0       //三级元素id
    private var cjjz = false     //是否是采集、校正
    private var type: Int = 0          //任务类型

    fun states(state: Int) {
        this.state = state
    }

    fun setStyleandElement(styleId: Int, elementId: Int, cjjz: Boolean, type: Int) {
        this.styleId = styleId
        this.elementId = elementId
        this.cjjz = cjjz
        this.type = type
    }

    private fun getTopSearch() {
        var map = HashMap<String, Any>()
        // Keys carry a leading "&", and the map goes out as its toString() text, for example
        // "{&uid=5}".
        map["&uid"] = PreferenceUtil.getUserID()
        OkGoServer.getInstance().okGoGet(
            context,
            Urls.GET_Home_Search_Tags,
            map.toString(),
            object : OnResponseCallback {
                override fun onResponseStart() {

                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    // The code -1 marks this as the search-tag response.
                    onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
                }

                override fun onResponseError(url: String, errMsg: String?) {
                    onRequestUIListener.onRequestUIError(errMsg, url)
                }

                override fun onResponseComplete() {

                }
            })
    }


    //获得主页的任务数据
    fun getHomeJSON(requestType: Int, offset: Int, cityName: String) {
        var map = HashMap<String, Any>()
        map["&lat"] = PreferenceUtil.getLat()
        map["&lng"] = PreferenceUtil.getLng()
        // Pages hold 20 items, and the caller's offset is sent unchanged.
        map["&limit"] = 20
        map["&offset"] = offset
        map["&status"] = state
        map["&cityName"] = cityName
        // An id of 0 means no filter and is sent as an empty string, so styleId 0 shows up as
        // "&styleId=" in the map text.
        map["&styleId"] = if (styleId == 0) "" else styleId
        map["&elementId"] = if (elementId == 0) "" else elementId
        map["&uid"] = PreferenceUtil.getUserID()
        map["&type"] = this.type
        map["&cjjz"] = cjjz

        // With REQUEST_FAILED_READ_CACHE, OkGo tries the network first and falls back to a cached
        // response only if the request fails.
        OkGoServer.getInstance().okGoGet(context,
            "",
            CacheMode.REQUEST_FAILED_READ_CACHE,
            Urls.GET_Home_Page,
            map.toString(),
            object : OnResponseCallback {
                override fun onResponseStart() {}
                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    // The requestType passed in is echoed back, so the listener can tell whether
                    // the default load, refresh or load-more asked for this page.
                    onRequestUIListener.onRequestUISuccess(resultStr, url, requestType)
                }

                override fun onResponseError(url: String, errMsg: String?) {
                    onRequestUIListener.onRequestUIError(url, errMsg)
                }

                override fun onResponseComplete() {

                }
            })
    }


    fun PostStyleType(styleType: Int) {
        var map = HashMap<String, Any>()
        map["&styleType"] = styleType
        OkGoServer.getInstance().okGoGet(
            context,
            Urls.Get_Style_Type,
            map.toString(),
            object : OnResponseCallback {
                override fun onResponseStart() {

                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    // styleType serves as the listener code, so the two style lists come back as 0
                    // and 1.
                    onRequestUIListener.onRequestUISuccess(resultStr, url, styleType)
                }

                override fun onResponseError(url: String, errMsg: String?) {
                    onRequestUIListener.onRequestUIError(url, errMsg)
                }

                override fun onResponseComplete() {

                }
            })
    }
}
