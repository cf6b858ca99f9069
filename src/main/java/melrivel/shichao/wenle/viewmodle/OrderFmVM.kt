/*
 * Loads one page of orders filtered by the status given at construction, and posts a
 * confirm-receipt request for a single order, handing every response to the OnRequestUIListener.
 * All list loads go through getOrderInFoJSON, where the request type (default, refresh or
 * load-more) decides whether the shared responseStateLayout shows its loading and error views;
 * only default loads do, while any successful load switches it to the success view. Resuming,
 * pulling to refresh and the retry button all reload from offset 0, and load-more passes on the
 * caller's offset.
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
 * state is sent unchanged as the status filter of every list request; binding may be null at
 * construction but must be set before initView, whose !! throws otherwise.
 */
class OrderFmVM(private var binding: FmOrderBinding? = null,private var onRequestUIListener: OnRequestUIListener,
                private var state:Int):BaseViewModule(),OnResponseAgainLoadListener {


    override fun onResume() {
        super.onResume()
        // Uses the refresh type, so coming back to the screen reloads from offset 0 without
        // covering the list with the loading view.
        getOrderInFoJSON(Constant.request_Refresh,0)
    }

    override fun initView() {
        // The state layout is attached before the first request so its loading view can appear.
        binding!!.frameLayout.addView(responseStateLayout)
        getOrderInFoJSON(Constant.request_Default,0)
    }

    override fun initListener() {
        responseStateLayout.setAgainLoadlistener(this)
    }

    override fun initData() {
        getOrderInFoJSON(Constant.request_Default,0)
    }

    override fun onLoadMore(offset : Int) {
        getOrderInFoJSON(Constant.request_LoadMore,offset)
    }

    override fun onRefresh() {
        getOrderInFoJSON(Constant.request_Refresh,0)
    }

    /**
     * Retry goes through initData, so it is a default-type load that shows the loading and error
     * views again.
     */
    override fun onResponseAgain() {
        initData()
    }

    /**
     * 加载订单
     *
     */
    fun getOrderInFoJSON(requestType:Int,offset:Int) {
        var map=HashMap<String,Any>()
        // Page size is fixed at 20; offset comes from the caller unchanged, and 0 means the first
        // page.
        map.put("&limit",20)
        map.put("&offset",offset)
        map.put("&status",state)
        map.put("&orderType",0)
        map.put("&rangeType",0)
        map.put("&uid",PreferenceUtil.getUserID())
        map.put("&sign", Utils.getGetSign(Urls.Sign_Get_Orders,PreferenceUtil.getUserID().toString()))
        OkGoServer.getInstance().okGoGet(context,Urls.GET_Order, map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {
                if (requestType== Constant.request_Default){
                    responseStateLayout.showLoadingView()
                }
            }
            override fun onResponseSuccess(fromURL: String?, resultStr: String?) {
                responseStateLayout.showSuccessView()
                // requestType is forwarded so the listener knows which of the three kinds of load
                // answered.
                onRequestUIListener.onRequestUISuccess(resultStr, fromURL,requestType)
            }
            override fun onResponseError(fromURL: String, errMsg: String?) {
                if (requestType== Constant.request_Default){
                    responseStateLayout.showErrorView()
                }
                onRequestUIListener.onRequestUIError(fromURL, errMsg)
            }
            override fun onResponseComplete() {
            }
        })
    }

    /**
     * 确认收货
     */
    fun goAffirm(orderId :Int){
        var params=HttpParams()
        params.put("orderId",orderId)
        // The signature is built from the same order id and path suffix that form the POST URL, so
        // both must change together.
        params.put("sign", Utils.getPostSign(Urls.Sign_GoAffirm_Order,orderId.toString(),Urls.Post_GoAffirm_Order_End,orderId.toString()))
        OkGoServer.getInstance().okGoPost(context,Urls.Post_GoAffirm_Order+orderId+Urls.Post_GoAffirm_Order_End,params,object : OnResponseCallback {
            override fun onResponseStart() {
                loadingDialog.show()
            }
            override fun onResponseSuccess(fromURL: String?, resultStr: String?) {
                // -1 marks this result as not coming from a list load.
                onRequestUIListener.onRequestUISuccess(resultStr, fromURL,-1)
            }
            override fun onResponseError(fromURL: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(fromURL, errMsg)
            }
            override fun onResponseComplete() {
                // Closes the dialog opened in onResponseStart.
                loadingDialog.cancel()
            }
        })
    }
}
