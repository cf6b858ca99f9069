/*
 * Loads a paged list of wallet income records from whatever endpoint the constructor's api names.
 * initData, onRefresh and onLoadMore all go through getIncomeDetails and differ only in the
 * request-type constant and the offset. Each result reaches onRequestUIListener tagged with that
 * request type, so the UI can replace or append its list. Only the Get_Invitation and Get_withdraw
 * endpoints get an extra sign parameter; any other api is called without one.
 */
package melrivel.shichao.wenle.viewmodle.fragment

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.FmIncomeDetailsBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

/**
 * 钱袋收入明细
 */
class PrizeIncomeDetailsVM(var binding: FmIncomeDetailsBinding, var onRequestUIListener: OnRequestUIListener, var api: String) : BaseViewModule() {

    override fun initData() {
        // The first load starts at offset 0.
        getIncomeDetails(Constant.request_Default, 0, api)
    }

    override fun initListener() {

    }

    override fun initView() {

    }

    override fun onRefresh() {
        getIncomeDetails(Constant.request_Refresh, 0, api)
    }

    override fun onLoadMore(offset: Int) {
        // The caller supplies the offset; with a page size of 20, the second page would use offset
        // 20.
        getIncomeDetails(Constant.request_LoadMore, offset, api)
    }

    /**
     * 获取钱袋收入明细
     */
    private fun getIncomeDetails(requestType: Int, offset: Int, api: String) {
        val map = HashMap<String, Any>()
        map.put("&limit", 20)
        map.put("&offset", offset)
        map.put("&uid", PreferenceUtil.getUserID())
        // Each of the two endpoints pairs with its own sign key, and both sign the user ID as a
        // string.
        if (api == Urls.Get_Invitation){
            var getSign = Utils.getGetSign(Urls.Sign_Invitation, PreferenceUtil.getUserID().toString())
            map.put("&sign", getSign)
        }else if (api == Urls.Get_withdraw){
            var getSign = Utils.getGetSign(Urls.Sign_withdraw,PreferenceUtil.getUserID().toString())
            map.put("&sign", getSign)
        }
        // No cache mode is given, so the overload without one is used.
        OkGoServer.getInstance().okGoGet(context, api, map.toString(), object : OnResponseCallback {
            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // Passing requestType back lets the listener tell a default load from a refresh or
                // a load-more.
                onRequestUIListener.onRequestUISuccess(resultStr, url, requestType)
            }

            override fun onResponseComplete() {

            }

            override fun onResponseStart() {

            }
        })
    }

}
