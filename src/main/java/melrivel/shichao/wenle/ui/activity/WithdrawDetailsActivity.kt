/*
 * Details screen with two tabs, income records and withdrawal records, backed by a ViewPager kept
 * in step with the tab strip in both directions. Both pages use the same fragment class, and the
 * adapter tells them apart by an int "pos" argument of 0 or 1. The view model is created without
 * the binding, so this class itself wires the pager, the tabs and the back button.
 */
package melrivel.shichao.wenle.ui.activity

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import kotlinx.android.synthetic.main.ac_withdraw_details.*
import kotlinx.android.synthetic.main.ac_withdraw_details.view.*
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.viewmodel.WithdrawDetailsViewModel
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModel
import melrivel.shichao.wenle.databinding.AcWithdrawDetailsBinding as WithdrawDetailsBinding
import melrivel.shichao.wenle.ui.fragment.IncomeDetailsFramgent as WithdrawRecordFragment

class WithdrawDetailsActivity : BaseActivity(),
        ViewPager.OnPageChangeListener,
        OnTabSelectListener {

    private lateinit var binding: WithdrawDetailsBinding
    private lateinit var viewModel: WithdrawDetailsViewModel
    private lateinit var adapter: WithdrawDetailsPagerAdapter
    /**
     * Page titles indexed by position; their count must stay equal to the adapter's fixed count of
     * 2.
     */
    private val titles = arrayOf("收入记录", "提现记录")

    override fun initBinding(): ViewDataBinding {
        val b: WithdrawDetailsBinding = DataBindingUtil.setContentView(this, R.layout.ac_withdraw_details)
        binding = b
        return b
    }

    override fun initViewModel(): BaseViewModel {
        viewModel = WithdrawDetailsViewModel()
        return viewModel
    }

    override fun initView() {
        base_title_tv.text = "明细"
        finish_iv.setOnClickListener { finish() }
        adapter = WithdrawDetailsPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setTabData(titles)
    }

    override fun initListeners() {
        binding.tabLayout.setOnTabSelectListener(this)
        binding.viewPager.addOnPageChangeListener(this)
        binding.titleLayout.finish_iv.setOnClickListener { finish() }
    }

    override fun initData() {
    }

    /**
     * Selecting a tab moves the pager, and onPageSelected moves the tab back in line when the user
     * swipes.
     */
    override fun onTabSelect(position: Int) {
        binding.viewPager.setCurrentItem(position)
    }

    override fun onTabReselect(position: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        binding.tabLayout.setCurrentTab(position)
    }

    private inner class WithdrawDetailsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            // Fixed at two to match the titles array, which getPageTitle indexes without a bounds
            // check.
            return 2
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        /**
         * Each call builds a new fragment. Position 0 gets "pos" 0, and any other position gets
         * "pos" 1, matching the second title.
         */
        override fun getItem(position: Int): Fragment {
            return when(position) {
                0 -> {
                    val mFragment = WithdrawRecordFragment()
                    val bundle = Bundle()
                    bundle.putInt("pos",0)
                    mFragment.arguments = bundle
                    mFragment
                }
                else -> {
                    val mFragment = WithdrawRecordFragment()
                    val bundle = Bundle()
                    bundle.putInt("pos",1)
                    mFragment.arguments = bundle
                    mFragment
                }
            }
        }
    }
}
