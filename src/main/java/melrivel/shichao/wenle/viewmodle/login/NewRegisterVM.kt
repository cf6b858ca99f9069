/*
 * Drives a phone-number registration screen: it validates the phone and code fields, requests an
 * SMS code and posts the registration. sureCheck takes the phone field's current text, sets the
 * phone flag and restyles the finish button, and verfiyCode later reads that flag instead of
 * checking the number again. Both network calls share tag_SendSMScode and one loading dialog, so
 * dismissing the dialog cancels whichever call is pending. Results and errors go unchanged to
 * OnRequestUIListener with -1 as the code.
 */
package melrivel.shichao.wenle.viewmodle.login

import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcNewRegisterBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.video.localvideo.DeviceInfoUtils
import melrivel.shichao.wenle.view.loading.LoadingDialog

class NewRegisterVM : BaseViewModule {
    private lateinit var binding: AcNewRegisterBinding
    private var tag_SendSMScode = "tag_SendSMScode"
    private var onRequestUIListener: OnRequestUIListener
    private lateinit var loading: LoadingDialog
    /**
     * True only after sureCheck saw exactly 11 characters that also pass Utils.isMobileNO.
     */
    private var phone = false

    override fun initData() {

    }

    override fun initView() {
        loading = LoadingDialog.Builder(context)
                .setCancelOutside(true)
                .setCancelable(true)
                .setMessage("加载中...")
                .createIos()
    }

    override fun initListener() {
        loading.setOnDismissListener { OkGo.getInstance().cancelTag(tag_SendSMScode) }
    }

    override fun onRefresh() {
    }

    override fun onLoadMore(offset: Int) {
    }

    constructor(binding: AcNewRegisterBinding, onRequestUIListener: OnRequestUIListener) : super() {
        this.binding = binding
        this.onRequestUIListener = onRequestUIListener
    }

    private fun isPhone(phone: String): Boolean {
        if (Utils.isMobileNO(phone)) {
            return true
        }
        return false
    }

    fun sureCheck(s: CharSequence?) {
        // A null s becomes "null", which has length 4, so it takes the reset branch. With 11
        // characters the button turns active even when isMobileNO rejects the number, and only the
        // phone flag records that.
        if (s.toString().length == 11) {
            phone = isPhone(s.toString())
            binding.tvFinish.setBackgroundResource(R.drawable.login_sure_btok_shape)
            binding.tvFinish.setTextColor(context.resources.getColor(R.color.login_text_white))
            binding.tvFinish.isClickable = true
        } else {
            phone = false
            binding.tvFinish.setBackgroundResource(R.drawable.login_sure_bt_shape)
            binding.tvFinish.setTextColor(context.resources.getColor(R.color.login_text_gray))
            // The hint is cleared only when the length is wrong, so an invalid 11-digit number
            // leaves whatever verfiyCode last wrote there.
            binding.tvHint.setText("")
            binding.tvFinish.isClickable = false
        }
    }

    fun verfiyPhone(): Boolean {
        // Empty input and a malformed number get different toasts, and only a number that passes
        // isMobileNO returns true.
        if (binding.edPhone.text.toString().length == 0) {
            Utils.toastMessage(context, "请输入手机号")
        } else if (isPhone(binding.edPhone.text.toString())) {
            return true
        } else {
            Utils.toastMessage(context, "请输入正确的手机号")
        }
        return false
    }

    fun verfiyCode(): Boolean {
        // The checks run in order and stop at the first failure. A false phone flag shows the
        // inline hint, then an empty code or any length other than 6 shows a toast, so "12345"
        // fails and "123456" passes.
        if (!phone) {
            binding.tvHint.setText("请输入正确的手机号")
        } else if (binding.edCode.text.toString().length == 0) {
            Utils.toastMessage(context, "验证码不能为空")
        } else if (binding.edCode.text.toString().length != 6) {
            Utils.toastMessage(context, "验证码错误，请重新输入")
        } else {
            return true
        }
        return false
    }

    fun postSendSMScode() {
        val params = HttpParams()
        params.put("phone", binding.edPhone.text.toString())
        // No sign is sent with this request, unlike the registration post.
        params.put("smsType", 0)
        OkGoServer.getInstance().okGoPost(context, tag_SendSMScode, CacheMode.NO_CACHE, Urls.POST_SMS_Code, params, object : OnResponseCallback {
            override fun onResponseStart() {
                loading.show()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {
                loading.cancel()
            }
        })
    }

    fun postRegister() {
        val params = HttpParams()
        params.put("phone", binding.edPhone.text.toString())
        params.put("code", binding.edCode.text.toString())
        params.put("platform", 0)
        params.put("device", DeviceInfoUtils.getDeviceName())
        // The sign covers Urls.Sing_Register_New and the phone text only, so code and device are
        // not part of it.
        params.put("sign", Utils.getPostSign(Urls.Sing_Register_New, "", "", binding.edPhone.text.toString()))
        OkGoServer.getInstance().okGoPost(context, tag_SendSMScode, CacheMode.NO_CACHE, Urls.POST_Register_New, params, object : OnResponseCallback {
            override fun onResponseStart() {
                loading.show()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {
                loading.cancel()
            }
        })
    }

}
