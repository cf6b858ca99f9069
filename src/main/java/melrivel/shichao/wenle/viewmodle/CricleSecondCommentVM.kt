/*
 * A view model for a second-level comment screen that loads a paged reply list, sends likes for a
 * post and for a comment, shows a report sheet, and posts a new reply, uploading any photos first.
 * Each request is an OkGo post or get through OkGoServer, and the posts carry the user id and a
 * sign built from a sign constant plus that id. Results go back to the screen through
 * onRequestUIListener, whose int argument tells which call answered. initView must run before
 * initListener or any upload or post, because it creates the upload builder and both dialogs they
 * use. A reply with photos takes three steps: fetch an upload token, upload the files, then call
 * postAddComment with the returned image addresses.
 */
package melrivel.shichao.wenle.viewmodle

import android.app.Activity

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.luck.picture.lib.tools.PictureFileUtils

import java.util.ArrayList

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
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.module.utils.StringUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.ActionSheet
import melrivel.shichao.wenle.view.loading.LoadingDialog

/**
 * The id given here is the comment whose replies every list load asks for, and activity is used
 * for the report sheet and the login redirect.
 */
class CricleSecondCommentVM constructor(private var binding: AcWenFastSecondCommentBinding,private var id:Int ,private var onRequestUIListener: OnRequestUIListener, private var activity:Activity) :
    BaseViewModule() {
    /**
     * The builder and the two dialogs are lateinit, so touching them before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun initView() {
        uploadBuilder = UploadBuilder(context)
        picLoading = LoadingDialog.Builder(context)
            .setMessage("图片上传处理")
            .createIos()
        paramsLoading = LoadingDialog.Builder(context)
            .setMessage("发布评论")
            .createIos()
    }

    /**
     * The first load starts at minId 0 with sort 0.
     */
    override fun initData() {
        getQueryCommentSecond(Constant.request_Default,id,0,0)
    }


    override fun onRefresh() {
        getQueryCommentSecond(Constant.request_Refresh,id,0,0)
    }

    /**
     * offset is sent as minId, so the next page starts from whatever id the caller passes rather
     * than from a page number.
     */
    override fun onLoadMore(offset:Int) {
        getQueryCommentSecond(Constant.request_LoadMore,id,offset,0)
    }

    override fun initListener() {
        // Closing either dialog, whether by the user or by code, cancels the OkGo requests
        // carrying the matching tag.
        picLoading!!.setOnDismissListener { OkGo.getInstance().cancelTag(TAG_PIC) }
        paramsLoading!!.setOnDismissListener { OkGo.getInstance().cancelTag(TAG_PARAM) }
    }


    /**
     * 二级评论列表
     */
    fun getQueryCommentSecond(responseType:Int,commentId:Int,minId:Int,sort:Int) {
        val params = HttpParams()
        // Each page asks the server for at most 10 replies.
        params.put("limit", 10)
        params.put("minId", minId)
        params.put("sort", sort)
        params.put("commentId", commentId)
        params.put("uid", PreferenceUtil.getUserID())
        // The sign uses the detail sign constant and the user id as a string, with the two middle
        // arguments left empty.
        params.put("sign", Utils.getPostSign(Urls.Sign_Cricle_Comment_Detail, "", "", PreferenceUtil.getUserID().toString()))
        OkGoServer.getInstance().okGoPost(context, Urls.Post_Cricle_Comment_Detail, params, object : OnResponseCallback {
            override fun onResponseStart() {
                // Only the first load shows the shared loading dialog, so refresh and load-more
                // run without it.
                if (Constant.request_Default==responseType){
                    loadingDialog!!.show()
                }
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // responseType is passed through so the listener can tell a default load, a
                // refresh and a load-more apart.
                onRequestUIListener.onRequestUISuccess(resultStr,url,responseType)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url,errMsg)
            }

            override fun onResponseComplete() {
                // This runs after both success and error, so the dialog closes either way.
                if (loadingDialog!!.isShowing) {
                    loadingDialog!!.cancel()
                }
            }
        })

    }

    //点赞----
    fun postAddFavor(id:Int,position:Int) {
        val params = HttpParams()
        params.put("uid", PreferenceUtil.getUserID())
        params.put("id", id)  //点赞id
        params.put("sign", Utils.getPostSign(Urls.sign_Cricle_Add_Favor, "", "", PreferenceUtil.getUserID().toString()))
        OkGoServer.getInstance().okGoPost(context, Urls.post_Cricle_Add_Favor, params, object : OnResponseCallback {
            override fun onResponseStart() {
                // This dialog is closed in the success and error callbacks rather than in
                // onResponseComplete, which is left empty.
                loadingDialog!!.show()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                loadingDialog!!.cancel()
                // The listener gets the list position in the slot where list loads pass the
                // request type, so it can find the item to update.
                onRequestUIListener.onRequestUISuccess(resultStr,url, position)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                loadingDialog!!.cancel()
                onRequestUIListener.onRequestUIError(url,errMsg)
            }

            override fun onResponseComplete() {}
        })

    }

    //评论点赞----
    fun postCommentAddFavor(position:Int,cricleId:String) {
        val params = HttpParams()
        params.put("id", cricleId)
        params.put("uid", PreferenceUtil.getUserID())
        params.put("sign", Utils.getPostSign(Urls.Sign_Cricle_comment_Add_Favor, "", "", PreferenceUtil.getUserID().toString()))
        OkGoServer.getInstance().okGoPost(context, Urls.post_Cricle_comment_Add_Favor, params, object : OnResponseCallback {
            // Liking a comment shows no dialog at start or end.
            override fun onResponseStart() {

            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr,url, position)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url,errMsg)
            }

            override fun onResponseComplete() {

            }
        })
    }

    //底部弹出 举报框 显示
    fun showMoreSheet(artid: Int) {
        // The activity theme is set before the sheet is built.
        activity.setTheme(R.style.ActionSheetStyle_3)
        val sheet = ActionSheet(activity)
        sheet.setCancelButtonTitle("取消")
        sheet.addItems("举报")
        sheet.setItemClickListener(object : ActionSheet.MenuItemClickListener {
            // The sheet has one item, so any click lands here; a logged-in user gets a toast
            // without a request being sent, and anyone else is sent to login.
            override fun onItemClick(itemPosition: Int) {
                if (Utils.isLogin()) {
                    Utils.toastMessage(context, "举报成功")
                } else {
                    Utils.gotoLogin(activity)
                }
            }
        })
        sheet.setCancelableOnTouchMenuOutside(true)
        sheet.showMenu()
    }

   private val TAG_PIC = "picLoading" //上传图片
   private val TAG_PARAM = "paramsLoading" //发布评论
   private var photoDatasSize=0
   private lateinit var uploadBuilder: UploadBuilder
   private lateinit var picLoading: LoadingDialog
   private lateinit var paramsLoading: LoadingDialog
    /**
     * 七牛上传文件
     */
    fun upLoadPhoto(artid: Int,parentNode:Int,childNode:Int,photolist: ArrayList<String>,storedata: ArrayList<AitTattooistData>,commentTv:String) {
        // With no photos, the token request and upload are skipped, and the empty list goes
        // straight to postAddComment.
        if (photolist.isEmpty()){
            postAddComment(artid,parentNode,childNode,photolist,storedata,commentTv)
            return
        }
        photoDatasSize=photolist.size
        OkGoServer.getInstance().okGoGet(context, Urls.GET_QINiu_Token, null, object : OnResponseCallback {
            override fun onResponseStart() {
                if (!picLoading!!.isShowing) {
                    picLoading!!.show()
                }
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // The token response is parsed into a QiNiuTokenBean and handed to the builder
                // with the result listener before the local paths are uploaded.
                val qiNiuTokenBean = GsonUtils.classFromJson(resultStr, QiNiuTokenBean::class.java)
                uploadBuilder.setQiNiuTokenBean(qiNiuTokenBean).setUploadResultListener(object : UploadImageServer.UploadResultListener {
                    override fun onUploadSuccess(imgDatas: List<String>?) {
                        // The picture cache is cleared only after a successful upload, so a failed
                        // upload leaves the local files in place for a retry.
                        PictureFileUtils.deleteCacheDirFile(context) //上传成功之后 删除缓存。
                        // The uploaded addresses take the place of the local paths when the
                        // comment is posted.
                        postAddComment(artid,parentNode,childNode,imgDatas as ArrayList<String>,storedata,commentTv)
                    }

                    override fun onUploadFail(msg: String?) {
                        // On upload failure only a toast is shown, and the screen listener is not
                        // told.
                        Utils.toastMessage(context, msg)
                    }

                    override fun onComplete() {
                        // The picture dialog is closed here, and postAddComment shows its own
                        // dialog when its request starts.
                        if (picLoading!!.isShowing) {
                            picLoading!!.cancel()
                        }
                    }
                }).doUpListImg(photolist)
            }

            // When the token request fails, no comment is posted; the dialog is closed and the
            // listener is told of the error.
            override fun onResponseError(url: String, errMsg: String?) {
                if (picLoading!!.isShowing) {
                    picLoading!!.cancel()
                }
                onRequestUIListener.onRequestUIError(url,errMsg)
            }

            override fun onResponseComplete() {}
        })
    }

    //发布评论
    fun postAddComment(artid: Int, parentNode:Int,childNode: Int, photolist: ArrayList<String>?,storedata: ArrayList<AitTattooistData>?, commentTv: String?) {
        // Ids and names are gathered in one pass over storedata so the two lists stay in the same
        // order.
        val storeIdlist= arrayListOf<Int>()
        val storeNamelist= arrayListOf<String>()
        val params = HttpParams()
        params.put("uid", PreferenceUtil.getUserID())
        params.put("themeId", artid) //帖子id
        params.put("parentNode", parentNode) //父评论
        params.put("childNode", childNode)
        params.put("imgs", StringUtils.getImgString(photolist)) //评论图片地址
        // A null storedata sends empty strings for both store fields, while an empty list goes
        // through the helpers as it is. For example, two stores with ids 3 and 7 give storeIdlist
        // [3, 7], which StringUtils.getUserCommaJointParamt joins into one value.
        params.put("storeId", if (storedata==null) "" else {
            storedata.forEach { t ->
                storeIdlist.add(t.storeId)
                storeNamelist.add(t.storeName)
            }
            StringUtils.getUserCommaJointParamt(storeIdlist)
        }) //评论艾特刺青店铺的ID
        // storeNamelist is only filled inside the storeId block above, so this line must stay after
        // it or the names go out empty.
        params.put("storeName", if (storedata==null) "" else StringUtils.getImgString(storeNamelist)) //评论艾特刺青店铺的名称
        params.put("comContent", commentTv) //评论内容
        params.put("sign", Utils.getPostSign(Urls.Sgin_Cricle_Add_Comment, "", "", PreferenceUtil.getUserID().toString()))
        OkGoServer.getInstance().okGoPost(context, Urls.post_Cricle_Add_Comment, params, object : OnResponseCallback {
            override fun onResponseStart() {
                if (!paramsLoading!!.isShowing) {
                    paramsLoading!!.show()
                }
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // -1 in the third slot marks a posted comment, as distinct from the list request
                // types and item positions used by the other calls.
                onRequestUIListener.onRequestUISuccess(resultStr,url,-1)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url,errMsg)
            }

            override fun onResponseComplete() {
                // context is cast to Activity here, and the dialog is only cancelled while that
                // activity is not finishing.
                if (paramsLoading!!.isShowing && !(context as Activity).isFinishing) {
                    paramsLoading!!.cancel()
                }
            }
        })
    }



}
