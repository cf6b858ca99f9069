/*
 * Shows one buyer order and runs its actions: paying by Alipay or WeChat, cancelling, and posting
 * a review. getViewModel builds BuyerOrderDetailVM from binding, orderId and orderType, so it has
 * to run after getViewDataBinding has set them. Every network reply comes back through
 * onRequestUISuccess, which tells requests apart by comparing the url with URLs built from
 * orderId, and then fills the views or starts a payment. Alipay runs payV2 on a worker thread and
 * passes its result to mHandler, while a successful cancel sets IsRefresh so that leaving returns
 * RESULT_OK.
 */
package melrivel.shichao.wenle.ui.activity

import android.annotation.SuppressLint
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.json.JSONObject

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.OrderDetilsData
import melrivel.shichao.wenle.data.PayOrderData
import melrivel.shichao.wenle.data.WexinData
import melrivel.shichao.wenle.databinding.AcBuyerOrderDetailBinding
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.PayResult
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.http.UrlsUtils
import melrivel.shichao.wenle.impl.manager.LoadImageManager
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.DialogUtils
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.module.utils.MoneyUtils
import melrivel.shichao.wenle.utils.StringFormatUtils
import melrivel.shichao.wenle.utils.TimeFormatUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.commect.SoftKeyBoardListener
import melrivel.shichao.wenle.viewmodle.BuyerOrderDetailVM

/**
 * 订单详情
 */
class BuyerOrderDetailActivity : BaseActivity(), OnRequestUIListener {


    private lateinit var binding: AcBuyerOrderDetailBinding

    /**
     * Starts at -1, but getViewDataBinding overwrites it with 0 when the intent has no "orderId"
     * extra, so -1 is never seen after that.
     */
    private var orderId: Int = -1
    /**
     * Chooses the status text and which fields onRequestUISuccess fills. It is changed in place to
     * 3 after a review, to 5 after a cancel and to 1 after an Alipay success.
     */
    private var orderType: Int = -1     //订单类型
    /**
     * Set only by a successful cancel. Both the finish icon and the back key read it to decide
     * whether to return RESULT_OK.
     */
    private var IsRefresh: Boolean = false//是否刷新列表
    lateinit var vm: BuyerOrderDetailVM
    private lateinit var orderData: OrderDetilsData
    private var state: Int = 1//默认支付方式 支付宝 （1支付宝，2微信）

    /**
     * Created in init, so a WeChat pay reply that arrives before init would hit an uninitialized
     * lateinit.
     */
    private lateinit var api: IWXAPI


    override fun getViewDataBinding(): ViewDataBinding {
        // Missing extras read as 0, and orderType 0 is the case that shows the cancel button in
        // init.
        orderId = intent.getIntExtra("orderId", 0)
        orderType = intent.getIntExtra("orderType", 0)
        binding = DataBindingUtil.setContentView(this, R.layout.ac_buyer_order_detail)
        return binding

    }

    override fun getViewModel(): BaseViewModule {
        // Reads binding, which is set only in getViewDataBinding.
        vm = BuyerOrderDetailVM(binding, orderId, orderType, this)
        return vm
    }

    override fun init() {
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "订单详情"

        // Only orderType 0 shows tv_spare as a cancel button. It is hidden again once a cancel
        // succeeds.
        if (orderType == 0) {
            val spare = findViewById<TextView>(R.id.tv_spare)
            spare.visibility = View.VISIBLE
            spare.text = "取消订单"
        }

        api = WXAPIFactory.createWXAPI(this, Constant.wx_App_Id)

        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    override fun initData() {
        binding.stateTv.text = vm.getUIStatus(orderType)


    }

    override fun initListener() {

        findViewById<ImageView>(R.id.finish_iv).setOnClickListener {
            // The back key in onKeyDown follows the same rule, so both ways out report the same
            // result.
            if (IsRefresh) {
                setResult(RESULT_OK)
            }
            finish()
        }

        // These two listeners switch state between 1 and 2 and swap the check icons. 1 and 2 are
        // the same codes onRequestUISuccess switches on for the pay reply.
        binding.alpayLayout.setOnClickListener {
            state = 1
            binding.alpayIv.setImageResource(R.mipmap.ic_check_selected)
            binding.wechatIv.setImageResource(R.mipmap.ic_check_normal)
        }
        binding.wechatLayout.setOnClickListener {
            state = 2
            binding.alpayIv.setImageResource(R.mipmap.ic_check_normal)
            binding.wechatIv.setImageResource(R.mipmap.ic_check_selected)
        }
        binding.okPayTv.setOnClickListener {
            // Reads the order id from the intent again instead of the orderId field. Both come
            // from the same extra with default 0.
            vm.startOrder(state, intent.getIntExtra("orderId", 0))

        }
        findViewById<TextView>(R.id.tv_spare).setOnClickListener {
            // Confirming calls postCancelOrder, and dismissing only shows a toast, so nothing is
            // sent in that case.
            DialogUtils.showSimplePromptDialog(this@BuyerOrderDetailActivity, "温馨提示", "订单删除后不可恢复，是否确认删除？", null, object : DialogUtils.OnClickButtonListener {
                override fun onNotarize() {
                    vm.postCancelOrder()
                }

                override fun onCancel() {
                    Utils.toastMessage(this@BuyerOrderDetailActivity, "撤销取消订单")
                }
            })
        }
        binding.okTv.setOnClickListener {
            // The review is posted only when checkoutLegal returns true. Otherwise nothing is
            // sent.
            if (vm.checkoutLegal()) {
                vm.postReView()
            }
        }

        // Scrolls nsView to its end whenever the soft keyboard opens. Hiding the keyboard does
        // nothing.
        SoftKeyBoardListener.setListener(this, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                binding.nsView.fullScroll(View.FOCUS_DOWN)
            }

            override fun keyBoardHide(height: Int) {

            }
        });
    }


    @SuppressLint("SetTextI18n")
    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {

        // The url must match exactly. For orderId 42 it is get_Order_Details + "42" +
        // get_Order_details_End, so a reply for any other id matches no branch and is ignored.
        if (url == Urls.get_Order_Details + orderId.toString() + Urls.get_Order_details_End) {
            orderData = GsonUtils.classFromJson(resultStr, OrderDetilsData::class.java)
            LoadImageManager.getInstance().loadHeadImg(null, orderData.sellerAvatar, binding.headIv)
            binding.storeNameTv.text = orderData.sellerNickname
            // Only the first entry of the list parsed from goodImg is shown as the cover.
            LoadImageManager.getInstance().loadHeadImg(null, StringFormatUtils.getStringList(orderData.goodImg)[0], binding.coverIv)
            binding.worksNameTv.text = orderData.goodName
            binding.moneyTv.text = "¥" + MoneyUtils.format2(orderData.totalPrice)
            var coupon = orderData.coupon
            if (coupon != null) {
                binding.tvCoupon.setTextColor(resources.getColor(R.color.coupon_red))
                // couponType 0 shows the threshold form, so lowest 100 and couponAmount 20 give
                // "满100减20". Any other type shows the discount, so 8.5 gives "8.5折".
                if (coupon.couponType == 0) {
                    binding.tvCoupon.text = "满" + coupon.lowest + "减" + coupon.couponAmount
                } else {
                    binding.tvCoupon.text = coupon.discount.toString() + "折"
                }
            } else {
                binding.tvCoupon.setTextColor(resources.getColor(R.color.coupon_gray))
                binding.tvCoupon.text = "未使用优惠券"
            }

            // Types 3 and 4 also show the buyer's comment, and 4 adds the reply. Type 0 fills only
            // moneyDownTv, and 5 labels the time as 成交时间. 1, 2 and 7 label it 完成时间, and any other
            // type gets only the shared fields above.
            when (orderType) {
                3 -> {
                    binding.tvPayment.text = "¥" + MoneyUtils.format2(orderData.realPrice)
                    binding.tvPaymentTime.text = "成交时间：" + TimeFormatUtils.ForMatHHmmssTime(orderData.created)
                    binding.tvMeComm.text = orderData.comentReply.comment
                }
                4 -> {
                    binding.tvPayment.text = "¥" + MoneyUtils.format2(orderData.realPrice)
                    binding.tvPaymentTime.text = "成交时间：" + TimeFormatUtils.ForMatHHmmssTime(orderData.created)
                    binding.tvMeComm.text = orderData.comentReply.comment
                    binding.tvHeComm.text = orderData.comentReply.replyComment
                }
                0 -> {
                    binding.moneyDownTv.text = "¥" + MoneyUtils.format2(orderData.realPrice)
                }
                5 -> {
                    binding.tvPayment.text = "¥" + MoneyUtils.format2(orderData.realPrice)
                    binding.tvPaymentTime.text = "成交时间：" + TimeFormatUtils.ForMatHHmmssTime(orderData.created)
                }
                2, 1, 7 -> {
                    binding.tvPayment.text = "¥" + MoneyUtils.format2(orderData.realPrice)
                    binding.tvPaymentTime.text = "完成时间：" + TimeFormatUtils.ForMatHHmmssTime(orderData.created)
                }
            }

        } else if (url == Urls.POST_Pay_Start + orderId.toString() + Urls.POST_Pay_End) {
            when (type) {
                1 -> {
                    // payV2 is called on a new thread, and its result map goes to mHandler as what
                    // 0 so that it is handled in handleMessage.
                    var orderInfo: String = JSONObject(resultStr).getString("payToken")
                    val payRunnable = Runnable {
                        var alipay = PayTask(this)
                        var result = alipay.payV2(orderInfo, true)
                        var msg = Message();
                        msg.what = 0;
                        msg.obj = result;
                        mHandler.sendMessage(msg)
                    }
                    var payThread = Thread(payRunnable)
                    payThread.start()
                }
                2 -> {

                    // payToken here is itself a JSON string. It is parsed a second time into
                    // WexinData, whose fields are copied into the PayReq.
                    var payOrder = GsonUtils.classFromJson(resultStr, PayOrderData::class.java) as PayOrderData

                    var payBean = GsonUtils.classFromJson(payOrder.payToken, WexinData::class.java) as WexinData

                    // Registers the appId from the server reply before sendReq. api was created
                    // with Constant.wx_App_Id.
                    api.registerApp(payBean.appId)

                    var request = PayReq()
                    request.partnerId = payBean.attributes.partnerid
                    request.prepayId = payBean.prepayId
                    request.appId = payBean.appId
                    request.packageValue = payBean.pkg
                    request.nonceStr = payBean.nonceStr
                    request.timeStamp = payBean.timeStamp
                    request.sign = payBean.paySign
                    api.sendReq(request)
                }
            }

        } else if (url == Urls.POST_ReView_Order + orderId.toString() + Urls.POST_ReView_Order_End) {
            // After a review succeeds, the status is set locally to 3 and the details are fetched
            // again, so the 3 branch above fills the comment field.
            orderType = 3
            binding.stateTv.text = vm.getUIStatus(orderType)
            vm.getOrderJSON()

        } else if (url == Urls.URL9003 + UrlsUtils.getJointUrl(Urls.Sing_Cancel_Prefix, Urls.Sing_Cancel_suffix, orderId.toString())) {
            // After a cancel succeeds, the cancel button is hidden and the list is marked for
            // refresh. The status moves to 5 and the details are reloaded.
            val spare = findViewById<TextView>(R.id.tv_spare)
            spare.visibility = View.GONE
            IsRefresh = true
            orderType = 5
            binding.stateTv.text = vm.getUIStatus(orderType)
            vm.getOrderJSON()

        }

    }

    /**
     * Every failed request shows the same toast whatever its url, and the page state is left
     * unchanged.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        Utils.toastMessage(this, "网络异常，请重试~")
    }

    /**
     * Created with the no-argument Handler while the activity is being constructed, so
     * handleMessage runs on that thread's looper, not on the payment thread.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    val payResult = PayResult(msg.obj as Map<String, String>)
                    val resultStatus = payResult.resultStatus

                    when {
                        // Only resultStatus "9000" counts as paid. Every other status shows 支付失败
                        // and leaves orderType unchanged.
                        TextUtils.equals(resultStatus, "9000") -> {
                            Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show()
                            // Moves the page to status 1 and calls vm.onRefresh, but it does not
                            // set IsRefresh.
                            orderType = 1
                            binding.stateTv.text = vm.getUIStatus(orderType)
                            vm.onRefresh()
                        }
                        else -> {
                            Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returns true for the back key, so it does not reach default handling. Other keys do.
        if (keyCode == KeyEvent.KEYCODE_BACK && event!!.getAction() == KeyEvent.ACTION_DOWN) {
            // Same rule as the finish icon: RESULT_OK is set only after a successful cancel.
            if (IsRefresh) {
                setResult(RESULT_OK)
            }
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
