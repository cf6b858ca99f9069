/*
 * Loads a store's score details for the popular-queries screen and reports the raw reply through
 * onRequestUIListener. A stored store id of -2 means the user's store is not yet known. In that
 * case initData and onRefresh first look the store up by user id, save its id to preferences and
 * then fetch the scores, so later calls skip the lookup. responseStateLayout is added to the
 * binding's frame in initView and shows loading, error or success; its retry action reruns
 * initData.
 */
package melrivel.shichao.wenle.viewmodle

import android.app.Dialog
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseAgainLoadListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.data.MyStoreData
import melrivel.shichao.wenle.databinding.AcPopularQueriesBinding
import melrivel.shichao.wenle.helper.UILoadingHelper
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

class PopularQueriesVM(private val binding: AcPopularQueriesBinding, private val onRequestUIListener: OnRequestUIListener) : BaseViewModule() {
    override fun onRefresh() {
        // Same branching as initData, with only the request type differing. After a store lookup,
        // though, getStoreUser always fetches with request_Default.
        if (PreferenceUtil.getUserStoreID() == -2) {
            mDialog = UILoadingHelper.createialogForLoading(context, "初始化数据中...")
            responseStateLayout.showLoadingView()
            mDialog.show()
            getStoreUser()
        } else {
            getStoreScoreInfo(PreferenceUtil.getUserStoreID(), Constant.request_Refresh, -1) //获得流行查询数据
        }
    }

    override fun onLoadMore(offset: Int) {}
    override fun initData() {
        if (PreferenceUtil.getUserStoreID() == -2) {
            mDialog = UILoadingHelper.createialogForLoading(context, "初始化数据中...")
            responseStateLayout.showLoadingView()
            mDialog.show()
            getStoreUser()
        } else {
            getStoreScoreInfo(PreferenceUtil.getUserStoreID(), Constant.request_Default, -1) //获得流行查询数据
        }
    }

    /**
     * Maps the user id to a store. A null parse result and a network error both show the error
     * view, and the dialog is closed first either way.
     */
    private fun getStoreUser() {
        val map = HashMap<String, Any>()
        map["&queryUid"] = PreferenceUtil.getUserID()
        OkGoServer.getInstance().okGoGet(context, Urls.get_Store_QueryByUid, map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {}
            override fun onResponseSuccess(url: String?, resultStr: String?) {
                if (mDialog.isShowing) {
                    mDialog.cancel()
                }
                val storeData = GsonUtils.classFromJson(resultStr, MyStoreData::class.java)
                if (storeData != null) {
                    // Saving the id here means the next initData or onRefresh goes straight to
                    // getStoreScoreInfo.
                    PreferenceUtil.setUserStoreID(storeData.storeId)
                    getStoreScoreInfo(storeData.storeId, Constant.request_Default, -1) //获得流行查询数据
                } else {
                    responseStateLayout.showErrorView()
                }
            }

            override fun onResponseError(url: String, errMsg: String?) {
                if (mDialog.isShowing) {
                    mDialog.cancel()
                }
                responseStateLayout.showErrorView()
            }

            override fun onResponseComplete() {}
        })
    }
    /**
     * Assigned only in the -2 branches, just before getStoreUser, which is the only code that
     * reads it.
     */
    private lateinit var mDialog: Dialog

    override fun initView() {
        binding.frameLayout.addView(responseStateLayout)
    }

    override fun initListener() {
        responseStateLayout.setAgainLoadlistener(object : OnResponseAgainLoadListener {
            override fun onResponseAgain() {
                initData()
            }
        })
    }

    /**
     * 根据店ID查询评分信息
     */
    fun getStoreScoreInfo(storeId: Int, requestType: Int, requestCode: Int) {
        val map = HashMap<String, Any>()
        map["&storeId"] = storeId
        map["&sign"] = Utils.getGetSign(Urls.Sign_Fraction_Detail, storeId.toString())
        OkGoServer.getInstance().okGoGet(context, Urls.get_Fraction_Detail, map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {
                // Only the first load shows the loading view; refreshes leave the state layout as
                // it is until the reply arrives.
                if (Constant.request_Default == requestType) {
                    responseStateLayout.showLoadingView()
                }
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // A null or empty body counts as a failure and is not forwarded to the listener.
                if (resultStr == null || resultStr.length == 0) {
                    responseStateLayout.showErrorView()
                } else {
                    responseStateLayout.showSuccessView()
                    // requestCode is passed through unchanged, and every caller in this class uses
                    // -1.
                    onRequestUIListener.onRequestUISuccess(resultStr, url, requestCode)
                }
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                // Network errors switch to the error view and also reach the listener, unlike the
                // empty-body case.
                responseStateLayout.showErrorView()
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {}
        })
    }
}
