/*
 * Shows keyword search results for works in a two-column staggered grid with pull-to-refresh and
 * load-more. Tapping a work opens its detail screen with the work and store ids. The keyword from
 * the arguments goes into SearchWorkVM, and its responses return through onRequestUISuccess or
 * onRequestUIError. A default or refresh response replaces datas, and a load-more response appends
 * to it. getViewModel needs binding from getViewDataBinding, and initListener needs the adapter
 * created in initData, since both are lateinit.
 */
package melrivel.shichao.wenle.ui.fragment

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
import melrivel.shichao.wenle.adapter.SearchWorkAdapter
import melrivel.shichao.wenle.base.BaseFragment
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.SearchOneData
import melrivel.shichao.wenle.databinding.FmSearchWorksBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.pro_v4.ui.activity.commodity.CommodityDetailActivity
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.NetWorkUrils
import melrivel.shichao.wenle.viewmodle.SearchWorkVM

/*
    搜索 作品
 */
class SearchWorksFragment : BaseFragment(), OnRequestUIListener, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {

    private lateinit var vm: SearchWorkVM
    private lateinit var binding: FmSearchWorksBinding

    private lateinit var adapter: SearchWorkAdapter
    /**
     * Holds the works on screen. Refresh swaps in the parsed list and load-more adds to it, so
     * onItemClick positions map onto these items.
     */
    private var datas: ArrayList<SearchOneData.WorkVosBean> = ArrayList()
    private lateinit var emptyView: View

    override fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup): ViewDataBinding? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fm_search_works, container, false)

        return binding
    }

    override fun getViewModel(): BaseViewModule? {

        // Non-null arguments are required here, or this line throws. If KeyWord is absent, keyWord
        // is null.
        val keyWord = arguments!!.getString(Constant.KeyWord)

        vm = SearchWorkVM(binding, this, keyWord)

        return vm
    }


    override fun initData() {

        val inflater = LayoutInflater.from(context)
        // Inflated without attaching and used only as the adapter's empty view after a refresh
        // that finds no works.
        emptyView = inflater.inflate(R.layout.base_empty_layout, binding.recyclerView.parent as ViewGroup, false)

        emptyView.findViewById<TextView>(R.id.empty_tv).text = "~非常抱歉当前暂无作品哦~"

        emptyView.findViewById<ImageView>(R.id.cover_iv).setImageResource(R.mipmap.search_for_image_illustration)

        adapter = SearchWorkAdapter(R.layout.item_home, datas)

        binding.recyclerView.adapter = adapter
        // Two vertical columns with staggered item heights.
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

    }

    override fun initListener() {

        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
        adapter.setOnItemClickListener(this)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

        var intent = Intent(context, CommodityDetailActivity::class.java)

        // Both ids are passed as strings. The position must index datas as the adapter currently
        // shows it.
        intent.putExtra("workId", datas[position].id.toString())
        intent.putExtra("storeId", datas[position].storeId.toString())

        startActivity(intent)
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {

        // The same search URL is parsed here as SearchOneData, and other URLs are dropped.
        if (url == Urls.GET_Home_Search_detais) {

            if (type == Constant.request_Default || type == Constant.request_Refresh) {
                var data: SearchOneData
                data = GsonUtils.classFromJson(resultStr, SearchOneData::class.java)

                // From here on datas is the parsed list, which setNewData hands to the adapter.
                datas = data.workVos as ArrayList<SearchOneData.WorkVosBean>

                adapter.setNewData(datas)

                binding.smartRefreshLayout.finishRefresh()

                // The empty view is installed only for a default or refresh result with no works.
                if (datas.size == 0) {

                    adapter.setEmptyView(emptyView)

                }
            } else if (type == Constant.request_LoadMore) {

                var data: SearchOneData
                data = GsonUtils.classFromJson(resultStr, SearchOneData::class.java)

                // No works or no network means nothing is added, but finishLoadmore still runs
                // below.
                if (data.workVos.isEmpty() || !NetWorkUrils.isNetworkConnected()) {

                } else {
                    for (i in 0 until data.workVos.size) {
                        datas.add(data.workVos[i])
                    }

                    adapter.notifyDataSetChanged()
                }

                binding.smartRefreshLayout.finishLoadmore()
            }
        }
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
        // Both indicators are stopped because the callback does not tell which request type
        // failed.
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadmore()
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {

        // Passes the count of works already loaded, for example 40 after two pages of 20.
        vm.onLoadMore(adapter.data.size)
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {

        vm.onRefresh()
    }


}
