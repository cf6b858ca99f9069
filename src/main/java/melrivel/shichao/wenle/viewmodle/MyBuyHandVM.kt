/*
 * Loads one of two order lists, chosen by type when the object is built. Type 0 loads the 委托方
 * orders from Urls.GET_Order with a sign. Type 1 loads the 买手方 orders from Urls.Get_Store_Order.
 * initView, retry, refresh, load-more and onResume all route through the same when on type, so any
 * other type value makes every one of them do nothing. Results and errors go to the
 * OnRequestUIListener, and request state shows in the response state layout inside the binding's
 * frame.
 */
package melrivel.shichao.wenle.viewmodle

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcMyBuyHandBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

/**
 * @desc : 我的买手
 */
class MyBuyHandVM(
    private var type: Int,
    private val binding: AcMyBuyHandBinding,
    private var onRequestUIListener: OnRequestUIListener
) : BaseViewModule() { override fun initView() {
        binding.frameLayout.addView(responseStateLayout)
        // The first load starts here, right after the state layout is attached, and not in
        // initData, which is left empty.
        when (type) {
            0 -> getOrderInFoJSON(Constant.request_Default, 0) // 委托方
            1 -> getSellOrder(Constant.request_Default, 0) // 买手方
            else -> {}
        }
    }

    override fun initData() {
    }

    override fun initListener() {
        // Retry repeats the first load for the current type from offset 0, so the loading view
        // appears again.
        responseStateLayout.setAgainLoadlistener {
            when (type) {
                0 -> getOrderInFoJSON(Constant.request_Default, 0)
                1 -> getSellOrder(Constant.request_Default, 0)
                else -> {}
            }
        }
    }

    /**
     * The caller's offset goes unchanged to whichever request matches the type.
     */
    override fun onLoadMore(offset: Int) {
        when (type) {
            0 -> getOrderInFoJSON(Constant.request_LoadMore, offset)
            1 -> getSellOrder(Constant.request_LoadMore, offset)
            else -> {}
        }
    }

    override fun onRefresh() {
        when (type) {
            0 -> getOrderInFoJSON(Constant.request_Refresh, 0) // 委托方
            1 -> getSellOrder(Constant.request_Refresh, 0) // 买手方
            else -> {}
        }
    }

    /**
     * Each time the screen resumes, the list reloads from offset 0 as a refresh, so no loading
     * view covers it.
     */
    override fun onResume() {
        super.onResume()
        when (type) {
            0 -> getOrderInFoJSON(Constant.request_Refresh, 0) // 委托方
            1 -> getSellOrder(Constant.request_Refresh, 0) // 买手方
            else -> {}
        }
    }

    /**
     * 获取委托方订单
     */
    private fun getOrderInFoJSON(requestType: Int, offset: Int) {
        val map: MutableMap<String?, Any?> =
            HashMap()
        // Type 0 pages hold 20 entries and send fixed orderType 2, rangeType 0 and status -1.
        map["&limit"] = 20
        map["&offset"] = offset
        map["&orderType"] = 2
        map["&rangeType"] = 0
        map["&status"] = -1
        map["&uid"] = PreferenceUtil.getUserID()
        // The sign is built only from Urls.Sign_Get_Orders and the user ID as a string, so neither
        // offset nor limit is part of its input.
        map["&sign"] = Utils.getGetSign(
            Urls.Sign_Get_Orders,
            java.lang.String.valueOf(PreferenceUtil.getUserID())
        )
        OkGoServer.getInstance()
            .okGoGet(context, Urls.GET_Order, map.toString(), object : OnResponseCallback {
                override fun onResponseStart() {
                    if (requestType == Constant.request_Default) {
                        // Only a first load shows the loading view.
                        responseStateLayout.showLoadingView()
                    }
                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    // Any successful response switches to the success view before the listener
                    // gets the raw text.
                    responseStateLayout.showSuccessView()
                    onRequestUIListener.onRequestUISuccess(resultStr, url, requestType)
                }

                override fun onResponseError(url: String, errMsg: String?) {
                    // As in the buyer request's start, only a failed first load replaces the list
                    // with the error view.
                    if (requestType == Constant.request_Default) {
                        responseStateLayout.showErrorView()
                    }
                    onRequestUIListener.onRequestUIError(url, errMsg)
                }

                override fun onResponseComplete() {
                }
            })
    }

    /**
     * 买手方订单
     */
    fun getSellOrder(requestType: Int, offset: Int) {
        val map: MutableMap<String?, Any?> =
            HashMap()
        // The buyer request sends no limit and no sign, only offset, orderType 2, status -1 and
        // the user ID.
        map["&offset"] = offset
        map["&orderType"] = 2
        map["&status"] = -1
        map["&uid"] = PreferenceUtil.getUserID()
        OkGoServer.getInstance().okGoGet(context,
            Urls.Get_Store_Order,
            map.toString(),
            object : OnResponseCallback {
                override fun onResponseStart() {
                    if (requestType == Constant.request_Default) {
                        // Only a first load shows the loading view here as well.
                        responseStateLayout.showLoadingView()
                    }
                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    responseStateLayout.showSuccessView()
                    onRequestUIListener.onRequestUISuccess(resultStr, url, requestType)
                }

                override fun onResponseError(
                    url: String,
                    errMsg: String?
                ) {
                    // Unlike the type 0 request, any failure here, including a refresh or
                    // load-more, replaces the content with the error view.
                    responseStateLayout.showErrorView()
                    onRequestUIListener.onRequestUIError(url, errMsg)
                }

                override fun onResponseComplete() {}
            })
    }
}
