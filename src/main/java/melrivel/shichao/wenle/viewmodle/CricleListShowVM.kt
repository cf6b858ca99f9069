/*
 * Loads a paged feed of posts for the user in tuid, sending the stored city and coordinates with
 * it, and sorts the returned items into list view types. It can also like a post, and it deletes
 * one only after the user confirms in a dialog. Every success goes to the same UI listener, but
 * the third argument differs: the feed passes its request type, while like and delete pass the
 * item position. initView must run before initListener, deleteTheme or showDialog, because all of
 * them use deleteLoading. Dismissing that loading dialog cancels the pending delete request.
 */
package melrivel.shichao.wenle.viewmodle

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.data.CricleData
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.loading.LoadingDialog

open class CricleListShowVM(
    onRequestUIListener: OnRequestUIListener,
    tuid: String
) : BaseViewModule() {

    var onRequestUIListener: OnRequestUIListener = onRequestUIListener
    /**
     * Sent as &tuid with every feed request.
     */
    var tuid: String = tuid

    /**
     * Created in initView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var deleteLoading: LoadingDialog

    override fun initView() {
        deleteLoading = LoadingDialog.Builder(context)
            .setMessage("动态删除")
            .createIos()
    }

    override fun initData() {
        // Fixed arguments are sort 1 and tid -1; minId is 0 here, and onLoadMore passes its offset
        // in the minId slot.
        okgoGetDynamic(Constant.request_Default, 1, -1, 0)
    }

    override fun onRefresh() {
        okgoGetDynamic(Constant.request_Refresh, 1, -1, 0)
    }

    override fun onLoadMore(offset: Int) {
        okgoGetDynamic(Constant.request_LoadMore, 1, -1, offset)
    }

    override fun initListener() {
        // Dialog.cancel also dismisses, so this runs when deleteTheme closes the dialog and when
        // the user closes it. In both cases it cancels requests tagged HttpConstant_one, the tag
        // deleteTheme uses.
        deleteLoading.setOnDismissListener(DialogInterface.OnDismissListener {
            OkGo.getInstance().cancelTag("HttpConstant_one")
        })
    }

    /**
     * Builds the map with page size 20, and okGoGet receives the map's toString text.
     */
    private fun okgoGetDynamic(requestType: Int, sort: Int, tid: Int, minId: Int) {
        var map: HashMap<String, Any> = HashMap()
        map.put("&sort", sort)
        map.put("&uid", PreferenceUtil.getUserID())
        map.put("&tid", tid)
        map.put("&limit", 20)
        map.put("&minId", minId)

        //定位信息
        val city: String = PreferenceUtil.getCity()
        map.put("&city", city)
        val lng: String = PreferenceUtil.getLng()
        map.put("&lng", lng)
        val lat: String = PreferenceUtil.getLat()
        map.put("&lat", lat)

        map.put("&tuid", tuid)

        // The signature is computed from the theme-list sign key and the user id.
        var sign: String =
            Utils.getGetSign(Urls.Sign_Theme_List, PreferenceUtil.getUserID().toString())
        map.put("&sign", sign)

        OkGoServer.getInstance()
            .okGoGet(
                this.context,
                CacheMode.REQUEST_FAILED_READ_CACHE,
                Urls.get_Theme_List,
                "$map",
                object : OnResponseCallback {
                    override fun onResponseStart() {
                    }

                    override fun onResponseSuccess(url: String?, resultStr: String?) {
                        onRequestUIListener.onRequestUISuccess(resultStr, url, requestType)
                    }

                    override fun onResponseError(url: String?, errMsg: String?) {
                        onRequestUIListener.onRequestUIError(url, errMsg)
                    }

                    override fun onResponseComplete() {
                    }
                })
    }

    /**
     * desc : 判断数据类型，图片，视频等
     */
    fun disposeList(cricleDatas: List<CricleData>): List<CricleData> {
        // This changes each item in place and returns the same list. Items with type 11 are left
        // alone. For example, an item with a non-empty video becomes 4. With no video, non-empty
        // imgs and an imgList of two entries, it becomes 3. With only one imgList entry it becomes
        // 2.
        for (cricle in cricleDatas) {
            if (cricle.itemType != 11) {
                //需要判断类型
                if (!cricle.video.isNullOrEmpty()) {
                    //视频
                    cricle.itemType = 4
                } else {
                    //图文
                    if (!cricle.imgs.isNullOrEmpty() && cricle.imgList.size > 1) {
                        //图片
                        cricle.itemType = 3
                    } else {
                        //纯文本
                        cricle.itemType = 2
                    }
                }

                //异常
                if (null == cricle.video || cricle.video.isNullOrEmpty()) {
                    // If there is no video and imgs is null or empty, the type is overwritten from
                    // 2 to 1.
                    if (null == cricle.imgs || cricle.imgs.isNullOrEmpty()) {
                        cricle.itemType = 1
                    }
                }
            }
        }
        return cricleDatas
    }

    /**
     * 动态点赞
     */
    fun postAddFavor(position: Int, cricleId: String) {
        // The success callback reports the item position, not a request type.
        var params: HttpParams = HttpParams()
        params.put("id", cricleId)
        params.put("uid", PreferenceUtil.getUserID())
        var sign: String = Utils.getPostSign(
            Urls.sign_Cricle_Add_Favor,
            "",
            "",
            PreferenceUtil.getUserID().toString()
        )
        params.put("sign", sign)
        OkGoServer.getInstance()
            .okGoPost(this.context, Urls.post_Cricle_Add_Favor, params, object : OnResponseCallback {
                override fun onResponseStart() {
                }

                override fun onResponseSuccess(url: String?, resultStr: String?) {
                    onRequestUIListener.onRequestUISuccess(resultStr, url, position)
                }

                override fun onResponseError(url: String?, errMsg: String?) {
                    onRequestUIListener.onRequestUIError(url, errMsg)
                }

                override fun onResponseComplete() {
                }
            })
    }


    fun deleteTheme(id: String, position: kotlin.Int) {
        var params: HttpParams = HttpParams()
        params.put("id", id)
        // Unlike the other requests, this sign is built from the post id rather than the user id.
        var sign: String = Utils.getPostSign(Urls.Sign_Delete_Theme, "", "", id)
        params.put("sign", sign)
        // The request tag must match the one in initListener's cancelTag call, or dismissing the
        // loader will not abort it.
        OkGoServer.getInstance()
            .okGoPost(
                this.context,
                "HttpConstant_one",
                CacheMode.NO_CACHE,
                Urls.Post_Delete_Theme,
                params,
                object : OnResponseCallback {
                    override fun onResponseStart() {
                        // The check stops a second show if the dialog is already visible.
                        if (!deleteLoading.isShowing) {
                            deleteLoading.show()
                        }
                    }

                    override fun onResponseSuccess(url: String?, resultStr: String?) {
                        onRequestUIListener.onRequestUISuccess(resultStr, url, position)
                    }

                    override fun onResponseError(url: String?, errMsg: String?) {
                        onRequestUIListener.onRequestUIError(url, errMsg)
                    }

                    override fun onResponseComplete() {
                        if (deleteLoading.isShowing) {
                            // Assumes context is an Activity; the dialog is not cancelled once the
                            // activity is finishing.
                            if (!(context as Activity).isFinishing) {
                                deleteLoading.cancel()
                            }
                        }
                    }
                })
    }

    /**
     * Cancelling the dialog before calling deleteTheme means a confirm tap sends one delete and
     * closes the dialog.
     */
    fun showDialog(id: String, position: kotlin.Int) {
        val dialog: Dialog = Dialog(context, R.style.custom_dialog)
        val root: View = LayoutInflater.from(context).inflate(R.layout.dialog_basics_case, null)
        dialog.setContentView(root)
        val tvTitle: TextView = root.findViewById(R.id.tv_title)
        val tvInfo: TextView = root.findViewById(R.id.tv_infor)
        val tvClose: TextView = root.findViewById(R.id.tv_close)
        val tvSure: TextView = root.findViewById(R.id.tv_sure)
        tvTitle.text = "删除确认"
        tvInfo.text = "删除我的动态"
        tvClose.text = "关闭"
        tvSure.text = "确认"

        tvClose.setOnClickListener { dialog.cancel() }
        tvSure.setOnClickListener {
            dialog.cancel()
            deleteTheme(id, position)
        }
        dialog.show()
        // Touching outside the dialog or pressing back cancels it without deleting anything.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
    }

}
