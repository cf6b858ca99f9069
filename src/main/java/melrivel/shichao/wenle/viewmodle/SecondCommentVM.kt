/*
 * Loads and posts second-level replies under comment id, and reports results to
 * onRequestUIListener. Replies are fetched in pages of ten. Favoring a reply and posting a new one
 * are POST requests, and a report sheet opens ReportActivity. Posting runs upLoadPhoto, which may
 * fetch an upload token and upload images through UploadBuilder, then calls postCommentOnNews.
 * Each result reaches the listener with a number in its third argument: the request type for reply
 * pages, the item position for a favor, and -1 for a new post. initView must run before
 * initListener, upLoadPhoto or postCommentOnNews, because it sets the lateinit builder and dialogs
 * they use.
 */
package melrivel.shichao.wenle.viewmodle

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams

import com.luck.picture.lib.tools.PictureFileUtils

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.bean.QiNiuTokenBean
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.data.commentdata.AitTattooistData
import melrivel.shichao.wenle.databinding.AcWenFastSecondCommentBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.impl.base.UploadImageServer
import melrivel.shichao.wenle.impl.builder.UploadBuilder
import melrivel.shichao.wenle.ui.activity.ReportActivity
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.module.utils.StringUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.ActionSheet
import melrivel.shichao.wenle.view.loading.LoadingDialog

class SecondCommentVM(private val binding: AcWenFastSecondCommentBinding,
                      private val id: Int,
                      private var onRequestUIListener: OnRequestUIListener,
                      private var activity: Activity
) : BaseViewModule() {

    /**
     * Created in initView; upLoadPhoto gives it the token bean and result listener before each
     * upload.
     */
    private lateinit var uploadBuilder: UploadBuilder
    private val imgDatas = ArrayList<String>()
    /**
     * Shown during the token fetch and image upload; dismissing it cancels OkGo requests tagged
     * TAG_PIC.
     */
    private lateinit var picLoading: LoadingDialog
    /**
     * Shown while a comment is being posted; dismissing it cancels OkGo requests tagged TAG_PARAM.
     */
    private lateinit var paramsLoading: LoadingDialog
    private val TAG_PIC = "picLoading"
    private val TAG_PARAM = "paramsLoading"
    private var photoDatasSize = 0
    private var token: String? = null
    private var domain: String? = null

    /**
     * Builds the upload helper and both dialogs from context, so it has to run before initListener
     * touches picLoading and paramsLoading.
     */
    override fun initView() {
        uploadBuilder = UploadBuilder(context)
        picLoading = LoadingDialog.Builder(context).setMessage("图片上传处理").createIos()
        paramsLoading = LoadingDialog.Builder(context).setMessage("发布评论").createIos()
    }

    override fun initData() {
        // The first load uses minId 0 and sort 0, and the default request type is the only one
        // that shows loadingDialog.
        getQueryCommentSecond(Constant.request_Default, id, 0, 0)
    }

    override fun onRefresh() {
        getQueryCommentSecond(Constant.request_Refresh, id, 0, 0)
    }

    override fun onLoadMore(offset: Int) {
        // offset is sent as minId, so the caller passes the boundary id of the last page instead
        // of an item count.
        getQueryCommentSecond(Constant.request_LoadMore, id, offset, 0)
    }

    override fun initListener() {
        // Closing a dialog early aborts OkGo requests with the matching tag instead of leaving
        // them to run unseen.
        picLoading.setOnDismissListener { OkGo.getInstance().cancelTag(TAG_PIC) }
        paramsLoading.setOnDismissListener { OkGo.getInstance().cancelTag(TAG_PARAM) }
    }


    /**
     * 获取二级回复
     *
     * @param responseType
     * @param commentId
     * @param minId
     * @param sort
     */
    fun getQueryCommentSecond(responseType: Int, commentId: Int, minId: Int, sort: Int) {
        // Every key carries a leading "&" and the map goes to okGoGet as its toString() form, with
        // a fixed limit of 10 per page.
        val map = HashMap<String, Any>()
        map.put("&limit", 10)
        map.put("&minId", minId)
        map.put("&sort", sort)
        map.put("&commentId", commentId)
        map.put("&uid", PreferenceUtil.getUserID())
        // The sign is computed from the query-second-comment key and the comment id only.
        map.put("&sign", Utils.getGetSign(Urls.Sign_Query_Second_Comment, commentId.toString()))

        OkGoServer.getInstance().okGoGet(context, Urls.get_Query_Second_Comment, map.toString(),
                object : OnResponseCallback {
                    override fun onResponseStart() {
                        // Refresh and load-more requests skip the blocking dialog; only the
                        // initial load shows it.
                        if (Constant.request_Default == responseType) {
                            loadingDialog.show()
                        }
                    }

                    override fun onResponseSuccess(url: String?, resultStr: String?) {
                        // The isShowing check keeps refresh and load-more, which never showed the
                        // dialog, from cancelling it.
                        if (loadingDialog.isShowing) {
                            loadingDialog.cancel()
                        }
                        // responseType is passed through so the listener can tell an initial load,
                        // a refresh and a load-more apart.
                        onRequestUIListener.onRequestUISuccess(resultStr, url, responseType)
                    }

                    override fun onResponseError(url: String?, errMsg: String?) {
                        if (loadingDialog.isShowing) {
                            loadingDialog.cancel()
                        }
                        onRequestUIListener.onRequestUIError(url, errMsg)
                    }

                    override fun onResponseComplete() {

                    }
                });
    }

    /**
     * Sends a favor for reply id, and position comes back in the listener's third argument so the
     * caller can update that row.
     */
    fun postCommentAddFavor(id: Int, position: Int) {
        val params = HttpParams()
        params.put("uid", PreferenceUtil.getUserID())
        params.put("id", id)
        // The sign is built from the add-favor key and the user id, not the reply id.
        params.put("sign", Utils.getPostSign(Urls.Sign_Addfavor, "", "", PreferenceUtil.getUserID().toString()))
        OkGoServer.getInstance().okGoPost(context, Urls.Post_Addfavor, params,
                object : OnResponseCallback {
                    override fun onResponseStart() {
                        loadingDialog.show()
                    }

                    override fun onResponseSuccess(url: String?, resultStr: String?) {
                        loadingDialog.cancel()
                        // position takes the slot that reply pages use for the request type.
                        onRequestUIListener.onRequestUISuccess(resultStr, url, position)

                    }

                    override fun onResponseError(url: String?, errMsg: String?) {
                        loadingDialog.cancel()
                        onRequestUIListener.onRequestUIError(url, errMsg)
                    }

                    override fun onResponseComplete() {

                    }
                });
    }


    fun showMoreSheet(artid: Int) {
        // The theme is set on the activity before the ActionSheet is built from it.
        activity.setTheme(R.style.ActionSheetStyle_3)
        val sheet = ActionSheet(activity)
        sheet.setCancelButtonTitle("取消")
        sheet.addItems("举报")
        // The clicked index i is ignored, so the one "举报" item always leads to reporting reply
        // artid.
        sheet.setItemClickListener { i ->
            if (Utils.isLogin()) {
                val bundle = Bundle()
                // targetType 2 and the reply id are the extras ReportActivity receives.
                bundle.putInt("targetType", 2)
                bundle.putInt("id", artid)
                val intent = Intent(activity, ReportActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            } else {
                // A user who is not logged in is sent to login instead of the report screen.
                Utils.gotoLogin(activity)
            }
        }
        sheet.setCancelableOnTouchMenuOutside(true)
        sheet.showMenu()
    }

    /**
     * 判断是否有图片 上传图片发布评论
     */
    fun upLoadPhoto(artid: Int, parentNode: Int, childNode: Int, photolist: ArrayList<String>, storedata: ArrayList<AitTattooistData>, commentTv: String) {
        // Without images the comment is posted right away with the empty list, skipping the token
        // request.
        if (photolist.isEmpty()) {
            postCommentOnNews(artid, parentNode, childNode, photolist, storedata, commentTv)
        } else {
            // Records how many images were picked before the upload starts.
            photoDatasSize = photolist.size
            OkGoServer.getInstance().okGoGet(context, Urls.GET_QINiu_Token, null,
                    object : OnResponseCallback {
                        override fun onResponseStart() {
                            if (!picLoading.isShowing) {
                                picLoading.show()
                            }
                        }

                        override fun onResponseSuccess(url: String?, resultStr: String?) {
                            // The token response is parsed into QiNiuTokenBean and handed to
                            // uploadBuilder before doUpListImg starts the upload.
                            val bean = GsonUtils.classFromJson(resultStr, QiNiuTokenBean::class.java)
                            uploadBuilder.setQiNiuTokenBean(bean)
                                    .setUploadResultListener(object : UploadImageServer.UploadResultListener {
                                        override fun onUploadSuccess(imgDatas: MutableList<String>?) {
                                            // The picture cache is cleared only after a successful
                                            // upload, so a failed upload leaves the picked files
                                            // in place.
                                            PictureFileUtils.deleteCacheDirFile(context)
                                            // The uploaded results from the builder replace the
                                            // local photo paths as the images sent with the
                                            // comment.
                                            postCommentOnNews(artid, parentNode, childNode, imgDatas as ArrayList<String>, storedata, commentTv)
                                        }

                                        override fun onUploadFail(msg: String?) {
                                            // An upload failure is only toasted, so the comment is
                                            // not posted and the listener is not called.
                                            Utils.toastMessage(context, msg)
                                        }

                                        // picLoading is closed here whether the upload succeeds or
                                        // fails.
                                        override fun onComplete() {
                                            if (picLoading.isShowing) {
                                                picLoading.cancel()
                                            }
                                        }
                                    }).doUpListImg(photolist)
                        }

                        // A token failure closes the dialog and reports the error to
                        // onRequestUIListener.
                        override fun onResponseError(url: String, errMsg: String?) {
                            if (picLoading.isShowing) {
                                picLoading.cancel()
                            }
                            onRequestUIListener.onRequestUIError(url, errMsg)
                        }

                        override fun onResponseComplete() {
                        }
                    });
        }

    }

    /**
     * 发布评论
     *
     * @param artid
     * @param parentNode
     * @param childNode
     * @param photolist
     * @param storedata
     * @param commentTv
     */
    fun postCommentOnNews(artid: Int, parentNode: Int, childNode: Int, photolist: ArrayList<String>, storedata: ArrayList<AitTattooistData>?, commentTv: String) {
        // These lists collect the ids and names of each tagged AitTattooistData for the request.
        val storeId = ArrayList<Int>()
        val storeName = ArrayList<String>()
        val params = HttpParams()
        params.put("uid", PreferenceUtil.getUserID())
        params.put("artid", artid)
        params.put("parentNode", parentNode)
        params.put("childNode", childNode)
        // StringUtils.getImgString joins the image list into the single "imgs" value.
        params.put("imgs", StringUtils.getImgString(photolist))
        // A null storedata sends empty storeId and storeName. An empty list skips the loop, and
        // the two empty lists go through the StringUtils joiners instead.
        if (null == storedata) {
            params.put("storeId", "")
            params.put("storeName", "")
        } else {
            for (bean: AitTattooistData in storedata) {
                storeId.add(bean.storeId)
                storeName.add(bean.storeName)
            }
            // Ids and names are joined by different StringUtils helpers, but both follow the
            // storedata order so the two values line up.
            params.put("storeId", StringUtils.getUserCommaJointParamt(storeId))
            params.put("storeName", StringUtils.getImgString(storeName))
        }
        params.put("comContent", commentTv)
        // As with favors, the sign uses only the add-comment key and the user id.
        params.put("sign", Utils.getPostSign(Urls.Sign_Add_Comment, "", "", PreferenceUtil.getUserID().toString()))
        OkGoServer.getInstance().okGoPost(context, Urls.Post_ReView, params,
                object : OnResponseCallback {
                    override fun onResponseStart() {
                        if (!paramsLoading.isShowing) {
                            paramsLoading.show()
                        }
                    }

                    override fun onResponseSuccess(url: String?, resultStr: String?) {
                        // -1 marks this result as a posted comment rather than a page of replies
                        // or a favor position.
                        onRequestUIListener.onRequestUISuccess(resultStr, url, -1);
                    }

                    override fun onResponseError(url: String?, errMsg: String?) {
                        onRequestUIListener.onRequestUIError(url, errMsg);
                    }

                    // The dialog is closed in onResponseComplete, not in success or error, so one
                    // path handles both outcomes.
                    override fun onResponseComplete() {
                        if (paramsLoading.isShowing) {
                            // context is cast to Activity, and the dialog is cancelled only while
                            // that activity is not finishing.
                            if (!(context as Activity).isFinishing) {
                                paramsLoading.cancel()
                            }
                        }
                    }
                });
    }


}
