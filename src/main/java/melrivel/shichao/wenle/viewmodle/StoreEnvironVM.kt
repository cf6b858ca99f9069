/*
 * Backs the merchant work-environment screen: it fetches the store's images and lets the user
 * follow or unfollow the store, passing every response to the OnRequestUIListener. The image fetch
 * takes a request type: Constant.request_Default from initData and Constant.request_Refresh from
 * onRefresh. That type decides whether responseStateLayout's loading and error views are used, and
 * it is returned to the listener as the code. The follow and unfollow posts share
 * shapeLoadingDialog and report with code -1.
 */
package melrivel.shichao.wenle.viewmodle

import com.lzy.okgo.model.HttpParams

import java.util.HashMap

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

/**
 * 商户工作环境 ViewModel
 */
class StoreEnvironVM(private var storeId: Int, private var onRequestUIListener: OnRequestUIListener) : BaseViewModule() {
    override fun initData() {
        // The first load uses the default type, so the state layout shows its loading view.
        getStoreImg(Constant.request_Default)
    }

    override fun initView() {
    }

    override fun initListener() {
    }

    override fun onRefresh() {
        // A refresh uses its own type, so the loading view does not cover the current content.
        getStoreImg(Constant.request_Refresh)
    }

    override fun onLoadMore(offset: Int) {

    }

    /**
     * 获取商铺图片
     */
    private fun getStoreImg(requestType: Int) {
        val map = HashMap<String,Any>()
        // Uses the storeId given to the constructor, not a per-call value.
        map["&storeId"] = storeId
        OkGoServer.getInstance().okGoGet(
            context, Urls.get_Store_Works, map.toString(),
            object : OnResponseCallback {
                override fun onResponseStart() {
                    if (requestType == Constant.request_Default) {
                        // Only the first load switches to the loading view; a refresh leaves the
                        // layout as it is.
                        responseStateLayout.showLoadingView()
                    }
                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    // Success always restores the content view, whatever the request type.
                    responseStateLayout.showSuccessView()
                    // requestType is returned as the code so the listener can tell a first load
                    // from a refresh.
                    onRequestUIListener.onRequestUISuccess(resultStr, url, requestType)
                }

                override fun onResponseError(url: String, errMsg: String?) {
                    if (requestType == Constant.request_Default) {
                        // A failed refresh keeps the current content, and only a failed first load
                        // shows the error view. The listener is told in both cases.
                        responseStateLayout.showErrorView()
                    }
                    onRequestUIListener.onRequestUIError(url, errMsg)
                }

                override fun onResponseComplete() {

                }
            })
    }

    /**
     * 关注商户
     */
    fun favorsStore(storeId: String) {
        // The storeId parameter here is the store to follow and shadows the constructor field.
        val params = HttpParams()
        params.put("uid", PreferenceUtil.getUserID())
        params.put("targetId", storeId)
        // The sign combines the follow sign key with the user id from preferences.
        params.put("sign",
                Utils.getPostSign(
                        Urls.Sign_Favors_Store,
                        "",
                        "",
                        PreferenceUtil.getUserID().toString()
                )
        )
        OkGoServer.getInstance().okGoPost(context, Urls.post_favors, params, object : OnResponseCallback {
            override fun onResponseStart() {
                // Only the dialog text changes here; the dialog is cancelled in
                // onResponseComplete.
                shapeLoadingDialog.setLoadText("正在操作")
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)

            }

            override fun onResponseComplete() {
                shapeLoadingDialog.cancel()
            }
        })
    }

    /**
     * 取消关注
     */
    fun postDeleteFovors(storeId: String) {
        val params = HttpParams()
        params.put("uid", PreferenceUtil.getUserID())
        params.put("targetId", storeId)
        // Same signing scheme as following, but with the unfollow sign key.
        params.put("sign",
                Utils.getPostSign(
                        Urls.Sign_Favors_Store_Delete,
                        "", "",
                        PreferenceUtil.getUserID().toString()
                )
        )
        OkGoServer.getInstance().okGoPost(context, Urls.post_delete_favors, params, object : OnResponseCallback {
            override fun onResponseStart() {
                shapeLoadingDialog.setLoadText("取消关注操作中")
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // Unfollow cancels the dialog in both success and error, before notifying the
                // listener, rather than in onResponseComplete.
                shapeLoadingDialog.cancel()
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                shapeLoadingDialog.cancel()
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {

            }
        })
    }
}
