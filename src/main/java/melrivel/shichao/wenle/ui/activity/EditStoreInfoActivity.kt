/*
 * Edits a store's introduction text. The store record passed in the launching intent fills the
 * text field and the location fields, and EditStoreInfoVM is built with the binding, the chosen
 * store id, the address and this activity as its request listener. Tapping save runs the VM's
 * parameter check and then a confirm dialog. Confirming runs the blacklist check before the VM
 * posts the update with the province, city, area and coordinates held here. A successful request
 * broadcasts the field's text over EventBus, returns RESULT_OK and closes the screen, while a
 * failed one only shows a toast.
 */
package melrivel.shichao.wenle.ui.activity

import android.app.Dialog
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView

import org.greenrobot.eventbus.EventBus

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.EditStoreEventData
import melrivel.shichao.wenle.data.MyStoreData
import melrivel.shichao.wenle.databinding.AcEditStoreInfoBinding
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.EditStoreInfoVM

class EditStoreInfoActivity : BaseActivity(), OnRequestUIListener {
    private lateinit var binding: AcEditStoreInfoBinding
    override fun getViewDataBinding(): ViewDataBinding? {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_edit_store_info)
        return binding
    }

    private lateinit var vm: EditStoreInfoVM
    private var storeId:Int = 0
    /**
     * Location values seeded from the intent record and sent with the save; address, lng and lat
     * can later be replaced by onActivityResult.
     */
    private var provice: String = ""
    private var city: String = ""
    private var area: String = ""
    private var address: String = ""
    private var lng: String = ""
    private var lat: String = ""
    private var data: MyStoreData = MyStoreData()
    override fun getViewModel(): BaseViewModule? {
        // Reads binding, so getViewDataBinding must have run before this; the intent must carry a
        // MyStoreData under "data", because the cast to a non-null type throws otherwise.
        data = intent.getSerializableExtra("data") as MyStoreData
        // Takes storeId, or id where storeId is 0.
        if (data.storeId == 0){
            storeId = data.id
        } else {
            storeId = data.storeId
        }
        provice = data.province
        city = data.city
        area = data.area
        address = data.address
        lng = data.lng.toString()
        lat = data.lat.toString()
        binding.contentEt.setText(data.introduce)
        // The address is handed to the VM here, at construction, while province, city, area, lng
        // and lat are passed only when postUpStoreInfo is called.
        vm = EditStoreInfoVM(binding, storeId, address, this)
        return vm
    }

    override fun initData() {
    }

    override fun init() {
        val tvTitle: TextView = findViewById(R.id.tv_title)
        tvTitle.text = "店铺简介编辑"
        val sparTv: TextView = findViewById(R.id.tv_spare)
        sparTv.text = "保存"
    }

    override fun initListener() {
        val backIV: TextView = findViewById(R.id.finish_iv)
        backIV.setOnClickListener { finish() }
        val sepaTv: TextView = findViewById(R.id.tv_spare)
        sepaTv.setOnClickListener {
            if (vm.checkParam()){
                showDialog()
            }
        }
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        // Sends the text in the field at the moment the response arrives, so subscribers to
        // EditStoreEventData receive the saved introduction.
        EventBus.getDefault().post(EditStoreEventData(findViewById<EditText>(R.id.content_et).text.toString()))
        Utils.toastMessage(context, "店铺信息修改成功")
        setResult(RESULT_OK)
        finish()
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
        Utils.toastMessage(context, "网络拥挤，请稍后再试~")
    }


    // Takes the returned address and coordinates for request 10 with result 4
    override fun onActivityResult(requestCode: Int, resultCode: Int,
                                  data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            resultCode == 4 -> if (data != null) {
                when (requestCode) {
                    10 -> {
                        // Each of the three extras must be present, since !! throws if any is
                        // missing.
                        address = data.getStringExtra("address")!!
                        lng = data.getStringExtra("lng")!!
                        lat = data.getStringExtra("lat")!!
                    }
                }
            }

        }
    }

    fun showDialog() {
        // Builds a new dialog on every tap of save.
        val dialog = Dialog(context, R.style.SimpleLoadingDialog)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_process_hint, null)
        dialog.setContentView(view)
        dialog.show()
        view.findViewById<TextView>(R.id.tv_des).text = "是否保存修改的内容"
        view.findViewById<TextView>(R.id.tv_cancel).text = "放弃"
        view.findViewById<TextView>(R.id.tv_confirm).text = "保存"
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dialog.cancel()
        }
        view.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // Only text that passes checkBlackList is posted; otherwise a sensitive-word toast is
            // shown and no request is sent.
            if (vm.checkBlackList(findViewById<EditText>(R.id.content_et).text.toString())){
               vm.postUpStoreInfo(provice, city, area, lng, lat)
            } else{
                Utils.toastMessage(context,
                    "店铺简介中含有敏感词汇")
            }
            // Cancels the dialog only while the activity has not already begun finishing.
            if (!isFinishing) {
                dialog.cancel()
            }
        }
    }
}
