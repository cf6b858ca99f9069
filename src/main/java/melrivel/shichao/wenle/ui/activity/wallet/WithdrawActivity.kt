/*
 * Collects a withdrawal amount, a payee account and a name, and enables the submit button only
 * while all three inputs pass their checks. After a password dialog returns a code, it submits the
 * withdrawal. init reads the balance and store id from the intent, initData formats the balance
 * and installs input filters, and initListener wires text watchers that each set one flag and call
 * submitState. getViewModel builds WithdrawVM from binding, so getViewDataBinding must run first.
 * Results come back through two callback pairs: one keyed by Urls constants and one keyed by a
 * literal path.
 */
package melrivel.shichao.wenle.ui.activity.wallet

import android.annotation.SuppressLint
import android.app.Activity
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import com.luck.picture.lib.tools.ToastManage

import java.text.DecimalFormat

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.databinding.AcWithdrawBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.module.filter.CashierInputFilter
import melrivel.shichao.wenle.module.order.data.CommonVo
import melrivel.shichao.wenle.ui.activity.login.ResetPasswordActivity
import melrivel.shichao.wenle.utils.EditTextUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.StrxfrmUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.dialog.AccountChooseDialog
import melrivel.shichao.wenle.view.dialog.WalletVerifyPasswordDialog
import melrivel.shichao.wenle.viewmodle.wallet.WithdrawVM

class WithdrawActivity : BaseActivity(), OnRequestUIListener, View.OnClickListener, WalletVerifyPasswordDialog.OnOperationListener, WithdrawVM.OnRequestListener {
    /**
     * Raw balance string from the "money" extra; it is parsed with StrxfrmUtils.stod wherever it
     * is compared or formatted.
     */
    private var balance: String = "0.00"
    private val ed = EditTextUtils.unInputEmoji()
    /**
     * Stays -1 when the extra is missing and is passed unchanged to getWithdraw.
     */
    private var storeId: Int = -1
    private var accountChooseDialog: AccountChooseDialog? = null
    private var capitalSourceType: Int = 0
    private lateinit var walletVerifyPasswordDialog: WalletVerifyPasswordDialog

    /**
     * Each flag is set by exactly one input's watcher; submitState enables the button only when
     * all three are true.
     */
    private var isAccount: Boolean = false
    private var isBalance: Boolean = false
    private var isName: Boolean = false
    private lateinit var binding: AcWithdrawBinding
    override fun getViewDataBinding(): ViewDataBinding? {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_withdraw)
        return binding
    }
    private lateinit var vm: WithdrawVM

    override fun getViewModel(): BaseViewModule? {
        vm = WithdrawVM(binding, this)
        return vm
    }

    override fun init() {
        findViewById<TextView>(R.id.tv_title).text = "提现"
        findViewById<TextView>(R.id.tv_spare).visibility = View.GONE
        balance = intent.getStringExtra("money")
        storeId = intent.getIntExtra("storeId", -1)
        capitalSourceType = intent.getIntExtra("capitalSourceType", 0)
        accountChooseDialog = AccountChooseDialog(context)
        // The dialog is lateinit and created here, so initData and initListener, which both touch
        // it, must run after init.
        walletVerifyPasswordDialog = WalletVerifyPasswordDialog(context)
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // The balance is shown with two decimals, e.g. "12.5" parses to 12.5 and displays as
        // "¥12.50".
        binding.tvAmount.text = "当前可提现金额 ¥" + DecimalFormat("0.00").format(StrxfrmUtils.stod(balance)).toString()
        // Assigning filters replaces any existing ones; both text fields share the same emoji
        // filter instance and a 30-character cap.
        binding.edAlipayPhone.filters = arrayOf(InputFilter.LengthFilter(30), ed)
        binding.edName.filters = arrayOf(InputFilter.LengthFilter(30), ed)
        binding.edBalance.filters = arrayOf(CashierInputFilter())
        walletVerifyPasswordDialog.setOnOperationListener(this)
    }

    override fun initListener() {
        findViewById<TextView>(R.id.finish_iv).setOnClickListener { finish() }
        binding.ivAlipay.setOnClickListener(this)
        binding.edAlipayPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(edCreateMoneyValue: Editable?) {
                // Any non-empty text counts here; the account format is checked only when the
                // submit button is clicked.
                isAccount = edCreateMoneyValue!!.toString().isNotEmpty()
                submitState()


            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.edName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(edPhone: Editable?) {
                isName = edPhone!!.toString().isNotEmpty()
                submitState()

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        binding.edBalance.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(edPhone: Editable?) {
                // The flag is true only for an amount above zero and not above the balance, e.g.
                // with balance "100.00", "100" passes while "0" and "100.01" fail.
                isBalance = StrxfrmUtils.stod(edPhone.toString()) > 0 && StrxfrmUtils.stod(balance) >= StrxfrmUtils.stod(edPhone!!.toString())
                submitState()

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        binding.tvDeposit.setOnClickListener(this)
        binding.tvAllWithdrawal.setOnClickListener(this)
        walletVerifyPasswordDialog.setOnSelectListener(object : WalletVerifyPasswordDialog.OnSelectListener {
            override fun onSelect(code: String) {
                vm.getWithdraw(storeId, PreferenceUtil.getUserID(), binding.edBalance.text.toString().toDouble(), binding.edAlipayPhone.text.toString(), code)
            }
        })
        // setOnClickListener above marks tvDeposit clickable, so this call is needed to put the
        // button back into its disabled state until all inputs are valid.
        submitState()
    }


    override fun onClick(v: View?) {
        when (v) {
            binding.tvDeposit -> {
                // An account that fails this check keeps the password dialog closed and only shows
                // a toast.
                if (vm.vibratorPhoneOrMail()){
                    walletVerifyPasswordDialog.show()
                }else{
                    Utils.toastMessage(this, "请输入正确的收款账户")
                }

            }
            binding.tvAllWithdrawal -> {
                if (StrxfrmUtils.stod(balance) > 0) {
                    // setText fires the amount watcher, which recomputes isBalance before the
                    // explicit assignment below.
                    binding.edBalance.setText(balance)

                    isBalance = true
                    submitState()
                } else {
                    // A zero or unparsable balance leaves the amount field untouched.
                    Utils.toastMessage(this, "暂无可提现金额")
                }

            }
        }
    }

    override fun onResetPassword() = goTo(ResetPasswordActivity::class.java)

    /**
     * Both withdrawal URLs are handled alike: show a toast, return RESULT_OK to the caller, and
     * close the activity.
     */
    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        if (url == Urls.POST_Withdraw) {
            Utils.toastMessage(context, "提现申请成功,请耐心等待审核...")
            setResult(Activity.RESULT_OK)
            finish()
        }else if (url == Urls.Post_With_Draw){
            Utils.toastMessage(context, "提现申请成功,请耐心等待审核...")
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * On failure of either URL the activity stays open, so the user can retry with the same
     * inputs.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        if (url == Urls.POST_Withdraw) {
            Utils.toastMessage(this, "提现失败，请重试")
        }else if (url == Urls.Post_With_Draw){
            Utils.toastMessage(this, "提现失败，请重试")
        }
    }

    /**
     * This is the view-model callback path; it shows the server message when success is false and
     * never closes the activity.
     */
    override fun onRequestSuccess(commonVo: CommonVo, url: String, type: Int) {
       when(url){
           "v1/storeWallet/withdraws" ->if (commonVo.success) ToastManage.d(this,"提现成功") else ToastManage.d(this,commonVo.message)
       }

    }

    override fun onRequestError(url: String, errorStr: String) {
       when(url){
           "v1/storeWallet/withdraws" ->ToastManage.d(this,"提现失败")
       }
    }

    override fun onSure() {

    }

    /**
     * 设置按钮状态
     */
    private fun submitState() {
        // Background, text colour and clickability always change together, so the button looks
        // disabled whenever it cannot be pressed.
        if (isAccount && isBalance && isName) {
            binding.tvDeposit.setBackgroundResource(R.drawable.deposit_operate)
            binding.tvDeposit.setTextColor(ContextCompat.getColor(this, R.color.Color_FFFFFF))
            binding.tvDeposit.isClickable = true
        } else {
            binding.tvDeposit.setBackgroundResource(R.drawable.deposit_un_operate)
            binding.tvDeposit.setTextColor(ContextCompat.getColor(this, R.color.Color_BBBBBB))
            binding.tvDeposit.isClickable = false
        }
    }
}
