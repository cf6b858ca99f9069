/*
 * Backs an account-binding screen: it reads a user's review record and binds a phone number to a
 * social login, handing each server answer to OnRequestUIListener. isTattoo first saves the given
 * uid and token to PreferenceUtil, then fetches the record and copies its id, approve value and,
 * for approve 2, the reason back into preferences. postBindingPhone posts the phone, code and
 * social identity under TAG_SENDSMSCODE behind a loading dialog, and closing that dialog cancels
 * the tag. initView must run before initListener because both touch the lateinit loading.
 */
package melrivel.shichao.wenle.viewmodle.login

import android.app.Activity

import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams

import org.json.JSONObject

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.bean.login.UserInfoBean
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.loading.LoadingDialog

class InfocoverVM : BaseViewModule {
    private lateinit var onRequestUIListener: OnRequestUIListener
    private lateinit var loading: LoadingDialog
    private val TAG_SENDSMSCODE = "tag_SendSMScode"

    override fun initView() {
        loading = LoadingDialog.Builder(context)
                .setMessage("操作中...")
                .setCancelable(true)
                .createIos()
    }

    override fun initData() {

    }

    override fun initListener() {
        loading.setOnDismissListener { OkGo.getInstance().cancelTag(TAG_SENDSMSCODE) }
    }

    override fun onRefresh() {

    }

    override fun onLoadMore(offset: Int) {

    }

    fun isTattoo(uid: Int, token: String) {


        var map = HashMap<String, Any>()

        // Stored before the request, so the uid sent below is the value just saved and read back
        // from preferences.
        PreferenceUtil.setUserID(uid)
        PreferenceUtil.setToken(token)

        map["&uid"] = PreferenceUtil.getUserID()
        // No tag is passed and the dialog is never shown, so dismissing the dialog does not cancel
        // this GET.
        OkGoServer.getInstance().okGoGet(context, Urls.GET_is_Tatto, map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                try {
                    // When the url argument equals Constant.result_Code_Authentication, the raw
                    // result goes straight to the listener and nothing is stored.
                    if (url == Constant.result_Code_Authentication) {
                        onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
                        return
                    } else {
                        val json = JSONObject(resultStr)
                        PreferenceUtil.setTattoID(json.getInt("id"))
                        PreferenceUtil.setTattoState(json.getInt("approve"))
                        // The flag is rewritten to 2 only when it is 1 and approve is 1; any other
                        // pair leaves it unchanged.
                        if (PreferenceUtil.getFirstAuthentication() == 1 && json.getInt("approve") == 1) {
                            PreferenceUtil.setFirstAuthentication(2)
                        }
                        if (json.getInt("approve") == 2) {
                            PreferenceUtil.setTattoApprove(json.getString("reason"))
                        }
                    }
                } catch (e: Exception) {
                    // A parse failure, such as a missing "reason" when approve is 2, can leave
                    // earlier fields already saved, and the listener below is still told of
                    // success with the raw text.
                    e.printStackTrace()
                }
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {

            }
        })
    }

    constructor(onRequestUIListener: OnRequestUIListener) : super() {
        this.onRequestUIListener = onRequestUIListener
    }

    fun postBindingPhone(coverStatus: Int, socialId: String, socialType: Int, code: String, infoBean: UserInfoBean) {
        val params = HttpParams()
        params.put("phone", infoBean.phone)
        params.put("code", code)
        params.put("socialId", socialId)
        params.put("socialType", socialType)
        params.put("coverStatus", coverStatus)
        params.put("sign", Utils.getPostSign(Urls.Sign_BindingPhone, "", "", infoBean.phone))
        OkGoServer.getInstance().okGoPost(context, TAG_SENDSMSCODE, CacheMode.NO_CACHE, Urls.Post_BindingPhone, params, object : OnResponseCallback {
            override fun onResponseStart() {
                if (!loading.isShowing) loading.show()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // coverStatus is echoed as the third argument so the listener can tell which
                // binding mode this answer belongs to.
                onRequestUIListener.onRequestUISuccess(resultStr, url, coverStatus)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {
                // context is cast to Activity here, so this VM must be built with an Activity
                // context; when that Activity is finishing, the cancel is skipped.
                if (loading.isShowing && !(context as Activity).isFinishing()) loading.cancel()
            }
        })
    }
}
