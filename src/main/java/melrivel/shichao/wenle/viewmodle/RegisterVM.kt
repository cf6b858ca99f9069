/*
 * Sends the two requests of the registration screen: one asks for an SMS code for the phone typed
 * in telEt, the other submits phone, code and password. Both read the field values from the
 * binding at the moment they are called and post through the shared OkGoServer singleton. The
 * inherited loadingDialog is shown on start and cancelled on complete. Errors and successes go to
 * the OnRequestUIListener, with -1 as the third argument on success.
 */
package melrivel.shichao.wenle.viewmodle

import com.lzy.okgo.model.HttpParams

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcRegisterBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls

/**
 * The lifecycle overrides below are empty, so all work happens in the two post methods.
 */
class RegisterVM(private val binding:AcRegisterBinding,private var onRequestUIListener: OnRequestUIListener) : BaseViewModule() {

    override fun initView() {
    }

    override fun initData() {
    }

    /**
     * Posts only the phone and a fixed smsType of 0; the SMS code itself is typed into codeEt
     * later and sent by POSTRegister.
     */
    fun PostSMSCode() {
        val params = HttpParams()
        params.put("phone", binding.telEt.text.toString())
        params.put("smsType", 0)

        OkGoServer.getInstance().okGoPost(context,Urls.POST_SMS_Code,params,object :OnResponseCallback{
            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener?.onRequestUIError(url,errMsg)
            }

            override fun onResponseComplete() {
                loadingDialog.cancel()
            }

            override fun onResponseStart() {
                loadingDialog.show()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener?.onRequestUISuccess(resultStr, url,-1)
            }
        });

    }

    /**
     * The phone, code and password are taken from the text fields without any check here, so any
     * validation has to happen before this is called.
     */
    fun POSTRegister() {
        val params = HttpParams()
        params.put("phone", binding.telEt.text.toString())
        params.put("code", binding.codeEt.text.toString())
        params.put("password", binding.pasEt.text.toString())
        params.put("device", "")
        params.put("platform", "1")
        // Uses the same callback shape as PostSMSCode, so both requests report to the listener in
        // the same way.
        OkGoServer.getInstance().okGoPost(context,Urls.POST_Register,params,object :OnResponseCallback{
            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener?.onRequestUIError(url,errMsg)
            }
            override fun onResponseComplete() {
                loadingDialog.cancel()
            }
            override fun onResponseStart() {
                loadingDialog.show()
            }
            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener?.onRequestUISuccess(resultStr, url,-1)
            }
        });
    }

    override fun initListener() {
    }

    override fun onRefresh() {
    }

    override fun onLoadMore(offset: Int) {
    }
}
