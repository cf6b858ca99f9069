/*
 * Shows one tab of the user's orders in a list, with pull-to-refresh and load-more, and opens an
 * order detail screen or a confirm dialog when an order is tapped. getViewDataBinding assigns
 * binding before getViewModel and initData read it. getViewModel turns the tab position into a
 * state filter and builds OrderFmVM with this fragment as its result listener. Results come back
 * through onRequestUISuccess, which tells list loads from order confirmation by URL and request
 * type. The datas list is shared with the adapter, and orderId remembers the last tapped order for
 * the dialog and for URL matching.
 */
package melrivel.shichao.wenle.ui.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.OrderAdapter
import melrivel.shichao.wenle.base.BaseFragment
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.OrderData
import melrivel.shichao.wenle.databinding.FmOrderBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.ui.activity.BuyerOrderDetailActivity
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.NetWorkUrils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.OrderFmVM

class OrderFragment : BaseFragment(), OnRequestUIListener,
        OnRefreshLoadmoreListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Passes the order's status on as orderType. Only status 0 opens the detail screen with
     * RequestCode_C, so only that path refreshes the list when the screen comes back with
     * RESULT_OK. Statuses 6, 8 and above do nothing.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val status = datas[position].status
        orderId = datas[position].orderId
        var bundle = Bundle()
        bundle.putInt("orderId", datas[position].orderId)
        when (status) {
            0 -> {
                bundle.putInt("orderType", 0)
                goTo(BuyerOrderDetailActivity::class.java, bundle, RequestCode_C)
            }
            1 -> {
                bundle.putInt("orderType", 1)
                goTo(BuyerOrderDetailActivity::class.java, bundle)

            }
            2 -> {
                bundle.putInt("orderType", 2)
                goTo(BuyerOrderDetailActivity::class.java, bundle)

            }
            3 -> {
                bundle.putInt("orderType", 3)
                goTo(BuyerOrderDetailActivity::class.java, bundle)

            }
            4 -> {
                bundle.putInt("orderType", 4)
                goTo(BuyerOrderDetailActivity::class.java, bundle)

            }
            5 -> {
                bundle.putInt("orderType", 5)
                goTo(BuyerOrderDetailActivity::class.java, bundle)

            }
            7 -> {
                bundle.putInt("orderType", 7)
                goTo(BuyerOrderDetailActivity::class.java, bundle)

            }
        }

    }


    /**
     * orderId is set before the when, because the status 2 dialog reads it later when its OK
     * button is tapped.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val status = datas[position].status
        orderId = datas[position].orderId


        var bundle = Bundle()
        bundle.putInt("orderId", datas[position].orderId)
        when (status) {
            0 -> {
                bundle.putInt("orderType", 0)
                goTo(BuyerOrderDetailActivity::class.java, bundle)

            }
            2 -> {
                showCustomizeDialog()
            }
            7 -> {
                bundle.putInt("orderType", 7)
                goTo(BuyerOrderDetailActivity::class.java, bundle)

            }
        }
    }


    /**
     * Id of the last order tapped. showCustomizeDialog uses it, and onRequestUISuccess uses it to
     * rebuild the confirm URL.
     */
    private var orderId: Int = 0
    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        // The current item count is the paging offset, so with 20 orders loaded this calls
        // onLoadMore(20).
        vm.onLoadMore(adapter.data.size)
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        vm.onRefresh()


    }

    /**
     * Default and refresh loads replace the list, load-more appends to it, and the confirm URL
     * handles the dialog's result. Any other URL is ignored.
     */
    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        if (url == Urls.GET_Order) {
            if (type == Constant.request_Default || type == Constant.request_Refresh) {
                // Replaces the datas object. setNewData hands the new list to the adapter, so
                // later load-more appends still reach what it shows.
                datas = GsonUtils.stringToList(resultStr, OrderData::class.java)
                adapter.setNewData(datas)
                binding.smartRefreshLayout.finishRefresh()
                if (datas.size == 0) {
                    // The empty view is set only when the returned list has no items.
                    adapter.emptyView = emptyView
                }
                adapter.notifyDataSetChanged()
            } else if (type == Constant.request_LoadMore) {
                var order: List<OrderData> = GsonUtils.stringToList(resultStr, OrderData::class.java)
                // New items are appended only when the page has items and the network is
                // connected. finishLoadmore runs either way, so the footer always stops.
                if (order.isNotEmpty() && NetWorkUrils.isNetworkConnected()) {

                    for (index in 0 until order.size) {
                        datas.add(order[index])
                    }
                    adapter.notifyDataSetChanged()
                }
                binding.smartRefreshLayout.finishLoadmore()
            }
        } else if (url == Urls.Post_GoAffirm_Order + orderId + Urls.Post_GoAffirm_Order_End) {

            Utils.toastMessage(context, "确认订单成功")
            var bundle = Bundle()
            bundle.putInt("orderId", orderId)
            // After confirming, the order opens in the detail screen as type 7.
            bundle.putInt("orderType", 7)

            goTo(BuyerOrderDetailActivity::class.java, bundle)


        }

    }

    /**
     * Any failed request stops both the refresh and load-more indicators, whatever its URL.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadmore()
    }

    /**
     * Passed only when a status 0 order is opened from onItemClick.
     */
    private val RequestCode_C = 35
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                RequestCode_C -> {
                    //刷新订单数据
                    vm.getOrderInFoJSON(Constant.request_Default,0)

                }
            }
        }
    }

    /**
     * The list the adapter is built from, replaced on refresh and extended on load-more.
     */
    private var datas: ArrayList<OrderData> = arrayListOf()
    private lateinit var adapter: OrderAdapter
    private lateinit var binding: FmOrderBinding
    private lateinit var emptyView: View

    override fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup): ViewDataBinding? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fm_order, container, false)
        return binding
    }

    private lateinit var vm: OrderFmVM
    /**
     * Stays -2 if the tab position is outside 0 to 4.
     */
    var state = -2
    override fun getViewModel(): BaseViewModule? {
        // Throws if the fragment was created without arguments.
        val bundle = arguments!!
        val pos = bundle.getInt("pos", 0)
        // tab position -> order state filter
        when (pos) {
            // Position 0 maps to -1 and positions 1 to 3 map to states 0 to 2. For example, pos 4
            // gives state 103.
            0 -> state = -1
            1 -> state = 0
            2 -> state = 1
            3 -> state = 2
            4 -> state = 103
        }

        vm = OrderFmVM(binding, this@OrderFragment, state)
        return vm
    }

    override fun initData() {
        val inflater = LayoutInflater.from(context)
        // Inflated against the RecyclerView's parent without attaching it, so its layout params
        // fit when the adapter shows it.
        emptyView = inflater.inflate(R.layout.base_empty_layout, binding.recyclerView.parent as ViewGroup, false)
        emptyView.findViewById<TextView>(R.id.empty_tv).text = "暂时还没有相关订单"

        emptyView.findViewById<ImageView>(R.id.cover_iv).setImageResource(R.mipmap.reservation_order_blank_page_illustration)
        adapter = OrderAdapter(R.layout.item_order, datas)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    override fun initListener() {
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
        adapter.setOnItemClickListener(this)
        adapter.setOnItemChildClickListener(this)
    }

    private fun showCustomizeDialog() {
        // The dialog is shown before its texts and click handlers are filled in.
        val builder = Dialog(context, R.style.common_dialog)
        val inflater = LayoutInflater.from(context)
        val build = inflater.inflate(R.layout.base_hint_dialog_layout, null)
        builder.setContentView(build)
        builder.show()
        build.findViewById<TextView>(R.id.titleTv).text = "确认订单"
        build.findViewById<TextView>(R.id.contentTv).text = "确认订单服务已完成"
        build.findViewById<TextView>(R.id.okTv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Confirms whichever order was last stored in orderId. The answer arrives in
                // onRequestUISuccess under the confirm URL.
                vm.goAffirm(orderId)
                builder.cancel()
            }
        })
        build.findViewById<TextView>(R.id.cancelTv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                builder.cancel()
            }
        })
    }
}
