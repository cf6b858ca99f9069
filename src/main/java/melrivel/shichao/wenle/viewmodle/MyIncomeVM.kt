/*
 * Fetches the current user's income over HTTP and hands the raw response to the supplied
 * OnRequestUIListener. initView starts the request with the default request type. The response
 * callback switches responseStateLayout between its loading, success and error views, and echoes
 * the request type so the listener can tell which kind of load answered.
 */
package melrivel.shichao.wenle.ViewModle

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.PreferenceUtil
import yt.shichao.myframework.utils.Constant

class MyIncomeVM(private var onRequestUIListener: OnRequestUIListener) : BaseViewModule() {


    override
    //android 相关初始化
    fun initView() {
        Get_My_Income(Constant.request_Default)
    }

    override
    //android 相关监听初始化
    fun initListener() {
    }

    override
    // 加载更多
    fun onLoadMore(offset: Int) {

    }

    override
    // 刷新
    fun onRefresh() {

    }

    override
    //加载数据初始化
    fun initData() {

    }

    fun Get_My_Income(requestType: Int) {
        val map = HashMap<String, String>()
        map.put("&uid", PreferenceUtil.getUserID().toString())
        // The parameters are sent as the map's toString() text, for example {&uid=42} for user 42.
        OkGoServer.getInstance().okGoGet(context, Urls.Get_My_Income, map.toString(), object : OnResponseCallback {

            override fun onResponseStart() {
                // Only the default request type shows the loading view; any other type keeps the
                // current content visible.
                if (requestType == Constant.request_Default) responseStateLayout.showLoadingView()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // The layout is switched before the listener runs.
                responseStateLayout.showSuccessView()
                onRequestUIListener.onRequestUISuccess(resultStr, url, requestType)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                responseStateLayout.showErrorView()
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {

            }

        })
    }
}
