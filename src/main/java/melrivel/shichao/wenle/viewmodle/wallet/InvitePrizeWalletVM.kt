/*
 * Fetches the current user's invite prize data each time the screen resumes and hands the raw
 * response to the OnRequestUIListener; initData and the paging hooks do nothing.
 */
package melrivel.shichao.wenle.viewmodle.wallet

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.PreferenceUtil

class InvitePrizeWalletVM(var onRequestUIListener : OnRequestUIListener) : BaseViewModule(){

    override fun initData() {

    }

    /**
     * Loading in onResume rather than initData refreshes the figures whenever the user comes back
     * to the screen.
     */
    override fun onResume() {
        super.onResume()
        getInvitePrize()
    }

    fun getInvitePrize() {
        val map = HashMap<String, Any?>()
        // Only the user id from PreferenceUtil is sent.
        map["&uid"] = PreferenceUtil.getUserID()
        OkGoServer.getInstance().okGoGet(context, Urls.get_Invite, map.toString(),
                object : OnResponseCallback {
                    override fun onResponseStart() {

                    }

                    override fun onResponseComplete() {

                    }

                    override fun onResponseSuccess(url: String?, resultStr: String?) {
                        // Type -1, since there is only one request kind here and no paging.
                        onRequestUIListener.onRequestUISuccess(resultStr,url ,-1 )
                    }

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
