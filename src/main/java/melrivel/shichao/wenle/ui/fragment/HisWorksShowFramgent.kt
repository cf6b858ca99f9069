/*
 * Shows one store's works in a two-column staggered grid with pull-to-refresh and load-more. The
 * binding must exist before getViewModel builds HisWorksVM from it and the "id" argument, and
 * before initData builds the adapter; initListener then needs that adapter. Refresh and load-more
 * events go to the view model. Results come back through onRequestUISuccess or onRequestUIError,
 * which replace or extend the datas list that backs the adapter.
 */
package melrivel.shichao.wenle.ui.fragment

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.ViewModle.HisWorksVM
import melrivel.shichao.wenle.adapter.HisStoreAdapter
import melrivel.shichao.wenle.base.BaseFragment
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.HisStoreData
import melrivel.shichao.wenle.databinding.FmHisWorksBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.ui.activity.HomeDetailsActivity
import melrivel.shichao.wenle.utils.GsonUtils

import yt.shichao.myframework.utils.Constant
import melrivel.shichao.wenle.utils.NetWorkUrils

/**
 * @description ：店铺作品展示
 */

class HisWorksShowFramgent : BaseFragment(), OnRequestUIListener, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {

    private lateinit var vm: HisWorksVM
    private lateinit var adapter: HisStoreAdapter
    private lateinit var binding: FmHisWorksBinding
    private lateinit var emptyView: View
    /**
     * Backing list for the adapter; refresh swaps in a new list and hands it to setNewData, so
     * later load-more appends land in the list the adapter shows.
     */
    private var datas = ArrayList<HisStoreData>()
    /**
     * Also part of the URL that onRequestUISuccess matches, so it must be set before any response
     * arrives.
     */
    private var storeId = 0

    override fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup): ViewDataBinding? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fm_his_works, container,
            false
        ) as FmHisWorksBinding
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        // A missing "id" gives 0, and arguments!! throws if the fragment was created without a
        // Bundle.
        storeId = arguments!!.getInt("id", 0)
        vm = HisWorksVM(binding, this, storeId)
        return vm
    }

    override fun initData() {
        val mInflater = LayoutInflater.from(context)
        // The parent only supplies layout params; attachToRoot is false, so the empty view is not
        // added here.
        val parent = binding.recyclerView.parent as ViewGroup
        emptyView = mInflater.inflate(R.layout.base_empty_layout, parent, false)
        (emptyView.findViewById(R.id.empty_tv) as TextView).text = "纹身师很懒,并没有上传作品图片"


        adapter = HisStoreAdapter(R.layout.item_home, datas)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

    }

    override fun initListener() {
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
        adapter.setOnItemClickListener(this)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Position indexes datas, the same list the adapter displays, and the id is sent as a
        // string under "id".
        goTo(HomeDetailsActivity::class.java, "id", datas[position].id.toString())

    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
        // The failing request type is unknown here, so both refresh and load-more are ended, with
        // refresh marked as failed.
        binding.smartRefreshLayout.finishRefresh(false)
        binding.smartRefreshLayout.finishLoadmore()
    }

    //执行加载更多
    override fun onLoadmore(refreshlayout: RefreshLayout?) {

        // The offset is the count already shown, so with 20 items loaded the view model is asked
        // for items from 20 on.
        vm.onLoadMore(adapter.data.size)

    }

    //执行刷新
    override fun onRefresh(refreshlayout: RefreshLayout?) {
        vm.onRefresh()
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        // Responses whose URL differs from this exact concatenation with storeId are ignored.
        if (url == Urls.GET_Store_Works + storeId + Urls.GET_Store_Works_End) {
            if (type == Constant.request_Refresh || type == Constant.request_Default) {
                datas = GsonUtils.stringToList(resultStr, HisStoreData::class.java)
                adapter.setNewData(datas)
                binding.smartRefreshLayout.finishRefresh()
                // The empty view is set only when the replaced list has no items.
                if (datas.size == 0) {
                    adapter.setEmptyView(emptyView)
                }
            } else if (type == Constant.request_LoadMore) {
                val moreDatas = GsonUtils.stringToList(resultStr, HisStoreData::class.java)
                // New rows are appended only when some arrived and the network is connected;
                // otherwise they are dropped.
                if (moreDatas.isNotEmpty() && NetWorkUrils.isNetworkConnected()) {
                    for (i in 0 until moreDatas.size) {
                        datas.add(moreDatas[i])
                    }
                    adapter.notifyDataSetChanged()

                }
                // Called whether or not rows were added, so the load-more footer always stops.
                binding.smartRefreshLayout.finishLoadmore()
            }
        }


    }


}
