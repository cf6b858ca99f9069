/*
 * Implements a password reset screen where the user enters a phone number, an SMS code and a new
 * password. Three text watchers copy each field into the phone, code and password properties and
 * pass all three to ResetPasswordVM so it can update the submit state. One click handler routes
 * the quit, send-code, show-password and submit views. The view model reports results back through
 * OnRequestUIListener: a sent code starts a Handler-driven countdown on the send button, and a
 * successful reset returns the phone and password to the caller.
 */
package melrivel.shichao.wenle.ui.activity.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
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
import melrivel.shichao.wenle.viewmodle.login.ResetPasswordVM

class ResetPasswordActivity : BaseActivity(),OnRequestUIListener {
    private lateinit var binding: LayoutLoginModifyBinding

    private var phone:String=""
    private var password:String=""
    private var code:String=""
    /**
     * Tracks the password length so the cursor can be put back at the end after the transformation
     * method is swapped.
     */
    private var selectIndex = 0
    /**
     * False means the password is masked; each eye-icon tap flips it.
     */
    private var lookPw: Boolean = false
    private lateinit var mHandler:Handler

    override fun getViewDataBinding(): ViewDataBinding {
        binding= DataBindingUtil.setContentView(this,R.layout.layout_login_modify) as LayoutLoginModifyBinding
        return binding
    }
    private lateinit var vm:ResetPasswordVM
    override fun getViewModel(): BaseViewModule {
        // Reads binding, so getViewDataBinding must have run first or the lateinit access throws;
        // the activity is also passed as the request listener.
        vm= ResetPasswordVM(binding,this)
        return vm
    }

    override fun init() {
        binding.tvTitle.text="忘记密码"
        binding.tvLogin.setBackgroundResource(R.drawable.login_sure_bt_shape)
        binding.tvLogin.setTextColor(resources.getColor(R.color.login_text_gray))
    }

    override fun initData() {
        mHandler=Handler()
    }

    override fun initListener() {
        onClick(binding.ivQuit)
        onClick(binding.tvSendCode)
        onClick(binding.ivLook)
        onClick(binding.tvLogin)
        binding.edPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                phone=s.toString()
                // Only phone edits trigger sureCheck; all three watchers then re-run statusLogin
                // with the current values of all fields.
                vm.sureCheck(phone)
                vm.statusLogin(phone,password,code)
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.edCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                code=s.toString()
                vm.statusLogin(phone,password,code)
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.edPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                password = s.toString()
                selectIndex = password.length
                vm.statusLogin(phone,password,code)
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Must come after onClick(binding.tvLogin), because setOnClickListener makes a view
        // clickable again.
        binding.tvLogin.isClickable=false
    }

    /**
     * Installs one shared listener per view, which picks its branch by comparing the clicked view
     * with the bound views.
     */
    fun onClick(view: View) {
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (view == binding.ivQuit) {
                    finish()
                } else if (view == binding.tvSendCode) {
                    // No SMS request is sent when verfiyPhone returns false.
                    if (vm.verfiyPhone()){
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
                    // Restores the cursor at the end of the text, using the length recorded by the
                    // password watcher.
                    binding.edPassword.setSelection(selectIndex)
                }else if(view == binding.tvLogin){
                    vm.postForgetPassword()
                }
            }
        })
    }

    /**
     * Seconds left before a resend is allowed. The first run turns 60 into "59s", and the run
     * after "0s" is shown re-enables the button and resets the value to 60, about one minute
     * later.
     */
    private var time=60
    // Counts the resend button down once per second, then re-enables it
    private val timeRunnable: Runnable = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            if (time == 0) {
                binding.tvSendCode.isClickable = true
                binding.tvSendCode.text = "重新发送"
                time = 60
            } else {
                time--
                binding.tvSendCode.isClickable = false
                binding.tvSendCode.text = "${time}s"
                mHandler.postDelayed(this, 1000)
            }
        }
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        if (url== Urls.POST_SMS_Code){
            binding.tvHint.setTextColor(context.resources.getColor(R.color.login_text_lightgreen))
            binding.tvHint.text="验证码已发送"
            // Removing any queued run first keeps two countdown chains from running at once. The
            // countdown carries on from the current time value and does not restart at 60.
            mHandler.removeCallbacks(timeRunnable)
            mHandler.post(timeRunnable)
        }else if(url==Urls.POST_Forget_Pas) {
            // Returns the phone and new password to the calling activity with RESULT_OK.
            val intent = Intent()
            intent.putExtra("phone", phone)
            intent.putExtra("password", password)
            setResult(Activity.RESULT_OK,intent)
            finish()
        }
    }

    override fun onDestroy() {
        // The handler is created only in initData, so the activity can be destroyed before it
        // exists.
        if (::mHandler.isInitialized) {
            mHandler.removeCallbacks(timeRunnable)
        }
        super.onDestroy()
    }

    /**
     * Failures of either request show the server's error text in red. Failures from any other URL
     * are ignored.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        if (url== Urls.POST_SMS_Code){
            binding.tvHint.setTextColor(context.resources.getColor(R.color.login_text_red))
            binding.tvHint.text=errorStr
        }else if (url==Urls.POST_Forget_Pas){
            binding.tvHint.setTextColor(context.resources.getColor(R.color.login_text_red))
            binding.tvHint.text=errorStr
        }
    }
}
