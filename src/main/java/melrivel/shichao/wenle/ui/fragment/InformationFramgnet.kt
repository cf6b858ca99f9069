/*
 * Shows a tabbed pager screen: getViewDataBinding inflates the fm_infor layout, getViewModel
 * creates its view model, initData builds a pager adapter over the child fragment manager, and
 * initListener wires the search icon, the pager and the tabs. initListener reads
 * informationAdapter, so initData must already have run or the lateinit access throws.
 */
package melrivel.shichao.wenle.ui.fragment

import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.ViewModle.InforFmVM
import melrivel.shichao.wenle.adapter.InformationAdapter
import melrivel.shichao.wenle.base.BaseFragment
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.databinding.FmInforBinding
import melrivel.shichao.wenle.ui.activity.HomeSearchActivity

class InformationFramgnet : BaseFragment() {

    private lateinit var binding: FmInforBinding
    private lateinit var inforFmVM: InforFmVM
    private lateinit var informationAdapter: InformationAdapter

    override fun getViewDataBinding(inflater: LayoutInflater?, container: ViewGroup?): FmInforBinding? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fm_infor, container, false)
        return binding
    }

    override fun getViewModel(): BaseViewModule {

        inforFmVM = InforFmVM()
        return inforFmVM
    }

    override fun initData() {
        informationAdapter = InformationAdapter(childFragmentManager)

    }

    override fun initListener() {

        binding.searchIv.setOnClickListener {
            goTo(HomeSearchActivity::class.java)
        }

        binding.viewpager.adapter = informationAdapter
        // setupWithViewPager rebuilds the tabs from the adapter, so the titles below must be set
        // after this call or they would be replaced.
        binding.tabLayout.setupWithViewPager(binding.viewpager)
        // getTabAt returns null for an index past the last page, and the safe call then skips that
        // label; with three pages, only the first three titles are set.
        binding.tabLayout.getTabAt(0)?.text = "知识科普"
        binding.tabLayout.getTabAt(1)?.text = "潮流资讯"
        binding.tabLayout.getTabAt(2)?.text = "纹身故事"
        binding.tabLayout.getTabAt(3)?.text = "店家推荐"
        binding.tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.base_red))
        binding.tabLayout.setTabTextColors(resources.getColor(R.color.text_2), resources.getColor(R.color.base_red))

    }


}
