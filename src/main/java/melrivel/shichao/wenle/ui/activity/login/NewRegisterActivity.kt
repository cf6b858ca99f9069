/*
 * Runs the new-user registration screen: it takes a phone number, asks the view model to send an
 * SMS code, counts down before the code can be resent, then registers. Clicks and text edits are
 * passed to NewRegisterVM, which reports back through onRequestUISuccess and onRequestUIError,
 * keyed by request URL. The countdown is shared state between the time field and timeRunnable,
 * which reposts itself on mHandler.
 */
package melrivel.shichao.wenle.ui.activity.login

import android.annotation.SuppressLint
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import org.greenrobot.eventbus.EventBus

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.bean.login.UserInfoBean
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.evenbus.CloseActivityEvent
import melrivel.shichao.wenle.databinding.AcNewRegisterBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.viewmodle.login.NewRegisterVM

/**
 * 新用户注册
 */
class NewRegisterActivity : BaseActivity(), TextWatcher,
  OnRequestUIListener {
  private lateinit var binding: AcNewRegisterBinding
  private lateinit var vm: NewRegisterVM
  private lateinit var mHandler: Handler
  /**
   * Seconds left before a resend is allowed; timeRunnable decrements it and sets it back to 60
   * when it reaches 0.
   */
  private var time = 60

  private var phone = ""

  override fun getViewDataBinding(): ViewDataBinding {
    binding = DataBindingUtil.setContentView(this, R.layout.ac_new_register)
    return binding
  }

  override fun getViewModel(): BaseViewModule {
    // Reads binding, so getViewDataBinding must run first or the lateinit access throws.
    vm = NewRegisterVM(binding, this)
    return vm
  }

  override fun init() {
    binding.tvTitle.text = "新用户注册"
    setSwipeBackEnable(false)
    mHandler = Handler()
  }

  override fun initData() {
    // A phone passed in by the caller means a code is treated as already sent, so the countdown
    // starts at once.
    if (intent.getStringExtra("phone") != null) {
      this.phone = intent.getStringExtra("phone")
    }
    if (phone.isNotEmpty()) {
      binding.edPhone.setText(phone)
      binding.edPhone.setSelection(phone.length)
      vm.sureCheck(phone)
      binding.tvHint.setTextColor(context.resources.getColor(R.color.login_text_lightgreen))
      binding.tvHint.text = "验证码已发送"
      mHandler.postDelayed(timeRunnable, time.toLong())
    }
  }

  override fun initListener() {
    binding.edPhone.addTextChangedListener(this)
    onClick(binding.ivQuit)
    onClick(binding.tvSendCode)
    onClick(binding.tvFinish)

    // Must follow the onClick calls above, because setOnClickListener makes a view clickable
    // again.
    if (phone.isEmpty()) {
      binding.tvFinish.isClickable = false
    }

  }

  fun onClick(view: View) {
    view.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View?) {
        if (v == binding.ivQuit) {
          finish()

        } else if (v == binding.tvSendCode) {
          // verfiyPhone gates both the hint reset and the SMS request.
          if (vm.verfiyPhone()) {
            binding.tvHint.text = ""
            vm.postSendSMScode()
          }

        } else if (v == binding.tvFinish) {
          if (vm.verfiyCode()) {
            binding.tvHint.text = ""
            vm.postRegister()
          }
        }
      }
    })
  }

  override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
    if (url == Urls.POST_SMS_Code) {
      binding.tvHint.setTextColor(context.resources.getColor(R.color.login_text_lightgreen))
      binding.tvHint.text = "验证码已发送"

      // Removing the pending runnable before reposting keeps only one countdown chain ticking,
      // even when a resend succeeds mid-countdown.
      mHandler.removeCallbacks(timeRunnable)
      mHandler.postDelayed(timeRunnable, time.toLong())

    } else if (url == Urls.POST_Register_New) {
      var infoBean = GsonUtils.classFromJson(resultStr, UserInfoBean::class.java)
      // Hands the new user's phone and id to the password screen, then closes this screen and
      // signals others to close.
      goTo(SetPwLoginAcativity::class.java, "phone", infoBean.phone, "uid", infoBean.id)
      EventBus.getDefault().post(CloseActivityEvent(CloseActivityEvent.Result_Activity))
      finish()
    }

  }

  override fun onRequestUIError(url: String?, errorStr: String?) {

    if (url == Urls.POST_SMS_Code) {
      // Only this exact server message is shown; any other error leaves the hint unchanged.
      if ("手机号已被使用" == errorStr) {
        binding.tvHint.setTextColor(context.resources.getColor(R.color.login_text_red))
        binding.tvHint.text = "该手机号已被使用"

      }
    } else if (url == Urls.POST_Register_New) {
      if ("短信验证码不正确" == errorStr) {
        binding.tvHint.setTextColor(context.resources.getColor(R.color.login_text_red))
        binding.tvHint.text = "验证码错误，请重新输入"
      }
    }

  }

  override fun afterTextChanged(s: Editable?) {
  }

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    // Runs the phone check on every keystroke, not only after editing ends.
    vm.sureCheck(s)
  }

  override fun onDestroy() {
    // Stops the self-reposting countdown so it no longer touches views after the activity is gone.
    mHandler.removeCallbacks(timeRunnable)
    super.onDestroy()
  }

  /**
   * Each run reposts itself after 1000 ms while time is above 0. Starting from 60, the label shows
   * 59s down to 0s over 60 runs; the next run sees 0, shows the resend label, makes the button
   * clickable and resets time to 60 without reposting.
   */
  private var timeRunnable:Runnable = object : Runnable {
    @SuppressLint("SetTextI18n")
    override fun run() {
      if (time == 0) {
        binding.tvSendCode.isClickable = true
        binding.tvSendCode.text = "重新发送"
        binding.tvSendCode.setTextColor(resources.getColor(R.color.black))
        this@NewRegisterActivity.time = 60

      } else {
        time--
        binding.tvSendCode.isClickable = false
        binding.tvSendCode.setTextColor(resources.getColor(R.color.black))
        binding.tvSendCode.text = time.toString() + "s"
        mHandler.postDelayed(this, 1000)
      }
    }
  }
}
