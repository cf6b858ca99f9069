/*
 * Drives the phone-number login screen: it binds the layout, hands SMS-code requests and
 * third-party authorization to PhoneLoginVM, and routes the user onward from the view model's
 * callbacks. PhoneLoginVM receives the binding and this activity as both OnRequestUIListener and
 * OnAuthorLoginListener. Its results come back through onRequestUISuccess, onRequestUIError and
 * onAuthorLoginClick, keyed by request URL. A social login's parsed UserInfoBean is kept in
 * loginData and reused by the later tattoo-check branch and the phone-binding step. The screen
 * also closes itself on a matching CloseActivityEvent, which needs the EventBus registration made
 * in init and dropped in onDestroy.
 */
package melrivel.shichao.wenle.ui.activity.login

import android.app.Dialog
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.bean.login.UserInfoBean
import melrivel.shichao.wenle.callback.OnAuthorLoginListener
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.constant.LoginInfoSavaBase
import melrivel.shichao.wenle.data.evenbus.CloseActivityEvent
import melrivel.shichao.wenle.databinding.AcPhoneLoginBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.sobot.SobotServer
import melrivel.shichao.wenle.ui.activity.AuthenticateActivity
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.DialogUtils
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.login.PhoneLoginVM

/**
 * 手机号登录
 */
class PhoneLoginActivity : BaseActivity(), TextWatcher, OnRequestUIListener,OnAuthorLoginListener{
    private lateinit var binding: AcPhoneLoginBinding
    private lateinit var vm: PhoneLoginVM
    /**
     * Filled only when a Post_SocialLogin response is parsed; onAuthorLoginClick and the
     * GET_is_Tatto dialog read it, so they rely on that response having arrived first.
     */
    private lateinit var loginData: UserInfoBean
    private val config = UMShareConfig()
    /**
     * Set to 0, 1 or 2 for WeChat, Weibo or QQ when authorization starts; stays -1 until then and
     * is forwarded to BindingPhoneActivity.
     */
    private var socialType=-1
    override fun getViewDataBinding(): ViewDataBinding {
        binding=DataBindingUtil.setContentView(this,R.layout.ac_phone_login)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        // Builds the view model from binding, so getViewDataBinding must have run before this; the
        // activity is passed twice, as the request callback and as the authorization callback.
        vm= PhoneLoginVM(binding,this,this)
        return vm
    }

    override fun init() {
        setSwipeBackEnable(false)
        // Registration here pairs with the unregister in onDestroy; without it
        // onMessageCommentPost never receives CloseActivityEvent.
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        binding.tvWelcome.text="你好，\n欢迎来到纹乐平台"
        // The flag is set before the config is handed to UMShareAPI, so it is part of the
        // configuration the SDK receives.
        config.isNeedAuthOnGetUserInfo = true
        UMShareAPI.get(this).setShareConfig(config)
    }

    override fun initListener() {
        binding.edPhone.addTextChangedListener(this)
        onClick(binding.ivQuit)
        onClick(binding.tvIdRegister)
        onClick(binding.tvCode)
        onClick(binding.tvPassLogin)
        onClick(binding.tvWeixin)
        onClick(binding.tvWeibo)
        onClick(binding.tvKoukou)
        onClick(binding.tvSer)
        // Runs after onClick because setOnClickListener makes a view clickable again; the code
        // button starts disabled, and each edit of the phone field goes to vm.sureCheck.
        binding.tvCode.isClickable=false
    }
    /**
     * Registers one shared listener per view and dispatches on view identity; views not listed
     * fall into the empty else branch.
     */
    private fun onClick(v: View) {
        v.setOnClickListener {
            when (v) {
                binding.ivQuit->{
                    finish()
                }
                binding.tvIdRegister->{
                    val intent=Intent(context,NewRegisterActivity::class.java)
                    context.startActivity(intent)
                }
                binding.tvCode->{
                    // Request type 3 is echoed back in onRequestUISuccess, where it selects the
                    // code-entry screen rather than registration.
                    vm.postGetSmsCode(3)
                }
                binding.tvPassLogin->{
                    goTo(PWLoginActivity::class.java)
                }
                binding.tvWeixin->{
                    // Each social button checks that the client app is installed before recording
                    // socialType and starting authorization; otherwise only a toast is shown.
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)){
                        socialType=0
                        vm.authorization(SHARE_MEDIA.WEIXIN)
                    }else{
                        Utils.toastMessage(this,"微信登录失败,请检查微信是否安装")
                    }

                }
                binding.tvWeibo->{
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.SINA)){
                        socialType=1
                        vm.authorization(SHARE_MEDIA.SINA)
                    }else{
                        Utils.toastMessage(this,"微博登录失败,请检查微博是否安装")
                    }
                }
                binding.tvKoukou->{
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)){
                        socialType=2
                        vm.authorization(SHARE_MEDIA.QQ)
                    }else{
                        Utils.toastMessage(this,"QQ登录失败,请检查QQ是否安装")
                    }
                }
                binding.tvSer->{
                    val sobotServer = SobotServer.getInstance()
                    sobotServer.connectSobot(this)
                }
                else->{
                }
            }
        }
    }
    /**
     * Dispatches on the request URL. For SMS codes, type 3 opens PhoneCodeActivity with the number
     * and closes this screen, while any other type (the 0 retry from onRequestUIError) opens
     * NewRegisterActivity and keeps this screen open.
     */
    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        var bundle= Bundle()
        if (url==Urls.POST_SMS_Code){
            if (type==3){
                val intent=Intent(this.context,PhoneCodeActivity::class.java)
                intent.putExtra("number",binding.edPhone.text.toString())
                this.context.startActivity(intent)
                finish()
            }else {
                val intent=Intent(this.context,NewRegisterActivity::class.java)
                intent.putExtra("phone",binding.edPhone.text.toString())
                this.context.startActivity(intent)
            }
        }else if (url== Urls.Post_SocialLogin){
            // An empty phone ends this branch without navigation; the binding flow is then left to
            // onAuthorLoginClick.
            loginData=GsonUtils.classFromJson(resultStr, UserInfoBean::class.java)
            if (!loginData.phone.isNullOrEmpty()){
                bundle.putSerializable("UserInfo",loginData)
                // No password yet: only the token is saved and the user is sent to
                // SetPwLoginAcativity with phone and uid, skipping the profile checks below.
                if (loginData.password.isNullOrEmpty()){
                    LoginInfoSavaBase.getInstance().saveToken(loginData)
                    bundle.putString("phone",loginData.phone)
                    bundle.putInt("uid",loginData.id)
                    finish()
                    goTo(SetPwLoginAcativity::class.java,bundle)
                    return
                }
                LoginInfoSavaBase.getInstance().saveinfo(loginData)
                // A missing avatar or gender 0 both fall through to SettingUserinfoActivity at the
                // end of this branch.
                if (!loginData.avatar.isNullOrEmpty()){
                    if (loginData.gender!=0){
                        // Intention 0 opens IdentityChoiceActivity. Intention 1 either runs
                        // vm.isTattoo, whose result returns through the GET_is_Tatto branch, or
                        // finishes with a toast. Intention 2 is handled below, and any other value
                        // reaches the return with no navigation.
                        if (loginData.intention==0){
                            goTo(IdentityChoiceActivity::class.java,bundle)
                            finish()
                            return
                        }else if (loginData.intention==1){
                            if (PreferenceUtil.getFirstLoginApp()==-2){
                                vm.isTattoo(loginData.id,loginData.token)
                                return
                            }else{
                                Utils.toastMessage(this,"登陆成功")
                                finish()
                            }
                        }
                        if (loginData.intention==2){
                            // A null or empty styleList offers ChoosePlaceStyleActivity in a
                            // dialog; cancelling still ends with the success toast.
                            if (loginData.styleList==null||loginData.styleList.size==0){
                               DialogUtils.showProcessDialog(this,object : DialogUtils.OnProcessDialogListener {
                                   override fun onConfirm() {
                                       finish()
                                       goTo(ChoosePlaceStyleActivity::class.java,bundle)
                                   }

                                   override fun onCancel() {
                                       Utils.toastMessage(this@PhoneLoginActivity,"登陆成功")
                                       finish()
                                   }

                               })
                                return
                            }else{
                                // With styles present, the RecommendFocusActivity prompt appears
                                // only when getFirstLoginApp returns -2; otherwise the screen just
                                // closes.
                                if (PreferenceUtil.getFirstLoginApp()==-2){
                                    DialogUtils.showProcessDialog(this,object : DialogUtils.OnProcessDialogListener {
                                        override fun onCancel() {
                                            Utils.toastMessage(this@PhoneLoginActivity,"登陆成功")
                                            finish()
                                        }

                                        override fun onConfirm() {
                                            finish()
                                            goTo(RecommendFocusActivity::class.java,bundle)
                                        }

                                    })
                                    return
                                }else{
                                    Utils.toastMessage(this,"登陆成功")
                                    finish()
                                }
                            }
                        }
                        // Reached after intention 1 finishes directly or when intention matched no
                        // case, so SettingUserinfoActivity is only reached when the avatar is
                        // empty or gender is 0.
                        return
                    }
                }
                finish()
                goTo(SettingUserinfoActivity::class.java,bundle)
            }
        }else if (url== Urls.GET_is_Tatto||url== Constant.result_Code_Authentication){
            // A tattoo state of -2 offers AuthenticateActivity with the saved loginData; any other
            // state closes with a success toast.
            if (PreferenceUtil.getTattoState()==-2){
                Utils.toastMessage(this,"登陆成功")
                DialogUtils.showProcessDialog(this,object : DialogUtils.OnProcessDialogListener {
                    override fun onConfirm() {
                        var bundle= Bundle()
                        bundle.putSerializable("UserInfo",loginData)
                        finish()
                        goTo(AuthenticateActivity::class.java,bundle)
                    }
                    override fun onCancel() {
                        finish()
                    }
                })
            }else{
                finish()
                Utils.toastMessage(this,"登陆成功")
            }
        }
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Each edit of the phone field is handed to the view model; the before and after hooks do
        // nothing.
        vm.sureCheck(s)
    }

    override fun afterTextChanged(s: Editable?) {

    }
    override fun onRequestUIError(url: String?, errorStr: String?) {
        if (url== Urls.POST_SMS_Code){
            // This particular error text is not shown; instead the code is requested again with
            // type 0, so its success opens registration.
            if ("用户手机未注册"==errorStr){
                vm.postGetSmsCode(0)
                return
            }
            Utils.toastMessage(this,errorStr)
        }else if (url== Urls.POST_SociaLogin||url==Urls.Post_SocialLogin){
            // This restricted-account message shows the toast plus the forbid dialog; other
            // social-login errors only toast.
            if ("该账号被限制！"==errorStr){
                Utils.toastMessage(this,errorStr)
                showLoginForbidHintDialog()
                return
            }
            Utils.toastMessage(this,errorStr)
        }else if(url==Urls.GET_is_Tatto){
            Utils.toastMessage(this,errorStr)
        }
    }
    /**
     * Acts only when the social login returned no phone, passing the user info, social id and
     * socialType to BindingPhoneActivity; loginData must already be set.
     */
    override fun onAuthorLoginClick(socialId: String?) {
        if (loginData.phone.isNullOrEmpty()){
            var bundle=Bundle()
            bundle.putSerializable("UserInfo",loginData)
            bundle.putString("socialId",socialId)
            bundle.putInt("socialType",socialType)
            goTo(BindingPhoneActivity::class.java,bundle)
           Utils.toastMessage(context,"请绑定手机号")
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to the share SDK so social authorization started in the view model can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageCommentPost(event: CloseActivityEvent) {
        // Only Result_Activity closes this screen; other results are ignored.
        if (event.result==CloseActivityEvent.Result_Activity){
          finish()
        }
    }

    /**
     * Builds the restriction notice; both buttons cancel the dialog, and it can be dismissed with
     * back but not by touching outside.
     */
    private fun showLoginForbidHintDialog(){
        val dialog = Dialog(context, R.style.common_dialog)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_approve_layout,null)
        dialog.setContentView(view)
        dialog.show()
        view.findViewById<TextView>(R.id.titleTv).text="限制登陆"
        view.findViewById<TextView>(R.id.contentTv).text="抱歉，由于您违反规定该账号已被限制"
        view.findViewById<TextView>(R.id.cancelTv).setTextColor(resources.getColor(R.color.login_text_99))
        view.findViewById<TextView>(R.id.okTv).setTextColor(resources.getColor(R.color.login_text_33))
        view.findViewById<TextView>(R.id.okTv).text="联系客服"
        view.findViewById<TextView>(R.id.cancelTv).setOnClickListener {
            dialog.cancel()
        }
        view.findViewById<TextView>(R.id.okTv).setOnClickListener {
            Utils.toastMessage(this,"联系客服，暂时未实现")
            dialog.cancel()
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
