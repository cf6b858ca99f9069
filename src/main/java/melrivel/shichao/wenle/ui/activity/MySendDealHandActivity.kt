/*
 * Shows the user's published trade manuscripts in a refreshable list and opens details or an edit
 * screen for an item. The base class gets the binding first and then the view model, which is
 * built from that binding. The view model makes the requests and sends results back through
 * onRequestUISuccess or onRequestUIError. Those callbacks tell replace from append by the url and
 * the request type. Pull gestures from the refresh layout are forwarded to the view model, and
 * datas is the list that click positions index into.
 */
package melrivel.shichao.wenle.ui.activity

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.annotation.RequiresApi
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
import melrivel.shichao.wenle.adapter.MySendDealHandAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnOriginalBazaarClickListener
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.OriginalBazzarData
import melrivel.shichao.wenle.databinding.AcMySendDealHandBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.NetWorkUrils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.MySendDealHandVM

class MySendDealHandActivity : BaseActivity(), OnOriginalBazaarClickListener, BaseQuickAdapter.OnItemChildClickListener, OnRequestUIListener, OnRefreshLoadmoreListener {

    /**
     * Starts empty. A default or refresh response replaces it, and a load-more response appends to
     * it.
     */
    private var datas = ArrayList<OriginalBazzarData>()
    private lateinit var binding: AcMySendDealHandBinding
    private lateinit var vm: MySendDealHandVM
    private lateinit var adapter: MySendDealHandAdapter
    private lateinit var emptyView: View

    override fun getViewDataBinding(): ViewDataBinding? {
        // This must run before getViewModel, because the view model is constructed with binding.
        binding = DataBindingUtil.setContentView(this, R.layout.ac_my_send_deal_hand)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        vm = MySendDealHandVM(binding, this)
        return vm
    }

    override fun init() {
        val tv = findViewById<TextView>(R.id.base_title_tv)
        tv.text = "发布的交易手稿"

        // The recycler's parent is passed only for layout params (attachToRoot is false). The view
        // is attached only when a refresh returns no items.
        emptyView = LayoutInflater.from(context).inflate(R.layout.base_empty_layout, binding.recyclerView.parent as ViewGroup, false)
        val emptyText = emptyView.findViewById<TextView>(R.id.empty_tv)
        emptyText.text = "您还没有发布过交易手稿"
        emptyView.findViewById<ImageView>(R.id.cover_iv).setImageResource(R.mipmap.search_for_image_illustration)
    }

    @RequiresApi(21)
    override fun initListener() {
        findViewById<ImageView>(R.id.finish_iv).setOnClickListener { this@MySendDealHandActivity.finish() }
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
        // adapter is lateinit and assigned in initData, so initData must run before this method or
        // the access throws.
        adapter.setOnItemChildClickListener(this)
    }

    override fun initData() {
        adapter = MySendDealHandAdapter(R.layout.item_my_send_deal_hand, datas, this)

        binding.recyclerView.adapter = adapter
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)

        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    override fun onOriginalClick(groupPos: Int, childPos: Int) {
        // The item is taken from the current datas, so the position must match the list the
        // adapter is showing.
        val data = datas[groupPos]

        // The item's id is passed as a string extra under the key "id".
        goTo(OriginalBazaarDetailsActivity::class.java, "id", data.id.toString())
    }

    @RequiresApi(21)
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Opens SendSellActivity in the mode given by Intent_SelectSell_value, with the tapped
        // item passed as a Serializable. The scene transition needs API 21.
        var intent = Intent(this, SendSellActivity::class.java)
        var b = Bundle()
        b.putString(Constant.Intent_Send_SellAc_Key, Constant.Intent_SelectSell_value)
        b.putSerializable("data", datas[position])
        intent.putExtras(b)
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(context as Activity).toBundle())
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        // Only responses for this list url are handled. Any other url is ignored.
        if(url == Urls.get_hand_need_list){
            if(type == Constant.request_Default || type == Constant.request_Refresh){
                // Default and refresh requests both replace the whole list. If the parsed list has
                // zero items, the empty view is set.
                datas =  GsonUtils.stringToList(resultStr, OriginalBazzarData::class.java) as ArrayList<OriginalBazzarData>
                adapter.setNewData(datas)
                binding.smartRefreshLayout.finishRefresh()
                if (datas.size == 0) {
                    adapter.emptyView = emptyView
                }
            }else if(type==Constant.request_LoadMore){
                val list =  GsonUtils.stringToList(resultStr, OriginalBazzarData::class.java)

                // New items are appended only if the page is non-empty and the network is still
                // connected. For example, 10 shown items plus a 10-item page gives 20.
                if (list.isNotEmpty()) {
                    if(NetWorkUrils.isNetworkConnected()){
                        for (i in list.indices){
                            datas.add(list[i])
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
                // This runs even when nothing was appended, so the load-more spinner always stops.
                binding.smartRefreshLayout.finishLoadmore()
            }
        }
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
        Utils.toastMessage(this, "网络延迟，请稍后再试~")
        // Both indicators are stopped because the error does not say which request failed.
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadmore()
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        // The current item count is passed as the offset, so 20 loaded items calls onLoadMore(20).
        vm.onLoadMore(adapter.data.size)
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        vm.onRefresh()
    }
}
