/*
 * Loads the user's system messages in pages of 20 and passes each raw response, with its request
 * type, to an OnRequestUIListener. The first page is requested from initView. onRefresh restarts
 * at offset 0, and onLoadMore asks for the page at the offset the caller supplies. Only the
 * default load shows the loading view, but any load switches the state layout to content on
 * success or error on failure.
 */
package melrivel.shichao.wenle.viewmodle

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcSysMegBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil

class SystemMegVM(private var binding: AcSysMegBinding, private var onRequestUIListener: OnRequestUIListener) : BaseViewModule() {
    override fun initView() {
        binding.frameLayout.addView(responseStateLayout)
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

    fun getSysteMsg(requestType: Int, offset: Int) {
        var map = HashMap<String, Any>()
        // The page size is fixed at 20. The offset comes unchanged from onLoadMore, or is 0 for a
        // first load or refresh.
        map["&limit"] = 20
        map["&offset"] = offset
        map["&uid"] = PreferenceUtil.getUserID()

        OkGoServer.getInstance().okGoGet(context, Urls.Get_System_Msg, map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {
                if (requestType == Constant.request_Default) {
                    responseStateLayout.showLoadingView()
                }
            }

            override fun onResponseComplete() {
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                responseStateLayout.showSuccessView()
                onRequestUIListener.onRequestUISuccess(resultStr, url, requestType)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                // Unlike in StoreOrderVM, any failed request here, load-more and refresh included,
                // replaces the list with the error view.
                responseStateLayout.showErrorView()
                onRequestUIListener.onRequestUIError(url, errMsg)
            }
        })
    }

}
