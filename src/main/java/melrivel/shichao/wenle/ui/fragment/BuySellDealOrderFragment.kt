/*
 * Shows a vertical list of order rows whose content is six empty-string entries, each giving the
 * adapter one row. The base fragment's hooks build it: getViewDataBinding inflates the layout,
 * getViewModel reads the "type" argument and creates the view model, initData fills the list and
 * attaches the adapter, and initListener routes item clicks back to this fragment.
 */
package melrivel.shichao.wenle.ui.fragment

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.BuySellDealOrderAdapter
import melrivel.shichao.wenle.base.BaseFragment
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.databinding.FmBuySellDealOrderBinding
import melrivel.shichao.wenle.viewmodle.BuySellDealOrderVM

class BuySellDealOrderFragment : BaseFragment(), BaseQuickAdapter.OnItemClickListener {
    private lateinit var  binding : FmBuySellDealOrderBinding
    private lateinit var vm:BuySellDealOrderVM
    private lateinit var adapter:BuySellDealOrderAdapter
    private lateinit var datas:ArrayList<String>
    private var type : Int=0

    /**
     * The list exists from construction, so initData can fill it before the adapter is built
     * around it.
     */
    init {
        datas=ArrayList<String>()
    }

    override fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup): ViewDataBinding? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fm_buy_sell_deal_order, container, false)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        // arguments!! throws if the fragment was created without a bundle; getInt returns 0 when
        // "type" is missing.
        type=arguments!!.getInt("type")
        vm= BuySellDealOrderVM()
        return vm
    }

    override fun initData() {
        // Each entry yields one row, so the list always shows six rows.
        datas.add("")
        datas.add("")
        datas.add("")
        datas.add("")
        datas.add("")
        datas.add("")
        adapter= BuySellDealOrderAdapter(R.layout.item_buy_sell_deal_order,datas)
        binding.recyclerView.adapter=adapter
        binding.recyclerView.layoutManager= LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false)
    }

    override fun initListener() {
        // adapter is lateinit and assigned in initData, so initData must run before this or the
        // access throws UninitializedPropertyAccessException.
        adapter.onItemClickListener = this
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }

}
