/*
 * Drives a password-reset screen: taps on the send-code and confirm buttons are forwarded to
 * ForgetPasVM, which reports back through onRequestUISuccess and onRequestUIError, told apart by
 * the request URL. A successful code request starts a one-second countdown on mHandler that keeps
 * the send button unclickable until it reaches zero, and a successful reset closes the screen.
 * getViewDataBinding must run before getViewModel, because the view model is built from binding,
 * and init must create mHandler before any countdown is posted.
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
import melrivel.shichao.wenle.databinding.AcForgetPasBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.ForgetPasVM

/**
 * 忘记密码页面
 */
class ForgetPasActivity : BaseActivity(), OnRequestUIListener {

    private lateinit var vm: ForgetPasVM
    private lateinit var binding: AcForgetPasBinding

    //handler
    private lateinit var mHandler: Handler
    override fun getViewDataBinding(): ViewDataBinding? {
        binding = DataBindingUtil.setContentView<AcForgetPasBinding>(this, R.layout.ac_forget_pas)

        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        // binding is lateinit, so this throws if getViewDataBinding has not assigned it yet.
        vm = ForgetPasVM(binding, this)
        return vm
    }

    override fun init() {
        mHandler = Handler()
        val headView = binding.headView
        headView.findViewById<TextView>(R.id.base_title_tv).text = "重置密码"
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.headView.findViewById<ImageView>(R.id.finish_iv).setOnClickListener {
            finish()
        }
        //发送验证码
        binding.sendCodeTv.setOnClickListener {
            vm.PostSMSCode()
        }
        //确定重置密码
        binding.okTv.setOnClickListener {
            // Checks run in order: phone, code, empty password, then length, and only the first
            // failure shows a toast. For example, a filled phone and code with password "abc"
            // shows the six-character message and sends nothing.
            if (binding.telEt.text.toString().length > 0) {
                if (binding.codeEt.text.toString().length > 0) {
                    if (binding.pasEt.text.toString().length > 0) {
                        if (binding.pasEt.text.toString().length >= 6) {
                            vm.POST_ForgetPas()
                        } else {
                            Utils.toastMessage(context, "新密码不能小于6位")
                        }
                    } else {
                        Utils.toastMessage(context, "新密码不能为空")
                    }
                } else {
                    Utils.toastMessage(context, "验证码不能为空")
                }
            } else {
                Utils.toastMessage(context, "手机号不能为空")
            }
        }
    }


    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        if (url == Urls.POST_SMS_Code) {//发送验证码成功
            // Removing any pending run before posting keeps a second successful send from starting
            // a parallel chain that would decrement time twice per second.
            mHandler.removeCallbacks(timeRunnable)
            mHandler.post(timeRunnable)
        } else if (url == Urls.POST_Forget_Pas) {//重置密码成功
            finish()
        }
    }

    /**
     * Only code-sending failures give feedback here; a failed reset shows nothing from this
     * method.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        if (url == Urls.POST_SMS_Code) {
            Utils.toastMessage(context, "发送验证码失败,请稍后再试")
        }

    }

    override fun onDestroy() {
        // The guard covers destruction before init created the handler; removing the callback
        // stops the countdown from touching binding after the activity is gone.
        if (::mHandler.isInitialized) {
            mHandler.removeCallbacks(timeRunnable)
        }
        super.onDestroy()
    }


    /**
     * Seconds left in the countdown, shared by every run of timeRunnable and reset to 60 once it
     * hits zero, so the next send starts fresh.
     */
    private var time = 60
    //计时器
    private val timeRunnable = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            // Trace: the first run turns 60 into 59, shows "(59)" and reposts. The sixtieth run
            // shows "(0)". The sixty-first run sees 0, makes the button clickable again and stops
            // reposting.
            if (time == 0) {
                binding.sendCodeTv.isClickable = true
                binding.sendCodeTv.text = "重新发送验证码"
                binding.sendCodeTv.setTextColor(resources.getColor(R.color.black))
                time = 60
            } else {
                time--
                binding.sendCodeTv.isClickable = false
                binding.sendCodeTv.setTextColor(resources.getColor(R.color.black))
                binding.sendCodeTv.text = "获取验证码(${time})"
                // Reposting itself one second later is what keeps the countdown going.
                mHandler.postDelayed(this, 1000)
            }
        }
    }

}
