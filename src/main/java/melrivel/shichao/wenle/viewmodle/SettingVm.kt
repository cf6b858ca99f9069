/*
 * Sends the logout request for the stored user and passes the result to the OnRequestUIListener
 * given at construction. An iOS-style loading dialog is shown while the request runs. initView
 * builds that dialog and postLogout's callback uses it, so initView must run before postLogout is
 * called.
 */
package melrivel.shichao.wenle.viewmodle

import android.app.Activity

import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.view.loading.LoadingDialog

/**
 * 个人设置 ViewModel
 */
class SettingVm(private var onRequestUIListener: OnRequestUIListener) :
    BaseViewModule() {
    /**
     * Passed to okGoPost together with the logout request as its identifying string.
     */
    private val T_OUT_LOGIN = "t_out_login"
    private lateinit var loadingOut: LoadingDialog// 加载框

    override fun initData() {

    }

    override fun initView() {
        // Assigns the lateinit dialog, so any use of loadingOut before initView throws.
        loadingOut = LoadingDialog.Builder(context).setCancelOutside(true).setMessage("请稍后...").createIos()
    }

    /**
     * 注销用户
     */
    fun postLogout(code: Int) {
        val params = HttpParams()
        // The URL is the user id from preferences placed between two Urls pieces, and the body
        // params are empty.
        OkGoServer.getInstance().okGoPost(context, T_OUT_LOGIN, CacheMode.NO_CACHE, Urls.v1_Users + PreferenceUtil.getUserID() + Urls.POST_Login_Out_End, params, object : OnResponseCallback {
            override fun onResponseStart() {
                if (!loadingOut.isShowing) loadingOut.show()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // code is returned unchanged so the caller can tell this response apart from its
                // other requests.
                onRequestUIListener.onRequestUISuccess(resultStr, url, code)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {
                // Casts context to Activity, so this view model needs an Activity context.
                // Dismissal is skipped once the activity is finishing.
                if (loadingOut.isShowing && !(context as Activity).isFinishing) {
                    loadingOut.cancel()
                }
            }
        })
    }

    override fun onRefresh() {

    }

    override fun initListener() {

    }

    override fun onLoadMore(offset: Int) {

    }
}
