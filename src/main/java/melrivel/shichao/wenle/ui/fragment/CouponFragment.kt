/*
 * Lists the user's coupons for one status chosen by the "pos" argument, using CouponFmVM to make
 * requests and this fragment's OnRequestUIListener callbacks to receive results. A default or
 * refresh response for Urls.Get_Mycoupon replaces the list and shows an empty view when nothing
 * comes back. A load-more response appends to the list. Pull-to-refresh and load-more gestures are
 * handed to the view model, and load-more passes the current count as the offset. The error
 * callback stops whichever indicator is running, and tapping a row's use-coupon view opens
 * RollYourTattooActivity with that coupon's id.
 */
package melrivel.shichao.wenle.ui.fragment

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
import melrivel.shichao.wenle.adapter.CouponAdapter
import melrivel.shichao.wenle.base.BaseFragment
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.MyCouponData
import melrivel.shichao.wenle.databinding.FmCouponBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.ui.activity.RollYourTattooActivity
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.viewmodle.CouponFmVM

class CouponFragment : BaseFragment(), OnRequestUIListener, OnRefreshLoadmoreListener,BaseQuickAdapter.OnItemChildClickListener {
    private lateinit var  binding : FmCouponBinding
    private lateinit var  vm : CouponFmVM
    private lateinit var  adapter:CouponAdapter
    /**
     * Holds the rows on screen. It is replaced on default or refresh responses and extended on
     * load-more, and its size is the load-more offset.
     */
    private var couponDatas=ArrayList<MyCouponData>()
    private var pos=0
    private var status=-1
    private lateinit var  emptyView : View

    override fun getViewDataBinding(inflater: LayoutInflater?, container: ViewGroup?): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater!!, R.layout.fm_coupon, container, false)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        // arguments!! throws without a bundle; a missing "pos" yields 0.
        pos=arguments!!.getInt("pos",0)
            // Positions 0, 1 and 2 map to the same status number; any other value, such as 5,
            // gives -1.
            when (pos) {
                0->{
                    status=0
                }
                1->{
                    status=1
                }
                2->{
                    status=2
                }
                else->{
                    status=-1
                }
            }
        // The view model receives binding, so getViewDataBinding must run before this or the
        // lateinit binding throws.
        vm= CouponFmVM(status,binding,this)
        return vm
    }

    override fun initData() {
        val inflater = LayoutInflater.from(context)
        // The parent supplies layout params only, with no attaching. The view appears only after
        // setEmptyView is called on a zero-result response.
        emptyView = inflater.inflate(R.layout.base_empty_layout, binding.recyclerView.parent as ViewGroup, false)
        emptyView.findViewById<TextView>(R.id.empty_tv).text = "～这里居然什么都没有～"
        emptyView.findViewById<ImageView>(R.id.cover_iv).setImageResource(R.mipmap.reservation_order_blank_page_illustration)
        // context!! throws if the fragment is not attached.
        adapter= CouponAdapter(R.layout.item_coupon_gather,couponDatas,context!!)
        binding.recyclerView.adapter=adapter
        binding.recyclerView.layoutManager= LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false)
    }

    override fun initListener() {
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
        // adapter is assigned in initData, which must run first.
        adapter.onItemChildClickListener=this
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        // Responses for any other URL are ignored.
        if (url==Urls.Get_Mycoupon){
            if (type == Constant.request_Default || type==Constant.request_Refresh) {
                couponDatas = GsonUtils.stringToList<MyCouponData>(resultStr,MyCouponData::class.java)
                // Both branches replace the data, but only an empty result also attaches the empty
                // view.
                if (couponDatas.size == 0) {
                    adapter.setNewData(couponDatas)
                    adapter.setEmptyView(emptyView)
                } else {
                    adapter.setNewData(couponDatas)
                }
                // The refresh indicator is stopped only for refresh requests, not for the default
                // first load.
                if (type==Constant.request_Refresh) {
                    if (binding.smartRefreshLayout.isRefreshing) {
                        binding.smartRefreshLayout.finishRefresh()
                    }
                }
            }
            // New items are appended. For example, 10 shown plus a page of 10 gives 20, and the
            // next onLoadmore passes 20. An empty page leaves the list as it is but still ends the
            // load-more state.
            if (type == Constant.request_LoadMore) {
                val data = GsonUtils.stringToList<MyCouponData>(resultStr,MyCouponData::class.java)
                if (data.size > 0) {
                    couponDatas.addAll(data)
                    adapter.notifyDataSetChanged()
                }
                if (binding.smartRefreshLayout.isEnableLoadmore) {
                    binding.smartRefreshLayout.finishLoadmore()
                }
            }
        }
    }
    /**
     * Both indicators are stopped whatever the URL, so a failed request never leaves a spinner
     * running.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        if (binding.smartRefreshLayout.isRefreshing) {
            binding.smartRefreshLayout.finishRefresh()
        }
        if (binding.smartRefreshLayout.isEnableLoadmore) {
            binding.smartRefreshLayout.finishLoadmore()
        }
    }
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when(view!!.id){
            R.id.ff_use_coupon ->{
                // position indexes couponDatas directly, so this list must match the adapter's
                // rows.
                val data=couponDatas.get(position)
                goTo(RollYourTattooActivity::class.java,"couponId",data.id)
            }
        }
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        vm.onLoadMore(couponDatas.size)
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        // finishRefresh is called later, from the success callback for request_Refresh or from the
        // error callback.
        vm.onRefresh()
    }
}
