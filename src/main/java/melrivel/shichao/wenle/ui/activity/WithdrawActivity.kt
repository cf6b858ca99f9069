/*
 * Withdrawal screen that shows the amount passed in the "money" extra. The submit button checks
 * that the account, name and amount fields are non-blank after trimming, then asks for the login
 * password in a dialog. A non-blank password goes to WithdrawViewModel.checkPassword, which has
 * this activity as its ResponseCallback. Replies are routed by URL: a password-check reply
 * triggers the withdrawal request, and the withdrawal reply shows a toast and closes the screen.
 */
package melrivel.shichao.wenle.ui.activity

import android.app.Dialog
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import kotlinx.android.synthetic.main.ac_withdraw.*
import kotlinx.android.synthetic.main.add_tag_layout.view.*
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.viewmodel.WithdrawViewModel
import melrivel.shichao.wenle.callback.ResponseCallback
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModel
import melrivel.shichao.wenle.databinding.AcWithdrawBinding as WithdrawBinding
import melrivel.shichao.wenle.constants.AppConstants
import melrivel.shichao.wenle.utils.ToastUtils

/**
 * 提现
 */
class WithdrawActivity : BaseActivity(), ResponseCallback {

    private lateinit var  viewModel: WithdrawViewModel
    private lateinit var  binding: WithdrawBinding

    override fun initBinding(): ViewDataBinding {
        val b: WithdrawBinding = DataBindingUtil.setContentView(this, R.layout.ac_withdraw)
        binding = b
        return b
    }

    override fun initViewModel(): BaseViewModel {
        viewModel = WithdrawViewModel(binding,this)
        return viewModel
    }

    override fun initView() {
        base_title_tv.text = "提现"
        money_tv.text = "￥"+intent.getStringExtra("money")
    }

    override fun initListeners() {
        finish_iv.setOnClickListener { finish() }
        ok_tv.setOnClickListener {
            // Any empty field shows the same toast, and a value of only spaces counts as empty
            // because of trim.
            if (binding.accountEt.text.toString().trim().length > 0) {
                if (binding.nameEt.text.toString().trim().length > 0) {
                    if (binding.amountEt.text.toString().trim().length > 0) {
                        buildPasswordDialog()
                    } else ToastUtils.show(mContext,"请输入支付宝账号、真实姓名、金额")
                } else ToastUtils.show(mContext,"请输入支付宝账号、真实姓名、金额")
            } else ToastUtils.show(mContext,"请输入支付宝账号、真实姓名、金额")
        }
    }

    override fun initData() {

    }

    private fun buildPasswordDialog() {
        val dialog = Dialog(this, R.style.common_dialog)
        val v: View = LayoutInflater.from(mContext).inflate(R.layout.add_tag_layout, null)
        dialog.setContentView(v)
        dialog.show()
        v.dialog_title_tv.text = "输入登录密码"
        v.input_et.hint = "请输入正确的登录密码"
        // Masks the typed password characters.
        v.input_et.transformationMethod = PasswordTransformationMethod.getInstance()
        v.cancel_tv.setOnClickListener(CancelDialogListener(dialog))
        v.ok_tv.setOnClickListener {
            if (v.input_et.text.toString().isNotBlank()) {
                viewModel.checkPassword(v.input_et.text.toString())
                // The dialog closes as soon as the check is sent, before any reply arrives.
                dialog.cancel()
            } else ToastUtils.show(mContext,"请输入正确的登录密码")
        }
    }

    override fun onResponse(data: String, url: String, code: Int) {
        // Dispatch depends only on url. The code argument is not examined, and any other URL is
        // ignored.
        when(url) {
            AppConstants.UrlKeys.withdrawUrl() -> {
                ToastUtils.show(mContext,"提现申请成功,请耐心等待审核...")
                finish()
            }
            AppConstants.UrlKeys.checkPasswordUrl() -> {
                // The withdrawal itself is requested only after the password-check reply arrives.
                viewModel.request()
            }
        }
    }

    /**
     * Failures get no handling here, so the screen stays open and shows no message.
     */
    override fun onFailure(message: String, url: String) {

    }
}
