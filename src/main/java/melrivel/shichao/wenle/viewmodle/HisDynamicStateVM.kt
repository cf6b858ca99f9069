/*
 * Backs a store's dynamic-state feed. getStoreState pages the feed, while favorsStore,
 * postDeleteFovors and deleteDynamic each send a single action behind the modal loadingDialog.
 * Every raw reply goes to the OnRequestUIListener. Feed loads carry their request type, follow and
 * unfollow carry -1, and deleting a post carries -2. The class is its own retry listener, so the
 * retry action on responseStateLayout calls initData and reloads the first page as a default
 * request.
 */
package melrivel.shichao.wenle.viewmodle

import com.lzy.okgo.model.HttpParams

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseAgainLoadListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcHisDynamicStateBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

class HisDynamicStateVM(private var binding: AcHisDynamicStateBinding, private var onRequestUIListener: OnRequestUIListener, private var storeId: String) : BaseViewModule(), OnResponseAgainLoadListener {
    override fun initView() {
        binding.frameLayout.addView(responseStateLayout)
    }

    override fun initData() {
        getStoreState(Constant.request_Default, 0)
    }

    override fun initListener() {
        responseStateLayout.setAgainLoadlistener(this)
    }

    override fun onLoadMore(offset: Int) {
        // The offset reaches the server under the name minId. Refresh and the first load send 0.
        getStoreState(Constant.request_LoadMore, offset)
    }

    override fun onResponseAgain() {
        initData()
    }

    override fun onRefresh() {
        getStoreState(Constant.request_Refresh, 0)
    }

    /**
     * Follows the given store for the current user. The parameter shadows the constructor's
     * storeId, so any store id can be targeted. The dialog is shown at start and cancelled in
     * onResponseComplete after either outcome.
     */
    fun favorsStore(storeId: String){
        val params = HttpParams()
        params.put("uid", PreferenceUtil.getUserID())
        params.put("targetId", storeId)
        // The sign is built from the follow sign constant and the user id. targetId is not passed
        // to it.
        params.put("sign", Utils.getPostSign(Urls.Sign_Favors_Store, "", "", PreferenceUtil.getUserID().toString()))
        OkGoServer.getInstance().okGoPost(context, Urls.post_favors, params, object : OnResponseCallback {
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
     * This has the same shape as favorsStore but posts to the unfollow endpoint with its own sign
     * constant. Success also reports -1, so the listener cannot tell follow from unfollow by that
     * value.
     */
    fun postDeleteFovors(storeId: String){
        val params = HttpParams()
        params.put("uid", PreferenceUtil.getUserID())
        params.put("targetId", storeId)
        params.put("sign", Utils.getPostSign(Urls.Sign_Favors_Store_Delete, "", "", PreferenceUtil.getUserID().toString()))
        OkGoServer.getInstance().okGoPost(context, Urls.post_delete_favors, params, object : OnResponseCallback {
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
     * 店铺状态
     */
    fun getStoreState(requestType: Int, offset: Int) {
        val params = HttpParams()
        params.put("storedId", storeId)
        params.put("minId", offset)
        params.put("limit", 20)
        OkGoServer.getInstance().okGoPost(context, Urls.post_Stored_State + storeId, params, object : OnResponseCallback {
            override fun onResponseStart() {
                // Only the default load switches responseStateLayout to loading. Refresh and
                // load-more leave the current content visible.
                if (requestType == Constant.request_Default)
                    responseStateLayout.showLoadingView()
            }

            override fun onResponseError(url: String, errMsg: String?) {
                if (requestType == Constant.request_Default)
                    // Likewise, only a failed first load replaces the content with the error view
                    // and its retry action. Later failures go to the listener alone.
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

    /**
     * 删除动状态
     */
    fun deleteDynamic(id: String) {
        // Deletes one post by id with an HTTP DELETE. The id appears in the URL path and in the
        // params.
        val params = HttpParams()
        params.put("id", id)
        // The id is passed to the signing helper twice, as the first and the last value.
        params.put("sign", Utils.getPostSign(Urls.Sign_Dynamic_Deleted, id, "", id))
        OkGoServer.getInstance().okGoDelete(context, Urls.Delete_dynamic + id, params, object : OnResponseCallback {
            override fun onResponseStart() {
                loadingDialog.show()
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // A fixed -2 marks this reply as a deletion, apart from the feed loads and the -1
                // follow replies.
                onRequestUIListener.onRequestUISuccess(resultStr, url, -2)
            }

            override fun onResponseComplete() {
                loadingDialog.cancel()
            }

        })
    }
}
