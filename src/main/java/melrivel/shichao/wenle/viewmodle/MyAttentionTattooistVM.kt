/*
 * Fetches the stores the current user follows from Urls.get_My_Attention_Store and hands each raw
 * response to the screen's OnRequestUIListener. initData, onRefresh and onLoadMore all go through
 * getMyAttentionStore and differ only in request type and offset. The loading dialog from the base
 * class appears only for the first load. It is closed again on success or error.
 */
package melrivel.shichao.wenle.viewmodle

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcMyAttentionTattooistBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil

/**
 * @desc : 关注的纹身店
 */
class MyAttentionTattooistVM(
    private val binding: AcMyAttentionTattooistBinding,
    private var onRequestUIListener: OnRequestUIListener
) : BaseViewModule() { override fun initView() {

    }

    override fun initData() {
        // The first load starts at offset 0 as request_Default, the only request type that opens
        // the loading dialog.
        getMyAttentionStore(Constant.request_Default, 0)
    }

    override fun initListener() {

    }

    override fun onRefresh() {
        // A refresh also restarts at offset 0, but request_Refresh opens no dialog.
        getMyAttentionStore(Constant.request_Refresh, 0)
    }

    override fun onLoadMore(offset: Int) {
        getMyAttentionStore(Constant.request_LoadMore, offset)
    }

    /**
     * 获取我关注的纹身店
     *
     * @param requestType
     * @param offset
     */
    fun getMyAttentionStore(requestType: Int, offset: Int) {
        // Each key carries a leading "&", and the map is passed as its toString text, so the order
        // of the entries follows HashMap and not the order they are put in.
        val map: MutableMap<String?, Any?> =
            HashMap()
        map["&limit"] = 10
        map["&offset"] = offset
        map["&uid"] = PreferenceUtil.getUserID()
        OkGoServer.getInstance()
            .okGoGet(
                context,
                Urls.get_My_Attention_Store,
                map.toString(),
                object : OnResponseCallback {
                    override fun onResponseStart() {
                        if (requestType == Constant.request_Default) {
                            loadingDialog.show()
                        }
                    }

                    override fun onResponseSuccess(url: String?, resultStr: String?) {
                        // Refresh and load-more never open the dialog, so this check keeps them
                        // from cancelling one that is not showing.
                        if (loadingDialog.isShowing) {
                            loadingDialog.cancel()
                        }
                        // The request type is passed back so the listener can tell a first load, a
                        // refresh and a load-more result apart.
                        onRequestUIListener.onRequestUISuccess(resultStr, url, requestType)
                    }

                    override fun onResponseError(url: String, errMsg: String?) {
                        if (loadingDialog.isShowing) {
                            loadingDialog.cancel()
                        }
                        // Unlike success, an error reports no request type, so the listener cannot
                        // tell which kind of request failed.
                        onRequestUIListener.onRequestUIError(url, errMsg)
                    }

                    override fun onResponseComplete() {}
                })
    }
}
