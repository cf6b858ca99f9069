/*
 * Shows the user's followed stores in a pull-to-refresh list and opens a store or one of its works
 * when tapped. getViewModel builds MyAttentionVM from the binding, so getViewDataBinding must run
 * before it. Refresh and load-more gestures ask the view model for data, and this activity is the
 * listener that receives the results. onRequestUISuccess matches each result by URL and request
 * type, then replaces or extends the shared datas list that the adapter renders.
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
import melrivel.shichao.wenle.adapter.MyAttentionAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.MyAttentionData
import melrivel.shichao.wenle.databinding.AcMyAttertionBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.pro_v4.ui.activity.bstore.BStoreActivity
import melrivel.shichao.wenle.pro_v4.ui.activity.commodity.CommodityDetailActivity
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.NetWorkUrils
import melrivel.shichao.wenle.viewmodle.MyAttentionVM

class MyAttentionActivity : BaseActivity(),OnRefreshLoadmoreListener,OnRequestUIListener, BaseQuickAdapter.OnItemChildClickListener,MyAttentionAdapter.OnMyAttentionWorkClickListener {
    private lateinit var binding: AcMyAttertionBinding
    private lateinit var vm: MyAttentionVM
    private lateinit var adapter: MyAttentionAdapter
    private lateinit var emptyView : View
    /**
     * Holds the rows shown by the adapter. The click handlers index into it by adapter position,
     * and load-more appends to it before notifying the adapter.
     */
    private var datas: ArrayList<MyAttentionData> = arrayListOf()

    override fun getViewDataBinding(): ViewDataBinding {
        binding  =  DataBindingUtil.setContentView(this, R.layout.ac_my_attertion)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        // Reads binding, so it fails if the layout has not been bound yet.
        vm = MyAttentionVM(binding,this)
        return vm
    }

    override fun init() {
        findViewById<TextView>(R.id.base_title_tv).text = "我的关注店铺"

        val inflater = LayoutInflater.from(context)
        // Passing the parent with attachToRoot false gives the view proper layout params without
        // adding it. It is only shown through setEmptyView after an empty first page.
        emptyView  = inflater.inflate(R.layout.base_empty_layout, binding.recyclerView.parent as ViewGroup,false) as View
        emptyView.findViewById<TextView>(R.id.empty_tv).text = "~暂无关注店铺~"
        emptyView.findViewById<ImageView>(R.id.cover_iv).setImageResource(R.mipmap.group_3_copy)
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.finish_iv).setOnClickListener(object  : View.OnClickListener{
            override fun onClick(p0: View?) {
                finish()
            }
        })

        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
    }

    override fun initData() {
        adapter = MyAttentionAdapter(R.layout.item_store_view,datas, this)
        binding.recyclerView.adapter = adapter

        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter.setOnItemChildClickListener(this)
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        // Results for any other URL are ignored.
        if (url.equals(Urls.get_My_Attention_Store))
            when(type){
                Constant.request_Default,Constant.request_Refresh->{
                    datas = GsonUtils.stringToList(resultStr, MyAttentionData::class.java)
                    adapter.setNewData(datas)
                    binding.smartRefreshLayout.finishRefresh()

                    // The empty view is set only when the default or refresh request returns zero
                    // stores. An empty load-more page never triggers it.
                    if (datas.size == 0)
                        adapter.setEmptyView(emptyView)

                }
                Constant.request_LoadMore->{
                    var temp : java.util.ArrayList<MyAttentionData> = GsonUtils.stringToList(resultStr, MyAttentionData::class.java)!!
                    // Only append when the page has items and the network is up
                    if (temp.isNullOrEmpty() || !NetWorkUrils.isNetworkConnected()){
                    }else{
                        // New items are appended in response order, after the rows already shown.
                        // Whether or not anything was added, the load-more spinner is stopped
                        // below.
                        for (i in 0 until temp.size)
                            datas.add(temp[i])
                        adapter.notifyDataSetChanged()
                    }
                    binding.smartRefreshLayout.finishLoadmore()
                }
            }
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
        // The error does not say which gesture caused it, so both indicators are stopped.
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadmore()
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        // Sends the count of rows already shown as the offset. With 10 stores loaded, the next
        // request starts at 10.
        vm.onLoadMore(adapter.data.size)
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        vm.onRefresh()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        var intent = Intent(this,BStoreActivity::class.java)
        // The store id is sent as a string under "storeId".
        intent.putExtra("storeId",datas[position].storeId.toString())
        startActivity(intent)
    }

    override fun onMyAttentionWorkItemClick(groupPos: Int, childPos: Int) {
        var intent = Intent(this,CommodityDetailActivity::class.java)
        // groupPos picks the store and childPos picks one entry in its list. The ids of that entry
        // are sent as strings.
        intent.putExtra("workId",datas.get(groupPos).list.get(childPos).id.toString())
        intent.putExtra("storeId",datas.get(groupPos).list.get(childPos).storeId.toString())
        startActivity(intent)
    }
}
