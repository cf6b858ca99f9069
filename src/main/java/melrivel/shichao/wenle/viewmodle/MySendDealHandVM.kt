/*
 * Shows a paged list from get_hand_need_list for the current user with type 1, 20 items per
 * request, using an offset. initView adds responseStateLayout into the binding's frame, and
 * initData starts the first load as request_Default. Load-more passes its offset through, and
 * refresh restarts at offset 0. All of these go through getNeedCustomList, which passes the
 * request type to onRequestUIListener. The state layout's retry action calls
 * smartRefreshLayout.autoRefresh.
 */
package melrivel.shichao.wenle.viewmodle

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseAgainLoadListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcMySendDealHandBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil

class MySendDealHandVM(
    private
    val binding: AcMySendDealHandBinding,
    private
    var onRequestUIListener: OnRequestUIListener
) : BaseViewModule(), OnResponseAgainLoadListener {
    override fun initView() {

        // The state layout is added here so that the loading, error and success views later
        // switched by getNeedCustomList have a place on screen.
        binding.frameLayout.addView(responseStateLayout)
    }

    override fun initData() {
        getNeedCustomList(Constant.request_Default, 0)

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

    /**
     * type 1 is the only request parameter that differs from MySendHandNeedVM, which sends 0.
     * Default and refresh pass offset 0.
     */
    fun getNeedCustomList(requestType: Int, offset: Int) {
        val params = HashMap<String, Any>()
        params["&type"] = 1
        params["&limit"] = 20
        params["&offset"] = offset
        params["&uid"] = PreferenceUtil.getUserID()

        OkGoServer.getInstance().okGoGet(context, Urls.get_hand_need_list, params.toString(), object : OnResponseCallback {
            override fun onResponseStart() {

                // Only the first load covers the screen with the loading view, so refresh and
                // load-more leave the current list visible.
                if (requestType == Constant.request_Default)
                    responseStateLayout.showLoadingView()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // The success view is shown for every request type, which also replaces an error
                // view left by a failed first load once a later request succeeds.
                responseStateLayout.showSuccessView()

                onRequestUIListener.onRequestUISuccess(resultStr, url, requestType)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                // Errors on refresh or load-more keep the current content and only notify the
                // listener.
                if (requestType == Constant.request_Default)
                    responseStateLayout.showErrorView()
                onRequestUIListener.onRequestUIError(url, errMsg)


            }

            override fun onResponseComplete() {

            }

        })
    }

    /**
     * Retry starts the refresh layout's refresh instead of calling getNeedCustomList directly.
     */
    override fun onResponseAgain() {
        binding.smartRefreshLayout.autoRefresh()
    }


}
