/*
 * Screen with two swipeable pages, licensed and unlicensed, whose tab strip and pager are kept in
 * step in both directions. initBinding stores the binding that initViewModel passes to
 * TattooViewModel, so initBinding must run first or the lateinit read throws. initView fills the
 * pager and tabs and starts the first request. The empty-layout button repeats that request.
 */
package melrivel.shichao.wenle.ui.activity

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import kotlinx.android.synthetic.main.ac_tattoo.view.*
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.viewmodel.TattooViewModel
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModel
import melrivel.shichao.wenle.databinding.AcTattooBinding as TattooBinding
import melrivel.shichao.wenle.ui.fragment.HaveStoreFragment as LicensedFragment
import melrivel.shichao.wenle.ui.fragment.NothingStoreFragment as UnlicensedFragment
import melrivel.shichao.wenle.utils.DialogUtils

class TattooActivity : BaseActivity(),
        ViewPager.OnPageChangeListener,
        OnTabSelectListener {

    private lateinit var viewModel: TattooViewModel
    private lateinit var binding: TattooBinding
    private lateinit var adapter: TattooPagerAdapter
    /**
     * Tab labels, indexed by page position; getPageTitle reads them directly, so a position
     * outside 0..1 would throw.
     */
    private val titles = arrayOf("有营业执照","无营业执照")
    /**
     * The adapter reads only the size of this list, which is two after initView, so adding entries
     * here changes the page count.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()

    override fun initBinding(): ViewDataBinding {
        val b: TattooBinding = DataBindingUtil.setContentView(this, R.layout.ac_tattoo)
        binding = b
        return b
    }

    override fun initViewModel(): BaseViewModel {
        viewModel = TattooViewModel(binding)
        return viewModel
    }

    override fun initView() {

        binding.titleLayout.base_title_tv.text = "认证纹身师"

        fragments.add(LicensedFragment())
        fragments.add(UnlicensedFragment())
        adapter = TattooPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setTabData(titles)
        // This reads viewModel, so initViewModel must already have assigned it.
        viewModel.request()
    }

    override fun initListeners() {

        binding.tabLayout.setOnTabSelectListener(this)
        binding.viewPager.addOnPageChangeListener(this)
        binding.titleLayout.finish_iv.setOnClickListener { finish() }
        binding.emptyLayout.base_empty_ok_tv.setOnClickListener {
            // -2 goes to DialogUtils.setLoadStatus before the same request is sent again.
            DialogUtils.setLoadStatus(-2)
            viewModel.request()
        }
    }

    override fun initData() {

    }

    /**
     * A tab tap moves the pager, and onPageSelected does the reverse, so each control follows the
     * other.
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

    private inner class TattooPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return fragments.size
        }
        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
        override fun getItem(position: Int): Fragment {
            // Position 0 gives a new licensed fragment, and every other position gives a new
            // unlicensed one.
            return if(position == 0)LicensedFragment() else UnlicensedFragment()
        }
    }
}
