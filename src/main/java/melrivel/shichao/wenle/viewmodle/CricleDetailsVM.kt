/*
 * The view model behind a post's detail screen loads the post's comments in pages, sends likes for
 * the post or for a comment, uploads a comment's images and then posts the comment, and shows a
 * report menu. Each request goes through OkGoServer with signed HttpParams. Each result goes to
 * OnRequestUIListener with an int tag, such as the response type, the list position or the comment
 * type, so the screen can tell the replies apart. initView must run before initListener and before
 * any request, because the lateinit dialogs and the upload builder are touched in callbacks.
 * themeId and sort are stored by the setters and reused by onRefresh and onLoadMore.
 */
package melrivel.shichao.wenle.viewmodle

import android.app.Activity
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.luck.picture.lib.tools.PictureFileUtils
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.bean.QiNiuTokenBean
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.data.commentdata.AitTattooistData
import melrivel.shichao.wenle.databinding.AcCricleDetailsBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.impl.base.UploadImageServer
import melrivel.shichao.wenle.impl.builder.UploadBuilder
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.module.utils.StringUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.ActionSheet
import melrivel.shichao.wenle.view.loading.LoadingDialog

/**
 * 帖子详情 viewModule
 */
class CricleDetailsVM(var binding: AcCricleDetailsBinding, var onRequestUIListener: OnRequestUIListener) : BaseViewModule() {


    private var photoDatasSize: Int = 0

    /**
     * Shown while a comment is posted; dismissing it cancels requests tagged "HttpConstant_one".
     */
    private lateinit var paramsLoading: LoadingDialog

    /**
     * Comment category sent as "sort" on every refresh and load-more; starts at 0 until a setter
     * changes it.
     */
    private var sort = 0

    /**
     * Shown from the token fetch until the image upload completes, or until the token request
     * fails.
     */
    private lateinit var picLoading: LoadingDialog

    private lateinit var uploadBuilder: UploadBuilder

    /**
     * Shared by both like requests, so only one spinner appears even if both kinds are in flight.
     */
    private lateinit var praiseLoading: LoadingDialog

    /**
     * Empty until setSortAndThemeId runs, so a refresh before that sends an empty themeId.
     */
    private var themeId = ""


    /**
     * Creates every lateinit field; initListener reads paramsLoading and praiseLoading, so calling
     * it first throws an uninitialized-property error.
     */
    override fun initView() {
        uploadBuilder = UploadBuilder(context)
        picLoading = LoadingDialog.Builder(context)
                .setMessage("图片上传处理")
                .createIos()

        paramsLoading = LoadingDialog.Builder(context)
                .setMessage("发布评论")
                .createIos()

        // Only this dialog is cancelable, so the user can back out of a like, and its dismiss
        // listener then cancels the tagged request.
        praiseLoading = LoadingDialog.Builder(context)
                .setMessage("处理中...")
                .setCancelable(true)
                .createIos()
    }


    override fun initData() {

    }

    /**
     * A refresh always starts from minId 0 and is tagged request_Refresh, so the screen can
     * replace its list rather than append to it.
     */
    override fun onRefresh() {
        postCricleComment(Constant.request_Refresh, themeId, sort, 0)
    }

    /**
     * The caller's offset is sent as minId; for example, onLoadMore(40) requests the next 20
     * comments from minId 40, tagged request_LoadMore.
     */
    override fun onLoadMore(offset: Int) {
        postCricleComment(Constant.request_LoadMore, themeId, sort, offset)
    }

    override fun initListener() {

        // Fires on any dismissal, including the cancel in onResponseComplete, and cancels whatever
        // is still queued under the tag.
        paramsLoading.setOnDismissListener {
            OkGo.getInstance().cancelTag("HttpConstant_one")
        }

        praiseLoading.setOnDismissListener {
            OkGo.getInstance().cancelTag("HttpConstant_two")
        }
    }

    /**
     * 设置 帖子id 和 评论分类标识

     * @param themeId
     * *
     * @param sort
     */
    fun setSortAndThemeId(themeId: String, sort: Int) {

        // Only stores values; no request is made until onRefresh or onLoadMore runs.
        this.themeId = themeId

        this.sort = sort

    }

    fun setSort(sort: Int) {
        // Keeps the current themeId, so switching the category then refreshing reloads the same
        // post.
        this.sort = sort
    }

    /**
     * 获取 帖子的评论 数据

     * @param themeId 帖子的id
     * *
     * @param sort    评论的分类标识
     * *
     * @param minId   评论的最小值
     */

    fun postCricleComment(responseType: Int, themeId: String, sort: Int, minId: Int) {
        // Pages are fixed at 20 items, and the sign is built from the endpoint's sign key and the
        // user id, with the two middle arguments empty.
        val params = HttpParams()
        params.put("sort", sort)
        params.put("limit", 20)
        params.put("minId", minId)
        params.put("uid", PreferenceUtil.getUserID())
        params.put("themeId", themeId)
        params.put("sign", Utils.getPostSign(Urls.Sgin_Cricle_Comment, "", "", PreferenceUtil.getUserID().toString()))

        // No tag is given, so closing a dialog never cancels a comment-list request;
        // REQUEST_FAILED_READ_CACHE falls back to OkGo's cached reply when the network request
        // fails.
        OkGoServer.getInstance().okGoPost(context, CacheMode.REQUEST_FAILED_READ_CACHE, Urls.post_Cricle_COmment, params, object : OnResponseCallback {
            override fun onResponseStart() {

            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // responseType is passed back unchanged, so refresh and load-more results share
                // this one listener method.
                onRequestUIListener.onRequestUISuccess(resultStr, url,responseType)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {

            }

        })
    }


    /**
     * 帖子点赞
     */
    fun postAddFavor(position: Int, cricleId: String) {
        // Liking the post sends its id and the user id; the list position travels only in the
        // callback, never to the server.
        val params = HttpParams()
        params.put("id", cricleId)
        params.put("uid", PreferenceUtil.getUserID())
        params.put("sign", Utils.getPostSign(Urls.sign_Cricle_Add_Favor, "", "", PreferenceUtil.getUserID().toString()))

        // Tagged "HttpConstant_two", which ties the request to praiseLoading's dismiss listener.
        OkGoServer.getInstance().okGoPost(context, "HttpConstant_two"
                , CacheMode.NO_CACHE, Urls.post_Cricle_Add_Favor, params, object : OnResponseCallback {
            override fun onResponseStart() {

                // The check avoids a second show() when a like starts while another is still
                // running.
                if (!praiseLoading.isShowing) {
                    praiseLoading.show()
                }

            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url,position)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {
                if (praiseLoading.isShowing) {
                    // The context must be an Activity for this cast; the dialog is left alone
                    // while the activity is finishing.
                    if ((context as Activity).isFinishing) {
                    } else {
                        praiseLoading.cancel()
                    }
                }
            }

        })
    }

    /**
     * 帖子 评论点赞

     * @param position  点击的位置
     * *
     * @param cricleId  帖子的id
     */
    fun postCommentAddFavor(position: Int, cricleId: String) {
        // Same flow as postAddFavor, but with the comment-like endpoint and sign key, and the same
        // shared dialog and tag.
        val params = HttpParams()
        params.put("id", cricleId)
        params.put("uid", PreferenceUtil.getUserID())
        params.put("sign", Utils.getPostSign(Urls.Sign_Cricle_comment_Add_Favor, "", "", PreferenceUtil.getUserID().toString()))

        OkGoServer.getInstance().okGoPost(context, "HttpConstant_two"
                , CacheMode.NO_CACHE, Urls.post_Cricle_comment_Add_Favor, params, object : OnResponseCallback {
            override fun onResponseStart() {

                if (!praiseLoading.isShowing) {
                    praiseLoading.show()
                }

            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {

                // position identifies the tapped comment row, so the screen can update that row's
                // like state.
                onRequestUIListener.onRequestUISuccess(resultStr, url,position)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {
                if (praiseLoading.isShowing) {
                    if ((context as Activity).isFinishing) {
                    } else {
                        // Cancelling here also triggers praiseLoading's dismiss listener, which
                        // cancels the tag again after the request is already done.
                        praiseLoading.cancel()
                    }
                }
            }

        })
    }


    /**
     * 上传评论的图片
     */

    fun upLoadPhoto(themeId: String, parentNode: Int, childNode: Int, photolist: ArrayList<String>, storedata: ArrayList<AitTattooistData>, commentTv: String,type_comment_inter: Int) {

        //无图片
        if (photolist.isEmpty()) {
            // With no images, the token fetch and the upload dialog are skipped, and the comment
            // is posted with the empty list.
            postAddComment(themeId, parentNode, childNode, photolist, storedata, commentTv,type_comment_inter)
            return
        }


        photoDatasSize = photolist.size

        //去服务器获取上传的 token验证
        OkGoServer.getInstance().okGoGet(context, Urls.GET_QINiu_Token, null, object : OnResponseCallback {

            override fun onResponseStart() {
                if (!picLoading.isShowing) {
                    picLoading.show()
                }
            }


            override fun onResponseSuccess(url: String?, resultStr: String?) {

                // The parsed bean, null or not, goes straight to the builder, which uses it to
                // authorize the upload of each local path in photolist.
                val qiNiuTokenBean: QiNiuTokenBean? = GsonUtils.classFromJson(resultStr, QiNiuTokenBean::class.java)

                uploadBuilder.setQiNiuTokenBean(qiNiuTokenBean)
                        .setUploadResultListener(object : UploadImageServer.UploadResultListener {
                            override fun onUploadSuccess(imgDatas: MutableList<String>?) {

                                // After a successful upload, the picture picker's cache folder is
                                // cleared, and the comment is sent with the strings returned by
                                // the upload rather than the local paths.
                                PictureFileUtils.deleteCacheDirFile(context)

                                postAddComment(themeId, parentNode, childNode, imgDatas as ArrayList<String>, storedata, commentTv,type_comment_inter)
                            }

                            // An upload failure only shows a toast; the comment is not posted and
                            // onRequestUIListener is not called.
                            override fun onUploadFail(msg: String?) {
                                Utils.toastMessage(context, msg)
                            }

                            override fun onComplete() {
                                // Runs after success or failure, so the upload dialog closes
                                // either way.
                                if (picLoading.isShowing) {
                                    picLoading.cancel()
                                }
                            }

                        })
                        .doUpListImg(photolist)

            }

            // A token error closes the dialog without posting the comment, and the listener is
            // told of the error.
            override fun onResponseError(url: String, errMsg: String?) {
                if (picLoading.isShowing) {
                    picLoading.cancel()
                }
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {

            }

        })
    }


    /**
     * 添加评论 ==》 一级评论 和 二级评论的集合处理
     */

    private fun postAddComment(themeId: String, parNode: Int, childNo: Int, photolist: ArrayList<String>, storedata: ArrayList<AitTattooistData>?, commentTv: String,type: Int) {

        //获取内容
        val storeIdlist = ArrayList<Int>()
        // storeIdlist and storeNamelist are filled in the same loop, so entry i of each list
        // describes the same tagged store.
        val storeNamelist = ArrayList<String>()

        val params = HttpParams()
        params.put("uid", PreferenceUtil.getUserID())
        params.put("themeId", themeId)
        params.put("parentNode", parNode)
        params.put("childNode", childNo)
        // The image list, empty or uploaded, is turned into one string by
        // StringUtils.getImgString.
        params.put("imgs", StringUtils.getImgString(photolist))
        //构建Art id和名称的拼接

        if (storedata == null) {
            // A null list sends both store fields as empty strings; an empty list skips the loop
            // and sends whatever the join helpers return for no items.
            params.put("storeId", "")
            params.put("storeName", "")
        } else {
            for (hot in storedata) {
                storeIdlist.add(hot.storeId)
                storeNamelist.add(hot.storeName)
            }
            // For two tagged stores A and B, the ids are joined by getUserCommaJointParamt and the
            // names by getImgString, both in the order A, B.
            params.put("storeId", StringUtils.getUserCommaJointParamt(storeIdlist))
            params.put("storeName", StringUtils.getImgString(storeNamelist))
        }


        params.put("comContent", commentTv)
        params.put("sign", Utils.getPostSign(Urls.Sgin_Cricle_Add_Comment, "", "", PreferenceUtil.getUserID().toString()))

        // Tagged "HttpConstant_one", so dismissing paramsLoading cancels a comment that is still
        // sending.
        OkGoServer.getInstance().okGoPost(context, "HttpConstant_one", CacheMode.NO_CACHE, Urls.post_Cricle_Add_Comment, params, object : OnResponseCallback {

            override fun onResponseStart() {

                if (!paramsLoading.isShowing) {
                    paramsLoading.show()
                }

            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // type comes from upLoadPhoto's type_comment_inter and tells the screen which
                // comment level was added.
                onRequestUIListener.onRequestUISuccess(resultStr, url,type)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }

            override fun onResponseComplete() {
                if (paramsLoading.isShowing) {
                    // As with the like requests, the context is cast to Activity, and a finishing
                    // activity's dialog is not cancelled.
                    if ((context as Activity).isFinishing) {
                    } else {
                        paramsLoading.cancel()
                    }
                }
            }

        })
    }


    /**
     * 帖子 更多操作  --> > 举报

     */
    fun showMoreSheet(artid: Int) {
        // The theme is set on the shared context before the sheet is built from it, and it stays
        // on that context afterwards.
        context.setTheme(R.style.ActionSheetStyle_3)
        val sheet = ActionSheet(context)
        sheet.setCancelButtonTitle("取消")
        sheet.addItems("举报")
        sheet.setItemClickListener(object : ActionSheet.MenuItemClickListener {
            override fun onItemClick(i: Int) {
                // Whatever item is tapped, a logged-in user gets the report toast, and anyone else
                // is sent to login.
                if (Utils.isLogin()) {

                    Utils.toastMessage(context, "举报成功")
                } else {
                    Utils.gotoLogin(context)
                }

            }
        })
        // Tapping outside the menu closes it without calling the item listener.
        sheet.setCancelableOnTouchMenuOutside(true)
        sheet.showMenu()
    }
}
