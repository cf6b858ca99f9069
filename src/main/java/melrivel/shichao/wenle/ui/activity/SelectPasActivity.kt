/*
 * Change-password screen: the submit button calls the view model's changePassword, and onResponse
 * closes the screen with a success toast when the reply's URL matches the user's change-password
 * endpoint. The title bar's back icon just finishes the screen, and failures show nothing.
 */
package melrivel.shichao.wenle.ui.activity

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.widget.ImageView
import android.widget.TextView
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.viewmodel.SelectPasViewModel
import melrivel.shichao.wenle.callback.ResponseCallback
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModel
import melrivel.shichao.wenle.databinding.AcSelectPasBinding as SelectPasBinding
import melrivel.shichao.wenle.constants.AppConstants
import melrivel.shichao.wenle.utils.DialogUtils
import melrivel.shichao.wenle.utils.ToastUtils

class SelectPasActivity : BaseActivity(),ResponseCallback {
    private lateinit var binding: SelectPasBinding
    private lateinit var viewModel: SelectPasViewModel

    override fun setupBinding(): ViewDataBinding {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_select_pas)
        return binding
    }
    override fun createViewModel(): BaseViewModel {
        viewModel = SelectPasViewModel(binding,this)
        return viewModel
    }

    override fun initViews() {
        binding.titleBar.findViewById<TextView>(R.id.base_title_tv).text = "修改密码"
    }

    override fun initData() {
    }

    override fun bindClickListeners() {
        binding.titleBar.findViewById<ImageView>(R.id.finish_iv).setOnClickListener {
            finish()
        }
        binding.submitTv.setOnClickListener {
            viewModel.changePassword()
        }
    }

    override fun onResponse(data: String?, url: String?,code : Int) {
        // The expected URL is rebuilt from userBaseUrl, the current user id and
        // changePasswordPath, e.g. base "u/", id 42 and path "/pwd" give "u/42/pwd"; if the user
        // id changed after the request, the reply no longer matches.
        if(url ==  AppConstants.UrlKeys.userBaseUrl()+ DialogUtils.getUserId()+AppConstants.UrlKeys.changePasswordPath()){
            finish()
            ToastUtils.show(context,"修改成功")
        }
    }

    /**
     * No message or state change on failure; the screen stays open.
     */
    override fun onFailure(url: String?, msg: String?) {

    }
}
