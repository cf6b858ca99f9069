/*
 * Runs the second login step. It shows the masked phone number passed in the intent, counts down a
 * 60-second resend timer, and enables the login button once six or more characters are typed.
 * Send-code and login taps go to PhoneCodeVM, which is built with this activity as its
 * OnRequestUIListener. Results come back through onRequestUISuccess and onRequestUIError, which
 * switch on the request url. A successful login is parsed into a UserInfoBean, saved, and used to
 * choose the next screen, sometimes after a confirmation dialog. One Handler drives the countdown,
 * each new code request restarts it, and onDestroy removes it.
 */
package melrivel.shichao.wenle.ui.activity.login

import android.annotation.SuppressLint
import android.app.Dialog
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.bean.login.UserInfoBean
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.constant.LoginInfoSavaBase
import melrivel.shichao.wenle.databinding.AcPhoneCodeBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.ui.activity.AuthenticateActivity
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.DialogUtils
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.module.utils.StringUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.login.PhoneCodeVM

class PhoneCodeActivity : BaseActivity(), OnRequestUIListener, TextWatcher {
    /**
     * Seconds left on the resend countdown. It runs from 60 down to 0 and is set back to 60 when
     * the countdown ends or a new code is sent.
     */
    private var time = 60
    private var number: String = ""
    private lateinit var binding: AcPhoneCodeBinding
    private lateinit var vm: PhoneCodeVM
    /**
     * Set only when a login response is parsed. The authentication branch later reads it to build
     * its bundle.
     */
    private lateinit var infoBean: UserInfoBean

    override fun getViewDataBinding(): ViewDataBinding {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_phone_code)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        // binding must already be assigned here because PhoneCodeVM is built from it. The activity
        // itself is passed as the listener that receives request results.
        vm = PhoneCodeVM(binding, this)
        return vm
    }

    override fun init() {
        setSwipeBackEnable(false)
        // The phone number from the previous screen. It is used for the on-screen text and for
        // both the send-code and login requests.
        number = intent.getStringExtra("number")
        mHandler = Handler()
        // Posting right away starts the countdown as the screen opens, so the send button is
        // unclickable for about the first minute.
        mHandler.post(timeRunnable)
    }

    override fun initData() {
        binding.tvPhoneStr.text =
                String.format(resources.getString(R.string.login_auth_code_str), StringUtils.getPhoneNumber(number))
    }

    override fun initListener() {
        onClick(binding.tvSendCode)
        onClick(binding.tvLogin)
        onClick(binding.ivQuit)
        binding.edCode.addTextChangedListener(this)
        // This must come after onClick(binding.tvLogin). setOnClickListener makes a view
        // clickable, so this line turns it back off until afterTextChanged sees a full code.
        binding.tvLogin.isClickable = false
    }

    /**
     * Created in init. timeRunnable reschedules itself on it, so init must run before anything
     * posts or removes timeRunnable.
     */
    private lateinit var mHandler: Handler

    //定时器
    private val timeRunnable = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            // Each run either ticks down and reposts itself after one second, or, at zero,
            // re-enables sending and stops. Trace: the first run turns 60 into 59 and shows 59s.
            // The run that sees 1 shows 0s and reposts once more. The next run finds 0, restores
            // the button and resets time without reposting, about 60 seconds after the start.
            if (0 == time) {
                binding.tvSendCode.isClickable = true
                binding.tvSendCode.text = "重新发送"
                binding.tvSendCode.setTextColor(resources.getColor(R.color.black))
                time = 60
            } else {
                --time
                // Set on every tick so taps during the countdown are ignored.
                binding.tvSendCode.isClickable = false
                binding.tvSendCode.setTextColor(resources.getColor(R.color.black))
                binding.tvSendCode.text = "${time}s"
                mHandler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Every view gets the same kind of listener, which tells the three views apart by identity.
     * Any other view passed here would do nothing on click.
     */
    fun onClick(view: View) {
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (view == binding.ivQuit) {
                    this@PhoneCodeActivity.finish()
                } else if (view == binding.tvSendCode) {
                    vm.postGetSmsCode(number)
                } else if (view == binding.tvLogin) {
                    vm.postLogin(number)
                }
            }
        })
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        val bundle = Bundle()
        when (url) {
            Urls.POST_SMS_Code -> {
                // Removing the pending callback first keeps only one countdown chain running.
                // Without it, two chains would both decrement the shared time each second.
                mHandler.removeCallbacks(timeRunnable)
                time = 60
                mHandler.post(timeRunnable)
                binding.tvHint.setTextColor(context.resources.getColor(R.color.login_text_lightgreen))
                binding.tvHint.text = "验证码已发送"
            }
            Urls.post_User_Login -> {
                // The parsed result is saved and put in the bundle before the branches below pick
                // the next screen, so every target gets the same UserInfo.
                infoBean = GsonUtils.classFromJson(resultStr, UserInfoBean::class.java)
                LoginInfoSavaBase.getInstance().saveinfo(infoBean)
                bundle.putSerializable("UserInfo", infoBean)
                // A user with an empty avatar or with gender 0 goes to SettingUserinfoActivity.
                // Only a profile with both reaches the intention checks.
                if (!infoBean.avatar.isNullOrEmpty() && infoBean.gender != 0) {
                    //有头像 有性别
                    if (infoBean.intention == 0) {
                        //未选择身份 进入身份选择
                        goTo(IdentityChoiceActivity::class.java, bundle)
                        finish()
                    } else if (infoBean.intention == 1) {
                        //首次登录时查询纹师状态
                        if (PreferenceUtil.getFirstLoginApp() == -2) {
                            // Unlike the sibling branches, this one does not call finish, so the
                            // activity stays open after the request is made.
                            vm.isTattoo(infoBean.id, infoBean.token)
                        } else {
                            Utils.toastMessage(this@PhoneCodeActivity, "登陆成功")
                            finish()
                        }
                    } else if (infoBean.intention == 2) {
                        //风格列表为空时 进入选择区域风格界面
                        if (infoBean.styleList != null && infoBean.styleList.size == 0) {
                            // Reached only when styleList exists and is empty. A null styleList
                            // falls through to the else branch, like a non-empty one. Cancel
                            // finishes with a toast, and confirm opens ChoosePlaceStyleActivity.
                            DialogUtils.showProcessDialog(
                                context,
                                object : DialogUtils.OnProcessDialogListener {
                                    override fun onCancel() {
                                        Utils.toastMessage(this@PhoneCodeActivity, "登陆成功")
                                        finish()
                                    }

                                    override fun onConfirm() {
                                        goTo(ChoosePlaceStyleActivity::class.java, bundle)
                                        finish()
                                    }
                                })
                        } else {
                            // The same dialog pattern, but confirm leads to
                            // RecommendFocusActivity. It is offered only when the first-login
                            // preference equals -2; otherwise the activity just finishes.
                            if (PreferenceUtil.getFirstLoginApp() == -2) {
                                DialogUtils.showProcessDialog(
                                    context,
                                    object : DialogUtils.OnProcessDialogListener {
                                        override fun onCancel() {
                                            Utils.toastMessage(this@PhoneCodeActivity, "登陆成功")
                                            finish()
                                        }

                                        override fun onConfirm() {
                                            goTo(RecommendFocusActivity::class.java, bundle)
                                            finish()
                                        }
                                    })
                            } else {
                                Utils.toastMessage(this@PhoneCodeActivity, "登陆成功")
                                finish()
                            }
                        }
                    }
                } else {
                    goTo(SettingUserinfoActivity::class.java, bundle)
                    finish()
                }
            }

            // Two result keys share this handling. A tattoo state of -2 offers the authentication
            // page in a dialog, and any other state just finishes.
            Urls.GET_is_Tatto, Constant.result_Code_Authentication -> {
                if (PreferenceUtil.getTattoState() == -2) {
                    Utils.toastMessage(this@PhoneCodeActivity, "登陆成功")
                    DialogUtils.showProcessDialog(
                        context,
                        object : DialogUtils.OnProcessDialogListener {
                            override fun onCancel() {
                                finish()
                            }

                            override fun onConfirm() {
                                //进入审核页面
                                val bundle = Bundle()
                                // The outer bundle is empty in this branch, so a new one carries
                                // the infoBean stored by the login response.
                                bundle.putSerializable("UserInfo", infoBean)
                                goTo(AuthenticateActivity::class.java, bundle)
                                finish()
                            }
                        })

                } else {
                    Utils.toastMessage(this@PhoneCodeActivity, "登陆成功")
                    finish()
                }
            }
        }
    }

    /**
     * Only login and send-code errors are handled. Errors from any other url are ignored.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        when (url) {
            Urls.post_User_Login -> {
                // These are exact comparisons against server error texts. Any other login error is
                // shown as a toast.
                if ("该账号被限制！" == errorStr) {
                    Utils.toastMessage(this@PhoneCodeActivity, errorStr)
                    showLoginForbidHintDialog()
                } else if ("短信验证码不正确" == errorStr) {
                    // Wrong-code and unknown-user errors appear inline in tvHint in red instead of
                    // a toast, so the user can retype the code or go register.
                    binding.tvHint.setTextColor(context.resources.getColor(R.color.login_text_red))
                    binding.tvHint.text = "验证码错误，请重新输入"
                } else if ("用户未找到" == errorStr) {
                    binding.tvHint.setTextColor(context.resources.getColor(R.color.login_text_red))
                    binding.tvHint.text = "用户未找到，请先去注册"
                } else {
                    Utils.toastMessage(this@PhoneCodeActivity, errorStr)
                }
            }
            Urls.POST_SMS_Code -> {
                Utils.toastMessage(this@PhoneCodeActivity, errorStr)
            }
        }
    }

    override fun onDestroy() {
        // Stops the countdown so no later tick touches the views of a destroyed activity.
        mHandler.removeCallbacks(timeRunnable)
        super.onDestroy()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Enables login at six or more characters. For example, "12345" leaves it grey and
        // unclickable, while "123456" turns it white on the ok background and clickable. The check
        // reruns on every edit, so deleting a character disables it again.
        if (s.toString().length >= 6) {
            binding.tvLogin.setBackgroundResource(R.drawable.login_sure_btok_shape)
            binding.tvLogin.setTextColor(resources.getColor(R.color.login_text_white))
            binding.tvLogin.isClickable = true
        } else {
            binding.tvLogin.setBackgroundResource(R.drawable.login_sure_bt_shape)
            binding.tvLogin.setTextColor(resources.getColor(R.color.login_text_gray))
            binding.tvLogin.isClickable = false
        }
    }

    /**
     * Shown for the restricted-account error. Both buttons cancel the dialog, and the support
     * button only shows a toast before closing. Tapping outside or pressing back also cancels it.
     */
    private fun showLoginForbidHintDialog() {
        var dialog = Dialog(context, R.style.common_dialog)
        var view = LayoutInflater.from(context).inflate(R.layout.dialog_approve_layout, null)
        dialog.setContentView(view)
        dialog.show()
        view.findViewById<TextView>(R.id.titleTv).text = "限制登陆"
        view.findViewById<TextView>(R.id.contentTv).text = "抱歉，由于您违反规定该账号已被限制"
        view.findViewById<TextView>(R.id.cancelTv).setTextColor(resources.getColor(R.color.login_text_99))
        view.findViewById<TextView>(R.id.okTv).setTextColor(resources.getColor(R.color.login_text_33))
        view.findViewById<TextView>(R.id.okTv).text = "联系客服"
        view.findViewById<TextView>(R.id.cancelTv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dialog.cancel()
            }
        })
        view.findViewById<TextView>(R.id.okTv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                Utils.toastMessage(this@PhoneCodeActivity, "联系客服，暂时未实现")
                dialog.cancel()
            }
        })
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
    }
}
