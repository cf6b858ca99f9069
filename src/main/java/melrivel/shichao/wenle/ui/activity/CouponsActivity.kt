/*
 * Shows a coupon screen with three tabs, each backed by a CouponFragment page in a ViewPager. The
 * base activity gets the layout binding and the view model through getViewDataBinding and
 * getViewModel. Then init fills the tab data and attaches the pager adapter, and initListener
 * wires the clicks and the tab and page callbacks. Tab taps and page swipes stay in step because
 * each side writes its position into the other.
 */
package melrivel.shichao.wenle.ui.activity

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.data.entity.TabEntity
import melrivel.shichao.wenle.databinding.AcCouponBinding
import melrivel.shichao.wenle.ui.fragment.CouponFragment
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.CouponsVM

class CouponsActivity : BaseActivity(), View.OnClickListener, OnTabSelectListener, ViewPager.OnPageChangeListener {

    /**
     * The order here sets both the tab order and the page index: positions 0, 1 and 2 map to these
     * entries, and getCount and getPageTitle both read this array.
     */
    private val mTitles = arrayOf("未使用", "已使用", "已过期")
    /**
     * Filled once in init, with one TabEntity per title, before it is handed to the tab layout.
     */
    private val mTabEntities = ArrayList<CustomTabEntity>()
    private lateinit var adapter: CouponAdapterA
    private lateinit var binding:AcCouponBinding
    private lateinit var vm : CouponsVM
    /**
     * Assigns binding, which init reads, so this must run before init or the lateinit access
     * throws.
     */
    override fun getViewDataBinding(): ViewDataBinding {
        binding = DataBindingUtil.setContentView(this,R.layout.ac_coupon)
        return binding
    }


    override fun getViewModel(): BaseViewModule {
        vm = CouponsVM()
        return vm
    }

    override fun init() {
        findViewById<TextView>(R.id.tv_title).text = "我的优惠券"

        findViewById<TextView>(R.id.tv_spare).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_spare).text = "领取优惠券"

        for (title in mTitles) {
            mTabEntities.add(TabEntity(title))
        }
        var fragmentManager=supportFragmentManager
     adapter = CouponAdapterA(fragmentManager)
        binding.viewpager.adapter=adapter
        binding.tabLayout.setTabData(mTabEntities)
        binding.viewpager.setOffscreenPageLimit(0)

    }

    override fun initData() {
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.finish_iv).setOnClickListener(this)
        // A view keeps only one click listener, so the listener set below replaces this one, and
        // tapping tv_spare opens ActionWebActivity.
        findViewById<TextView>(R.id.tv_spare).setOnClickListener(this)
        binding.tabLayout.setOnTabSelectListener(this)
        binding.viewpager.addOnPageChangeListener(this)
        findViewById<TextView>(R.id.tv_spare).setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                goTo(ActionWebActivity::class.java)
            }

        })
    }

    override fun onClick(p0: View?) {
        // Matches the clicked view against views looked up by id; finish_iv closes the screen.
        when (p0) {
            findViewById<ImageView>(R.id.finish_iv) ->
                finish()
            findViewById<TextView>(R.id.tv_spare) -> {
                Utils.toastMessage(this, "领取优惠券")
            }
        }

    }

    /**
     * A tab tap moves the pager to the same index.
     */
    override fun onTabSelect(position: Int) {
        binding.viewpager.currentItem=position
    }

    override fun onTabReselect(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * A swipe moves the tab indicator, the reverse direction of onTabSelect.
     */
    override fun onPageSelected(position: Int) {
        binding.tabLayout.setCurrentTab(position)
    }

    /**
     * FragmentPagerAdapter calls getItem only when its FragmentManager holds no fragment for that
     * position yet.
     */
    private inner class CouponAdapterA(fm: FragmentManager) :
            FragmentPagerAdapter(fm) {

        /**
         * Every branch builds the same thing: a new CouponFragment whose "pos" argument is the
         * position. For example, position 1 gives pos = 1, which belongs to the second title.
         */
        override fun getItem(position: Int): Fragment {
            when (position) {
                0 ->{
                    var  fragment = CouponFragment()
                    val datas = Bundle()
                    datas.putInt("pos", position)
                    fragment.setArguments(datas)
                    return fragment
                }
                1 -> {
                    var fragment = CouponFragment()
                    val datas = Bundle()
                    datas.putInt("pos", position)
                    fragment.setArguments(datas)
                    return fragment
                }
                2-> {
                    var fragment = CouponFragment()
                    val datas = Bundle()
                    datas.putInt("pos", position)
                    fragment.setArguments(datas)
                    return fragment
                }
                else ->{
                    var fragment = CouponFragment()
                    val datas = Bundle()
                    datas.putInt("pos", position)
                    fragment.setArguments(datas)
                    return fragment
                }
            }
        }

        /**
         * The page count follows mTitles, so positions stay within 0..2 and the index in
         * getPageTitle stays in range.
         */
        override fun getCount(): Int {
            return mTitles.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mTitles[position]
        }

    }
}
