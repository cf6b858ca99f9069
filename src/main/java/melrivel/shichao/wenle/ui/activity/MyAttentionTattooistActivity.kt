/*
 * Shows the stores the user follows and hands a chosen store back to the calling screen as an
 * activity result. The view model is built from the binding and this activity, then reports
 * results through onRequestUISuccess or onRequestUIError. A type code picks whether the result
 * replaces the list or is appended to it. Quit, back and item taps all finish with RESULT_OK, but
 * only an item tap attaches the store's id and name.
 */
package melrivel.shichao.wenle.ui.activity

import android.app.Activity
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
import melrivel.shichao.wenle.adapter.MyAttentionTattooistAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.MyAttentionData
import melrivel.shichao.wenle.data.commentdata.AitTattooistData
import melrivel.shichao.wenle.databinding.AcMyAttentionTattooistBinding
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.NetWorkUrils
import melrivel.shichao.wenle.viewmodle.MyAttentionTattooistVM

class MyAttentionTattooistActivity : BaseActivity(), OnRequestUIListener, BaseQuickAdapter.OnItemChildClickListener, OnRefreshLoadmoreListener {

    private lateinit var vm: MyAttentionTattooistVM
    private lateinit var binding: AcMyAttentionTattooistBinding
    private lateinit var emptyView: View
    /**
     * Backs the adapter. Load-more appends here and then calls notifyDataSetChanged, so the
     * adapter must hold this same list object.
     */
    private var datas = arrayListOf<MyAttentionData>()
    private lateinit var adapter: MyAttentionTattooistAdapter

    override fun getViewDataBinding(): ViewDataBinding {
        binding = DataBindingUtil.setContentView(this,R.layout.ac_my_attention_tattooist)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        // This reads binding, so getViewDataBinding must run before getViewModel.
        vm = MyAttentionTattooistVM(binding,this)
        return vm
    }

    override fun init() {
        //设置emptyView
        emptyView = LayoutInflater.from(context)
                .inflate(R.layout.base_empty_layout, binding.recyclerview.parent as ViewGroup, false)
        val emptyView_tv = emptyView.findViewById<TextView>(R.id.empty_tv)
        emptyView_tv.text = "~暂无关注店铺~"

        val emptyView_iv = emptyView.findViewById<ImageView>(R.id.cover_iv)
        emptyView_iv.setImageResource(R.mipmap.group_3_copy)
    }

    override fun initData() {
        // The adapter starts with the empty datas list and is filled by the first successful
        // request.
        adapter = MyAttentionTattooistAdapter(R.layout.item_my_attention_tattooist, datas)
        binding.recyclerview.adapter = adapter
        binding.recyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }

    override fun initListener() {
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
        adapter.onItemChildClickListener = this

        binding.tvQuit.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        // The number of items already loaded goes to the view model.
        vm.onLoadMore(datas.size)
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        vm.onRefresh()
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        // The default load and a refresh both replace the whole list rather than adding to it.
        if (type == Constant.request_Default || type == Constant.request_Refresh) {
            datas = GsonUtils.stringToList(resultStr, MyAttentionData::class.java)
            adapter.setNewData(datas)

            // finishRefresh is called only while the refresh indicator is running, so a plain
            // first load leaves the layout alone.
            if (binding.smartRefreshLayout.isRefreshing) {
                binding.smartRefreshLayout.finishRefresh()
            }
            //设置空布局
            if (datas.size == 0) {
                // The empty view appears only when the new list has no items, for example a
                // refresh that returns an empty array.
                adapter.setEmptyView(emptyView)
            }

        } else if (type == Constant.request_LoadMore) {
            val listData = GsonUtils.stringToList(resultStr, MyAttentionData::class.java)!!
            if (!listData.isEmpty()) {
                // New rows are added only while the network is connected. Otherwise the page is
                // dropped, but load-more is still finished below.
                if (NetWorkUrils.isNetworkConnected()) {
                    for (i in 0 until listData.size) {
                        datas.add(listData[i])
                    }
                    adapter.notifyDataSetChanged()
                }
            }
            if (binding.smartRefreshLayout.isEnableLoadmore) {
                binding.smartRefreshLayout.finishLoadmore()
            }
        }
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
        if (binding.smartRefreshLayout.isRefreshing) {
            binding.smartRefreshLayout.finishRefresh()
        }
        if (binding.smartRefreshLayout.isEnableLoadmore) {
            binding.smartRefreshLayout.finishLoadmore()
        }
        // The empty view is shown only if nothing has loaded yet, so rows already on screen stay
        // visible after a failed request.
        if (datas.size == 0) {
            adapter.setEmptyView(emptyView)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val data = AitTattooistData()
        // position indexes datas directly, which works because the adapter shows this same list.
        data.storeId = datas[position].storeId
        data.storeName = datas[position].storeName

        val intent = Intent()
        intent.putExtra(Constant.result_Ait_Tattooist, data)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onBackPressed() {
        // Like Quit, this returns RESULT_OK with no extra, so the caller has to check for the
        // extra to tell a selection apart from leaving.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
