/*
 * Loads the stores the current user follows, ten at a time, and shows the request state in a
 * response state layout placed inside the binding's frame. Every request goes through
 * getMyAttentionStore. Each result or error is handed on to the OnRequestUIListener. initView must
 * run before any request, because the callbacks switch the views of that layout. The retry button
 * on the error view leads back to initData.
 */
package melrivel.shichao.wenle.viewmodle

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcMyAttertionBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil

/**
 * @desc : 我的关注
 */
class MyAttentionVM(
    private val binding: AcMyAttertionBinding,
    private var onRequestUIListener: OnRequestUIListener
) : BaseViewModule() { override fun initView() {
        // The state layout has to be in the frame before the first request, or its loading,
        // success and error views would not be visible.
        binding.frameLayout.addView(responseStateLayout)
    }

    override fun initData() {
        getMyAttentionStore(Constant.request_Default, 0)
    }

    override fun initListener() {
        // Retry reruns the first load, so it asks for offset 0 as request_Default and shows the
        // loading view again.
        responseStateLayout.setAgainLoadlistener { initData() }
    }

    override fun onRefresh() {
        // A refresh asks for offset 0 but shows no loading view, so the current list stays visible
        // while it runs.
        getMyAttentionStore(Constant.request_Refresh, 0)
    }

    override fun onLoadMore(offset: Int) {
        getMyAttentionStore(Constant.request_LoadMore, offset)
    }

    /**
     * 获取我关注的店铺
     *
     * @param offset
     */
    fun getMyAttentionStore(requestType: Int, offset: Int) {
        // Keys carry a leading "&", and the map is handed over as its toString text, e.g. limit
        // 10, offset 0 and the stored user ID.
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
                            // Only a first load covers the screen with the loading view.
                            responseStateLayout.showLoadingView()
                        }
                    }

                    override fun onResponseSuccess(
                        url: String?,
                        resultStr: String?
                    ) {
                        // The success view is set for every request type, which also clears a
                        // loading or error view left by an earlier first load.
                        responseStateLayout.showSuccessView()
                        onRequestUIListener.onRequestUISuccess(
                            resultStr,
                            url,
                            requestType
                        )
                    }

                    override fun onResponseError(
                        url: String,
                        errMsg: String?
                    ) {
                        // A failed refresh or load-more keeps the current content. Only a failed
                        // first load swaps in the error view, whose retry goes back to initData.
                        if (requestType == Constant.request_Default) {
                            responseStateLayout.showErrorView()
                        }
                        onRequestUIListener.onRequestUIError(
                            url,
                            errMsg
                        )
                    }

                    override fun onResponseComplete() {}
                })
    }
}
