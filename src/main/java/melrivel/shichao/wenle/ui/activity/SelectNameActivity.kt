/*
 * Lets the user edit their nickname, starting from the value stored in PreferenceUtil. The
 * header's confirm button runs SelectNameVM's black-list check on the trimmed text and posts the
 * change only if that check passes. The answer comes back through onRequestUISuccess or
 * onRequestUIError. On success the name is saved locally and the screen closes with result code 1,
 * while on failure the error text is shown and the screen stays open. getViewModel passes the
 * binding, so getViewDataBinding must run first.
 */
package melrivel.shichao.wenle.ui.activity

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.text.InputFilter
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.databinding.AcSelectNameBinding
import melrivel.shichao.wenle.utils.EditTextUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.SelectNameVM

class SelectNameActivity : BaseActivity(), OnRequestUIListener {


    private lateinit var binding: AcSelectNameBinding
    private lateinit var vm: SelectNameVM


    override fun getViewDataBinding(): ViewDataBinding {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_select_name)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        vm = SelectNameVM(binding, this)
        return vm
    }

    override fun initData() {

    }

    override fun init() {

        val tvTitle = binding.headView.findViewById<TextView>(R.id.base_title_tv)
        tvTitle.text = "名字"

        val tvOk = binding.headView.findViewById<TextView>(R.id.base_right_tv)
        tvOk.text = "确定"
        binding.nameEt.setText(PreferenceUtil.getNickname())

        // This is the same header view as tvOk, made visible here so the confirm action can be
        // tapped.
        val btnOk = binding.headView.findViewById<TextView>(R.id.base_right_tv)
        btnOk.visibility = View.VISIBLE

    }

    override fun initListener() {

        val ivClose = binding.headView.findViewById<ImageView>(R.id.finish_iv)
        ivClose.setOnClickListener {
            finish()
        }

        val btnOk = binding.headView.findViewById<TextView>(R.id.base_right_tv)
        btnOk.setOnClickListener {

            val etName = findViewById<EditText>(R.id.name_et)
            val str = etName.text.toString()
            // Leading and trailing spaces are stripped before the check. The request is sent only
            // when the check returns true.
            val isSuccessCheck =vm.checkBlackList(str.trim())

            if (isSuccessCheck) {
                vm.POSTSelectName()
            }
        }

        //输入表情将无效
        val filter = EditTextUtils.unInputEmoji()
        // Input is capped at 8 characters, so a ninth typed character is dropped, and every entry
        // also passes through the emoji filter.
        binding.nameEt.filters = arrayOf(InputFilter.LengthFilter(8), filter)

        binding.nameEt.setOnEditorActionListener { v, actionId, event ->
            //禁止软键盘换行
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                // Returning true consumes an Enter key event, so no line break is added. Other
                // events return false and keep their default handling.
                true
            } else {
                false
            }
        }
    }


    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {

        Utils.toastMessage(context,"修改成功")
        // Saves the field's text as shown, not the trimmed copy that was checked.
        PreferenceUtil.setNickname(binding.nameEt.text.toString())
        // Result code 1 tells the caller the name was changed. No intent data is attached.
        setResult(1)
        finish()

    }

    override fun onRequestUIError(url: String?, errorStr: String?) {

        Utils.toastMessage(this,errorStr)
    }

}
