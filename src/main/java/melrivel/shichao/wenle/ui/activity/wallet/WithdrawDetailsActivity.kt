/*
 * Shows two pages of IncomeDetailsFramgent in a ViewPager under a tab strip and keeps both on the
 * same index. The layout and binding are set in getViewDataBinding and the adapter is built in
 * init. initData then adds the tabs and attaches the adapter, and initListener wires the syncing
 * in both directions. A tab click moves the pager through onTabSelect, and a swipe moves the tab
 * highlight through onPageSelected.
 */
package melrivel.shichao.wenle.ui.activity.wallet

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.TextView

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.data.entity.TabEntity
import melrivel.shichao.wenle.databinding.AcWithdrawDetailsBinding
import melrivel.shichao.wenle.ui.fragment.IncomeDetailsFramgent
import melrivel.shichao.wenle.viewmodle.wallet.WithdrawDetailsVM

class WithdrawDetailsActivity : BaseActivity(), OnTabSelectListener, ViewPager.OnPageChangeListener {
    /**
     * Titles for both the tabs and the pages, by index: index 0 is the page given pos 0 and index
     * 1 the page given pos 1, so this order decides which list each tab shows.
     */
    private val mTitles = arrayOf("交易记录", "提现记录")
    /**
     * Filled in initData from mTitles and never cleared, so a second initData call would add
     * duplicate tabs.
     */
    private val mTabEntities = ArrayList<CustomTabEntity>()
    private lateinit var adapter: MyPagerAdapter
    private lateinit var binding: AcWithdrawDetailsBinding
    private lateinit var vm: WithdrawDetailsVM

    override fun getViewDataBinding():ViewDataBinding? {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_withdraw_details)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        vm = WithdrawDetailsVM()
        return vm
    }

    override fun init() {
        findViewById<TextView>(R.id.tv_title).text = "交易明细"
        findViewById<TextView>(R.id.tv_spare).visibility=View.GONE
        val supportFragmentManager = supportFragmentManager
        // Only attached to the pager in initData, so init must run first or the lateinit read
        // throws.
        adapter = MyPagerAdapter(supportFragmentManager)

    }

    override fun initData() {
        for (i in mTitles.indices) {
            mTabEntities.add(TabEntity(mTitles[i]))
        }
        binding.viewpager.adapter=adapter
        binding.tabLayout.setTabData(mTabEntities)

    }

    override fun initListener() {
        binding.tabLayout.setOnTabSelectListener(this)
        binding.viewpager.addOnPageChangeListener(this)
        findViewById<TextView>(R.id.finish_iv).setOnClickListener {
            finish()
        }
    }

    override fun onTabSelect(position: Int) {
        // After the pager moves, onPageSelected sets currentTab back to this same position.
        binding.viewpager.currentItem=position
    }

    override fun onTabReselect(position: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        binding.tabLayout.currentTab = position
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    private inner class MyPagerAdapter( fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            // Fixed at two, which must match mTitles.size because getPageTitle indexes mTitles by
            // position.
            return 2
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mTitles[position]
        }

        /**
         * Both branches build the same fragment type and differ only in the "pos" argument:
         * position 0 gives pos 0 and any other position gives pos 1.
         */
        override fun getItem(position: Int): Fragment {
            return if (position == 0) {
                val framgent: IncomeDetailsFramgent = IncomeDetailsFramgent()
                val bundle = Bundle()
                bundle.putInt("pos", 0)
                framgent.arguments = bundle
                framgent
            } else {
                val framgent: IncomeDetailsFramgent = IncomeDetailsFramgent()
                val bundle = Bundle()
                bundle.putInt("pos", 1)
                framgent.arguments = bundle
                framgent
            }
        }
    }
}
