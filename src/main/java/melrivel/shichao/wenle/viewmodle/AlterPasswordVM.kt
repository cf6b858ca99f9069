/*
 * Backs a screen where the user resets a password with a phone number and an SMS code. It checks
 * the phone field, switches the submit button tvLogin between an enabled and a disabled style, and
 * posts the SMS-code and reset requests, forwarding each result to OnRequestUIListener with
 * request type -1. sureCheck looks only at the phone text, while statusLogin looks at all three
 * fields. Both write the button's background, text colour and clickability, so whichever of them
 * runs last decides the button's state.
 */
package melrivel.shichao.wenle.viewmodle

import com.lzy.okgo.model.HttpParams

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.LayoutLoginModifyBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Utils

class AlterPasswordVM : BaseViewModule{
    private var binding: LayoutLoginModifyBinding
    private var onRequestUIListener: OnRequestUIListener

    constructor(binding: LayoutLoginModifyBinding, onRequestUIListener: OnRequestUIListener) {
        this.onRequestUIListener = onRequestUIListener
        this.binding = binding
    }

    override fun initView() {

    }

    override fun initListener() {

    }


    override fun initData() {

    }


    /**********************************验证区***************************************/
    fun isPhone(s: String): Boolean {
        if (Utils.isMobileNO(s)) {
            return true
        }
        return false
    }

    /**
     * Holds the outcome of the last sureCheck call and is false until that method first sees a
     * valid 11-character number.
     */
    private var phone: Boolean = false
    /**
     * Returns true only for a non-empty phone field that passes isPhone; otherwise it shows a
     * toast, with one message for an empty field and another for a malformed one, and returns
     * false.
     */
    fun verfiyPhone(): Boolean {
        if (binding.edPhone.text.toString().length == 0) {
            Utils.toastMessage(context, "请输入手机号")
        } else if (isPhone(binding.edPhone.text.toString())) {
            return true
        } else {
            Utils.toastMessage(context, "请输入正确的手机号")
        }
        return false
    }

    fun sureCheck(s: CharSequence?) {
        // Validates only at exactly 11 characters: "1380013800" has 10 and takes the else branch,
        // leaving the button grey with an empty hint. A null input becomes the string "null",
        // which has 4 characters, and is treated the same way.
        if (s.toString().length == 11) {
            phone = isPhone(s.toString())
            if (phone) {
                binding.tvLogin.setBackgroundResource(R.drawable.login_sure_btok_shape)
                binding.tvLogin.setTextColor(context.resources.getColor(R.color.login_text_white))
            } else {
                binding.tvLogin.setBackgroundResource(R.drawable.login_sure_bt_shape)
                binding.tvLogin.setTextColor(context.resources.getColor(R.color.login_text_gray))
                // The hint appears only when 11 characters fail validation.
                binding.tvHint.setText("请输入正确的手机号")
            }
        } else {
            phone = false
            binding.tvLogin.setBackgroundResource(R.drawable.login_sure_bt_shape)
            binding.tvLogin.setTextColor(context.resources.getColor(R.color.login_text_gray))
            binding.tvHint.setText("")
        }
        // Clickability always follows the phone flag set above.
        binding.tvLogin.setClickable(phone)
    }

    //    修改状态
    fun statusLogin(phone: String, password: String, code: String) {
        // The hint is cleared on every call, including one that leaves the button disabled.
        binding.tvHint.setText("")
        // All four conditions must hold. For example, a valid phone, the password "12345" and a
        // 6-digit code still fail because the password has fewer than 6 characters.
        if (phone.length >= 11 && Utils.isMobileNO(phone) && password.length >= 6 && code.length >= 6) {
            binding.tvLogin.setBackgroundResource(R.drawable.login_sure_btok_shape)
            binding.tvLogin.setTextColor(context.resources.getColor(R.color.login_text_white))
            binding.tvLogin.setClickable(true)
        } else {
            binding.tvLogin.setBackgroundResource(R.drawable.login_sure_bt_shape)
            binding.tvLogin.setTextColor(context.resources.getColor(R.color.login_text_gray))
            binding.tvLogin.setClickable(false)
        }
    }

    /**********************************网络请求区***************************************/
    /**
     * 获取短信验证码
     */
    fun postSendSMScode() {
        val params = HttpParams()
        // Sends the phone text exactly as entered; this method does not validate it, and
        // verfiyPhone is the check available for that.
        params.put("phone", binding.edPhone.text.toString())
        params.put("smsType", 1)
        OkGoServer.getInstance().okGoPost(context, Urls.POST_SMS_Code, params, object : OnResponseCallback {
            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {

            }

            override fun onResponseStart() {

            }

        })
    }

    /**
     * 忘记密码
     */
    fun postForgetPassword(){
        val params = HttpParams()
        params.put("phone", binding.edPhone.text.toString())
        params.put("code", binding.edCode.text.toString())
        // All three fields are sent as raw text with no length or format check here; statusLogin
        // only controls whether the button can be clicked.
        params.put("password", binding.edPassword.text.toString())
        OkGoServer.getInstance().okGoPost(context, Urls.POST_Forget_Pas, params,object : OnResponseCallback{
            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseComplete() {

            }

            override fun onResponseStart() {

            }
        })
    }


    /**********************************刷新区***************************************/

    override fun onRefresh() {

    }

    override fun onLoadMore(offset: Int) {

    }
}
