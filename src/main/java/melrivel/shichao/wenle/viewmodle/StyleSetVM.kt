/*
 * Fetches the style type list once the view is built and hands the raw result to an
 * OnRequestUIListener. The state layout shows loading, content or error around the request. The
 * request always uses style type 0, both on the first load and on retry from the error view. There
 * is no paging or refresh.
 */
package melrivel.shichao.wenle.viewmodle

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseAgainLoadListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcStyleSetBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls

class StyleSetVM(private var binding: AcStyleSetBinding, private var onRequestUIListener: OnRequestUIListener) : BaseViewModule(), OnResponseAgainLoadListener {

    override fun initView() {
        binding.frameLayout.addView(responseStateLayout)
        // The first request starts here rather than in initData, which is empty. It runs right
        // after the state layout is added, so the loading view appears inside the frame.
        getStyleType(0)
    }

    override fun initData() {

    }

    override fun initListener() {
        responseStateLayout.setAgainLoadlistener(this)
    }

    override fun onLoadMore(offset: Int) {

    }

    override fun onResponseAgain() {
        getStyleType(0)
    }

    override fun onRefresh() {
    }

    /**
     * The loading view is shown on every call, retries included. Success passes -1 as the request
     * type because there is only one kind of load.
     */
    fun getStyleType(styleType: Int) {
        val map = HashMap<String, Any>()
        map["&styleType"] = styleType

        OkGoServer.getInstance().okGoGet(context, Urls.Get_Style_Type, map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {
                responseStateLayout.showLoadingView()
            }

            override fun onResponseError(url: String, errMsg: String?) {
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
