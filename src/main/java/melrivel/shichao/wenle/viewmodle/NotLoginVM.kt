/*
 * Handles login for the not-logged-in screen in two ways: phone and password login read from the
 * bound text fields, and social login where the Umeng SDK fetches the platform profile and then
 * posts it to the server. Both requests go through OkGoServer.okGoPost with a callback that shows
 * the loading dialog on start, cancels it on complete, and passes success or error to
 * OnRequestUIListener. The social path also saves an id via PreferenceUtil and notifies
 * OnAuthorLoginListener. The lifecycle overrides are empty.
 */
package melrivel.shichao.wenle.ViewModle

import android.app.Activity
import android.os.Build
import android.util.Log

import com.lzy.okgo.model.HttpParams
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnAuthorLoginListener
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcNotLoginBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

/**
 * Results reach the screen only through the two listeners passed in here; no method returns a
 * value.
 */
class NotLoginVM(private var binding: AcNotLoginBinding, private var onRequestUIListener: OnRequestUIListener,private var onAuthorLoginListener: OnAuthorLoginListener) : BaseViewModule() {


    override fun initData() {
    }

    override fun initView() {
    }

    override fun initListener() {
    }

    override fun onLoadMore(offset: Int) {
    }

    override fun onRefresh() {
    }

    /**
     * 手机号登录
     */
    fun POST_Login() {
        // Account and password are read from the fields at call time, so the request carries
        // whatever text they hold at that moment.
        val httpParams = HttpParams()
        httpParams.put("account", binding.telEt.text.toString())
        httpParams.put("password", binding.pasEt.text.toString())
        httpParams.put("device", Build.MODEL)
        httpParams.put("platform", "1")
        OkGoServer.getInstance().okGoPost(context, Urls.POST_Tel_Login, httpParams, object : OnResponseCallback {
            override fun onResponseStart() {
                loadingDialog.show()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // The third argument is -1 in both login paths.
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {
                loadingDialog.cancel()
            }

        })
    }

    /**
     * 授权登录
     */
    fun authorization(share_media: SHARE_MEDIA) {
        // The context is cast to Activity with a nullable cast, so a null context is passed on as
        // null.
        UMShareAPI.get(context).getPlatformInfo(context as Activity?, share_media, object : UMAuthListener {
            override fun onStart(share_media: SHARE_MEDIA) {}
            override fun onComplete(share_media: SHARE_MEDIA, i: Int, map: Map<String, String>) {
                // 只记录字段名，不输出令牌等敏感值
                Log.d("youmeng", map.keys.toString())
                // Only WEIXIN and SINA lead to a server request; any other platform completes
                // without action. WEIXIN sends socialType 0 with the "unionid" entry, and SINA
                // sends 1 with the "id" entry. A missing key becomes the string "null", because
                // toString on a null value yields "null".
                when (share_media) {
                    SHARE_MEDIA.WEIXIN -> authorLogin(map["uid"].toString(), map["name"].toString(), map["iconurl"].toString(), 0, map["unionid"].toString())
                    SHARE_MEDIA.SINA -> authorLogin(map["uid"].toString(), map["name"].toString(), map["iconurl"].toString(), 1, map["id"].toString())
                    else -> {
                    }
                }
            }

            override fun onError(share_media: SHARE_MEDIA, i: Int, throwable: Throwable) {
                Utils.toastMessage(context, "授权失败")
            }

            override fun onCancel(share_media: SHARE_MEDIA, i: Int) {
                Utils.toastMessage(context, "授权取消")
            }
        })
    }

    /**
     * 社交登陆
     */
    fun authorLogin(uid: String, nickName: String, acatar: String, socialType: Int, unionid: String) {
        val httpParams = HttpParams()
        httpParams.put("socialId", uid)
        httpParams.put("socialType", socialType)
        httpParams.put("nickname", nickName)
        httpParams.put("avatar", acatar)
        // Intro and device are sent empty here, while POST_Login sends Build.MODEL as the device.
        httpParams.put("intro", "")
        httpParams.put("device", "")
        httpParams.put("platform", "1")
        OkGoServer.getInstance().okGoPost(context, Urls.POST_SociaLogin, httpParams, object : OnResponseCallback {
            override fun onResponseStart() {
                loadingDialog.show()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // The id is saved before either listener runs. It is the value from "unionid" or
                // "id", not uid.
                PreferenceUtil.setSocialId(unionid)
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
                onAuthorLoginListener.onAuthorLoginClick(unionid)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {
                loadingDialog.cancel()
            }
        })
    }
}
