/*
 * Shows one store's works in a two-column staggered grid with pull-to-refresh and load-more, and
 * opens SendWorksActivity either to add a new work or to view an existing one. MyWorkShowVM does
 * the requests and reports back through onRequestUISuccess and onRequestUIError, which update the
 * shared datas list and stop the refresh spinner. The adapter shows whatever list it was last
 * given, and index 0 holds an empty placeholder for the "add" tile. getViewModel reads binding,
 * and initListener reads adapter, so the inflate and initData steps must come first.
 */
package melrivel.shichao.wenle.ui.fragment

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.MyWorkShowAdapter
import melrivel.shichao.wenle.base.BaseFragment
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.MyWorkShowData
import melrivel.shichao.wenle.databinding.FmMyWorkShowBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.ui.activity.SendWorksActivity
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.NetWorkUrils
import melrivel.shichao.wenle.viewmodle.MyWorkShowVM

/**
 * 类名：    MyWorkShowFragment
 * 功能：    我的作品集
 */

class MyWorkShowFragment : BaseFragment(), OnRequestUIListener, BaseQuickAdapter.OnItemClickListener,
        OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemChildClickListener {

    private lateinit var binding: FmMyWorkShowBinding
    private lateinit var vm: MyWorkShowVM
    private lateinit var adapter: MyWorkShowAdapter
    /**
     * Read from the "id" argument. It is also part of the URL checked in onRequestUISuccess, so
     * responses for any other store are ignored.
     */
    private var storeId: Int = 0
    /**
     * Handed to the adapter and replaced on every refresh. Clicks index straight into it, so it
     * must stay the same list the adapter displays.
     */
    private var datas: ArrayList<MyWorkShowData> = ArrayList()

    override fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup): ViewDataBinding? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fm_my_work_show, container, false)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        // arguments!! throws if the fragment has no arguments. A missing "id" falls back to 0.
        storeId = arguments!!.getInt("id", 0)
        // The view model receives the binding, so binding must already be inflated here.
        vm = MyWorkShowVM(binding, this, storeId)
        return vm
    }

    override fun initData() {
        adapter = MyWorkShowAdapter(R.layout.item_my_work_show, datas)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun initListener() {
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
        adapter.setOnItemChildClickListener(this)
        adapter.setOnItemClickListener(this)
    }

    // The first item is the "add new work" entry
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Only the placeholder tile at index 0 reacts to a whole-item click. Real works open
        // through child-view clicks instead.
        if (position == 0) {
            val intent = Intent(context, SendWorksActivity::class.java)
            val bundle = Bundle()
            bundle.putString(Constant.intent_SendWorkAc_key, Constant.intent_NewAddWork_value)
            intent.putExtras(bundle)
            // The scene transition needs Lollipop, hence the annotation, and it needs the context
            // to be an Activity.
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(context as Activity?).toBundle())
        }
    }


    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val intent = Intent(context, SendWorksActivity::class.java)
        val bundle = Bundle()
        bundle.putString(Constant.intent_SendWorkAc_key, Constant.Intent_SelectWork_value)
        // Position counts the placeholder, so position 1 is the first real work.
        bundle.putSerializable("data", datas[position])
        intent.putExtras(bundle)
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(context as Activity?).toBundle())
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        // The offset includes the placeholder row. For example, 10 loaded works give 11.
        vm.onLoadMore(adapter.data.size)
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        vm.onRefresh()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        // The URL is rebuilt from storeId so the response can be matched to this store.
        if (url == Urls.GET_Store_Works + storeId + Urls.GET_Store_Works_End) {
            if (type == Constant.request_Refresh || type == Constant.request_Default) {
                datas = GsonUtils.stringToList(resultStr, MyWorkShowData::class.java)
                // Reinserting the empty entry keeps the "add" tile at index 0 after every reload.
                datas.add(0, MyWorkShowData())
                adapter.setNewData(datas)
                binding.smartRefreshLayout.finishRefresh()
            } else if (type == Constant.request_LoadMore) {
                val list = GsonUtils.stringToList(resultStr, MyWorkShowData::class.java)
                // An empty page, or no network, leaves the list untouched, but the load-more
                // spinner is still stopped below.
                if (list.isNotEmpty()) {
                    if (NetWorkUrils.isNetworkConnected()) {
                        // This appends to the list the adapter already holds, so
                        // notifyDataSetChanged shows the new rows.
                        list.indices.forEach { datas.add(list[it]) }
                        adapter.notifyDataSetChanged()
                    }
                }
                binding.smartRefreshLayout.finishLoadmore()
            }
        }
    }

    /**
     * Errors stop both spinners for any URL, whichever request failed.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadmore()
    }
}
