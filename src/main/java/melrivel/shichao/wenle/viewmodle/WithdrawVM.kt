/*
 * Sends two form POST requests and passes each result to the OnRequestUIListener given at
 * construction: a withdrawal built from the screen's input fields, and a password check using the
 * stored phone number. Both calls use the same callback pattern. The loading dialog is shown when
 * the request starts, success or error is forwarded to the listener, and the dialog is cancelled
 * when the request completes. The lifecycle overrides are empty, so nothing here runs until one of
 * the two request methods is called.
 */
package melrivel.shichao.wenle.ViewModle

import com.lzy.okgo.model.HttpParams
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcWithdrawBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.PreferenceUtil

/**
 * The binding's text fields are read at the moment of each request, not cached.
 */
class WithdrawVM(private var binding: AcWithdrawBinding, private var onRequestUIListener: OnRequestUIListener) : BaseViewModule() {


    override fun initData() {

    }

    override fun initView() {

    }

    override fun initListener() {

    }

    override fun onLoadMore(offset: Int) {

    }

    override fun onRefresh() {

    }

    /**
     * Field values are sent as raw strings exactly as typed, with no trimming, so an empty field
     * is posted as an empty value.
     */
    fun getWithdraw() {
        val httpParams = HttpParams()
        httpParams.put("uid", PreferenceUtil.getUserID())
        httpParams.put("account", binding.zhifubaoEt.text.toString())
        httpParams.put("name", binding.nameEt.text.toString())
        httpParams.put("money", binding.moneyEt.text.toString())
        OkGoServer.getInstance().okGoPost(context, Urls.POST_Withdraw,
                httpParams,
                object : OnResponseCallback {
                    override fun onResponseStart() {
                        loadingDialog.show()
                    }

                    override fun onResponseSuccess(url: String?, resultStr: String?) {
                        // Both requests report success with -1, so a shared listener must tell
                        // them apart by url.
                        onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
                    }

                    override fun onResponseError(url: String, errMsg: String?) {
                        onRequestUIListener.onRequestUIError(url, errMsg)
                    }

                    override fun onResponseComplete() {
                        loadingDialog.cancel()
                    }
                })
    }

    /**
     * The caller supplies the password, and the account always comes from
     * PreferenceUtil.getPhone().
     */
    fun Post_Check_Pas(pas : String) {
        val httpParams = HttpParams()
        httpParams.put("account", PreferenceUtil.getPhone())
        httpParams.put("password", pas)

        OkGoServer.getInstance().okGoPost(context, Urls.Post_CheckPas,
                httpParams,
                object : OnResponseCallback {
                    override fun onResponseStart() {
                        loadingDialog.show()
                    }

                    override fun onResponseError(url: String, errMsg: String?) {
                        onRequestUIListener.onRequestUIError(url, errMsg)
                    }

                    override fun onResponseSuccess(url: String?, resultStr: String?) {
                        onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
                    }

                    override fun onResponseComplete() {
                        loadingDialog.cancel()
                    }
                })
    }

}
