/*
 * Shows a titled screen whose five-tab strip is linked to a ViewPager of OrderFragment pages, each
 * page receiving its index under the "pos" argument. init and initListener read the lateinit
 * binding, so getViewDataBinding must have run before them. A tab click moves the pager, and a
 * page swipe moves the tab strip, so both always show the same index.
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
import melrivel.shichao.wenle.databinding.AcOrderBinding
import melrivel.shichao.wenle.ui.fragment.OrderFragment
import melrivel.shichao.wenle.viewmodle.OrderVM

class OrderActivity : BaseActivity(),OnTabSelectListener, ViewPager.OnPageChangeListener{
    private lateinit var binding :AcOrderBinding
    private lateinit var vm: OrderVM
    private lateinit var adapter: MyPagerAdapter
    /**
     * Tab labels, indexed directly by getPageTitle, so their length must equal the count returned
     * by getCount.
     */
    private val mTitles = arrayOf("全部", "待付款", "待服务", "待确认", "已完成")
    override fun getViewDataBinding(): ViewDataBinding? {
        // setContentView inflates the layout and attaches it to the activity, and binding is only
        // usable after this assignment.
        binding= DataBindingUtil.setContentView(this,R.layout.ac_order)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        vm= OrderVM()
        return vm
    }

    override fun init() {

       var view= binding.headView.findViewById<TextView>(R.id.base_title_tv)
        view.text="预约订单"
       adapter= MyPagerAdapter(supportFragmentManager)
       binding.viewpager.adapter=adapter
        binding.tabLayout.setTabData(mTitles)
        // ViewPager treats values below 1 as 1, so one neighbouring page on each side is still
        // kept alive.
        binding.viewpager.offscreenPageLimit=0
    }

    override fun initListener() {
        binding.tabLayout.setOnTabSelectListener(this)
        binding.viewpager.addOnPageChangeListener(this)
        binding.headView.findViewById<ImageView>(R.id.finish_iv).setOnClickListener {
            finish()
        }
    }

    override fun onTabSelect(position: Int) {
        // Together with onPageSelected this keeps the tab strip and the pager on the same index in
        // both directions.
        binding.viewpager.currentItem=position
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onTabReselect(position: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Mirrors a swipe onto the tab strip so the highlighted tab follows the visible page.
        binding.tabLayout.currentTab=position
    }

    override fun initData() {
    }

    /**
     * Inner, so getPageTitle can read the activity's mTitles.
     */
    private inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getPageTitle(position: Int): CharSequence {
            return mTitles[position]
        }

        override fun getItem(position: Int): Fragment {
            // Every branch, including the fallback used for position 4, builds the same fragment;
            // for example, position 2 yields an OrderFragment whose "pos" argument is 2.
            when (position) {
                0 -> return OrderFragment().apply {
                    var bundle=Bundle()
                    bundle.putInt("pos",position)
                    this.arguments=bundle
                }
                1 -> return OrderFragment().apply {
                    var bundle=Bundle()
                    bundle.putInt("pos",position)
                    this.arguments=bundle
                }
                2 -> return OrderFragment().apply {
                    var bundle=Bundle()
                    bundle.putInt("pos",position)
                    this.arguments=bundle
                }
                3 -> return OrderFragment().apply {
                    var bundle=Bundle()
                    bundle.putInt("pos",position)
                    this.arguments=bundle
                }
            }
            return OrderFragment().apply {
                var bundle=Bundle()
                bundle.putInt("pos",position)
                this.arguments=bundle
            }
        }

        override fun getCount(): Int {
            // Five pages, one per entry in mTitles, giving positions 0 to 4.
            return 5
        }
    }
}
