/*
 * Runs the account-security screen, which handles password change, logout, and binding or
 * unbinding QQ, Weibo and WeChat accounts through UMShareAPI. Taps on the rows turn into
 * SecurityVM requests, and each server reply comes back through onRequestUISuccess, which picks
 * its branch by the request URL. The server-side binding state is kept in bindingInfo, and
 * bindingStateChange repaints the three status labels from it. Local authorization flags are read
 * once in initData and used only at logout to clear third-party OAuth. onActivityResult forwards
 * to UMShareAPI so that authorization flows can return their results.
 */
package melrivel.shichao.wenle.ui.activity

import android.app.Dialog
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.bean.login.BindingInfoBean
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.databinding.AcSecurityBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.pro_v4.ui.MainActivity_v2
import melrivel.shichao.wenle.ui.activity.login.AlterPasswordActivity
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.ActionSheet
import melrivel.shichao.wenle.viewmodle.SecurityVM

/**
 * 账户安全
 */

class SecurityActivity : BaseActivity(), OnRequestUIListener, View.OnClickListener, ActionSheet.MenuItemClickListener {
    private lateinit var binding: AcSecurityBinding
    private lateinit var vm: SecurityVM
    /**
     * A snapshot of whether UMShareAPI holds an authorization for each platform, taken in
     * initData. It is not refreshed after binding or unbinding on this screen.
     */
    private var weixinIsauth:Boolean = false
    private var sinaIsauth:Boolean = false
    private var qqIsauth:Boolean = false
    /**
     * Filled only from Get_socialInfo or Post_Cancel_Social responses. Because it is lateinit,
     * reading it before either response has arrived throws, and the row click handlers catch that.
     */
    private lateinit var bindingInfo:BindingInfoBean

    private val config = UMShareConfig()

    override fun getViewDataBinding(): ViewDataBinding {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_security)
        return binding
    }

    /**
     * SecurityVM is built from binding, so getViewDataBinding must already have run when this is
     * called.
     */
    override fun getViewModel(): BaseViewModule {
        vm = SecurityVM(binding, this)
        return vm
    }

    override fun init() {
        var tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "账户安全"
        // The flag is set before setShareConfig, so the config handed to the shared UMShareAPI
        // instance already carries it.
        config.isNeedAuthOnGetUserInfo = true
        UMShareAPI.get(this).setShareConfig(config)

    }

    override fun initData() {
        weixinIsauth = UMShareAPI.get(this).isAuthorize(this, SHARE_MEDIA.WEIXIN)
        sinaIsauth = UMShareAPI.get(this).isAuthorize(this, SHARE_MEDIA.SINA)
        qqIsauth = UMShareAPI.get(this).isAuthorize(this, SHARE_MEDIA.QQ)
    }

    override fun initListener() {
        binding.llAlterPassword.setOnClickListener(this)
        binding.okTv.setOnClickListener(this)
        binding.llQq.setOnClickListener(this)
        binding.llWeibo.setOnClickListener(this)
        binding.llWeixin.setOnClickListener(this)
        findViewById<ImageView>(R.id.finish_iv).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            // The when compares v with views by equality, so finish_iv is looked up again on each
            // click and matched against the tapped view.
            findViewById<ImageView>(R.id.finish_iv) -> finish()
            binding.llAlterPassword -> goTo(AlterPasswordActivity::class.java)//密码
            binding.okTv -> {//推出登录
                showLoginOutSheet()
            }
            binding.llQq -> {//qq
                // If bindingInfo is not loaded yet, reading it throws, and the catch below
                // requests binding info instead. The user then has to tap again once the response
                // has arrived.
                try {
                    if (bindingInfo == null) {
                        vm.getQueryBindingInfo()
                        return
                    }
                    // Status 1 means the account is bound, so the tap offers unbinding with rel
                    // code 2 for QQ instead of starting authorization.
                    if (bindingInfo.qqStatus == 1) {
                        showCancelDialog(bindingInfo.qq, 2)
                        return
                    }
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
                        vm.authorization(SHARE_MEDIA.QQ)
                    } else {
                        Utils.toastMessage(this, "QQ登录失败,请检查微博是否安装")
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                    vm.getQueryBindingInfo()
                }
            }
            binding.llWeibo -> {
                try {
                    if (bindingInfo == null) {
                        vm.getQueryBindingInfo()
                        return
                    }
                    // Weibo uses rel code 1, and authorization starts only if UMShareAPI reports
                    // the SINA app as installed.
                    if (bindingInfo.wbStatus == 1) {
                        showCancelDialog(bindingInfo.wb, 1)
                        return
                    }
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.SINA)) {
                        vm.authorization(SHARE_MEDIA.SINA)
                    } else {
                        Utils.toastMessage(this, "微博登录失败,请检查微博是否安装")
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                    vm.getQueryBindingInfo()
                }

            }
            binding.llWeixin -> {
                try {
                    if (bindingInfo == null) {
                        vm.getQueryBindingInfo()
                        return
                    }
                    // WeChat uses rel code 0, which matches the code that showCancelDialog maps to
                    // SHARE_MEDIA.WEIXIN.
                    if (bindingInfo.wxStatus==1) {
                        showCancelDialog(bindingInfo.wx, 0)
                        return
                    }
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                        vm.authorization(SHARE_MEDIA.WEIXIN)
                    } else {
                        Utils.toastMessage(this, "微信登录失败,请检查微博是否安装")
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                    vm.getQueryBindingInfo()
                }
            }
        }
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        // The logout URL embeds the stored user ID, so this comparison depends on the preferences
        // still holding it; removeAllData below clears them only after the match.
        if (url == Urls.v1_Users + PreferenceUtil.getUserID() + Urls.POST_Login_Out_End) {//退出登录

            // Only platforms flagged as authorized in initData are deauthorized. authListener
            // ignores every result, so logout carries on without waiting for these calls.
            if (sinaIsauth) {
                UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.SINA, authListener)
            }
            if (weixinIsauth) {
                UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, authListener)
            }
            if (qqIsauth) {
                UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.QQ, authListener)
            }
            startActivity(Intent(this, MainActivity_v2::class.java))
            PreferenceUtil.removeAllData()
        } else if (url == Urls.Post_CheckPas) {//验证成功
            goTo(AlterPasswordActivity::class.java)
        } else if (url == Urls.Get_socialInfo) {//绑定账号信息

            // Both this branch and the cancel branch replace bindingInfo with the parsed response
            // body. After either reply, the click handlers no longer take the unloaded path.
            bindingInfo = GsonUtils.classFromJson(resultStr, BindingInfoBean::class.java)
            bindingStateChange()
            return


        } else if (url == Urls.Post_Cancel_Social) {//解除绑定
            Utils.toastMessage(this, "解除绑定成功")
            bindingInfo = GsonUtils.classFromJson(resultStr, BindingInfoBean::class.java)
            bindingStateChange()
            return
        } else if (url == Urls.Post_BindingUser) {//绑定成功
            Utils.toastMessage(this, "绑定成功")
            // After a successful bind, the state is fetched again rather than parsed from this
            // response, and the Get_socialInfo branch then updates the labels.
            vm.getQueryBindingInfo()

            return
        }

    }
    /**
     * For each platform, status 1 shows "已绑定" in red and any other value, 0 included, shows "未绑定"
     * in grey. For example, qqStatus 1 with wbStatus 0 marks only the QQ row as bound.
     */
    private fun bindingStateChange() {
        if (bindingInfo.qqStatus == 1) {//qq
            binding.tvQq.text = "已绑定"
            binding.tvQq.setTextColor(resources.getColor(R.color.login_text_red))
        } else {
            binding.tvQq.text = "未绑定"
            binding.tvQq.setTextColor(resources.getColor(R.color.login_text_99))
        }

        if (bindingInfo.wbStatus == 1) {//微博
            binding.tvWeibo.text = "已绑定"
            binding.tvWeibo.setTextColor(resources.getColor(R.color.login_text_red))
        } else {
            binding.tvWeibo.text = "未绑定"
            binding.tvWeibo.setTextColor(resources.getColor(R.color.login_text_99))
        }
        if (bindingInfo.wxStatus == 1) {//微信
            binding.tvWeixin.text = "已绑定"
            binding.tvWeixin.setTextColor(resources.getColor(R.color.login_text_red))

        } else {
            binding.tvWeixin.text = "未绑定"
            binding.tvWeixin.setTextColor(resources.getColor(R.color.login_text_99))
        }
    }

    /**
     * Every failed request only shows the server's error text as a toast; bindingInfo and the
     * labels stay as they were.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        Utils.toastMessage(this, errorStr)
    }

    /**
     * Opens a password-check dialog. Input that is empty or only whitespace is rejected with a
     * toast. Otherwise the text goes to postCheckPas, and a Post_CheckPas success opens
     * AlterPasswordActivity.
     */
    private fun showCustomizeDialog() {
        val dialog = Dialog(this, R.style.common_dialog)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.add_tag_layout, null)
        dialog.setContentView(dialogView)
        dialog.show()
        dialogView.findViewById<TextView>(R.id.dialog_title_tv).text = "输入登录密码以验证身份"
        dialogView.findViewById<EditText>(R.id.input_et).hint = "请输入正确的登录密码"
        dialogView.findViewById<EditText>(R.id.input_et).setTransformationMethod(PasswordTransformationMethod.getInstance())
        dialogView.findViewById<TextView>(R.id.cancel_tv).setOnClickListener { dialog.cancel() }
        dialogView.findViewById<TextView>(R.id.ok_tv).setOnClickListener {
            if (!dialogView.findViewById<EditText>(R.id.input_et).text.toString().isBlank()) {
                vm.postCheckPas(dialogView.findViewById<EditText>(R.id.input_et).text.toString())
                dialog.cancel()
            } else {
                Utils.toastMessage(context, "密码不能为空")
            }
        }
    }

    private fun showLoginOutSheet() {
        setTheme(R.style.ActionSheetStyle_3)
        val actionSheet = ActionSheet(this)
        actionSheet.setCancelButtonTitle("取消")
        // onItemClick logs out only for position 1, which is the index the second item "确定" has if
        // positions count from 0 in addItems order.
        actionSheet.addItems("退出登录?", "确定")
        actionSheet.setItemClickListener(this)
        actionSheet.setCancelableOnTouchMenuOutside(true)
        actionSheet.showMenu() // 弹出菜单

    }

    /**
     * One listener is shared by every deleteOauth call in this activity. All four callbacks are
     * empty, so neither success nor failure of deauthorization is reported to the user.
     */
    private val authListener = object : UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA?) {
            //授权开始的回调

        }

        override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: Map<String, String>?) {
            //授权成功的回调
        }

        override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
            //授权错误的回调
        }

        override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
            //授权取消的回调
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes activity results on to UMShareAPI so it can finish authorization flows started by
        // vm.authorization.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onItemClick(itemPosition: Int) {
        // Only the confirm item logs out.
        if (itemPosition == 1) {
            vm.postLogout()//点击了退出登录
        }
    }

    /**
     * 解除绑定账号
     */
    private fun showCancelDialog(id: String, rel: Int) {
        // id is the account value taken from bindingInfo for the tapped platform. For example,
        // tapping the Weibo row when wbStatus is 1 calls this with bindingInfo.wb and 1, so
        // confirming runs deleteOauth for SINA and postCancelBind(wb, 1).
        val dialog = Dialog(context, R.style.common_dialog)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_approve_layout, null)
        dialog.setContentView(dialogView)
        dialog.show()
        /*绑定，1微博，2QQ，0微信*/
        dialogView.findViewById<TextView>(R.id.titleTv).text = "解除绑定"
        // rel also goes to postCancelBind unchanged, so these codes must match what that request
        // expects. Local deauthorization starts only when the user confirms.
        when (rel) {//微信
            // A rel value outside 0 to 2 matches no branch here, so the content text stays as the
            // layout set it.
            0 -> {
                dialogView.findViewById<TextView>(R.id.contentTv).text = "是否需要解除该账号与微信的绑定关系"
            }
            1 -> {//微博
                dialogView.findViewById<TextView>(R.id.contentTv).text = "是否需要解除该账号与微博的绑定关系"
            }
            2 -> {//qq
                dialogView.findViewById<TextView>(R.id.contentTv).text = "是否需要解除该账号与QQ的绑定关系"
            }
        }

        dialogView.findViewById<TextView>(R.id.cancelTv).setTextColor(resources.getColor(R.color.login_text_99))
        dialogView.findViewById<TextView>(R.id.okTv).setTextColor(resources.getColor(R.color.login_text_33))
        dialogView.findViewById<TextView>(R.id.okTv).text = "确定解绑"
        dialogView.findViewById<TextView>(R.id.cancelTv).setOnClickListener {
            dialog.cancel()
        }
        dialogView.findViewById<TextView>(R.id.okTv).setOnClickListener {//解除绑定
            // Local OAuth removal and the server unbind request both start before the dialog
            // closes, and the server reply updates the labels through the Post_Cancel_Social
            // branch.
            when (rel) {
                0 -> UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, authListener)
                1 -> UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.SINA, authListener)
                2 -> UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.QQ, authListener)
            }
            vm.postCancelBind(id, rel)
            dialog.cancel()
        }
        // Touching outside does not close the dialog, but with setCancelable(true) the back key
        // still dismisses it without unbinding.
        dialog.setCanceledOnTouchOutside(false)// 点击Dialog外部不消失
        dialog.setCancelable(true)

    }


}
