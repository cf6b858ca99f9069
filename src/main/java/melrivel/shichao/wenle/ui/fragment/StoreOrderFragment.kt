/*
 * Shows one store's orders as a pull-to-refresh, load-more list, filtered by a status code that is
 * picked from the "pos" argument. Loading, reminders and service confirmation go through
 * StoreOrderVM, which is built with this fragment as its OnRequestUIListener and reports each
 * result back through the two onRequestUI callbacks. Those callbacks tell the responses apart by
 * URL. getViewModel and initData both read binding, so getViewDataBinding must run first, and
 * initListener uses the adapter that initData creates. datas is the list that the adapter shows
 * and that the item handlers index by position.
 */
package melrivel.shichao.wenle.ui.fragment

import android.app.Dialog
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

import io.rong.imkit.RongIM
import io.rong.imlib.model.UserInfo

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.StoreOrderAdapter
import melrivel.shichao.wenle.base.BaseFragment
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.StoreOrderData
import melrivel.shichao.wenle.databinding.FmOrderBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.permission.Acp
import melrivel.shichao.wenle.permission.AcpListener
import melrivel.shichao.wenle.permission.AcpOptions
import melrivel.shichao.wenle.ui.activity.StoreOrderDetailActivity
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.NetWorkUrils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.StoreOrderVM

class StoreOrderFragment : BaseFragment(), OnRequestUIListener, OnRefreshLoadmoreListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private lateinit var binding: FmOrderBinding
    private lateinit var vm: StoreOrderVM
    private lateinit var adapter: StoreOrderAdapter
    /**
     * Holds the adapter's rows. A refresh replaces it and load-more appends to it, so a click
     * position must index this list to reach the same order the user tapped.
     */
    private var datas: ArrayList<StoreOrderData> = ArrayList()
    /**
     * Stays -2 when "pos" is not 0 to 3, and that value is then passed to the view model
     * unchanged.
     */
    private var states: Int = -2
    private lateinit var emptyView: View
    /**
     * Holds the order most recently touched through an item child view. The confirm dialog reads
     * it, and the response handler rebuilds the reminder and service-done URLs from it, so it must
     * still equal the id the request was made with.
     */
    private var orderId: Int = 0
    override fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup): ViewDataBinding? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fm_order, container, false)
        return binding
    }

    override fun initData() {
        val inflater = LayoutInflater.from(context)
        // The recycler's parent is given only so the empty layout gets matching layout params;
        // attachToRoot is false, so the adapter attaches the view later.
        val p = binding.recyclerView.parent as ViewGroup
        emptyView = inflater.inflate(R.layout.base_empty_layout, p, false)

        emptyView.findViewById<TextView>(R.id.empty_tv).text = "暂时还没有相关订单"
        emptyView.findViewById<ImageView>(R.id.cover_iv).setImageResource(R.mipmap.reservation_order_blank_page_illustration)
        // The adapter is built on datas itself, so the rows it shows are the elements of that
        // list.
        adapter = StoreOrderAdapter(R.layout.item_store_order, datas)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayout.VERTICAL, false)
    }


    override fun getViewModel(): BaseViewModule? {
        // Maps the tab index to a server status, for example pos 2 gives states 3. The !! throws
        // if the fragment has no arguments.
        when (arguments!!.getInt("pos", 0)) {
            0 -> states = -1
            1 -> states = 1
            2 -> states = 3
            3 -> states = 4
        }
        vm = StoreOrderVM(binding, this, states)
        return vm
    }

    override fun initListener() {
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
        adapter.setOnItemClickListener(this)
        adapter.setOnItemChildClickListener(this)
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        // The current row count serves as the paging offset, for example 20 loaded rows request
        // the page from 20 on.
        vm.onLoadMore(adapter.data.size)
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        vm.onRefresh()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Reads status and id first. orderId is kept in the field so the dialog's confirm button
        // can reach it later.
        val status = datas[position].status
        orderId = datas[position].orderId

        when (view.id) {
            // Status 1 sends a reminder for the order, and status 3 opens the detail screen with
            // orderType 3. Any other status does nothing.
            R.id.tag_top_tv -> {
                when (status) {
                    1 -> {  //催单
                        vm.postNotice(orderId)
                    }
                    3 -> {
                        val bundle = Bundle()
                        bundle.putInt("orderId", datas[position].orderId)
                        bundle.putInt("orderType", datas[position].status)
                        goTo(StoreOrderDetailActivity::class.java, bundle)

                    }
                }
            }
            R.id.tag_down_tv -> {
                when (status) {
                    1 -> { //确认服务
                        // Sends nothing by itself; only the dialog's confirm button calls
                        // getServiceDone.
                        showCustomizeDialog()
                    }
                }
            }
            R.id.comment_iv -> {
                // chat with the buyer once the required permissions are granted
                Acp.getInstance(context).request(AcpOptions.Builder()
                        .setPermissions("android.permission.RECORD_AUDIO", "android.permission.CAMERA",
                                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").build(),
                        object : AcpListener {
                            // Runs after the permission request, still using the position captured
                            // at click time. setCurrentUserInfo runs twice, and the second call
                            // stores the local user's id, nickname and avatar from PreferenceUtil,
                            // so that is the info left in place.
                            override fun onGranted() {
                                if (datas[position] != null) {
                                    PreferenceUtil.setImCustomViewIsShow(false)
                                    RongIM.getInstance().startPrivateChat(context, datas[position].buyerId.toString(), datas[position].buyerNickname)
                                    RongIM.getInstance().enableUnreadMessageIcon(true)
                                    if (datas[position].buyerAvatar != null) {
                                        RongIM.getInstance().setCurrentUserInfo(UserInfo(datas[position].buyerId.toString(),
                                                datas[position].buyerNickname, Uri.parse(datas[position].buyerAvatar)))
                                    }
                                    RongIM.getInstance().setCurrentUserInfo(UserInfo(PreferenceUtil.getUserID().toString(),
                                            PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())))
                                    RongIM.getInstance().setMessageAttachedUserInfo(true)
                                }
                            }

                            override fun onDenied(permissions: List<String>) {
                                // If any permission is refused, the chat is not opened and only a
                                // toast is shown.
                                Utils.toastMessage(context, "权限被禁止,无法使用部分功能")
                            }
                        })
            }
        }
    }


    /**
     * Statuses 0, 1, 2, 3, 4 and 7 each open the detail screen with orderType equal to the status.
     * Any other status, such as 5, opens nothing.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bundle = Bundle()
        bundle.putInt("orderId", datas[position].orderId)
        when (datas[position].status) {
            0 -> {
                bundle.putInt("orderType", datas[position].status)
                goTo(StoreOrderDetailActivity::class.java, bundle)
            }
            1 -> {
                bundle.putInt("orderType", datas[position].status)
                goTo(StoreOrderDetailActivity::class.java, bundle)
            }
            2 -> {
                bundle.putInt("orderType", datas[position].status)
                goTo(StoreOrderDetailActivity::class.java, bundle)
            }
            3 -> {
                bundle.putInt("orderType", datas[position].status)
                goTo(StoreOrderDetailActivity::class.java, bundle)
            }
            4 -> {
                bundle.putInt("orderType", datas[position].status)
                goTo(StoreOrderDetailActivity::class.java, bundle)
            }
            7 -> {
                bundle.putInt("orderType", datas[position].status)
                goTo(StoreOrderDetailActivity::class.java, bundle)
            }
        }
    }

    private fun showCustomizeDialog() {

        // Inflated with no parent because the dialog becomes its container. Both buttons cancel
        // the dialog, and only confirm calls the view model.
        val dialog = Dialog(context, R.style.common_dialog)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.base_hint_dialog_layout, null)
        dialog.setContentView(dialogView)
        dialog.show()
        dialogView.findViewById<TextView>(R.id.titleTv).text = "完成服务"
        dialogView.findViewById<TextView>(R.id.contentTv).text = "确认服务已完成"
        dialogView.findViewById<TextView>(R.id.okTv).setOnClickListener {
            vm.getServiceDone(orderId)
            dialog.cancel()
        }
        dialogView.findViewById<TextView>(R.id.cancelTv).setOnClickListener {
            dialog.cancel()
        }

    }

    /**
     * Ends both the refresh and the load-more animations whichever request failed, so the list
     * stays as it was but the layout leaves its loading state.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadmore()
    }


    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        if (url == Urls.Get_Store_Order) {
            if (type == Constant.request_Default || type == Constant.request_Refresh) {
                // The parsed list replaces the field and is handed to setNewData, which keeps the
                // field and the adapter on one list that later load-more pages append to.
                datas = GsonUtils.stringToList(resultStr, StoreOrderData::class.java)

                adapter.setNewData(datas)

                binding.smartRefreshLayout.finishRefresh()
                // The empty placeholder is set only when a full reload returns zero orders.
                if (datas.size == 0) adapter.emptyView = emptyView
            } else if (type == Constant.request_LoadMore) {
                val moreDatas = GsonUtils.stringToList(resultStr, StoreOrderData::class.java)
                // A page is appended only when it has rows and the network is up. The load-more
                // animation is finished either way, so an empty page just stops the spinner.
                if (moreDatas.isNotEmpty() && NetWorkUrils.isNetworkConnected()) {

                    for (i in moreDatas.indices) {
                        datas.add(moreDatas[i])
                    }
                    adapter.notifyDataSetChanged()
                }

                binding.smartRefreshLayout.finishLoadmore()
            }
        }else if (url == Urls.Post_Notice+orderId+Urls.Post_Notice_End){
            Utils.toastMessage(context,"提醒成功")
            vm.onRefresh()
        }else if(url == Urls.Get_Service_Done+orderId+Urls.Get_Service_Done_End){
            // Once the service is marked done, the list reloads so the order shows its new status.
            vm.onRefresh()
        }


    }


}
