/*
 * Backs the 纹讯 article screen. initView builds the upload helper and two loading dialogs, then
 * opens the article by id in the WebView. initData and the refresh and load-more hooks fetch pages
 * of comments, and the public methods like a comment, open the report sheet, or upload pictures
 * and then post a comment. Every network answer goes to the shared OnRequestUIListener with a
 * number (request type, row position or comment type) that lets the screen tell the answers apart.
 * The comment order comes from the sort field, which the next page request reads, and initListener
 * uses the dialogs made in initView, so initView has to run first.
 */
package melrivel.shichao.wenle.viewmodle

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import com.luck.picture.lib.tools.PictureFileUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.bean.QiNiuTokenBean
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.data.commentdata.AitTattooistData
import melrivel.shichao.wenle.databinding.AcWenFastActivityBinding
import melrivel.shichao.wenle.databinding.HeadWenFastDetailBinding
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

/**
 * 纹讯详情 viewModule: the article page in the WebView, its comments (by hot or by time), likes
 * on a comment, and posting a comment or a reply with optional pictures.
 */
class WenFastDetailVM(private var binding: AcWenFastActivityBinding,
                      private var headBinding: HeadWenFastDetailBinding,
                      private var activity: Activity,
                      private var id: String,
                      private var onRequestUIListener: OnRequestUIListener) : BaseViewModule() {

    /**
     * Request tag; dismissing picLoading cancels OkGo requests that carry it.
     */
    private val TAG_PIC = "wenFastPicLoading"
    /**
     * Tag given to the comment post in postAddComment, so dismissing paramsLoading cancels that
     * post.
     */
    private val TAG_PARAM = "wenFastParamsLoading"

    /**
     * 1 hot first, 0 newest first.
     */
    private var sort = 0

    /**
     * Created in initView; reading any of these lateinit fields before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var uploadBuilder: UploadBuilder
    private lateinit var picLoading: LoadingDialog
    private lateinit var paramsLoading: LoadingDialog

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        uploadBuilder = UploadBuilder(context)
        // Two separate dialogs, so the picture upload and the comment post each show and cancel
        // their own progress.
        picLoading = LoadingDialog.Builder(context).setMessage("图片上传处理").createIos()
        paramsLoading = LoadingDialog.Builder(context).setMessage("发布评论").createIos()

        // JavaScript is on for the article page; the SuppressLint above silences the lint warning
        // this line raises.
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.webViewClient = object : WebViewClient() {
            // Loads each link the page follows in this same WebView and returns true to say the
            // navigation was handled, so links stay on this screen instead of going to a browser.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }
        }
        // The article id is appended to the detail url, e.g. id "7" gives Load_Info_Details
        // followed by 7.
        binding.webview.loadUrl(Urls.Load_Info_Details + id)
    }

    override fun initData() {
        // Cursor 0 asks for the first page, the same as onRefresh; only the request type passed
        // back differs.
        getQueryComment(Constant.request_Default, 0)
    }

    override fun initListener() {
        picLoading.setOnDismissListener { OkGo.getInstance().cancelTag(TAG_PIC) }
        paramsLoading.setOnDismissListener { OkGo.getInstance().cancelTag(TAG_PARAM) }
    }

    override fun onRefresh() {
        getQueryComment(Constant.request_Refresh, 0)
    }

    /**
     * @param offset id of the last comment shown, the cursor of the next page
     */
    override fun onLoadMore(offset: Int) {
        getQueryComment(Constant.request_LoadMore, offset)
    }

    /**
     * Only stores the order; comments already shown stay as they are until the next
     * getQueryComment, e.g. through onRefresh, sends the new value.
     */
    fun setSort(sort: Int) {
        this.sort = sort
    }

    /**
     * 获取文章的一级评论，每条带最多5条回复
     */
    private fun getQueryComment(responseType: Int, minId: Int) {
        // The page size is fixed at 20 and minId is the cursor, so a load-more after a page ending
        // at comment id 120 sends minId 120; the sign is computed from the article id.
        val map = HashMap<String, Any>()
        map.put("&artid", id)
        map.put("&limit", 20)
        map.put("&minId", minId)
        map.put("&sort", sort)
        map.put("&uid", PreferenceUtil.getUserID())
        map.put("&sign", Utils.getGetSign(Urls.Sign_Query_Comment, id))
        OkGoServer.getInstance().okGoGet(context, Urls.Get_Query_Comment, map.toString(), object : OnResponseCallback {
            override fun onResponseStart() {
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // responseType goes back unchanged, so the screen can tell a first load, a refresh
                // and a load-more apart.
                onRequestUIListener.onRequestUISuccess(resultStr, url, responseType)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {
            }
        })
    }

    /**
     * 评论点赞; the position comes back in the type slot so the screen knows the row.
     */
    fun postCommentAddFavor(id: Int, position: Int) {
        val params = HttpParams()
        params.put("uid", PreferenceUtil.getUserID())
        params.put("id", id)
        params.put("sign", Utils.getPostSign(Urls.Sign_Addfavor, "", "", PreferenceUtil.getUserID().toString()))
        OkGoServer.getInstance().okGoPost(context, Urls.Post_Addfavor, params, object : OnResponseCallback {
            override fun onResponseStart() {
                // Uses loadingDialog, not picLoading or paramsLoading, so dismissing it cancels
                // neither TAG_PIC nor TAG_PARAM.
                loadingDialog.show()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url, position)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {
                // Cancelled on completion, whether the like succeeded or failed.
                if (loadingDialog.isShowing) loadingDialog.cancel()
            }
        })
    }

    /**
     * 评论更多操作 --> 举报
     */
    fun showMoreSheet(artid: Int) {
        // The theme is set before the ActionSheet is built from the activity, so the sheet is
        // created under ActionSheetStyle_3.
        activity.setTheme(R.style.ActionSheetStyle_3)
        val sheet = ActionSheet(activity)
        sheet.setCancelButtonTitle("取消")
        sheet.addItems("举报")
        sheet.setItemClickListener {
            // Reporting needs a login; otherwise the login screen opens and no report is started.
            if (Utils.isLogin()) {
                val bundle = Bundle()
                bundle.putInt("targetType", 2)
                bundle.putInt("id", artid)
                val intent = Intent(activity, ReportActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            } else {
                Utils.gotoLogin(activity)
            }
        }
        sheet.setCancelableOnTouchMenuOutside(true)
        sheet.showMenu()
    }

    /**
     * 上传评论的图片，再发布评论; with no pictures the comment is posted at once.
     * @param type 1 a comment on the article, 2 a reply under parentNode; it comes back in the
     * type slot of the post's answer
     */
    fun upLoadPhoto(artid: Int, parentNode: Int, childNode: Int, photolist: ArrayList<String>, storedata: ArrayList<AitTattooistData>, commentTv: String, type: Int) {
        // With no pictures no token is fetched, and the empty list itself is posted as the image
        // list.
        if (photolist.isEmpty()) {
            postAddComment(artid, parentNode, childNode, photolist, storedata, commentTv, type)
            return
        }
        // Pictures go up in two steps: first fetch an upload token, then upload the list with it.
        // The comment is posted only from onUploadSuccess.
        OkGoServer.getInstance().okGoGet(context, Urls.GET_QINiu_Token, null, object : OnResponseCallback {
            override fun onResponseStart() {
                // Checked first, so a second start does not show the dialog again.
                if (!picLoading.isShowing) picLoading.show()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                val bean = GsonUtils.classFromJson(resultStr, QiNiuTokenBean::class.java)
                uploadBuilder.setQiNiuTokenBean(bean)
                        .setUploadResultListener(object : UploadImageServer.UploadResultListener {
                            override fun onUploadSuccess(imgDatas: MutableList<String>?) {
                                // Clears the picture cache files once the uploads are done, then
                                // posts the comment with the returned image addresses in place of
                                // the local paths.
                                PictureFileUtils.deleteCacheDirFile(context)
                                postAddComment(artid, parentNode, childNode, imgDatas as ArrayList<String>, storedata, commentTv, type)
                            }

                            override fun onUploadFail(msg: String?) {
                                // A failed upload only shows its message; no comment is posted.
                                Utils.toastMessage(context, msg)
                            }

                            override fun onComplete() {
                                if (picLoading.isShowing) picLoading.cancel()
                            }
                        }).doUpListImg(photolist)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                // If the token can't be fetched, the dialog is closed here, since the upload's
                // onComplete never runs in that case.
                if (picLoading.isShowing) picLoading.cancel()
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {
            }
        })
    }

    /**
     * 发布评论 ==》 一级评论 和 楼层回复
     */
    private fun postAddComment(artid: Int, parentNode: Int, childNode: Int, photolist: ArrayList<String>, storedata: ArrayList<AitTattooistData>?, commentTv: String, type: Int) {
        // storeId and storeName are filled in the same loop, so the n-th id and the n-th name
        // belong to the same tagged store.
        val storeId = ArrayList<Int>()
        val storeName = ArrayList<String>()
        val params = HttpParams()
        params.put("uid", PreferenceUtil.getUserID())
        params.put("artid", artid)
        params.put("parentNode", parentNode)
        params.put("childNode", childNode)
        params.put("imgs", StringUtils.getImgString(photolist))
        // null means no stores were tagged, and both fields go out empty; upLoadPhoto always
        // passes a non-null list, because its parameter type is non-null.
        if (storedata == null) {
            params.put("storeId", "")
            params.put("storeName", "")
        } else {
            for (bean: AitTattooistData in storedata) {
                storeId.add(bean.storeId)
                storeName.add(bean.storeName)
            }
            params.put("storeId", StringUtils.getUserCommaJointParamt(storeId))
            params.put("storeName", StringUtils.getImgString(storeName))
        }
        params.put("comContent", commentTv)
        // The post is signed over the user id only, with the two middle arguments left empty.
        params.put("sign", Utils.getPostSign(Urls.Sign_Add_Comment, "", "", PreferenceUtil.getUserID().toString()))
        // Passing TAG_PARAM ties this request to paramsLoading's dismiss listener, and NO_CACHE
        // keeps OkGo from answering with a stored reply.
        OkGoServer.getInstance().okGoPost(context, TAG_PARAM, CacheMode.NO_CACHE, Urls.Post_ReView, params, object : OnResponseCallback {
            override fun onResponseStart() {
                if (!paramsLoading.isShowing) paramsLoading.show()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // type comes back as it was passed to upLoadPhoto, so the screen knows whether a
                // comment or a reply was added.
                onRequestUIListener.onRequestUISuccess(resultStr, url, type)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {
                // Not cancelled once the activity is finishing, so the dialog is left alone while
                // its window goes away.
                if (paramsLoading.isShowing && !activity.isFinishing) paramsLoading.cancel()
            }
        })
    }
}
