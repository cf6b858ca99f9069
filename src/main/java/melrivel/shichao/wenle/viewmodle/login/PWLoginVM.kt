/*
 * Drives a phone-and-password login screen. As the user types, it switches the login button's look
 * and clickability. It sends the login POST, and after login it saves the user id and token and
 * fetches an approval record. The isPhone flag, set only by sureCheck, gates postLogin, so
 * sureCheck must have seen a valid 11-character number before a login is sent. One loading dialog,
 * built in initView, is shown when the login request starts and cancelled when it completes, and
 * its dismiss listener cancels anything still under tag_user_login.
 */
package melrivel.shichao.wenle.viewmodle.login

import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams

import org.json.JSONObject

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcPwLoginBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.video.localvideo.DeviceInfoUtils
import melrivel.shichao.wenle.view.loading.LoadingDialog

class PWLoginVM(
    private val binding: AcPwLoginBinding,
    private var onRequestUIListener: OnRequestUIListener
) : BaseViewModule() {
    /**
     * False until an 11-character input passes Utils.isMobileNO, and reset to false whenever the
     * length is anything else.
     */
    private var isPhone: Boolean = false
    /**
     * Built in initView and used by initListener, show and dismiss, so initView has to run first
     * or the lateinit access throws.
     */
    private lateinit var loading: LoadingDialog
    /**
     * Tag attached to the login POST so the dialog's dismiss listener can cancel it through OkGo.
     */
    private var tag_user_login: String = "tag_user_login"

    override fun initData() {

    }

    override fun initView() {
        loading = LoadingDialog.Builder(context)
            .setMessage("登陆中...")
            .setCancelable(true)
            .setCancelOutside(true)
            .createIos()
    }

    override fun onRefresh() {
    }

    override fun onLoadMore(offset: Int) {

    }

    override fun initListener() {
        // Runs on any dismissal, including the cancel() in dismiss() after a normal completion and
        // a tap outside the dialog, since it is cancelable outside.
        loading.setOnDismissListener { OkGo.getInstance().cancelTag(tag_user_login) }
    }

    /**
     * 动态改变登陆按钮UI
     */
    fun statusLogin(phone: String, password: String) {
        // Any earlier error hint is wiped on each call, whichever branch follows.
        binding.tvHint.text = ""
        // Checks lengths only, not number format; e.g. 11 digits with a 5-character password
        // leaves the button gray and unclickable.
        if (phone.length >= 11 && password.length >= 6) {
            binding.tvLogin.setBackgroundResource(R.drawable.login_sure_btok_shape)
            binding.tvLogin.setTextColor(context.resources.getColor(R.color.login_text_white))
            binding.tvLogin.isClickable = true
        } else {
            binding.tvLogin.setBackgroundResource(R.drawable.login_sure_bt_shape)
            binding.tvLogin.setTextColor(context.resources.getColor(R.color.login_text_gray))
            binding.tvLogin.isClickable = false
        }
    }

    fun isPhone(s: String): Boolean {
        return Utils.isMobileNO(s)
    }

    fun sureCheck(s: CharSequence?) {
        // Exactly 11 characters enables the button even when Utils.isMobileNO fails; the failure
        // only shows later as the hint in postLogin. A null s becomes the string "null", length 4,
        // and takes the else branch.
        if (s.toString().length == 11) {
            isPhone = isPhone(s.toString())
            binding.tvLogin.setBackgroundResource(R.drawable.login_sure_btok_shape)
            binding.tvLogin.setTextColor(context.resources.getColor(R.color.login_text_white))
            binding.tvLogin.isClickable = true
        } else {
            isPhone = false
            binding.tvLogin.setBackgroundResource(R.drawable.login_sure_bt_shape)
            binding.tvLogin.setTextColor(context.resources.getColor(R.color.login_text_gray))
            binding.tvHint.text = ""
            binding.tvLogin.isClickable = false
        }
    }

    fun isTattoo(uid: Int, token: String) {
        val map = java.util.HashMap<String, Any>()
        // The uid and token are saved before the request, so they stay stored even if the request
        // fails.
        PreferenceUtil.setUserID(uid)
        PreferenceUtil.setToken(token)
        // okGoGet receives the map's string form, e.g. uid 42 gives {&uid=42}, with the id read
        // back from preferences.
        map["&uid"] = PreferenceUtil.getUserID()
        OkGoServer.getInstance().okGoGet(
            context,
            Urls.GET_is_Tatto,
            map.toString(), object : OnResponseCallback {
                override fun onResponseStart() {

                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    try {
                        // Forwarded here and returned early, so the listener is not called a
                        // second time at the end.
                        if (url == Constant.result_Code_Authentication) {
                            onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
                            return
                        }
                        // getInt and getString throw on missing keys and the catch only logs, so
                        // preferences can be left partly updated, e.g. id saved but approve not.
                        val obj = JSONObject(resultStr)
                        PreferenceUtil.setTattoID(obj.getInt("id"))
                        PreferenceUtil.setTattoState(obj.getInt("approve"))
                        //审核通过
                        if (PreferenceUtil.getFirstAuthentication() == 1 && obj.getInt("approve") == 1) {
                            // Moves the first-authentication flag from 1 to 2 only when approve is
                            // 1; other flag values are left alone.
                            PreferenceUtil.setFirstAuthentication(2)
                        }
                        //审核失败
                        if (obj.getInt("approve") == 2) {
                            PreferenceUtil.setTattoApprove(obj.getString("reason"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Reached after both a full parse and a logged exception, so the screen hears
                    // of success even when the body was not valid JSON.
                    onRequestUIListener.onRequestUISuccess(resultStr, url, -1)

                }

                override fun onResponseError(url: String, errMsg: String?) {
                    onRequestUIListener.onRequestUIError(url, errMsg)
                }

                override fun onResponseComplete() {

                }
            })
    }

    fun postLogin(phone: String) {
        // Relies on sureCheck having run on the current phone text; the phone argument itself is
        // not rechecked here.
        if (!isPhone) {
            binding.tvHint.text = "请输入正确的手机号"
            return
        }
        val params = HttpParams()
        params.put("account", phone)
        params.put("platform", 0)
        params.put("device", DeviceInfoUtils.getDeviceName())
        // loginType 1 goes with the typed password and an empty code, while the SMS flow sends 0
        // with a code.
        params.put("loginType", 1)
        params.put("password", binding.edPassword.text.toString())
        params.put("code", "")
        // Signed over the login sign key, two empty strings and the phone; the password is not
        // part of the sign.
        params.put("sign", Utils.getPostSign(Urls.Sign_User_Login, "", "", phone))

        OkGoServer.getInstance().okGoPost(
            context,
            tag_user_login,
            CacheMode.NO_CACHE,
            Urls.post_User_Login, params, object : OnResponseCallback {
                override fun onResponseStart() {
                    show()
                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
                }

                override fun onResponseError(url: String?, errMsg: String?) {
                    onRequestUIListener.onRequestUIError(url, errMsg)
                }

                override fun onResponseComplete() {
                    // cancel() also fires the dismiss listener, which then cancels tag_user_login
                    // after the request has already ended.
                    dismiss()
                }
            })
    }

    private fun show() {
        // The guard keeps repeated starts from showing the dialog twice.
        if (!loading.isShowing) {
            loading.show()
        }
    }

    private fun dismiss() {
        // The guard skips the cancel when the dialog is already closed, e.g. after the user
        // dismissed it.
        if (loading.isShowing) {
            loading.cancel()
        }
    }
}
