/*
 * Fetches pages of recommended works for the user's city and location, ordered by sort. Each raw
 * reply goes to onRequestUIListener with the request type as its code, so the screen can tell a
 * first load, a refresh and a load-more apart. initData issues no request; loads come from
 * onRefresh, onLoadMore, the retry action or a direct getRecommendList call. GetPageViews
 * separately reports a view of one item and ignores the reply.
 */
package melrivel.shichao.wenle.viewmodle

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseAgainLoadListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcRecommendTattooBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

class RecommendTattooVM(private val binding: AcRecommendTattooBinding, private val onRequestUIListener: OnRequestUIListener) : BaseViewModule(), OnResponseAgainLoadListener {


    /**
     * -1 is sent until setSortParam changes it, and a new value only takes effect on the next
     * request.
     */
    var sort = -1//排序参数

    override fun onRefresh() {
        getRecommendList(Constant.request_Refresh, 0)
    }

    override fun onLoadMore(offset: Int) {
        getRecommendList(Constant.request_LoadMore, offset)
    }

    override fun initData() {}
    override fun initView() {
        binding.frameLayout.addView(responseStateLayout)
    }

    override fun initListener() {
        responseStateLayout.setAgainLoadlistener(this)
    }

    /**
     * Retry restarts from offset 0 as a first load, so the loading and error views apply to it.
     */
    override fun onResponseAgain() {
        getRecommendList(Constant.request_Default, 0)
    }

    //设置排序参数
    fun setSortParam(sort: Int) {
        this.sort = sort
    }

    /**
     * 获得推荐列表
     */
    fun getRecommendList(requestType: Int, offset: Int) {
        val map = HashMap<String, Any>()
        map["&cityName"] = PreferenceUtil.getMyCity()
        map["&lng"] = PreferenceUtil.getLng()
        map["&lat"] = PreferenceUtil.getLat()
        map["&sort"] = sort
        map["&offset"] = offset
        map["&limit"] = 20
        // Logged-out users are sent as uid 0.
        map["&uid"] = if (Utils.isLogin()) PreferenceUtil.getUserID() else 0
        OkGoServer.getInstance().okGoGet(context, Urls.get_Recommend_List_Inte, map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {
                if (requestType == Constant.request_Default) {
                    responseStateLayout.showLoadingView()
                }
            }

            override fun onResponseError(url: String, errMsg: String?) {
                // Refresh and load-more failures leave the state layout alone and only reach the
                // listener.
                if (requestType == Constant.request_Default) {
                    responseStateLayout.showErrorView()
                }
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // Any success, including a load-more page, switches the layout to its success
                // view.
                responseStateLayout.showSuccessView()
                onRequestUIListener.onRequestUISuccess(resultStr, url, requestType)
            }

            override fun onResponseComplete() {}
        })
    }

    //获得浏览量
    fun GetPageViews(id: String) {
        val map = HashMap<String, Any>()
        map["&id"] = id
        // The id is sent as a query entry and also as part of the path, followed by a literal
        // question mark, both in the URL and in the signed string.
        map["&sign"] = Utils.getGetSign(Urls.Sign_Works_PageViews + id + "?", id)
        OkGoServer.getInstance().okGoGet(context, Urls.Get_PageViews + id + "?", map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {}
            // All callbacks are empty, so the call is fire-and-forget and its failures are not
            // reported anywhere.
            override fun onResponseSuccess(url: String?, resultStr: String?) {}
            override fun onResponseError(url: String, errMsg: String?) {}
            override fun onResponseComplete() {}
        })
    }
}
