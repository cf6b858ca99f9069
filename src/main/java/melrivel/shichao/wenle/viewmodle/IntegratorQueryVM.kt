/*
 * Loads the store's score details into responseStateLayout and claims awards for that store. A
 * stored store ID of -2 means the store is unknown: initData and onRefresh first look it up by
 * user ID, save it, and then request the score details. Otherwise they request the details at
 * once. The retry button re-runs initData from the start. postRecevieAward reports progress
 * through shapeLoadingDialog and passes the item position to the listener.
 */
package melrivel.shichao.wenle.viewmodle

import android.app.Dialog

import com.lzy.okgo.model.HttpParams

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseAgainLoadListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.data.MyStoreData
import melrivel.shichao.wenle.databinding.AcIntegratorQueryBinding
import melrivel.shichao.wenle.helper.UILoadingHelper
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

class IntegratorQueryVM(private val binding: AcIntegratorQueryBinding, private var onRequestUIListener: OnRequestUIListener) : BaseViewModule() {

    /**
     * Assigned only on the -2 path, just before getStoreUser runs, which closes it in its
     * callbacks.
     */
    private lateinit var mDialog: Dialog

    override fun initView() {
        // The loading, error and success views are drawn inside frameLayout.
        binding.frameLayout.addView(responseStateLayout)
    }

    override fun initData() {
        // -2 marks a store that has not been looked up yet.
        val storeID = PreferenceUtil.getUserStoreID()
        //请求 未知的 门店
        if (storeID == -2) {
            mDialog =UILoadingHelper.createialogForLoading(context,"初始化数据中...")
            responseStateLayout.showLoadingView()
            mDialog.show()
            getStoreUser()
        } else {
            // request_Default makes getStoreScoreInfo show the loading view when the request
            // starts.
            getStoreScoreInfo(PreferenceUtil.getUserStoreID(), Constant.request_Default, -1)
        }
    }

    override fun initListener() {
        responseStateLayout.setAgainLoadlistener(object : OnResponseAgainLoadListener {
            override fun onResponseAgain() {
                // A retry repeats initData, so a failed store lookup is tried again.
                initData()
            }
        })
    }

    override fun onRefresh() {
        val storeID = PreferenceUtil.getUserStoreID()
        //请求 未知的 门店
        if (storeID == -2) {
            mDialog =UILoadingHelper.createialogForLoading(context, "初始化数据中...")
            responseStateLayout.showLoadingView()
            mDialog.show()
            getStoreUser()
        } else {
            // request_Refresh skips the loading view, so the current content stays visible during
            // the request.
            getStoreScoreInfo(PreferenceUtil.getUserStoreID(), Constant.request_Refresh, -1)
        }
    }


    /**
     * 获取商户信息
     */
    private fun getStoreUser() {
        val map = HashMap<String, Any>()
        map["&queryUid"] = PreferenceUtil.getUserID()
        OkGoServer.getInstance().okGoGet(context, Urls.get_Store_QueryByUid, map.toString(), object : OnResponseCallback {
            override fun onResponseSuccess(url: String?, resultStr: String?) {
                if (mDialog != null && mDialog.isShowing) {
                    mDialog.cancel()
                }
                // If the body does not parse, data is null and the error view shows; the score
                // request is not made.
                val data: MyStoreData? = GsonUtils.classFromJson(resultStr, MyStoreData::class.java)
                if (data != null) {
                    // Saving the ID means later calls to initData and onRefresh skip the lookup.
                    PreferenceUtil.setUserStoreID(data.storeId)
                    getStoreScoreInfo(data.storeId, Constant.request_Default, -1)
                } else {
                    responseStateLayout.showErrorView()
                }
            }

            override fun onResponseError(url: String, errMsg: String?) {
                if (mDialog != null && mDialog.isShowing) {
                    mDialog.cancel()
                }
                responseStateLayout.showErrorView()
            }

            override fun onResponseComplete() {

            }

            override fun onResponseStart() {

            }
        })
    }


    /**
     * 获取 积分详情
     */
    fun getStoreScoreInfo(storeId: Int, requestType: Int, requestCode: Int) {
        val map = HashMap<String, Any>()
        map["&storeId"] = storeId
        // The sign covers Sign_Fraction_Detail and the store ID as a string, for example "12" for
        // store 12.
        map["&sign"] = Utils.getGetSign(Urls.Sign_Fraction_Detail, storeId.toString())
        OkGoServer.getInstance().okGoGet(context, Urls.get_Fraction_Detail, map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {
                if (Constant.request_Default == requestType) {
                    responseStateLayout.showLoadingView()
                }
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // A null or "" body counts as a failure: the error view shows and the listener is
                // not told.
                if (resultStr == null || resultStr.isEmpty()) {
                    responseStateLayout.showErrorView()
                } else {
                    responseStateLayout.showSuccessView()
                    onRequestUIListener.onRequestUISuccess(resultStr, url, requestCode)
                }
            }

            // Unlike the loading view, the error view shows whatever the request type is.
            override fun onResponseError(url: String?, errMsg: String?) {
                responseStateLayout.showErrorView()
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {

            }

        })
    }

    /**
     * 领取奖品
     */
    fun postRecevieAward(scoreType:Int,storeId: Int,position: Int) {
        val params = HttpParams()
        params.put("storeId", storeId)
        params.put("scoreType", scoreType)
        // The sign covers only storeId; scoreType is sent but not signed.
        params.put("sign", Utils.getPostSign(Urls.Sign_Recevie_Award,"","", storeId.toString()))

        OkGoServer.getInstance().okGoPost(context, Urls.post_Recevie_Award,params,object :OnResponseCallback{
            override fun onResponseStart() {
                shapeLoadingDialog.setLoadText("正在领取...")
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                shapeLoadingDialog.setDismissText("领取成功...")
                // position is passed as the request code, so the listener gets back the index of
                // the claimed item.
                onRequestUIListener.onRequestUISuccess(resultStr, url,position)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                shapeLoadingDialog.setDismissText("领取失败...")
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {
            }

        })
    }

    /**
     * Score details are not paged, so load-more does nothing.
     */
    override fun onLoadMore(offset: Int) {

    }

}
