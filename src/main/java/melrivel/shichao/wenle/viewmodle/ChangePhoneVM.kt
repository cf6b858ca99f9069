/*
 * Drives a change-phone screen: text-change hooks (sureCheck, statusLogin) set the finish button's
 * style and clickability, verfiyPhone and verfiyCode validate input with toasts, and two POSTs
 * request an SMS code and perform the rebinding. The phone flag set by sureCheck is state that
 * verfiyPhone reads first, so verfiyPhone passes only after sureCheck has accepted an 11-character
 * number. initView builds the loading dialog that postChangeBind's callbacks show and cancel, so
 * it must run before that request.
 */
package melrivel.shichao.wenle.viewmodle

import android.app.Activity
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcChangePhoneBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.loading.LoadingDialog

class ChangePhoneVM(
    private val binding: AcChangePhoneBinding,
    private var onRequestUIListener: OnRequestUIListener
) : BaseViewModule() {

    /**
     * Set only by sureCheck; it stays false until an 11-character input passes Utils.isMobileNO.
     */
    private var phone = false
    private lateinit var bindLoading: LoadingDialog
    private val T_BIND = "t_bind"

    fun isPhone(s: String): Boolean {
        if (Utils.isMobileNO(s)) {
            return true
        }
        return false
    }

    /**
     * 验证手机号
     */
    fun verfiyPhone(): Boolean {
        // When the flag is false, the button is greyed and a hint is set without reading the
        // field; otherwise the field is validated again, because its text may have changed since
        // sureCheck ran.
        if (!phone) {
            binding.tvFinish.setBackgroundResource(R.drawable.login_sure_bt_shape)
            binding.tvFinish.setTextColor(context.resources.getColor(R.color.login_text_gray))
            binding.tvHint.text = "请输入正确的手机号"
        } else {
            if (binding.edPhone.text.toString().isEmpty()) {
                Utils.toastMessage(context, "请输入手机号")
            } else {
                if (!isPhone(binding.edPhone.text.toString())) {
                    Utils.toastMessage(context, "请输入正确的手机号")
                } else {
                    return true
                }
            }
        }
        return false
    }

    fun verfiyCode(): Boolean {
        if (binding.edCode.text.toString().isEmpty()) {
            Utils.toastMessage(context, "验证码不能为空")
        } else {
            // Codes shorter than 6 characters are rejected; longer ones pass, so "1234567" is
            // accepted.
            if (binding.edCode.text.toString().length < 6) {
                Utils.toastMessage(context, "请输入正确的验证码")
            } else {
                return true
            }
        }
        return false
    }


    fun postSendSMScode() {
        val params = HttpParams()
        params.put("phone", binding.edPhone.text.toString())
        params.put("smsType", 2)
        OkGoServer.getInstance().okGoPost(context, Urls.POST_SMS_Code, params, object : OnResponseCallback {
            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseStart() {
            }

            override fun onResponseComplete() {
            }

        })
    }

    fun sureCheck(s: CharSequence?) {
        // A null s becomes the string "null" (length 4) and takes the else branch, so the !! below
        // runs only at length 11. At that length the button is styled active and made clickable
        // even when isPhone returns false; only the flag records validity.
        if (s.toString().length == 11) {
            phone = isPhone(s!!.toString())
            binding.tvFinish.setBackgroundResource(R.drawable.login_sure_btok_shape)
            binding.tvFinish.setTextColor(context.resources.getColor(R.color.login_text_white))
            binding.tvFinish.isClickable = true
        } else {
            phone = false
            binding.tvFinish.setBackgroundResource(R.drawable.login_sure_bt_shape)
            binding.tvFinish.setTextColor(context.resources.getColor(R.color.login_text_gray))
            // Clears any hint verfiyPhone set earlier.
            binding.tvHint.text = ""
            binding.tvFinish.isClickable = false
        }
    }

    /**
     * @param phone   电话
     * @param password 密码
     * @param code    验证码
     */
    fun statusLogin(phone: String, password: String, code: String) {
        binding.tvHint.text = ""
        // All four conditions must hold: a valid 11-digit number, a 6-character password and a
        // 6-character code enable the button, while a 5-character code disables it.
        if (phone.length >= 11
            && Utils.isMobileNO(phone)
            && password.length >= 6
            && code.length >= 6
        ) {
            binding.tvFinish.setBackgroundResource(R.drawable.login_sure_btok_shape)
            binding.tvFinish.setTextColor(context.resources.getColor(R.color.login_text_white))
            binding.tvFinish.isClickable = true
        } else {
            binding.tvFinish.setBackgroundResource(R.drawable.login_sure_bt_shape)
            binding.tvFinish.setTextColor(context.resources.getColor(R.color.login_text_gray))
            binding.tvFinish.isClickable = false
        }
    }

    fun postChangeBind() {
        val params = HttpParams()
        params.put("uid", PreferenceUtil.getUserID())
        params.put("phone", binding.edPhone.text.toString())
        params.put("code", binding.edCode.text.toString())
        params.put("password", binding.edPassword.text.toString())
        // Only the user ID goes into the signature; phone, code and password are sent as separate
        // params.
        params.put("sign", Utils.getPostSign(Urls.Sign_ChangePhone, "", "", PreferenceUtil.getUserID().toString()))
        OkGoServer.getInstance().okGoPost(
            context, T_BIND, CacheMode.NO_CACHE, Urls.Post_ChangePhone,
            params, object : OnResponseCallback {
                override fun onResponseError(url: String?, errMsg: String?) {
                    onRequestUIListener.onRequestUIError(url, errMsg)
                }

                override fun onResponseStart() {
                    // Checking isShowing avoids showing the dialog twice if it is already open.
                    if (!bindLoading.isShowing) {
                        bindLoading.show()
                    }
                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
                }

                override fun onResponseComplete() {
                    if (bindLoading.isShowing) {
                        // context is cast to Activity, so it must be one, or the cast throws;
                        // cancelling is skipped while the activity is finishing.
                        if (!(context as Activity).isFinishing) {
                            bindLoading.cancel()
                        }
                    }
                }
            })
    }


    override fun onRefresh() {
    }

    override fun onLoadMore(offset: Int) {
    }

    override fun initView() {
        // The dialog is cancelable, so the user can close it mid-request; onResponseComplete then
        // finds it not showing and skips cancel.
        bindLoading = LoadingDialog.Builder(context)
            .setMessage("更换绑定处理...")
            .setCancelable(true)
            .createAnd()
    }

    override fun initData() {
    }

    override fun initListener() {
    }
}
