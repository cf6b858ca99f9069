/*
 * Binds a phone number to a social login: it reads a login record, a social id and a type flag
 * from the launching intent, checks the phone, password and SMS code fields, and hands the
 * requests to BindTelVM. BindTelVM reports back through the OnRequestUIListener callbacks, which
 * branch on the request URL. A successful SMS send starts a one-second resend countdown on a
 * Handler. A successful bind stores the login record in PreferenceUtil and opens MainActivity.
 * getViewModel builds the view model from binding, so getViewDataBinding has to have run before
 * it.
 */
package melrivel.shichao.wenle.ui.activity

import android.annotation.SuppressLint
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Handler
import android.view.View

import kotlinx.android.synthetic.main.ac_bind_tel.*

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.LoginData
import melrivel.shichao.wenle.databinding.AcBindTelBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.BindTelVM

class BindTelActivity : BaseActivity(), OnRequestUIListener {
    private lateinit var binding: AcBindTelBinding
    private lateinit var vm: BindTelVM
    private lateinit var mHandler: Handler
    /**
     * Seconds left in the resend countdown; timeRunnable sets it back to 60 once it reaches zero.
     */
    private var time = 60
    private var loginData: LoginData = LoginData()
    private var socialId: String = ""

    /*1: the password input is hidden and not checked*/
    private var type = 0

    override fun initData() {
    }

    override fun getViewDataBinding(): ViewDataBinding? {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_bind_tel)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        loginData = intent.getSerializableExtra("data") as LoginData
        socialId = intent.getStringExtra("socialId")
        // The type flag defaults to 0 when the extra is absent, which keeps the password row
        // visible and checked.
        type = intent.getIntExtra("type", 0)
        vm = BindTelVM(binding, this)
        return vm
    }

    override fun init() {
        base_title_tv.text = "绑定手机号"
        mHandler = Handler()
        // Only type 1 hides the password row; any other value leaves it shown.
        when (type) {
            1 -> {
                pas_layout.visibility = View.GONE
            }
        }
    }

    override fun initListener() {
        finish_iv.setOnClickListener {
            finish()
        }
        // The SMS request is sent only for a non-empty number that passes Utils.isMobileNO;
        // otherwise a toast explains which check failed.
        binding.sendCodeTv.setOnClickListener {
            if (binding.telEt.text.isNotEmpty()) {
                if (Utils.isMobileNO(binding.telEt.text.toString())) {
                    //发送验证码
                    vm.PostSMSCode()
                } else {
                    Utils.toastMessage(context, "请输入正确手机号")
                }
            } else {
                Utils.toastMessage(context, "手机号不能为空")
            }
        }
        binding.okTv.setOnClickListener {
            if (binding.telEt.text.isNotEmpty()) {
                if (Utils.isMobileNO(binding.telEt.text.toString())) {

                    // For type 0 the password must be non-empty, 6 to 15 characters long and pass
                    // Utils.isLetterDigit; for example, a 5-character password stops at the length
                    // check.
                    when (type) {
                        0 -> {
                            if (binding.pasEt.text.toString().isEmpty()) {
                                Utils.toastMessage(context, "请输入密码")
                                return@setOnClickListener
                            }
                            if (6 > binding.pasEt.text.length || 15 < binding.pasEt.text.length) {
                                Utils.toastMessage(context, "密码长度必须大于等于6位并且小于等于18位")
                                return@setOnClickListener
                            }
                            if (!Utils.isLetterDigit(binding.pasEt.text.toString())) {
                                Utils.toastMessage(context, "密码必须由字母和数字组成")
                                return@setOnClickListener
                            }
                        }
                    }


                    // The code must be non-empty and the agreement box ticked before
                    // postBandingTel gets the phone, social id, password and code.
                    if (binding.codeEt.text.toString().isNotEmpty()) {
                        if (binding.checkbox.isChecked) {
                            vm.postBandingTel(binding.telEt.text.toString(), socialId, binding.pasEt.text.toString(), binding.codeEt.text.toString())
                        } else {
                            Utils.toastMessage(context, "请阅读并同意《纹乐平台服务协议》")
                        }
                    } else {
                        Utils.toastMessage(context, "请输入正确的短信验证码")

                    }
                } else {
                    Utils.toastMessage(context, "请输入正确手机号")
                }
            } else {
                Utils.toastMessage(context, "手机号不能为空")
            }
        }
        content_tv.setOnClickListener {
            goTo(AgreeOnActivity::class.java, "key", 1)

        }
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        if (url == Urls.POST_SMS_Code) {
            Utils.toastMessage(context, "验证码已发送")
            // Removing the pending tick before posting keeps a single countdown chain running when
            // a code is sent again.
            mHandler.removeCallbacks(timeRunnable)
            mHandler.post(timeRunnable)
        } else if (url == Urls.Post_Banding_Tel) {
            // Every stored session field comes from the loginData passed in the intent, except the
            // phone, which is taken from the input field.
            PreferenceUtil.putBean("loginData", loginData)
            PreferenceUtil.setIsLogin(true)

            PreferenceUtil.setToken(loginData.token)
            PreferenceUtil.setNickname(loginData.nickname)
            PreferenceUtil.setPhone(binding.telEt.text.toString())
            PreferenceUtil.setImPassword(loginData.imPassword)
            PreferenceUtil.setImUsername(loginData.imUsername)
            PreferenceUtil.setUserID(loginData.id)
            PreferenceUtil.setHeadImg(loginData.avatar)

            // Gender 0, 1 and 2 map to stored labels; any other value leaves the stored sex
            // unchanged.
            if (loginData.gender == 0) {
                PreferenceUtil.setSex("未设置")
            } else if (loginData.gender == 1) {
                PreferenceUtil.setSex("女")
            } else if (loginData.gender == 2) {
                PreferenceUtil.setSex("男")
            }
            finish()
            goTo(MainActivity::class.java)
            Utils.toastMessage(context, resultStr)
        }

    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
        // Bind failures show the server's message; a failure on any other URL is reported as a
        // failed code send.
        if (url == Urls.Post_Banding_Tel) {
            Utils.toastMessage(context, errorStr)
        } else {
            Utils.toastMessage(context, "发送验证码失败,请稍后再试")
        }
    }

    override fun onDestroy() {
        // Drops pending countdown ticks so they no longer run against this activity's views after
        // it is destroyed.
        mHandler.removeCallbacks(timeRunnable)
        super.onDestroy()
    }

    /*倒计时*/
    private var timeRunnable: Runnable = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            // Each tick decrements time, keeps the button unclickable and reschedules itself one
            // second later; from 60, the first tick shows 59, and after the tick that shows 0 the
            // next run re-enables the button, resets time to 60 and stops rescheduling.
            if (time == 0) {
                binding.sendCodeTv.isClickable = true
                binding.sendCodeTv.text = "重新发送验证码"
                binding.sendCodeTv.setTextColor(resources.getColor(R.color.black))
                time = 60
            } else {
                time--
                binding.sendCodeTv.isClickable = false
                binding.sendCodeTv.setTextColor(resources.getColor(R.color.black))
                binding.sendCodeTv.text = "已发送($time)"
                mHandler.postDelayed(this, 1000)
            }

        }

    }
}
