/*
 * Shows two pages of prize transaction history in a ViewPager under a tab strip. Both pages are
 * PrizeIncomeDetailsFramgent instances, told apart only by the "pos" argument. init creates the
 * adapter and initData attaches it and builds the tab entries, so init must run first. The
 * activity listens to both widgets, so choosing a tab moves the pager and swiping a page
 * highlights the matching tab.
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

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

import kotlinx.android.synthetic.main.ac_withdraw_details.*

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.data.entity.TabEntity
import melrivel.shichao.wenle.databinding.AcWithdrawDetailsBinding
import melrivel.shichao.wenle.ui.fragment.PrizeIncomeDetailsFramgent
import melrivel.shichao.wenle.viewmodle.wallet.PrizeWithdrawDetailsVM

class PrizeWithdrawDetailsActivity : BaseActivity(), OnTabSelectListener, ViewPager.OnPageChangeListener {

    private lateinit var vm: PrizeWithdrawDetailsVM
    private lateinit var binding: AcWithdrawDetailsBinding
    private lateinit var adapter: MyPagerAdapter

    /**
     * Index order links tab, page title and fragment argument: index 0 is the promotion record
     * (pos 0) and index 1 is the withdrawal record (pos 1).
     */
    private val mTitles = arrayOf("推广记录", "提现记录")

    private val mTabEntities = ArrayList<CustomTabEntity>()


    override fun getViewDataBinding(): ViewDataBinding? {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_withdraw_details)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        vm = PrizeWithdrawDetailsVM()
        return vm
    }

    override fun init() {
        tv_title.text = "交易明细"
        tv_spare.visibility = View.GONE


        // Uses the activity's support fragment manager, which owns the page fragments.
        adapter = MyPagerAdapter(supportFragmentManager)
    }

    override fun initData() {
        // Adds one TabEntity per title, giving two tabs in the same order as the pages.
        for (i in mTitles.indices) {
            mTabEntities.add(TabEntity(mTitles[i]))

        }
        binding.viewpager.adapter = adapter

        binding.tabLayout.setTabData(mTabEntities)
    }

    override fun initListener() {
        // The two listeners mirror each other: onTabSelect sets the pager item and onPageSelected
        // sets the current tab.
        binding.tabLayout.setOnTabSelectListener(this@PrizeWithdrawDetailsActivity)
        binding.viewpager.addOnPageChangeListener(this@PrizeWithdrawDetailsActivity)

        finish_iv.setOnClickListener { finish() }
    }

    override fun onTabSelect(position: Int) {
        binding.viewpager.currentItem = position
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

    /**
     * FragmentPagerAdapter calls getItem only when the manager has no fragment for that position
     * yet, so each page's arguments are set once when it is created.
     */
    private inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getPageTitle(position: Int): CharSequence {
            return mTitles[position]
        }

        /**
         * Position 0 gets pos 0. Any other position gets pos 1.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> {
                    val framgent = PrizeIncomeDetailsFramgent()
                    val bundle = Bundle()
                    bundle.putInt("pos", 0)
                    framgent.arguments = bundle

                    framgent
                }
                else -> {
                    val framgent = PrizeIncomeDetailsFramgent()
                    val bundle = Bundle()
                    bundle.putInt("pos", 1)
                    framgent.arguments = bundle

                    framgent
                }
            }
        }

        /**
         * Fixed at 2, which matches the two titles. Changing mTitles needs this and getItem
         * changed too.
         */
        override fun getCount(): Int {
            return 2
        }
    }


}
