/*
 * Shows a paged list from get_hand_need_list for the current user with type 0, 20 items per
 * request, using an offset. The first load happens in initView, right after responseStateLayout is
 * added to the frame. onResume requests offset 0 again as request_Default. Because of that, every
 * time this view model resumes it shows the loading view and the listener gets request_Default.
 * Load-more and refresh go through getNeedCustomList with their own request types, and the state
 * layout's retry calls smartRefreshLayout.autoRefresh.
 */
package melrivel.shichao.wenle.viewmodle

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseAgainLoadListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcMySendHandNeedBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil

class MySendHandNeedVM(
    private
    val binding: AcMySendHandNeedBinding,
    private
    var onRequestUIListener: OnRequestUIListener
) : BaseViewModule(), OnResponseAgainLoadListener {

    override fun initView() {

        // Added before the request below so that showLoadingView in onResponseStart has a visible
        // host.
        binding.frameLayout.addView(responseStateLayout)

        getNeedCustomList(Constant.request_Default, 0)

    }

    override fun initData() {

    }

    /**
     * The reload uses request_Default rather than request_Refresh, so it shows the full loading
     * view and fails with the error view, like a first load.
     */
    override fun onResume() {
        super.onResume()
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
     * Same query as MySendDealHandVM except for type 0. With the fixed limit of 20, a load-more at
     * offset 20 asks for the entries after the first 20.
     */
    fun getNeedCustomList(requestType: Int, offset: Int) {
        val params = HashMap<String, Any>()
        params["&type"] = 0
        params["&limit"] = 20
        params["&offset"] = offset
        params["&uid"] = PreferenceUtil.getUserID()

        OkGoServer.getInstance().okGoGet(context, Urls.get_hand_need_list, params.toString(), object : OnResponseCallback {
            override fun onResponseStart() {

                // Only request_Default shows the loading view, so refresh and load-more leave the
                // list visible while the request runs.
                if (requestType == Constant.request_Default)
                    responseStateLayout.showLoadingView()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // The success view is shown for every request type, which clears an error view
                // left by an earlier failed default load.
                responseStateLayout.showSuccessView()

                onRequestUIListener.onRequestUISuccess(resultStr, url, requestType)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                // A failed refresh or load-more only notifies the listener and leaves the current
                // content in place.
                if (requestType == Constant.request_Default)
                    responseStateLayout.showErrorView()
                onRequestUIListener.onRequestUIError(url, errMsg)


            }

            override fun onResponseComplete() {

            }

        })
    }


    /**
     * Retry from the error view starts the refresh layout's refresh instead of calling
     * getNeedCustomList directly.
     */
    override fun onResponseAgain() {
        binding.smartRefreshLayout.autoRefresh()
    }
}
