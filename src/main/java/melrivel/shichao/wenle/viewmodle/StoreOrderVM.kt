/*
 * Loads a paged list of store orders filtered by one status, and sends two per-order actions: a
 * reminder and a service-done post. Every result goes to one OnRequestUIListener. A list load
 * starts in one of three ways: a default load from initData, a refresh from onResume or onRefresh,
 * or a load-more at the caller's offset. The request type travels into each callback. Only a
 * default load shows the loading and error views. The two order actions show the base class
 * loading dialog while they run.
 */
package melrivel.shichao.wenle.viewmodle

import com.lzy.okgo.model.HttpParams

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseAgainLoadListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.FmOrderBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

/**
 * state is sent unchanged as the status filter of every list request, so each instance lists
 * orders of one status only.
 */
class StoreOrderVM(private var binding: FmOrderBinding, private var onRequestUIListener: OnRequestUIListener, private var state: Int) :
        BaseViewModule() {

    /**
     * Refetches from offset 0 as a refresh, so returning to the screen reloads the list without
     * the full loading view.
     */
    override fun onResume() {
        super.onResume()
        getOrderInFoJSON(Constant.request_Refresh, 0)
    }

    override fun initView() {
        binding.frameLayout.addView(responseStateLayout)
    }

    override fun initData() {
        getOrderInFoJSON(Constant.request_Default, 0)
    }

    override fun initListener() {
        responseStateLayout.setAgainLoadlistener(object : OnResponseAgainLoadListener {
            override fun onResponseAgain() {
                initData()
            }
        })
    }

    override fun onLoadMore(offset: Int) {
        getOrderInFoJSON(Constant.request_LoadMore, offset)
    }

    override fun onRefresh() {
        getOrderInFoJSON(Constant.request_Refresh, 0)
    }


    /**
     * The query reaches okGoGet as the HashMap's toString text, such as {&offset=20, &orderType=0,
     * &status=1, &uid=...}. Each key has a leading &, HashMap fixes no order among the keys, and
     * orderType is always 0.
     */
    fun getOrderInFoJSON(requestType: Int, offset: Int) {
        val map = HashMap<String, Any>()
        map["&offset"] = offset
        map["&orderType"] = 0
        map["&status"] = state
        map["&uid"] = PreferenceUtil.getUserID()
        OkGoServer.getInstance().okGoGet(context, Urls.Get_Store_Order, map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {
                if (requestType == Constant.request_Default) {
                    responseStateLayout.showLoadingView()
                }
            }

            override fun onResponseComplete() {
            }

            // Success always switches to the content view, even after a refresh or load-more; the
            // listener gets requestType to know how to merge the result.
            override fun onResponseSuccess(url: String?, resultStr: String?) {
                responseStateLayout.showSuccessView()
                onRequestUIListener.onRequestUISuccess(resultStr, url, requestType)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                // Only a default load replaces the screen with the error view. Retrying from that
                // view runs initData again through initListener. Refresh and load-more failures
                // reach only the listener.
                if (requestType == Constant.request_Default) {
                    responseStateLayout.showErrorView()
                }
                onRequestUIListener.onRequestUIError(url, errMsg)
            }
        })
    }

    fun postNotice(orderId: Int) {
        var params = HttpParams()
        params.put("orderId", orderId)
        // The sign is built from the remind-order sign constant, the order id twice and the same
        // path tail used in the URL below.
        params.put("sign", Utils.getPostSign(Urls.Sign_Remind_Orders, orderId.toString(), Urls.Post_Notice_End, orderId.toString()))

        // For orderId 42 the path is Urls.Post_Notice + "42" + Urls.Post_Notice_End. The dialog
        // shown in onResponseStart is closed in onResponseComplete.
        OkGoServer.getInstance().okGoPost(context, Urls.Post_Notice + orderId + Urls.Post_Notice_End, params, object : OnResponseCallback {
            override fun onResponseComplete() {
                loadingDialog.cancel()
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseStart() {
                loadingDialog.show()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // Both order actions report -1 as the request type, so the listener can tell them
                // apart only by url.
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }
        })
    }

    fun getServiceDone(orderId: Int) {
        var params = HttpParams()
        params.put("orderId", orderId)
        // Same signing pattern as postNotice, with the finish-serve sign constant and the
        // service-done path tail.
        params.put("sign", Utils.getPostSign(Urls.Sign_Finish_Serve, orderId.toString(), Urls.Get_Service_Done_End, orderId.toString()))

        OkGoServer.getInstance().okGoPost(context, Urls.Get_Service_Done + orderId + Urls.Get_Service_Done_End, params, object : OnResponseCallback {
            override fun onResponseComplete() {
                loadingDialog.cancel()
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseStart() {
                loadingDialog.show()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }
        })
    }

}
