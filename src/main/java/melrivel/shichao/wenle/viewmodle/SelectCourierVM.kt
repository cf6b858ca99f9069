/*
 * Fetches the courier list as soon as the view is set up. initView places responseStateLayout
 * inside frameLayout and calls getCourier, which sends a GET with no parameters. The layout
 * switches between loading, error and success views, and each result is also passed to
 * onRequestUIListener, with code -1 on success.
 */
package melrivel.shichao.wenle.viewmodle

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcSelectCourierBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls

class SelectCourierVM(private var binding: AcSelectCourierBinding, private var onRequestUIListener: OnRequestUIListener) : BaseViewModule()  {
    override fun initData() {
    }

    override fun initView() {
        // The state layout is attached before the request starts, so its loading view can appear.
        binding.frameLayout.addView(responseStateLayout)

        getCourier()
    }

    fun getCourier(){

        OkGoServer.getInstance().okGoGet(context, Urls.Get_Select_Courier, null, object : OnResponseCallback {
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

            // Nothing runs here because the error and success callbacks already set the final
            // view.
            override fun onResponseComplete() {

            }
        })
    }

    override fun onRefresh() {
    }

    override fun onLoadMore(offset: Int) {
    }

    override fun initListener() {
    }

}
