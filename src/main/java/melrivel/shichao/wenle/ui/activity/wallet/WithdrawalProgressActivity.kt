/*
 * Shows the progress of one withdrawal, read from a serialized PrizeWithdrawData in the "data"
 * intent extra. init reads the extra. initData maps the status to a WithdrawalStateView stage and
 * fills in the times, amount, account and name.
 */
package melrivel.shichao.wenle.ui.activity.wallet

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.View

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.data.wallte.PrizeWithdrawData
import melrivel.shichao.wenle.databinding.AcWithdrawalProgressBinding
import melrivel.shichao.wenle.utils.StrxfrmUtils
import melrivel.shichao.wenle.utils.TimeFormatUtils
import melrivel.shichao.wenle.view.wallet.WithdrawalStateView
import melrivel.shichao.wenle.viewmodle.wallet.WithdrawalProgressVM

class WithdrawalProgressActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: AcWithdrawalProgressBinding
    private lateinit var data:PrizeWithdrawData
    private lateinit var vm: WithdrawalProgressVM
    override fun getViewDataBinding(): ViewDataBinding {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_withdrawal_progress)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        vm = WithdrawalProgressVM()
        return vm
    }

    override fun init() {
        // initData reads data without checking it, so the activity expects the "data" extra to be
        // set.
        if (intent.getSerializableExtra("data")!=null){
            data=intent.getSerializableExtra("data") as PrizeWithdrawData
        }
    }

    override fun initData() {
        // Parsed status 0, 1 and 2 pick the begin, middle and end stage. Any other value matches
        // no branch and leaves the state view unchanged.
        when(StrxfrmUtils.stoi(data.status)){
            0->{binding.wsvWith.uiStateChange(WithdrawalStateView.Begin_State)}
            1->{binding.wsvWith.uiStateChange(WithdrawalStateView.Middle_State)}
            2->{binding.wsvWith.uiStateChange(WithdrawalStateView.End_State)}
        }
        val time1=TimeFormatUtils.ForMatHHmmssTime(StrxfrmUtils.stol(data.created))
        // A null or empty updated time shows the waiting text in the second slot instead of a
        // formatted time.
        val time2=if (data.updated.isNullOrEmpty())"等待处理中"
        else TimeFormatUtils.ForMatHHmmssTime(StrxfrmUtils.stol(data.updated))
        binding.wsvWith.setTime(time1,time2)
        binding.tvMoneyS.text=StrxfrmUtils.stod(data.withdraw).toString()
        binding.tvMoney.text=StrxfrmUtils.stod(data.withdraw).toString()
        binding.tvAccount.text=data.aliId
        binding.tvName.text=data.name
    }

    override fun initListener() {
        binding.tvFinish.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Compares the clicked view with the binding's finish view; clicks on any other view are
        // ignored.
        when(v){
            binding.tvFinish ->finish()
        }
    }
}
