/*
 * Loads the user's collected items page by page and drives a shared load/error state layout for
 * them. The base-class lifecycle hooks and paging callbacks all funnel into getCollectOrWorks, and
 * each call passes a request type and an offset. The request type decides whether the full-screen
 * loading and error views are used. Results go unparsed to the OnRequestUIListener together with
 * that request type, so the listener can tell a first load, a refresh and an appended page apart.
 */
package melrivel.shichao.wenle.viewmodle

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseAgainLoadListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcCollectBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil

/**
 * 功能:我收藏的作品
 */

class CollectVM(binding: AcCollectBinding, onRequestUIListener: OnRequestUIListener) : BaseViewModule(), OnResponseAgainLoadListener {
    private var binding: AcCollectBinding? = null
    private var onRequestUIListener: OnRequestUIListener? = null

    init {
        this.binding = binding
        this.onRequestUIListener = onRequestUIListener
    }

    /**
     * Each return to the screen re-fetches from offset 0 as a refresh, so the existing list stays
     * visible instead of being replaced by the loading view.
     */
    override fun onResume() {
        super.onResume()
        getCollectOrWorks(Constant.request_Refresh, 0)
    }

    override fun initView() {
        binding!!.frameLayout.addView(responseStateLayout) //初始化加载等界面
    }

    override fun initData() {
        getCollectOrWorks(Constant.request_Default, 0)
    }

    override fun initListener() {
        // This view model is its own retry listener, and onResponseAgain repeats the first-load
        // request.
        responseStateLayout.setAgainLoadlistener(this) //无网络重新加载
    }

    override fun onLoadMore(offset: Int) {
        getCollectOrWorks(Constant.request_LoadMore, offset)
    }

    override fun onRefresh() {
        getCollectOrWorks(Constant.request_Refresh, 0)
    }

    override fun onResponseAgain() {
        getCollectOrWorks(Constant.request_Default, 0)
    }

    //获取收藏数据
    private fun getCollectOrWorks(requestType: Int, offset: Int) {
        // The keys carry a leading "&" and the whole map is sent as its toString() text; a page
        // holds 20 items and offset comes from the caller (0 for first load and refresh).
        val map = HashMap<String, Any?>()
        map["&lat"] = PreferenceUtil.getLat()
        map["&lng"] = PreferenceUtil.getLng()
        map["&limit"] = 20
        map["&offset"] = offset
        map["&uid"] = PreferenceUtil.getUserID()
        OkGoServer.getInstance()!!.okGoGet(context, Urls.GET_Favors, map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {
                // Only a default (first or retry) load shows the full-screen loading view; refresh
                // and load-more keep current content on screen.
                if (requestType == Constant.request_Default) responseStateLayout.showLoadingView()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // This runs for every request type, so a later successful refresh also clears an
                // error view left by a failed first load.
                responseStateLayout.showSuccessView()
                onRequestUIListener!!.onRequestUISuccess(resultStr, url, requestType)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                // The listener is told of every error, but only a failed default load swaps the
                // screen to the retry error view.
                if (requestType == Constant.request_Default) responseStateLayout.showErrorView()
                onRequestUIListener!!.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {}
        })
    }
}
