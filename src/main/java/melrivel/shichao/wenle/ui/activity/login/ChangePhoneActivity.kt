/*
 * Screen for moving an account to a new phone number, confirmed with the account's current
 * password and an SMS code. Each of the three text fields stores its latest text and passes all
 * three values to the ChangePhoneVM, which handles validation, the enabled state and the network
 * calls. Request results come back through onRequestUISuccess and onRequestUIError, matched by
 * URL. A successful code request starts a once-per-second Handler countdown on the send button. A
 * successful change parses the returned user, saves it with LoginInfoSavaBase and closes the
 * screen.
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
import melrivel.shichao.wenle.bean.login.UserInfoBean
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.constant.LoginInfoSavaBase
import melrivel.shichao.wenle.databinding.AcChangePhoneBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.ChangePhoneVM

class ChangePhoneActivity : BaseActivity(), View.OnClickListener, OnRequestUIListener {

    /**
     * Seconds left before the code can be resent; timeRunnable counts it down and sets it back to
     * 60 when it hits zero.
     */
    private var time = 60
    private var phone = ""
    private var password = ""
    /**
     * Cursor position to restore after the password visibility toggle, kept equal to the password
     * length.
     */
    private var selectIndex = 0
    private var code = ""
    private var lookPw = false
    private lateinit var binding: AcChangePhoneBinding
    private lateinit var vm: ChangePhoneVM
    private lateinit var userLoginData: UserInfoBean

    override fun getViewDataBinding(): ViewDataBinding {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_change_phone)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        // The view model is built from binding, so getViewDataBinding must already have run before
        // this is called.
        vm = ChangePhoneVM(binding, this)
        return vm
    }

    override fun init() {
        binding.edPassword.hint = "输入原账号密码"
    }

    override fun initData() {
        // The Handler is created here, so a send-code success or onDestroy before initData runs
        // would hit an uninitialized lateinit.
        mHandler = Handler()
    }

    override fun initListener() {
        binding.edPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                phone = s.toString()
                // Only the phone field triggers sureCheck; every field calls statusLogin with the
                // current values of all three.
                vm.sureCheck(phone)
                vm.statusLogin(phone, password, code)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        binding.edPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                password = s.toString()
                // Tracks the end of the text so the cursor can be put back there after toggling
                // visibility.
                selectIndex = password.length
                vm.statusLogin(phone, password, code)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        binding.edCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                code = s.toString()
                vm.statusLogin(phone, password, code)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        binding.ivLook.setOnClickListener(this)
        binding.tvFinish.setOnClickListener(this)
        binding.tvSendCode.setOnClickListener(this)
        binding.ivQuit.setOnClickListener(this)
        // The finish button starts unclickable until the view model's status checks enable it.
        binding.tvFinish.isClickable = false
    }

    /**
     * Matches the clicked view against the bound views by equality, so only these four views are
     * handled.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.ivLook -> {
                lookPw = !lookPw
                if (lookPw) {
                    binding.ivLook.setBackgroundResource(R.mipmap.login_eyes_open)
                    binding.edPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    binding.ivLook.setBackgroundResource(R.mipmap.login_eyes_close)
                    binding.edPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                // Changing transformationMethod can move the cursor, so it is put back at the end
                // of the password.
                binding.edPassword.setSelection(selectIndex)
            }
            binding.tvSendCode -> {
                // A code is requested only when verfiyPhone accepts the entered number.
                if (vm.verfiyPhone()) {
                    vm.postSendSMScode()
                }

            }
            binding.tvFinish -> {
                vm.postChangeBind()
            }
            binding.ivQuit -> {
                finish()
            }
        }
    }

    private lateinit var mHandler: Handler

    // Counts down the resend button once per second until it can be clicked again
    private var timeRunnable: Runnable = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            // Starting from 60, the first run shows "59s", and later runs go down to "0s". The
            // next run re-enables the button and resets time, so one countdown takes 61 runs.
            if (time == 0) {
                binding.tvSendCode.isClickable = true
                binding.tvSendCode.text = "重新发送"
                time = 60;
            } else {
                time--
                binding.tvSendCode.isClickable = false
                binding.tvSendCode.text = "${time}s"
                mHandler.postDelayed(this, 1000)
            }
        }
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        if (url == Urls.POST_SMS_Code) {
            binding.tvHint.setTextColor(context.resources.getColor(R.color.login_text_lightgreen))
            binding.tvHint.text = "验证码已发送"
            // Removing any pending run first keeps a single countdown chain, so repeated successes
            // do not speed up the ticks.
            mHandler.removeCallbacks(timeRunnable)
            mHandler.post(timeRunnable)
        } else if (url == Urls.Post_ChangePhone) {
            // An empty body counts as failure even though the request succeeded, because there is
            // no user data to save.
            if (!resultStr.isNullOrEmpty()) {
                Utils.toastMessage(this, "更换手机成功")
                // The returned user replaces the stored login info before the screen closes.
                userLoginData = GsonUtils.classFromJson(resultStr, UserInfoBean::class.java) as UserInfoBean
                LoginInfoSavaBase.getInstance().saveinfo(userLoginData)
                finish()

            } else {
                Utils.toastMessage(this, "服务器传输异常，请重试~")
            }
        }
    }

    override fun onDestroy() {
        // Stops the countdown so no queued run touches the views after the activity is destroyed.
        mHandler.removeCallbacks(timeRunnable)
        super.onDestroy()
    }

    /**
     * Both URLs show the server's error text in the hint line in red, and errors for other URLs
     * are ignored.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        if (url == Urls.POST_SMS_Code) {
            binding.tvHint.setTextColor(context.resources.getColor(R.color.login_text_red))
            binding.tvHint.text = errorStr
        } else if (url == Urls.Post_ChangePhone) {
            binding.tvHint.setTextColor(context.resources.getColor(R.color.login_text_red))
            binding.tvHint.text = errorStr
        }
    }


}
