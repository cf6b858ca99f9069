/*
 * Runs the network actions of the buy/sell order details screen: confirming an order with a signed
 * POST and fetching an address with a GET, both through OkGoServer. Each request shows
 * loadingDialog on start and cancels it on completion. Success or error is passed to the
 * OnRequestUIListener, with -1 on every success, so the caller tells results apart by url.
 */
package melrivel.shichao.wenle.viewmodle

import com.lzy.okgo.model.HttpParams
import java.util.HashMap
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.data.BuySellData
import melrivel.shichao.wenle.databinding.AcBuySellOrderDetailsBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Utils

class BuySellOrderDetailsVM(private var buySellData: BuySellData, private var binding: AcBuySellOrderDetailsBinding, private var onRequestUIListener: OnRequestUIListener) : BaseViewModule() {
    override fun initView() {
    }

    override fun initData() {
    }


    override fun onRefresh() {

    }

    override fun onLoadMore(offset: Int) {

    }

    override fun initListener() {
    }

    /**
     * The orderId is used in two places: it is placed between Post_GoAffirm_Order and
     * Post_GoAffirm_Order_End to build the URL, and it is also sent as a form field.
     */
    fun goAffirm(orderId: String){
        val params = HttpParams()
        params.put("orderId", orderId)
        // The sign is built from Sign_GoAffirm_Order, the orderId, the same end segment and the
        // orderId again, so changes to the URL pieces must be mirrored here.
        params.put("sign", Utils.getPostSign(Urls.Sign_GoAffirm_Order, orderId, Urls.Post_GoAffirm_Order_End, orderId))
        OkGoServer.getInstance().okGoPost(context, Urls.Post_GoAffirm_Order + orderId + Urls.Post_GoAffirm_Order_End, params, object : OnResponseCallback {
            override fun onResponseStart() {
                loadingDialog.show()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {
                loadingDialog.cancel()
            }
        })
    }

    /**
     * The id goes into the path followed by "?" and into a one-entry map under the key "&id". For
     * id 42, the path ends in "42?".
     */
    fun getAddressDetails(id:String){
        val params = HashMap<String,String>()
        params["&id"] = id
        // The map's toString() form is passed as the query part of the request
        OkGoServer.getInstance().okGoGet(context, Urls.Get_Address_Details + id + "?", params.toString(), object : OnResponseCallback {
            override fun onResponseStart() {
                loadingDialog.show()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)

            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {
                loadingDialog.cancel()
            }
        })
    }

}
