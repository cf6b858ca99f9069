/*
 * Loads a paged list from get_hand_need_list into a fragment and mirrors the request state on
 * responseStateLayout, which initView adds to the binding's frameLayout. The first load, retry,
 * refresh and load-more all go through getNeedCustomList. Only default requests drive the loading
 * and error views, so a failed refresh or load-more leaves the current content on screen. Results
 * reach the OnRequestUIListener tagged with the request type.
 */
package melrivel.shichao.wenle.viewmodle

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseAgainLoadListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.FmHandBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant

class HandFmVM(private var binding: FmHandBinding,
               private var onRequestUIListener: OnRequestUIListener)
    : BaseViewModule() {

    override fun initView() {
        binding.frameLayout.addView(responseStateLayout)
    }

    override fun initData() {
        getNeedCustomList(Constant.request_Default, 0)
    }

    override fun initListener() {
        // A retry from the state layout restarts at offset 0 as a default request, so the loading
        // view shows again.
        responseStateLayout.setAgainLoadlistener(object : OnResponseAgainLoadListener {
            override fun onResponseAgain() {
                getNeedCustomList(Constant.request_Default, 0)
            }
        })
    }


    // 加载更多
    override fun onLoadMore(offset: Int) {
        getNeedCustomList(Constant.request_LoadMore, offset)
    }


    public override fun onRefresh() {
        getNeedCustomList(Constant.request_Refresh, 0)
    }


    fun getNeedCustomList(requestType: Int, offset: Int) {
        val map = HashMap<String, Any>()
        map["&type"] = 1
        map["&limit"] = 20
        map["&offset"] = offset
        // type 1 and uid 0 are fixed for every request from this screen.
        map["&uid"] = 0

        OkGoServer.getInstance().okGoGet(
                context, Urls.get_hand_need_list, map.toString(),
                object : OnResponseCallback {

                    override fun onResponseStart() {
                        if (requestType == Constant.request_Default) {
                            responseStateLayout.showLoadingView()
                        }
                    }


                    override fun onResponseSuccess(url: String?, resultStr: String?) {
                        // The success view is shown for every request type, which also clears a
                        // loading or error view left by an earlier default request.
                        responseStateLayout.showSuccessView()
                        onRequestUIListener.onRequestUISuccess(resultStr, url, requestType)
                    }

                    override fun onResponseError(url: String, errMsg: String?) {
                        if (requestType == Constant.request_Default) {
                            responseStateLayout.showErrorView()
                        }
                        onRequestUIListener.onRequestUIError(url, errMsg)
                    }

                    override fun onResponseComplete() {}
                })

    }
}
