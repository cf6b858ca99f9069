/*
 * Fetches the list of style types with a GET request, and posts the user's chosen style, city and
 * skip choice with a signed POST. Both results go to onRequestUIListener. initView must run before
 * postSetPersonality or initListener, because both use the lateinit loading dialog. The POST is
 * tagged so that dismissing that dialog cancels it through OkGo.
 */
package melrivel.shichao.wenle.viewmodle

import android.content.DialogInterface

import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcInfoChooseStyleBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.loading.LoadingDialog

class InfoChooseStyleVM(private val binding: AcInfoChooseStyleBinding,
                        private var onRequestUIListener: OnRequestUIListener) : BaseViewModule() {

    /**
     * The POST and the cancelTag call in initListener both use this tag, so a dismissed dialog
     * cancels only the personality request.
     */
    private var Tag_Personality = "Tag_Personality"
    /**
     * Assigned only in initView; reading it earlier throws an uninitialized-property exception.
     */
    private lateinit var loading: LoadingDialog

    override fun initView() {

        // A touch outside does not close the dialog, but the back key can cancel it, and that
        // fires the dismiss listener set in initListener.
        loading = LoadingDialog.Builder(context)
                .setCancelOutside(false)
                .setCancelable(true)
                .setMessage("设置中")
                .createIos()
    }

    override fun onLoadMore(offset: Int) {
    }

    override fun initData() {
        PostStyleType()
    }

    private fun PostStyleType() {
        val map = HashMap<String, Any>()
        // The map is passed as its toString text, which for this single entry is "{&styleType=0}".
        map["&styleType"] = 0
        OkGoServer.getInstance().okGoGet(context, Urls.Get_Style_Type, map.toString(),object :OnResponseCallback{
            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // Passes -1 as the request code, while postSetPersonality passes skip.
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {
            }

            override fun onResponseStart() {
            }

        })
    }

    fun postSetPersonality(id: String,uid : String,city: String, skip: Int) {
        val params = HttpParams()
        params.put("styles", id)
        params.put("optionalCity", city)
        params.put("skip", skip)
        params.put("uid",uid)
        // The sign is built from Sign_Set_Personality and uid with two empty strings; styles, city
        // and skip are not part of it.
        params.put("sign", Utils.getPostSign(Urls.Sign_Set_Personality,"","", uid))
        OkGoServer.getInstance().okGoPost(context, Tag_Personality, CacheMode.NO_CACHE,Urls.Post_Set_Personality,params,object :OnResponseCallback{
            override fun onResponseStart() {
                // The guard keeps a repeated start from calling show on a dialog that is already
                // showing.
                if (!loading.isShowing) {
                    loading.show()
                }
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // skip is passed back as the request code, so the listener knows which choice was
                // posted.
                onRequestUIListener.onRequestUISuccess(resultStr,url,skip)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url,errMsg)
            }

            override fun onResponseComplete() {
                // Cancelling the dialog also runs its dismiss listener, so cancelTag is called
                // here after the request has already finished.
                if (loading.isShowing){
                    loading.cancel()
                }
            }

        })
    }
    override fun initListener() {
        // If the user backs out of the dialog, the personality POST still in flight is dropped.
        loading.setOnDismissListener { OkGo.getInstance().cancelTag(Tag_Personality) }
    }

    override fun onRefresh() {
    }
}
