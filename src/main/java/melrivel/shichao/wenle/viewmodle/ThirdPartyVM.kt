/*
 * Backs a screen that binds a phone number to a social account. It requests an SMS code for the
 * number in telEt, checks the form fields, and posts the binding. Both network calls show the base
 * class loading dialog from start to completion and pass the raw result to an OnRequestUIListener
 * with request type -1. checkpass only validates and shows toasts. It is up to the caller to run
 * it before postBandingTel, whose values are passed in rather than read from the binding. The
 * lifecycle hooks are all empty.
 */
package melrivel.shichao.wenle.viewmodle

import com.lzy.okgo.model.HttpParams

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcThridPartyLoginBindTelBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Utils

class ThirdPartyVM(private val binding: AcThridPartyLoginBindTelBinding, private var onRequestUIListener: OnRequestUIListener)
    : BaseViewModule() {

    override fun initView() {

    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun onRefresh() {

    }

    override fun onLoadMore(offset: Int) {

    }

    /**
     * Sends the number in telEt exactly as typed, without running checkpass, together with smsType
     * 0.
     */
    fun PostSMSCode() {
        val params = HttpParams()
        val telEt = binding.telEt
        params.put("phone", telEt.text.toString())
        params.put("smsType", 0)
        OkGoServer.getInstance().okGoPost(context, Urls.POST_SMS_Code, params, object : OnResponseCallback {

            override fun onResponseComplete() {
                loadingDialog.cancel()
            }

            override fun onResponseStart() {
                loadingDialog.show()
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

        })
    }

    //检查注册信息是否正确
    fun checkpass(): Boolean {
        // The checks run in a fixed order and stop at the first failure, which shows one toast and
        // returns false. For example, a valid phone with password "abc12" fails the length check
        // (5 < 6) before the code or letter-digit checks run.
        val telEt = binding.telEt
        if (telEt.text.toString().isEmpty()) {
            Utils.toastMessage(context, "手机号码不能为空")

        } else if (!Utils.isMobileNO(binding.telEt.text.toString())) {
            Utils.toastMessage(context, "请输入正确手机号")

        } else if (binding.pasEt.text.toString().isEmpty()) {
            Utils.toastMessage(context, "请输入密码")

        } else if (binding.pasEt.text.length < 6 || binding.pasEt.text.length > 18) {
            // Password lengths 6 through 18 inclusive pass this check.
            Utils.toastMessage(context, "密码长度必须大于6位并且小于等于18位")

        } else if (binding.codeEt.text.toString().isEmpty()) {
            Utils.toastMessage(context, "请输入正确的短信验证码")

        } else if (!Utils.isLetterDigit(binding.pasEt.text.toString())) {
            Utils.toastMessage(context, "密码必须由字母和数字组成")

        } else if (!binding.checkbox.isChecked) {
            Utils.toastMessage(context, "请阅读并同意《纹乐平台服务协议》")

        } else {
            // Reached only when every check above passes, the agreement checkbox included.
            return true
        }
        return false
    }

    /**
     * All four values are sent as the caller gives them; this method reads no field and validates
     * nothing.
     */
    fun postBandingTel(phone: String, socialId: String, pas: String, code: String) {
        val params = HttpParams()
        params.put("socialId", socialId)
        params.put("code", code)
        params.put("phone", phone)
        params.put("password", pas)
        OkGoServer.getInstance().okGoPost(context, Urls.Post_Banding_Tel, params, object : OnResponseCallback {

            override fun onResponseComplete() {
                loadingDialog.cancel()
            }

            override fun onResponseStart() {
                loadingDialog.show()
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

        })
    }
}
