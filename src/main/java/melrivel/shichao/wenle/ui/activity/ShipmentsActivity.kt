/*
 * Lets the seller ship an order. The address and order details arrive as serializable intent
 * extras, and the address is bound to the layout. A ShipmentsVM is built with this activity as its
 * request listener. The courier comes back from SelectCourierActivity through onActivityResult
 * under code 2. The confirm button asks the view model to validate, then shows a confirmation
 * dialog whose OK button calls vm.getShipments with the order id. A successful request lands in
 * onRequestUISuccess, which toasts and moves to MainActivity.
 */
package melrivel.shichao.wenle.ui.activity

import android.app.Dialog
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.widget.TextView
import kotlinx.android.synthetic.main.ac_shipment.*
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.AddressUserDetailsData
import melrivel.shichao.wenle.data.BuySellData
import melrivel.shichao.wenle.data.CourierData
import melrivel.shichao.wenle.databinding.AcShipmentBinding
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.ShipmentsVM

class ShipmentsActivity : BaseActivity(), OnRequestUIListener {
    /**
     * Starts as an empty object so the field is never null, and is replaced by the intent extra in
     * getViewModel.
     */
    private var addressData: AddressUserDetailsData = AddressUserDetailsData()
    /**
     * Replaced only when SelectCourierActivity returns with result code 2; until then it stays an
     * empty CourierData.
     */
    private var courierData: CourierData = CourierData()
    private lateinit var buySellData: BuySellData
    private lateinit var binding: AcShipmentBinding
    private lateinit var vm: ShipmentsVM
    /**
     * Saves the inflated binding in the lateinit field so getViewModel and the view model can
     * reach it.
     */
    override fun getViewDataBinding(): ViewDataBinding = DataBindingUtil.setContentView<AcShipmentBinding>(this, R.layout.ac_shipment)
            .apply {
                binding = this
            }


    override fun getViewModel(): BaseViewModule {

        // The cast throws if the "addrsssData" extra is missing or of another type, so the caller
        // must put it under exactly this key.
        addressData = intent.getSerializableExtra("addrsssData") as AddressUserDetailsData
        buySellData = intent.getSerializableExtra("buySellData") as BuySellData
        // Needs binding to be set already by getViewDataBinding, otherwise the lateinit access
        // throws.
        binding.data = addressData

         vm = ShipmentsVM(binding,this)
        return vm
    }


  override  fun init() {
        base_title_tv.text = "发货"
    }

    override fun initData() {

    }

    override fun initListener() {
        finish_iv.setOnClickListener {
            finish()
        }
        select_courier_layout.setOnClickListener {
            var intent = Intent(context,SelectCourierActivity::class.java)
            // Request code 2 must match the check in onActivityResult.
            startActivityForResult(intent,2)
        }

        ok_tv.setOnClickListener {

            // The dialog opens only when the view model's checkParameter passes, so the request
            // cannot start from unchecked input.
            if (vm.checkParameter()){
                showCustomizeDialog()
            }

        }
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        Utils.toastMessage(context,"发货成功,请等待买家收货")
        goTo(MainActivity::class.java)
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {

    }

    /**
     * Builds the confirmation dialog by hand from shipment_dialog_layout. Cancel only closes it,
     * and OK sends the shipment request and then closes it.
     */
    private fun showCustomizeDialog() {
        val dialog = Dialog(this, R.style.common_dialog)
        val view =
            LayoutInflater.from(context).inflate(R.layout.shipment_dialog_layout, null)
        dialog.setContentView(view)
        dialog.show()

        val title_tv = view.findViewById<TextView>(R.id.title_tv)
        title_tv.text = "提示"
        val content_tv = view.findViewById<TextView>(R.id.content_tv)
        content_tv.text = "请核对快递信息,确保无误\n提交后不可更改"
        val cancel = view.findViewById<TextView>(R.id.cancel_)
        cancel.setOnClickListener {
            dialog.cancel()
        }

        val ok = view.findViewById<TextView>(R.id.ok_)
        ok.setOnClickListener {
            var orderId: String = buySellData.orderId

            // The result comes back asynchronously through onRequestUISuccess or onRequestUIError.
            vm.getShipments(orderId)

            dialog.cancel()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both the request code and the result code must be 2; any other result, such as a plain
        // back press, leaves the courier unchanged.
        if (requestCode==2&&resultCode==2){
           courierData = data!!.getSerializableExtra("data") as CourierData
            // Switches the courier text to the black colour once a real courier has been chosen.
            courier_tv.setTextColor(resources.getColor(R.color.need_color_black))
            courier_tv.text = courierData.name

        }
    }

}
