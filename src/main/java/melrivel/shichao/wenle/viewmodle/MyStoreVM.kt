/*
 * Loads a store's profile and its listed works over HTTP and hands each raw response string to the
 * OnRequestUIListener, which handles parsing and display. Each request builds its parameters,
 * calls OkGoServer, and forwards success as (result, url, type) and failure as (url, message).
 * List requests pass the caller's request type, while the one-off queries pass -1. setStore must
 * run before paging, so that storeId, which starts at 0, names the store in the works URL and
 * query.
 */
package melrivel.shichao.wenle.viewmodle

import com.lzy.okgo.model.HttpParams

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcMyStoreBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil

class MyStoreVM(
    private val binding: AcMyStoreBinding,
    private var onRequestUIListener: OnRequestUIListener

) : BaseViewModule() {

    /**
     * Store whose works are listed. It is 0 until setStore is called and is read by every
     * getStoreWorks call, so a refresh or load-more before setStore asks for store 0.
     */
    private var storeId = 0
    override fun initData() {
        // Only the store profile is fetched here; the works list first loads from setStore, once
        // the id is known.
        getStoreUser(Constant.request_Default)
    }

    override fun onLoadMore(offset: Int) {
        // offset comes from the caller's paging, and the page size is the 20 set in getStoreWorks.
        getStoreWorks(Constant.request_LoadMore, offset)
    }

    override fun onRefresh() {
        // Both requests are started together and may finish in either order; only the works reply
        // carries request_Refresh, and the profile reply carries -1.
        getStoreUser(Constant.request_Refresh)
        getStoreWorks(Constant.request_Refresh, 0)
    }

    override fun initView() {

    }

    override fun initListener() {

    }

    fun setStore(id: Int) {
        storeId = id
        getStoreWorks(Constant.request_Default, 0)
    }

    /**
     * 获取店铺信息
     */
    fun getStoreUser(type: Int) {
        val map = HashMap<String, Any>()
        // Queries by the signed-in user's id from preferences, not by storeId.
        map["&queryUid"] = PreferenceUtil.getUserID()
        // Keys carry a leading '&', and the map is sent as its HashMap toString text; turning that
        // into a query is left to okGoGet.
        OkGoServer.getInstance().okGoGet(
            context,
            Urls.get_Store_QueryByUid,
            map.toString(),
            object : OnResponseCallback {
                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    // -1 marks a reply that is not part of a paged list.
                    onRequestUIListener.onRequestUISuccess(resultStr, url,-1)
                }

                override fun onResponseError(url: String, errMsg: String?) {
                    onRequestUIListener.onRequestUIError(url, errMsg)
                }

                override fun onResponseStart() {

                }

                override fun onResponseComplete() {

                }
            })
    }

    /**
     * 获取店铺状态信息
     * @param {int} storeId - 店铺Id
     */
    fun getStoreState(storeId: Int) {
        val params = HttpParams()
        // The parameter shadows the storeId field, so the caller's id is used both here and in the
        // URL path.
        params.put("storedId", storeId)
        params.put("minId", 0)
        // Always asks for the first page: minId 0 and 10 entries.
        params.put("limit", 10)
        OkGoServer.getInstance().okGoPost(
            context,
            Urls.post_Stored_State + storeId,
            params,
            object : OnResponseCallback {
                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    onRequestUIListener.onRequestUISuccess(resultStr, url,-1)
                }

                override fun onResponseError(url: String, errMsg: String?) {
                    onRequestUIListener.onRequestUIError(url, errMsg)
                }

                override fun onResponseStart() {

                }

                override fun onResponseComplete() {

                }
            })
    }

    /**
     * 获取店铺作品信息
     * @param {int} storeId - 店铺Id
     */
    fun getStoreImg(storeId: Int) {
        val map = HashMap<String, Any>()
        // Uses the parameter, not the field set by setStore.
        map["&storeId"] = storeId
        OkGoServer.getInstance().okGoGet(
            context,
            Urls.get_Store_Works,
            map.toString(),
            object : OnResponseCallback {
                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    onRequestUIListener.onRequestUISuccess(resultStr, url,-1)
                }

                override fun onResponseError(url: String, errMsg: String?) {
                    onRequestUIListener.onRequestUIError(url, errMsg)
                }

                override fun onResponseStart() {

                }

                override fun onResponseComplete() {

                }
            })
    }

    /**
     * 获取作者的上架作品列表接口
     * */
    fun getStoreWorks(requestType: Int, offset: Int) {
        val map = HashMap<String, Any>()
        map["&uid"] = PreferenceUtil.getUserID()
        map["&offset"] = offset
        // Page size; the caller's offset moves through the list in these steps.
        map["&limit"] = 20
        map["&lat"] = PreferenceUtil.getLat()
        map["&lng"] = PreferenceUtil.getLng()
        map["&storeId"] = storeId   //发布人的搜索
        // storeId is placed between the two URL parts and is also sent as a query key.
        OkGoServer.getInstance().okGoGet(
            context,
            Urls.GET_Store_Works + storeId + Urls.GET_Store_Works_End,
            map.toString(),
            object : OnResponseCallback {
                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    // requestType is passed back unchanged, so the listener can tell a default
                    // load, refresh or load-more reply apart.
                    onRequestUIListener.onRequestUISuccess(resultStr, url, requestType)
                }

                override fun onResponseError(url: String, errMsg: String?) {
                    onRequestUIListener.onRequestUIError(url, errMsg)
                }

                override fun onResponseStart() {

                }

                override fun onResponseComplete() {

                }
            })
    }


}
