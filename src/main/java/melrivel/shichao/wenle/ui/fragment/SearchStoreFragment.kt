/*
 * Shows keyword search results for stores in a vertical list with pull-to-refresh and load-more,
 * and opens a store screen when an item is tapped. The keyword from the fragment arguments goes
 * into SearchStoreVM, which reports responses back through onRequestUISuccess or onRequestUIError.
 * Default and refresh responses replace the list, while load-more responses append to it. Setup
 * order matters because these members are lateinit: binding must exist before getViewModel builds
 * the VM, and initData must create the adapter before initListener attaches the click listener.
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
import melrivel.shichao.wenle.adapter.SearchStoreAdapter
import melrivel.shichao.wenle.base.BaseFragment
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.SearchTwoData
import melrivel.shichao.wenle.databinding.FmSearchStoreBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.pro_v4.ui.activity.bstore.BStoreActivity
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.NetWorkUrils
import melrivel.shichao.wenle.viewmodle.SearchStoreVM

/*
    搜索  店铺
 */
class SearchStoreFragment : BaseFragment(), OnRequestUIListener, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {

    private lateinit var binding: FmSearchStoreBinding
    private lateinit var vm: SearchStoreVM

    private lateinit var adapter: SearchStoreAdapter
    /**
     * The list shown by the adapter. It is replaced on a refresh and grown in place on load-more,
     * so positions in onItemClick index the same items the adapter displays.
     */
    private var datas: ArrayList<SearchTwoData.StoresBean> = ArrayList()

    override fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup): ViewDataBinding? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fm_search_store, container, false)

        return binding
    }

    override fun getViewModel(): BaseViewModule? {

        // This throws if the fragment was created without arguments, and a missing KeyWord entry
        // gives a null keyWord.
        val keyWord = arguments!!.getString(Constant.KeyWord)

        vm = SearchStoreVM(binding, this, keyWord)

        return vm
    }

    override fun initListener() {

        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
        adapter.setOnItemClickListener(this)
    }

    private lateinit var emptyView: View

    override fun initData() {

        val inflater = LayoutInflater.from(context)
        // The parent is used only for layout params and the view is not attached here. The adapter
        // shows it once a refresh returns no stores.
        emptyView = inflater.inflate(R.layout.base_empty_layout, binding.recyclerView.parent as ViewGroup, false)

        emptyView.findViewById<TextView>(R.id.empty_tv).text = "非常抱歉找不到您需要的店铺"

        emptyView.findViewById<ImageView>(R.id.cover_iv).setImageResource(R.mipmap.search_for_shop_illustration)

        adapter = SearchStoreAdapter(R.layout.item_search_store, datas)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)


    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        var intent = Intent(context, BStoreActivity::class.java)
        // The store id is sent as a string under "storeId". The position indexes datas, so datas
        // must hold what the adapter shows.
        intent.putExtra("storeId", datas[position].id.toString())
        startActivity(intent)
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        // Responses for any other URL are ignored. This search URL's body is parsed here as
        // SearchTwoData.
        if (url == Urls.GET_Home_Search_detais) {

            if (type == Constant.request_Default || type == Constant.request_Refresh) {
                var data: SearchTwoData
                data = GsonUtils.classFromJson(resultStr, SearchTwoData::class.java)

                datas = data.stores as ArrayList<SearchTwoData.StoresBean>

                adapter.setNewData(datas)

                binding.smartRefreshLayout.finishRefresh()

                // The empty view is set only when a default or refresh result has zero stores.
                if (datas.size == 0) {

                    adapter.setEmptyView(emptyView)
                }
            } else if (type == Constant.request_LoadMore) {

                var data: SearchTwoData
                data = GsonUtils.classFromJson(resultStr, SearchTwoData::class.java)

                // An empty page or a lost connection appends nothing. finishLoadmore below still
                // runs so the footer stops loading.
                if (data.stores.isEmpty() || !NetWorkUrils.isNetworkConnected()) {

                } else {
                    for (i in 0 until data.stores.size) {
                        datas.add(data.stores[i])
                    }
                    adapter.notifyDataSetChanged()
                }

                binding.smartRefreshLayout.finishLoadmore()
            }
        }
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {

        // The error does not say whether a refresh or a load-more failed, so both indicators are
        // stopped.
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadmore()
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {

        // Passes the number of stores already shown, for example 20 after one page of 20.
        vm.onLoadMore(adapter.data.size)
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {

        vm.onRefresh()
    }
}
