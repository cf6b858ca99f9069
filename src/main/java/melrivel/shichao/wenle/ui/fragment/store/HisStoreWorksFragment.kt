/*
 * Shows one store's works in a two-column staggered grid with pull-to-refresh and load-more. The
 * store id comes in through the fragment arguments in onCreate and is passed to the view model in
 * initData. It is also used to recognise this fragment's responses by URL. The view model sends
 * the requests, and the results come back through onRequestUISuccess or onRequestUIError. Those
 * callbacks parse the JSON into the shared datas list, update the adapter and stop the refresh or
 * load-more spinner. initListener uses the adapter built in initData, so initData must run first.
 */
package melrivel.shichao.wenle.ui.fragment.store

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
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
import melrivel.shichao.wenle.adapter.HisStoreAdapter
import melrivel.shichao.wenle.base.BaseFragment
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.HisStoreData
import melrivel.shichao.wenle.databinding.FmStoreWorkBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.NetWorkUrils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.store.StoreWorksVM

/**
 * Use the [HisStoreWorksFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class HisStoreWorksFragment : BaseFragment(),OnRequestUIListener, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {

    companion object {
        /**
         * Bundle key that carries the store id, written in newInstance and read in onCreate.
         */
        val ARG_PAGE = "ARG_PAGE"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param storeId Store id.
         * @return A new instance of fragment HisStoreWorksFragment.
         */
        fun newInstance(storeId:Int) : HisStoreWorksFragment {
            val args = Bundle()
            with(args){
                putInt(ARG_PAGE, storeId)
            }
            val fragment = HisStoreWorksFragment()
            fragment.arguments= args
            return  fragment
        }
    }

    private lateinit var binding: FmStoreWorkBinding
    private lateinit var vm: StoreWorksVM
    /**
     * Stays 0 when the fragment was created without arguments.
     */
    var storeId = 0
    private lateinit var adapter: HisStoreAdapter
    /**
     * Replaced on refresh and appended on load-more; appending relies on the adapter still showing
     * this same list after setNewData.
     */
    private var datas = ArrayList<HisStoreData>()
    private lateinit var emptyView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            storeId = it.getInt(ARG_PAGE)
        }
    }

    override fun getViewDataBinding(inflater: LayoutInflater?, container: ViewGroup?): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater!!, R.layout.fm_store_work, container, false)
        return  binding
    }

    override fun getViewModel(): BaseViewModule {
        // The view model gets this fragment as its OnRequestUIListener, which is how results reach
        // the two onRequestUI callbacks.
        vm = StoreWorksVM(this,false)
        return vm
    }



    override fun initData() {
        vm.setStoreId(storeId)
        //初始化
         adapter = HisStoreAdapter(R.layout.item_store,datas)
        binding.recyclerview.adapter = adapter
        // Two columns laid out vertically.
        binding.recyclerview.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        //初始化空布局
        val inflater = LayoutInflater.from(context)
        // The parent is given only for layout params; the view is not attached until a refresh
        // returns no items.
        emptyView = inflater.inflate(R.layout.base_empty_layout, binding.recyclerview.parent as ViewGroup, false)
        emptyView.findViewById<TextView>(R.id.empty_tv).text = "纹身师很懒,并没有上传作品图片"
        emptyView.findViewById<ImageView>(R.id.cover_iv).setImageResource(R.mipmap.search_for_image_illustration)
    }

    override fun initListener() {
        //注册事件监听
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
        //注册Item点击事件
        adapter.onItemClickListener = this

    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        vm.onRefresh()
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        // The current item count is the load offset; with 20 items shown, onLoadMore(20) asks for
        // the rows after those.
        if (adapter.data != null && adapter.data.size > 0) {
            vm.onLoadMore(adapter.data.size)
        } else if (binding.smartRefreshLayout.isEnableLoadmore) {
            // With no request sent the spinner is stopped here; otherwise the response or error
            // stops it.
            binding.smartRefreshLayout.finishLoadmore()
        }
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        // resultStr可能没数据
        if (url == Urls.GET_Store_Works + storeId + Urls.GET_Store_Works_End) {
            if ((type == Constant.request_Refresh || type == Constant.request_Default)) {
                // A refresh or default load replaces the whole list rather than merging into it.
                datas = GsonUtils.stringToList(resultStr, HisStoreData::class.java)
                adapter.setNewData(datas)
                binding.smartRefreshLayout.finishRefresh()
                //刷新数据时,如果没有获取到数据,则显示空布局
                if (datas.size == 0) {
                    adapter.emptyView = emptyView
                }
            } else if (type == Constant.request_LoadMore) {
                val data = GsonUtils.stringToList(resultStr, HisStoreData::class.java)
                // New items are kept only when the page is non-empty and the network is connected;
                // otherwise they are dropped, but the spinner below is still stopped.
                if (data.isNotEmpty() && NetWorkUrils.isNetworkConnected()) {
                    val size = data.size
                    for (index in 0 until size) {
                        datas.add(data[index])
                    }
                    adapter.notifyDataSetChanged()
                }
                //停止刷新也代表着已经加载完成
                binding.smartRefreshLayout.finishLoadmore()

            }
        }
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
        // The error does not say which request type failed, so both the refresh and load-more
        // spinners are stopped.
        if (url == Urls.GET_Store_Works + storeId + Urls.GET_Store_Works_End) {
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadmore()
            Utils.toastMessage(context, errorStr)
        }
    }

    /**
     * Taps on grid items currently do nothing.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    }

}
