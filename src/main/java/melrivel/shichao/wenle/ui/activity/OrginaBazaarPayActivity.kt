/*
 * Takes an order id and price from the launching intent and pays for that order through one of two
 * channels, Alipay or WeChat. getViewDataBinding creates the binding, getViewModel reads the
 * extras and builds the view model, and init creates the WeChat API and shows the price. Tapping
 * ok asks the view model to start the order with the chosen channel. onRequestUISuccess then
 * launches the matching SDK, so init must already have run by then. Alipay's result comes back
 * through mHandler on the main thread; the WeChat request is only sent from here.
 */
package melrivel.shichao.wenle.ui.activity

import android.annotation.SuppressLint
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Handler
import android.os.Message
import android.text.TextUtils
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
import melrivel.shichao.wenle.data.PayOrderData
import melrivel.shichao.wenle.data.WexinData
import melrivel.shichao.wenle.databinding.AcOrginaBazaarPayBinding
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.PayResult
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.viewmodle.OrginaBazaarPayVM

class OrginaBazaarPayActivity : BaseActivity(), OnRequestUIListener {

    private lateinit var binding: AcOrginaBazaarPayBinding
    private lateinit var vm: OrginaBazaarPayVM
    /**
     * Selected channel: the click handlers set 1 for Alipay and 2 for WeChat. It starts at 1, so
     * an untouched screen pays through Alipay.
     */
    private var state = 1
    private var price = ""
    private var orderId = ""
    private lateinit var api: IWXAPI
    override fun getViewDataBinding(): ViewDataBinding {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_orgina_bazaar_pay)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        // Both extras are set as strings by OriginalBazaarCreateOrderActivity before it opens this
        // screen.
        price = intent.getStringExtra("price")
        orderId = intent.getStringExtra("orderId")
        vm = OrginaBazaarPayVM(orderId, this)
        return vm
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
    }

    override fun init() {
        findViewById<TextView>(R.id.base_title_tv).text = "支付"
        api = WXAPIFactory.createWXAPI(this, Constant.wx_App_Id)

        findViewById<TextView>(R.id.price_tv).text = "￥$price"
    }

    override fun initData() {
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.finish_iv).setOnClickListener { finish() }
        // The channel is read when the button is tapped, so the last selection made before the tap
        // wins.
        binding.okTv.setOnClickListener { vm.startOrder(state,orderId) }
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
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        when (type) {
            1 -> {
                // Branch 1 expects a JSON object whose payToken string is passed unchanged to
                // Alipay as the order info.
                val jsons = JSONObject(resultStr)
                val orderInfo = jsons.getString("payToken")
                // payV2 blocks until the user finishes paying, so it runs on a new thread. The
                // result map is posted to mHandler because the toast and the navigation must
                // happen on the main thread.
                val payRunnable = Runnable {
                    val alipay = PayTask(this)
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
                // The token is nested: payToken holds a second JSON document, which is parsed
                // again into WexinData.
                val payInfoData = GsonUtils.classFromJson(resultStr, PayOrderData::class.java)
                val wexinData = GsonUtils.classFromJson(payInfoData.payToken, WexinData::class.java)
                // Registers with the app id carried in the token, or with an empty id when that is
                // absent.
                api.registerApp(wexinData?.appId?:"");
                val request =  PayReq()
                request.partnerId = wexinData?.attributes?.partnerid
                request.prepayId = wexinData?.prepayId
                request.appId = wexinData?.appId
                request.packageValue = wexinData?.pkg
                request.nonceStr = wexinData?.nonceStr
                request.timeStamp = wexinData?.timeStamp
                request.sign = wexinData?.paySign
                // This only hands the request to WeChat; nothing in this class receives WeChat's
                // payment result.
                api.sendReq(request)
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when(msg.what) {
                0 -> {
                    @Suppress("UNCHECKED_CAST")
                    val payResult = PayResult(msg.obj as Map<String, String>)
                    val result = payResult.getResult()
                    val resultStatus = payResult.getResultStatus()
                    // Only the status string 9000 counts as success and opens MainActivity. Any
                    // other status, including null, shows the failure toast and stays on this
                    // screen.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show()
                        goTo(MainActivity::class.java)
                    } else {
                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show()
                    }
                }
            }

        }
    }
}
