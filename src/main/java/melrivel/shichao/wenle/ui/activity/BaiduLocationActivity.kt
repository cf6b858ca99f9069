/*
 * Lets the user pick a detailed address with coordinates and returns it to the calling screen as
 * an activity result. getViewModel reads binding, so it depends on getViewDataBinding having run
 * first. It also creates the adapter and hands it to BaiduLocationVM, which fills the rows when
 * the location button triggers poiSearch. Tapping a row, or the confirm button once an address and
 * coordinates exist, opens a dialog prefilled with the address. Confirming that dialog sends
 * address, lat and lng back and finishes.
 */
package melrivel.shichao.wenle.ui.activity

import android.app.Dialog
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.BaiduAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnBaiduClickListener
import melrivel.shichao.wenle.data.BaiduLocationData
import melrivel.shichao.wenle.databinding.AcBaiduLocationBinding
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.BaiduLocationVM

class BaiduLocationActivity : BaseActivity(), OnBaiduClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Passed to setResult as the result code (4), not as a request code, so callers must match on
     * this value.
     */
    val INTENT_BAIDU_LOCATION = 0x04
    private lateinit var binding: AcBaiduLocationBinding
    private lateinit var vm: BaiduLocationVM
    /**
     * Chosen in init from the "tag" extra; it stays empty when the tag matches none of the
     * branches.
     */
    private var toastNullString = ""
    /**
     * lat and lng are written only by onBaiduClick; the confirm button refuses to proceed while
     * either is empty.
     */
    private var lat = ""
    private var lng = ""
    private var address = ""
    private lateinit var baiduAdapter: BaiduAdapter
    /**
     * The same list instance backs baiduAdapter, and the adapter is handed to the view model.
     */
    private var datas = ArrayList<BaiduLocationData>()
    override fun getViewDataBinding(): ViewDataBinding? {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_baidu_location)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        baiduAdapter = BaiduAdapter(R.layout.item_baidu, datas)
        binding.recyclerView.adapter = baiduAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        vm = BaiduLocationVM(binding, this, baiduAdapter)
        return vm
    }

    override fun init() {
        setSwipeBackEnable(false)
        findViewById<TextView>(R.id.base_right_tv).visibility = View.VISIBLE
        findViewById<TextView>(R.id.base_title_tv).visibility = View.VISIBLE
        findViewById<TextView>(R.id.base_title_tv).text = "详细地址"
        findViewById<TextView>(R.id.base_right_tv).text = "确定"
        // The tag only changes the toast text and the input hint; the rest of the screen is the
        // same for every caller.
        when (intent.getStringExtra("tag")) {
            "selectAddress" -> {
                toastNullString = "请输入收货人详细地址"
                findViewById<EditText>(R.id.input_et).hint = "输入收货人详细地址"
            }
            "haveStoreFm", "nothingStoreFm", "editStoreInfoAc" -> {
                toastNullString = "请选择店铺详细地址"
                findViewById<EditText>(R.id.input_et).hint = "输入店铺详细地址"
            }

        }
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.headView.findViewById<ImageView>(R.id.finish_iv).setOnClickListener { finish() }
        findViewById<TextView>(R.id.base_right_tv).setOnClickListener {
            val addreee = vm.getAddreee()
            // The address comes from the view model, while the coordinates come from the last
            // onBaiduClick call, so they can come from different sources.
            if (addreee == null || "".equals(addreee) || TextUtils.isEmpty(lat) || TextUtils.isEmpty(
                            lng)) {
                Utils.toastMessage(context, toastNullString)
            } else {
                showCustomizeDialog(addreee, lat, lng)

            }
        }
        findViewById<TextView>(R.id.location_tv).setOnClickListener { vm.poiSearch() }
        baiduAdapter.onItemClickListener = this

    }


    override fun onBaiduClick(address: String?, lat: String?, lng: String?) {
        // The !! operators throw a NullPointerException if the callback passes any null argument.
        this.address = address!!
        this.lat = lat!!
        this.lng = lng!!
    }

    private fun showCustomizeDialog(address: String, lat: String, lng: String) {
        //自定义一个Dialog
        var customizeDialog = Dialog(this, R.style.common_dialog)
        val dialogView: View = LayoutInflater.from(context).inflate(R.layout.baidu_dialog, null)
        customizeDialog.setContentView(dialogView)
        customizeDialog.show()
        // The prefilled text stays editable; only the text is read back on confirm, and the
        // coordinates pass through unchanged.
        dialogView.findViewById<EditText>(R.id.input_et).setText(address)

        //取消
        dialogView.findViewById<TextView>(R.id.cancel_tv).setOnClickListener {
            customizeDialog.cancel()
        }
        //确定
        dialogView.findViewById<TextView>(R.id.ok_tv).setOnClickListener {
            // The text is trimmed first, so a whitespace-only address is rejected like an empty
            // one.
            if (TextUtils.isEmpty(dialogView.findViewById<EditText>(R.id.input_et).text.toString().trim())) {
                Utils.toastMessage(context, "请输入详细地址")
            } else {
                val intent = Intent()
                intent.putExtra("address", dialogView.findViewById<EditText>(R.id.input_et).text.toString().trim())
                intent.putExtra("lat", lat)
                intent.putExtra("lng", lng)
                setResult(INTENT_BAIDU_LOCATION, intent)
                customizeDialog.dismiss()
                finish()
            }
        }
    }

    /**
     * A row tap skips the empty checks made by the confirm button and takes address, lat and lng
     * straight from the adapter item at that position.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

        val address = baiduAdapter.data[position].address
        val lat = baiduAdapter.data[position].lat
        val lng = baiduAdapter.data[position].lng
        showCustomizeDialog(address, lat, lng)
    }
}
