/*
 * Shows the user's funds screen with two figures: the balance from a Get_My_Income response and
 * the promotion bonus from a get_Invite response. Both responses arrive through
 * onRequestUISuccess, and the URL decides which parsed object is replaced and which label changes.
 * The cards open the general wallet or the invite-prize wallet.
 */
package melrivel.shichao.wenle.ui.activity.wallet

import android.annotation.SuppressLint
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.View

import java.text.DecimalFormat

import kotlinx.android.synthetic.main.ac_my_income.*

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.MyIncomeData
import melrivel.shichao.wenle.data.wallte.InvitePrizeData
import melrivel.shichao.wenle.databinding.AcMyIncomeBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.viewmodle.wallet.MyIncomeVM

/**
 * 我的收益
 */
class MyIncomeActivity : BaseActivity(), OnRequestUIListener, View.OnClickListener {

    private lateinit var vm: MyIncomeVM
    private lateinit var binding: AcMyIncomeBinding
    /**
     * Both fields begin as empty objects and are replaced when the matching response is parsed.
     */
    private var data: MyIncomeData
    private var inviteData: InvitePrizeData

    init {
        data = MyIncomeData()
        inviteData = InvitePrizeData()
    }


    override fun getViewDataBinding(): ViewDataBinding? {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_my_income)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        vm = MyIncomeVM(this)
        return vm
    }

    override fun init() {
        // Uses the shared title-bar views, setting the title and hiding the spare view.
        tv_title.text = "我的资金"
        tv_spare.visibility = View.GONE
    }

    override fun initData() {
    }

    override fun initListener() {

        finish_iv.setOnClickListener(this)
        binding.cdMeWallet.setOnClickListener(this)
        binding.cdMeBonus.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        if (v == finish_iv) {
            finish()
        } else if (v == binding.cdMeWallet) {
            goTo(WalletActivity::class.java)
        } else if (v == binding.cdMeBonus) {
            goTo(InvitePrizeWalletActivity::class.java)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        if (url == Urls.Get_My_Income) {
            data = GsonUtils.classFromJson(resultStr, MyIncomeData::class.java)

            // The balance is put after "¥" exactly as parsed, without the two-decimal formatting
            // used for the bonus.
            binding.tvMoney.text = "¥" + data.balance

        } else if (url == Urls.get_Invite) {
            inviteData = GsonUtils.classFromJson(resultStr, InvitePrizeData::class.java)

            // A missing wallet shows ¥0.00. Otherwise the amount uses pattern 0.00, so 7 becomes
            // ¥7.00.
            if (inviteData.promotionWalletVo == null) {
                binding.tvBonus.text = "¥" + "0.00"
            } else {
                binding.tvBonus.text = "¥" + DecimalFormat("0.00").format(inviteData.promotionWalletVo.amount).toString()
            }
        }
    }

    /**
     * Errors for either URL are ignored, so both labels keep their previous text.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        if (url == Urls.Get_My_Income) {

        } else if (url == Urls.get_Invite) {

        }
    }
}
