/*
 * Shows one of two paged lists picked by the "pos" argument: 0 lists income details and 1 lists
 * wallet entries. getViewModel reads that argument, picks the request URL and gives it to
 * IncomeDetailsVM, along with the binding and this fragment as the result listener. initData then
 * builds the matching adapter and an empty-state view. Refresh and load-more gestures on the
 * SmartRefreshLayout go to the view model. Results return through onRequestUISuccess, which
 * replaces the list on default or refresh requests and appends on load more.
 */
package melrivel.shichao.wenle.ui.fragment

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.IncomeDetailsAdapter
import melrivel.shichao.wenle.adapter.IncomeWalletsAdapter
import melrivel.shichao.wenle.adapter.IncomeWalletsData
import melrivel.shichao.wenle.base.BaseFragment
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.IncomeDetailsData
import melrivel.shichao.wenle.databinding.FmIncomeDetailsBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.NetWorkUrils
import melrivel.shichao.wenle.viewmodle.IncomeDetailsVM

class IncomeDetailsFramgent : BaseFragment(), OnRequestUIListener, OnRefreshLoadmoreListener {

    /**
     * Holds the "pos" argument. Only 0 and 1 are handled; any other value leaves api empty,
     * creates no adapter and makes every callback below do nothing.
     */
    private var state = 0
    private var incomeDatas = ArrayList<IncomeDetailsData>()
    private var walletsDatas = ArrayList<IncomeWalletsData>()
    private lateinit var incomeAdapter: IncomeDetailsAdapter
    private lateinit var walletsAdapter: IncomeWalletsAdapter
    private lateinit var emptyView: View
    private lateinit var binding: FmIncomeDetailsBinding
    private lateinit var vm: IncomeDetailsVM
    /**
     * URL of this tab's request, used both to build the view model and to filter incoming
     * responses.
     */
    private var api = ""

    override fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup): ViewDataBinding? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fm_income_details, container, false)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        // The !! throws if the fragment was created without arguments, while a missing "pos" key
        // reads as 0 and selects the income tab.
        state = arguments!!.getInt("pos")
        when (state) {
            0 -> api = Urls.Get_Income_Details
            1 -> api = Urls.Get_Income_Wallets
        }
        // The binding field is passed here, so getViewDataBinding must already have run.
        vm = IncomeDetailsVM(binding,this,api)
        return vm
    }

    override fun initData() {
        //设置空页面
        emptyView = LayoutInflater.from(context).inflate(R.layout.base_empty_layout, binding.recyclerView.parent as ViewGroup, false)
        emptyView.findViewById<TextView>(R.id.empty_tv).text = "您还没有相关记录"
        emptyView.findViewById<ImageView>(R.id.cover_iv).setImageResource(R.mipmap.search_for_image_illustration)

        when (state) {
            0 -> {
                // The income adapter starts without a data list, unlike the wallets adapter, which
                // is given walletsDatas.
                incomeAdapter = IncomeDetailsAdapter(R.layout.item_income_detaila, null)
                binding.recyclerView.adapter = incomeAdapter
            }
            1 -> {
                walletsAdapter = IncomeWalletsAdapter(R.layout.item_income_wallets, walletsDatas)
                binding.recyclerView.adapter = walletsAdapter
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    override fun initListener() {
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
    }

    /**
     * Passes the number of rows already shown, so with 20 rows on screen the view model gets
     * onLoadMore(20).
     */
    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        when (state) {
            0 -> vm.onLoadMore(incomeAdapter.data.size)
            1 -> vm.onLoadMore(walletsAdapter.data.size)
        }
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        vm.onRefresh()
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        // Responses whose url differs from this tab's api are ignored.
        if (url==api){
            when (state) {
                0 -> {
                    // Default and refresh requests both replace the whole list rather than
                    // appending to it.
                    if (type== Constant.request_Default||type== Constant.request_Refresh){
                        incomeDatas = GsonUtils.stringToList<IncomeDetailsData>(resultStr, IncomeDetailsData::class.java)
                        binding.smartRefreshLayout.finishRefresh()
                        if (incomeDatas.size==0) incomeAdapter.emptyView = emptyView
                    }else if (type== Constant.request_LoadMore){
                        val list = GsonUtils.stringToList(resultStr, IncomeDetailsData::class.java)
                        // An empty page or a lost connection leaves the list unchanged, yet
                        // finishLoadmore below still runs so the footer stops loading.
                        if (!list.isEmpty() && NetWorkUrils.isNetworkConnected()) {
                            for (i in list.indices) {
                                incomeDatas.add(list[i])
                            }
                            incomeAdapter.notifyDataSetChanged()
                        }
                        binding.smartRefreshLayout.finishLoadmore()
                    }
                }
                1 -> {
                    if (type== Constant.request_Default||type== Constant.request_Refresh){
                        // The list is reassigned, so later load-more pages are appended to this
                        // new instance.
                        walletsDatas = GsonUtils.stringToList<IncomeWalletsData>(resultStr, IncomeWalletsData::class.java)
                        // Hands the freshly parsed list to the adapter, so the load-more branch
                        // below appends to the same list the adapter shows.
                        walletsAdapter.setNewData(walletsDatas)
                        binding.smartRefreshLayout.finishRefresh()
                        if (walletsDatas.size==0) walletsAdapter.emptyView = emptyView
                    }else if (type== Constant.request_LoadMore){
                        val list = GsonUtils.stringToList(resultStr, IncomeWalletsData::class.java)
                        if (!list.isEmpty() && NetWorkUrils.isNetworkConnected()) {
                            for (i in list.indices) {
                                walletsDatas.add(list[i])
                            }
                            walletsAdapter.notifyDataSetChanged()
                        }
                        binding.smartRefreshLayout.finishLoadmore()
                    }
                }
            }
        }
    }

    /**
     * The error carries no request type, so both the refresh and load-more indicators are stopped.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadmore()
    }

}
