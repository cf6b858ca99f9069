/*
 * Backs a forgot-password form: it checks the phone field, sets how the tvLogin button looks and
 * whether it can be clicked as the user types, and posts SMS-code and password-reset requests. The
 * checks read binding fields and report through toasts or tvHint. Both posts pass their replies to
 * onRequestUIListener with position -1. sureCheck stores its verdict in the phone field, while
 * statusLogin works only from its arguments.
 */
package melrivel.shichao.wenle.viewmodle.login

import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.LayoutLoginModifyBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Utils

class ResetPasswordVM(private var binding: LayoutLoginModifyBinding, private var onRequestUIListener: OnRequestUIListener) : BaseViewModule() {

    /**
     * Last result of sureCheck: true only after an input of exactly 11 characters passed
     * Utils.isMobileNO.
     */
    private var phone = false

    override fun initData() {

    }

    override fun initView() {

    }

    override fun initListener() {

    }

    override fun onRefresh() {

    }

    override fun onLoadMore(offset: Int) {

    }

    fun isPhone(s: String): Boolean {
        if (Utils.isMobileNO(s)) {
            return true
        }
        return false
    }

    /**
     * Returns true only for a non-empty, valid number; each failure shows a toast and returns
     * false, and an empty field gets the enter-number toast rather than the format one.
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

    /**
     * The phone parameter shadows the field of the same name, and this method neither reads nor
     * sets that field.
     */
    fun statusLogin(phone: String, password: String, code: String) {
        binding.tvHint.text = ""
        // All four must hold to enable tvLogin: a valid phone with password 12345 and code 123456
        // stays disabled because the password has only 5 characters.
        if (phone.length >= 11 && Utils.isMobileNO(phone) && password.length >= 6 && code.length >= 6) {
            binding.tvLogin.setBackgroundResource(R.drawable.login_sure_btok_shape)
            binding.tvLogin.setTextColor(context.resources.getColor(R.color.login_text_white))
            binding.tvLogin.isClickable = true
        } else {
            binding.tvLogin.setBackgroundResource(R.drawable.login_sure_bt_shape)
            binding.tvLogin.setTextColor(context.resources.getColor(R.color.login_text_gray))
            binding.tvLogin.isClickable = false
        }
    }


    /**
     * Judges the number only at exactly 11 characters; a null s turns into the string null, length
     * 4, and is handled like any short input.
     */
    fun sureCheck(s: CharSequence?) {
        if (s.toString().length == 11) {
            phone = isPhone(s.toString())
            if (phone) {
                binding.tvLogin.setBackgroundResource(R.drawable.login_sure_btok_shape)
                binding.tvLogin.setTextColor(context.resources.getColor(R.color.login_text_white))
            } else {
                binding.tvLogin.setBackgroundResource(R.drawable.login_sure_bt_shape)
                binding.tvLogin.setTextColor(context.resources.getColor(R.color.login_text_gray))
                // Only the invalid 11-character case writes a hint; input of any other length
                // clears it.
                binding.tvHint.text = "请输入正确的手机号"
            }
        } else {
            phone = false
            binding.tvLogin.setBackgroundResource(R.drawable.login_sure_bt_shape)
            binding.tvLogin.setTextColor(context.resources.getColor(R.color.login_text_gray))
            binding.tvHint.text = ""
        }
        // Clickability follows the field, so it is set once after both branches.
        binding.tvLogin.isClickable = phone
    }

    private val TAG_SENDSMSCODE = "tag_SendSMScode"

    /**
     * 发送手机验证码
     */
    fun postSendSMScode() {
        val params = HttpParams()
        params.put("phone", binding.edPhone.text.toString())
        params.put("smsType", 1)
        // Tagged TAG_SENDSMSCODE with NO_CACHE, so no cached reply is used.
        OkGoServer.getInstance().okGoPost(context, TAG_SENDSMSCODE, CacheMode.NO_CACHE, Urls.POST_SMS_Code, params, object : OnResponseCallback {
            override fun onResponseStart() {

            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {

            }

        })
    }

    /**
     * 忘记密码
     */
    fun postForgetPassword() {
        val params = HttpParams()
        params.put("phone", binding.edPhone.text.toString())
        params.put("code", binding.edCode.text.toString())
        params.put("password", binding.edPassword.text.toString())
        // Uses the okGoPost overload without a tag or cache mode, and sends the three fields as
        // typed, with no checks here.
        OkGoServer.getInstance().okGoPost(context, Urls.POST_Forget_Pas, params, object : OnResponseCallback {
            override fun onResponseStart() {

            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // -1 as position, since no list row is involved.
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {
            }

        })
    }

}
