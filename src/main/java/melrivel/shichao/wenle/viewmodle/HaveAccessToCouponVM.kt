/*
 * Loads the current user's coupons for one store, 20 at a time, and hands each raw reply to the
 * OnRequestUIListener along with the request type that caused it. initData, onRefresh and
 * onLoadMore all go through getQueryStoreUserCoupon and differ only in request type and offset.
 * The retry action on responseStateLayout reruns initData. Only the default load drives the
 * loading and error views; refresh and load-more failures reach the listener alone.
 */
package melrivel.shichao.wenle.viewmodle

import java.util.HashMap

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseAgainLoadListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcHaveAccessToCouponBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

class HaveAccessToCouponVM(private val binding: AcHaveAccessToCouponBinding, private val storeId: Int, private val onRequestUIListener: OnRequestUIListener) : BaseViewModule() {
    override fun initView() {
        // The state layout goes inside the screen's frame so that the loading, error and success
        // views below have a place to appear.
        binding.frameLayout.addView(responseStateLayout)
    }

    override fun initData() {
        getQueryStoreUserCoupon(Constant.request_Default, 0)
    }

    override fun initListener() {
        responseStateLayout.setAgainLoadlistener(object : OnResponseAgainLoadListener {
            override fun onResponseAgain() {
                initData()
            }
        })
    }

    override fun onRefresh() {
        getQueryStoreUserCoupon(Constant.request_Refresh, 0)
    }

    override fun onLoadMore(offset: Int) {
        // Refresh and the first load always start at offset 0. Load-more forwards the caller's
        // offset, for example 20 after one full page of 20 rows.
        getQueryStoreUserCoupon(Constant.request_LoadMore, offset)
    }

    private fun getQueryStoreUserCoupon(requestType: Int, offset: Int) {
        val map = HashMap<String, Any>()
        map["&uid"] = PreferenceUtil.getUserID()
        map["&storeId"] = storeId
        map["&offset"] = offset
        map["&limit"] = 20
        // Only the coupon sign constant and the user id are passed to the signing helper, so
        // storeId, offset and limit do not enter it.
        map["&sign"] = Utils.getGetSign(Urls.Sign_My_Store_Coupon, "" + PreferenceUtil.getUserID())
        // The map is sent in its toString form as the query part of the GET.
        OkGoServer.getInstance().okGoGet(context, Urls.Get_My_Store_Coupon, map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {
                if (requestType == Constant.request_Default)
                    responseStateLayout.showLoadingView()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // Success always shows the content view, even on refresh or load-more, where no
                // loading view was put up.
                responseStateLayout.showSuccessView()
                onRequestUIListener.onRequestUISuccess(resultStr, url, requestType)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                if (requestType == Constant.request_Default)
                    responseStateLayout.showErrorView()
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {

            }

        })
    }
}
