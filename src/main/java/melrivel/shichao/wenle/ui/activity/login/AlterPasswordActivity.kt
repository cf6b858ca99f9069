/*
 * Runs a password-reset screen that takes a phone number, an SMS code and a new password. Text
 * watchers copy each field into the activity's fields and pass them to AlterPasswordVM, which
 * checks the phone and handles the submit button's state. Clicks ask the view model to send the
 * code or post the reset request. Results come back through the OnRequestUIListener callbacks,
 * matched by URL: a sent code starts a 60-second resend countdown on a Handler, a successful reset
 * closes the screen, and errors show in the hint line.
 */
package melrivel.shichao.wenle.ui.activity.login

import android.annotation.SuppressLint
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.databinding.LayoutLoginModifyBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.AlterPasswordVM

/**
 * 忘记密码界面
 */
class AlterPasswordActivity : BaseActivity(), View.OnClickListener, OnRequestUIListener {
    private lateinit var binding: LayoutLoginModifyBinding
    /**
     * Whether the password is shown as plain text; each eye-icon click flips it and swaps the
     * transformation method to match.
     */
    private var lookPw: Boolean = false
    /**
     * Kept equal to the password length, so after a visibility toggle the cursor is put back at
     * the end of the text.
     */
    private var selectIndex: Int = 0
    private var phone = ""
    private var password = ""
    private  var code = ""

    private lateinit var mHandler: Handler
    /**
     * Seconds left before a code can be resent; the runnable counts it down and sets it back to 60
     * once it reaches zero.
     */
    private var time = 60

    private lateinit var vm: AlterPasswordVM

    override fun getViewDataBinding(): ViewDataBinding {
        binding = DataBindingUtil.setContentView(this@AlterPasswordActivity, R.layout.layout_login_modify)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        // Reads binding, so getViewDataBinding must have assigned it before this runs, or the
        // lateinit access throws.
        vm = AlterPasswordVM(binding,this)
        return vm!!
    }

    override fun init() {
        binding.tvTitle.text = "修改密码"
        binding.tvLogin.setBackgroundResource(R.drawable.login_sure_bt_shape)
        binding.tvLogin.setTextColor(resources.getColor(R.color.login_text_gray))
    }

    override fun initData() {
        // The no-argument Handler uses the current thread's Looper; the countdown and onDestroy
        // both need it to exist.
        mHandler = Handler()
    }

    override fun initListener() {
        binding.ivQuit.setOnClickListener(this)
        binding.tvSendCode.setOnClickListener(this)
        binding.ivLook.setOnClickListener(this)
        binding.tvLogin.setOnClickListener(this)

        binding.tvLogin.isClickable = false

        // Every watcher passes all three current values to statusLogin, so the submit state
        // reflects the whole form whichever field changed last.
        binding.edPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                phone = p0.toString()
                // Only a phone edit triggers sureCheck, and it runs before statusLogin.
                vm.sureCheck(phone)
                vm.statusLogin(phone, password,code)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
        binding.edPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                password = p0.toString()
                selectIndex = password.length
                vm.statusLogin(phone, password,code)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        binding.edCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                code = p0.toString()
                vm.statusLogin(phone, password,code)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
    }

    override fun onClick(view: View?) {
        if (view == binding.ivQuit) {
            finish()
        } else if (view == binding.tvSendCode) {
            // A code is requested only when verfiyPhone returns true.
            if (vm.verfiyPhone()) {
                vm.postSendSMScode()
            }
        } else if (view == binding.ivLook) {
            lookPw = !lookPw
            if (lookPw) {
                binding.ivLook.setBackgroundResource(R.mipmap.login_eyes_open)
                binding.edPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.ivLook.setBackgroundResource(R.mipmap.login_eyes_close)
                binding.edPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Moves the cursor to the end of the password after the display mode changes.
            binding.edPassword.setSelection(selectIndex)
        } else if (view == binding.tvLogin) {
            vm.postForgetPassword()
        }
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        // Other URLs are ignored here.
        if (url == Urls.POST_SMS_Code) {
            binding.tvHint.setTextColor(context.resources.getColor(R.color.login_text_lightgreen))
            binding.tvHint.text = "验证码已发送"
            // Removing first means a second successful send restarts the countdown instead of
            // running two chains that each subtract a second per tick.
            mHandler.removeCallbacks(timeRunnable)
            mHandler.post(timeRunnable)
        } else if (url == Urls.POST_Forget_Pas) {
            Utils.toastMessage(context, "密码修改成功")
            finish()
        }
    }

    /**
     * Both failed requests show the server message in red; on an SMS failure the countdown is not
     * started, so the send button stays usable.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        if (url == Urls.POST_SMS_Code) {
            binding.tvHint.setTextColor(context.resources.getColor(R.color.login_text_red))
            binding.tvHint.text = errorStr
        } else if (url == Urls.POST_Forget_Pas) {
            binding.tvHint.setTextColor(context.resources.getColor(R.color.login_text_red))
            binding.tvHint.text = errorStr
        }
    }

    override fun onDestroy() {
        // Drops any pending tick so the runnable does not touch the views after the activity is
        // gone.
        mHandler.removeCallbacks(timeRunnable)
        super.onDestroy()
    }

    /**
     * Each run subtracts one and posts itself again a second later. Starting from 60, the first
     * run shows "59s" and the sixtieth shows "0s". The next run sees zero, makes the button
     * clickable again, shows the resend text and resets time to 60 for the next send.
     */
    private val timeRunnable = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            if (time == 0) {
                binding.tvSendCode.isClickable = true
                binding.tvSendCode.text = "重新发送"
                time = 60
            } else {
                time--
                binding.tvSendCode.isClickable = false
                binding.tvSendCode.text = time.toString() + "s"

                mHandler.postDelayed(this, 1000)
            }
        }
    }

}
