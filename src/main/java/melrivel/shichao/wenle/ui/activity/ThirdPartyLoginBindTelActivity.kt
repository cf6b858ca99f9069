/*
 * Binds a phone number to an account that signed in through a third party. Login data and a social
 * id arrive in the intent. The send-code and confirm buttons validate input and then call the view
 * model. Results come back through onRequestUISuccess and onRequestUIError, matched by URL. An SMS
 * success starts a Handler-driven countdown on the send button, and a bind success saves the
 * session to preferences and opens the main screen. getViewModel uses binding, so it relies on
 * getViewDataBinding having run first.
 */
package melrivel.shichao.wenle.ui.activity

import android.annotation.SuppressLint
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Handler
import android.widget.ImageView
import android.widget.TextView
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.LoginData
import melrivel.shichao.wenle.databinding.AcThridPartyLoginBindTelBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.ThirdPartyVM

class ThirdPartyLoginBindTelActivity : BaseActivity(), OnRequestUIListener {
    private var socialId: String = ""
    private lateinit var vm: ThirdPartyVM
    private lateinit var binding: AcThridPartyLoginBindTelBinding
    private lateinit var mHandler: Handler
    /**
     * Seconds left before a new code can be requested; the runnable sets it back to 60 when it
     * reaches zero.
     */
    private var time = 60
    private var loginData: LoginData = LoginData()
    override fun getViewDataBinding(): ViewDataBinding {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_thrid_party_login_bind_tel)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        // The session saved after a successful bind comes from this extra, not from the bind
        // response.
        loginData = intent.getSerializableExtra("data") as LoginData
        socialId = intent.getStringExtra("socialId")
        vm = ThirdPartyVM(binding, this)
        return vm
    }

    override fun init() {
        findViewById<TextView>(R.id.tv_title).text = "绑定手机号"
        mHandler = Handler()
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.finish_iv).setOnClickListener {
            finish()
        }
        binding.sendCodeTv.setOnClickListener {
            // Empty input gets its own message before the format check in Utils.isMobileNO runs.
            if (binding.telEt.text.isNotEmpty()) {
                if (Utils.isMobileNO(binding.telEt.text.toString())) {
                    vm.PostSMSCode()
                } else Utils.toastMessage(this.context, "请输入正确手机号")
            } else Utils.toastMessage(this.context, "手机号不能为空")

        }

        binding.okTv.setOnClickListener {

            if (vm.checkpass()) {
                vm.postBandingTel(binding.telEt.text.toString(), socialId, binding.pasEt.text.toString(), binding.codeEt.text.toString())
            }
        }
        binding.contentTv.setOnClickListener {
            goTo(AgreeOnActivity::class.java, "key", 1)
        }
    }

    override fun initData() {

    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        if (url == Urls.POST_SMS_Code) {
            Utils.toastMessage(context, "验证码已发送")
            // Clearing pending ticks before posting stops a repeated success from running two
            // countdowns that would each decrement time.
            mHandler.removeCallbacks(timeRunnable)
            mHandler.post(timeRunnable)
        } else if (url == Urls.Post_Banding_Tel) {
            // Every session field except the phone comes from loginData; the phone is read from
            // the text field.
            PreferenceUtil.putBean("loginData", loginData)
            PreferenceUtil.setIsLogin(true)
            PreferenceUtil.setToken(loginData.token)
            PreferenceUtil.setNickname(loginData.nickname)
            PreferenceUtil.setPhone(binding.telEt.text.toString())
            PreferenceUtil.setImPassword(loginData.imPassword)
            PreferenceUtil.setImUsername(loginData.imUsername)
            PreferenceUtil.setUserID(loginData.id)
            PreferenceUtil.setHeadImg(loginData.avatar)
            // Only genders 0, 1 and 2 are mapped; any other value leaves the stored sex unchanged.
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
        // Only SMS errors are shown; a failed bind produces no message here.
        if (url == Urls.POST_SMS_Code) {
            Utils.toastMessage(context, errorStr)
        }

    }

    override fun onDestroy() {
        // mHandler is set in init, so this guard avoids an uninitialized-property exception if the
        // activity is destroyed before then.
        if (::mHandler.isInitialized) {
            mHandler.removeCallbacks(timeRunnable)
        }
        super.onDestroy()
    }

    // Counts down the resend delay on the send-code button once a second
    private var timeRunnable: Runnable = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            // Trace: the first tick turns 60 into 59 and shows 59, and the tick at 1 shows 0. The
            // next tick sees 0, re-enables the button and resets time, about 60 seconds after
            // sending.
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
