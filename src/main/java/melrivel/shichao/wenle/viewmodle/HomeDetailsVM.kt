/*
 * Loads one work's details and its recommendation list by id, passing both results to the
 * OnRequestUIListener. It also offers collect or uncollect and a page-view request. initView puts
 * the shared responseStateLayout into the binding's frameLayout. initListener routes its retry to
 * onResponseAgain, which reruns initData. Only the detail request switches that layout between
 * loading, error and success, and only for request_Default shows loading or error. A refresh
 * therefore keeps the current content on screen while the new data loads.
 */
package melrivel.shichao.wenle.viewmodle

import com.lzy.okgo.model.HttpParams

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseAgainLoadListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcHomeDetailsBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

/**
 * id names the work: it goes into both request paths and is sent as targetId when collecting.
 */
class HomeDetailsVM(private val id: String, private val binding: AcHomeDetailsBinding,
            private var onRequestUIListener: OnRequestUIListener): BaseViewModule(), OnResponseAgainLoadListener {
    override fun initView() {
        // Hosts the shared state layout inside this screen, so its loading, error and success
        // views cover the frameLayout.
        binding.frameLayout.addView(responseStateLayout)
    }

    override fun initListener() {
        // Makes this object the retry target, so retry on the error view ends in onResponseAgain
        // and a fresh initData.
        responseStateLayout.setAgainLoadlistener(this)

    }

    override fun initData() {
        // Detail and recommendation requests are issued back to back. Only the detail request uses
        // the type to decide which state views appear.
        getHomeDetailJSON(Constant.request_Default)
        getHomeDetailRecmJSON()
    }

    override fun onLoadMore(offset: Int) {

    }

    override fun onRefresh() {
        // With request_Refresh the loading and error views are skipped. Errors still reach the
        // listener, so the screen can react without losing its content.
        getHomeDetailJSON(Constant.request_Refresh)
        getHomeDetailRecmJSON()
    }

    override fun onResponseAgain() {
        initData()
    }

    private fun getHomeDetailJSON(requestType: Int) {
        val map = HashMap<String, Any?>()
        // Keys carry a leading ampersand, and the whole map is handed to okGoGet as its toString()
        // text.
        map["&lat"] = PreferenceUtil.getLat()
        map["&lng"] = PreferenceUtil.getLng()
        map["&uid"] = PreferenceUtil.getUserID()
        OkGoServer.getInstance(). okGoGet(context, Urls.GET_Home_Details + id + Urls.Get_Home_Details_End, map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {
                if (requestType == Constant.request_Default) {
                    responseStateLayout.showLoadingView()
                }
            }

            override fun onResponseError(url: String, errMsg: String?) {
                if (requestType == Constant.request_Default) {
                    responseStateLayout.showErrorView()
                }
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // Switches to the success view for every request type, so a default load that ends
                // well replaces the loading view.
                responseStateLayout.showSuccessView()
                onRequestUIListener.onRequestUISuccess(resultStr, url, requestType)
            }

            override fun onResponseComplete() {

            }

        })
    }

    private fun getHomeDetailRecmJSON() {
        val map = HashMap<String, Any?>()
        map["&lat"] = PreferenceUtil.getLat()
        map["&lng"] = PreferenceUtil.getLng()
        map["&workId"] = id
        map["&uid"] = PreferenceUtil.getUserID()
        OkGoServer.getInstance(). okGoGet(context, Urls.GET_Home_Details + id + Urls.Get_Home_Details_End_Recommend, map.toString(), object : OnResponseCallback {
            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // Recommendations reach the listener with type -1 and never touch
                // responseStateLayout, so their outcome leaves the detail states as they are.
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseComplete() {

            }

            override fun onResponseError(url: String, errMsg: String?) {

            }

            override fun onResponseStart() {

            }

        })
    }

    /**
     *  收藏 取消收藏
     */
    fun collect(api: String) {
        val params = HttpParams()
        params.put("uid", PreferenceUtil.getUserID())
        params.put("targetId", id)
        // The signing key depends on which endpoint is called. For any api other than these two,
        // no sign parameter is added.
        if (api == Urls.POST_Cacel_Collect) {
            params.put("sign", Utils.getPostSign(Urls.Sign_Favors_Delete, "", "", PreferenceUtil.getUserID().toString()))
        } else if (api == Urls.POST_Collect) {
            params.put("sign", Utils.getPostSign(Urls.Sign_Favors, "", "", PreferenceUtil.getUserID().toString()))
        }
        OkGoServer.getInstance().okGoPost(context, api, params, object : OnResponseCallback {
            override fun onResponseStart() {
                // The dialog shown here is cancelled in onResponseComplete, which closes each
                // request whatever its outcome.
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

    fun GetPageViews(id: String) {
        val map = HashMap<String, Any?>()
        map["&id"] = id
        map["&uid"] = PreferenceUtil.getUserID()
        // The sign covers the page-views path for the given id. This parameter shadows the class's
        // id, so a caller may pass a different work.
        map["&sign"] = Utils.getGetSign(Urls.Sign_Works_PageViews + id + "?", id)
        OkGoServer.getInstance(). okGoGet(context, Urls.Get_PageViews + id + "?", map.toString(), object : OnResponseCallback {

            override fun onResponseError(url: String, errMsg: String?) {

            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {

            }

            override fun onResponseStart() {

            }

            override fun onResponseComplete() {

            }

        })
    }

}
