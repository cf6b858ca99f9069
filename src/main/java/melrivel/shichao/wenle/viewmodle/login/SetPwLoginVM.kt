/*
 * View model for a set-password screen. It checks the password typed into the bound field, shows
 * an inline hint as the text changes, posts the password with a computed sign, and passes the
 * server reply to the screen through the request listener. It also saves a user id and token, then
 * fetches a status record whose fields go into preferences. initView must run before
 * postSetPassword, because that request's callbacks show and cancel the loading dialog that
 * initView creates.
 */
package melrivel.shichao.wenle.viewmodle.login

import android.view.View

import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams

import org.json.JSONObject

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcSetPwBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.loading.LoadingDialog

/**
 * 设置登录密码
 */
class SetPwLoginVM(private val binding: AcSetPwBinding, private val onRequestUIListener: OnRequestUIListener) : BaseViewModule() {

    override fun initData() {}

    override fun initListener() {}

    override fun onRefresh() {
    }

    override fun onLoadMore(offset: Int) {

    }

    /**
     * Lateinit, so any use before initView throws UninitializedPropertyAccessException.
     */
    private lateinit var loading: LoadingDialog
    override fun initView() {
        // Neither back nor an outside touch closes the dialog, so it stays open until
        // onResponseComplete cancels it.
        loading = LoadingDialog.Builder(context)
                .setCancelOutside(false)
                .setCancelable(false)
                .setMessage("加载中...")
                .createIos()
    }

    fun isTattoo(uid: Int, token: String) {
        val params: MutableMap<String, Any> = HashMap()
        // The id and token are stored first; the query is then built from the stored id, not from
        // the argument.
        PreferenceUtil.setUserID(uid)
        PreferenceUtil.setToken(token)
        params["&uid"] = PreferenceUtil.getUserID()
        // A HashMap's toString gives the form "{&uid=5}", and that string is what gets passed as
        // the parameters.
        OkGoServer.getInstance().okGoGet(context, Urls.GET_is_Tatto, params.toString(), object : OnResponseCallback {
            override fun onResponseStart() {}

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                try {
                    // For the authentication result, the raw string goes to the listener with tag
                    // -1 and no parsing is done.
                    if (url == Constant.result_Code_Authentication) {
                        onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
                        return
                    }
                    val `object` = JSONObject(resultStr)
                    // getInt throws if a key is missing; the catch below swallows it, so any
                    // preference values written before that point are kept.
                    PreferenceUtil.setTattoID(`object`.getInt("id"))
                    PreferenceUtil.setTattoState(`object`.getInt("approve"))
                    // For example, approve 1 with first-authentication 1 moves the flag to 2;
                    // approve 2 instead stores the reason text.
                    if (PreferenceUtil.getFirstAuthentication() == 1 && `object`.getInt("approve") == 1) {
                        PreferenceUtil.setFirstAuthentication(2)
                    }
                    if (`object`.getInt("approve") == 2) {
                        PreferenceUtil.setTattoApprove(`object`.getString("reason"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onResponseError(url: String, errMsg: String?) {}

            override fun onResponseComplete() {}

        })
    }

    /**
     * Checks run in order and only the first failure is shown as a toast. For example, "abc12" (5
     * characters) fails the 6..18 inclusive length check.
     */
    fun verifyPassword(ischeck: Boolean): Boolean {
        if (binding.edPassword.text.toString().isEmpty()) {
            Utils.toastMessage(context, "密码不能为空")
        } else if (binding.edPassword.text.toString().length !in 6..18) {
            Utils.toastMessage(context, "密码长度必须大于6位并且小于等于18位")
        } else if (!Utils.isLetterDigit(binding.edPassword.text.toString())) {
            Utils.toastMessage(context, "密码必须由字母和数字组成")
        } else if (!ischeck) {
            Utils.toastMessage(context, "请阅读并同意《纹乐平台服务协议》")
        } else return true
        return false
    }

    fun postSetPassword(uid: Int) {
        val params = HttpParams()
        params.put("uid", uid)
        params.put("password", binding.edPassword.text.toString())
        // The sign is built from the uid alone, not from the password.
        params.put("sign", Utils.getPostSign(Urls.Sing_Set_Pw, "", "", uid.toString()))
        OkGoServer.getInstance().okGoPost(context, "1", CacheMode.NO_CACHE, Urls.Post_Set_Pw, params, object : OnResponseCallback {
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

    /**
     * Length is read from str, but the letter-digit test reads the field text. There is no upper
     * bound here, so a 20-character letter-digit string returns true.
     */
    fun statusChange(str: String): Boolean {
        binding.tvHint.visibility = View.VISIBLE
        if (str.length < 6) {
            binding.tvHint.text = "密码必须大于6位数字"
        } else if (Utils.isLetterDigit(binding.edPassword.text.toString())) {
            binding.tvHint.visibility = View.GONE
            return true
        } else {
            binding.tvHint.text = "请输入6-18位包含数字和字母的密码"
        }
        return false
    }
}
