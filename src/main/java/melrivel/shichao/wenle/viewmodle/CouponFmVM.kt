/*
 * Fetches one page of the user's coupons, filtered by the status given at construction, and drives
 * a shared loading/error layout. First load, refresh and load-more each call getCouponData with
 * their own request type and offset, and the raw result goes to OnRequestUIListener with that
 * type. Pages hold 10 coupons. Each request is signed, and only a default load uses the loading
 * and error views.
 */
package melrivel.shichao.wenle.viewmodle

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseAgainLoadListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.FmCouponBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

/**
 * 功能:我的优惠券
 */

class CouponFmVM(status: Int, binding: FmCouponBinding, onRequestUIListener: OnRequestUIListener) : BaseViewModule() {
    /**
     * Fixed for the life of the instance and sent as availableType on every request.
     */
    private var status = 0
    private var binding: FmCouponBinding? = null
    private var onRequestUIListener: OnRequestUIListener? = null

    init {
        this.status = status
        this.binding = binding
        this.onRequestUIListener = onRequestUIListener
    }

    override fun initView() {
        binding!!.frameLayout.addView(responseStateLayout) //初始化加载等界面
    }

    override fun initData() {
        getCouponData(Constant.request_Default, 0, status)
    }

    override fun onRefresh() {
        getCouponData(Constant.request_Refresh, 0, status)
    }

    override fun onLoadMore(offset: Int) {
        getCouponData(Constant.request_LoadMore, offset, status)
    }

    override fun initListener() {
        responseStateLayout.setAgainLoadlistener(object : OnResponseAgainLoadListener {
            override fun onResponseAgain() {
                // Retry goes through initData, so it is a default request at offset 0 and shows
                // the loading view again.
                initData()
            }
        })
    }

    private fun getCouponData(requestType: Int, offset: Int, availableType: Int) {
        val map = HashMap<String, Any?>()
        map["&offset"] = offset
        map["&limit"] = 10
        map["&uid"] = PreferenceUtil.getUserID()
        map["&availableType"] = availableType
        // The sign is computed only from Urls.Sign_Mycoupon and the user ID text, so offset, limit
        // and availableType do not change its value.
        map["&sign"] = Utils.getGetSign(Urls.Sign_Mycoupon, PreferenceUtil.getUserID().toString())
        OkGoServer.getInstance()!!.okGoGet(context, Urls.Get_Mycoupon, map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {
                // Refresh and load-more skip the full-screen loading view so the current list
                // stays visible.
                if (requestType == Constant.request_Default) responseStateLayout.showLoadingView()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // Shown for every request type, which also clears an error view left by an earlier
                // failed default load.
                responseStateLayout.showSuccessView()
                onRequestUIListener!!.onRequestUISuccess(resultStr, url, requestType)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                // The error view appears only for a default load; the listener still gets every
                // error, with the request URL and message.
                if (requestType == Constant.request_Default) responseStateLayout.showErrorView()
                onRequestUIListener!!.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {}
        })
    }
}
