/*
 * Loads a store's profile page and lets the user follow or unfollow the store. initData fires
 * three independent requests: store details and store works, both as default requests that drive
 * responseStateLayout, and the first 10 dynamic-state entries, which go straight to the listener
 * with -1. Follow and unfollow use the same endpoints and signs as the feed screen but use
 * shapeLoadingDialog for feedback. Refresh, load-more and listener setup are empty, so the only
 * loads are the ones initData and the follow calls start.
 */
package melrivel.shichao.wenle.viewmodle

import com.lzy.okgo.model.HttpParams

import java.util.HashMap

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcHisStoreBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.loading.LoadingDialog

/**
 * id is the store id used by getStoreUser and getStoreImg, and as text by getStoreState. It
 * defaults to 0, and that value would be sent unchanged.
 */
class HisStoreVM(private var binding: AcHisStoreBinding? = null, private var onRequestUIListener: OnRequestUIListener, private var id: Int = 0) : BaseViewModule() {
    private lateinit var loadingDG: LoadingDialog
    override fun initView() {
        loadingDG = LoadingDialog.Builder(context).setCancelable(true).setMessage("正在打开高德地图").createAnd()
    }

    override fun initData() {
        // The three calls are not chained. The two default requests each set the layout on their
        // own, so the state shown is the one set by whichever reply arrives last.
        getStoreUser(Constant.request_Default)
        getStoreState(id.toString())
        getStoreImg(Constant.request_Default)
    }

    /**
     * 获取店铺详细信息
     */
    fun getStoreUser(requestType: Int) {
        val map = HashMap<String, Any>()
        map["&storeId"] = id
        map["&uid"] = PreferenceUtil.getUserID()
        map["&lng"] = PreferenceUtil.getLng()
        map["&lat"] = PreferenceUtil.getLat()
        // The store id goes into the path, followed by "?" and the map's toString text. The map
        // also carries the user id and the longitude and latitude saved in preferences.
        OkGoServer.getInstance().okGoGet(context, Urls.GET_Store_User_Info + id + "?", map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {
                if (requestType == Constant.request_Default)
                    responseStateLayout.showLoadingView()
            }

            override fun onResponseError(url: String, errMsg: String?) {
                if (requestType == Constant.request_Default)
                    responseStateLayout.showErrorView()
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                responseStateLayout.showSuccessView()
                onRequestUIListener.onRequestUISuccess(resultStr, url, requestType)
            }

            override fun onResponseComplete() {

            }
        })
    }

    fun favorsStore(storeId: String) {
        val params = HttpParams()
        params.put("uid", PreferenceUtil.getUserID())
        params.put("targetId", storeId)
        params.put("sign", Utils.getPostSign(Urls.Sign_Favors_Store, "", "", PreferenceUtil.getUserID().toString()))
        OkGoServer.getInstance().okGoPost(context, Urls.post_favors, params, object : OnResponseCallback {
            override fun onResponseStart() {
                // Here the dialog's text is only set. onResponseComplete cancels the dialog after
                // either outcome.
                shapeLoadingDialog.setLoadText("正在操作")
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseComplete() {
                shapeLoadingDialog.cancel()
            }

        })
    }

    fun postDeleteFovors(storeId: String) {
        val params = HttpParams()
        params.put("uid", PreferenceUtil.getUserID())
        params.put("targetId", storeId)
        // The sign is built from the unfollow sign constant and the user id, as in favorsStore.
        params.put("sign", Utils.getPostSign(Urls.Sign_Favors_Store_Delete, "", "", PreferenceUtil.getUserID().toString()))
        OkGoServer.getInstance().okGoPost(context, Urls.post_delete_favors, params, object : OnResponseCallback {
            override fun onResponseStart() {
                shapeLoadingDialog.setLoadText("取消关注操作中")
            }

            override fun onResponseError(url: String, errMsg: String?) {
                // Unlike favorsStore, this call cancels the dialog in both the error and the
                // success callbacks and leaves onResponseComplete empty.
                shapeLoadingDialog.cancel()
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                shapeLoadingDialog.cancel()
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseComplete() {

            }

        })
    }

    fun getStoreState(storeId: String) {
        val params = HttpParams()
        params.put("storedId", storeId)
        // The call always fetches the first 10 entries from minId 0 and does no paging. Replies
        // report -1, the same value the follow calls use, so the url argument is the only other
        // value passed along with them.
        params.put("minId", 0)
        params.put("limit", 10)
        OkGoServer.getInstance().okGoPost(context, Urls.post_Stored_State + storeId, params, object : OnResponseCallback {
            override fun onResponseStart() {

            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseComplete() {

            }

        })
    }

    fun getStoreImg(requestType: Int) {
        val map = HashMap<String, Any>()
        // Only the store id is sent. No user id, location or sign is included.
        map["&storeId"] = id
        OkGoServer.getInstance().okGoGet(context, Urls.get_Store_Works, map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {
                if (requestType == Constant.request_Default)
                    responseStateLayout.showLoadingView()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                responseStateLayout.showSuccessView()
                onRequestUIListener.onRequestUISuccess(resultStr, url, requestType)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                if (requestType == Constant.request_Default)
                    responseStateLayout.showErrorView()
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {

            }

        })
    }

    override fun initListener() {

    }

    /**
     * Refresh and load-more do nothing here. Data is fetched only by initData and by the follow
     * calls.
     */
    override fun onRefresh() {

    }

    override fun onLoadMore(offset: Int) {

    }
}
