/*
 * Loads style type data into a screen that hosts the shared response-state layout. initView adds
 * responseStateLayout to the binding's frame layout, and initListener registers this class as its
 * retry listener. Both initData and onResponseAgain request style type 1. Each request switches
 * the layout between its loading, error and success views before results reach the
 * OnRequestUIListener.
 */
package melrivel.shichao.wenle.viewmodle

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseAgainLoadListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcElementTypeBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import java.util.HashMap

class ElementTypeVM(private val binding: AcElementTypeBinding, private val onRequestUIListener: OnRequestUIListener): BaseViewModule()
    , OnResponseAgainLoadListener {

    override fun initData() {
        getStyleType(1)
    }

    override fun initView() {
        binding.frameLayout.addView(responseStateLayout)
    }

    override fun initListener() {
        responseStateLayout.setAgainLoadlistener(this)
    }

    /**
     * A retry from the state layout repeats the initial request with the same style type 1.
     */
    override fun onResponseAgain() {
        getStyleType(1)
    }

    override fun onRefresh() {

    }

    override fun onLoadMore(offset: Int) {

    }

    fun getStyleType(styleType: Int) {
        val params = HashMap<String, Int>()
        // The key carries a leading "&", and the map's toString form is what okGoGet receives as
        // its parameter string.
        params["&styleType"] =styleType
        OkGoServer.getInstance().okGoGet(context, Urls.Get_Style_Type,params.toString(),object : OnResponseCallback {

            override fun onResponseStart() {
                responseStateLayout.showLoadingView()
            }

            override fun onResponseError(url: String, errMsg: String?) {
                // The error view is shown before the error is forwarded, so the retry hook
                // registered in initListener is reachable.
                responseStateLayout.showErrorView()
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                responseStateLayout.showSuccessView()
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseComplete() {
                loadingDialog.cancel()
            }

        })
    }

}
