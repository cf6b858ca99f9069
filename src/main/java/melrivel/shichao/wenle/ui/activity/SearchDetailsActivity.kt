/*
 * Shows search results for a keyword from the launching Intent as two swipeable pages, one for
 * works and one for stores, with a tab strip above them. init sets the header title and attaches
 * the pager adapter, then initListener links tabs and pager both ways, so choosing a tab moves the
 * pager and swiping moves the highlighted tab. Each page gets the keyword through its arguments
 * Bundle when the adapter creates it.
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
import melrivel.shichao.wenle.databinding.AcSearchDetailsBinding
import melrivel.shichao.wenle.ui.fragment.SearchStoreFragment
import melrivel.shichao.wenle.ui.fragment.SearchWorksFragment
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.viewmodle.SearchDetailsVM

/**
 *Description : 搜索结果页
 */
class SearchDetailsActivity : BaseActivity(), OnTabSelectListener, ViewPager.OnPageChangeListener {
    private lateinit var binding: AcSearchDetailsBinding
    private lateinit var vm: SearchDetailsVM
    /**
     * Tab labels, in the same order as the pages built by getItem: index 0 is works and index 1 is
     * stores.
     */
    private val mTitles = arrayOf("作品", "店铺")
    private val mFragments = ArrayList<Fragment>()
    /**
     * Set in init before the adapter is attached, so every page that getItem builds carries the
     * searched keyword.
     */
    private var keyword = ""
    private lateinit var adapter: MyPagerAdapter

    override fun getViewDataBinding(): ViewDataBinding? {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_search_details)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        vm = SearchDetailsVM()
        return vm
    }

    override fun init() {
        // The launching Intent must supply this extra, because keyword is a non-null String.
        keyword = intent.getStringExtra(Constant.KeyWord)
        binding.headView.findViewById<TextView>(R.id.base_title_tv).text = keyword
        mFragments.add(SearchWorksFragment())
        mFragments.add(SearchStoreFragment())
        adapter = MyPagerAdapter(supportFragmentManager)
        binding.viewpager.adapter = adapter
        // Tab data is set after the adapter, so tab positions map one-to-one onto pager positions.
        binding.tabLayout.setTabData(mTitles)

    }

    override fun initListener() {
        // Registered after init has set up both widgets; onTabSelect and onPageSelected then keep
        // the tab and the page in step.
        binding.tabLayout.setOnTabSelectListener(this)
        binding.viewpager.addOnPageChangeListener(this)
        binding.headView.findViewById<ImageView>(R.id.finish_iv).setOnClickListener { finish() }
    }

    override fun initData() {
    }

    override fun onTabReselect(position: Int) {

    }

    override fun onTabSelect(position: Int) {
        binding.viewpager.currentItem = position
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        binding.tabLayout.currentTab = position
    }

    /**
     * Inner so it can read the activity's mTitles, mFragments and keyword. getCount returns the
     * size of mFragments, which is two after init, while getItem creates each page itself.
     */
    private inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mTitles[position]
        }

        /**
         * FragmentPagerAdapter calls this only for a page the FragmentManager does not already
         * hold. Position 0 yields the works fragment and any other position yields the store
         * fragment, each with keyword under Constant.KeyWord.
         */
        override fun getItem(position: Int): Fragment {
            if (position == 0) {
                val bundle = Bundle()
                val fragment = SearchWorksFragment()
                bundle.putString(Constant.KeyWord, keyword)
                fragment.arguments = bundle
                return fragment
            } else {
                val bundle = Bundle()
                val fragment = SearchStoreFragment()
                bundle.putString(Constant.KeyWord, keyword)
                fragment.arguments = bundle
                return fragment
            }
        }

    }

}
