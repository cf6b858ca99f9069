/*
 * Shows one order's details and lets the user post a review, send a reply, or pay for the order
 * with Alipay or WeChat. getViewModel reads the order id and mode from the launching intent and
 * builds OrderDetailsVM around the binding, so getViewDataBinding must run first or the lateinit
 * binding throws. The view model sends the requests and reports back through onRequestUISuccess,
 * which chooses a branch by matching the returned url against urls rebuilt from the same order id.
 * The loaded order is kept in data for the reply button, and state keeps the payment choice for
 * the pay button.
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
import melrivel.shichao.wenle.data.OrderDetilsData
import melrivel.shichao.wenle.data.PayOrderData
import melrivel.shichao.wenle.data.WexinData
import melrivel.shichao.wenle.databinding.AcOrderActivityBinding
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.PayResult
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.impl.manager.LoadImageManager
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.StringFormatUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.CircleImageView
import melrivel.shichao.wenle.view.RoundAngleImageView
import melrivel.shichao.wenle.viewmodle.OrderDetailsVM

/**
 * 订单详情
 */
class OrderDetailsActivity : BaseActivity() , OnRequestUIListener{

    // IWXAPI 是第三方app和微信通信的openapi接口
    private lateinit var api: IWXAPI

    private lateinit var binding: AcOrderActivityBinding

    private lateinit var vm: OrderDetailsVM


    /**
     * 0 makes okTv post a review; any other value makes it send a reply. A missing extra gives 0.
     */
    private var goToTag: Int = 0

    private var goodId: Int = 0

    private var orderId: Int = 0

    /**
     * Set only by the two payment option clicks and passed to startOrder when the pay button is
     * tapped.
     */
    private var state: Int = 1//1是支付宝 2是微信支付

    /**
     * Starts empty and is replaced once the details request succeeds, so until then comentReply is
     * null and the reply click does nothing.
     */
    private var data: OrderDetilsData = OrderDetilsData()

    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler() {
        @SuppressWarnings("unused")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    // 支付宝返回此次支付结果
                    val payResult = PayResult(msg.obj as Map<String, String>)
                    val resultInfo = payResult.result// 同步返回需要验证的信息
                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    override fun getViewDataBinding(): ViewDataBinding {
        this.binding = DataBindingUtil.setContentView(this,R.layout.ac_order_activity)

        return this.binding

    }

    override fun getViewModel(): BaseViewModule? {

        // Missing extras fall back to 0.
        this.orderId = intent.getIntExtra("orderId",0)
        this.goodId = intent.getIntExtra("goodId",0)
        this.goToTag = intent.getIntExtra("goToTag",0)

        vm = OrderDetailsVM(binding,this,orderId,goToTag)

        return vm
    }

    override fun init() {

        (findViewById<TextView>(R.id.base_title_tv)).text = "订单详情"

        api = WXAPIFactory.createWXAPI(this, Constant.wx_App_Id)

    }

    override fun initListener() {

        //关闭当前
        (findViewById<ImageView>(R.id.finish_iv)).setOnClickListener {
            finish()
        }

        binding.okTv.setOnClickListener {

            if(goToTag==0){
                // Blank input is rejected before the sensitive-word check, and the review is
                // posted only when checkBlackList returns true.
                if(binding.inputEt.text.toString().isBlank()){
                    Utils.toastMessage(context,"请输入评论内容")
                }else{
                    if(vm.checkBlackList(binding.inputEt.text.toString())){

                        vm.POST_ReView()

                    }else{
                        Utils.toastMessage(context,"评价中含有敏感字符")
                    }
                }
            }else{
                // The reply id comes from the loaded order, so this does nothing until the details
                // have arrived.
                if(data.comentReply!=null) vm.post_Reply(orderId,data.comentReply.id)
            }

        }

        //点击支付宝
        binding.alpayLayout.setOnClickListener {
            state = 1
            binding.alpayIv.setImageResource(R.mipmap.ic_check_selected)
            binding.wechatIv.setImageResource(R.mipmap.ic_check_normal)
        }

        //点击微信
        binding.wechatLayout.setOnClickListener {
            state = 2
            binding.alpayIv.setImageResource(R.mipmap.ic_check_normal)
            binding.wechatIv.setImageResource(R.mipmap.ic_check_selected)
        }

        //确认支付
        binding.okPayTv.setOnClickListener {

            // Reads the order id from the intent again, which is the same value as the orderId
            // field.
            vm.startOrder(state,intent.getIntExtra("orderId",0))

        }

    }

    override fun initData() {

    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {

        // Branches match by string equality with prefix, order id and suffix joined together; with
        // order id 42 the details url is get_Order_Details + "42" + get_Order_details_End. A url
        // that matches no branch is ignored.
        when(url){

            Urls.POST_ReView_Order+intent.getIntExtra("orderId",0)+Urls.POST_ReView_Order_End-> finish()

            Urls.get_Order_Details+intent.getIntExtra("orderId",0)+Urls.get_Order_details_End->{
                data = GsonUtils.classFromJson(resultStr,OrderDetilsData::class.java)

                binding.data = this.data

                // Only the first entry of each parsed image list is loaded.
                LoadImageManager.getInstance().loadHeadImg(this,StringFormatUtils.getStringList(data.sellerAvatar)[0],findViewById<CircleImageView>(R.id.head_iv))

                LoadImageManager.getInstance().loadImg(this,StringFormatUtils.getStringList(data.goodImg)[0],findViewById<RoundAngleImageView>(R.id.cover_iv))

                // The review and store reply texts are filled only when the order carries a
                // comentReply.
                if(data.comentReply!=null){
                    binding.meReviewTv.text = data.comentReply.comment
                    binding.storeReviewTv.text = data.comentReply.replyComment
                }

            }

            Urls.POST_Pay_Start+intent.getIntExtra("orderId",0)+Urls.POST_Pay_End ->{

                when(type){
                    // Alipay: payToken is passed straight to payV2, which runs on a new thread
                    // because it blocks, and its result goes to mHandler as what 0.
                    1->{
                        val orderInfo = JSONObject(resultStr).getString("payToken")

                        val payRunnable = Runnable {

                            val alipay = PayTask(this@OrderDetailsActivity)
                            val result = alipay.payV2(orderInfo, true)
                            val msg = Message()
                            msg.what = 0
                            msg.obj = result
                            mHandler.sendMessage(msg)

                        }

                        val payThread = Thread(payRunnable)
                        payThread.start()
                    }
                    2->{

                        // WeChat: payToken is itself a JSON string and is parsed a second time
                        // into WexinData.
                        val payOrderData = GsonUtils.classFromJson(resultStr,PayOrderData::class.java)

                        val data = GsonUtils.classFromJson(payOrderData.payToken,WexinData::class.java)

                        // The app is registered under the appId from the server response before
                        // the request is sent.
                        api.registerApp(data.appId)

                        val req = PayReq()
                        req.partnerId =  data.attributes.partnerid
                        req.prepayId =  data.prepayId
                        req.appId = data.appId
                        req.packageValue = data.pkg
                        req.nonceStr = data.nonceStr
                        req.timeStamp = data.timeStamp
                        req.sign =  data.paySign
                        api.sendReq(req)
                    }
                }


            }

            // Uses the orderId field here, while the other branches read the id from the intent.
            Urls.Post_Replay+orderId+Urls.Post_Replay_End->{
                Utils.toastMessage(context,"回复成功")
                finish()
            }

        }
    }

    /**
     * Request errors are ignored, so a failed call leaves the screen unchanged and shows no
     * message.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {

    }
}
