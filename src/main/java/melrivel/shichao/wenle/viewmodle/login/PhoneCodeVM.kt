/*
 * Drives the SMS-code login screen. postGetSmsCode asks the server for a code, postLogin sends the
 * phone with the code typed in edCode, and isTattoo saves the user id and token and caches the
 * approval record. Each POST carries its own tag, user_login or tag_sms_code, and the loading
 * dialog's cancel listener aborts only the login one. The dialog is built in initView and shown
 * only around the login request. Results reach the screen through onRequestUIListener, except
 * isTattoo's normal path, which only writes preferences.
 */
package melrivel.shichao.wenle.viewmodle.login

import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams

import org.json.JSONObject

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcPhoneCodeBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.video.localvideo.DeviceInfoUtils
import melrivel.shichao.wenle.view.loading.LoadingDialog

class PhoneCodeVM(
    private val binding: AcPhoneCodeBinding,
    private var onRequestUIListener: OnRequestUIListener
) : BaseViewModule() {
    /**
     * Built in initView; initListener and the login callbacks touch it, so initView has to run
     * before them.
     */
    private lateinit var loading: LoadingDialog
    //取消请求标记
    private var user_login: String = "user_login"
    /**
     * Tags the code request apart from the login request, so cancelling the dialog leaves a
     * pending code request alone.
     */
    private var tag_sms_code: String = "tag_sms_code"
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
        // A cancel listener, not a dismiss one: it runs when the user backs out or taps outside,
        // and also on the cancel() in dismiss() once login completes.
        loading.setOnCancelListener { OkGo.getInstance().cancelTag(user_login) }
    }

    fun postGetSmsCode(phone: String) {
        val params = HttpParams()
        params.put("phone", phone)
        //smsType  登录 3
        params.put("smsType", 3)
        // No loading dialog here, since onResponseStart and onResponseComplete are empty; only
        // success or error reaches the screen.
        OkGoServer.getInstance().okGoPost(
            context,
            tag_sms_code,
            CacheMode.NO_CACHE,
            Urls.POST_SMS_Code, params, object : OnResponseCallback {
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


    fun postLogin(phone: String) {
        // No phone-format check here; the phone is sent as given.
        val params = HttpParams()
        params.put("account", phone)
        params.put("platform", 0)
        params.put("device", DeviceInfoUtils.getDeviceName())
        // loginType 0 goes with an empty password and the code read from edCode at call time.
        params.put("loginType", 0)
        params.put("password", "")
        params.put("code", binding.edCode.text.toString())
        // Signed over the same inputs as the password login, so the sign does not depend on the
        // code.
        params.put("sign", Utils.getPostSign(Urls.Sign_User_Login, "", "", phone))

        OkGoServer.getInstance().okGoPost(
            context,
            user_login,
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
                    // cancel() also fires the cancel listener, which then cancels user_login after
                    // the request has already ended.
                    dismiss()
                }
            })
    }

    fun isTattoo(uid: Int, token: String) {
        val map = java.util.HashMap<String, Any>()
        PreferenceUtil.setUserID(uid)
        PreferenceUtil.setToken(token)
        // okGoGet receives the map's string form, e.g. {&uid=42} for uid 42.
        map["&uid"] = PreferenceUtil.getUserID()
        OkGoServer.getInstance().okGoGet(
            context,
            Urls.GET_is_Tatto,
            map.toString(), object : OnResponseCallback {
                override fun onResponseStart() {

                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    try {
                        // Only this branch reaches the listener; a normal approval response is
                        // stored but not forwarded.
                        if (url == Constant.result_Code_Authentication) {
                          onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
                            return
                        }
                        // A parse failure is logged and swallowed, possibly after the id has
                        // already been saved.
                        val obj = JSONObject(resultStr)
                        PreferenceUtil.setTattoID(obj.getInt("id"))
                        PreferenceUtil.setTattoState(obj.getInt("approve"))
                        //审核通过
                        if (PreferenceUtil.getFirstAuthentication() == 1 && obj.getInt("approve") == 1) {
                            PreferenceUtil.setFirstAuthentication(2)
                        }
                        //审核失败
                        if (obj.getInt("approve") == 2) {
                            PreferenceUtil.setTattoApprove(obj.getString("reason"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                // Errors are dropped here: neither the listener nor the view hears of them.
                override fun onResponseError(url: String, errMsg: String?) {
                }

                override fun onResponseComplete() {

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
        // The guard skips the cancel when the user has already closed the dialog.
        if (loading.isShowing) {
            loading.cancel()
        }
    }
}
