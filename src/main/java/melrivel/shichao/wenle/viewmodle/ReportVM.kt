/*
 * Runs a report screen: it builds the list of report reasons, uploads chosen screenshots to Qiniu
 * storage, checks the form, and posts either a general report or a comment report. The upload has
 * two stages. upLoadPhoto fetches a token and domain from the server, then calls uploadQiNiu once
 * per path. Each finished upload adds domain/key to imgDatas, and when that count reaches
 * photoDatasSize the URL list is handed to onUpLoadNeedPhotoListener. initView must run before any
 * upload because it creates uploadManager, and token and domain are only assigned after the token
 * request succeeds.
 */
package melrivel.shichao.wenle.viewmodle

import com.lzy.okgo.model.HttpParams
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager

import java.util.Date
import java.util.UUID

import org.json.JSONException
import org.json.JSONObject

import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.callback.OnUpLoadNeedPhotoListener
import melrivel.shichao.wenle.data.ReportData
import melrivel.shichao.wenle.databinding.AcReportBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

class ReportVM(private val binding: AcReportBinding,
               private val targetType : Int,
               private val id : Int,
               private var onRequestUIListener: OnRequestUIListener,
               private var onUpLoadNeedPhotoListener: OnUpLoadNeedPhotoListener) : BaseViewModule() {
    /**
     * Chosen reason index, set through setPos and read only by checkParm; the post methods take
     * their own pos argument.
     */
    private var pos: Int = 0
    fun setPos(pos: Int) {
        this.pos = pos
    }

    private lateinit var uploadManager: UploadManager
    private lateinit var token: String
    private lateinit var domain: String
    /**
     * Number of photos expected in the current batch; uploadQiNiu compares imgDatas.size against
     * it to decide when the batch is done.
     */
    private var photoDatasSize: Int = 0
    /**
     * Uploaded image URLs for the current batch, cleared each time a token response arrives.
     */
    private var imgDatas= ArrayList<String>()

    override fun initView() {
        uploadManager = melrivel.shichao.wenle.impl.builder.UploadBuilder.newUploadManager()
    }

    override fun initData() {
    }



    /**
     * Returns a new list on each call. The order depends on targetType, so the same index maps to
     * different types: with pos 0, targetType 2 gives type 0, and any other targetType gives type
     * 2.
     */
    fun getDatas(): ArrayList<ReportData> {
        var data =  ArrayList<ReportData>()
        data.clear()
        if(targetType != 2){
            data.add(ReportData("举报盗图",2))
            data.add(ReportData("有害信息",1))
            data.add(ReportData("违法信息",3))
            data.add(ReportData("淫秽色情",4))
            data.add(ReportData("人身攻击",5))
            data.add(ReportData("垃圾营销",0))
        }else{
            data.add(ReportData("垃圾营销",0))
            data.add(ReportData("有害信息",1))
            data.add(ReportData("不实信息",2))
            data.add(ReportData("违法信息",3))
            data.add(ReportData("淫秽色情",4))
            data.add(ReportData("人身攻击",5))
        }
        return data
    }

    /**
     * 上传截图
     */
    fun upLoadPhoto(datas: ArrayList<String>) {
        // Recorded before the token request so the completion check in uploadQiNiu knows how many
        // uploads to wait for.
        photoDatasSize = datas.size
        OkGoServer.getInstance().okGoGet(context,Urls.GET_QINiu_Token,null,object :OnResponseCallback{
            override fun onResponseError(url: String, errMsg: String?) {
                Utils.toastMessage(context,"图片上传失败,请稍后再试")
                loadingDialog.cancel()
            }

            override fun onResponseComplete() {
            }

            override fun onResponseStart() {
                 loadingDialog.show()
            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                val jsonObj = JSONObject(resultStr)
                token = jsonObj.getString("token")
                domain = jsonObj.getString("domain")
                val count = datas.size
                imgDatas.clear()
                // With an empty token or domain no upload starts; a toast is shown and the dialog
                // is closed.
                if(token.isNotEmpty() && domain.isNotEmpty()){
                    // Each put runs asynchronously, so URLs are appended in completion order, not
                    // in the order of datas.
                    for (i in 0 until count) {
                        uploadQiNiu(datas[i])
                    }
                }else{
                    Utils.toastMessage(context,"图片上传失败,请稍后再试")
                    loadingDialog.cancel()
                }
            }
        })
    }

    fun uploadQiNiu(path: String) {
        // The key is the current time in milliseconds plus a random suffix under user/img/.
        val key = "user/img/" + Date().time + "_" + UUID.randomUUID().toString() + ".jpg"

        // The response key is read from res rather than reused from the generated one. The
        // lambda's own key parameter is shadowed inside.
        uploadManager.put(path, key, token, UpCompletionHandler { key, info, res ->
            try {
                if (res != null) {
                    val key = res.getString("key")
                    if (key.length > 0) {
                        imgDatas?.add(domain+ "/"+ key)
                        // For example, with 3 photos the listener fires and the dialog closes on
                        // the third successful upload, whichever finishes last.
                        if(imgDatas?.size == photoDatasSize){
                            onUpLoadNeedPhotoListener?.onUpLoadNeedPhotoLis(imgDatas)
                            loadingDialog.cancel()
                        }
                    }
                } else {
                    // A null response shows a failure toast and closes the dialog, but the batch
                    // count is left unchanged.
                    Utils.toastMessage(context,"作品图片上传失败")
                    loadingDialog.cancel()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                Utils.toastMessage(context,"作品图片上传失败")
                loadingDialog.cancel()
            }
        },null)
    }

    /**
     * Each URL is followed by a comma, so ["a","b"] is sent as "a,b,".
     */
    fun PostReport(pos: Int,imgDatas: ArrayList<String>){
        val sb = StringBuilder()
        var count = imgDatas.size
        for (i in 0 until count) {
            sb.append(imgDatas[i])
            sb.append(",")
        }

        val params = HttpParams()
        params.put("targetType", targetType)
        params.put("targetId", id)
        params.put("reportImgs", sb.toString())
        params.put("remark", binding.contentEt.text.toString())
        params.put("contactWay", binding.contactEt.text.toString())
        // The reason is looked up through getDatas, so pos must be 0 to 5; any other index throws
        // IndexOutOfBoundsException.
        params.put("reportType", getDatas()[pos].type)
        params.put("uid", PreferenceUtil.getUserID())
        // The sign is built from Sign_Bases_Report, two empty strings and the user id.
        params.put("sign", Utils.getPostSign(Urls.Sign_Bases_Report, "", "", PreferenceUtil.getUserID().toString()))

        // This callback never touches loadingDialog, unlike the upload and registration requests.
        OkGoServer.getInstance().okGoPost(context,Urls.POST_Report,params,object :OnResponseCallback{
            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener?.onRequestUIError(url,errMsg)
            }
            override fun onResponseComplete() {
            }
            override fun onResponseStart() {
            }
            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener?.onRequestUISuccess(resultStr, url,-1)
            }
        });
    }

    /**
     * 评论举报
     */
    fun PostInfoReView(pos: Int){
        // pos is sent directly as reportType, without mapping it through getDatas.
        val params = HttpParams()
        params.put("articleCommentId", id)
        params.put("reportType", pos)
        params.put("uid", PreferenceUtil.getUserID())
        // Signed like PostReport, but with Sign_Comment_Report.
        params.put("sign", Utils.getPostSign(Urls.Sign_Comment_Report, "", "", PreferenceUtil.getUserID().toString()))

        OkGoServer.getInstance().okGoPost(context,Urls.POST_Comment_Report,params,object :OnResponseCallback{
            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener?.onRequestUIError(url,errMsg)
            }
            override fun onResponseComplete() {
            }
            override fun onResponseStart() {
            }
            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener?.onRequestUISuccess(resultStr, url,-1)
            }
        });
    }

    override fun initListener() {
    }

    /**
     * Checks apply only when targetType is 0 or 1 and the stored pos is 0. They require at least
     * one image, no emoji in the remark and a valid mobile number as contact. The first failing
     * check shows a toast and returns false; in every other case the result is true.
     */
    fun checkParm(imgDatas: ArrayList<String>): Boolean {
        var isCan = true
        if(targetType == 0 ||targetType == 1 ){
            if(pos==0){
                if (imgDatas.size < 1) {
                    Utils.toastMessage(context,"请选择上传的图片")
                    isCan = false
                    return isCan
                }
                if (Utils.isEmoji(binding.contentEt.text.toString())) {
                    Utils.toastMessage(context,"不能输入表情")
                    isCan = false
                    return isCan
                }

                if (!Utils.isMobileNO(binding.contactEt.text.toString())) {
                    Utils.toastMessage(context,"请输入正确的手机号码")
                    isCan = false
                    return isCan
                }
            }
        }

        return isCan
    }
    override fun onRefresh() {
    }

    /**
     * Paging callback from the base class, with nothing to load on this screen.
     */
    override fun onLoadMore(offset: Int) {
    }
}
