/*
 * Runs a phone-number registration screen: it checks the input fields on the client, asks
 * RegisterVM to send an SMS code or submit the registration, and reacts to request results through
 * OnRequestUIListener. A single Handler drives a 60-step countdown that disables the send-code
 * button after the SMS request succeeds. The view model is built from the binding, so
 * getViewDataBinding must run before getViewModel. init must run before any request callback or
 * onDestroy, because those use mHandler.
 */
package melrivel.shichao.wenle.ui.activity

import android.annotation.SuppressLint
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Handler
import android.text.TextUtils
import android.view.View
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.databinding.AcRegisterBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.RegisterVM

class RegisterActivity : BaseActivity(), OnRequestUIListener {

    private lateinit var mHandler: Handler
    /**
     * Seconds left in the resend countdown; timeRunnable counts it down from 60 and puts it back
     * to 60 once it reaches zero.
     */
    private var time: Int = 60
    private lateinit var vm: RegisterVM
    private lateinit var binding: AcRegisterBinding

    override fun getViewDataBinding(): ViewDataBinding? {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_register)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        // RegisterVM receives the binding here, so this fails with an uninitialized lateinit if
        // binding has not been set yet.
        this.vm = RegisterVM(binding, this)
        return this.vm
    }

    override fun initData() {
    }

    override fun init() {
        mHandler = Handler()
    }

    override fun initListener() {
        onClick(binding.finishIv)
        onClick(binding.sendCodeTv)
        onClick(binding.registerTv)
        onClick(binding.loginTv)
        onClick(binding.agreeOnTv)
    }

    /**
     * Each view gets its own listener, and the when block picks the action by comparing the
     * captured target with the binding's views.
     */
    private fun onClick(target: View) {
        target.setOnClickListener {
            when (target) {
                binding.loginTv -> {
                    finish()
                }
                binding.finishIv -> {
                    finish()
                }
                binding.sendCodeTv -> {
                    // An empty field and a badly formatted number get different toasts; only a
                    // number that passes Utils.isMobileNO triggers the SMS request.
                    if (binding.telEt.text.isNotEmpty()) {
                        if (Utils.isMobileNO(binding.telEt.text.toString())) {
                            vm.PostSMSCode()
                        } else {
                            Utils.toastMessage(context, "请输入正确手机号")
                        }
                    } else {
                        Utils.toastMessage(context, "手机号不能为空")
                    }
                }
                binding.registerTv -> {
                    // The checks run in a fixed order and the first failure shows its toast and
                    // stops: phone present, code present, phone format, password length,
                    // letter-digit content, agreement box.
                    if (!TextUtils.isEmpty(binding.telEt.text.toString())) {
                        if (!TextUtils.isEmpty(binding.codeEt.text.toString())) {
                            if (Utils.isMobileNO(binding.telEt.text.toString())) {
                                val pasLength = binding.pasEt.text.length
                                // Lengths 8 through 15 pass: a 7-character password is rejected
                                // here, while an 8-character one goes on to the letter-digit
                                // check.
                                if (8 > pasLength || 15 < pasLength) {
                                    Utils.toastMessage(context, "密码长度必须大于等于6位并且小于等于18位")
                                } else {
                                    if (Utils.isLetterDigit(binding.pasEt.text.toString())) {
                                        if (binding.checkbox.isChecked) {
                                            vm.POSTRegister()
                                        } else {
                                            Utils.toastMessage(context, "请阅读并同意 《纹乐平台服务协议》")
                                        }

                                    } else {
                                        Utils.toastMessage(context, "密码必须由字母和数字组成")
                                    }

                                }
                            } else {
                                Utils.toastMessage(context, "请输入正确手机号")
                            }

                        } else {
                            Utils.toastMessage(context, "验证码不能为空")
                        }
                    } else {
                        Utils.toastMessage(context, "手机号不能为空")
                    }

                }
                binding.agreeOnTv -> {
                    // Opens AgreeOnActivity with the extra "key" set to 1.
                    goTo(AgreeOnActivity::class.java, "key", 1)
                }
            }
        }
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        when (url) {
            Urls.POST_SMS_Code -> {
                Utils.toastMessage(context, "验证码已发送")
                // Removing any pending run before posting leaves only one countdown chain on the
                // handler.
                mHandler.removeCallbacks(timeRunnable)
                mHandler.post(timeRunnable)
            }
            Urls.POST_Register -> {
                Utils.toastMessage(context, "注册成功")
                finish()
            }

        }
    }


    /**
     * Any request failure, whatever its URL, just shows the error text.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        Utils.toastMessage(context, errorStr)
    }

    override fun onDestroy() {
        // Drops the pending countdown step so that it cannot touch the binding after the activity
        // is gone.
        mHandler.removeCallbacks(timeRunnable)
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    private val timeRunnable: Runnable = object : Runnable {
        override fun run() {
            // Starting from 60, each run decrements and reposts after 1000 ms. After 60 runs time
            // is 0, and the next run makes the button clickable again and restores 60.
            if (time == 0) {
                binding.sendCodeTv.isClickable = true
                binding.sendCodeTv.text = "重新发送验证码"
                binding.sendCodeTv.setTextColor(resources.getColor(R.color.black))
                time = 60
            } else {
                time--
                binding.sendCodeTv.isClickable = false
                binding.sendCodeTv.setTextColor(resources.getColor(R.color.black))
                binding.sendCodeTv.text = "获取验证码($time)"
                mHandler.postDelayed(this, 1000)
            }
        }
    }
}
