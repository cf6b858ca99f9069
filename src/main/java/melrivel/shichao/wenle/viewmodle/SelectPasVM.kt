/*
 * Validates a password-change form held in the binding and, if it passes, posts the old and new
 * passwords for the stored user. check_pas shows a toast for the first failed check, and only a
 * full pass calls select_pas. The request's start and completion show and cancel loadingDialog,
 * and its error or success goes to onRequestUIListener.
 */
package melrivel.shichao.wenle.ViewModle

import com.lzy.okgo.model.HttpParams

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcSelectPasBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

class SelectPasVM(private var binding: AcSelectPasBinding? = null, private val onRequestUIListener: OnRequestUIListener) : BaseViewModule() {
    override fun initData() {

    }

    override fun initView() {

    }

    override fun initListener() {
    }

    override fun onLoadMore(offset: Int) {
    }

    override fun onRefresh() {
    }






    fun check_pas() {
        // Expects a non-null binding; the old password is checked first, so an empty old field
        // hides problems in the other two.
        if (binding?.oldPasEt?.text?.toString()!!.length > 0) {
            if (binding?.newPasEt?.text?.toString()!!.length > 0 && binding?.okPasEt?.text?.toString()!!.length > 0) {
                if (binding?.newPasEt?.text?.toString() == binding?.okPasEt?.text?.toString()) {
                    // The new password, already equal to the confirmation, must be 9 to 15
                    // characters and pass Utils.isLetterDigit; e.g. 8 characters gives the toast,
                    // while 12 that pass the check reach select_pas.
                    if (9 > binding?.okPasEt?.text!!.length || 15 < binding?.okPasEt?.text!!.length||!Utils.isLetterDigit(binding?.okPasEt?.text!!.toString())) {
                        Utils.toastMessage(context, "密码长度必须由字母和数字组成且大于8位且小于16位")
                    } else {
                        select_pas()
                    }
                } else {
                    Utils.toastMessage(context, "两次输入的密码不一致")
                }
            } else {
                Utils.toastMessage(context, "新密码和旧密码不能为空")
            }
        } else {
            Utils.toastMessage(context, "请输入旧密码")
        }
    }


    fun select_pas() {
        val httpParams = HttpParams()
        httpParams.put("oldPassword", binding!!.oldPasEt.text.toString())
        // The confirmation field is sent as the new password, which check_pas has already matched
        // to newPasEt.
        httpParams.put("password", binding!!.okPasEt.text.toString())
        // The stored user ID sits between the users prefix and the password suffix in the URL.
        OkGoServer.getInstance().okGoPost(context, Urls.v1_Users + PreferenceUtil.getUserID() + Urls.POST_Select_Pas_End, httpParams, object :
                OnResponseCallback {
            override fun onResponseStart() {
                loadingDialog.show()
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }


            override fun onResponseComplete() {
                loadingDialog.cancel()
            }
        })
    }
}
