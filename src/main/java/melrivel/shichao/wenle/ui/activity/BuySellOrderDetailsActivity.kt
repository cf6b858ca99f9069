/*
 * Shows one buy or sell order, received as a serialized BuySellData extra, and lets the current
 * user act on it from either side of the trade. The binding is created first; the order is then
 * read, bound and handed to BuySellOrderDetailsVM, whose network results come back through
 * onRequestUISuccess. The side field (0 buyer, 1 seller) and the order's status decide in initData
 * which labels, step icons and buttons appear; while an appeal is open, the previous status also
 * counts. The same values decide in initListener what the chat, confirm and logistics taps do.
 * Confirming receipt posts through the view model and returns to MainActivity, while confirming
 * shipment first fetches the delivery address and then opens ShipmentsActivity with it.
 */
package melrivel.shichao.wenle.ui.activity

import android.app.Dialog
import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.net.Uri
import android.os.Bundle
import android.text.ClipboardManager
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import io.rong.imkit.RongIM
import io.rong.imlib.model.UserInfo

import kotlinx.android.synthetic.main.ac_buy_sell_order_details.*

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.AddressUserDetailsData
import melrivel.shichao.wenle.data.BuySellData
import melrivel.shichao.wenle.databinding.AcBuySellOrderDetailsBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.BuySellOrderDetailsVM

/**
 * 订单详情
 */
class BuySellOrderDetailsActivity : BaseActivity(), OnRequestUIListener {

    /**
     * Filled in getViewDataBinding and read by getViewModel, so that call must come first or the
     * lateinit access throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: AcBuySellOrderDetailsBinding
    /**
     * Set in getViewModel; the tap handlers call goAffirm and getAddressDetails on it, so no
     * handler may run before getViewModel has run.
     */
    private lateinit var vm: BuySellOrderDetailsVM
    /**
     * The order on screen; every listener, initData and the URL matching in onRequestUISuccess
     * read it, so it must be set before any of them run.
     */
    private lateinit var buySellData: BuySellData
    /**
     * Copied from buySellData.type in getViewModel and 0 (buyer) until then. Values other than 0
     * and 1 match no branch, which leaves the layout as inflated and makes the contact and confirm
     * taps do nothing.
     */
    private var type: Int = 0

    override fun getViewDataBinding(): ViewDataBinding {
        // DataBindingUtil.setContentView both inflates the layout as the activity's content and
        // returns its binding, so no separate setContentView call is needed.
        binding = DataBindingUtil.setContentView(this, R.layout.ac_buy_sell_order_details) as AcBuySellOrderDetailsBinding
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        // If the "data" extra is missing, this cast throws, so every caller must pass the order
        // under that key.
        buySellData = intent.getSerializableExtra("data") as BuySellData
        // The order is assigned to the binding before the view model is built, so the view model
        // receives a binding that already holds it.
        binding.data = buySellData
        //0是购买 1是售卖
        type = buySellData.type
        // Passing this activity, which implements OnRequestUIListener, lets the results of vm's
        // requests reach onRequestUISuccess below.
        vm = BuySellOrderDetailsVM(buySellData, binding,this)
        return vm
    }

    override fun init() {
        findViewById<TextView>(R.id.base_title_tv).text = "订单详情"
    }

    override fun initListener() {
        finish_iv.setOnClickListener { finish() }
        //联系买家卖家
        connect_tv.setOnClickListener {
            // Opens a private chat with the other party: a buyer (0) talks to sellerId and a
            // seller (1) to buyerId, each conversation titled with that party's nickname.
            when (type) {
                0 -> {
                    PreferenceUtil.setImCustomViewIsShow(false)
                    RongIM.getInstance().startPrivateChat(context, buySellData.sellerId, buySellData.sellerNickname)
                    RongIM.getInstance().enableUnreadMessageIcon(true)
                    // The order of the two setCurrentUserInfo calls matters: the buyer's info is
                    // set last here, so the buyer is left as the current user whose info is
                    // attached to messages.
                    RongIM.getInstance().setCurrentUserInfo(UserInfo(buySellData.sellerId, buySellData.sellerNickname, Uri.parse(buySellData.sellerAvatar)))
                    //将当前用户信息传递到融云
                    RongIM.getInstance().setCurrentUserInfo(UserInfo(buySellData.buyerId, buySellData.buyerNickname, Uri.parse(buySellData.buyerAvatar)))
                    //设置消息体内是否携带用户信息
                    RongIM.getInstance().setMessageAttachedUserInfo(true)
                }
                // The seller branch repeats the buyer branch's steps with the two parties swapped;
                // when editing either branch, keep the other in step.
                1 -> {
                    PreferenceUtil.setImCustomViewIsShow(false)
                    RongIM.getInstance().startPrivateChat(context, buySellData.buyerId, buySellData.buyerNickname)
                    RongIM.getInstance().enableUnreadMessageIcon(true)
                    // As seller, the buyer's info goes first and the seller's (the current user's)
                    // last.
                    RongIM.getInstance().setCurrentUserInfo(UserInfo(buySellData.buyerId, buySellData.buyerNickname, Uri.parse(buySellData.buyerAvatar)))
                    RongIM.getInstance().setCurrentUserInfo(UserInfo(buySellData.sellerId, buySellData.sellerNickname, Uri.parse(buySellData.sellerAvatar)))
                    RongIM.getInstance().setMessageAttachedUserInfo(true)
                }
            }
        }
        //确认收货 / 确认发货
        ok_tv.setOnClickListener {
            // The same button confirms receipt for buyers and confirms shipment for sellers;
            // initData sets its label and visibility. Buyers get a confirmation dialog first,
            // while sellers start an address lookup whose answer arrives in onRequestUISuccess and
            // opens ShipmentsActivity.
            when (type) {
                0 -> {
                    showCustomizeDialog()
                }
                1 -> {
                    // The answer is matched in onRequestUISuccess against Urls.Get_Address_Details
                    // plus this same addressId and a trailing "?".
                    vm.getAddressDetails(buySellData.addressId)
                }
            }
        }
        //查看物流
        text_type_layout.setOnClickListener {
            // Logistics open only for statuses 2, 4, 6 and 7. An appeal (8) is judged by the
            // status it interrupted, which is held in previous. For example, status 8 with
            // previous 6 opens LogisticsLActivity, while status 8 with previous 1, or plain status
            // 1 or 9, only shows the no-logistics toast.
            when (buySellData.status) {
                2, 4, 6, 7 -> {
                    val bundle = Bundle()
                    // The whole order is passed under "data", the same key this screen reads its
                    // own order from.
                    bundle.putSerializable("data", buySellData)
                    goTo(LogisticsLActivity::class.java, bundle)
                }
                8 -> {
                    when (buySellData.previous) {
                        2, 4, 6, 7 -> {
                            val bundle = Bundle()
                            bundle.putSerializable("data", buySellData)
                            goTo(LogisticsLActivity::class.java, bundle)
                        }
                        else -> {
                            Utils.toastMessage(context, "暂无物流信息")
                        }
                    }
                }
                else -> {
                    Utils.toastMessage(context, "暂无物流信息")
                }
            }
        }
        //交易错误
        deal_error_tv.setOnClickListener {
            // The order is passed on under "data"; initData removes this button while an appeal is
            // open (status 8).
            val bundle = Bundle()
            bundle.putSerializable("data", buySellData)
            goTo(DealErrorActivity::class.java, bundle)
        }
        //复制订单号
        order_layout.setOnClickListener {
            // The toast appears before the copy runs. The service returned is an
            // android.content.ClipboardManager, which extends the android.text class used in the
            // cast, so the cast succeeds, and setting text replaces whatever the clipboard held.
            Utils.toastMessage(context, "已复制订单号")
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.text = buySellData.orderNum;
        }
    }

    override fun initData() {
        // Sets the screen's state once: the side picks the counterpart name and button labels,
        // then the status picks the step row. The row has three icons joined by one_view and
        // two_view, where a red connector marks a step as reached and a black one as not yet
        // reached. Status values without a branch, such as 3 or 5, leave the layout as inflated.
        when (type) {
        //买家
            0 -> {
                // Buyers start with the dispute area and logistics row visible; status 7 then
                // hides the dispute area, and status 9 hides both.
                findViewById<TextView>(R.id.connect_tv).text = "联系卖家"
                deal_error_layout.visibility = View.VISIBLE
                text_type_layout.visibility = View.VISIBLE
                // The buyer's button always reads as confirm receipt; the status branches below
                // decide only whether it is shown.
                ok_tv.text = "确认收货"
                name_tv.text = buySellData.sellerNickname
                when (buySellData.status) {
                //待店家发货
                    1 -> {
                        findViewById<ImageView>(R.id.one_img).setImageResource(R.mipmap.ic_order_payment)
                        findViewById<ImageView>(R.id.two_img).setImageResource(R.mipmap.ic_order_ship)
                        findViewById<ImageView>(R.id.three_img).setImageResource(R.mipmap.ic_order_receive)
                        findViewById<TextView>(R.id.text_type_tv).text = "待卖家发货"
                        one_view.setBackgroundColor(resources.getColor(R.color.base_red))
                        two_view.setBackgroundColor(resources.getColor(R.color.black))
                        // Paid but not shipped, so the first connector is red and the second
                        // black, and the buyer has nothing to confirm yet.
                        ok_tv.visibility = View.INVISIBLE
                    }
                //待收货  换货成功
                    2, 4 -> {
                        findViewById<ImageView>(R.id.one_img).setImageResource(R.mipmap.ic_order_payment)
                        findViewById<ImageView>(R.id.two_img).setImageResource(R.mipmap.ic_order_shipped)
                        findViewById<ImageView>(R.id.three_img).setImageResource(R.mipmap.ic_order_received)
                        findViewById<TextView>(R.id.text_type_tv).text = "已完成"
                        one_view.setBackgroundColor(resources.getColor(R.color.base_red))
                        two_view.setBackgroundColor(resources.getColor(R.color.base_red))
                        ok_tv.visibility = View.INVISIBLE
                    }
                //已发货（显示物流信息）
                    6 -> {
                        // Shipped but not received: both connectors are red while the third icon
                        // keeps its not-received form. Only here does the buyer see the
                        // confirm-receipt button.
                        findViewById<ImageView>(R.id.one_img).setImageResource(R.mipmap.ic_order_payment)
                        findViewById<ImageView>(R.id.two_img).setImageResource(R.mipmap.ic_order_shipped)
                        findViewById<ImageView>(R.id.three_img).setImageResource(R.mipmap.ic_order_receive)
                        findViewById<TextView>(R.id.text_type_tv).text = "查看物流信息"
                        one_view.setBackgroundColor(resources.getColor(R.color.base_red))
                        two_view.setBackgroundColor(resources.getColor(R.color.base_red))
                        ok_tv.visibility = View.VISIBLE
                    }
                //订单完成
                    7 -> {
                        // A finished order hides the dispute area entirely.
                        deal_error_layout.visibility = View.GONE
                        findViewById<ImageView>(R.id.one_img).setImageResource(R.mipmap.ic_order_payment)
                        findViewById<ImageView>(R.id.two_img).setImageResource(R.mipmap.ic_order_shipped)
                        findViewById<ImageView>(R.id.three_img).setImageResource(R.mipmap.ic_order_received)
                        findViewById<TextView>(R.id.text_type_tv).text = "订单完成"
                        one_view.setBackgroundColor(resources.getColor(R.color.base_red))
                        two_view.setBackgroundColor(resources.getColor(R.color.base_red))
                        ok_tv.visibility = View.INVISIBLE
                    }
                //申诉中
                    8 -> {
                        // During an appeal, the confirm button and the appeal button are removed
                        // and the dispute text announces the appeal. The step row is then drawn as
                        // for the status in previous, and no branch touches ok_tv's visibility, so
                        // it stays GONE. A previous value outside 1, 2, 4, 6 and 7 leaves the row
                        // as inflated.
                        ok_tv.visibility = View.GONE
                        text_deal_error_tv.text = "买家已提出申诉\n纹乐客服将尽快处理反馈"
                        deal_error_tv.visibility = View.GONE
                        when (buySellData.previous) {
                        //待店家发货
                            1 -> {
                                findViewById<ImageView>(R.id.one_img).setImageResource(R.mipmap.ic_order_payment)
                                findViewById<ImageView>(R.id.two_img).setImageResource(R.mipmap.ic_order_ship)
                                findViewById<ImageView>(R.id.three_img).setImageResource(R.mipmap.ic_order_receive)
                                findViewById<TextView>(R.id.text_type_tv).text = "待卖家发货"
                                one_view.setBackgroundColor(resources.getColor(R.color.base_red))
                                two_view.setBackgroundColor(resources.getColor(R.color.black))
                            }
                        //待收货  换货成功
                            2, 4 -> {
                                findViewById<ImageView>(R.id.one_img).setImageResource(R.mipmap.ic_order_payment)
                                findViewById<ImageView>(R.id.two_img).setImageResource(R.mipmap.ic_order_shipped)
                                findViewById<ImageView>(R.id.three_img).setImageResource(R.mipmap.ic_order_received)
                                findViewById<TextView>(R.id.text_type_tv).text = "已完成"
                                one_view.setBackgroundColor(resources.getColor(R.color.base_red))
                                two_view.setBackgroundColor(resources.getColor(R.color.base_red))
                            }
                        //已发货（显示物流信息）
                            6 -> {
                                findViewById<ImageView>(R.id.one_img).setImageResource(R.mipmap.ic_order_payment)
                                findViewById<ImageView>(R.id.two_img).setImageResource(R.mipmap.ic_order_shipped)
                                findViewById<ImageView>(R.id.three_img).setImageResource(R.mipmap.ic_order_receive)
                                findViewById<TextView>(R.id.text_type_tv).text = "查看物流信息"
                                one_view.setBackgroundColor(resources.getColor(R.color.base_red))
                                two_view.setBackgroundColor(resources.getColor(R.color.base_red))
                            }
                        //订单完成
                            7 -> {
                                // As with status 7 itself, an appeal over a finished order also
                                // hides the dispute area.
                                deal_error_layout.visibility = View.GONE
                                findViewById<ImageView>(R.id.one_img).setImageResource(R.mipmap.ic_order_payment)
                                findViewById<ImageView>(R.id.two_img).setImageResource(R.mipmap.ic_order_shipped)
                                findViewById<ImageView>(R.id.three_img).setImageResource(R.mipmap.ic_order_received)
                                findViewById<TextView>(R.id.text_type_tv).text = "订单完成"
                                one_view.setBackgroundColor(resources.getColor(R.color.base_red))
                                two_view.setBackgroundColor(resources.getColor(R.color.base_red))
                            }
                        }
                    }
                //已取消
                    9 -> {
                        // A cancelled order drops the whole progress row, the logistics row and
                        // both action areas, so only the cancellation label remains.
                        order_cancel_tv.visibility = View.VISIBLE
                        deal_error_layout.visibility = View.GONE
                        ok_tv.visibility = View.GONE
                        text_type_layout.visibility = View.GONE
                        one_view.visibility = View.GONE
                        two_view.visibility = View.GONE
                        one_img.visibility = View.GONE
                        two_img.visibility = View.GONE
                        three_img.visibility = View.GONE
                    }
                }
            }
        //卖家
            1 -> {
                // Sellers start with the dispute area INVISIBLE, which hides it but keeps its
                // space; statuses 7 and 9 switch it to GONE.
                findViewById<TextView>(R.id.connect_tv).text = "联系买家"
                deal_error_layout.visibility = View.INVISIBLE
                name_tv.text = buySellData.buyerNickname
                when (buySellData.status) {
                //待店家发货
                    1 -> {
                        // Awaiting shipment is the only status in which the seller's button is
                        // visible; it is labelled as confirm shipment, and its tap starts the
                        // address lookup set up in initListener.
                        findViewById<TextView>(R.id.ok_tv).text = "确认发货"
                        findViewById<ImageView>(R.id.one_img).setImageResource(R.mipmap.ic_order_payment)
                        findViewById<ImageView>(R.id.two_img).setImageResource(R.mipmap.ic_order_ship)
                        findViewById<ImageView>(R.id.three_img).setImageResource(R.mipmap.ic_order_receive)
                        findViewById<TextView>(R.id.text_type_tv).text = "待发货"
                        one_view.setBackgroundColor(resources.getColor(R.color.base_red))
                        two_view.setBackgroundColor(resources.getColor(R.color.black))
                        ok_tv.visibility = View.VISIBLE
                    }
                //待收货  换货成功
                    2, 4 -> {
                        findViewById<ImageView>(R.id.one_img).setImageResource(R.mipmap.ic_order_payment)
                        findViewById<ImageView>(R.id.two_img).setImageResource(R.mipmap.ic_order_shipped)
                        findViewById<ImageView>(R.id.three_img).setImageResource(R.mipmap.ic_order_received)
                        // For statuses 2 and 4, sellers see the logistics row labelled as
                        // tracking, while buyers see a completed label for the same statuses.
                        findViewById<TextView>(R.id.text_type_tv).text = "查看物流信息"
                        one_view.setBackgroundColor(resources.getColor(R.color.base_red))
                        two_view.setBackgroundColor(resources.getColor(R.color.base_red))
                        findViewById<TextView>(R.id.ok_tv).visibility = View.INVISIBLE
                    }
                //已发货（显示物流信息）
                    6 -> {
                        ok_tv.text = "已发货"
                        findViewById<ImageView>(R.id.one_img).setImageResource(R.mipmap.ic_order_payment)
                        findViewById<ImageView>(R.id.two_img).setImageResource(R.mipmap.ic_order_shipped)
                        findViewById<ImageView>(R.id.three_img).setImageResource(R.mipmap.ic_order_receive)
                        findViewById<TextView>(R.id.text_type_tv).text = "查看物流信息"
                        one_view.setBackgroundColor(resources.getColor(R.color.base_red))
                        two_view.setBackgroundColor(resources.getColor(R.color.base_red))
                        ok_tv.visibility = View.INVISIBLE
                    }
                //订单完成
                    7 -> {
                        deal_error_layout.visibility = View.GONE
                        findViewById<ImageView>(R.id.one_img).setImageResource(R.mipmap.ic_order_payment)
                        findViewById<ImageView>(R.id.two_img).setImageResource(R.mipmap.ic_order_shipped)
                        findViewById<ImageView>(R.id.three_img).setImageResource(R.mipmap.ic_order_received)
                        findViewById<TextView>(R.id.text_type_tv).text = "订单完成"
                        one_view.setBackgroundColor(resources.getColor(R.color.base_red))
                        two_view.setBackgroundColor(resources.getColor(R.color.base_red))
                        ok_tv.visibility = View.INVISIBLE
                    }
                //申诉中
                    8 -> {
                        // Appeal handling matches the buyer side. The previous branches 1 and 6
                        // may still relabel ok_tv, but it stays GONE.
                        ok_tv.visibility = View.GONE
                        text_deal_error_tv.text = "买家已提出申诉\n纹乐客服将尽快处理反馈"
                        deal_error_tv.visibility = View.GONE
                        when (buySellData.previous) {
                        //待店家发货
                            1 -> {
                                findViewById<TextView>(R.id.ok_tv).text = "确认发货"
                                findViewById<ImageView>(R.id.one_img).setImageResource(R.mipmap.ic_order_payment)
                                findViewById<ImageView>(R.id.two_img).setImageResource(R.mipmap.ic_order_ship)
                                findViewById<ImageView>(R.id.three_img).setImageResource(R.mipmap.ic_order_receive)
                                findViewById<TextView>(R.id.text_type_tv).text = "待发货"
                                one_view.setBackgroundColor(resources.getColor(R.color.base_red))
                                two_view.setBackgroundColor(resources.getColor(R.color.black))
                            }
                        //待收货  换货成功
                            2, 4 -> {
                                findViewById<ImageView>(R.id.one_img).setImageResource(R.mipmap.ic_order_payment)
                                findViewById<ImageView>(R.id.two_img).setImageResource(R.mipmap.ic_order_shipped)
                                findViewById<ImageView>(R.id.three_img).setImageResource(R.mipmap.ic_order_received)
                                findViewById<TextView>(R.id.text_type_tv).text = "查看物流信息"
                                one_view.setBackgroundColor(resources.getColor(R.color.base_red))
                                two_view.setBackgroundColor(resources.getColor(R.color.base_red))
                            }
                        //已发货（显示物流信息）
                            6 -> {
                                findViewById<TextView>(R.id.ok_tv).text = "已发货"
                                findViewById<ImageView>(R.id.one_img).setImageResource(R.mipmap.ic_order_payment)
                                findViewById<ImageView>(R.id.two_img).setImageResource(R.mipmap.ic_order_shipped)
                                findViewById<ImageView>(R.id.three_img).setImageResource(R.mipmap.ic_order_receive)
                                findViewById<TextView>(R.id.text_type_tv).text = "查看物流信息"
                                one_view.setBackgroundColor(resources.getColor(R.color.base_red))
                                two_view.setBackgroundColor(resources.getColor(R.color.base_red))
                            }
                        //订单完成
                            7 -> {
                                deal_error_layout.visibility = View.GONE
                                findViewById<ImageView>(R.id.one_img).setImageResource(R.mipmap.ic_order_payment)
                                findViewById<ImageView>(R.id.two_img).setImageResource(R.mipmap.ic_order_shipped)
                                findViewById<ImageView>(R.id.three_img).setImageResource(R.mipmap.ic_order_received)
                                findViewById<TextView>(R.id.text_type_tv).text = "订单完成"
                                one_view.setBackgroundColor(resources.getColor(R.color.base_red))
                                two_view.setBackgroundColor(resources.getColor(R.color.base_red))
                            }
                        }
                    }
                    // Same cancelled layout as on the buyer side.
                    9 -> {
                        order_cancel_tv.visibility = View.VISIBLE
                        deal_error_layout.visibility = View.GONE
                        ok_tv.visibility = View.GONE
                        text_type_layout.visibility = View.GONE
                        one_view.visibility = View.GONE
                        two_view.visibility = View.GONE
                        one_img.visibility = View.GONE
                        two_img.visibility = View.GONE
                        three_img.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * 确认收货提示
     */
    private fun showCustomizeDialog() {
        // A new dialog is built from shipment_dialog_layout with the common_dialog style on each
        // call. Its texts are set after show(), and this works because they are set on the same
        // view used as its content.
        val customizeDialog = Dialog(this, R.style.common_dialog)
        val view = LayoutInflater.from(context).inflate(R.layout.shipment_dialog_layout, null)
        customizeDialog.setContentView(view)
        customizeDialog.show()
        view.findViewById<TextView>(R.id.title_tv).text = "提示"
        view.findViewById<TextView>(R.id.content_tv).text = "请核对收货物品,确保无误在收货"
        view.findViewById<TextView>(R.id.cancel_).setOnClickListener { customizeDialog.cancel() }
        // Confirming posts the receipt confirmation for orderId and closes the dialog at once
        // without waiting. On success, onRequestUISuccess shows the toast and opens MainActivity;
        // cancel only closes the dialog.
        view.findViewById<TextView>(R.id.ok_).setOnClickListener {
            vm.goAffirm(buySellData.orderId)
            customizeDialog.cancel()
        }
    }

    /**
     * Errors from either request are ignored, so a failed confirmation or address lookup leaves
     * the screen unchanged and shows no message.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
    }

    /**
     * The parameter type shadows the field of the same name, so inside this method type is the
     * request's value, not the buyer/seller side. Results are told apart only by comparing url
     * with strings rebuilt from the Urls constants and this order's ids; a url in any other form
     * falls through and nothing happens.
     */
    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        when (url) {
            // Matches the receipt confirmation sent through goAffirm; on success, the buyer is
            // told receipt is complete and sent to MainActivity.
            Urls.Post_GoAffirm_Order + buySellData.orderId + Urls.Post_GoAffirm_Order_End ->{
                Utils.toastMessage(context, "收货完成")
                goTo(MainActivity::class.java)
            }
            // Matches the seller's address lookup; this branch runs only if the reported url
            // includes the trailing "?".
            Urls.Get_Address_Details+buySellData.addressId+"?" -> {
                // The JSON body is parsed into AddressUserDetailsData and passed on with the
                // order. The key addrsssData must be used exactly as spelled here by the screen
                // that reads it.
                val data = GsonUtils.classFromJson(resultStr, AddressUserDetailsData::class.java)
                val bundle = Bundle()
                bundle.putSerializable("addrsssData", data)
                bundle.putSerializable("buySellData", buySellData)
                goTo(ShipmentsActivity::class.java,bundle)
            }
        }
    }

}
