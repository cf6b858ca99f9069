/*
 * Drives the payment screen's network calls. On init it loads the current user's coupons for
 * payData's store. On demand it creates an order and then starts payment for it. Results go back
 * through onRequestUIListener: the coupon list comes with code -1 and the payment reply with the
 * chosen payment type, so one listener can tell them apart. In the normal flow getOrderInfo runs
 * first; it shows loadingDialog, stores the new id in orderId and chains into startOrder, whose
 * callbacks close the dialog.
 */
package melrivel.shichao.wenle.viewmodle

import com.lzy.okgo.model.HttpParams
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.data.PayData
import melrivel.shichao.wenle.data.PayInfoData
import melrivel.shichao.wenle.databinding.AcPayBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

class PayVM(private val binding: AcPayBinding?=null, private val payData: PayData, private val active: Int,
            private val onRequestUIListener: OnRequestUIListener) : BaseViewModule() {
    /**
     * Id of the most recently created order, as text; it stays empty until getOrderInfo parses a
     * successful reply.
     */
    var orderId=""
    override fun onRefresh() {}
    override fun initData() {
        getQueryStoreUserCoupon(0)
    }

    /**
     * 根据店铺id获取优惠券信息
     */
    private fun getQueryStoreUserCoupon(offset: Int) {
        // Requests one page of up to 20 coupons starting at offset, and initData only asks for
        // offset 0. The map reaches okGoGet as its toString() text, and the sign is built from the
        // user id alone.
        val map = HashMap<String, Any>()
        map["&uid"] = PreferenceUtil.getUserID()
        map["&storeId"] = payData.storeId
        map["&offset"] = offset
        map["&limit"] = 20
        map["&sign"] = Utils.getGetSign(Urls.Sign_My_Store_Coupon, PreferenceUtil.getUserID().toString())
        OkGoServer.getInstance().okGoGet(context, Urls.Get_My_Store_Coupon, map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {}
            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // The raw JSON is forwarded untouched with code -1, leaving parsing to the
                // listener.
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {}
        })
    }

    /**
     * 获得订单信息
     */
    fun getOrderInfo(state: Int, realPrice: Double, couponMoney: Double, couponID: Int) {
        // The order total comes from payData.money, while the caller supplies the discounted
        // realPrice and couponMoney; extraId, orderType and aid are sent as 0.
        val params = HttpParams()
        params.put("buyerId", PreferenceUtil.getUserID()) //买家id
        params.put("sellerId", payData!!.sellerId) //卖家id
        params.put("extraId", 0) //额外id
        params.put("goodId", payData.id) //商品id
        params.put("realPrice", realPrice) //实际支付价格
        params.put("totalPrice", payData.money) //商品价格
        params.put("couponMoney", couponMoney) //优惠券支付价格
        params.put("orderType", 0) //订单类型
        params.put("aid", 0) //收货地址
        params.put("couponLogId", couponID) //优惠券流水id
        params.put("sign", Utils.getPostSign(Urls.Sign_Orders, "", "", PreferenceUtil.getUserID().toString()))
        OkGoServer.getInstance().okGoPost(context, Urls.POST_Order, params, object : OnResponseCallback {
            override fun onResponseStart() {
                // Shown here and closed either in the error paths below or by startOrder's
                // callbacks once payment has been requested.
                loadingDialog.show()
            }

            override fun onResponseError(url: String, errMsg: String?) {
                Utils.toastMessage(context, "生成订单失败,请稍后再试")
                loadingDialog.cancel()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                try {
                    // The reply is parsed twice: once to keep orderId as text and once to hand the
                    // integer id to startOrder. A parse failure or a null result lands in the
                    // catch, which shows the same toast as a network error.
                    orderId = GsonUtils.classFromJson(resultStr, PayInfoData::class.java).orderId.toString()
                    startOrder(state, GsonUtils.classFromJson(resultStr, PayInfoData::class.java).orderId)
                } catch (e: Exception) {
                    Utils.toastMessage(context, "生成订单失败,请稍后再试")
                    loadingDialog.cancel()
                }
            }

            override fun onResponseComplete() {}
        })
    }

    /**
     * 发起订单
     */
    fun startOrder(state: Int, orderId: Int) {
        val params = HttpParams()
        params.put("payType", state) //支付类型
        // The order id goes into the sign and also into the URL path, between POST_Pay_Start and
        // POST_Pay_End.
        params.put("sign", Utils.getPostSign(Urls.Sign_Orders_Sub, orderId.toString(), Urls.POST_Pay_End, orderId.toString()))
        OkGoServer.getInstance().okGoPost(context, Urls.POST_Pay_Start + orderId + Urls.POST_Pay_End, params, object : OnResponseCallback {
            // Shows nothing, so a direct call that skips getOrderInfo runs without the loading
            // dialog.
            override fun onResponseStart() {}

            override fun onResponseError(url: String, errMsg: String?) {
                loadingDialog.cancel()
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                loadingDialog.cancel()
                // Passing state as the code lets the listener know which payment type this reply
                // belongs to.
                onRequestUIListener.onRequestUISuccess(resultStr, url, state)
            }

            override fun onResponseComplete() {}
        })
    }

    override fun initView() {}
    override fun initListener() {}
    override fun onLoadMore(offset: Int) {}
}
