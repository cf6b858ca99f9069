/*
 * Sends user feedback to the server. POST_Recommend reads the content and contact fields from the
 * binding and posts them with the stored user id. It wraps the request in the base loading dialog
 * and forwards the server result to the OnRequestUIListener. The lifecycle, refresh and load-more
 * hooks are empty.
 */
package melrivel.shichao.wenle.viewmodle

import com.lzy.okgo.model.HttpParams
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcFeedBackBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

class FeedBackVM(private val binding: AcFeedBackBinding, private val onRequestUIListener: OnRequestUIListener): BaseViewModule() {

    override fun initData() {

    }

    override fun initView() {

    }

    override fun initListener() {

    }

    override fun onRefresh() {

    }

    override fun onLoadMore(offset: Int) {

    }

    fun POST_Recommend(){
        // Both fields must be non-empty before anything is sent. isNotEmpty does not trim, so
        // whitespace-only input still passes.
        if(binding.contentEt.text.isNotEmpty() && binding.contactEt.text.isNotEmpty()) {
            var params = HttpParams()
            // The title is always sent as an empty string, because the screen has no title field.
            params.put("title", "")
            params.put("content", binding.contentEt.text.toString())
            params.put("contact", binding.contactEt.text.toString())
            params.put("uid", PreferenceUtil.getUserID())

            OkGoServer.getInstance().okGoPost(context, Urls.POST_Feed_Back, params, object : OnResponseCallback {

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
        }else{
            // When either field is empty, no request is made and the user only sees a toast.
            Utils.toastMessage(context,"请填写意见和您的联系方式")
        }
    }
}
