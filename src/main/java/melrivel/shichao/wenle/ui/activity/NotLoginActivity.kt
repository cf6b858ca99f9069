/*
 * Login screen taking account and password, with WeChat and Weibo sign-in through the UMeng share
 * SDK. Clicks go to one dispatcher that opens other screens or calls the view model's login or
 * thirdPartyLogin, and both login URLs report back through onResponse and onFailure. A response
 * with a non-empty token copies the user's details into DialogUtils, saves the LoginData and
 * closes the screen. onNeedBindPhone reads the parsed phone and loginData to decide on the
 * bind-phone screen, and SDK state and activity results are forwarded from here.
 */
package melrivel.shichao.wenle.ui.activity

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.viewmodel.NotLoginViewModel
import melrivel.shichao.wenle.callback.ResponseCallback
import melrivel.shichao.wenle.callback.ThirdPartyLoginCallback
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModel
import melrivel.shichao.wenle.databinding.AcNotLoginBinding as NotLoginBinding
import melrivel.shichao.wenle.constants.AppConstants
import melrivel.shichao.wenle.data.LoginData
import melrivel.shichao.wenle.utils.DialogUtils
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.ToastUtils
import support.login.state.config.LoginStateConfig

class NotLoginActivity : BaseActivity(),ThirdPartyLoginCallback,ResponseCallback {

    private lateinit var viewModel: NotLoginViewModel
    private lateinit var binding: NotLoginBinding
    private var loginData = LoginData()
    /**
     * Set only from a login response carrying a non-null phone; while it stays empty,
     * onNeedBindPhone sends the user to bind one.
     */
    private var phone = ""

    override fun setupBinding(): ViewDataBinding {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_not_login)
        return binding
    }

    override fun createViewModel(): BaseViewModel {
        viewModel = NotLoginViewModel(binding, this,this)
        return viewModel
    }

    override fun initViews() {
        setCanSwipeBack(false)
        // Wipes both input fields only when LoginStateConfig.shouldClearInput() says so; otherwise
        // they keep whatever they hold.
        if (LoginStateConfig.shouldClearInput()) {
            binding.accountEt.setText("")
            binding.passwordEt.setText("")
        }
    }

    override fun bindClickListeners() {
        setClickListener(binding.forgetPasTv)
        setClickListener(binding.registerTv)
        setClickListener(binding.finishIv)
        setClickListener(binding.loginTv)
        setClickListener(binding.wechatView)
        setClickListener(binding.weiboView)
    }

    override fun initData() {
    }

    /**
     * Each view gets its own listener, and the when matches the clicked view by identity against
     * the binding's views, so a view not listed here does nothing.
     */
    private fun setClickListener(view: View) {
        view.setOnClickListener {
            when (view) {
                binding.forgetPasTv -> openActivity(ForgetPasActivity::class.java)
                binding.registerTv -> openActivity(RegisterActivity::class.java)
                // The close icon opens MainActivity instead of just finishing this screen.
                binding.finishIv -> openActivity(MainActivity::class.java)
                binding.wechatView ->{
                    // Third-party login starts only if the matching app is installed; otherwise a
                    // toast reports failure and asks the user to check the installation.
                    if (UMShareAPI.get(context).isInstall(context as Activity, SHARE_MEDIA.WEIXIN)) {
                        viewModel.thirdPartyLogin(SHARE_MEDIA.WEIXIN)
                    }
                    else{
                        ToastUtils.show(context, "微信登录失败,请检查微信是否安装")
                    }
                }
                binding.weiboView -> {
                    if (UMShareAPI.get(context).isInstall(context as Activity, SHARE_MEDIA.SINA)) {
                        viewModel.thirdPartyLogin(SHARE_MEDIA.SINA)
                    } else {
                        ToastUtils.show(context, "微博登录失败,请检查微博是否安装")
                    }
                }
                binding.loginTv -> {
                    // Both fields must be non-empty; whitespace-only input still reaches
                    // viewModel.login().
                    if (binding.accountEt.text.length > 0&& binding.passwordEt.text.length > 0)
                        viewModel.login()
                    else
                        ToastUtils.show(context, "账号和密码不能为空")
                }
            }
        }
    }

    override fun onFailure(url: String?, msg: String?) {
        // Only the two login URLs show the server message; other failures stay silent.
        if (url == AppConstants.UrlKeys.loginUrl()||url == AppConstants.UrlKeys.socialLoginUrl()) {
            ToastUtils.show(context, msg)
        }
    }

    override fun onResponse(data: String?, url: String?, code: Int) {
        if (url == AppConstants.UrlKeys.loginUrl()||url == AppConstants.UrlKeys.socialLoginUrl()) {
            DialogUtils.setPhone(GsonUtils.classFromJson(data, LoginData::class.java).phone)
            // A null phone in the response leaves the earlier phone field unchanged, though
            // DialogUtils still receives the null.
            if(GsonUtils.classFromJson(data, loginData.javaClass).phone!=null)
            phone= GsonUtils.classFromJson(data, LoginData::class.java).phone
            DialogUtils.setPhone(GsonUtils.classFromJson(data, LoginData::class.java).phone)
            loginData = GsonUtils.classFromJson(data, LoginData::class.java)
            DialogUtils.setUserId(GsonUtils.classFromJson(data, LoginData::class.java).id)
            DialogUtils.setToken(GsonUtils.classFromJson(data, LoginData::class.java).token)
            // Success is judged by the token just stored; with an empty token nothing else is
            // saved and the screen stays open without a message.
            if (DialogUtils.getToken().isNotEmpty()) {
                DialogUtils.setLoggedIn(true)
                DialogUtils.saveObject(context, "loginData", loginData)
                DialogUtils.setNickname(GsonUtils.classFromJson(data, LoginData::class.java).nickname)
                DialogUtils.setPhone(GsonUtils.classFromJson(data, LoginData::class.java).phone)
                //保存IM用户和密码
                DialogUtils.setImPassword(GsonUtils.classFromJson(data, LoginData::class.java).imPassword)
                DialogUtils.setImUsername(GsonUtils.classFromJson(data, LoginData::class.java).imUsername)
                DialogUtils.setAvatar(GsonUtils.classFromJson(data, LoginData::class.java).avatar)
                // Gender codes map 0 to 未设置 (not set), 1 to 女 and 2 to 男; e.g. gender 2 stores 男,
                // while any other code leaves the stored gender untouched.
                if(GsonUtils.classFromJson(data, LoginData::class.java).gender==0)
                    DialogUtils.setGender("未设置")
                else if(GsonUtils.classFromJson(data, LoginData::class.java).gender==1)
                    DialogUtils.setGender("女")
                else if(GsonUtils.classFromJson(data, LoginData::class.java).gender==2)
                    DialogUtils.setGender("男")
                finish()
                ToastUtils.show(context, "登录成功")
            }
        }
    }
    /**
     * Opens the bind-phone screen only when no phone has been parsed from a login response,
     * passing the current loginData (the default object if no response has arrived) and socialId.
     */
    override fun onNeedBindPhone(socialId: String?) {
        //提示绑定手机
        if(this.phone.isEmpty()){
        val bundle = Bundle()
        bundle.putSerializable("data", loginData)
        bundle.putSerializable("socialId",socialId)
        this.openActivityWithBundle(ThirdPartyLoginBindTelActivity::class.java, bundle)
            ToastUtils.show(context, "请绑定手机号")
        }
    }

    override fun onSaveInstanceState(outState: Bundle?, outPersistentState: PersistableBundle?) {
        super.onSaveInstanceState(outState, outPersistentState)
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        // Lets the share SDK save its own state into the same bundle.
        UMShareAPI.get(this).onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // WeChat and Weibo authorization results come back as activity results, so they are passed
        // on to UMShareAPI here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }
}
