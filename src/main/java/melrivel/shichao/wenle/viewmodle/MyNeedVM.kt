/*
 * Fetches one page of the current user's list from Get_List_By_Data, using a minimum id as the
 * cursor, the stored location, and a fixed limit of 10. The raw result goes to onRequestUIListener
 * with request type -1. A loading dialog is shown when the request starts and closed when it
 * completes. The lifecycle hooks do nothing here, so a caller must invoke getLoadData itself.
 */
package melrivel.shichao.wenle.viewmodle

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcMyNeedBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.PreferenceUtil

class MyNeedVM(private val binding: AcMyNeedBinding, private var onRequestUIListener: OnRequestUIListener) :
    BaseViewModule() {
    override fun initView() {

    }

    override fun initData() {

    }

    override fun onLoadMore(offset: Int) {

    }

    override fun initListener() {

    }

    override fun onRefresh() {

    }

    /**
     * minId is the paging cursor. The map is turned into text with HashMap.toString, giving
     * "{&uid=..., &minId=5, ...}", and the order of its keys is not guaranteed.
     */
    fun getLoadData(minId: Int) {
        var params = HashMap<String, Any>()
        params["&uid"] = PreferenceUtil.getUserID()
        params["&minId"] = minId
        params["&limit"] = "10"
        params["&lng"] = PreferenceUtil.getLng()
        params["&lat"] = PreferenceUtil.getLat()

        OkGoServer.getInstance().okGoGet(context, Urls.Get_List_By_Data, params.toString(), object : OnResponseCallback {
            override fun onResponseStart() {


                loadingDialog.show()

            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {

                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)

            }

            override fun onResponseError(url: String?, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)


            }

            // The dialog is closed only here, so it stays open unless onResponseComplete is
            // invoked.
            override fun onResponseComplete() {
                loadingDialog.cancel()

            }

        })
    }


}
