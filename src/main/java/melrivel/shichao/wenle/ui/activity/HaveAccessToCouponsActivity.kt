/*
 * Shows a store's coupons in a paged list and returns the chosen one to the calling screen. The
 * view model issues the requests, and results come back through onRequestUISuccess, keyed by URL
 * and request type. Default and refresh results replace couponDatas, while load-more results are
 * appended to it. Tapping a row's use button checks the coupon's minimum spend against paymoney.
 * It then finishes with RESULT_OK and a ChooseCouponUseData under "priceCode"; the spare title
 * button sends a no-coupon value instead.
 */
package melrivel.shichao.wenle.ui.activity

import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.OrientationHelper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.HavaAcceesToCouponAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.ChooseCouponUseData
import melrivel.shichao.wenle.data.StoreUseCoupon
import melrivel.shichao.wenle.databinding.AcHaveAccessToCouponBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.HaveAccessToCouponVM

class HaveAccessToCouponsActivity : BaseActivity(), View.OnClickListener, OnRequestUIListener,
    OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemChildClickListener {

    private lateinit var adapter: HavaAcceesToCouponAdapter
    /**
     * Backing list for the adapter; it is replaced on default or refresh results and extended on
     * load-more, and its size is the load-more offset.
     */
    private var couponDatas = ArrayList<StoreUseCoupon>()
    private var storeId = 0
    /**
     * Order amount passed in as a string; it is parsed only when a coupon is tapped.
     */
    private var paymoney = ""
    private lateinit var binding: AcHaveAccessToCouponBinding
    private lateinit var vm: HaveAccessToCouponVM
    private lateinit var emptyView: View

    override fun getViewDataBinding(): ViewDataBinding {
        // Extras are read here, before getViewModel runs, because the view model is built with
        // storeId.
        storeId = intent.getIntExtra("storeId", 0)
        paymoney = intent.getStringExtra("paymoney")
        binding = DataBindingUtil.setContentView(this, R.layout.ac_have_access_to_coupon)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        // Reads the lateinit binding, so it must run after getViewDataBinding has assigned it.
        vm = HaveAccessToCouponVM(binding, storeId, this)
        return vm
    }

    override fun init() {
        val view = findViewById<TextView>(R.id.tv_title)
        view.text = "选择优惠券"

        val tvSpare = findViewById<TextView>(R.id.tv_spare)
        tvSpare.visibility = View.VISIBLE
        tvSpare.text = "不使用优惠券"
    }

    override fun initData() {
        val layoutInflater = LayoutInflater.from(context)
        // Inflated against the list's parent so its layout params fit, but not attached; the
        // adapter shows it only when a first page or refresh comes back empty.
        emptyView = layoutInflater.inflate(R.layout.base_empty_layout,binding.recyclerView.parent as ViewGroup,false)
        val emptyTv = emptyView.findViewById<TextView>(R.id.empty_tv)
        emptyTv.text = "～这里居然什么都没有～"
        val emptyImg = emptyView.findViewById<ImageView>(R.id.cover_iv)
        emptyImg.setImageResource(R.mipmap.reservation_order_blank_page_illustration)
        adapter = HavaAcceesToCouponAdapter(R.layout.item_coupon_gather,couponDatas,context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context,OrientationHelper.VERTICAL,false)
    }

    override fun initListener() {
        this.findViewById<ImageView>(R.id.finish_iv).setOnClickListener(this)
        this.findViewById<TextView>(R.id.tv_spare).setOnClickListener(this)
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
        adapter.onItemChildClickListener = this
    }

    override fun onClick(v: View?) {
        when(v){
            // Matches by comparing the clicked view with the same views looked up by id, since
            // both are registered in initListener.
            findViewById<ImageView>(R.id.finish_iv) -> {
                finish()
            }
            findViewById<TextView>(R.id.tv_spare) -> {
                val intent = Intent()
                // The no-coupon choice: zero id and amounts, with couponType -1 so the caller can
                // tell it apart from types 0 and others.
                intent.putExtra("priceCode",ChooseCouponUseData(0,0.00,0.00,0.00,-1))
                setResult(RESULT_OK,intent)
                finish()
            }
        }
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        if (url.equals(Urls.Get_My_Store_Coupon)){
            if (type == Constant.request_Default || type == Constant.request_Refresh){
                couponDatas = GsonUtils.stringToList(resultStr,
                    StoreUseCoupon::class.java)
                // An empty first page or refresh clears the rows and shows the empty view.
                if (couponDatas.size == 0){
                    adapter.setNewData(couponDatas)
                    adapter.setEmptyView(emptyView)
                }else{
                    adapter.setNewData(couponDatas)
                }
                if (type == Constant.request_Refresh && binding.smartRefreshLayout.isRefreshing){
                    binding.smartRefreshLayout.finishRefresh()
                }
            }
            // Load-more rows are added to couponDatas in place; notifyDataSetChanged only shows
            // them if the adapter holds this same list, which setNewData above or the constructor
            // gave it.
            if (type == Constant.request_LoadMore){
                val coupons: MutableList<StoreUseCoupon> = GsonUtils.stringToList(resultStr,
                    StoreUseCoupon::class.java)
                if (coupons.size > 0){
                    couponDatas.addAll(coupons)
                    adapter.notifyDataSetChanged()
                }
                if (binding.smartRefreshLayout.isEnableLoadmore){
                    binding.smartRefreshLayout.finishLoadmore()
                }
            }
        }
    }

    /**
     * Any failed request, whatever its URL, stops both the refresh and load-more indicators so the
     * list is not left spinning.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        if (binding.smartRefreshLayout.isRefreshing){
            binding.smartRefreshLayout.finishRefresh()
        }
        if (binding.smartRefreshLayout.isEnableLoadmore){
            binding.smartRefreshLayout.finishLoadmore()
        }
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        vm.onRefresh()
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        // Passes the current row count as the offset, e.g. after 20 rows the next page is
        // requested from 20.
        vm.onLoadMore(couponDatas.size)
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when(view!!.id){
            R.id.ff_use_coupon -> {
                var payPrice = 0.00
                try {
                    // A missing or unparsable amount leaves payPrice at 0.00, which the next check
                    // treats as an error.
                    payPrice = paymoney.toDouble()
                }catch (e:NumberFormatException){
                }
                // With no usable order amount the minimum spend cannot be checked, so no coupon is
                // returned.
                if (payPrice == 0.00){
                    Utils.toastMessage(this,"网络异常，请返回上个界面重试~")
                    return
                }
                // lowest == 0 means the coupon has no minimum spend and is always accepted.
                if (couponDatas[position].lowest == 0){
                    chooseUseCoupon(position)

                }else{
                    // For example, lowestAmount 50.0 with payPrice 45.0 shows the rejection toast,
                    // while payPrice 60.0 selects the coupon.
                    if (couponDatas[position].lowestAmount <= payPrice ){
                        chooseUseCoupon(position)
                    }else{
                        Utils.toastMessage(this,"未达到使用要求，请选择其他优惠卷")
                    }
                }
            }
        }
    }

    /**
     * Builds the result from couponDatas at the given position, which is the adapter row that was
     * tapped.
     */
    private fun chooseUseCoupon(position:Int){
        val intent = Intent()
        // Type 0 carries a fixed amount and its threshold with discount 0.00. Any other type
        // carries only the discount, with the amounts set to 0.00.
        if (couponDatas[position].couponType == 0) {
            intent.putExtra(
                "priceCode",
                ChooseCouponUseData(
                    couponDatas[position].couponLogId,
                    couponDatas[position].couponAmount,
                    couponDatas[position].lowestAmount,
                    0.00,
                    couponDatas[position].couponType
                )
            )
        } else {
            intent.putExtra(
                "priceCode",
                ChooseCouponUseData(
                    couponDatas[position].couponLogId,
                    0.00,
                    0.00,
                    couponDatas[position].discount,
                    couponDatas[position].couponType
                )
            )
        }
        // Sets the result before finish so the caller receives the choice.
        setResult(RESULT_OK, intent)
        finish()
    }
}
