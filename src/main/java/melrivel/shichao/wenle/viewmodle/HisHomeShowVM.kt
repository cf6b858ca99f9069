/*
 * Loads a store's works for display, switching the response state layout between loading, error
 * and success views. initView starts a default request and onRefresh starts a refresh request.
 * Both go through getStoreImg, which forwards the raw result and the request type to
 * onRequestUIListener.
 */
package melrivel.shichao.wenle.ViewModle

import java.util.HashMap
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import yt.shichao.myframework.utils.Constant

class HisHomeShowVM(private var onRequestUIListener: OnRequestUIListener, private val storeId: String) : BaseViewModule() {
    override fun initData() {
    }

    override fun initView() {
        getStoreImg(Constant.request_Default)
    }


    override fun initListener() {
    }

    override fun onLoadMore(offset: Int) {
    }

    override fun onRefresh() {
        getStoreImg(Constant.request_Refresh)
    }

    fun getStoreImg(requestType: Int) {
        var map = HashMap<String, String>()
        map.put("&storeId", storeId)
        // map.toString() gives the HashMap's text form, so for storeId "42" the string passed is
        // "{&storeId=42}".
        OkGoServer.getInstance().okGoGet(context, Urls.get_Store_Works, map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {
                // Only the first load shows the loading view; a refresh keeps the current content
                // on screen while it runs.
                if (requestType == Constant.request_Default) {
                    responseStateLayout.showLoadingView()
                }
            }

            override fun onResponseError(url: String, errMsg: String?) {
                responseStateLayout.showErrorView()
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                responseStateLayout.showSuccessView()
                // The request type is passed through so the listener can tell a first load from a
                // refresh.
                onRequestUIListener.onRequestUISuccess(resultStr, url, requestType)
            }

            override fun onResponseComplete() {
            }
        })
    }

}
