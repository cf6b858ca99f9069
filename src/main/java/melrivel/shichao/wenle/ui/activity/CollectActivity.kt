/*
 * Shows the user's favourites in a two-column staggered grid with pull-to-refresh and load-more.
 * initData builds the adapter over datas, initListener wires the refresh layout and item clicks,
 * and the CollectVM requests results that arrive in onRequestUISuccess. A default or refresh
 * response replaces the list, and a load-more response appends to it. Tapping an item opens
 * CommodityDetailActivity for that work.
 */
package melrivel.shichao.wenle.ui.activity

import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.CollectAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.CollectData
import melrivel.shichao.wenle.databinding.AcCollectBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.pro_v4.ui.activity.commodity.CommodityDetailActivity
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.NetWorkUrils
import melrivel.shichao.wenle.viewmodle.CollectVM

/**
 * 我的收藏
 */
class CollectActivity : BaseActivity(), OnRequestUIListener, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {


    private lateinit var binding: AcCollectBinding
    private lateinit var vm: CollectVM
    private var datas: ArrayList<CollectData> = ArrayList()
    private lateinit var adapter: CollectAdapter
    /**
     * Shown by the adapter only when a default or refresh load returns no items.
     */
    private lateinit var emptyView: View

    override fun getViewDataBinding(): ViewDataBinding? {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_collect) as AcCollectBinding
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        vm = CollectVM(binding, this)
        return vm
    }

    override fun init() {
        (findViewById<TextView>(R.id.base_title_tv)).text = "我的收藏"
        val inflater = LayoutInflater.from(context)
        // Inflated against the RecyclerView's parent for layout params but not attached; the
        // adapter adds it when needed.
        emptyView = inflater.inflate(R.layout.base_empty_layout, binding.recyclerView.parent as ViewGroup, false)
        emptyView.findViewById<TextView>(R.id.empty_tv).text = "~快去收藏更多的作品吧~"
        emptyView.findViewById<ImageView>(R.id.cover_iv).setImageResource(R.mipmap.group_3_copy)
    }

    override fun initListener() {
        (findViewById<ImageView>(R.id.finish_iv)).setOnClickListener {
            finish()
        }
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
        // adapter is lateinit and only assigned in initData, so this line needs initData to have
        // run first.
        adapter.onItemClickListener = this
    }

    override fun initData() {
        adapter = CollectAdapter(R.layout.item_home, datas)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val intent = Intent(this, CommodityDetailActivity::class.java)
        // Both ids are sent as strings; datas must be the adapter's current list for position to
        // point at the tapped item.
        intent.putExtra("workId", datas[position].id.toString())
        intent.putExtra("storeId", datas[position].storeId.toString())
        startActivity(intent)
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        // The number of items already shown is passed to the view model to ask for the next page.
        vm.onLoadMore(adapter.data.size)
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        vm.onRefresh()
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        if (url == Urls.GET_Favors) {
            if (type == Constant.request_Default || type == Constant.request_Refresh) {
                // datas is replaced and then handed to setNewData, so a later load-more appends to
                // the same list the adapter shows.
                datas = GsonUtils.stringToList(resultStr, CollectData::class.java)
                adapter.setNewData(datas)
                binding.smartRefreshLayout.finishRefresh()
                if (datas.size == 0) {
                    adapter.emptyView = emptyView
                }
            } else if (type == Constant.request_LoadMore) {
                val data: ArrayList<CollectData> = GsonUtils.stringToList(resultStr, CollectData::class.java)!!
                // An empty page or no connection leaves the list unchanged, but the load-more
                // spinner is still stopped below.
                if (data.isNotEmpty() && NetWorkUrils.isNetworkConnected()) {
                    for (i in data.indices) {
                        datas.add(data[i])
                    }
                    adapter.notifyDataSetChanged()
                }
                binding.smartRefreshLayout.finishLoadmore()
            }
        }
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
        // Both are stopped because the failed request could have come from either a refresh or a
        // load-more.
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadmore()
    }

}
