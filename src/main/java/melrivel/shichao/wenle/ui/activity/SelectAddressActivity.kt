/*
 * Lets the user enter a new delivery address or edit an existing one, then submits it through the
 * view model. The Intent extra under Constant.Intent_SelectAddress_Key picks the mode, and in edit
 * mode the form is prefilled from an AddressManageData passed as "data". Name and phone are typed
 * into one shared dialog whose content depends on the type field, the region comes from
 * vm.onAddressPicker, and a toggle sets status. Save asks vm.checkPararm before posting to the add
 * or edit URL, and onRequestUISuccess closes the screen when the matching URL reports success.
 */
package melrivel.shichao.wenle.ui.activity

import android.app.Dialog
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import kotlinx.android.synthetic.main.ac_select_address.*
import kotlinx.android.synthetic.main.add_tag_layout.view.*

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.AddressManageData
import melrivel.shichao.wenle.databinding.AcSelectAddressBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.SelectAddressVM

/**
 *Description :  添加编辑地址
 */
class SelectAddressActivity : BaseActivity(), OnRequestUIListener {

    private lateinit var vm: SelectAddressVM
    private lateinit var binding: AcSelectAddressBinding
    /**
     * Moves together with status: true pairs with status 1 and false with status 0.
     */
    private var isDefault: Boolean = false
    private var status: Int = 0
    /**
     * Set by the row tapped just before showCustomizeDialog runs: 0 for the consignee name, 1 for
     * the phone.
     */
    private var type: Int = 0
    /**
     * Sent as the city in the upload; in this class it is assigned only in edit mode.
     */
    private var city: String = ""
    private var goToTag: String = ""
    private var data = AddressManageData()
    /**
     * Stays empty for a new address; in edit mode it holds the id of the address being changed and
     * is passed to PostUpLoad.
     */
    private var addressId = ""
    override fun getViewDataBinding(): ViewDataBinding? {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_select_address)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        // Needs binding, so getViewDataBinding must run first; the activity itself is the
        // OnRequestUIListener that receives request results.
        vm = SelectAddressVM(binding, this)
        return vm
    }

    override fun init() {
        findViewById<TextView>(R.id.base_title_tv).text = "编辑"
        findViewById<TextView>(R.id.base_right_tv).text = "保存"
        findViewById<TextView>(R.id.base_right_tv).visibility = View.VISIBLE
        // The caller must supply this extra, because goToTag is a non-null String.
        goToTag = intent.getStringExtra(Constant.Intent_SelectAddress_Key)
        // Any other value leaves the form empty and makes the save button send nothing.
        if (goToTag == Constant.Intent_SelectAddress_New_value) {
            //新加地址
        } else if (goToTag == Constant.Intent_SelectAddress_Select_value) {
            // The caller must put an AddressManageData under "data", or the cast fails.
            data = intent.getSerializableExtra("data") as AddressManageData
            consignee_tv.text = data.name
            tel_tv.text = data.phone
            region_tv.text=data.phone
            city=data.city
            region_tv.text=data.area
            address_content_et.setText(data.address)
            status = data.status
            addressId = data.id.toString()
            // A status other than 0 or 1 leaves isDefault false and keeps the toggle image from
            // the layout.
            if (status == 1) {
                isDefault = true
                is_default_tv.setImageResource(R.mipmap.on)
            } else if (status == 0) {
                isDefault = false
                is_default_tv.setImageResource(R.mipmap.off)
            }
        }
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.finish_iv).setOnClickListener { finish() }
        consignee_layout.setOnClickListener {
            type = 0
            showCustomizeDialog()
        }
        tel_layout.setOnClickListener {
            type = 1
            showCustomizeDialog()
        }
        region_layout.setOnClickListener { vm.onAddressPicker() }
        // Flips the default flag. For example, with isDefault false the tap sets status 1 and the
        // on image, then isDefault becomes true.
        is_default_tv.setOnClickListener {
            status = if (isDefault) {
                is_default_tv.setImageResource(R.mipmap.off)
                0
            } else {
                is_default_tv.setImageResource(R.mipmap.on)
                1
            }
            isDefault = !isDefault
        }
        findViewById<TextView>(R.id.base_right_tv).setOnClickListener {
            // Nothing is sent unless checkPararm passes. The mode picks the URL, which
            // onRequestUISuccess later uses to tell the two results apart.
            if (vm.checkPararm()) {
                if (goToTag == Constant.Intent_SelectAddress_New_value) {
                    vm.PostUpLoad(city, "", "", status, Urls.Post_Add_Address, addressId)
                } else if (goToTag == Constant.Intent_SelectAddress_Select_value) {
                    vm.PostUpLoad(city, "", "", status, Urls.Post_Edit_Address, addressId)
                }
            }
        }
    }


    /**
     * Builds a fresh dialog on each tap, titled and checked according to type. OK writes the text
     * back only when the input is accepted; otherwise a toast explains the problem and the dialog
     * stays open.
     */
    private fun showCustomizeDialog() {
        val dialog = Dialog(this, R.style.common_dialog)
        val view = LayoutInflater.from(context).inflate(R.layout.add_tag_layout, null)
        dialog.setContentView(view)
        dialog.show()
        view.cancel_tv.setOnClickListener { dialog.cancel() }
        when (type) {
            0 -> {
                view.dialog_title_tv.text = "收货人"
                view.input_et.hint = "请填写收货人姓名"
                view.ok_tv.setOnClickListener {
                    // An empty name keeps the dialog open.
                    if (view.input_et.text.length > 0) {
                        dialog.cancel()
                        consignee_tv.text = view.input_et.text
                    } else {
                        Utils.toastMessage(context, "请填写收货人姓名")
                    }
                }
            }
            1 -> {
                view.dialog_title_tv.text = "联系电话"
                view.input_et.hint = "请填写联系电话"
                view.ok_tv.setOnClickListener {
                    if (view.input_et.text.length > 0) {
                        // Non-empty input must also pass Utils.isMobileNO before it is copied into
                        // tel_tv.
                        if (Utils.isMobileNO(view.input_et.text.toString())) {
                            dialog.cancel()
                            tel_tv.text = view.input_et.text
                        } else {
                            Utils.toastMessage(context, "请填写正确的联系电话")
                        }
                    } else {
                        Utils.toastMessage(context, "请填写联系电话")
                    }
                }
            }
        }
    }

    /**
     * Matches on url and ignores the type parameter; any other url does nothing. Either success
     * shows a toast and finishes the screen.
     */
    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        if (url == Urls.Post_Add_Address) {
            Utils.toastMessage(context, "地址添加成功")
            finish()
        } else if (url == Urls.Post_Edit_Address) {
            Utils.toastMessage(context, "地址修改成功")
            finish()
        }
    }

    override fun initData() {
    }

    /**
     * Errors are not handled here, so the screen stays open with the form as the user left it.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
    }

}
