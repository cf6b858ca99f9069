/*
 * Checks the courier and tracking-number fields of the shipment screen, then fetches tracking data
 * for an order and reports it to the OnRequestUIListener. getShipments reads both fields from the
 * binding at call time, so checkParameter should pass first. The base class's loadingDialog is
 * shown when the request starts and cancelled when it completes.
 */
package melrivel.shichao.wenle.viewmodle

import java.util.HashMap

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcShipmentBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Utils

/**
 * 物流追踪 ViewModel
 */
class ShipmentsVM(private var binding: AcShipmentBinding, private var onRequestUIListener: OnRequestUIListener) :
    BaseViewModule() {

    override fun initView() {

    }

    override fun initData() {

    }

    override fun onRefresh() {

    }
    fun getShipments(orderId: String) {
        val map = HashMap<String,Any>()
        map["&orderId"] = orderId
        // Both values are the views' current text, taken when the request is built.
        map["&name"] = binding.courierTv.text
         map["&singleId"] = binding.orderNumEt.text
        // The signature is computed from the logistics sign key and the order id only.
        map["&sign"] = Utils.getGetSign(Urls.Sign_Logistics,orderId)
        OkGoServer.getInstance().okGoGet(context, Urls.Get_Shipments, map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {
                loadingDialog.show()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // Passes -1 as the code, since this view model sends only this one kind of
                // request.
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

    override fun initListener() {

    }

    override fun onLoadMore(offset: Int) {
    }


    /**
     * 验证参数有效性
     */
    fun checkParameter(): Boolean {

        // The courier is checked first, so at most one toast appears per call. isNullOrEmpty lets
        // whitespace-only courier text through.
        if (binding.courierTv.text.isNullOrEmpty()) {
            Utils.toastMessage(context, "请选择物流公司")
        } else {
            // isNullOrBlank also rejects whitespace, so "  " shows this toast and the method
            // returns false.
            if (binding.orderNumEt.text.isNullOrBlank()) {
                Utils.toastMessage(context, "请输入物流单号")

            } else {
                return true
            }
        }
        return false

    }
}
