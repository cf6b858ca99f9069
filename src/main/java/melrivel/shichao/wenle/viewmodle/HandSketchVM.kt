/*
 * Requests the same get_hand_need_list pages as HandFmVM, with the same fixed type, limit and uid,
 * but its callbacks never touch responseStateLayout. The start and complete callbacks do nothing,
 * and success and error go straight to the OnRequestUIListener with the request type. initView
 * adds nothing to any layout, and initListener only sets a retry that reissues the first page.
 */
package melrivel.shichao.wenle.viewmodle

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseAgainLoadListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant

class HandSketchVM (private var onRequestUIListener: OnRequestUIListener)
    : BaseViewModule() {

    override fun initData() {
        getNeedCustomList(Constant.request_Default, 0)
    }

    override fun initListener() {

        responseStateLayout.setAgainLoadlistener(object : OnResponseAgainLoadListener {
            override fun onResponseAgain() {
                getNeedCustomList(Constant.request_Default, 0)
            }
        })
    }


    override fun initView() {
    }

    /**
     * This method is private, so outside code reaches it only through initData, onRefresh,
     * onLoadMore and the retry listener.
     */
    private fun getNeedCustomList(requestType: Int, offset: Int) {
        val map = HashMap<String, Any>()
        map["&type"] = 1
        map["&limit"] = 20
        map["&offset"] = offset
        map["&uid"] = 0

        OkGoServer.getInstance().okGoGet(
                context, Urls.get_hand_need_list, map.toString(), object : OnResponseCallback {


            override fun onResponseSuccess(url: String?, resultStr: String?) {

                onRequestUIListener.onRequestUISuccess(resultStr, url, requestType)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {}

            override fun onResponseStart() {}
        })

    }

    // 加载更多
    override fun onLoadMore(offset: Int) {
        // offset is passed through unchanged, while refresh and the first load always use 0.
        getNeedCustomList(Constant.request_LoadMore, offset)
    }


    public override fun onRefresh() {
        getNeedCustomList(Constant.request_Refresh, 0)
    }
}
