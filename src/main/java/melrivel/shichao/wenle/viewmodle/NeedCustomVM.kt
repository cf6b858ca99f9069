/*
 * Loads a paged list of needs and drives a shared loading, success and error view around it.
 * initView adds responseStateLayout to the frame and starts the first request, and initListener
 * registers this class as its retry handler. A retry asks the SmartRefreshLayout to auto-refresh.
 * Every reply is forwarded to OnRequestUIListener with its request type.
 */
package melrivel.shichao.wenle.viewmodle

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseAgainLoadListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.FmNeedCostomBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant

class NeedCustomVM(
    private val binding: FmNeedCostomBinding,
    private var onRequestUIListener: OnRequestUIListener

) : BaseViewModule(), OnResponseAgainLoadListener {

    override fun initView() {
        binding.frameLayout.addView(responseStateLayout)
        // The first load starts from initView, so initData has nothing to do.
        getNeedCustomList(Constant.request_Default, 0)
    }

    override fun initData() {

    }

    override fun initListener() {
        responseStateLayout.setAgainLoadlistener(this)
    }

    override fun onLoadMore(offset: Int) {
        getNeedCustomList(Constant.request_LoadMore, offset)
    }

    override fun onRefresh() {
        getNeedCustomList(Constant.request_Refresh, 0)

    }

    override fun onResponseAgain() {
        // Retries through the refresh widget rather than by calling getNeedCustomList directly.
        binding.smartRefreshLayout.autoRefresh()
    }

    fun getNeedCustomList(requestType: Int, offset: Int) {
        val map = HashMap<String, Any>()
        // type and uid are sent as 0 in every request; only offset changes between pages.
        map["&type"] = 0
        map["&limit"] = 20
        map["&offset"] = offset
        map["&uid"] = 0
        OkGoServer.getInstance().okGoGet(
            context,
            Urls.get_hand_need_list,
            map.toString(),
            object : OnResponseCallback {
                override fun onResponseStart() {
                    // Only the first load shows the loading view; refresh and load-more leave the
                    // state layout as it is.
                    if (requestType == Constant.request_Default) {
                        responseStateLayout.showLoadingView()
                    }
                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    responseStateLayout.showSuccessView()
                    onRequestUIListener.onRequestUISuccess(resultStr, url, requestType)
                }

                override fun onResponseError(url: String, errMsg: String?) {
                    // Any failure, including a failed refresh or load-more, switches to the error
                    // view.
                    responseStateLayout.showErrorView()
                    onRequestUIListener.onRequestUIError(url, errMsg)
                }

                override fun onResponseComplete() {

                }
            }
        )
    }

}
