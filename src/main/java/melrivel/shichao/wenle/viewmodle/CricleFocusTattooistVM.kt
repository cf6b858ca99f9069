/*
 * Fetches the current user's followed stores ten at a time and hands the raw response text to the
 * UI listener. The first load and a refresh both start at offset 0, while load-more uses the
 * offset the caller supplies. The request type is echoed back with each success so the listener
 * can tell the three cases apart. Failures go to onRequestUIError with no retry.
 */
package melrivel.shichao.wenle.viewmodle

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcCricleFocusTattooistBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil

/**
 * desc  : 关注的纹身师
 */
class CricleFocusTattooistVM(
    binding: AcCricleFocusTattooistBinding,
    onRequestUIListener: OnRequestUIListener
) : BaseViewModule() {

    private var binding: AcCricleFocusTattooistBinding = binding
    private var onRequestUIListener: OnRequestUIListener = onRequestUIListener


    override fun initData() {
        getMyAttentionStore(Constant.request_Default, 0)
    }

    override fun onRefresh() {
        getMyAttentionStore(Constant.request_Refresh, 0)
    }

    override fun onLoadMore(offset: Int) {
        getMyAttentionStore(Constant.request_LoadMore, offset)
    }

    /**
     * Puts page size 10, the given offset and the stored user id into a map. The map's toString
     * text, such as {&limit=10, &offset=0, &uid=...} in HashMap key order, is what okGoGet
     * receives. The start and complete callbacks do nothing.
     */
    fun getMyAttentionStore(requestType: Int, offset: Int) {
        var map: HashMap<String, Any> = HashMap()
        map.put("&limit", 10)
        map.put("&offset", offset)
        map.put("&uid", PreferenceUtil.getUserID())
        OkGoServer.getInstance()
            .okGoGet(this.context, Urls.get_My_Attention_Store, "$map", object : OnResponseCallback {
                override fun onResponseStart() {
                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    onRequestUIListener.onRequestUISuccess(resultStr, url, requestType)
                }

                override fun onResponseError(url: String, errMsg: String?) {
                    onRequestUIListener.onRequestUIError(url, errMsg)
                }

                override fun onResponseComplete() {
                }
            })
    }

    override fun initListener() {
    }

    override fun initView() {
    }


}
