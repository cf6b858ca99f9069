/*
 * Lets a user set a password and then routes the logged-in user to the next screen. A TextWatcher
 * on the password field records the text length and a status flag from SetPwLoginVM. okStateChange
 * combines these with the agreement toggle to enable or disable the login button. Tapping login
 * asks the view model to verify the input and post the password with the uid from the intent.
 * onRequestUISuccess parses and saves the returned UserInfoBean, then picks the next screen from
 * its phone, avatar, gender, intention and styleList fields.
 */
package melrivel.shichao.wenle.ui.activity.login

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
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
import melrivel.shichao.wenle.databinding.AcSetPwBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.ui.activity.AgreeOnActivity
import melrivel.shichao.wenle.ui.activity.AuthenticateActivity
import melrivel.shichao.wenle.ui.activity.MainActivity
import melrivel.shichao.wenle.utils.DialogUtils
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.login.SetPwLoginVM

class SetPwLoginAcativity : BaseActivity(), TextWatcher, OnRequestUIListener {

    private lateinit var binding: AcSetPwBinding
    /**
     * Whether the password is shown as plain text; it starts false, so the field starts masked,
     * and ivLook toggles it.
     */
    private var lookPw = false
    /**
     * State of the agreement toggle; it starts true, is required by okStateChange and is passed to
     * verifyPassword.
     */
    private var isSelect: Boolean = true
    //光标位置
    private var selectIndex: Int = 0
    //状态是否改变
    private var statusChange = false
    /**
     * Filled from the "phone" intent extra in init.
     */
    private var phone: String = ""
    /**
     * Filled from the "uid" intent extra in init, defaulting to 0, and sent with postSetPassword.
     */
    private var uid: Int = 0
    /**
     * Assigned only when the Post_Set_Pw request succeeds.
     */
    private lateinit var loginData: UserInfoBean
    private lateinit var vm: SetPwLoginVM

    override fun getViewDataBinding(): ViewDataBinding {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_set_pw)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        // The view model is built from binding, so getViewDataBinding must have run first or the
        // lateinit access throws.
        vm = SetPwLoginVM(binding, this)
        return vm
    }

    override fun init() {
        uid = intent.getIntExtra("uid", 0)
        phone = intent.getStringExtra("phone")
    }

    override fun initData() {
        setSwipeBackEnable(false)
    }

    override fun initListener() {
        onClick(binding.ivQuit)
        onClick(binding.ivRb)
        onClick(binding.ivLook)
        onClick(binding.tvProtocol)
        onClick(binding.tvLogin)
        // Android's setOnClickListener makes a view clickable, so this has to come after
        // onClick(binding.tvLogin) to start the button disabled until okStateChange enables it.
        binding.tvLogin.isClickable = false
        binding.edPassword.addTextChangedListener(this)
    }

    /**
     * Attaches one listener per view; each listener branches on which bound view was clicked.
     */
    fun onClick(view: View) {
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                when (view) {
                    binding.ivQuit -> finish()
                    binding.ivRb -> {
                        // Flipping the agreement changes whether the login button may be enabled,
                        // hence the okStateChange call below.
                        isSelect = !isSelect
                        if (isSelect)
                            binding.ivRb.setBackgroundResource(R.mipmap.login_rb_yes)
                        else
                            binding.ivRb.setBackgroundResource(R.mipmap.login_rb_no)
                        okStateChange()
                    }
                    binding.ivLook -> {
                        lookPw = !lookPw
                        if (lookPw) {
                            binding.ivLook.setBackgroundResource(R.mipmap.login_eyes_open)
                            // HideReturnsTransformationMethod shows the characters;
                            // PasswordTransformationMethod below masks them again.
                            binding.edPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                        } else {
                            binding.ivLook.setBackgroundResource(R.mipmap.login_eyes_close)
                            binding.edPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                        }
                        // selectIndex holds the text length, so this puts the cursor at the end
                        // after the display mode changes.
                        binding.edPassword.setSelection(selectIndex)//光标定位
                    }
                    binding.tvProtocol -> {
                        goTo(AgreeOnActivity::class.java, "key", 1)
                    }
                    binding.tvLogin -> {
                        // verifyPassword gets the agreement state; a false result stops the
                        // request from being sent.
                        if (!vm.verifyPassword(isSelect)) return
                        vm.postSetPassword(uid)
                    }
                }
            }
        })
    }

    /**
     * Only the Post_Set_Pw response is handled; responses for other urls are ignored.
     */
    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        if (url.equals(Urls.Post_Set_Pw)) {
            loginData = GsonUtils.classFromJson(resultStr, UserInfoBean::class.java)
            LoginInfoSavaBase.getInstance().saveinfo(loginData)
            // An empty or null phone in the response is treated as a server failure and only shows
            // a toast.
            if (!loginData.phone.isNullOrEmpty()) {
                val b = Bundle()
                b.putSerializable("UserInfo", loginData)
                // A missing avatar or a gender of 0 skips the intention checks and falls through
                // to SettingUserinfoActivity below.
                if (!loginData.avatar.isNullOrEmpty()) {
                    if (loginData.gender != 0) {
                        // Intention 0 goes to IdentityChoiceActivity, 1 and 2 take the dialog
                        // paths, and any other value returns without leaving this screen.
                        when (loginData.intention) {
                            0 -> {
                                goTo(IdentityChoiceActivity::class.java, b)
                                finish()
                                return
                            }
                            1 -> {
                                // The stored state is read right after isTattoo is called; -2
                                // offers AuthenticateActivity through a dialog, and any other
                                // value shows a toast and closes the screen.
                                vm.isTattoo(loginData.id, loginData.token)
                                if (PreferenceUtil.getTattoState() == -2) {
                                    Utils.toastMessage(this, "登陆成功")
                                    DialogUtils.showProcessDialog(context, object : DialogUtils.OnProcessDialogListener {
                                        override fun onCancel() {
                                            finish()
                                        }

                                        override fun onConfirm() {
                                            goTo(AuthenticateActivity::class.java, b)
                                            finish()
                                        }
                                    })
                                } else {
                                    Utils.toastMessage(this, "登陆成功")
                                    finish()
                                }
                                return
                            }
                            2 -> {
                                // With no styles, confirming the dialog goes to
                                // ChoosePlaceStyleActivity; otherwise, confirming goes to
                                // MainActivity. Cancelling either dialog shows a toast and closes
                                // the screen.
                                if (loginData.styleList == null || loginData.styleList.size == 0) {
                                    DialogUtils.showProcessDialog(context, object : DialogUtils.OnProcessDialogListener {
                                        override fun onCancel() {
                                            Utils.toastMessage(this@SetPwLoginAcativity, "登陆成功")
                                            finish()
                                        }

                                        override fun onConfirm() {
                                            goTo(ChoosePlaceStyleActivity::class.java, b)
                                            finish()
                                        }
                                    })
                                    return
                                } else {
                                    DialogUtils.showProcessDialog(context, object : DialogUtils.OnProcessDialogListener {
                                        override fun onCancel() {
                                            Utils.toastMessage(this@SetPwLoginAcativity, "登陆成功")
                                            finish()
                                        }

                                        override fun onConfirm() {
                                            goTo(MainActivity::class.java, b)
                                            finish()
                                        }
                                    })
                                    return
                                }
                            }
                            else -> return
                        }
                    }
                }
                // Example: a response with a phone but an empty avatar lands here with the
                // UserInfo bundle.
                goTo(SettingUserinfoActivity::class.java, b)
                finish()
            } else {
                Utils.toastMessage(this, "服务器出现异常，请重试！")
            }
        }
    }

    /**
     * Error text is shown only for the Post_Set_Pw request.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        if (url.equals(Urls.Post_Set_Pw))
            Utils.toastMessage(this, errorStr)
    }

    /**
     * - 状态改变
     */
    private fun okStateChange() {
        // Example: an 8-character password with the agreement on and statusChange true enables the
        // button; 5 or 17 characters, or the agreement off, disables it.
        if ((selectIndex in 6..16) && isSelect && statusChange) {
            binding.tvLogin.setBackgroundResource(R.drawable.login_sure_btok_shape)
            binding.tvLogin.setTextColor(resources.getColor(R.color.login_text_white))
            binding.tvLogin.isClickable = true
        } else {
            binding.tvLogin.setBackgroundResource(R.drawable.login_sure_bt_shape)
            binding.tvLogin.setTextColor(resources.getColor(R.color.login_text_gray))
            binding.tvLogin.isClickable = false
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // The length serves both as the cursor position used by the show/hide toggle and as the
        // value okStateChange checks against 6..16.
        selectIndex = s.toString().length
        // The view model decides from the text whether the input counts as changed; that result
        // gates the button.
        statusChange = vm.statusChange(s.toString())
        okStateChange()
    }

    /**
     * Empty because only afterTextChanged is used, but TextWatcher requires both methods.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
