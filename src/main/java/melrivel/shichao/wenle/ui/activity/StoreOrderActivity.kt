/*
 * Shows a store's orders in four tabs linked to a ViewPager. Each page is a StoreOrderFragment
 * told which tab it serves through a "pos" argument. Tab clicks move the pager and page swipes
 * move the tab, so both always show the same index. Leaving by the toolbar back icon or the
 * hardware back key sets RESULT_OK before finishing, so the caller can react.
 */
package melrivel.shichao.wenle.ui.activity

import android.app.Activity
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.TextView
import com.flyco.tablayout.listener.OnTabSelectListener
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.databinding.AcOrderBinding
import melrivel.shichao.wenle.ui.fragment.StoreOrderFragment
import melrivel.shichao.wenle.viewmodle.OrderVM

class StoreOrderActivity : BaseActivity(), OnTabSelectListener, ViewPager.OnPageChangeListener {

    private lateinit var binding: AcOrderBinding
    private lateinit var vm: OrderVM
    /**
     * The tab titles, the tab count and the page count all come from this array. Adding a title
     * adds a page, which getItem then maps to "pos" 3.
     */
    private val mTitles = arrayOf("全部", "待服务", "待回复", "已完成")
    private lateinit var adapter: MyPagerAdapter
    override fun getViewDataBinding(): ViewDataBinding = DataBindingUtil.setContentView<AcOrderBinding>(this, R.layout.ac_order)
            .apply {
                binding = this
            }


    override fun getViewModel(): BaseViewModule {
        // OrderVM takes no binding here, so this screen drives its pages only through the
        // fragments.
        vm = OrderVM()
        return vm
    }


    override fun init() {
        binding.headView.findViewById<TextView>(R.id.base_title_tv).text = "店铺订单"
        adapter = MyPagerAdapter(supportFragmentManager)
        binding.viewpager.adapter = adapter
        // Tab data is set after the adapter, so both hold four entries indexed 0 to 3.
        binding.tabLayout.setTabData(mTitles)
    }

    override fun initData() {
    }

    /**
     * Links the two views both ways: onTabSelect sets the pager item and onPageSelected sets the
     * current tab.
     */
    override fun initListener() {
        binding.tabLayout.setOnTabSelectListener(this)
        binding.viewpager.addOnPageChangeListener(this)
        binding.headView.findViewById<ImageView>(R.id.finish_iv).setOnClickListener {
            // Same result as the back-key path in onKeyDown, so the caller always gets RESULT_OK
            // however the user leaves.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onTabSelect(position: Int) {
        binding.viewpager.currentItem = position
    }

    override fun onTabReselect(position: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        binding.tabLayout.currentTab = position
    }

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * Handles back here so that the result is set before finishing; other keys go to the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_OK)
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Inner class so it can read mTitles. FragmentPagerAdapter keeps each created fragment in the
     * FragmentManager, so getItem runs only when a page has no fragment yet.
     */
    private inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getPageTitle(position: Int) = mTitles[position]

        /**
         * Tab index maps straight to "pos", for example position 2 gives a fragment with pos 2.
         * Any index of 3 or more falls into the else branch and gets pos 3.
         */
        override fun getItem(position: Int): Fragment {

            return when(position){
                0-> StoreOrderFragment().apply {
                    arguments = Bundle().apply {
                        putInt("pos",0)
                    }
                }
                1-> StoreOrderFragment().apply {
                    arguments = Bundle().apply {
                        putInt("pos",1)
                    }
                }
                2-> StoreOrderFragment().apply {
                    arguments = Bundle().apply {
                        putInt("pos",2)
                    }
                }
                else-> StoreOrderFragment().apply {
                    arguments = Bundle().apply {
                        putInt("pos",3)
                    }
                }
            }



        }

        override fun getCount() = mTitles.size
    }
}
