/*
 * Shows a paged list of InforChildData items with pull-to-refresh and load-more, and opens a
 * detail screen when an item is tapped. getViewModel builds WenFastVM from the binding with this
 * fragment as its listener, so getViewDataBinding must have run first. initData then creates the
 * adapter, and initListener connects it and the refresh layout. Refresh and load-more requests go
 * to the view model, and their results come back through onRequestUISuccess or onRequestUIError.
 * Those callbacks replace or extend inforDatas and stop the refresh layout's spinners.
 */
package melrivel.shichao.wenle.ui.fragment

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import com.umeng.analytics.MobclickAgent

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.InterWenfastAdapter
import melrivel.shichao.wenle.base.BaseDisplayFragment
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.InforChildData
import melrivel.shichao.wenle.databinding.FmWenFastBinding
import melrivel.shichao.wenle.ui.activity.WenFastDetailActivity
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.WenFastVM

class WenfastFramgnet :BaseDisplayFragment() ,OnRequestUIListener,
        BaseQuickAdapter.OnItemChildClickListener,OnRefreshLoadmoreListener{
    private lateinit var adapter:InterWenfastAdapter

    private lateinit var emptyView:View
    private lateinit var binding: FmWenFastBinding
    private lateinit var vm:WenFastVM
    /**
     * Source list for the adapter; a refresh replaces this field with a new list, so the adapter
     * must be handed the new list through setNewData.
     */
    private var inforDatas:ArrayList<InforChildData> = ArrayList<InforChildData>()

    override fun getViewDataBinding(inflater: LayoutInflater?, container: ViewGroup?): ViewDataBinding {
        // A null inflater throws here because of the non-null assertion.
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater!!, R.layout.fm_wen_fast,container,false)as FmWenFastBinding
        return binding
    }
    override fun getViewModel(): BaseViewModule {
        vm= WenFastVM(binding,-1,this@WenfastFramgnet)
        return vm
    }
    override fun initData()  {
        // Inflated against the recycler's parent for layout params but not attached; it is set on
        // the adapter only when the list turns out empty.
        emptyView= LayoutInflater.from(context).inflate(R.layout.base_empty_layout,
                binding.recyclerView.parent as ViewGroup, false)
        var emptyTv  = emptyView.findViewById<TextView>(R.id.empty_tv)
        emptyTv.text="空空如也"
        var ic = emptyView.findViewById<ImageView>(R.id.cover_iv)
        ic.setImageResource(R.mipmap.search_for_image_illustration)
        // The adapter starts with the initial empty list; later lists reach it only through
        // setNewData.
        adapter =InterWenfastAdapter(R.layout.item_inter_msg_child,inforDatas)
        binding.recyclerView.adapter =adapter
        binding.recyclerView.layoutManager=LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
    }
    override fun initListener() {
        adapter.onItemChildClickListener = this
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
    }
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Read count and analytics are sent only when isNotFastClick returns true; opening the detail
        // page always happens.
        if (Utils.isNotFastClick()) {
            // position indexes inforDatas, which matches the adapter's rows because every change
            // to inforDatas is followed by setNewData.
            vm.postReadNum(inforDatas[position].id.toString())
            val map = HashMap<String, String>()
            map["article"] = "article"
            map["linesId"] = inforDatas[position].id.toString()
            map["GradeID"] = "Grade_" + PreferenceUtil.getTattoGrade().toString()
            MobclickAgent.onEvent(context, "article_id", map)
        }
        val bundle = Bundle()
        bundle.putString("id", inforDatas[position].id.toString())
        bundle.putString("title", inforDatas[position].title)
        bundle.putString("picture", inforDatas[position].picture ?: "")
        goTo(WenFastDetailActivity::class.java, bundle)
    }
    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        // The current item count is the offset for the next page; with 20 items loaded, the
        // request asks for items from 20 onward.
        vm.onLoadMore(inforDatas.size)
        }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        vm.onRefresh()
    }
    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        if (type==Constant.request_Default||type==Constant.request_Refresh){
            // This empties the old list object before the parsed list replaces the field.
            inforDatas.clear()
            inforDatas= GsonUtils.stringToList(resultStr, InforChildData::class.java)as ArrayList<InforChildData>
            adapter.setNewData(inforDatas)
            if (inforDatas.size==0){
                // The empty view is only set here, never cleared, so it stays on the adapter after
                // later data arrives.
                adapter.emptyView=emptyView
            }
            if (binding.smartRefreshLayout.isRefreshing) binding.smartRefreshLayout.finishRefresh()
        }else if (type==Constant.request_LoadMore){
            val list= GsonUtils.stringToList(resultStr, InforChildData::class.java)as ArrayList<InforChildData>
            // An empty page leaves the current list and adapter as they are.
            if (list.size>0){
                inforDatas.addAll(list)
                adapter.setNewData(inforDatas)
            }
            // Stops the load-more spinner whether or not the page added items.
            if (binding.smartRefreshLayout.isEnableLoadmore) binding.smartRefreshLayout.finishLoadmore()
        }
    }
    override fun onRequestUIError(url: String?, errorStr: String?) {
        // On failure both spinners stop, and the existing items stay on screen.
        if (binding.smartRefreshLayout.isRefreshing) binding.smartRefreshLayout.finishRefresh()
        if (binding.smartRefreshLayout.isEnableLoadmore) binding.smartRefreshLayout.finishLoadmore()
        // The empty view is shown only when nothing was loaded before the error.
        if (inforDatas.size==0){
            adapter.emptyView=emptyView
        }
    }
}
