/*
 * Shows the user's balance, monthly income and total income, and links to the withdraw and
 * withdraw-details screens. Data comes back through onResponse, which reacts only to the my-income
 * URL: it parses the JSON into incomeData and writes the three figures into their text views. Both
 * withdraw buttons pass incomeData.balance to WithdrawActivity under the "money" extra, so the
 * value sent is whatever the last response held.
 */
package melrivel.shichao.wenle.ui.activity

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.viewmodel.MyIncomeViewModel
import melrivel.shichao.wenle.callback.ResponseCallback
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModel
import melrivel.shichao.wenle.databinding.AcMyIncomeBinding as MyIncomeBinding
import melrivel.shichao.wenle.constants.AppConstants
import melrivel.shichao.wenle.data.MyIncomeData
import melrivel.shichao.wenle.utils.GsonUtils

class MyIncomeActivity : BaseActivity(),ResponseCallback {
    private lateinit var viewModel: MyIncomeViewModel
    private lateinit var binding: MyIncomeBinding
    /**
     * Replaced whole on each my-income response; until then the withdraw buttons read this default
     * object and send an empty string when its balance is null.
     */
    private var incomeData = MyIncomeData()

    override fun setupBinding(): ViewDataBinding {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_my_income)
        return binding
    }

    override fun createViewModel(): BaseViewModel {
        viewModel = MyIncomeViewModel(this)
        return viewModel
    }

    override fun initData() {
    }

    override fun initViews() {
        findViewById<TextView>(R.id.base_title_tv).text = "我的收入"
    }

    override fun bindClickListeners() {
        findViewById<ImageView>(R.id.finish_iv).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.withdraw_top_tv).setOnClickListener {
            openActivityWithExtra(WithdrawActivity::class.java, "money", incomeData.balance ?: "")
        }
        findViewById<RelativeLayout>(R.id.withdraw_down_tv).setOnClickListener {
            openActivityWithExtra(WithdrawActivity::class.java, "money", incomeData.balance ?: "")
        }
        findViewById<RelativeLayout>(R.id.details_tv).setOnClickListener {
            openActivity(WithdrawDetailsActivity::class.java)
        }
    }

    override fun onResponse(data: String?, url: String?, code: Int) {
        if (url == AppConstants.UrlKeys.myIncomeUrl()) {
            incomeData = GsonUtils.classFromJson(data, MyIncomeData::class.java)
            // A null field shows as 0.00 rather than blank.
            findViewById<TextView>(R.id.balance_tv).text = incomeData.balance ?: "0.00"
            findViewById<TextView>(R.id.month_income_tv).text = incomeData.monthIn ?: "0.00"
            findViewById<TextView>(R.id.all_income_tv).text = incomeData.totalIn ?: "0.00"
        }
    }

    /**
     * Failures are ignored, so the views keep their previous text.
     */
    override fun onFailure(url: String?, msg: String?) {
    }
}
