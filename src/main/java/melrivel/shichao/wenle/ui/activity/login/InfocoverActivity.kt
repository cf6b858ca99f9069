/*
 * An Android screen shown when a third-party login is being bound to a phone number that already
 * has a user, letting the person keep or overwrite that existing account's info. init copies the
 * intent extras into fields, initData shows the existing user's avatar and nickname, and each
 * choice opens a confirmation dialog that calls vm.postBindingPhone. The reply comes back through
 * onRequestUISuccess or onRequestUIError, matched by URL. On a non-empty success reply it posts
 * two close events, parses the returned UserInfoBean, then saves it and picks the next screen from
 * its phone, password, avatar, gender, intention and styleList fields.
 */
package melrivel.shichao.wenle.ui.activity.login

import android.app.Dialog
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import kotlinx.android.synthetic.main.dialog_approve_layout.view.*

import org.greenrobot.eventbus.EventBus

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.bean.login.UserInfoBean
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.constant.LoginInfoSavaBase
import melrivel.shichao.wenle.data.evenbus.CloseActivityEvent
import melrivel.shichao.wenle.databinding.AcInfocoverBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.impl.manager.LoadImageManager
import melrivel.shichao.wenle.utils.DialogUtils
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.login.InfocoverVM

/**
 * 功能描述： 第三方登入信息覆盖页面
 */
class InfocoverActivity : BaseActivity(),View.OnClickListener,OnRequestUIListener{
    /**
     * Assigned in getViewDataBinding; being lateinit, any read before that assignment throws.
     */
    private lateinit var binding: AcInfocoverBinding
    private lateinit var vm: InfocoverVM
    private lateinit var infoBean: UserInfoBean
    /**
     * Only assigned when a Post_BindingPhone reply is non-empty.
     */
    private lateinit var loginInfoBean: UserInfoBean
    /**
     * socialId, socialType and code are filled in init and passed unchanged to postBindingPhone.
     */
    private var socialId: String = ""
    private var socialType: Int = -1
    private var code = ""

    override fun getViewDataBinding(): ViewDataBinding {
       binding = DataBindingUtil.setContentView(this, R.layout.ac_infocover)
        return  binding
    }

    override fun getViewModel(): BaseViewModule {
        vm = InfocoverVM(this)
        return  vm
    }

    override fun init() {
        // A missing or null "UserInfo" extra makes this cast throw.
        infoBean = intent.getSerializableExtra("UserInfo") as UserInfoBean
        socialId = intent.getStringExtra("socialId")
        code = intent.getStringExtra("code")
        // Stays -1 when the extra is absent.
        socialType = intent.getIntExtra("socialType",-1)
    }

    override fun initData() {
        LoadImageManager.getInstance().loadHeadImg(this, infoBean.avatar , binding.headIv)
        binding.tvName.text = infoBean.nickname
        binding.tvHint.text = "该手机号存在用户信息，是否保留"
    }

    override fun initListener() {
        binding.tvCover.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
        binding.ivQuit.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Matches the clicked view by equality against the bound views; clicks on any other view
        // do nothing.
        when (v) {
            binding.ivQuit -> {
                finish()
            }
            binding.tvCover -> {//覆盖
                showInfoCoverDialog(1)
            }
            binding.tvCancel -> {//保留
                showInfoCoverDialog(0)
            }
        }
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        when(url){
            Urls.Post_BindingPhone ->{
                var bundle = Bundle()
                // resultStr!! throws on a null reply; an empty reply only shows the busy toast and
                // leaves the screen open.
                if (resultStr!!.isNotEmpty()) {
                    // Both close events are posted before parsing, so listeners get them whichever
                    // route follows.
                    EventBus.getDefault().post(CloseActivityEvent(CloseActivityEvent.Result_Close_Binding))
                    EventBus.getDefault().post(CloseActivityEvent(CloseActivityEvent.Result_Activity))
                    loginInfoBean = GsonUtils.classFromJson(resultStr,UserInfoBean::class.java)
                    if (type == 0) {
                        // With an empty phone the method returns here without saving or finishing,
                        // so the screen stays open.
                        if (!loginInfoBean.phone.isNullOrEmpty()) //手机号不为空时继续登录流程
                        {
                            LoginInfoSavaBase.getInstance().saveToken(loginInfoBean)
                            bundle.putSerializable("UserInfo",loginInfoBean)
                            // With no password the user goes to SetPwLoginAcativity with phone and
                            // uid, skipping the checks below.
                            if (loginInfoBean.password.isNullOrEmpty()) {
                                bundle.putString("phone",loginInfoBean.phone)
                                bundle.putInt("uid",loginInfoBean.id)
                                //密码为空时跳转设置密码页面
                                goTo(SetPwLoginAcativity::class.java,bundle)
                                finish()
                                return
                            } else {
                            }
                        } else{
                            return
                        }
                    } else {
                        LoginInfoSavaBase.getInstance().saveinfo(loginInfoBean)
                        Utils.toastMessage(this,"登陆成功")
                        finish()
                        return
                    }
                    // Reached only when type is 0 and the phone and password are both present. The
                    // checks run in order and the first match wins. Example: avatar set, gender 1,
                    // intention 2 and an empty styleList gives the process dialog, whose confirm
                    // opens ChoosePlaceStyleActivity.
                    LoginInfoSavaBase.getInstance().saveinfo(loginInfoBean)
                    // A null or empty avatar, or gender 0, sends the user to finish the profile
                    // first.
                    if (loginInfoBean.avatar.isNullOrEmpty() || loginInfoBean.gender == 0) {
                        goTo(SettingUserinfoActivity::class.java,bundle)
                        finish()
                        return
                    }
                    if (loginInfoBean.intention == 0) {
                        goTo(IdentityChoiceActivity::class.java,bundle)
                        finish()
                        return
                    }
                    if (loginInfoBean.intention == 1) {
                        // When this returns -2 the screen stays open while vm.isTattoo runs. This
                        // when only handles Post_BindingPhone.
                        if (PreferenceUtil.getFirstLoginApp() == -2) {
                            vm.isTattoo(loginInfoBean.id , loginInfoBean.token)
                        } else {
                            Utils.toastMessage(this,"登陆成功")
                            finish()
                        }
                    }
                    // Intention values other than 0, 1 and 2 match no branch, so nothing navigates
                    // and the screen stays open.
                    if (loginInfoBean.intention == 2) {
                        // A null or empty styleList lets the user choose between picking styles
                        // and just finishing.
                        if (loginInfoBean.styleList == null || loginInfoBean.styleList.size == 0) {
                            DialogUtils.showProcessDialog(this, object : DialogUtils.OnProcessDialogListener {
                                override fun onCancel() {
                                    Utils.toastMessage(this@InfocoverActivity, "登陆成功")
                                    finish()
                                }

                                override fun onConfirm() {
                                    goTo(ChoosePlaceStyleActivity::class.java, bundle)
                                    finish()
                                }
                            })
                        } else {
                            // With styles already set, the -2 value offers RecommendFocusActivity;
                            // any other value ends the login at once.
                            if (PreferenceUtil.getFirstLoginApp() == -2) {
                                DialogUtils.showProcessDialog(this, object : DialogUtils.OnProcessDialogListener {
                                    override fun onCancel() {
                                        Utils.toastMessage(this@InfocoverActivity, "登陆成功")
                                        finish()
                                    }

                                    override fun onConfirm() {
                                        goTo(RecommendFocusActivity::class.java, bundle)
                                        finish()
                                    }
                                })
                            } else {
                                Utils.toastMessage(this,"登陆成功")
                                finish()
                            }
                        }
                    }
                }else {
                    Utils.toastMessage(this,"服务器繁忙，请重试~")
                }
            }
        }
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
        // Errors from other URLs are ignored.
        when(url){
            Urls.Post_BindingPhone->{
                Utils.toastMessage(this,errorStr)
            }
        }
    }

    //type：0 = 保留 type:1 = 覆盖
    private fun showInfoCoverDialog(type: Int) {
        // Builds the confirmation dialog for either choice; type 0 means keep and 1 means
        // overwrite, and the same type goes to the request when confirmed.
        val dialog: Dialog = Dialog(context,R.style.common_dialog)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_approve_layout,null)
        dialog.setContentView(view)
        dialog.show()
        view.titleTv.text = "谨慎操作"
        // Any type other than 0 or 1 leaves contentTv with its layout text.
        if (type == 0) {//保留
            view.contentTv.text = "第三方账户内的信息将被覆盖"
        }else if (type == 1) {//覆盖
            view.contentTv.text = "手机账户内的信息将被覆盖"
        } 
        view.cancelTv.setTextColor(resources.getColor(R.color.login_text_99))
        view.okTv.setTextColor(resources.getColor(R.color.login_text_33))
        view.cancelTv.text = "取消"
        view.okTv.text = "确定"
        view.cancelTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.cancel()
            }
        })
        view.okTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The dialog is cancelled only while it is showing and the activity is not
                // finishing; the request is sent in either case.
                if (dialog.isShowing && !isFinishing) {
                    dialog.cancel()
                }

                vm.postBindingPhone(type,socialId,socialType,code,infoBean)
            }
        })
        // Touching outside does not close the dialog, but the back key still cancels it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)
    }
}
