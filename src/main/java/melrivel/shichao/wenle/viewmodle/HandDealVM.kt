/*
 * Fetches a paged list from Urls.get_hand_need_list and shows its state in responseStateLayout,
 * which initView places inside the binding's frameLayout before making the first request. Refresh,
 * load-more and retry all lead into getNeedCustomList. That method passes its request type through
 * to onRequestUIListener, which receives the result text.
 */
package melrivel.shichao.wenle.ViewModle

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseAgainLoadListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.FmOriginalBazaarBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import yt.shichao.myframework.utils.Constant

class HandDealVM(binding: FmOriginalBazaarBinding, onRequestUIListener: OnRequestUIListener) : BaseViewModule(), OnResponseAgainLoadListener {
    private val binding = binding
    private var onRequestUIListener = onRequestUIListener

    override fun initData() {

    }

    override fun initView() {

        binding.frameLayout.addView(responseStateLayout)
        //设置默认加载网络数据
        getNeedCustomList(Constant.request_Default, 0)
    }

    override fun initListener() {
        responseStateLayout.setAgainLoadlistener(this)
    }

    override fun onRefresh() {
        getNeedCustomList(Constant.request_Refresh, 0)
    }

    override fun onLoadMore(offset: Int) {
        getNeedCustomList(Constant.request_LoadMore, offset)
    }

    /**
     * Retry triggers the refresh layout's own auto-refresh rather than calling getNeedCustomList
     * directly.
     */
    override fun onResponseAgain() {
        binding.smartRefreshLayout.autoRefresh()
    }

    fun getNeedCustomList(requestType: Int, offset: Int) {

        // The map is sent through its toString(), which looks like "{&type=1, &limit=20,
        // &offset=40, &uid=0}". HashMap does not guarantee the order of those entries. The page
        // size is always 20.
        val map: MutableMap<String, Int> = HashMap()
        map["&type"] = 1
        map["&limit"] = 20
        map["&offset"] = offset
        map["&uid"] = 0


        OkGoServer.getInstance()
            .okGoGet(
                context,
                Urls.get_hand_need_list,
                map.toString(),
                object : OnResponseCallback {
                    override fun onResponseStart() {
                        // Only the first load shows the loading view, so refresh and load-more
                        // keep the current content on screen.
                        if (requestType == Constant.request_Default)
                            responseStateLayout.showLoadingView()

                    }

                    override fun onResponseSuccess(url: String?, resultStr: String?) {
                        responseStateLayout.showSuccessView()
                        // requestType lets the listener tell a default result from a refresh or
                        // load-more result.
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
