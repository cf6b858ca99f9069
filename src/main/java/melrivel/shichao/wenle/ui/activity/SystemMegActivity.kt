/*
 * Shows the system message list with pull-to-refresh and paged loading. SmartRefreshLayout
 * gestures call onRefresh and onLoadmore, which ask SystemMegVM for data. The view model was given
 * this activity as its OnRequestUIListener, so replies come back to onRequestUISuccess and
 * onRequestUIError. Replies for Urls.Get_System_Msg either replace datas or append to it,
 * depending on the request type, and then end the matching refresh or load-more animation. The
 * empty view is built once in initData and attached only when a replacing load returns nothing.
 */
package melrivel.shichao.wenle.ui.activity

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.SystemMegAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.SystemMsgData
import melrivel.shichao.wenle.databinding.AcSysMegBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.NetWorkUrils
import melrivel.shichao.wenle.viewmodle.SystemMegVM

/**
 * 系统消息页面
 */
class SystemMegActivity : BaseActivity(),OnRequestUIListener,OnRefreshLoadmoreListener{
    private lateinit var binding: AcSysMegBinding
    private lateinit var vm: SystemMegVM
    private lateinit var adapter:SystemMegAdapter
    private var datas:ArrayList<SystemMsgData> = ArrayList()
    private lateinit var emptyView : View
    override fun getViewDataBinding(): ViewDataBinding? {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_sys_meg)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        vm = SystemMegVM(binding,this)
        return vm
    }

    override fun init() {
        val text = findViewById<View>(R.id.base_title_tv) as TextView
        text.text = "系统消息"
    }

    override fun initListener() {
        val finish = findViewById<View>(R.id.finish_iv) as ImageView
        finish.setOnClickListener {
            finish()
        }
        val refreshLayout = findViewById<View>(R.id.smart_refresh_layout) as SmartRefreshLayout
        refreshLayout.setOnRefreshLoadmoreListener(this)
    }

    override fun initData() {
        val inflater = LayoutInflater.from(context)
        // Inflating against the RecyclerView's parent gives the view layout params without
        // attaching it, so the adapter can host it later.
        emptyView = inflater.inflate(R.layout.base_empty_layout, binding.recyclerView.parent as ViewGroup, false)
        emptyView.findViewById<ImageView>(R.id.cover_iv).
                setImageResource(R.mipmap.reservation_order_blank_page_illustration)
        val text = emptyView.findViewById<View>(R.id.empty_tv) as TextView
        text.text = "空空如也"

        adapter= SystemMegAdapter(R.layout.item_system_msg,datas)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL,false)
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        if (url == Urls.Get_System_Msg){
            // The first load and a pull-to-refresh both replace the whole list. An empty result
            // clears the rows and shows the empty view.
            if (type == Constant.request_Default || type == Constant.request_Refresh){
                datas = GsonUtils.stringToList(resultStr,SystemMsgData::class.java)
                if (datas.size > 0){
                    adapter.setNewData(datas)
                }else{
                    adapter.setNewData(datas)
                    // setEmptyView is called on each empty result and reuses the one view built in
                    // initData.
                    adapter.setEmptyView(emptyView)
                }
                binding.smartRefreshLayout.finishRefresh()
            }else if (type == Constant.request_LoadMore){
                val additionalDatas = GsonUtils.stringToList(resultStr, SystemMsgData::class.java)
                // An empty page or a lost connection appends nothing, but the else branch still
                // ends the load-more animation so the footer does not stay spinning.
                if (additionalDatas.isNotEmpty() && NetWorkUrils.isNetworkConnected()){
                    for (i in additionalDatas.indices) {
                        // Appending to datas changes the adapter's rows because the replacing
                        // branch gave the adapter this same list.
                        datas.add(additionalDatas[i])
                    }
                    adapter.notifyDataSetChanged()
                    binding.smartRefreshLayout.finishLoadmore()
                }else {
                    binding.smartRefreshLayout.finishLoadmore()
                }
            }
        }
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
        // The error carries no request type, so both animations are ended to cover whichever
        // gesture started the request.
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadmore()
    }


    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        // The current row count is the offset for the next page: with 20 messages shown, the view
        // model receives 20.
        vm.onLoadMore(adapter.data.size)
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        vm.onRefresh()
    }
}
