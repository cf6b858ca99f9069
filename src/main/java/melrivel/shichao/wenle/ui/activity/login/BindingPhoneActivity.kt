/*
 * Links a social-login identity to a phone number through an SMS code, then sends the user to the
 * next screen based on the returned account. Clicks are checked and turned into requests by
 * BindingPhoneVM, and its results come back through onRequestUISuccess and onRequestUIError, told
 * apart by URL. A successful code check either starts the bind request or forwards to
 * InfocoverActivity. A successful bind saves the token, posts a CloseActivityEvent and picks the
 * next screen from the account fields. A Handler countdown locks the resend button, and EventBus
 * stays registered from initData until onDestroy.
 */
package melrivel.shichao.wenle.ui.activity.login

import android.annotation.SuppressLint
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.bean.login.UserInfoBean
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.constant.LoginInfoSavaBase
import melrivel.shichao.wenle.data.evenbus.CloseActivityEvent
import melrivel.shichao.wenle.databinding.AcBindingPhoneBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.ui.activity.AuthenticateActivity
import melrivel.shichao.wenle.utils.DialogUtils
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.login.BindingPhoneVM

class BindingPhoneActivity : BaseActivity(), View.OnClickListener, TextWatcher, OnRequestUIListener {

    private lateinit var binding: AcBindingPhoneBinding

    private lateinit var loginData: UserInfoBean
    private lateinit var bindingLoginData: UserInfoBean
    private lateinit var vm: BindingPhoneVM
    private lateinit var mHandler: Handler
    /**
     * Seconds left in the resend countdown. timeRunnable decrements it and sets it back to 60 once
     * it reaches zero.
     */
    private var time = 60
    /**
     * Social identity taken from the intent. It is sent with both the code-check and bind requests
     * and forwarded to InfocoverActivity.
     */
    private var socialId = ""
    private var socialType = -1

    override fun getViewDataBinding(): ViewDataBinding {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_binding_phone)
        return binding
    }

    /**
     * BindingPhoneVM is built from binding, so getViewDataBinding must already have run when this
     * is called.
     */
    override fun getViewModel(): BaseViewModule {
        vm = BindingPhoneVM(binding, this)
        return vm
    }

    override fun init() {
        // The casts throw if the UserInfo or socialId extra is missing, so callers must supply
        // both. A missing socialType falls back to -1.
        loginData = intent.getSerializableExtra("UserInfo") as UserInfoBean
        socialId = intent.getStringExtra("socialId") as String
        socialType = intent.getIntExtra("socialType", -1)
        mHandler = Handler()
    }

    override fun initData() {
        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun initListener() {
        binding.edPhone.addTextChangedListener(this)

        binding.ivQuit.setOnClickListener(this)
        binding.tvSendCode.setOnClickListener(this)
        binding.tvFinish.setOnClickListener(this)

        // setOnClickListener makes a view clickable, so the finish button is disabled only after
        // its listener is attached.
        binding.tvFinish.isClickable = false
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.ivQuit -> finish()
            binding.tvSendCode -> {
                // The SMS request goes out only when the view model accepts the phone number. The
                // code check below is gated the same way.
                if (vm.verfiyPhone()) {
                    vm.postSendSMScode()
                }
            }
            binding.tvFinish -> {
                if (vm.verfiyCode()) {
                    vm.queryUserInfoByCode(socialId, socialType)
                }
            }
        }
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        when (url) {
            Urls.POST_SMS_Code -> {
                binding.tvHint.setTextColor(context.getResources().getColor(R.color.login_text_lightgreen))
                binding.tvHint.setText("验证码已发送")
                // Any running countdown is removed before a new one is posted, so repeated sends
                // never run two loops that decrement time.
                mHandler.removeCallbacks(timeRunnable)
                mHandler.postDelayed(timeRunnable, time.toLong())
            }
            Urls.Post_CheckByCode -> {
                // An empty body leads to the bind request. A non-empty body is parsed as the user,
                // its token is saved, and the user, social identity and typed code go to
                // InfocoverActivity.
                if (resultStr.isNullOrEmpty()) {
                    vm.postBindingPhone(socialId, socialType)
                } else {
                    val data = GsonUtils.classFromJson(resultStr, UserInfoBean::class.java)
                    LoginInfoSavaBase.getInstance().saveToken(data)
                    val bundle = Bundle()
                    bundle.putSerializable("UserInfo", data)
                    bundle.putString("socialId", socialId)
                    bundle.putInt("socialType", socialType)
                    bundle.putString("code", binding.edCode.text.toString())
                    goTo(InfocoverActivity::class.java, bundle)
                }
            }
            Urls.Post_BindingPhone -> {
                bindingLoginData = GsonUtils.classFromJson(resultStr, UserInfoBean::class.java)
                LoginInfoSavaBase.getInstance().saveToken(bindingLoginData)
                // Other screens are told to close. This activity reacts only to
                // Result_Close_Binding, so the event does not close it.
                EventBus.getDefault().post(CloseActivityEvent(CloseActivityEvent.Result_Activity))
                // A bound account without a phone does not navigate anywhere and shows a red error
                // hint instead.
                if (!bindingLoginData.phone.isNullOrEmpty()) {
                    val bundle = Bundle()
                    bundle.putSerializable("UserInfo", bindingLoginData)
                    // With no password, the user goes to set one. Otherwise an empty avatar or a
                    // gender of 0 leads to SettingUserinfoActivity, and a complete profile is
                    // routed by intention.
                    if (bindingLoginData.password.isNullOrEmpty()) {
                        bundle.putString("phone", bindingLoginData.phone)
                        bundle.putInt("uid", bindingLoginData.id)
                        goTo(SetPwLoginAcativity::class.java, bundle)
                        finish()
                    } else {
                        // Example: password set, non-empty avatar, gender 1, intention 1 and an
                        // empty styleList show a dialog, and confirming opens
                        // ChoosePlaceStyleActivity. An intention other than 0, 1 or 2 navigates
                        // nowhere, and the activity stays open.
                        if (!bindingLoginData.avatar.isNullOrEmpty() && bindingLoginData.gender != 0) {
                            if (bindingLoginData.intention == 0) {
                                goTo(IdentityChoiceActivity::class.java, bundle)
                                finish()
                            } else if (bindingLoginData.intention == 2) {
                                vm.isTattoo(bindingLoginData.id, bindingLoginData.token)
                                // The stored state is read right after isTattoo is called. A value
                                // of -2 offers a dialog to go to AuthenticateActivity, and any
                                // other value just finishes.
                                if (PreferenceUtil.getTattoState() == -2) {
                                    Utils.toastMessage(this, "登陆成功")
                                    DialogUtils.showProcessDialog(
                                            context, object : DialogUtils.OnProcessDialogListener {
                                        override fun onCancel() {
                                            // 原路返回
                                            finish()
                                        }

                                        override fun onConfirm() {
                                            // 去刺青认证
                                            goTo(AuthenticateActivity::class.java, bundle)
                                            finish()
                                        }
                                    })
                                } else {
                                    Utils.toastMessage(this, "登陆成功")
                                    finish()
                                }
                            } else if (bindingLoginData.intention == 1) {
                                // A null or empty style list offers style selection. Otherwise the
                                // dialog offers RecommendFocusActivity. Cancelling either dialog
                                // finishes with the success toast.
                                if (bindingLoginData.styleList == null || bindingLoginData.styleList.size == 0) {
                                    DialogUtils.showProcessDialog(
                                            context, object : DialogUtils.OnProcessDialogListener {
                                        override fun onCancel() {
                                            Utils.toastMessage(this@BindingPhoneActivity, "登陆成功")
                                            finish()
                                        }

                                        override fun onConfirm() {
                                            goTo(ChoosePlaceStyleActivity::class.java, bundle)
                                            finish()
                                        }
                                    })
                                } else {
                                    DialogUtils.showProcessDialog(
                                            context, object : DialogUtils.OnProcessDialogListener {
                                        override fun onCancel() {
                                            Utils.toastMessage(this@BindingPhoneActivity, "登陆成功")
                                            finish()
                                        }

                                        override fun onConfirm() {
                                            goTo(RecommendFocusActivity::class.java, bundle)
                                            finish()
                                        }
                                    })
                                }
                            }
                        } else {
                            goTo(SettingUserinfoActivity::class.java, bundle)
                            finish()
                        }
                    }
                } else {
                    binding.tvHint.setTextColor(context.getResources().getColor(R.color.login_text_red))
                    binding.tvHint.setText("系统异常，请联系客服处理")
                }
            }
        }
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
        when (url) {
            // SMS failures are shown as a toast, while code-check and bind failures are written
            // into the red hint line.
            Urls.POST_SMS_Code -> {
                Utils.toastMessage(this, errorStr)
            }
            Urls.Post_CheckByCode -> {
                binding.tvHint.setTextColor(context.getResources().getColor(R.color.login_text_red))
                binding.tvHint.setText(errorStr)
            }
            Urls.Post_BindingPhone -> {
                binding.tvHint.setTextColor(context.getResources().getColor(R.color.login_text_red))
                binding.tvHint.setText(errorStr)
            }
        }
    }

    /**
     * Each run either decrements time and reposts itself one second later, or ends the countdown.
     * Example: from 60 it shows 59s, then 58s, and so on down to 0s, and the next run restores the
     * resend text and resets time to 60.
     */
    private val timeRunnable = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            if (time == 0) {
                binding.tvSendCode.isClickable = true
                binding.tvSendCode.setText("重新发送")
                time = 60
            } else {
                time--
                binding.tvSendCode.isClickable = false
                binding.tvSendCode.setText("${time}s")
                mHandler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Every edit of the phone field passes the current text to the view model's sureCheck.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        vm.sureCheck(s)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageCommentPost(event: CloseActivityEvent) {
        // Only Result_Close_Binding closes this screen. Other event results are ignored.
        if (event.result == CloseActivityEvent.Result_Close_Binding) {
            finish()
        }
    }

    override fun onDestroy() {
        // Pending ticks are removed first so the runnable never touches views after destruction.
        mHandler.removeCallbacks(timeRunnable)
        super.onDestroy()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Left empty because TextWatcher requires it. Only onTextChanged is used.
     */
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
}
