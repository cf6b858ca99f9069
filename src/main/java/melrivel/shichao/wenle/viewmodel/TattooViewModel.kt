package melrivel.shichao.wenle.viewmodel

import melrivel.shichao.wenle.ViewModle.TattooVM
import melrivel.shichao.wenle.base.BaseViewModel
import melrivel.shichao.wenle.databinding.AcTattooBinding

/**
 * The tattooist screen's model: shows the stored application state with TattooVM.
 */
class TattooViewModel(binding: AcTattooBinding) : BaseViewModel() {

    private val vm = TattooVM(binding)

    fun request() {
        vm.chectTatto()
    }
}
