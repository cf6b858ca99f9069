package melrivel.shichao.wenle.viewmodel

import melrivel.shichao.wenle.ViewModle.SelectPasVM
import melrivel.shichao.wenle.base.BaseViewModel
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.ResponseCallback
import melrivel.shichao.wenle.databinding.AcSelectPasBinding

/**
 * The change-password screen's model: checks the three fields and sends the change with
 * SelectPasVM's calls, and hands the answer to the screen's callback.
 */
class SelectPasViewModel(binding: AcSelectPasBinding, callback: ResponseCallback) : BaseViewModel() {

    private val vm = SelectPasVM(binding, object : OnRequestUIListener {
        override fun onRequestUISuccess(data: String?, url: String?, code: Int) {
            callback.onResponse(data, url, code)
        }

        override fun onRequestUIError(url: String?, msg: String?) {
            callback.onFailure(url, msg)
        }
    })

    override fun initView() {
        vm.init(context)
    }

    fun changePassword() {
        vm.check_pas()
    }
}
