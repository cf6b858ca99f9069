/*
 * Drives a security settings screen. It loads the user's social-account bindings, logs out, checks
 * a password, and binds or unbinds third-party accounts, handing each server reply to the
 * OnRequestUIListener. initView must run before initListener or any bind or unbind call, because
 * it creates the two lateinit dialogs they use. Binding and unbinding each tag their request and
 * pair it with one dialog, so dismissing that dialog cancels the request. A successful platform
 * authorization feeds straight into bindingUser, which reuses the authorization dialog.
 */
package melrivel.shichao.wenle.viewmodle

import android.app.Activity

import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcSecurityBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.video.localvideo.DeviceInfoUtils
import melrivel.shichao.wenle.view.loading.LoadingDialog

class SecurityVM(binding: AcSecurityBinding, onRequestUIListener: OnRequestUIListener) : BaseViewModule() {

    private var binding: AcSecurityBinding = binding
    private var onRequestUIListener: OnRequestUIListener = onRequestUIListener

    override fun initView() {
        // cancelLoading serves postCancelBind, and loading serves authorization and bindingUser.
        // Both are cancelable, which lets the user's dismissal reach the listeners in
        // initListener.
        cancelLoading = LoadingDialog.Builder(context)
                .setMessage("解绑中")
                .setCancelable(true)
                .createAnd()

        loading = LoadingDialog.Builder(context)
                .setCancelable(true)
                .setMessage("绑定处理中")
                .createIos()
    }

    override fun initData() {
        getQueryBindingInfo()
    }

    override fun initListener() {

        // Any dismissal cancels every OkGo request tagged tagCancelLoad, whether the user backs
        // out or a response callback calls cancel().
        cancelLoading.setOnDismissListener { _ ->
            OkGo.getInstance().cancelTag(tagCancelLoad)
        }
        // Same pairing for the binding dialog and tagCancelBinding.
        loading.setOnDismissListener {
            OkGo.getInstance().cancelTag(tagCancelBinding)
        }
    }

    override fun onRefresh() {}

    override fun onLoadMore(offset: Int) {}

    /**
     * 获取当前绑定信息
     */
    fun getQueryBindingInfo() {
        // The map's string form is what reaches okGoGet, not the map itself; for user 42 it reads
        // "{&uid=42}".
        var param = HashMap<String, String>()
        param.put("&uid", java.lang.String.valueOf(PreferenceUtil.getUserID()))

        // No dialog is shown, so the query runs silently when the screen opens.
        OkGoServer.getInstance().okGoGet(context, Urls.Get_socialInfo, param.toString(), object : OnResponseCallback {

            override fun onResponseStart() {
            }

            override fun onResponseComplete() {

            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {

                // Every success in this class passes -1 as the last argument, so only url tells
                // the requests apart.
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

        })
    }

    /**
     * 退出登录
     */
    fun postLogout() {
        var hp: HttpParams = HttpParams()
        // The path places the user ID between two Urls parts, and the body is empty. No tag is
        // given, so neither dismiss listener can cancel this request.
        OkGoServer.getInstance().okGoPost(context, Urls.v1_Users + PreferenceUtil.getUserID() + Urls.POST_Login_Out_End, hp, object : OnResponseCallback {
            override fun onResponseStart() {
                loadingDialog.show()
            }

            override fun onResponseComplete() {
                loadingDialog.cancel()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }
        })
    }

    /**
     * 验证当前输入的密码是否正确
     */
    fun postCheckPas(pas: String) {
        val params = HttpParams()
        // The stored phone number is the account checked against the typed password.
        params.put("account", PreferenceUtil.getPhone())
        params.put("password", pas)
        OkGoServer.getInstance().okGoPost(context, Urls.Post_CheckPas, params, object : OnResponseCallback {
            override fun onResponseStart() {
                loadingDialog.show()
            }

            override fun onResponseComplete() {

                loadingDialog.cancel()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }
        })
    }

    private val tagCancelLoad: String = "tagCancelLoad"
    private lateinit var cancelLoading: LoadingDialog
    /**
     * 解绑
     */
    fun postCancelBind(socialId: String, socialType: Int) {
        var hp = HttpParams()
        hp.put("socialId", socialId)
        hp.put("socialType", socialType)
        hp.put("uid", PreferenceUtil.getUserID())
        // The sign is computed from Sign_Cancel_Social and the user ID, with the two middle
        // arguments left empty.
        hp.put("sign", Utils.getPostSign(Urls.Sign_Cancel_Social, "", "", PreferenceUtil.getUserID().toString()))

        // The tag ties this request to cancelLoading, and NO_CACHE sends every unbind to the
        // server.
        OkGoServer.getInstance().okGoPost(context, tagCancelLoad, CacheMode.NO_CACHE, Urls.Post_Cancel_Social, hp, object : OnResponseCallback {
            override fun onResponseStart() {
                // Guards against a second show() while an earlier unbind is still running.
                if (!cancelLoading.isShowing) {
                    cancelLoading.show()
                }
            }

            override fun onResponseComplete() {
                // The cast throws ClassCastException unless context is an Activity. The dialog is
                // left alone once that Activity is finishing.
                if (cancelLoading.isShowing && !(context as Activity).isFinishing) {
                    cancelLoading.cancel()
                }
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }
        })
    }

    private lateinit var loading: LoadingDialog

    /**
     * 授权
     */
    fun authorization(share_media: SHARE_MEDIA) {
        // getPlatformInfo needs the same Activity cast and reports through the four callbacks
        // below.
        UMShareAPI.get(context).getPlatformInfo(context as Activity?, share_media, object : UMAuthListener {
            override fun onStart(share_media: SHARE_MEDIA?) {
                if (!loading.isShowing) {
                    loading.show()
                }
            }

            override fun onComplete(share_media: SHARE_MEDIA?, i: Int, map: Map<String, String>?) {

                // Closing loading here fires its dismiss listener before bindingUser tags a new
                // request, so that cancellation cannot hit the binding that follows.
                if (loading.isShowing) {
                    loading.cancel()
                }

                if (share_media != null) {
                    // The platform picks socialType: WEIXIN 0, SINA 1, QQ 2. Any other platform is
                    // ignored and nothing is bound.
                    when (share_media) {

                        SHARE_MEDIA.WEIXIN -> {
                            // map!! throws if the SDK passes no map, and a map without "uid"
                            // yields the text "null" as socialId.
                            bindingUser(java.lang.String.valueOf(map!!["uid"]), 0)
                        }
                        SHARE_MEDIA.SINA -> {
                            bindingUser(java.lang.String.valueOf(map!!["uid"]), 1)
                        }
                        SHARE_MEDIA.QQ -> {
                            bindingUser(java.lang.String.valueOf(map!!["uid"]), 2)
                        }
                        else -> {
                        }
                    }
                }

            }

            override fun onError(share_media: SHARE_MEDIA?, i: Int, throwable: Throwable) {
                if (loading.isShowing) {
                    loading.cancel()
                }

                // Failure and cancel both only close the dialog and toast; no request is sent.
                Utils.toastMessage(context, "授权失败")
            }

            override fun onCancel(share_media: SHARE_MEDIA?, i: Int) {
                if (loading.isShowing) {
                    loading.cancel()
                }

                Utils.toastMessage(context, "授权取消")
            }

        })
    }

    private val tagCancelBinding = "tagCancelBinding"

    /**
     * Sends the social ID and type with the stored nickname, avatar and user ID plus the device
     * name. authorization calls it after a platform login succeeds.
     */
    fun bindingUser(socialId: String, socialType: Int) {


        val hp = HttpParams()
        hp.put("socialId", socialId)
        hp.put("socialType", socialType)
        hp.put("nickname", PreferenceUtil.getNickname())
        hp.put("avatar", PreferenceUtil.getHeadImg())
        hp.put("platform", 0)
        hp.put("device", DeviceInfoUtils.getDeviceName())
        hp.put("uid", PreferenceUtil.getUserID())
        // Signed the same way as postCancelBind, but with Sign_BindingUser.
        hp.put("sign", Utils.getPostSign(Urls.Sign_BindingUser, "", "", PreferenceUtil.getUserID().toString()))

        OkGoServer.getInstance().okGoPost(context, tagCancelBinding, CacheMode.NO_CACHE, Urls.Post_BindingUser, hp, object : OnResponseCallback {
            override fun onResponseStart() {
                // authorization has just closed loading, so it normally shows again here for the
                // request.
                if (!loading.isShowing) {
                    loading.show()
                }
            }

            override fun onResponseComplete() {

                // Unlike postCancelBind, this does not check whether the Activity is finishing.
                if (loading.isShowing) {
                    loading.cancel()
                }
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)

            }

            override fun onResponseError(url: String?, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }
        })
    }

}
