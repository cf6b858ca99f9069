/*
 * Sends the two requests of a forgotten-password screen: one asks the server for an SMS code for
 * the phone number typed in, and the other submits the phone, code and new password. Both read the
 * binding's text fields at call time, show the base class's loadingDialog while running and hand
 * their results to the OnRequestUIListener. The lifecycle hooks are empty, so nothing is sent
 * until one of these methods is called.
 */
package melrivel.shichao.wenle.viewmodle

import com.lzy.okgo.model.HttpParams
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcForgetPasBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls

class ForgetPasVM(private var binding: AcForgetPasBinding,
                  private var onRequestUIListener: OnRequestUIListener)
    : BaseViewModule() {

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun initView() {
    }

    override fun onRefresh() {
    }

    override fun onLoadMore(offset: Int) {
    }

    fun PostSMSCode() {

        val params = HttpParams()
        params.put("phone", binding.telEt.text.toString())
        // smsType 1 is sent with every code request made here.
        params.put("smsType", 1)

        OkGoServer.getInstance().okGoPost(context, Urls.POST_SMS_Code, params,
                object : OnResponseCallback {


                    override fun onResponseStart() {
                        loadingDialog.show()
                    }

                    override fun onResponseError(url: String, errMsg: String?) {
                        onRequestUIListener.onRequestUIError(url, errMsg)
                    }


                    override fun onResponseSuccess(url: String?, resultStr: String?) {
                        // Both requests report -1 as the third argument, so that value does not
                        // tell them apart; the url does.
                        onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
                    }

                    override fun onResponseComplete() {
                        loadingDialog.cancel()
                    }
                })


    }

    fun POST_ForgetPas() {

        val params = HttpParams()
        params.put("phone", binding.telEt.text.toString())
        params.put("code", binding.codeEt.text.toString())
        params.put("password", binding.pasEt.text.toString())

        OkGoServer.getInstance().okGoPost(context, Urls.POST_Forget_Pas, params,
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
                        // The dialog is closed here rather than in the success or error handler.
                        loadingDialog.cancel()
                    }
                })


    }
}
