/*
 * Submits payment for an order: startOrder posts the chosen payment type to a URL built from the
 * order id, signs the request with that same id, and passes the result to the OnRequestUIListener.
 * The lifecycle hooks are empty, so nothing is sent until startOrder is called.
 */
package melrivel.shichao.wenle.viewmodle

import com.lzy.okgo.model.HttpParams

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Utils

class OrginaBazaarPayVM(private var orderId:String,private var onRequestUIListener:OnRequestUIListener):BaseViewModule() {
    override fun initData() {

    }

    override fun initView() {

    }

    override fun initListener() {
    }

    override fun onRefresh() {
    }

    override fun onLoadMore(offset: Int) {
    }


    /**
     * The orderId parameter is what goes into both the URL and the signature; state serves as the
     * payType field and as the request code handed to onRequestUISuccess.
     */
    fun startOrder(state:Int,orderId:String){
        var params=HttpParams()
        params.put("payType",state)
        params.put("sign", Utils.getPostSign(Urls.Sign_Orders_Sub,orderId.toString(),Urls.POST_Pay_End,orderId.toString()))
        // The URL is POST_Pay_Start, then the order id, then POST_Pay_End, the same suffix fed to
        // the signature.
        OkGoServer.getInstance().okGoPost(context, Urls.POST_Pay_Start+orderId+Urls.POST_Pay_End, params, object : OnResponseCallback {
            override fun onResponseStart() {
            }
            override fun onResponseSuccess(fromURL: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, fromURL,state)
            }
            override fun onResponseError(fromURL: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(fromURL, errMsg)
            }
            override fun onResponseComplete() {
                loadingDialog.cancel()
            }
        })
    }
}
