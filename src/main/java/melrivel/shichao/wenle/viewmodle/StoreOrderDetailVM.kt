/*
 * Shows one order's details to the store and lets the store reply to a comment on it. initData and
 * onRefresh fetch the order by orderId, and responseStateLayout switches between loading, success
 * and error views. initListener routes that layout's retry back to initData. checkoutLegal
 * validates the reply typed in etRep, and postReply posts it. getStatus maps a status code to its
 * label and hides or shows the comment and reply rows to match.
 */
package melrivel.shichao.wenle.viewmodle

import android.view.View
import com.lzy.okgo.model.HttpParams
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseAgainLoadListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcStoreOrderDetailBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

class StoreOrderDetailVM : BaseViewModule,
    OnResponseAgainLoadListener {
    /**
     * Used three ways: in the request URL path, in the query map text and in the reply signature.
     */
    private var orderId: Int
    private var onRequestUIListener: OnRequestUIListener
    /**
     * getStatus does not read this value, because its own parameter of the same name shadows it.
     */
    val orderType: Int
    private val binding: AcStoreOrderDetailBinding

    constructor(
        binding: AcStoreOrderDetailBinding,
        orderId: Int,
        onRequestUIListener: OnRequestUIListener,
        orderType: Int
    ) {
        this.binding = binding
        this.orderId = orderId
        this.onRequestUIListener = onRequestUIListener
        this.orderType = orderType
    }

    override fun initView() {
        // getOrderJSON drives this layout, so it must be attached here before its views can
        // appear.
        binding.frameLayout.addView(responseStateLayout)
    }

    override fun initData() {
        getOrderJSON()
    }

    override fun onRefresh() {
        getOrderJSON()
    }

    override fun initListener() {
        // Makes onResponseAgain the retry handler, which reruns initData and so getOrderJSON.
        responseStateLayout.againLoadlistener = this@StoreOrderDetailVM

    }

    /**
     * 加载失败 重新加载
     */
    override fun onResponseAgain() {
        initData()
    }

    /**
     * 获取订单数据
     */
    private fun getOrderJSON() {
        val map = HashMap<String, Any>()
        // For order 12 the path is get_Order_Details + "12" + get_Order_details_End, and the map
        // text also carries 12.
        map["&orderId"] = orderId
        OkGoServer.getInstance().okGoGet(context,
            Urls.get_Order_Details + orderId.toString() + Urls.get_Order_details_End,
            map.toString(),
            object : OnResponseCallback {

                override fun onResponseStart() {
                    responseStateLayout.showLoadingView()
                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    // The success view is shown before the listener runs.
                    responseStateLayout.showSuccessView()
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
     * 检查店铺评论是否合法
     *
     * @return 合法返回true
     */
    fun checkoutLegal():Boolean {
        // Both length checks use trimmed text. Whitespace-only input fails the first check, and "
        // abc  " trims to 3 characters and fails the second. Each failure shows its own toast and
        // stops the checks.
        if (binding.etRep.text.trim().toString().length == 0) {
            Utils.toastMessage(context, "评论不能为空")
            return false
        } else if (binding.etRep.text.trim().toString().length < 6) {
            Utils.toastMessage(context, "评论文字不能少于六位")
            return false
        } else if (!checkBlackList(binding.etRep.text.toString())) {
            Utils.toastMessage(context, "评价中含有敏感字符")
            return false
        }

        return true

    }

    /**
     * 评论
     */
    fun postReply(reViewId: Int) {

        // postReply does not call checkoutLegal, so callers run it first.
        val params = HttpParams()
        params.put("uid", PreferenceUtil.getUserID())
        params.put("orderId", orderId)
        // checkoutLegal counts length after this same trim.
        params.put("comment", binding.etRep.text.trim().toString())
        params.put("commentId", reViewId)
        // The sign uses the same orderId and Post_Replay_End that build the URL below, so the two
        // must change together.
        params.put(
            "sign",
            Utils.getPostSign(
                Urls.Sign_Replay,
                orderId.toString(),
                Urls.Post_Replay_End,
                orderId.toString()
            )
        )
        OkGoServer.getInstance().okGoPost(context,
            Urls.Post_Replay + orderId.toString() + Urls.Post_Replay_End,
            params,
            object : OnResponseCallback {
                override fun onResponseStart() {
                    // The loading text is set on start and a closing text on success or error;
                    // complete adds nothing.
                    shapeLoadingDialog.setLoadText("正在评论...")
                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    shapeLoadingDialog.setDismissText("评论成功...")
                    onRequestUIListener.onRequestUISuccess(resultStr, url, -1)


                }

                override fun onResponseError(url: String, errMsg: String?) {
                    shapeLoadingDialog.setDismissText("评论失败...")
                    onRequestUIListener.onRequestUIError(url, errMsg)
                }

                override fun onResponseComplete() {
                }


            })
    }

    /**
     * Returns false on the first saved entry found anywhere in input, so a list ["ab"] rejects
     * "xaby". With an empty list it returns true.
     */
    fun checkBlackList(input: String): Boolean {
        val dataList = PreferenceUtil.getDataList(Constant.BlackList1, String::class.java)
        for (i in dataList.indices) {
            if (input.contains(PreferenceUtil.getDataList(Constant.BlackList1, String::class.java)[i])) {
                return false
            } else
                continue
        }
        return true
    }

    override fun onLoadMore(offset: Int) {

    }


    /**
     * 订单状态:  0:待付款  1:待服务  2:待评价  3:待回复  4:已完成  7:等待买家评论
     *
     * @param orderType 订单状态
     * @return 状态文字
     */
    fun getStatus(orderType: Int): String {
        // Each case changes only the rows it names, and the other rows keep their visibility, so
        // code 2 leaves rlRep and okTv as they were. Code 4 is the only case that makes a row
        // visible. Codes such as 5 return "出错了" and touch no view.
        val status: String
        when (orderType) {
            0 -> {
                status = "待付款"
                binding.rlHeComm.visibility = View.GONE
                binding.rlMeComm.visibility = View.GONE
                binding.rlRep.visibility = View.GONE
                binding.okTv.visibility = View.GONE

                // Only code 0 also hides the coupon and payment rows and vCoupon and vPayment.
                binding.rlCoupon.visibility = View.GONE
                binding.vCoupon.visibility = View.GONE
                binding.rlPayment.visibility = View.GONE
                binding.vPayment.visibility = View.GONE

            }
            1 -> {
                status = "待服务"
                binding.rlHeComm.visibility = View.GONE
                binding.rlMeComm.visibility = View.GONE
                binding.rlRep.visibility = View.GONE
                binding.okTv.visibility = View.GONE
            }
            2 -> {
                status = "待评价"
                binding.rlHeComm.visibility = View.GONE
                binding.rlMeComm.visibility = View.GONE
            }
            3 -> {
                status = "待回复"
                binding.rlMeComm.visibility = View.GONE
            }
            4 -> {
                status = "已完成"
                binding.rlRep.visibility = View.GONE
                binding.okTv.visibility = View.GONE
                binding.rlMeComm.visibility = View.VISIBLE

            }
            7 -> {
                status = "等待买家评论"
                binding.rlRep.visibility = View.GONE
                binding.okTv.visibility = View.GONE
                binding.rlMeComm.visibility = View.GONE
                binding.rlHeComm.visibility = View.GONE
            }
            else -> status = "出错了"
        }
        return status
    }


}
