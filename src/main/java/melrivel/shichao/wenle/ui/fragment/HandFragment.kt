/*
 * Shows a pull-to-refresh list of hand-made items, lets the user open an item's details and start
 * an order for items they do not own. HandFmVM, built from the binding and this fragment as
 * listener, issues the list requests, and the results come back through onRequestUISuccess tagged
 * with a request type. The default and refresh types replace the list, and the load-more type
 * appends to it. datas is the same list the adapter shows, so indexes from clicks map straight
 * into it.
 */
package melrivel.shichao.wenle.ui.fragment

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.OriginalBazaarAdapter
import melrivel.shichao.wenle.base.BaseDisplayFragment
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnOriginalBazaarClickListener
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.OriginalBazzarData
import melrivel.shichao.wenle.databinding.FmHandBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.ui.activity.OriginalBazaarCreateOrderActivity
import melrivel.shichao.wenle.ui.activity.OriginalBazaarDetailsActivity
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.NetWorkUrils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.HandFmVM

class HandFragment : BaseDisplayFragment(), OnRequestUIListener,
        OnOriginalBazaarClickListener, BaseQuickAdapter.OnItemChildClickListener, OnRefreshLoadmoreListener {

    /**
     * The current item count becomes the load-more offset, e.g. 10 loaded items leads to
     * onLoadMore(10).
     */
    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        vm.onLoadMore(adapter.data.size)
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        vm.onRefresh()
    }

    private lateinit var adapter: OriginalBazaarAdapter
    /**
     * Must run before getViewModel, which reads binding to build the view model.
     */
    override fun getViewDataBinding(inflater: LayoutInflater?, container: ViewGroup?): FmHandBinding {
        this.binding = DataBindingUtil.inflate(inflater!!, R.layout.fm_hand, container, false)
        return this.binding
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        if (url == Urls.get_hand_need_list) {
            if (type == Constant.request_Default || type == Constant.request_Refresh) {
                // datas is replaced, and setNewData hands this same list to the adapter, so later
                // appends to datas reach the adapter too.
                datas = GsonUtils.stringToList(resultStr, OriginalBazzarData::class.java)
                adapter.setNewData(datas)
                binding.smartRefreshLayout.finishRefresh()
            } else if (type == Constant.request_LoadMore) {
                val list = GsonUtils.stringToList(resultStr, OriginalBazzarData::class.java)
                // When the page is empty or the network is down, nothing is appended, but the
                // load-more spinner is still closed below.
                if (!list.isEmpty() && NetWorkUrils.isNetworkConnected()) {
                    for (i in 0..list.size - 1) {
                        datas.add(list[i])
                    }
                    // A full refresh is used here, not a ranged insert.
                    adapter.notifyDataSetChanged()
                }
                binding.smartRefreshLayout.finishLoadmore()
            }
        }
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
        // Only spinners that are active or enabled are finished, so the refresh and load-more
        // indicators stop after an error.
        if (binding.smartRefreshLayout.isRefreshing())
            binding.smartRefreshLayout.finishRefresh()
        if (binding.smartRefreshLayout.isEnableLoadmore)
            binding.smartRefreshLayout.finishLoadmore()
    }

    override fun onOriginalClick(groupPos: Int, childPos: Int) {
        // groupPos is used directly as an index into datas.
        goTo(OriginalBazaarDetailsActivity::class.java, "id", datas[groupPos].id.toString())
    }

    /**
     * Does nothing when the user is not logged in.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (Utils.isLogin()) {
            // Buying one's own item is refused with a toast; any other item is passed as a
            // serializable extra to the order screen.
            if (PreferenceUtil.getUserID() != datas[position].uid) {
                val bundle = Bundle()
                bundle.putSerializable("data", datas[position])
                goTo(OriginalBazaarCreateOrderActivity::class.java, bundle)
            } else {
                Utils.toastMessage(context, "不能购买自己的手稿哦")
            }
        }
    }

    private var datas = ArrayList<OriginalBazzarData>()
    private lateinit var binding: FmHandBinding
    private lateinit var vm: HandFmVM
    override fun getViewModel(): BaseViewModule {
        // Depends on binding already being inflated; a lateinit access before then throws.
        vm = HandFmVM(binding, this)
        return vm
    }

    override fun initData() {
        // The adapter is bound to datas, and it must exist before initListener and any load-more
        // call.
        adapter = OriginalBazaarAdapter(R.layout.item_hand_deal, datas, this)
        binding.recyclerView.adapter = adapter
        adapter.openLoadAnimation(3)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    override fun initListener() {
        adapter.onItemChildClickListener = this
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
    }
}
