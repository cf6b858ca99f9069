/*
 * Shows one order from the store's side and lets the store reply to the buyer's comment. Order id
 * and status type come from the intent, and the view model is built with this activity as its
 * request listener. Results return through onRequestUISuccess and onRequestUIError, which tell the
 * order-details request from the reply request by rebuilding each URL with orderId. A details
 * response fills orderData and the views; a successful reply moves the status to 4 and asks the
 * view model to refresh.
 */
package melrivel.shichao.wenle.ui.activity

import android.annotation.SuppressLint
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.OrderDetilsData
import melrivel.shichao.wenle.databinding.AcStoreOrderDetailBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.impl.manager.LoadImageManager
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.StringFormatUtils
import melrivel.shichao.wenle.utils.TimeFormatUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.commect.SoftKeyBoardListener
import melrivel.shichao.wenle.viewmodle.StoreOrderDetailVM

/**
 * 店铺-订单详情
 */
class StoreOrderDetailActivity : BaseActivity(), OnRequestUIListener {

    /**
     * Overwritten in getViewDataBinding, where a missing extra gives 0 rather than -1.
     */
    private var orderId = -1
    /**
     * Picks the status text and which fields the details response fills; set to 4 once a reply
     * succeeds.
     */
    private var orderType = -1//订单状态类型
    /**
     * Holds the last parsed details response; its comentReply supplies the reply id and both
     * comment texts.
     */
    private lateinit var orderData: OrderDetilsData
    private lateinit var binding: AcStoreOrderDetailBinding
    private lateinit var vm: StoreOrderDetailVM


    /**
     * Reads the extras and creates binding here, so this must run before getViewModel, which needs
     * both and would fail on the uninitialized binding.
     */
    override fun getViewDataBinding(): ViewDataBinding {
        orderId = intent.getIntExtra("orderId", 0)
        orderType = intent.getIntExtra("orderType", 0)
        binding = DataBindingUtil.setContentView(this, R.layout.ac_store_order_detail)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        // Passing this as the listener routes the view model's request results to
        // onRequestUISuccess and onRequestUIError.
        vm = StoreOrderDetailVM(binding, orderId, this, orderType)
        return vm
    }


    override fun init() {
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "订单详情"
        //软件盘不会自动调起属性
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
    }

    override fun initData() {
        binding.stateTv.text = vm.getStatus(orderType)
    }

    override fun initListener() {
        val finishIv = findViewById<ImageView>(R.id.finish_iv)
        finishIv.setOnClickListener { finish() }
        // The reply is sent only if checkoutLegal passes and details have arrived; it uses the id
        // of the order's comentReply.
        binding.okTv.setOnClickListener {
            if (vm.checkoutLegal() && ::orderData.isInitialized) {
                // orderData is set only when the details response arrives; a tap before that
                // does nothing.
                val reply = orderData.comentReply
                vm.postReply(reply.id)
            }
        }
        SoftKeyBoardListener.setListener(this, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            // Scrolls to the bottom of the content when the keyboard appears.
            override fun keyBoardShow(height: Int) {
                binding.nsView.fullScroll(View.FOCUS_DOWN)
            }

            override fun keyBoardHide(height: Int) {
            }
        })
    }

    @SuppressLint("SetTextI18n")
    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        // The response is matched by URL, for example get_Order_Details + "12" +
        // get_Order_details_End for orderId 12.
        if (url == (Urls.get_Order_Details + orderId + Urls.get_Order_details_End)) {
            orderData = GsonUtils.classFromJson(resultStr, OrderDetilsData::class.java) as OrderDetilsData
            //基本信息
            LoadImageManager.getInstance().loadHeadImg(this, orderData.buyerAvatar, binding.headIv)//头像
            binding.storeNameTv.text = orderData.buyerNickname//用户名称
            // Only the first entry of the goodImg list is shown as the cover.
            LoadImageManager.getInstance().loadHeadImg(this, StringFormatUtils.getStringList(orderData.goodImg)[0], binding.coverIv)//作品图片
            binding.worksNameTv.text = orderData.goodName//作品名称
            binding.moneyTv.text = "¥" + orderData.totalPrice.toString()//花费总计
            binding.tvPaymentTime.text = "成交时间：" + TimeFormatUtils.ForMatHHmmssTime(orderData.created)
            // Types 1, 2 and 7 show coupon and amount paid, 3 adds the buyer's comment, 4 adds the
            // store's reply as well; any other type leaves these views unchanged.
            when (orderType) {
                1 -> {
                    binding.tvCoupon.text = orderData.couponMoney.toString()//优惠劵
                    binding.tvPayment.text = "¥" + orderData.realPrice.toString()//实际付款
                }
                2 -> {
                    binding.tvCoupon.text = orderData.couponMoney.toString()
                    binding.tvPayment.text = "¥" + orderData.realPrice.toString()
                }
                3 -> {
                    binding.tvCoupon.text = orderData.couponMoney.toString()
                    binding.tvPayment.text = "¥" + orderData.realPrice.toString()
                    binding.tvHeComm.text = orderData.comentReply.comment//他的评论
                }
                4 -> {
                    binding.tvCoupon.text = orderData.couponMoney.toString()
                    binding.tvPayment.text = "¥" + orderData.realPrice.toString()
                    binding.tvHeComm.text = orderData.comentReply.comment//他的评论
                    binding.tvMeComm.text = orderData.comentReply.replyComment//我的评论
                }
                7 -> {
                    binding.tvCoupon.text = orderData.couponMoney.toString()
                    binding.tvPayment.text = "¥" + orderData.realPrice.toString()
                }
            }

        } else if (url == (Urls.Post_Replay + orderId + Urls.Post_Replay_End)) {
            // A successful reply marks the order as type 4, so the status text updates on this
            // screen.
            orderType = 4
            binding.stateTv.text = vm.getStatus(orderType)
            vm.onRefresh()
        }
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
        // Only a failed reply shows a toast; a failed details request shows nothing.
        if (url != (Urls.get_Order_Details + orderId + Urls.get_Order_details_End)
            && url == (Urls.Post_Replay + orderId + Urls.Post_Replay_End)) {
            Utils.toastMessage(context, "网络出现延迟，回复失败")
        }
    }


}
