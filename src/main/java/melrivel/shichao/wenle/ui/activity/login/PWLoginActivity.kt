/*
 * Runs the password login screen, from form input through the login request to the screen shown
 * after a successful login. Text watchers copy the phone and password fields into fields of this
 * activity and pass them to the view model. The view model reports each request's outcome through
 * OnRequestUIListener, and the url tells the outcome of one request from another. A successful
 * login saves the user and picks the next screen from the profile, the intention value and the
 * stored first-login flag. That flag can start a tattoo check whose reply also ends here.
 * getViewDataBinding must run before getViewModel, because the view model is built from the
 * binding.
 */
package melrivel.shichao.wenle.ui.activity.login

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import org.greenrobot.eventbus.EventBus

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.bean.login.UserInfoBean
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.constant.LoginInfoSavaBase
import melrivel.shichao.wenle.data.evenbus.CloseActivityEvent
import melrivel.shichao.wenle.databinding.AcPwLoginBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.ui.activity.AuthenticateActivity
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.DialogUtils
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.login.PWLoginVM

/**
 * 密码登录
 * */

class PWLoginActivity : BaseActivity(), OnRequestUIListener {
    /**
     * Wires the five clickable views and the two watchers; both watchers pass the current phone
     * and password to statusLogin after every edit.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun initListener() {
        onclick(binding.ivQuit)
        onclick(binding.ivLook)
        onclick(binding.tvForgetPw)
        onclick(binding.tvLogin)
        onclick(binding.tvRegister)

        binding.edPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Stored before the view model calls, so both calls see the new value; sureCheck
                // runs only on phone edits, not password edits.
                phone = s.toString()
                vm.sureCheck(phone)
                vm.statusLogin(phone, password)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.edPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                password = s.toString()
                // Tracks the password length so the visibility toggle can put the cursor back;
                // typing "abc" leaves selectIndex at 3.
                selectIndex = password.length
                vm.statusLogin(phone, password)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Placed after the onclick calls because setting a click listener makes a view clickable
        // again; the login view starts out not clickable.
        binding.tvLogin.isClickable = false

    }

    /**
     * 按被点击的控件分发点击事件
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun onclick(view: View) {
        // One listener per view; the when block finds which binding view was passed in and runs
        // its action.
        view.setOnClickListener {
            when (view) {
                binding.ivQuit -> finish()
                binding.ivLook -> {
                    // lookPw true means plain text with the open-eye icon, and false means masked
                    // with the closed-eye icon.
                    lookPw = !lookPw
                    if (lookPw) {
                        binding.ivLook.setBackgroundResource(R.mipmap.login_eyes_open)
                        binding.edPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    } else {
                        binding.ivLook.setBackgroundResource(R.mipmap.login_eyes_close)
                        binding.edPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // Swapping the transformation method can move the cursor, so it is set back to
                    // the tracked length.
                    binding.edPassword.setSelection(selectIndex)
                }
                // Started with request code 1; the phone and password it returns are handled in
                // onActivityResult.
                binding.tvForgetPw -> goTo(ResetPasswordActivity::class.java, Request_Code_C)
                binding.tvLogin -> vm.postLogin(phone)
                // Opening registration also closes this screen, unlike forgot-password, which
                // expects a result back.
                binding.tvRegister -> {
                    goTo(NewRegisterActivity::class.java)
                    this.finish()
                }
            }
        }
    }

    override fun initData() {
    }

    override fun init() {
    }

    /**
     * The bundle is shared by every login-success route that passes user info on.
     */
    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        val bundle = Bundle()
        if (url == Urls.post_User_Login) {
            // Asks other listening screens to close before the response is parsed.
            EventBus.getDefault().post(CloseActivityEvent(CloseActivityEvent.Result_Activity))
            infoBean = GsonUtils.classFromJson(resultStr, UserInfoBean::class.java)
            LoginInfoSavaBase.getInstance().saveinfo(infoBean) //保存用户信息
            bundle.putSerializable("UserInfo", infoBean)
            // A missing avatar or a gender of 0 sends the user to profile setup, whatever the
            // intention value.
            if (infoBean.avatar.isNullOrEmpty() || infoBean.gender == 0) {
                goTo(SettingUserinfoActivity::class.java, bundle)
                finish()
            } else {
                // Only intentions 0, 1 and 2 are handled; any other value shows nothing and leaves
                // this screen open.
                when (infoBean.intention) {
                    0 -> {//跳转选择身份
                        goTo(IdentityChoiceActivity::class.java, bundle)
                        finish()
                    }
                    1 -> {
                        // When the first-login flag is -2, closing waits for the tattoo check; its
                        // reply comes back to this method with url GET_is_Tatto.
                        if (PreferenceUtil.getFirstLoginApp() == -2) {
                            val id = infoBean.id
                            val token = infoBean.token
                            vm.isTattoo(id, token)
                        } else {
                            Utils.toastMessage(this, "登陆成功")
                            finish()
                        }
                    }
                    2 -> {
                        // With a style list, the dialog appears only when the first-login flag is
                        // -2. With no style list, it always appears and offers style selection.
                        if (!infoBean.styleList.isNullOrEmpty()) {
                            if (PreferenceUtil.getFirstLoginApp() == -2) {
                                DialogUtils.showProcessDialog(context, object : DialogUtils.OnProcessDialogListener {
                                    override fun onCancel() {
                                        Utils.toastMessage(this@PWLoginActivity, "登陆成功")
                                        finish()
                                    }

                                    override fun onConfirm() {
                                        goTo(RecommendFocusActivity::class.java, bundle)
                                        finish()
                                    }
                                })
                            } else {
                                Utils.toastMessage(this, "登陆成功")
                                finish()
                            }
                        } else {
                            DialogUtils.showProcessDialog(context, object : DialogUtils.OnProcessDialogListener {
                                override fun onCancel() {
                                    Utils.toastMessage(this@PWLoginActivity, "登陆成功")
                                    finish()
                                }

                                override fun onConfirm() {
                                    goTo(ChoosePlaceStyleActivity::class.java, bundle)
                                    finish()
                                }
                            })
                        }
                    }
                }
            }
        } else if (url == Urls.GET_is_Tatto || url == Constant.result_Code_Authentication) {
            // Handles the tattoo check reply or the authentication result code; a tattoo state of
            // -2 offers authentication, and any other state just closes the screen. infoBean here
            // is the one kept from the earlier login response.
            if (PreferenceUtil.getTattoState() == -2) {
                Utils.toastMessage(this, "登陆成功")
                DialogUtils.showProcessDialog(context, object : DialogUtils.OnProcessDialogListener {
                    override fun onCancel() {
                        finish()
                    }

                    override fun onConfirm() {
                        // A new bundle, because this branch does not use the outer one.
                        val bundle = Bundle()
                        bundle.putSerializable("UserInfo", infoBean)
                        goTo(AuthenticateActivity::class.java, bundle)
                        finish()
                    }
                })
            } else {
                Utils.toastMessage(this, "登陆成功")
                finish()
            }
        }
    }

    /**
     * Only failures of the login and tattoo-check requests are shown; failures with any other url
     * are ignored.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        if (url == Urls.post_User_Login) {
            // A restricted account gets a toast and the restriction dialog; the other login errors
            // only change the hint text, with a fixed message when errorStr is null.
            if ("该账号被限制！" == errorStr) {
                Utils.toastMessage(this, errorStr)
                showLoginForbidHintDialog()
            } else if (errorStr == "该账号未设置密码") {
                binding.tvHint.text = "该账号未设置密码\n请使用其他方式登录"
            } else if (errorStr == null) {
                binding.tvHint.text = "登录失败"
            } else {
                binding.tvHint.text = errorStr
            }
        } else if (url == Urls.GET_is_Tatto) {//获取返回当前用户是否是纹身师
            Utils.toastMessage(this, errorStr)
        }
    }

    /**
     * 显示 登录限制弹窗
     */
    private fun showLoginForbidHintDialog() {
        // Builds the restriction dialog from a shared layout and overrides its title, body and
        // button texts and colors.
        val dialog = Dialog(context, R.style.common_dialog)
        val view1 = LayoutInflater.from(context).inflate(R.layout.dialog_approve_layout, null)
        dialog!!.setContentView(view1!!)
        dialog.show()
        val titleTv = view1.findViewById<View>(R.id.titleTv) as TextView
        titleTv.text = "限制登陆"
        val content = view1.findViewById<View>(R.id.contentTv) as TextView
        content.text = "抱歉，由于您违反规定该账号已被限制"
        val cancel = view1.findViewById<View>(R.id.cancelTv) as TextView
        cancel.setTextColor(resources.getColor(R.color.login_text_99))
        val ok = view1.findViewById<View>(R.id.okTv) as TextView
        ok.setTextColor(resources.getColor(R.color.login_text_33))
        ok.text = "联系客服"
        view1.findViewById<TextView>(R.id.cancelTv).setOnClickListener {
            dialog.cancel()
        }
        // The contact button only shows a toast and closes the dialog.
        view1.findViewById<TextView>(R.id.okTv).setOnClickListener {
            Utils.toastMessage(this, "联系客服，暂时未实现")
            dialog.cancel()
        }
        // The dialog can also be closed by touching outside it or pressing back.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
    }

    /**
     * Assigned in getViewModel and used by the watchers, clicks and success routes.
     */
    private lateinit var vm: PWLoginVM
    private var lookPw: Boolean = false
    /**
     * Cursor position used after a visibility toggle; only the password watcher updates it.
     */
    private var selectIndex: Int = 0

    private var phone: String = "" //手机号码
    private var password: String = ""//密码

    private lateinit var binding: AcPwLoginBinding

    override fun getViewDataBinding(): ViewDataBinding {
        // binding is assigned here, which getViewModel depends on.
        binding = DataBindingUtil.setContentView(this, R.layout.ac_pw_login)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        vm = PWLoginVM(binding, this)
        return vm
    }

    /**
     * Request code for the reset-password screen, checked in onActivityResult.
     */
    private var Request_Code_C = 1

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply from the reset screen that carries data refills the form.
        if (resultCode == Activity.RESULT_OK && Request_Code_C == requestCode && data != null) {
            phone = data.getStringExtra("phone")
            password = data.getStringExtra("password")
            // setText also fires the watchers, so statusLogin runs for each field and then once
            // more below with both values.
            binding.edPhone.setText(phone)
            binding.edPassword.setText(password)
            vm.statusLogin(phone, password)
        }
    }

    /**
     * Set by a successful login response and read again when the tattoo check reply arrives.
     */
    private lateinit var infoBean: UserInfoBean //用户信息
}
