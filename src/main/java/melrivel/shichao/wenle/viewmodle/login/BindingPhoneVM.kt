/*
 * Backs the phone-binding screen: it checks the typed phone number and SMS code, turns the finish
 * button on or off, and sends the SMS-code, check-by-code and bind-phone requests. Each request's
 * result goes to the OnRequestUIListener with -1 as the third argument, so the listener has to
 * tell the calls apart by url. initView must run before initListener or any request, because both
 * loading dialogs are lateinit and are first assigned there. isTattoo saves uid and token to
 * PreferenceUtil, then stores the tattoo approval state it fetches.
 */
package melrivel.shichao.wenle.viewmodle.login

import android.app.Activity

import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams

import org.json.JSONObject

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcBindingPhoneBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.video.localvideo.DeviceInfoUtils
import melrivel.shichao.wenle.view.loading.LoadingDialog

class BindingPhoneVM : BaseViewModule {

    private var binding: AcBindingPhoneBinding
    private var onRequestUIListener: OnRequestUIListener
    private val TAG_SENDSMSCODE = "tag_SendSMScode"
    private lateinit var loading: LoadingDialog
    private lateinit var queryLoading: LoadingDialog
    /**
     * Set only by sureCheck: true when the last input was 11 characters long and Utils.isMobileNO
     * accepted it. verfiyCode checks this flag, not the current field text.
     */
    private var phone: Boolean = false
    private val Tag_QueryPhoneInfo = "tag_queryphoneinfo"

    constructor(binding: AcBindingPhoneBinding, onRequestUIListener: OnRequestUIListener) {
        this.binding = binding
        this.onRequestUIListener = onRequestUIListener
    }


    override fun initData() {

    }

    /**
     * Builds both dialogs as cancelable, so a back press can dismiss them while a request is
     * running.
     */
    override fun initView() {
        loading = LoadingDialog.Builder(context)
                .setMessage("操作中...")
                .setCancelable(true)
                .createIos()
        queryLoading = LoadingDialog.Builder(context)
                .setMessage("处理中...")
                .setCancelable(true)
                .createIos()
    }

    /**
     * A dismiss from user cancel or from cancel() in onResponseComplete cancels every request
     * under that tag. postSendSMScode and postBindingPhone share loading and TAG_SENDSMSCODE, so
     * dismissing it stops whichever of the two is running.
     */
    override fun initListener() {
        loading.setOnDismissListener {
            OkGo.getInstance().cancelTag(TAG_SENDSMSCODE)
        }
        queryLoading.setOnDismissListener {
            OkGo.getInstance().cancelTag(Tag_QueryPhoneInfo)
        }
    }


    public fun isPhone(s: String): Boolean {
        if (Utils.isMobileNO(s)) {
            return true
        }
        return false
    }


    /**
     * Empty text shows the empty-input toast and returns false. A number Utils.isMobileNO accepts
     * returns true. Anything else shows the wrong-number toast and returns false.
     */
    public fun verfiyPhone(): Boolean {
        if (binding.edPhone.text.toString().length == 0) {
            Utils.toastMessage(context, "请输入手机号")
            return false
        } else if (isPhone(binding.edPhone.text.toString())) {
            return true
        } else
            Utils.toastMessage(context, "请输入正确的手机号")
        return false
    }

    /**
     * A code passes only when the phone flag is true and the code is at least 6 characters long.
     * With no upper bound, "12345" fails and "1234567" passes.
     */
    public fun verfiyCode(): Boolean {
        if (!phone) {
            binding.tvHint.setText("请输入正确的手机号")
            return false
        } else {
            if (binding.edCode.text.toString().length == 0) {
                Utils.toastMessage(context, "验证码不能为空")
                return false
            } else {
                if (binding.edCode.text.toString().length >= 6) {
                    return true
                }else{
                    Utils.toastMessage(context, "请输入正确的验证码")
                    return false
                }
            }
        }

    }

    /**
     * Runs on each phone text change. At length 11 the button gets the white, enabled style even
     * when isMobileNO rejects the number. At any other length it turns gray and the hint is
     * cleared.
     */
    public fun sureCheck(s: CharSequence?) {
        val phone = s.toString()
        if (phone.length == 11) {
            this.phone = isPhone(phone)
            binding.tvFinish.setBackgroundResource(R.drawable.login_sure_btok_shape)
            binding.tvFinish.setTextColor(context.resources.getColor(R.color.login_text_white))
            binding.tvFinish.isClickable = true
        } else {
            this.phone = false
            binding.tvFinish.setBackgroundResource(R.drawable.login_sure_bt_shape)
            binding.tvFinish.setTextColor(context.resources.getColor(R.color.login_text_gray))
            binding.tvHint.setText("")
            binding.tvFinish.isClickable = false
        }
        // Overrides the assignments above, so an 11-character number that fails isMobileNO still
        // leaves the button unclickable.
        binding.tvFinish.isClickable = this.phone
    }

    public fun postSendSMScode() {
        val params = HttpParams()
        params.put("phone", binding.edPhone.text.toString())
        // The request sends smsType 2 together with the phone text.
        params.put("smsType", 2)
        OkGoServer.getInstance().okGoPost(context, TAG_SENDSMSCODE, CacheMode.NO_CACHE, Urls.POST_SMS_Code, params, object : OnResponseCallback {
            override fun onResponseStart() {
                if (!loading.isShowing) {
                    loading.show()
                }
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {
                if (loading.isShowing) {
                    loading.cancel()
                }
            }

        })
    }

    public fun queryUserInfoByCode(socialId: String, socialType: Int) {
        var params = HttpParams()
        params.put("account", binding.edPhone.text.toString())
        params.put("code", binding.edCode.text.toString())
        params.put("platform", 0)
        params.put("socialId", socialId)
        params.put("socialType", socialType)
        params.put("device", DeviceInfoUtils.getDeviceName())
        // The signature is built from Urls.Sign_CheckByCode and the phone text, the same value
        // sent as account.
        val sign = Utils.getPostSign(Urls.Sign_CheckByCode, "", "", binding.edPhone.text.toString())
        params.put("sign", sign)
        OkGoServer.getInstance().okGoPost(context, Tag_QueryPhoneInfo, CacheMode.NO_CACHE, Urls.Post_CheckByCode, params, object : OnResponseCallback {
            override fun onResponseStart() {
                if (!queryLoading.isShowing) {
                    queryLoading.show()
                }
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)

            }

            override fun onResponseComplete() {
                if (queryLoading.isShowing) {
                    queryLoading.cancel()
                }
            }
        })
    }

    public fun postBindingPhone(socialId: String, socialType: Int) {
        val params = HttpParams()
        params.put("phone", binding.edPhone.text.toString())
        params.put("code", binding.edCode.text.toString())
        params.put("socialId", socialId)
        params.put("socialType", socialType)
        params.put("coverStatus", 0)
        // The signature is built from Urls.Sign_BindingPhone and the phone text.
        val sign = Utils.getPostSign(Urls.Sign_BindingPhone, "", "", binding.edPhone.text.toString())
        params.put("sign", sign)
        OkGoServer.getInstance().okGoPost(context, TAG_SENDSMSCODE, CacheMode.NO_CACHE, Urls.Post_BindingPhone, params, object : OnResponseCallback {
            override fun onResponseStart() {
                if (!loading.isShowing) {
                    loading.show()
                }
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {
                // Skips cancel() while the activity is finishing. The cast throws
                // ClassCastException if context is not an Activity.
                if (loading.isShowing && !(context as Activity).isFinishing) {
                    loading.cancel()
                }
            }

        })
    }

    /**
     * Writes uid and token to preferences before the request, then reads uid back to build the
     * query. Errors and completion are ignored, so the caller gets no result from this call.
     */
    fun isTattoo(uid: Int, token: String) {
        val map = HashMap<String, Any>()
        PreferenceUtil.setUserID(uid)
        PreferenceUtil.setToken(token)
        map.put("&uid", PreferenceUtil.getUserID())
        OkGoServer.getInstance().okGoGet(context, Urls.GET_is_Tatto, map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // JSONObject throws on null or malformed text. approve 1 moves FirstAuthentication
                // from 1 to 2, and approve 2 also stores the reason string.
                val obj = JSONObject(resultStr)
                PreferenceUtil.setTattoID(obj.getInt("id"))
                PreferenceUtil.setTattoState(obj.getInt("approve"))
                if (PreferenceUtil.getFirstAuthentication() == 1 && obj.getInt("approve") == 1)
                    PreferenceUtil.setFirstAuthentication(2)

                if (obj.getInt("approve") == 2)
                    PreferenceUtil.setTattoApprove(obj.getString("reason"))
            }

            override fun onResponseComplete() {

            }

            override fun onResponseError(url: String, errMsg: String?) {
            }

        })
    }

    override fun onRefresh() {
    }

    override fun onLoadMore(offset: Int) {
    }


}
