/*
 * On every resume, sends two independent GETs for the current user, one for income and one for
 * invite data, and forwards each raw response to the same OnRequestUIListener. Both successes
 * arrive with type -1, so the listener can tell them apart only by the URL argument. The replies
 * may come back in either order.
 */
package melrivel.shichao.wenle.viewmodle.wallet

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.PreferenceUtil

class MyIncomeVM(private var onRequestUIListener: OnRequestUIListener) : BaseViewModule() {

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        // The two requests are not chained: neither waits for the other, and one failing does not
        // stop the other.
        getMyIncome()
        getInvitePrize()
    }

    /**
     * Queries Urls.Get_My_Income with only the user id.
     */
    fun getMyIncome() {
        val map = HashMap<String, Any?>()
        map["&uid"] = PreferenceUtil.getUserID()
        OkGoServer.getInstance().okGoGet(context, Urls.Get_My_Income, map.toString(),
                object : OnResponseCallback {
                    override fun onResponseStart() {

                    }

                    override fun onResponseComplete() {

                    }

                    override fun onResponseSuccess(url: String?, resultStr: String?) {
                        onRequestUIListener.onRequestUISuccess(resultStr,url ,-1 )
                    }

                    override fun onResponseError(url: String, errMsg: String?) {
                        onRequestUIListener.onRequestUIError(url,errMsg)
                    }
                })

    }

    /**
     * Sends the same request as InvitePrizeWalletVM.getInvitePrize, reporting to this view model's
     * listener.
     */
    fun getInvitePrize() {
        val map = HashMap<String, Any?>()
        map["&uid"] = PreferenceUtil.getUserID()
        OkGoServer.getInstance().okGoGet(context, Urls.get_Invite, map.toString(),
                object : OnResponseCallback {
                    override fun onResponseStart() {

                    }

                    override fun onResponseComplete() {

                    }

                    override fun onResponseSuccess(url: String?, resultStr: String?) {
                        onRequestUIListener.onRequestUISuccess(resultStr,url ,-1 )
                    }

                    // Errors pass the URL too, so the listener can tell which of the two calls
                    // failed.
                    override fun onResponseError(url: String, errMsg: String?) {
                        onRequestUIListener.onRequestUIError(url,errMsg)
                    }
                })

    }

    override fun onRefresh() {
    }

    override fun onLoadMore(offset: Int) {
    }

    override fun initView() {
    }

    override fun initListener() {
    }

}
