/*
 * Shows another store's works in a two-column staggered grid with pull-to-refresh and load-more,
 * for a store id given through newInstance. The id is read from the arguments in onCreate and
 * handed to the view model in initData. It is also used to build the works URL that
 * onRequestUISuccess and onRequestUIError compare with. Refresh and default responses replace the
 * list and show a prepared empty view when nothing comes back, while load-more responses append.
 * The adapter and empty view are lateinit and built in initData, so initData has to run before any
 * response is handled.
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
 * 作品展示 Fragment
 */
class HisEventsStoreWorksFragment : BaseFragment() , OnRequestUIListener , OnRefreshLoadmoreListener,
        BaseQuickAdapter.OnItemClickListener{

    private lateinit var binding : FmStoreWorkBinding
    private lateinit var vm: StoreWorksVM
    private lateinit var emptyView: View


    private lateinit var adapter : HisStoreAdapter

    private var datas : ArrayList<HisStoreData> = ArrayList()

    /**
     * Stays 0 when there are no arguments or no ARG_PAGE entry, since Bundle.getInt returns 0 for
     * a missing key.
     */
    var storeId = 0

    companion object {
        val ARG_PAGE = "ARG_PAGE"

        /**
         * The id is stored under ARG_PAGE in the fragment arguments, so it survives fragment
         * recreation and is read back in onCreate.
         */
        fun newInstance(storeId: Int): HisEventsStoreWorksFragment {
            val args = Bundle()
            args.putInt(ARG_PAGE, storeId)
            val fragment = HisEventsStoreWorksFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            storeId = it.getInt(ARG_PAGE)
        }
    }

    override fun getViewDataBinding(inflater: LayoutInflater?, container: ViewGroup?): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater!!, R.layout.fm_store_work, container, false)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        vm = StoreWorksVM(this , true)
        return vm
    }

    override fun initData() {

        // Passes the id read in onCreate to the view model before the adapter and empty view are
        // set up.
        vm.setStoreId(storeId)

        adapter = HisStoreAdapter(R.layout.item_store, datas)
        binding.recyclerview.adapter = adapter
        binding.recyclerview.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        val inflate = LayoutInflater.from(context)
        // Inflated against the RecyclerView's parent for layout params but not attached. It is
        // shown only through setEmptyView, when a refresh or default load returns no items.
        emptyView = inflate.inflate(R.layout.base_empty_layout, binding.recyclerview.parent as ViewGroup, false)
        val empty_tv = emptyView.findViewById(R.id.empty_tv) as TextView
        empty_tv.text = "纹身师很懒,并没有上传作品图片"
        emptyView.findViewById<ImageView>(R.id.cover_iv).setImageResource(R.mipmap.search_for_image_illustration)
    }

    override fun initListener() {
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
        adapter.setOnItemClickListener(this)
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {

        vm.onRefresh()
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {

        // With an empty list no load-more request is sent, and the footer is finished below.
        // Otherwise the footer is finished when the response or error arrives.
        adapter.data?.let{
            if(it.size > 0) {
                vm.onLoadMore(it.size)
            }
        }
        if((adapter.data == null || adapter.data.isEmpty()) && binding.smartRefreshLayout.isEnableLoadmore){
            binding.smartRefreshLayout.finishLoadmore()
        }

    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {

       if(url == Urls.GET_Store_Works+storeId+ Urls.GET_Store_Works_End){

            if (type == Constant.request_Refresh) {//刷新

                // The parsed list replaces datas, so later load-more pages append to this new
                // list.
                datas = GsonUtils.stringToList(resultStr, HisStoreData::class.java)

                adapter.setNewData(datas)
                binding.smartRefreshLayout.finishRefresh()
                // The empty view is attached only after setNewData has received an empty list; a
                // non-empty result leaves the empty view untouched.
                if(datas.size == 0) {
                    adapter.setEmptyView(emptyView)
                }
            } else if (type == Constant.request_Default) {

                // A default load follows the same steps as a refresh, including the empty-view
                // check.
                datas = GsonUtils.stringToList(resultStr, HisStoreData::class.java)

                adapter.setNewData(datas)
                binding.smartRefreshLayout.finishRefresh()
                if(datas.size == 0){
                    adapter.setEmptyView(emptyView)
                }

            }else if (type == Constant.request_LoadMore) {

                val dataList = GsonUtils.stringToList(resultStr,HisStoreData::class.java)

                // A page is appended only when it has items and the network check passes, e.g. 8
                // shown plus 4 returned gives 12. In every case the footer is closed afterwards.
                if (!dataList.isEmpty() && NetWorkUrils.isNetworkConnected()) {//加载更多
                    for (i in dataList.indices) {
                        datas.add(dataList[i])
                    }

                    adapter.notifyDataSetChanged()
                }

                binding.smartRefreshLayout.finishLoadmore()
            }
        }
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
        // For a works request, both the header and the footer are closed without checking their
        // state, and then the error text is shown as a toast.
        if(url == Urls.GET_Store_Works+storeId+ Urls.GET_Store_Works_End){
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadmore()
            Utils.toastMessage(context, errorStr)
        }
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }
}
