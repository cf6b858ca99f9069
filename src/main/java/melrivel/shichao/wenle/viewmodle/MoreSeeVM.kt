/*
 * Pages through a list of browse records tied to a demandId, and separately reports a page view
 * for a single item. Every getLoadData call reads demandId, so setSortParam should run before any
 * request; if it never runs, demandId stays 0. onRefresh starts from minId 0 and onLoadMore from
 * the caller's offset, asking for 10 rows each time, and the request type travels with the result
 * to the OnRequestUIListener. initView must run first so that responseStateLayout sits in the
 * binding's frameLayout.
 */
package melrivel.shichao.wenle.viewmodle

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcMoreSeeBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

class MoreSeeVM(private var binding: AcMoreSeeBinding,
                private var onRequestUIListener: OnRequestUIListener
) : BaseViewModule() {
    override fun initListener() {

    }

    /**
     * Read when each request is built, so a change affects the next refresh or load-more, not a
     * request already sent.
     */
    var demandId = 0

    fun setSortParam(demandId: Int) {
        this.demandId = demandId
    }


    override fun initView() {
        binding!!.frameLayout.addView(responseStateLayout)
    }

    override fun onRefresh() {
        getLoadData(0, Constant.request_Refresh)
    }

    override fun onLoadMore(offset: Int) {
        getLoadData(offset, Constant.request_LoadMore)
    }

    /**
     * Empty, so the list loads only when onRefresh, onLoadMore or getLoadData is called.
     */
    override fun initData() {

    }

    /**
     * The loading and error views appear only for Constant.request_Default, so refresh and
     * load-more keep the current content on screen, though success always switches to the success
     * view. The query is the HashMap's toString form, so entry order follows HashMap iteration
     * rather than the order of the puts.
     */
    fun getLoadData(minId: Int, requestType: Int) {
        val map = HashMap<String, Any>()
        map.put("&demandId", demandId)
        map.put("&lng", PreferenceUtil.getLng())
        map.put("&lat", PreferenceUtil.getLat())
        map.put("&minId", minId)
        map.put("&limit", 10)

        OkGoServer.getInstance().okGoGet(context
            , Urls.Get_Borwse_Record_Data
            , map.toString()
            , object : OnResponseCallback {
                override fun onResponseStart() {
                    if (requestType == Constant.request_Default) {
                        responseStateLayout.showLoadingView()
                    }
                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {

                    responseStateLayout.showSuccessView()
                    onRequestUIListener.onRequestUISuccess(resultStr, url, requestType)
                }

                override fun onResponseComplete() {
                }

                override fun onResponseError(url: String?, errMsg: String?) {

                    if (requestType == Constant.request_Default) {
                        responseStateLayout.showErrorView()
                    }

                    onRequestUIListener.onRequestUIError(url, errMsg)
                }
            })

    }


    fun getPageViews(id:String) {
        val map = HashMap<String, Any>()
        map.put("&id", id)
        // The sign covers Sign_Works_PageViews plus the id and "?", and the request goes to
        // Get_PageViews with the same id and "?". Every callback is empty, so the result is never
        // shown.
        val sign = Utils.getGetSign(Urls.Sign_Works_PageViews+id+"?", id)
        map.put("&sign", sign)

        OkGoServer.getInstance().okGoGet(context
            , Urls.Get_PageViews+id+"?"
            , map.toString()
            , object : OnResponseCallback {
                override fun onResponseStart() {

                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {

                }

                override fun onResponseComplete() {

                }

                override fun onResponseError(url: String, errMsg: String?) {
                }
            })

    }


}
