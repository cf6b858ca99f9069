/*
 * Sends the two requests of the phone-binding screen, which ask for an SMS code and submit the
 * binding, as POSTs through OkGoServer; the lifecycle hooks inherited from BaseViewModule are left
 * empty. For each request, the callback shows the inherited loadingDialog on start and cancels it
 * on completion. Success and error go straight to the OnRequestUIListener given at construction,
 * with -1 on every success, so the screen tells the two replies apart by url.
 */
package melrivel.shichao.wenle.viewmodle

import com.lzy.okgo.model.HttpParams
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcBindTelBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls

class BindTelVM(private var binding: AcBindTelBinding, private var onRequestUIListener: OnRequestUIListener) : BaseViewModule() {
    override fun initView() {
    }

    override fun initData() {
    }

    override fun onRefresh() {
    }

    override fun onLoadMore(offset: Int) {
    }

    override fun initListener() {
    }

    /**
     * Reads the phone number from telEt at call time, with no trimming or checking, so an empty
     * field is sent as is; smsType is fixed at 0.
     */
    fun PostSMSCode(){
        val params = HttpParams()
        params.put("phone", binding.telEt.text.toString())
        params.put("smsType", 0)
        OkGoServer.getInstance().okGoPost(context, Urls.POST_SMS_Code, params, object : OnResponseCallback {
            override fun onResponseStart() {
                loadingDialog.show()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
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
     * All four values come from the caller, not from the binding, so this phone need not match
     * what telEt shows. They are sent as the form fields socialId, code, phone and password.
     */
    fun postBandingTel(phone:String, socialId:String, pas:String, code:String){
        val params = HttpParams()
        params.put("socialId", socialId)
        params.put("code", code)
        params.put("phone", phone)
        params.put("password", pas)
        OkGoServer.getInstance().okGoPost(context, Urls.Post_Banding_Tel, params, object : OnResponseCallback {
            override fun onResponseStart() {
                loadingDialog.show()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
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
}
