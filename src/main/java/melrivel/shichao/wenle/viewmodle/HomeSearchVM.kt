/*
 * Loads the search tag list for the current user and passes the result to the OnRequestUIListener.
 * Loading, error and success states appear through responseStateLayout, which initView places in
 * the binding's frameLayout. Retry from the error view calls onResponseAgain, which reruns
 * initData. Refresh and load-more have empty bodies.
 */
package melrivel.shichao.wenle.viewmodle

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseAgainLoadListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcHomeSearchBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil

class HomeSearchVM( private val binding: AcHomeSearchBinding? = null,
                    private var onRequestUIListener: OnRequestUIListener) : BaseViewModule(), OnResponseAgainLoadListener {
    override fun initView() {
        // binding defaults to null but is dereferenced with !! here. The VM must therefore be
        // built with a binding before initView runs.
        binding!!.frameLayout.addView(responseStateLayout);
    }

    override fun initData() {
        getHomeSearchJSON(Constant.request_Default)
    }

    override fun initListener() {
        responseStateLayout.setAgainLoadlistener(this)

    }

    override fun onLoadMore(offset: Int) {

    }

    override fun onRefresh() {

    }

    override fun onResponseAgain() {
        initData()
    }

    private fun getHomeSearchJSON(requestType: Int) {
        val map = HashMap<String, Any?>()
        map["&uid"] = PreferenceUtil.getUserID()
        OkGoServer.getInstance(). okGoGet(context, Urls.GET_Home_Search_Tags, map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {
                // getHomeSearchJSON is private and only called with request_Default, so the
                // loading and error branches always apply.
                if (requestType == Constant.request_Default) {
                    responseStateLayout.showLoadingView()
                }
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                responseStateLayout.showSuccessView()
                // The listener receives the same request type, letting it tell this load apart
                // from the type -1 results used elsewhere.
                onRequestUIListener.onRequestUISuccess(resultStr, url, requestType)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                if (requestType == Constant.request_Default) {
                    responseStateLayout.showErrorView()
                }
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {

            }

        })
    }

}
