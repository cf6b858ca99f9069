/*
 * Shows the user's welfare items in three tabs, each page a MyWealFragment told its index through
 * the "pos" argument. The tab strip and the ViewPager are kept in step both ways: selecting a tab
 * moves the pager, and swiping the pager selects the tab. mTitles supplies both the tab labels and
 * the page titles, so its three entries must match the page count.
 */
package melrivel.shichao.wenle.ui.activity

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.widget.ImageView
import android.widget.TextView

import com.flyco.tablayout.listener.OnTabSelectListener

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.databinding.AcMyWealBinding
import melrivel.shichao.wenle.ui.fragment.MyWealFragment
import melrivel.shichao.wenle.viewmodle.MyWealVM

class MyWealActivity : BaseActivity(), OnTabSelectListener, ViewPager.OnPageChangeListener {
    private lateinit var vm: MyWealVM
    private lateinit var adapter: MyPagerAdapter
    /**
     * Tab order here must match the "pos" values 0, 1 and 2 given to the fragments.
     */
    private val mTitles = arrayOf("未使用", "已使用", "已过期")
    private lateinit var binding: AcMyWealBinding

    override fun getViewDataBinding(): ViewDataBinding? {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_my_weal)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        vm = MyWealVM()
        return vm
    }

    override fun init() {
        findViewById<TextView>(R.id.base_title_tv).text = "我的福利"
        adapter = MyPagerAdapter(supportFragmentManager)
        binding.viewpager.adapter = adapter
        binding.tabLayout.setTabData(mTitles)
    }

    override fun initListener() {
        binding.tabLayout.setOnTabSelectListener(this)
        binding.viewpager.addOnPageChangeListener(this)
        findViewById<ImageView>(R.id.finish_iv).setOnClickListener { finish() }
    }

    override fun initData() {
    }

    override fun onTabSelect(position: Int) {
        // Paired with onPageSelected; setting currentItem fires onPageSelected, which sets
        // currentTab back to the same index.
        binding.viewpager.currentItem = position
    }

    override fun onTabReselect(position: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        binding.tabLayout.currentTab = position
    }

    private inner class MyPagerAdapter(fm: FragmentManager): FragmentPagerAdapter(fm) {
        /**
         * Indexes mTitles directly, so the position must stay below its size of three.
         */
        override fun getPageTitle(position: Int): CharSequence = mTitles[position]

        /**
         * Every position gets the same fragment type and differs only in "pos" (0, 1 or 2);
         * FragmentPagerAdapter calls this only when it has no fragment yet for that page.
         */
        override fun getItem(position: Int): Fragment {
            when (position) {
                0  ->  return MyWealFragment().also { it.arguments = Bundle().also { it.putInt("pos",position) } }
                1  ->  return MyWealFragment().also { it.arguments = Bundle().also { it.putInt("pos",position) } }
                else -> return MyWealFragment().also { it.arguments = Bundle().also { it.putInt("pos",position) } }
            }
        }
        /**
         * Fixed at three to match mTitles; changing one without the other would index past the
         * titles or leave tabs without pages.
         */
        override fun getCount(): Int = 3
    }

}
