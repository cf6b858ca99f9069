/*
 * Shows the invite-prize wallet: a successful get_Invite response is parsed into inviteData, and
 * four labels are filled with two-decimal yuan amounts. The view model is built with this activity
 * as its request listener, and results and errors come back through onRequestUISuccess and
 * onRequestUIError, keyed by URL. The binding is lateinit, so getViewDataBinding must run before
 * initListener or any response handler touches the views. Clicks close the screen, open the
 * withdrawal screen with the current balance, or open the promotion and withdrawal-detail screens.
 */
package melrivel.shichao.wenle.ui.activity.wallet

import android.annotation.SuppressLint
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.View

import java.text.DecimalFormat

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.wallte.InvitePrizeData
import melrivel.shichao.wenle.databinding.AcInvitePrizeWalletBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.ui.activity.ActionWebActivity
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.viewmodle.wallet.InvitePrizeWalletVM

class InvitePrizeWalletActivity : BaseActivity(), OnRequestUIListener, View.OnClickListener {

    /**
     * Starts as an empty InvitePrizeData so that a withdraw click before any response still has an
     * object to read. Each successful get_Invite response replaces it.
     */
    private var inviteData: InvitePrizeData
    private lateinit var vm: InvitePrizeWalletVM
    private lateinit var binding: AcInvitePrizeWalletBinding

    init {
        inviteData = InvitePrizeData()
    }

    override fun getViewDataBinding(): ViewDataBinding {

        // Inflates the layout and assigns the lateinit binding in one step, and every later method
        // dereferences that binding.
        binding = DataBindingUtil.setContentView(this, R.layout.ac_invite_prize_wallet)

        return binding
    }

    override fun getViewModel(): BaseViewModule {
        vm = InvitePrizeWalletVM(this)
        return vm
    }


    override fun init() {
    }

    override fun initData() {

    }

    override fun initListener() {

        binding.tvDrawings.setOnClickListener(this)
        binding.llPromote.setOnClickListener(this)
        binding.llMoneyDetails.setOnClickListener(this)
        binding.tvFinish.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == binding.tvFinish) {
            finish()
        } else if (v == binding.tvDrawings) {
            var intent = Intent(this, WithdrawActivity::class.java)
            // With no wallet data yet, the withdraw screen gets "0.00". Otherwise it gets the
            // amount's own toString, not the two-decimal format used for the on-screen labels.
            if (inviteData?.promotionWalletVo != null) {
                intent.putExtra("money", inviteData.promotionWalletVo.amount.toString())
            } else {
                intent.putExtra("money", "0.00")
            }
            intent.putExtra("capitalSourceType", 1)
            startActivity(intent)
        } else if (v == binding.llPromote) {
            goTo(ActionWebActivity::class.java)

        } else if (v == binding.llMoneyDetails) {
            goTo(PrizeWithdrawDetailsActivity::class.java)
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        if (url == Urls.get_Invite) {
            inviteData = GsonUtils.classFromJson(resultStr, InvitePrizeData::class.java)

            // If promotionWalletVo is absent, the labels keep whatever they showed before.
            // Otherwise each amount uses pattern 0.00, so 12.5 shows as ¥12.50 and 3 as ¥3.00.
            if (inviteData?.promotionWalletVo != null) {
                binding.tvMoney.text = "¥" + DecimalFormat("0.00").format(inviteData.promotionWalletVo.amount).toString()
                binding.tvNotMoney.text = "¥" + DecimalFormat("0.00").format(inviteData.promotionWalletVo.regMoney).toString()
                binding.tvMonthMoney.text = "¥" + DecimalFormat("0.00").format(inviteData.promotionWalletVo.monthWithdraw).toString()
                binding.tvSpreadMoney.text = "¥" + DecimalFormat("0.00").format(inviteData.promotionWalletVo.withdraw).toString()
            }
        }
    }

    /**
     * A failed get_Invite request leaves the labels and inviteData unchanged.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        if (url == Urls.get_Invite) {

        }
    }

}
