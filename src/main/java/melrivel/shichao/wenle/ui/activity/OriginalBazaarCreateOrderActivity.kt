/*
 * Shows an item passed in as the data extra, lets the user pick a delivery address, and posts an
 * order for it. getViewModel sets binding.data, so getViewDataBinding must already have created
 * the binding. An address comes either from the saved default in init or from
 * AddressManageActivity through onActivityResult. Both paths hide the add prompt, show the address
 * block, bind the address and store its id. When the order request succeeds, the price and the new
 * order id are bundled and OrginaBazaarPayActivity is opened to pay.
 */
package melrivel.shichao.wenle.ui.activity

import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.AddressManageData
import melrivel.shichao.wenle.data.OriginalBazzarData
import melrivel.shichao.wenle.data.PayInfoData
import melrivel.shichao.wenle.databinding.AcOriginaBazaarCreateBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.view.RoundAngleImageView
import melrivel.shichao.wenle.viewmodle.OriginalBazaarCreateVM

class OriginalBazaarCreateOrderActivity : BaseActivity(), OnRequestUIListener {

    /**
     * Stays 0 until a default or picked address sets it, and is sent as a string with the order
     * request.
     */
    private var addressId = 0
    private lateinit var binding: AcOriginaBazaarCreateBinding
    private lateinit var vm: OriginalBazaarCreateVM
    private var data = OriginalBazzarData()
    private var addressData = AddressManageData()
    private var payOrderData = PayInfoData()
    override fun getViewDataBinding(): ViewDataBinding {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_origina_bazaar_create)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        data = intent.getSerializableExtra("data") as OriginalBazzarData
        binding.data = data
        vm = OriginalBazaarCreateVM(binding, data, this)
        return vm
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
    }

    override fun init() {
        findViewById<TextView>(R.id.base_title_tv).text = "生成订单"
        // Only the first entry's image is loaded as the cover; a null or empty list leaves the
        // cover as the layout defines it.
        if (data.list != null && !data.list.isEmpty()) {
            Glide.with(context).load(data.list[0].subImg).into(findViewById<RoundAngleImageView>(R.id.cover_iv))
        }

        if (PreferenceUtil.getBean("defaultAddressData") != null) {
            addressData = PreferenceUtil.getBean("defaultAddressData") as AddressManageData
            findViewById<TextView>(R.id.add_address_tv).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.user_address_layout).visibility = View.VISIBLE
            binding.addressMessageData = addressData
            addressId = addressData.id
        }
    }

    override fun initData() {
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.finish_iv).setOnClickListener { finish() }
        // Both the prompt and the address block open the same picker with request code 1, so
        // onActivityResult handles them alike.
        findViewById<TextView>(R.id.add_address_tv).setOnClickListener {
            startActivityForResult(Intent(context, AddressManageActivity::class.java), 1)
        }
        findViewById<RelativeLayout>(R.id.user_address_layout).setOnClickListener {
            startActivityForResult(Intent(context, AddressManageActivity::class.java), 1)
        }
        findViewById<TextView>(R.id.ok_tv).setOnClickListener {
            if (vm.checkparameter()) {
                // The item price fills two parameters of getOrderInfo, alongside the item owner's
                // user id, the item id and the address id.
                vm.getOrderInfo( data.user.id.toString(),  data.id.toString(), data.price.toString(), data.price.toString(),  addressId.toString())
            }
        }
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        // Only the order-posting response is handled; success callbacks for any other url are
        // ignored.
        if (url.equals(Urls.POST_Order)) {
            payOrderData =  GsonUtils.classFromJson(resultStr, PayInfoData::class.java)
            val bundle = Bundle()
            bundle.putString("price", data.price.toString())
            // The order id is stored as a string because the pay screen reads it with
            // getStringExtra.
            bundle.putString("orderId", payOrderData.orderId.toString())
            goTo(OrginaBazaarPayActivity::class.java, bundle)
        }
    }

    /**
     * The data parameter here is the returned Intent and shadows the data field, so
     * getSerializableExtra inside run reads from that Intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                // Only result code 1 applies a new address; any other code, or a null Intent,
                // keeps the current one.
                if (resultCode == 1) {
                    data?.run {
                        addressData = getSerializableExtra("data") as AddressManageData
                        findViewById<TextView>(R.id.add_address_tv).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.user_address_layout).visibility = View.VISIBLE
                        binding.addressMessageData = addressData
                        addressId = addressData.id
                    }
                }
            }
        }
    }
}
