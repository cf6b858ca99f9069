/*
 * Fetches the signed-in user's store record and a paged list of one store's works, passing each
 * raw response string to the OnRequestUIListener given at construction. storeId starts at 0 and
 * goes into every works URL, so setStoreId must run before the list refers to a real store.
 * onRefresh and onLoadMore reuse getStoreWorks with different request types, which the listener
 * receives with the URL to tell first load, refresh and next page apart.
 */
package melrivel.shichao.wenle.viewmodle.store

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil

class EventsWorksVM(var onRequestUIListener: OnRequestUIListener) : BaseViewModule() {
    /**
     * Changed only by setStoreId; each later refresh or load-more targets the last value set.
     */
    private var storeId: Int = 0

    override fun initData() {
        getStoreUser()
    }

    override fun onRefresh() {
        getStoreWorks(Constant.request_Refresh, 0)
    }

    override fun onLoadMore(offset: Int) {
        getStoreWorks(Constant.request_LoadMore, offset)
    }

    /**
     * Loads page one with request_Default and offset 0 straight after storing the id.
     */
    fun setStoreId(storeId: Int) {
        this.storeId = storeId
        getStoreWorks(Constant.request_Default, 0)
    }

    fun getStoreUser() {
        val map = HashMap<String, Any?>()
        map["&queryUid"] = PreferenceUtil.getUserID()
        OkGoServer.getInstance()
                .okGoGet(context, Urls.get_Store_QueryByUid, map.toString(),
                        object : OnResponseCallback {
                            override fun onResponseStart() {

                            }

                            override fun onResponseComplete() {

                            }

                            override fun onResponseSuccess(url: String?, resultStr: String?) {
                                // Type -1 marks this result as the store lookup, not a works page.
                                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
                            }

                            override fun onResponseError(url: String, errMsg: String?) {
                                onRequestUIListener.onRequestUIError(url, errMsg)
                            }
                        })
    }

    fun getStoreWorks(requestType: Int, offset: Int) {
        val map = HashMap<String, Any?>()
        map["&uid"] = PreferenceUtil.getUserID()
        map["&offset"] = offset
        // Page size is fixed at 20; the offset comes from the caller unchanged, so paging depends
        // on the caller advancing it.
        map["&limit"] = 20
        map["&lat"] = PreferenceUtil.getLat()
        map["&lng"] = PreferenceUtil.getLng()
        map["&storeId"] = storeId
        // Always true here, whereas StoreWorksVM takes this value from its constructor.
        map["&cjjz"] = true
        OkGoServer.getInstance()
                .okGoGet(context, Urls.GET_Store_Works + storeId + Urls.GET_Store_Works_End, map.toString(),
                        object : OnResponseCallback {
                            override fun onResponseStart() {

                            }

                            override fun onResponseComplete() {

                            }

                            override fun onResponseSuccess(url: String?, resultStr: String?) {
                                // The caller's requestType is echoed back so the listener can tell
                                // which of default, refresh or load-more this result answers.
                                onRequestUIListener.onRequestUISuccess(resultStr, url, requestType)
                            }

                            override fun onResponseError(url: String, errMsg: String?) {
                                onRequestUIListener.onRequestUIError(url, errMsg)
                            }
                        })
    }

    override fun initListener() {

    }

    override fun initView() {

    }

}
