/*
 * Drives a recommended-authors screen: it fetches two author lists and follows or unfollows stores
 * for a user, passing each reply, success or error, to onRequestUIListener. Author-list replies
 * carry position -1, while follow and unfollow replies carry the list position given by the
 * caller. The two follow posts share tag_focus and the loadingFocus dialog, whose dismissal
 * cancels every request under that tag. initView must run before initListener and before any
 * follow request, since all of them touch the lateinit dialog.
 */
package melrivel.shichao.wenle.viewmodle.login

import android.app.Activity

import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.databinding.AcRecommendFocusBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.loading.LoadingDialog

class RecommendFocusVM(private var binding: AcRecommendFocusBinding, private var onRequestUIListener: OnRequestUIListener) : BaseViewModule() {
    /**
     * Tag attached to both follow posts so OkGo can cancel them together when loadingFocus is
     * dismissed.
     */
    private val tag_focus = "tag_focus"
    /**
     * Assigned in initView; reading it earlier throws because the property is lateinit.
     */
    private lateinit var loadingFocus: LoadingDialog

    override fun initData() {

    }

    override fun initView() {
        // Built as cancelable; any dismissal runs the listener installed by initListener.
        loadingFocus = LoadingDialog.Builder(context)
                .setMessage("处理中")
                .setCancelable(true)
                .createIos()
    }

    /**
     * Also called from getLocalAuthen after it closes the dialog, to put this listener back.
     */
    override fun initListener() {
        // Dismissing the loading dialog cancels the pending follow requests
        loadingFocus.setOnDismissListener({
            OkGo.getInstance().cancelTag(tag_focus)
        })
    }

    override fun onRefresh() {

    }

    override fun onLoadMore(offset: Int) {

    }

    /***
     * 获取优秀作者精选
     */
    fun getGoodAuthen(id: Int) {
        // The map is sent in its string form, so id 7 becomes the text {&uid=7} passed as
        // okGoGet's third argument.
        val map = HashMap<String, Any?>()
        map["&uid"] = id
        OkGoServer.getInstance().okGoGet(context, Urls.Get_Authen_Favor, map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // -1 marks a reply that belongs to no list row, unlike the follow and unfollow
                // replies.
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {
            }

        })
    }

    /***
     * 获取优秀推荐作者
     */
    fun getLocalAuthen(id: Int) {
        // Same request shape as getGoodAuthen; only the endpoint differs.
        val map = HashMap<String, Any?>()
        map["&uid"] = id
        OkGoServer.getInstance().okGoGet(context, Urls.Get_Authen_Recommend, map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {
                // The cast requires an Activity context, and isFinishing skips the dialog once the
                // activity is closing.
                if (loadingFocus.isShowing && !(context as Activity).isFinishing) {
                    // Closed without the dismiss listener so a pending follow request is kept.
                    loadingFocus.setOnDismissListener(null)
                    loadingFocus.cancel()
                    // Puts back the cancel-on-dismiss listener removed above, so later dismissals
                    // still abort follow requests.
                    initListener()
                }
            }

        })
    }

    /**
     * 关注店铺
     */
    fun favorsStore(uid: Int, storeId: String, position: Int) {
        // The sign comes from Urls.Sign_Favors_Store and the uid as text, and the store id goes in
        // targetId.
        val params = HttpParams()
        params.put("uid", uid)
        params.put("targetId", storeId)
        params.put("sign", Utils.getPostSign(Urls.Sign_Favors_Store, "", "", uid.toString()))
        // Tagged tag_focus so that dismissing loadingFocus cancels this post.
        OkGoServer.getInstance().okGoPost(context, tag_focus, CacheMode.NO_CACHE, Urls.post_favors, params, object : OnResponseCallback {
            override fun onResponseStart() {
                // The guard stops a second follow that is already in flight from showing the
                // visible dialog again.
                if (!loadingFocus.isShowing) {
                    loadingFocus.show()
                }
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // The caller's position is passed back unchanged with the result.
                onRequestUIListener.onRequestUISuccess(resultStr, url, position)
            }

            override fun onResponseComplete() {
                if (loadingFocus.isShowing && !(context as Activity).isFinishing) {
                    // cancel() fires the dismiss listener, so any other request still tagged
                    // tag_focus is cancelled too.
                    loadingFocus.cancel()
                }
            }

        })
    }

    /**
     * 取消关注关注店铺
     */
    fun postDeleteFovors(uid: Int, storeId: String, position: Int) {
        val params = HttpParams()
        params.put("uid", uid)
        params.put("targetId", storeId)
        params.put("sign", Utils.getPostSign(Urls.Sign_Favors_Store_Delete, "", "", uid.toString()))
        // Mirrors favorsStore with the delete endpoint and the delete sign constant, and shares
        // its tag and dialog handling.
        OkGoServer.getInstance().okGoPost(context, tag_focus, CacheMode.NO_CACHE, Urls.post_delete_favors, params, object : OnResponseCallback {
            override fun onResponseStart() {
                if (!loadingFocus.isShowing) {
                    loadingFocus.show()
                }
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, position)
            }

            override fun onResponseComplete() {
                if (loadingFocus.isShowing && !(context as Activity).isFinishing) {
                    loadingFocus.cancel()
                }
            }

        })
    }
}
