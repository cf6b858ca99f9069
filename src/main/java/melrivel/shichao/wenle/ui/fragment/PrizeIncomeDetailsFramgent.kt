/*
 * Shows a paged list of one of two record kinds, chosen by the "pos" argument: 0 loads invitation
 * records into a PrizePromoterAdapter and 1 loads withdraw records into a PrizeWithdrawAdapter.
 * getViewModel sets state and api, builds the view model on that api, initData creates the
 * matching adapter, and initListener hooks up pull-to-refresh and load-more. Both gestures are
 * passed to vm, and results return through onRequestUISuccess, which replaces the list on default
 * or refresh requests and appends on load-more. state must be set before initData and initListener
 * read it.
 */
package melrivel.shichao.wenle.ui.fragment

import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.wallet.PrizePromoterAdapter
import melrivel.shichao.wenle.adapter.wallet.PrizeWithdrawAdapter
import melrivel.shichao.wenle.base.BaseFragment
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.wallte.PrizeProData
import melrivel.shichao.wenle.data.wallte.PrizeWithdrawData
import melrivel.shichao.wenle.databinding.FmIncomeDetailsBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.ui.activity.wallet.WithdrawalProgressActivity
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.NetWorkUrils
import melrivel.shichao.wenle.viewmodle.fragment.PrizeIncomeDetailsVM

/**
 *  激励金明细按来源分类 推广（收益）（提现）
 */

class PrizeIncomeDetailsFramgent:BaseFragment(),OnRequestUIListener,OnRefreshLoadmoreListener,BaseQuickAdapter.OnItemClickListener{
    /**
     * Endpoint picked from state; responses are matched against it, so callbacks for any other url
     * are ignored.
     */
    private var api = ""
    /**
     * 0 means invitation records and 1 means withdraw records; only these two values have branches
     * here.
     */
    private var state = 0   //状态
    private lateinit var vm: PrizeIncomeDetailsVM
    private lateinit var binding: FmIncomeDetailsBinding
    private lateinit var prizeProAdapter : PrizePromoterAdapter
    private lateinit var withdrawAdapter : PrizeWithdrawAdapter

    /**
     * Both lists are replaced on default or refresh results and appended to on load-more results.
     */
    private var prizeProDatas:ArrayList<PrizeProData> = ArrayList()
    private var withdrawDatas:ArrayList<PrizeWithdrawData> = ArrayList()
    /**
     * Built once in initData and attached to the adapter only when a default or refresh result has
     * zero rows.
     */
    private lateinit var emptyView: View

    override fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup): ViewDataBinding? {
        binding = DataBindingUtil.inflate(inflater,R.layout.fm_income_details,container,false)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
         // The !! throws if the fragment was created without an arguments bundle.
         state = arguments!!.getInt("pos")
        when(state){
            0 ->{
                api = Urls.Get_Invitation
            }
            1 ->{
                api = Urls.Get_withdraw
            }
        }
        // The view model is created after api is chosen, so it is tied to the endpoint for this
        // tab.
        vm  = PrizeIncomeDetailsVM(binding, this,api)
        return vm
    }

    override fun initData() {
        val inflater = LayoutInflater.from(context)
        binding.run {
            // Inflated against the RecyclerView's parent with attachToRoot false, so it gets
            // matching layout params without being added to that parent.
            emptyView = inflater.inflate(R.layout.base_empty_layout, recyclerView.parent as ViewGroup,false)
            emptyView.findViewById<TextView>(R.id.empty_tv).text = "您还没有相关记录"
            emptyView.findViewById<ImageView>(R.id.cover_iv).setImageResource(R.mipmap.search_for_image_illustration)
            when(state){
                0 ->{
                    prizeProAdapter = PrizePromoterAdapter(R.layout.item_prize_inviter_record,prizeProDatas)
                    recyclerView.adapter = prizeProAdapter
                }
                1 ->{
                    withdrawAdapter = PrizeWithdrawAdapter(R.layout.item_income_wallets,withdrawDatas)
                    recyclerView.adapter = withdrawAdapter
                }
            }
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        }
    }

    override fun initListener() {
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
        // Only withdraw rows open a detail screen; in state 0 withdrawAdapter is never
        // initialised, so it must not be touched.
        if (state==1){
            withdrawAdapter.setOnItemClickListener(this)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Guards against clicks while the list is empty; position indexes withdrawDatas, the list
        // last handed to the adapter.
        if (withdrawDatas.size>0){
            val intent = Intent(context,WithdrawalProgressActivity::class.java)
            intent.putExtra("data",withdrawDatas[position])
            startActivity(intent)

        }
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        // Only handles responses for this tab's endpoint.
        if (url == api){
            when(state){
                0 ->{

                    when(type){
                        Constant.request_Default, Constant.request_Refresh -> {
                            // A default or refresh result replaces the whole list, and the refresh
                            // spinner is stopped whether or not rows came back.
                            prizeProDatas = GsonUtils.stringToList(resultStr, PrizeProData::class.java)
                            prizeProAdapter.setNewData(prizeProDatas)
                            binding.smartRefreshLayout.finishRefresh()
                            if (prizeProDatas.size == 0) {
                                prizeProAdapter.setEmptyView(emptyView)
                            }
                        }
                        Constant.request_LoadMore -> {
                            val newData = GsonUtils.stringToList(resultStr, PrizeProData::class.java)
                            // Rows are appended only when the page is non-empty and the network is
                            // up; for example, an empty page adds nothing but still ends the
                            // load-more spinner below.
                            if (newData.isNotEmpty() && NetWorkUrils.isNetworkConnected()) {
                                for (i in 0 until newData.size) {
                                    prizeProDatas.add(newData[i])
                                }
                                prizeProAdapter.notifyDataSetChanged()
                            }
                            binding.smartRefreshLayout.finishLoadmore()
                        }

                    }

                }
                1 ->{
                    when(type){
                        Constant.request_Default, Constant.request_Refresh -> {
                            withdrawDatas= GsonUtils.stringToList(resultStr, PrizeWithdrawData::class.java)
                            withdrawAdapter.setNewData(withdrawDatas)
                            binding.smartRefreshLayout.finishRefresh()
                            if (withdrawDatas.size == 0) {
                                withdrawAdapter.setEmptyView(emptyView)
                            }
                        }
                        Constant.request_LoadMore -> {
                            val newData = GsonUtils.stringToList(resultStr, PrizeWithdrawData::class.java)
                            if (newData.isNotEmpty() && NetWorkUrils.isNetworkConnected()) {
                                for (i in 0 until newData.size) {
                                    withdrawDatas.add(newData[i])
                                }
                                withdrawAdapter.notifyDataSetChanged()
                            }
                            binding.smartRefreshLayout.finishLoadmore()
                        }

                    }

                }
            }
        }
    }
    /**
     * A failed request stops the refresh spinner if it is running and ends load-more whenever
     * load-more is enabled, whichever request failed.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        if (binding.smartRefreshLayout.isRefreshing){
            binding.smartRefreshLayout.finishRefresh()
        }
        if (binding.smartRefreshLayout.isEnableLoadmore){
            binding.smartRefreshLayout.finishLoadmore()
        }
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        when(state){
            // The current row count serves as the offset: with 20 rows loaded, the view model is
            // asked for rows after 20.
            0 ->vm.onLoadMore(prizeProAdapter.data.size)
            1 ->vm.onLoadMore(withdrawAdapter.data.size)
        }

    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        // The refresh result returns through onRequestUISuccess and replaces the list.
        vm.onRefresh()

    }
}
