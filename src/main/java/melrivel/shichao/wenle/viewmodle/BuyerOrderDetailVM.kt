/*
 * View-model for a buyer's order-detail screen: it loads one order, sends payment, review and
 * cancel requests, checks review text, and shows or hides layout sections by order status. Each
 * request goes through OkGoServer with an OnResponseCallback and hands the raw result to
 * onRequestUIListener. The payment call passes its pay type as the third argument and the other
 * calls pass -1, so the listener can tell the results apart. The detail load shows its progress in
 * responseStateLayout, which initView places in frameLayout. initListener connects that layout's
 * retry action back to getOrderJSON. The post requests show their progress through loadingDialog
 * or shapeLoadingDialog instead.
 */
package melrivel.shichao.wenle.viewmodle

import android.view.View

import com.lzy.okgo.model.HttpParams

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseAgainLoadListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcBuyerOrderDetailBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.http.UrlsUtils
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

/**
 * orderId is read when the detail, review and cancel URLs are built; getUIStatus uses its own
 * orderType argument rather than this property.
 */
class BuyerOrderDetailVM(private val binding: AcBuyerOrderDetailBinding, private var orderId: Int, private var orderType: Int, private var onRequestUIListener: OnRequestUIListener) : BaseViewModule(), OnResponseAgainLoadListener {

    override fun initView() {
        // The state layout must be inside frameLayout before getOrderJSON runs, or the loading,
        // success and error views it switches between have nowhere to appear.
        binding.frameLayout.addView(responseStateLayout)
    }

    override fun initData() {
        getOrderJSON()
    }

    override fun onRefresh() {
        getOrderJSON()
    }

    override fun initListener() {
        // Pressing retry on the error view reaches onResponseAgain, which reloads the order.
        responseStateLayout.setAgainLoadlistener(this)
    }

    override fun onResponseAgain() {
        getOrderJSON()
    }


    /**
     * Does nothing; the detail arrives whole from getOrderJSON, with no offsets to page through.
     */
    override fun onLoadMore(offset: Int) {
    }


    /**
     * Returns true only when the review is not blank, is at least six characters and matches no
     * blacklist entry; otherwise it shows one toast and returns false. For example, "good" fails
     * the length test, so no blacklist lookup happens.
     */
    fun checkoutLegal(): Boolean {
        if (binding.etRep.text.toString().isBlank()) {
            Utils.toastMessage(context, "评论不能为空")
        } else if (binding.etRep.text.toString().length < 6) {
            Utils.toastMessage(context, "评论文字不能少于六位")
        } else if (checkBlackList(binding.etRep.text.toString())) {
            return true
        } else {
            Utils.toastMessage(context, "评价中含有敏感字符")
        }
        return false
    }

    fun getOrderJSON() {
        val params = HashMap<String, Int>()
        params["&orderId"] = orderId
        // The order id goes into the URL between get_Order_Details and get_Order_details_End.
        OkGoServer.getInstance().okGoGet(context, Urls.get_Order_Details + orderId + Urls.get_Order_details_End, params.toString(), object : OnResponseCallback {
            override fun onResponseStart() {
                responseStateLayout.showLoadingView()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                responseStateLayout.showSuccessView()
                // -1 marks this as a non-payment result for the listener.
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                responseStateLayout.showErrorView()
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {

            }
        })
    }

    /**
     * The orderId parameter hides the class property, so the payment goes to whatever id the
     * caller passes, not necessarily the one this screen loaded.
     */
    fun startOrder(state: Int, orderId: Int) {
        val httpParams = HttpParams()
        httpParams.put("payType", state)
        // The sign is built from the same pieces as the URL: Sign_Orders_Sub, the id, POST_Pay_End
        // and the id again.
        httpParams.put("sign", Utils.getPostSign(Urls.Sign_Orders_Sub, orderId.toString(), Urls.POST_Pay_End, orderId.toString()))
        OkGoServer.getInstance().okGoPost(context, Urls.POST_Pay_Start + orderId + Urls.POST_Pay_End, httpParams, object : OnResponseCallback {
            override fun onResponseStart() {
                loadingDialog.show()
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // Passing the pay type instead of -1 lets the listener handle a payment result
                // differently from the other calls.
                onRequestUIListener.onRequestUISuccess(resultStr, url, state)
            }

            override fun onResponseComplete() {
                // Runs after either outcome, so the dialog opened in onResponseStart is closed
                // whether the payment succeeds or fails.
                loadingDialog.cancel()
            }

        })
    }

    /**
     * Returns false if the input contains any entry of the stored black list.
     */
    fun checkBlackList(input: String): Boolean {
        for (i in PreferenceUtil.getDataList(Constant.BlackList1, String::class.java).indices) {
            // Uses String.contains, so any substring match counts. If the stored list is empty,
            // the loop never runs and the method returns true.
            if (input.contains(PreferenceUtil.getDataList(Constant.BlackList1, String::class.java)[i])) {
                return false
            }
        }
        return true
    }

    fun postReView() {
        val httpParams = HttpParams()
        // The comment is trimmed before sending, while checkoutLegal measures the length before
        // trimming.
        httpParams.put("comment", binding.etRep.text.trim().toString())
        httpParams.put("uid", PreferenceUtil.getUserID())
        // The uid and the sign both use the stored user id, not the order id, which appears only
        // in the URL.
        httpParams.put("sign", Utils.getPostSign(Urls.Sign_ReView_Order, PreferenceUtil.getUserID().toString(), Urls.POST_ReView_Order_End, PreferenceUtil.getUserID().toString()))
        OkGoServer.getInstance().okGoPost(context, Urls.POST_ReView_Order + orderId + Urls.POST_ReView_Order_End, httpParams, object : OnResponseCallback {
            override fun onResponseStart() {
                shapeLoadingDialog.setLoadText("评论中...")
            }

            override fun onResponseError(url: String, errMsg: String?) {
                shapeLoadingDialog.setDismissText("评论失败...")
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                shapeLoadingDialog.setDismissText("评论成功...")
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseComplete() {
                loadingDialog.cancel()
            }


        })
    }

    fun postCancelOrder() {
        val httpParams = HttpParams()
        // The cancel URL is URL9003 plus the path that UrlsUtils.getJointUrl builds from the
        // prefix, suffix and order id. The sign below uses the same prefix and suffix around the
        // id.
        val URL9003 = Urls.URL9003 + UrlsUtils.getJointUrl(Urls.Sing_Cancel_Prefix,Urls.Sing_Cancel_suffix,orderId.toString())
        httpParams.put("orderId", orderId)
        httpParams.put("sign", Utils.getPostSign(Urls.Sing_Cancel_Prefix, orderId.toString(), Urls.Sing_Cancel_suffix, orderId.toString()))
        OkGoServer.getInstance().okGoPost(context, URL9003, httpParams, object : OnResponseCallback {
            override fun onResponseStart() {
                shapeLoadingDialog.setLoadText("取消订单")
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                shapeLoadingDialog.setDismissText("订单取消成功")
                // As with the detail load, -1 tells the listener this is not a payment result.
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                shapeLoadingDialog.setDismissText("订单取消失败")
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {

            }
        })
    }



    /**
     * 订单状态   0= 待付款 ,1=待服务, 2待确认, 3=已评论, 4=已完成, 5=取消订单, 7=待评价
     *
     */
    fun getUIStatus(orderType: Int): String {
        // A status with no branch below, such as 6, changes no views and returns this empty
        // string.
        var orderStatus = ""
        when (orderType) {
            // Status 0 is the only branch that leaves payLayout alone, so it keeps whatever
            // visibility it already had. Every other branch hides it.
            0 -> {
//                0= 待付款 ,
                binding.rlPayment.visibility = View.GONE
                binding.tvPaymentTime.visibility = View.GONE
                binding.rlHeComm.visibility = View.GONE
                binding.rlMeComm.visibility = View.GONE
                binding.rlRep.visibility = View.GONE
                binding.okTv.visibility = View.GONE
                orderStatus = "待付款"
            }
            1, 2 -> {
//                1=待服务, 2=待确认
                binding.rlPayment.visibility = View.VISIBLE
                binding.tvPaymentTime.visibility = View.VISIBLE
                binding.rlHeComm.visibility = View.GONE
                binding.rlMeComm.visibility = View.GONE
                binding.rlRep.visibility = View.GONE
                binding.okTv.visibility = View.GONE
                binding.payLayout.visibility = View.GONE
                // Statuses 1 and 2 set the same views and differ only in the returned label.
                if (orderType == 1) {
                    orderStatus = "待服务"
                } else {
                    orderStatus = "待确认"
                }

            }
            3 -> {
//                3=已评论
                binding.rlPayment.visibility = View.VISIBLE
                binding.tvPaymentTime.visibility = View.VISIBLE
                binding.rlHeComm.visibility = View.GONE
                // Status 3 shows only rlMeComm; status 4 shows both rlMeComm and rlHeComm.
                binding.rlMeComm.visibility = View.VISIBLE
                binding.rlRep.visibility = View.GONE
                binding.okTv.visibility = View.GONE
                binding.payLayout.visibility = View.GONE
                orderStatus = "已评论"
            }
            4 -> {
//                4=已完成
                binding.rlPayment.visibility = View.VISIBLE
                binding.tvPaymentTime.visibility = View.VISIBLE
                binding.rlHeComm.visibility = View.VISIBLE
                binding.rlMeComm.visibility = View.VISIBLE
                binding.rlRep.visibility = View.GONE
                binding.okTv.visibility = View.GONE
                binding.payLayout.visibility = View.GONE
                orderStatus = "已完成"
            }
            7 -> {
//                7=待评价
                binding.rlPayment.visibility = View.VISIBLE
                binding.tvPaymentTime.visibility = View.VISIBLE
                binding.rlHeComm.visibility = View.GONE
                binding.rlMeComm.visibility = View.GONE
                // Status 7 is the only case that makes rlRep and okTv visible.
                binding.rlRep.visibility = View.VISIBLE
                binding.okTv.visibility = View.VISIBLE
                binding.payLayout.visibility = View.GONE
                orderStatus = "待评价"
            }
            5 -> {
//                5=取消订单
                binding.rlPayment.visibility = View.VISIBLE
                binding.tvPaymentTime.visibility = View.VISIBLE
                binding.rlHeComm.visibility = View.GONE
                binding.rlMeComm.visibility = View.GONE
                binding.rlRep.visibility = View.GONE
                binding.okTv.visibility = View.GONE
                binding.payLayout.visibility = View.GONE
                orderStatus = "取消订单"
            }
        }
        return orderStatus
    }

}
