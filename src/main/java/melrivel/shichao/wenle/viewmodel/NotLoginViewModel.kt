/*
 * Adapts NotLoginVM to the screen's callbacks. Its request listener forwards successes and errors
 * to ResponseCallback unchanged. Its author-login listener passes the social id to
 * onNeedBindPhone. initView starts NotLoginVM with the base class's context, and login and
 * thirdPartyLogin forward directly to its calls.
 */
package melrivel.shichao.wenle.viewmodel

import com.umeng.socialize.bean.SHARE_MEDIA
import melrivel.shichao.wenle.ViewModle.NotLoginVM
import melrivel.shichao.wenle.base.BaseViewModel
import melrivel.shichao.wenle.callback.OnAuthorLoginListener
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.ResponseCallback
import melrivel.shichao.wenle.callback.ThirdPartyLoginCallback
import melrivel.shichao.wenle.databinding.AcNotLoginBinding

/**
 * The not-logged-in screen's model: logs in by account and password, or through WeChat / Weibo,
 * with NotLoginVM's calls, and hands the answers to the screen's callbacks.
 */
class NotLoginViewModel(binding: AcNotLoginBinding, callback: ResponseCallback, thirdPartyLoginCallback: ThirdPartyLoginCallback) : BaseViewModel() {

    /**
     * Built at construction, so the binding and both callbacks are captured before initView
     * supplies the context.
     */
    private val vm = NotLoginVM(binding, object : OnRequestUIListener {
        override fun onRequestUISuccess(data: String?, url: String?, code: Int) {
            callback.onResponse(data, url, code)
        }

        override fun onRequestUIError(url: String?, msg: String?) {
            callback.onFailure(url, msg)
        }
    }, OnAuthorLoginListener { socialId -> thirdPartyLoginCallback.onNeedBindPhone(socialId) })

    override fun initView() {
        vm.init(context)
    }

    fun login() {
        vm.POST_Login()
    }

    fun thirdPartyLogin(media: SHARE_MEDIA) {
        vm.authorization(media)
    }
}
