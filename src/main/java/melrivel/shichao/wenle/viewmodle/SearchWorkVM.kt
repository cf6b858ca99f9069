/*
 * Runs a paged keyword search for works through the same endpoint constant the store search uses,
 * sending the stored location and user id. Raw results and errors go to the OnRequestUIListener.
 * The first load, refresh, retry and load-more all call getHomeJSON, with offset 0 except for
 * load-more. Because keyword is a public var read each time a request is built, a caller can
 * change it and refresh to search again.
 */
package melrivel.shichao.wenle.viewmodle

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseAgainLoadListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.FmSearchWorksBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil

class SearchWorkVM(
        private var binding: FmSearchWorksBinding? = null,
        private var onRequestUIListener: OnRequestUIListener,
        var keyword: String
) : BaseViewModule(), OnResponseAgainLoadListener {

    override fun initView() {
        // Throws if binding was left at its null default, so callers must pass one before
        // initView.
        binding!!.frameLayout.addView(responseStateLayout)
    }

    override fun initListener() {
        // Retry taps on the state layout land in onResponseAgain below.
        responseStateLayout.setAgainLoadlistener(this)
    }

    override fun initData() {
        getHomeJSON(Constant.request_Default, 0)
    }

    override fun onLoadMore(offset: Int) {
        getHomeJSON(Constant.request_LoadMore, offset)
    }

    override fun onRefresh() {
        getHomeJSON(Constant.request_Refresh, 0)
    }

    override fun onResponseAgain() {
        // Same as initData: a default request at offset 0, so the loading and error views can
        // return.
        getHomeJSON(Constant.request_Default, 0)
    }

    /**
     * Page size is fixed at 20; offset comes straight from the caller, 0 for the first page and
     * for refresh.
     */
    private fun getHomeJSON(requestType: Int, offset: Int) {
        val map = HashMap<String, Any>()
        map["&lat"] = PreferenceUtil.getLat()  //维度
        map["&lng"] = PreferenceUtil.getLng()   //经度
        map["&limit"] = 20  //每页条数
        map["&offset"] = offset //页码
        map["&uid"] = PreferenceUtil.getUserID()
        map["&keyword"] = keyword
        OkGoServer.getInstance().okGoGet(context, Urls.GET_Home_Search_detais, map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {
                //开始请求网络
                if (requestType == Constant.request_Default) {
                    // Refresh and load-more skip the loading view; only a default request shows
                    // it.
                    responseStateLayout.showLoadingView()
                }
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                //请求成功
                responseStateLayout.showSuccessView()
                // The success view is shown for every request type; requestType lets the listener
                // tell first load, refresh and load-more apart.
                onRequestUIListener.onRequestUISuccess(resultStr, url, requestType)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                //请求失败
                if (requestType == Constant.request_Default) {
                    // Only a failed first load switches to the error view; other failures are
                    // passed only to the listener.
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
