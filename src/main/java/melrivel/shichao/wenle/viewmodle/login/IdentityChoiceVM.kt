/*
 * Sends the user's chosen role for an account to the server and passes the raw result to the
 * screen through OnRequestUIListener. initView builds the loading dialog that initListener then
 * hooks, so initView has to run first or the lateinit loading throws on access. postSetIntention
 * shows the dialog when the request starts and cancels it on completion. Dismissing the dialog,
 * whether the user closes it or completion cancels it, cancels every request tagged tag_intention.
 */
package melrivel.shichao.wenle.viewmodle.login

import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcChooseIdentityBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.loading.LoadingDialog

class IdentityChoiceVM : BaseViewModule {
    private lateinit var binding: AcChooseIdentityBinding
    private lateinit var onRequestUIListener: OnRequestUIListener
    private lateinit var loading: LoadingDialog
    private var tag_intention = "tag_intention"

    constructor(binding: AcChooseIdentityBinding, onRequestUIListener: OnRequestUIListener) : super() {
        this.binding = binding
        this.onRequestUIListener = onRequestUIListener
    }

    override fun initData() {

    }

    override fun initView() {
        loading = LoadingDialog.Builder(context)
                .setMessage("处理中")
                .setCancelOutside(true)
                .setCancelable(true)
                .createIos()
    }

    override fun initListener() {
        loading.setOnDismissListener { OkGo.getInstance().cancelTag(tag_intention) }
    }

    override fun onRefresh() {
    }

    override fun onLoadMore(offset: Int) {
    }

    fun postSetIntention(role: Int, uid: Int) {
        val params = HttpParams()
        params.put("uid", uid)
        params.put("intention", role)
        // The sign is derived from Urls.Sign_Set_Intention and the uid as text, with both middle
        // arguments empty, so role is not part of it.
        params.put("sign", Utils.getPostSign(Urls.Sign_Set_Intention, "", "", uid.toString()))
        OkGoServer.getInstance().okGoPost(context, tag_intention, CacheMode.NO_CACHE, Urls.Post_Set_Intention, params, object : OnResponseCallback {
            override fun onResponseStart() {
                show()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // -1 is passed as the third argument because this request carries no extra code
                // for the listener.
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {
                dismiss()
            }
        })
    }


    /**
     * Guarded so a repeated start callback never shows the dialog twice, just as dismiss only
     * cancels a dialog that is actually up.
     */
    private fun show() {
        if (!loading.isShowing) loading.show()
    }


    private fun dismiss() {
        if (loading.isShowing) loading.cancel()
    }

}
