/*
 * Shows a paged list of MoreSeeData entries for the demand id passed in the intent, loaded through
 * MoreSeeVM with this activity as its listener. The first load and pull-to-refresh replace the
 * list, and load-more appends the next page, which is requested by the id of the last loaded item.
 * Results are routed in onRequestUISuccess by request type, not by URL. Tapping an item's child
 * view opens that entry's store. Tapping a work inside an entry reports a page view and then opens
 * the work's detail screen.
 */
package melrivel.shichao.wenle.ui.activity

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
import melrivel.shichao.wenle.adapter.MoreSeeAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.MoreSeeData
import melrivel.shichao.wenle.databinding.AcMoreSeeBinding
import melrivel.shichao.wenle.pro_v4.ui.activity.bstore.BStoreActivity
import melrivel.shichao.wenle.pro_v4.ui.activity.commodity.CommodityDetailActivity
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.NetWorkUrils
import melrivel.shichao.wenle.viewmodle.MoreSeeVM

class MoreSeeActivity : BaseActivity(), OnRequestUIListener, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemChildClickListener, MoreSeeAdapter.OnMoreSeeWorkClickListener {
    private lateinit var demandId: String
    private lateinit var vm: MoreSeeVM
    private lateinit var binding: AcMoreSeeBinding
    //数据源
    private var datas = arrayListOf<MoreSeeData>()
    private lateinit var adapter: MoreSeeAdapter
    private lateinit var emptyView: View
    override fun getViewDataBinding(): ViewDataBinding {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_more_see)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        // The int extra defaults to 0 when missing and is kept as a string. initData turns it back
        // into an Int, so a missing extra gives a sort param of 0.
        demandId = intent.getIntExtra("demandId", 0).toString()
        vm = MoreSeeVM(binding, this)
        return vm
    }

    override fun init() {
        emptyView = LayoutInflater.from(context).inflate(R.layout.base_empty_layout, binding.recyclerView.parent as ViewGroup, false)
        emptyView.findViewById<TextView>(R.id.empty_tv).text = "~暂无纹身师来过~"
        emptyView.findViewById<ImageView>(R.id.cover_iv).setImageResource(R.mipmap.group_3_copy)
    }

    override fun initData() {
        // The adapter is created here rather than in init. initListener calls
        // setOnItemChildClickListener on it, so initData has to run before initListener or the
        // lateinit access throws.
        adapter = MoreSeeAdapter(R.layout.item_store_view, datas, this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        vm.setSortParam(demandId.toInt())
        // The first page is requested with 0 and request_Default, which onRequestUISuccess handles
        // the same way as a refresh.
        vm.getLoadData(0, Constant.request_Default)
    }

    override fun initListener() {
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
        adapter.setOnItemChildClickListener(this)
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        if (type == Constant.request_Default || type == Constant.request_Refresh) {
            // datas is reassigned to the parsed list. Later appends and the position lookups in
            // both click handlers read this list.
            datas = GsonUtils.stringToList(resultStr, MoreSeeData::class.java)
            adapter.setNewData(datas)
            adapter.notifyDataSetChanged()
            binding.smartRefreshLayout.finishRefresh()
            //列表为空
            if (datas.size == 0) {
                adapter.setEmptyView(emptyView)
            }
        } else if (type == Constant.request_LoadMore) {
            val list = GsonUtils.stringToList(resultStr, MoreSeeData::class.java)
            // A page is appended only when it is non-empty and the network is connected. Either
            // way the load-more indicator is stopped below.
            if (list.isNotEmpty() && NetWorkUrils.isNetworkConnected()) {
                for (i in list.indices) {
                    datas.add(list[i])
                }
                adapter.notifyDataSetChanged()
            }
            binding.smartRefreshLayout.finishLoadmore()
        }
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
        // Both the refresh and the load-more indicators are stopped on an error.
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadmore()
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        // With no items there is no last id to page from, so the indicator is stopped and no
        // request is made.
        if (adapter.data.isEmpty()) {
            binding.smartRefreshLayout.finishLoadmore()
            return
        }
        // The last item's id is the paging cursor. For example, if the list holds ids 9, 6 and 4,
        // the next page is requested with 4.
        val data = adapter.data[adapter.data.size - 1]
        vm.onLoadMore(data.id)
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        vm.onRefresh()
    }

    //跳转到店铺详情
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val intent = Intent(this, BStoreActivity::class.java)
        // position indexes datas, and the store id is passed as a string.
        intent.putExtra("storeId", datas[position].storeId.toString())
        startActivity(intent)
    }

    //跳转到作品详情
    override fun onMoreSeeWorkClickListener(groupPos: Int, childPos: Int) {
        // groupPos picks the MoreSeeData entry and childPos picks a work in its list. The page
        // view is reported before navigating, and both extras come from that same work entry.
        vm.getPageViews(datas[groupPos].list[childPos].id.toString())
        val intent = Intent(this, CommodityDetailActivity::class.java)
        intent.putExtra("workId", datas[groupPos].list[childPos].id.toString())
        intent.putExtra("storeId", datas[groupPos].list[childPos].storeId.toString())
        startActivity(intent)
    }
}
