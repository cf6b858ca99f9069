/*
 * Loads a paged income list from the endpoint given as `Api`, 20 rows per request, and passes each
 * raw response to the listener with the request type as the code. This lets the screen tell a
 * first load, a refresh and a load-more apart. Only the default first load changes the state
 * layout to loading or error. `onResume`, `onRefresh` and load-more requests leave the visible
 * state alone on failure.
 */
package melrivel.shichao.wenle.viewmodle

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseAgainLoadListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.FmIncomeDetailsBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

class IncomeDetailsVM(private val binding: FmIncomeDetailsBinding, private var onRequestUIListener: OnRequestUIListener, private val Api: String) : BaseViewModule() {
    override fun onResume() {
        super.onResume()
        // Reloads from offset 0 on every resume, using the refresh type so the current list stays
        // visible while it loads.
        getIncomeDetails(Constant.request_Refresh, 0, Api)
    }

    override fun initData() {
        getIncomeDetails(Constant.request_Default, 0, Api)
    }

    override fun initView() {
        binding.frameLayout.addView(responseStateLayout)
    }

    override fun initListener() {
        responseStateLayout.setAgainLoadlistener(object : OnResponseAgainLoadListener {
            override fun onResponseAgain() {
                // Retry goes through `initData`, so it uses the default type and shows the loading
                // and error views again.
                initData()
            }
        })
    }

    override fun onLoadMore(offset: Int) {
        // `offset` is used as given; this class keeps no paging position, so the caller must track
        // how many rows it already has.
        getIncomeDetails(Constant.request_LoadMore, offset, Api)
    }

    override fun onRefresh() {
        getIncomeDetails(Constant.request_Refresh, 0, Api)
    }

    /**
     * `requestType` only controls the state-layout changes and is passed back as the success code.
     * For example, a load-more with offset 40 asks for rows 40 to 59 (`&limit=20`, `&offset=40`).
     */
    private fun getIncomeDetails(requestType: Int, offset: Int, url: String) {
        val map = HashMap<String, Any>()
        map["&limit"] = 20
        map["&offset"] = offset
        map["&uid"] = PreferenceUtil.getUserID()
        if (Urls.Get_Income_Wallets == url) {// only the wallet income endpoint is signed
            map["&sign"] = Utils.getGetSign(Urls.Sign_Income, PreferenceUtil.getUserID().toString() + "")
        }
        OkGoServer.getInstance().okGoGet(context, url, map.toString(), object : OnResponseCallback {

            override fun onResponseStart() {
                if (requestType == Constant.request_Default) {
                    responseStateLayout.showLoadingView()
                }
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                responseStateLayout.showSuccessView()
                onRequestUIListener.onRequestUISuccess(resultStr, url, requestType)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                if (requestType == Constant.request_Default) {
                    responseStateLayout.showErrorView()
                }
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {

            }
        })
    }
}
