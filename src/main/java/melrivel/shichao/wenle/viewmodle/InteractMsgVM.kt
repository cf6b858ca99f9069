/*
 * Pages the current user's interaction messages into responseStateLayout, 20 per request. initView
 * loads the first page. onRefresh reloads from offset 0, and onLoadMore requests from the caller's
 * offset. The request type goes to the listener as the request code, so it can tell a first load,
 * a refresh and an appended page apart. GetGrade separately fetches the user's grade.
 */
package melrivel.shichao.wenle.viewmodle

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcInteractMsgBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil

class InteractMsgVM(private val binding: AcInteractMsgBinding, private var onRequestUIListener: OnRequestUIListener) : BaseViewModule() {

    override fun initView() {
        binding.frameLayout.addView(responseStateLayout)
        // The request is sent only after the state layout has been added, so the loading view has
        // a place to appear.
        getSysteMsg(Constant.request_Default, 0)
    }

    override fun initData() {

    }

    override fun initListener() {
    }

    override fun onLoadMore(offset: Int) {
        getSysteMsg(Constant.request_LoadMore, offset)
    }

    override fun onRefresh() {
        getSysteMsg(Constant.request_Refresh, 0)
    }

    /**
     * 互动消息
     */
    fun getSysteMsg(requestType: Int, offset: Int) {
        val map = HashMap<String, Any>()
        // With 20 per page, an offset of 40 asks for the third page.
        map["&limit"] = 20
        map["&offset"] = offset
        map["&uid"] = PreferenceUtil.getUserID()
        OkGoServer.getInstance().okGoGet(context, Urls.get_Interaction, map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {
                // Only the first load shows the loading view; a refresh or load-more keeps the
                // list visible.
                if (requestType == Constant.request_Default) {
                    responseStateLayout.showLoadingView()
                }
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // Any success, including one with an empty body, switches to the success view.
                responseStateLayout.showSuccessView()
                onRequestUIListener.onRequestUISuccess(resultStr, url, requestType)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                // A failed refresh or load-more keeps the current content, and only the listener
                // hears of the error.
                if (requestType == Constant.request_Default) {
                    responseStateLayout.showErrorView()
                }
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {
            }
        })
    }
    fun GetGrade() {
        val map = HashMap<String, Any>()
        map["&uid"] = PreferenceUtil.getUserID().toString()
        // The user ID goes into the URL path, followed by "?"; for user 15 this is get_Grade +
        // "15?". It is also sent in the map.
        val url = Urls.get_Grade+PreferenceUtil.getUserID().toString()+"?"
        OkGoServer.getInstance().okGoGet(context, url, map.toString(), object : OnResponseCallback {
            override fun onResponseError(url: String, errMsg: String?) {

                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // Passes -1 as the request code, apart from the request types that getSysteMsg
                // passes.
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseComplete() {

            }

            override fun onResponseStart() {

            }

        })

    }

}
