/*
 * Changes the user's nickname. POSTSelectName posts the nameEt text to a per-user URL with a sign
 * and closes the loading dialog on both error and success before calling onRequestUIListener.
 * checkBlackList is a separate check that rejects a name when it is empty or contains any entry of
 * the stored list Constant.BlackList1.
 */
package melrivel.shichao.wenle.viewmodle

import com.lzy.okgo.model.HttpParams
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcSelectNameBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

/**
 * binding defaults to null, but POSTSelectName reads it with !!, so it must be supplied before
 * that call.
 */
class SelectNameVM(private var binding: AcSelectNameBinding? = null, private var onRequestUIListener: OnRequestUIListener) : BaseViewModule() {

    override fun initData() {
    }

    override fun initView() {
    }

    override fun onRefresh() {
    }

    override fun onLoadMore(offset: Int) {
    }

    override fun initListener() {
    }

     fun POSTSelectName() {

        // An empty field shows a toast and sends no request.
        if (binding!!.nameEt.getText().length > 0) {
            val httpParams = HttpParams()
            httpParams.put("nickname", binding!!.nameEt.getText().toString())
            httpParams.put("sign", Utils.getPostSign(Urls.Sign_User, PreferenceUtil.getUserID().toString(), Urls.POST_User_InFo_End, PreferenceUtil.getUserID().toString()))
            // The URL is v1_Users + user id + POST_User_InFo_End, and the sign above is built from
            // the same user id and suffix.
            OkGoServer.getInstance().okGoPost(context, Urls.v1_Users + PreferenceUtil.getUserID() + Urls.POST_User_InFo_End, httpParams, object : OnResponseCallback {
                override fun onResponseStart() {
                    loadingDialog.show()
                }

                override fun onResponseError(url: String, errMsg: String?) {
                    loadingDialog.cancel()
                    onRequestUIListener.onRequestUIError(url, errMsg)
                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    loadingDialog.cancel()
                    onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
                }

                override fun onResponseComplete() {

                }
            })
        } else {
            Utils.toastMessage(context, "请输入昵称")
        }
    }

    /**
     * 判断昵称里是否包含违禁字
     */
    fun checkBlackList(input: String): Boolean {

        // An empty name is rejected before the list is read.
        if (input.length == 0) {
            Utils.toastMessage(context, "名字不能为空")
            return false
        }
        // The stored list is fetched again for the size and for each entry. Any entry found as a
        // substring rejects the name, e.g. entry "ab" rejects "xaby".
        for (i in 0 until PreferenceUtil.getDataList(Constant.BlackList1, String::class.java).size) {
            if (input.contains(PreferenceUtil.getDataList(Constant.BlackList1, String::class.java)[i])) {
                Utils.toastMessage(context, "昵称中含有敏感字符")
                return false
            }
        }
        return true
    }

}
