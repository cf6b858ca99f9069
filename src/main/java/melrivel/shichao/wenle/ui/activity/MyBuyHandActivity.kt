/*
 * Lists the user's manuscript orders, either bought (type 0) or sold (type 1), chosen by the
 * "type" intent extra. getViewModel passes the binding into MyBuyHandVM, so it relies on
 * getViewDataBinding having run first. init and initListener build and wire only the adapter that
 * matches type. Responses come back through onRequestUISuccess and onRequestUIError, which replace
 * or append list data based on the request URL and request kind. Pull-to-refresh and load-more go
 * to the view model, and tapping an order with status 1, 4 or 6 opens BuySellOrderDetailsActivity
 * with a BuySellData built from that order.
 */
package melrivel.shichao.wenle.ui.activity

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

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.BuySellHeadAdapter
import melrivel.shichao.wenle.adapter.MySellHandAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.BuySellData
import melrivel.shichao.wenle.data.MyBuyHandData
import melrivel.shichao.wenle.data.SellHandData
import melrivel.shichao.wenle.databinding.AcMyBuyHandBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.NetWorkUrils
import melrivel.shichao.wenle.viewmodle.MyBuyHandVM

/**
 *我的手稿订单
 */
class MyBuyHandActivity : BaseActivity(), BaseQuickAdapter.OnItemClickListener, OnRequestUIListener,
    OnRefreshLoadmoreListener {

    /**
     * Backing lists for the two modes. A refresh replaces the whole list object, while load-more
     * appends to the current one. Only the list matching type is ever filled.
     */
    private var buyDatas = arrayListOf<MyBuyHandData>()
    private var sellDatas = arrayListOf<SellHandData>()

    /**
     * Only the adapter matching type is assigned, in init. Touching the other one throws
     * UninitializedPropertyAccessException, so every use is guarded by a branch on type.
     */
    private lateinit var buyAdapter: BuySellHeadAdapter
    private lateinit var sellAdapter: MySellHandAdapter
    /**
     * A shared placeholder, handed to the active adapter whenever its list ends up empty after a
     * load.
     */
    private lateinit var emptyView: View

    private lateinit var binding: AcMyBuyHandBinding
    private lateinit var vm: MyBuyHandVM
    /**
     * 0是买到的手稿
     * 1是我卖出的手稿
     */
    private var type = 0

    /**
     * Overwritten on each qualifying tap, then passed on in a Bundle. The instance created in init
     * is never sent anywhere.
     */
    private lateinit var buySellData: BuySellData


    override fun getViewDataBinding(): ViewDataBinding? {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_my_buy_hand)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        // If the extra is absent, the screen falls back to 0, the bought-orders mode.
        type = intent.getIntExtra("type", 0)
        // The view model receives the binding, so binding must already be assigned by
        // getViewDataBinding at this point.
        vm = MyBuyHandVM(type, binding, this)
        return vm
    }

    override fun initData() {


    }

    /**
     * The title text is set per mode. With any type other than 0 or 1, the title keeps its layout
     * default.
     */
    override fun init() {
        when (type) {
            0 -> {
                findViewById<TextView>(R.id.base_title_tv).text = "买到的手稿"
            }
            1 -> {
                findViewById<TextView>(R.id.base_title_tv).text = "卖出的手稿"
            }
        }


        buySellData = BuySellData()

        var inflater: LayoutInflater = LayoutInflater.from(context)
        // Inflating against the RecyclerView's parent gives the view proper layout params.
        // attachToRoot is false, so it stays out of the hierarchy until an adapter takes it as
        // emptyView.
        emptyView = inflater.inflate(
            R.layout.base_empty_layout, binding.recyclerView
                .parent as ViewGroup, false
        )
        emptyView.findViewById<TextView>(R.id.empty_tv).text = "您还没有相关订单"
        emptyView.findViewById<ImageView>(R.id.cover_iv).setImageResource(R.mipmap.search_for_image_illustration)
        when (type) {
            0 -> {
                // Both modes share one item layout. The adapter is given the same list object as
                // buyDatas, so appends to that list show up after notifyDataSetChanged.
                buyAdapter = BuySellHeadAdapter(R.layout.item_buy_sell_deal_order, buyDatas)
                binding.recyclerView.adapter = buyAdapter
                binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }
            1 -> {
                sellAdapter = MySellHandAdapter(R.layout.item_buy_sell_deal_order, sellDatas)
                binding.recyclerView.adapter = sellAdapter
                binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }
        }

    }

    override fun initListener() {
        // The back icon in the shared title bar closes the screen.
        findViewById<ImageView>(R.id.finish_iv).setOnClickListener {
            finish()
        }
        when (type) {
            0 -> {
                buyAdapter.onItemClickListener = this
            }
            1 -> {
                sellAdapter.onItemClickListener = this
            }
        }
        // This activity handles both pull-to-refresh and load-more through onRefresh and
        // onLoadmore below.
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {



        // Here, type is the activity's mode field, not a request kind. position indexes the list
        // of the active mode.
        when (type) {
            0 -> {

                // Only orders with status 1, 4 or 6 open the details screen. A tap on any other
                // status does nothing.
                if (buyDatas[position].status == 1 || buyDatas[position].status == 4 || buyDatas[position].status == 6) {



                    // The second argument, 0, marks the buyer side. The last argument is the first
                    // manuscript's subImg, or "" when the list is null or empty. For example, an
                    // order whose manuscript list has 0 items sends "".
                    buySellData = BuySellData(
                            buyDatas[position].previous,
                            0,
                            buyDatas[position].aid.toString(),
                            buyDatas[position].created,
                            buyDatas[position].orderId.toString(),
                            buyDatas[position].orderNum,
                            buyDatas[position].buyerId.toString(),
                            buyDatas[position].buyerNickname,
                            buyDatas[position].goodId.toString(),
                            buyDatas[position].goodType.toString(),
                            buyDatas[position].goodName,
                            buyDatas[position].buyerAvatar,
                            buyDatas[position].sellerId.toString(),
                            buyDatas[position].sellerNickname,
                            buyDatas[position].sellerAvatar,
                            buyDatas[position].comment,
                            buyDatas[position].totalPrice.toString(),
                            buyDatas[position].status,
                            //显示合成版本
                            if (buyDatas[position].manuscriptWithBLOBs.list != null && buyDatas[position].manuscriptWithBLOBs.list.size > 0)
                                buyDatas[position].manuscriptWithBLOBs.list[0].subImg
                            else ""
                    )

                    // The details screen reads the order as a Serializable under the key "data".
                    val bundle = Bundle()
                    bundle.putSerializable("data", buySellData)
                    goTo(BuySellOrderDetailsActivity::class.java, bundle)
                }
            }
            1 -> {

                if (sellDatas[position].status == 1 || sellDatas[position].status == 4 || sellDatas[position].status == 6) {
                    // This mirrors the buyer branch, with 1 marking the seller side and fields
                    // taken from sellDatas.
                    buySellData = BuySellData(
                            sellDatas[position].previous,
                            1,
                            sellDatas[position].aid.toString(),
                            sellDatas[position].created,
                            sellDatas[position].orderId.toString(),
                            sellDatas[position].orderNum,
                            sellDatas[position].buyerId.toString(),
                            sellDatas[position].buyerNickname,
                            sellDatas[position].goodId.toString(),
                            sellDatas[position].goodType.toString(),
                            sellDatas[position].goodName,
                            sellDatas[position].buyerAvatar,
                            sellDatas[position].sellerId.toString(),
                            sellDatas[position].sellerNickname,
                            sellDatas[position].sellerAvatar,
                            sellDatas[position].comment,
                            sellDatas[position].totalPrice.toString(),
                            sellDatas[position].status,
                            //显示合成版本
                            if (sellDatas[position].manuscriptWithBLOBs.list != null && sellDatas[position].manuscriptWithBLOBs.list.size > 0)
                                sellDatas[position].manuscriptWithBLOBs.list[0].subImg
                            else ""
                    )

                    val bundle = Bundle()
                    bundle.putSerializable("data", buySellData)
                    goTo(BuySellOrderDetailsActivity::class.java, bundle)
                }
            }
        }
    }


    /**
     * The type parameter here is the request kind (default, refresh or load-more) and shadows the
     * mode field. The branch is picked by the URL the view model requested.
     */
    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        if (url == Urls.GET_Order) {
            if (type == Constant.request_Default || type == Constant.request_Refresh) {
                // The field is given the freshly parsed list, and setNewData points the adapter at
                // that same object, so later load-more appends stay visible.
                buyDatas = GsonUtils.stringToList(resultStr, MyBuyHandData::class.java)
                buyAdapter.setNewData(buyDatas)
                binding.smartRefreshLayout.finishRefresh()
                // The empty view is attached only when the fresh result has 0 items.
                if (buyDatas.size == 0) {
                    buyAdapter.emptyView = emptyView
                }
            } else if (type == Constant.request_LoadMore) {
                val datas = GsonUtils.stringToList(resultStr, MyBuyHandData::class.java)
                // Items are appended only when the page is non-empty and the network reports as
                // connected. For example, with 10 shown and 5 returned, the list grows to 15.
                if (datas.size != 0 && NetWorkUrils.isNetworkConnected()) {
                    for (i in 0 until datas.size) {
                        buyDatas.add(datas[i])
                    }
                    buyAdapter.notifyDataSetChanged()
                }
                // finishLoadmore runs even when nothing was appended, so the loading footer always
                // stops.
                binding.smartRefreshLayout.finishLoadmore()

            }
        } else if (url == Urls.Get_Store_Order) {
            if (type == Constant.request_Default || type == Constant.request_Refresh) {
                // This is the seller-side counterpart of the buyer refresh above, tied to
                // Get_Store_Order.
                sellDatas = GsonUtils.stringToList(resultStr, SellHandData::class.java)
                sellAdapter.setNewData(sellDatas)
                binding.smartRefreshLayout.finishRefresh()
                if (sellDatas.size == 0) {
                    sellAdapter.emptyView = emptyView
                }
            } else if (type == Constant.request_LoadMore) {
                val datas = GsonUtils.stringToList(resultStr, SellHandData::class.java)
                // The same append rule as the buyer branch: an empty page, or no connection,
                // leaves sellDatas unchanged.
                if (datas.size != 0 && NetWorkUrils.isNetworkConnected()) {
                    for (i in 0 until datas.size) {
                        sellDatas.add(datas[i])
                    }
                    sellAdapter.notifyDataSetChanged()
                }
                binding.smartRefreshLayout.finishLoadmore()
            }
        }
    }

    /**
     * On failure, the empty view appears only if nothing has been loaded yet, so rows already
     * shown stay visible.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        if (type == 0) {
            if (buyDatas.size == 0) {
                buyAdapter.emptyView = emptyView
            }
        } else {
            if (sellDatas.size == 0) {
                sellAdapter.emptyView = emptyView
            }
        }
        // Both indicators are finished because the failing request could have been a refresh or a
        // load-more.
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadmore()
    }

    /**
     * The view model receives the number of rows already held by the active adapter. For example,
     * with 20 rows loaded it gets onLoadMore(20).
     */
    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        when (type) {
            0 -> {
                vm.onLoadMore(buyAdapter.data.size)
            }
            1 -> {
                vm.onLoadMore(sellAdapter.data.size)
            }
        }
    }

    /**
     * Both modes make the same call, and the view model picks the request from the type it was
     * built with.
     */
    override fun onRefresh(refreshlayout: RefreshLayout?) {
        when (type) {
            0 -> {
                vm.onRefresh()
            }
            1 -> {
                vm.onRefresh()
            }
        }
    }

}
