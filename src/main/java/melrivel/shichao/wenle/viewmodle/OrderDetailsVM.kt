/*
 * Drives an order-details screen: it fetches one order by id, shows loading, success or error
 * states in a shared response layout, and passes raw results to the screen's OnRequestUIListener.
 * Three POST actions (payment, review, reply) reuse the same listener and the inherited loading
 * dialog, and each signs its request with Utils.getPostSign. The review and reply actions read
 * their text from binding.inputEt. getState maps a parsed order's status to a label and to which
 * layouts are visible, and uses goToTag to choose seller or buyer details. initView attaches the
 * response layout and starts the first fetch.
 */
package melrivel.shichao.wenle.viewmodle

import android.view.View

import com.lzy.okgo.model.HttpParams

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseAgainLoadListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.data.OrderDetilsData
import melrivel.shichao.wenle.databinding.AcOrderActivityBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.impl.manager.LoadImageManager
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

/**
 * 订单详情。
 */

class OrderDetailsVM(private val binding: AcOrderActivityBinding,
        private var onRequestUIListener: OnRequestUIListener,
                     private val orderId: Int, private val goToTag: Int) : BaseViewModule(), OnResponseAgainLoadListener {
    /**
     * Holds the last parsed order; it stays null until a detail request succeeds and is replaced
     * on each later success.
     */
    var data: OrderDetilsData? = null

    /**
     * The state layout is added to frameLayout before the request because onResponseStart switches
     * it to its loading view straight away.
     */
    override fun initView() {
        binding.frameLayout.addView(responseStateLayout)
        getOrderJSON()
    }

    override fun initData() {

    }

    /**
     * Registers this object for retry taps on the state layout; onResponseAgain below is the
     * method that receives them.
     */
    override fun initListener() {
        responseStateLayout.setAgainLoadlistener(this)

    }


    override fun onRefresh() {

    }

    override fun onLoadMore(offset: Int) {

    }

    /**
     * 请求订单详情数据。
     */
    private fun getOrderJSON() {
        // The map is passed as map.toString(), so okGoGet receives its text form as the third
        // argument, such as {&orderId=12} for id 12.
        val map = HashMap<String, Int>()
        map.put("&orderId", orderId)
        // The order id sits between Urls.get_Order_Details and Urls.get_Order_details_End, so id
        // 12 gives prefix + "12" + end.
        OkGoServer.getInstance().okGoGet(context, Urls.get_Order_Details + orderId + Urls.get_Order_details_End, map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {
                responseStateLayout.showLoadingView()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // The listener is called before the JSON is parsed, so while onRequestUISuccess
                // runs, data still holds the earlier value or null. Detail loads pass -1 as the
                // third argument.
                responseStateLayout.showSuccessView()
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
                data = GsonUtils.classFromJson(resultStr, OrderDetilsData::class.java)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                responseStateLayout.showErrorView()
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {
                // Closes the shared loading dialog whatever the outcome; this request shows
                // progress through responseStateLayout's loading view instead of the dialog.
                loadingDialog.cancel()
            }
        })
    }

    override fun onResponseAgain() {

    }


    /**
     * 提交订单支付。
     *
     * @param state   支付方式。
     * @param orderId 订单id。
     */
    fun startOrder(state: Int, orderId: Int) {
        // The orderId parameter shadows the constructor field, so the caller's id picks both the
        // URL and the sign. The sign is built from Urls.Sign_Orders_Sub, that id and
        // Urls.POST_Pay_End.
        val params = HttpParams()
        params.put("payType", state)
        params.put("sign", Utils.getPostSign(Urls.Sign_Orders_Sub, orderId.toString(), Urls.POST_Pay_End, orderId.toString()))
        OkGoServer.getInstance().okGoPost(context, Urls.POST_Pay_Start + orderId + Urls.POST_Pay_End, params, object : OnResponseCallback {
            override fun onResponseStart() {
                loadingDialog.show()
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // Passing state back lets the listener tell which payment method succeeded; the
                // other requests pass -1 instead.
                onRequestUIListener.onRequestUISuccess(resultStr, url, state)
            }

            override fun onResponseComplete() {
                loadingDialog.cancel()
            }
        })
    }


    /**
     *  请求发布评论接口。
     */
    fun POST_ReView() {
        // The comment text is read from inputEt when the method is called. The sign is built from
        // the user id, while the URL carries the field orderId.
        val params = HttpParams()
        params.put("comment", binding.inputEt.text.toString())
        params.put("uid", PreferenceUtil.getUserID())
        params.put("sign", Utils.getPostSign(Urls.Sign_ReView_Order, PreferenceUtil.getUserID().toString(), Urls.POST_ReView_Order_End, PreferenceUtil.getUserID().toString()))
        OkGoServer.getInstance().okGoPost(context, Urls.POST_ReView_Order + orderId + Urls.POST_ReView_Order_End, params, object : OnResponseCallback {
            override fun onResponseStart() {
                loadingDialog.show()
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseComplete() {
                loadingDialog.cancel()
            }
        })
    }

    /**
     * The orderId parameter shadows the constructor field, so the reply goes to whatever id the
     * caller passes. reViewId is sent as commentId, which ties the reply to one review.
     */
    fun post_Reply(orderId: Int, reViewId: Int) {
        val params = HttpParams()
        params.put("uid", PreferenceUtil.getUserID())
        params.put("orderId", orderId)
        params.put("comment", binding.inputEt.text.toString())
        params.put("commentId", reViewId)
        params.put("sign", Utils.getPostSign(Urls.Sign_Replay, orderId.toString(), Urls.Post_Replay_End, orderId.toString()))
        OkGoServer.getInstance().okGoPost(context, Urls.Post_Replay + orderId + Urls.Post_Replay_End, params, object : OnResponseCallback {
            override fun onResponseStart() {
                loadingDialog.show()
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseComplete() {
                loadingDialog.cancel()
            }
        })
    }


    /**
     * 检查输入是否包含黑名单词，包含时返回 false。
     */
    fun checkBlackList(input: String): Boolean {
        // Returns true when the stored list is empty, since the loop then never runs. Any single
        // entry that is a substring of input, for example "ab" in "xaby", makes it return false.
        for (i in PreferenceUtil.getDataList(Constant.BlackList1, String::class.java).indices) {
            if (input.contains(PreferenceUtil.getDataList(Constant.BlackList1, String::class.java)[i])) {
                return false
            }
        }
        return true
    }

    /**
     * Sets layout visibility and also returns a label. A status with no matching branch leaves
     * every view as it was and returns an empty string.
     */
    fun getState(data: OrderDetilsData): String {
        var stateString = ""
        // goToTag 0 shows the seller's name and avatar; any other value shows the buyer's.
        if (goToTag == 0) {
            binding.storeNameTv.text = data.sellerNickname
            LoadImageManager.getInstance().loadHeadImg(null, data.sellerAvatar, binding.headIv)
            // Status 0 shows only the payment layout, while status 1 hides all four sections.
            if (data.status == 0) {

                binding.timeTv.visibility = View.GONE
                binding.reviewEndLayout.visibility = View.GONE
                binding.payLayout.visibility = View.VISIBLE
                binding.reviewLayout.visibility = View.GONE

                stateString = "代付款"
            } else if (data.status == 1) {
                binding.timeTv.visibility = View.GONE
                binding.reviewEndLayout.visibility = View.GONE
                binding.payLayout.visibility = View.GONE
                binding.reviewLayout.visibility = View.GONE

                stateString = "待服务"
            } else if (data.status == 3) {
                binding.reviewEndLayout.visibility = View.VISIBLE
                binding.reviewLayout.visibility = View.GONE
                binding.payLayout.visibility = View.GONE

                binding.timeTv.visibility = View.VISIBLE


                stateString = "已完成"
            } else if (data.status == 4) {
                binding.reviewEndLayout.visibility = View.VISIBLE
                binding.reviewLayout.visibility = View.GONE
                binding.payLayout.visibility = View.GONE
                binding.timeTv.visibility = View.VISIBLE


                stateString = "已完成"
            } else if (data.status == 7) {
                binding.timeTv.visibility = View.GONE
                binding.payLayout.visibility = View.GONE
                binding.reviewEndLayout.visibility = View.GONE
                binding.reviewLayout.visibility = View.VISIBLE


                stateString = "待评价"
            }
        } else {
            LoadImageManager.getInstance().loadHeadImg(null, data.buyerAvatar, binding.headIv)
            binding.storeNameTv.text = data.buyerNickname

            // On this side only statuses 3 and 4 are handled. Status 3 shows both the finished
            // review and the input layout, with their labels changed to reply wording.
            if (data.status == 3) {
                binding.timeTv.visibility = View.GONE
                binding.payLayout.visibility = View.GONE
                binding.reviewEndLayout.visibility = View.VISIBLE
                binding.reviewLayout.visibility = View.VISIBLE
                binding.whoReviewTv.text = "用户评价"
                binding.me.text = "我的回复"
                binding.okTv.text = "提交回复"

                stateString = "待回复"
            } else if (data.status == 4) {
                binding.timeTv.visibility = View.VISIBLE
                binding.payLayout.visibility = View.GONE
                binding.reviewEndLayout.visibility = View.VISIBLE
                binding.reviewLayout.visibility = View.GONE
                binding.whoReviewTv.text = "用户评价"
                binding.storeTagTv.text = "我的回复"
                stateString = "已完成"
            }
        }
        return stateString
    }
}
