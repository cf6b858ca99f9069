/*
 * Backs the style and city selection screen. initData fetches the style types with styleType 0 and
 * forwards the raw result to the OnRequestUIListener. postSetPersonality posts the chosen styles,
 * city, skip flag and uid under Tag_Personality. It shows a loading dialog, and dismissing the
 * dialog cancels that tagged request. initView must run before initListener and
 * postSetPersonality, since loading is lateinit.
 */
package melrivel.shichao.wenle.viewmodle.login

import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcChoosePlaceStyleBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.loading.LoadingDialog

class ChoosePlaceStyleVM : BaseViewModule {

    private var binding: AcChoosePlaceStyleBinding
    private var onRequestUIListener: OnRequestUIListener
    private lateinit var loading: LoadingDialog
    private var Tag_Personality = "Tag_Personality"


    constructor(binding: AcChoosePlaceStyleBinding, onRequestUIListener: OnRequestUIListener) {
        this.binding = binding
        this.onRequestUIListener = onRequestUIListener
    }



    override fun initView() {
        loading = LoadingDialog.Builder(context)
                .setCancelOutside(false)
                .setCancelable(true)
                .setMessage("设置中")
                .createIos()
    }

    override fun initData() {
        PostStyleType()
    }

    override fun initListener() {
        loading.setOnDismissListener {
            OkGo.getInstance().cancelTag(Tag_Personality)
        }
    }

    /**
     * The style-type GET has no tag and no dialog, so dismissing loading does not cancel it. Its
     * success result goes to the listener with -1.
     */
    private fun PostStyleType() {
        val map = HashMap<String, Any>()
        map.put("&styleType", 0)
        OkGoServer.getInstance().okGoGet(context, Urls.Get_Style_Type, map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseComplete() {
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

        })

    }

    /**
     * The sign is derived from Urls.Sign_Set_Personality and uid. skip is both sent as a parameter
     * and passed back as the third listener argument, so the caller can tell a skipped submit from
     * a normal one.
     */
    public fun postSetPersonality(id: String, uid: String, city: String,skip: Int) {
        val params = HttpParams()
        params.put("styles", id)
        params.put("optionalCity", city)
        params.put("skip", skip)
        params.put("uid", uid)
        val sign = Utils.getPostSign(Urls.Sign_Set_Personality, "", "", uid)
        params.put("sign", sign)
        OkGoServer.getInstance().okGoPost(context, Tag_Personality, CacheMode.NO_CACHE, Urls.Post_Set_Personality, params, object : OnResponseCallback {
            override fun onResponseStart() {
                if (!loading.isShowing)
                    loading.show()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url,skip)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            // cancel() fires the dismiss listener, which calls cancelTag on Tag_Personality after
            // the request has already finished.
            override fun onResponseComplete() {
                if (loading.isShowing)
                    loading.cancel()
            }

        })

    }

    override fun onRefresh() {
    }

    override fun onLoadMore(offset: Int) {
    }
}
