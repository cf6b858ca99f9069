/*
 * Loads one store's works a page at a time and passes the raw response to the UI listener.
 * initView and onRefresh both request from offset 0, while onLoadMore passes the caller's offset,
 * and each call tags its request type so the listener can tell the three cases apart.
 */
package melrivel.shichao.wenle.ViewModle

import java.util.HashMap

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.FmHisWorksBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.PreferenceUtil

import yt.shichao.myframework.utils.Constant

class HisWorksVM(
    private var binding: FmHisWorksBinding,
    private var onRequestUIListener: OnRequestUIListener,
    private var id: Int
) : BaseViewModule() {

    override fun initView() {
        getStoreWorks(Constant.request_Default,0)
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun onRefresh() {
        getStoreWorks(Constant.request_Refresh,0)
    }

    override fun onLoadMore(offset: Int) {
        getStoreWorks(Constant.request_LoadMore,offset)

    }

    /**
     * @method  获取店铺作品
     * @param requestType 请求类型
     */
    private fun getStoreWorks(requestType: Int,offset: Int) {
        val map = HashMap<String, Any>()
        map["&lat"] = PreferenceUtil.getMyLat()//距离lat（纬度lng（经度）
        map["&lng"] = PreferenceUtil.getMyLng()
        // Twenty items are asked for per page, so a load-more after two full pages would pass
        // offset 40.
        map["&limit"] = 20//默认20
        map["&offset"] = offset//偏移量
        map["&uid"] = PreferenceUtil.getUserID()//用户ID（获取收藏💗💗情况）
        map["&storeId"] = id
        // The store id goes into the URL between the two Urls parts and also into the parameters,
        // which are passed as the map's string form.
        OkGoServer.getInstance().okGoGet(context, Urls.GET_Store_Works+id+Urls.GET_Store_Works_End, map.toString(),
            object : OnResponseCallback {
                override fun onResponseStart() {

                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    // The request type is passed on unchanged so the listener knows which call
                    // produced this result.
                    onRequestUIListener.onRequestUISuccess(resultStr, url, requestType)
                }

                override fun onResponseError(url: String, errMsg: String?) {
                    onRequestUIListener.onRequestUIError(url, errMsg)
                }

                override fun onResponseComplete() {

                }

            })
    }
}
