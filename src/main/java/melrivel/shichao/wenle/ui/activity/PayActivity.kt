/*
 * Runs a checkout screen. It reads the PayData passed in the intent, lets the user pick Alipay or
 * WeChat and a coupon, and keeps the amount due in realPrice. The confirm button passes the
 * method, price, discount and coupon id to PayVM, whose responses come back through
 * onRequestUISuccess. An Alipay token is paid on a background thread, and its result returns to
 * mHandler on the main thread. A WeChat token is turned into a PayReq sent through the IWXAPI, and
 * a coupon-list response only updates the coupon hint.
 */
package melrivel.shichao.wenle.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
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
import melrivel.shichao.wenle.data.ChooseCouponUseData
import melrivel.shichao.wenle.data.MyCouponData
import melrivel.shichao.wenle.data.PayData
import melrivel.shichao.wenle.data.PayOrderData
import melrivel.shichao.wenle.data.WexinData
import melrivel.shichao.wenle.databinding.AcPayBinding
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.PayResult
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.module.utils.MoneyUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.PayVM

class PayActivity : BaseActivity(), OnRequestUIListener {

    /**
     * Replaced in getViewModel by the intent's "payData" extra, which then feeds PayVM, the
     * binding and all price resets.
     */
    private var payData: PayData = PayData()
    private var state = 1 //1 支付宝支付   2 微信支付


    /**
     * Amount the user will actually pay; starts as payData.money in initData and is recomputed
     * whenever a coupon is chosen.
     */
    private var realPrice = 0.00

    private lateinit var couponUseData: ChooseCouponUseData//优惠券传值
    /**
     * Difference between the original money and realPrice; stays 0 while no coupon is applied.
     */
    private var couponMoney = 0.00//已优惠多少钱

    private var couponDatas: ArrayList<MyCouponData> = arrayListOf()
    /**
     * onActivityResult only reacts to results carrying this request code, i.e. those coming back
     * from the coupon picker.
     */
    private var requestCode_Choose = 0x12 //优惠券跳转 标志

    private lateinit var vm: PayVM
    private lateinit var binding: AcPayBinding

    override fun getViewDataBinding(): ViewDataBinding {
        // 添加要托管的layout，并返回ViewDataBinding
        binding = DataBindingUtil.setContentView(this, R.layout.ac_pay)
        return binding
    }

    /**
     * Uses binding, so getViewDataBinding must already have run before this is called.
     */
    override fun getViewModel(): BaseViewModule {
        payData = intent.extras.getSerializable("payData") as PayData
        vm = PayVM(binding, payData, payData.active, this)
        return vm
    }

    override fun init() {
        val titletv = findViewById(R.id.base_title_tv) as TextView
        titletv.text = "预约"

        binding.payData = payData
        // Must be created before any WeChat payment response arrives, because onRequestUISuccess
        // uses api for type 2 and it is lateinit.
        api = WXAPIFactory.createWXAPI(this, Constant.wx_App_Id)

        // The tag image is hidden only when drade is exactly "0"; any other value, including null,
        // shows it.
        if (payData.drade=="0") {
            var tag_Iv = findViewById(R.id.tag_iv) as ImageView
            tag_Iv.visibility= View.GONE
        } else {
            var tag_Iv = findViewById(R.id.tag_iv) as ImageView
            tag_Iv.visibility= View.VISIBLE
        }


    }

    /**
     * If money is not a number, the screen reports an error and closes, leaving realPrice at 0.
     */
    override fun initData() {
        try {
            realPrice = payData.money.toDouble()
        } catch (e: NumberFormatException) {
            Utils.toastMessage(this, "出现故障，请联系平台客服处理~")
            finish()
        }

        // Placeholder with id 0, meaning no coupon chosen, so the confirm button sends coupon id 0
        // until a coupon comes back.
        couponUseData = ChooseCouponUseData(0, 0.00, 0.00, 0.00, 0)
    }


    override fun initListener() {
        findViewById<View>(R.id.finish_iv).setOnClickListener {
            finish()
        }

        binding.okTv.setOnClickListener {
            vm.getOrderInfo(state, realPrice, couponMoney, if (couponUseData.id == 0) 0 else couponUseData.id)
        }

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



        // The picker gets the original money, not realPrice, so coupon eligibility is always
        // judged against the undiscounted amount.
        binding.rlCoupon.setOnClickListener {
            var bundle = Bundle()
            bundle.putString("paymoney", payData.money)
            bundle.putInt("storeId", payData.storeId)

            goTo(HaveAccessToCouponsActivity::class.java, bundle, requestCode_Choose)
        }

    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        // Only the pay URL built from vm.orderId carries a payment token; type tells which payment
        // method the token belongs to.
        if (url == Urls.POST_Pay_Start + vm.orderId + Urls.POST_Pay_End) {
            when (type) {
                1 -> {
                    val orderInfo = JSONObject(resultStr).getString("payToken")
                    // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a separate
                    // thread and posts its result map to mHandler with what = 0.
                    val payRunnable = Runnable {
                        val alipay = PayTask(this@PayActivity)
                        val result = alipay.payV2(orderInfo, true)
                        val msg = Message()
                        msg.what = 0
                        msg.obj = result
                        mHandler.sendMessage(msg)
                    }

                    val payThread = Thread(payRunnable)
                    payThread.start()
                }
                2 -> {

                    val orderBean = GsonUtils.classFromJson(resultStr, PayOrderData::class.java) as PayOrderData
                    // payToken is itself a JSON string, so it is parsed a second time into
                    // WexinData.
                    val weixinBean = GsonUtils.classFromJson(orderBean.payToken, WexinData::class.java)

                    val appId = weixinBean?.appId ?: ""
                    api.registerApp(appId)

                    val request = PayReq()


                    // partnerId comes from the nested attributes object, while the other fields
                    // are top-level in the token.
                    request.partnerId = weixinBean?.attributes?.partnerid
                    request.prepayId = weixinBean?.prepayId
                    request.appId = weixinBean?.appId
                    request.packageValue = weixinBean?.pkg
                    request.nonceStr = weixinBean?.nonceStr
                    request.timeStamp = weixinBean?.timeStamp
                    request.sign = weixinBean?.paySign

                    api.sendReq(request)
                }
            }
        } else if (url == Urls.Get_My_Store_Coupon) {
            // With an empty list the coupon hint keeps its default text and colour.
            couponDatas = GsonUtils.stringToList(resultStr, MyCouponData::class.java) as ArrayList<MyCouponData>
            if (couponDatas.size > 0) {
                (findViewById(R.id.tv_coupon) as TextView).setTextColor(resources.getColor(R.color.coupon_red))
                (findViewById(R.id.tv_coupon) as TextView).text = "有${couponDatas.size}张优惠券可用"
            }
        }
    }


    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    // The map produced by payV2 in the pay thread, wrapped in PayResult to read
                    // its status.
                    val result = msg.obj as Map<String?, String?>
                    val payResult = PayResult(result)
                    val resultInfo = payResult.result // 同步返回需要验证的信息
                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show()
                        // After a success the user leaves for MainActivity; a failure keeps this
                        // screen open so payment can be retried.
                        goTo(MainActivity::class.java)


                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }


    @SuppressLint("SetTextI18n")
    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled picker or any other request is ignored, so the current coupon and price stay
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == requestCode_Choose) {
            //先把归原价
            realPrice = payData.money.toDouble()

            //选中了那张优惠券
            var priceCode = data!!.getSerializableExtra("priceCode")
            couponUseData = priceCode as ChooseCouponUseData
            // Always starts from the original money, so choosing a second coupon replaces the
            // first instead of stacking, e.g. money 100 with priceMoney 20 gives realPrice 80 and
            // couponMoney 20.
            if (couponUseData!!.priceType == 0) {//普通优惠券
                realPrice -= couponUseData!!.priceMoney
                couponMoney = couponUseData!!.priceMoney
                binding.tvCoupon.text = "满${couponUseData!!.couponAmount}减${couponUseData!!.priceMoney}"
            } else if (couponUseData!!.priceType == -1) {//不使用优惠券
                realPrice = payData.money.toDouble()
                couponMoney = 0.00
                binding.tvCoupon.text = "不使用优惠券"
            } else {
                //内部优惠券，用折扣计算
                realPrice *= (couponUseData!!.discount / 10)
                couponMoney = payData.money.toDouble() - realPrice

                binding.tvCoupon.text = "${couponUseData!!.discount}折"
            }

            // A fixed coupon larger than the price, e.g. 20 off 10, would give -10, so the amount
            // due is held at 0.
            if (realPrice.toFloat() <= 0) {
                realPrice = 0.00
                binding.moneyDownTv.text = "￥0.00"

            } else {
                binding.moneyDownTv.text = "￥" + MoneyUtils.format2(realPrice)
                // realPrice takes the same formatted value shown on screen, so the amount sent to
                // PayVM matches the displayed one.
                realPrice = MoneyUtils.format2(realPrice).toDouble()
            }
        }

    }

    /**
     * WeChat API handle, assigned in init and used for registerApp and sendReq when a WeChat token
     * arrives.
     */
    private lateinit var api: IWXAPI

}
