/*
 * Backs the screen for publishing a work: it loads the tag list, uploads images and an optional
 * video to Qiniu storage, checks the form, then posts or deletes the work through OkGoServer. Each
 * upload first fetches a token and domain from the server and keeps them in shared fields. The
 * Qiniu uploads then read those fields and turn each returned key into a URL, domain + "/" + key.
 * Image URLs build up in imgDatas until their count reaches photoDatasSize, and only then is the
 * list passed to the listener. The video URL and its duration stay in fields until PostUpLoad
 * sends them with the form values, which it reads straight from the binding.
 */
package melrivel.shichao.wenle.viewmodle

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.view.View
import com.lzy.okgo.model.HttpParams
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import java.util.Date
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseAgainLoadListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.callback.OnUpLoadNeedPhotoListener
import melrivel.shichao.wenle.callback.UpLoadQIniuProgressListener
import melrivel.shichao.wenle.callback.UpLoadVideoListener
import melrivel.shichao.wenle.data.SendWorkSelectTagData
import melrivel.shichao.wenle.databinding.AcSendWorksBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

/**
 * The binding is read directly for form values and the video progress text. Results go back
 * through the listeners: request outcomes, the uploaded video URL, upload percentages and the
 * finished list of image URLs.
 */
class SendWorksVM(private var binding: AcSendWorksBinding,
                  private var onRequestUIListener: OnRequestUIListener,
                  private var onUpLoadVideoListener: UpLoadVideoListener,
                  private var onUpLoadQIniuProgressListener: UpLoadQIniuProgressListener,
                  private var onUpLoadNeedPhotoListener: OnUpLoadNeedPhotoListener) : BaseViewModule(), OnResponseAgainLoadListener {

    /**
     * Created in initView; any upload method called before initView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var uploadManager: UploadManager
    /**
     * Overwritten by each token fetch and shared by the image and video uploads, so the most
     * recent fetch decides which token and domain an upload uses.
     */
    private var token: String? = null
    private var domain: String? = null
    /**
     * Controls whether PostUpLoad sends the video fields and whether checkParam waits for the
     * upload progress to read 100%.
     */
    private var isHaveVideo = false
    private var videoUrl = ""
    private var myVideoTime = 0
    /**
     * Collects finished image URLs in the order the uploads complete, not the order of the input
     * paths.
     */
    private var imgDatas = ArrayList<String>()
    private var photoDatasSize: Int = 0

    /**
     * Sets the video values PostUpLoad sends without an upload through upLoadVideo; they are sent
     * only while isHaveVideo is true.
     */
    fun setVideoUrlAndTime(videoUrl: String, videoTime: Int) {
        this.videoUrl = videoUrl
        this.myVideoTime = videoTime
    }

    fun isHaveVideo(isVideo: Boolean) {
        isHaveVideo = isVideo
    }

    override fun initView() {
        uploadManager = melrivel.shichao.wenle.impl.builder.UploadBuilder.newUploadManager()
        // The response-state layout is placed inside the screen's frame, and its retry action is
        // wired to onResponseAgain in initListener.
        binding.frameLayout.addView(responseStateLayout)
    }

    override fun initData() {

    }

    override fun initListener() {
        responseStateLayout.setAgainLoadlistener(this)
    }

    override fun onRefresh() {

    }

    override fun onLoadMore(offset: Int) {

    }

    override fun onResponseAgain() {

    }

    //获取标签类型json
    fun getTagJSON(sortId: Int) {
        // Keys carry a leading '&' and the map goes to okGoGet as its toString text; limit 100
        // with offset 0 asks for a single page of at most 100 tags.
        val par = HashMap<String, Any>()
        par["&uid"] = PreferenceUtil.getUserID()
        par["&sort"] = sortId
        par["&limit"] = 100
        par["&offset"] = 0
        OkGoServer.getInstance().okGoGet(context, Urls.Get_Send_Work_Tags, par.toString(), object : OnResponseCallback {
            override fun onResponseStart() {
            }

            override fun onResponseError(url: String, response: String?) {
                onRequestUIListener.onRequestUIError(response, url)
            }

            override fun onResponseSuccess(url: String?, response: String?) {
                // Request code -1 marks an ordinary success; DeleteWork uses -2 so the listener
                // can tell the two apart.
                onRequestUIListener.onRequestUISuccess(response, url, -1)

            }

            override fun onResponseComplete() {


            }

        })
    }

    //获取七牛token并上传图片
    fun getTokenAndUpLoadPhoto(datas: ArrayList<String>) {
        // The target count is stored before the token request so each upload callback can check
        // whether the batch is finished.
        photoDatasSize = datas.size
        OkGoServer.getInstance().okGoGet(context, Urls.GET_QINiu_Token, null, object : OnResponseCallback {
            override fun onResponseStart() {
                loadingDialog.show()
            }

            override fun onResponseError(url: String, response: String?) {
                loadingDialog.cancel()
            }

            override fun onResponseSuccess(url: String?, response: String?) {
                // getString throws JSONException when "token" or "domain" is missing, and nothing
                // in this callback catches it.
                val json = JSONObject(response)
                token = json.getString("token")
                domain = json.getString("domain")
                // Cleared before the batch starts so the count compared with photoDatasSize starts
                // again from zero.
                imgDatas.clear()
                if (!token.isNullOrEmpty() && !domain.isNullOrEmpty()) {
                    // All uploads start together without waiting for one another, and each
                    // completion is handled on its own in uploadQiNiu.
                    for (i in datas.indices) {
                        uploadQiNiu(datas[i])
                    }
                } else {
                    Utils.toastMessage(context, "图片上传失败,请稍后再试")
                    loadingDialog.cancel()
                }
            }

            override fun onResponseComplete() {

            }

        })
    }

    //    无断点上传
    fun uploadQiNiu(path: String) {
        // The key joins the current milliseconds with a random UUID, so several images started in
        // the same millisecond still get distinct keys. A failed upload gives a null json, which
        // shows a toast and closes the dialog.
        uploadManager.put(path, "user/img/${Date().time}_${UUID.randomUUID()}.jpg", token, { uploadKey, info, json ->
            try {
                if (json != null) {
                    val key = json.getString("key")!!
                    if (key.isNotEmpty()) {
                        imgDatas.add(domain + "/" + key)
                        // The listener fires only when every upload has succeeded. For example,
                        // with 3 paths and one failure the count stops at 2, so
                        // onUpLoadNeedPhotoLis is never called for that batch.
                        if (imgDatas.size == photoDatasSize) {
                            loadingDialog.cancel()
                            onUpLoadNeedPhotoListener.onUpLoadNeedPhotoLis(imgDatas)
                        }
                    }
                } else {
                    Utils.toastMessage(context, "作品图片上传失败")
                    loadingDialog.cancel()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                loadingDialog.cancel()
            }

        }, null)
    }

    //    添加标签
    fun PostAddTas(name: String) {
        val par = HttpParams()
        par.put("uid", PreferenceUtil.getUserID())
        par.put("name", name)
        // Posts a new tag name for the current user; the dialog is closed on both error and
        // success.
        OkGoServer.getInstance().okGoPost(context, Urls.Post_Add_Tags, par, object : OnResponseCallback {
            override fun onResponseStart() {
                loadingDialog.show()
            }

            override fun onResponseError(url: String, response: String?) {
                onRequestUIListener.onRequestUIError(url, response)
                loadingDialog.cancel()
            }

            override fun onResponseSuccess(url: String?, response: String?) {

                onRequestUIListener.onRequestUISuccess(response, url, -1)
                loadingDialog.cancel()
            }

            override fun onResponseComplete() {

            }

        })
    }

    // 删除作品 id: string（作品id） 作品id
    fun DeleteWork(id: String) {
        val par = HttpParams()
        par.put("id", id)
        // The sign is built from the delete sign path with the id, and the same id is also
        // appended to the request URL.
        par.put("sign", Utils.getPostSign(Urls.Sign_Delete_Works, id, "", id))
        OkGoServer.getInstance().okGoDelete(context, "${Urls.Delete_Works}$id", par, object : OnResponseCallback {
            override fun onResponseStart() {
                loadingDialog.show()
            }

            override fun onResponseError(url: String, response: String?) {
                onRequestUIListener.onRequestUIError(url, response)
            }

            override fun onResponseSuccess(url: String?, response: String?) {
                onRequestUIListener.onRequestUISuccess(response, url, -2)
            }

            override fun onResponseComplete() {
                // The dialog closes here once the request finishes, whether it succeeded or
                // failed.
                loadingDialog.cancel()
            }

        })
    }

    //    获取七牛token并上传视频
    fun getTokenAndUpLoadVideo(filePath: String, videoTime: Int) {
        // The UI is reset and isHaveVideo is set before the token request. From this point
        // checkParam blocks submission until the progress text reads exactly "上传进度100%".
        binding.progressTv.text = "0%"
        binding.playImg.visibility = View.GONE
        isHaveVideo = true
        OkGoServer.getInstance().okGoGet(context, Urls.GET_QINiu_Token, null, object : OnResponseCallback {
            override fun onResponseStart() {
            }

            override fun onResponseError(url: String, response: String?) {
                Utils.toastMessage(context, "作品视频上传失败")
                loadingDialog.cancel()
            }

            override fun onResponseSuccess(url: String?, response: String?) {

                val json = JSONObject(response)
                token = json.getString("token")
                domain = json.getString("domain")
                if (!token.isNullOrEmpty() && !domain.isNullOrEmpty()) {
                    upLoadVideo(filePath, videoTime)
                } else {
                    Utils.toastMessage(context, "视频上传失败,请稍后再试")
                }
                // This closes the dialog as soon as the upload has been started, because
                // upLoadVideo does not wait for put to finish.
                loadingDialog.cancel()
            }

            override fun onResponseComplete() {


            }

        })
    }

    @SuppressLint("SetTextI18n")
    //    无断点上传
    fun upLoadVideo(filePath: String, videoTime: Int) {
        // The key uses only the current milliseconds, with an .mp4 suffix, under the same
        // user/img/ prefix as the images.
        uploadManager.put(filePath, "user/img/${Date().time}.mp4", token, { uploadKey, info, json ->
            try {
                if (json != null) {
                    val key = json.getString("key")!!
                    if (key.isNotEmpty()) {
                        // Stored for PostUpLoad and also reported to the listener, for example
                        // domain d with key user/img/17.mp4 gives d/user/img/17.mp4.
                        videoUrl = domain + "/" + key
                        myVideoTime = videoTime
                        onUpLoadVideoListener.onUpLoadVideo(videoUrl)

                    }
                } else {
                    Utils.toastMessage(context, "作品视频上传失败")
                    loadingDialog.cancel()

                }
            } catch (e: JSONException) {
                e.printStackTrace()
                loadingDialog.cancel()
            }
        }, UploadOptions(null, null, false,
                UpProgressHandler { key, percent -> onUpLoadQIniuProgressListener.onUploadQiniuProgress((percent * 100).toInt()) }, null))
    }


    //    图片检查
    fun checkParam(datas: ArrayList<String>, isHaveAddTag: Boolean): Boolean {
        // The checks run in order: the first one that fails shows a toast and returns false, and
        // true is returned only when every check passes.
        Utils.toastMessage(context, "图片检查中,请稍后...")
        // The progress text is set to "0%" when a video upload starts, so a video still uploading
        // stops submission here.
        if (binding.progressTv.text != "上传进度100%" && isHaveVideo) {
            Utils.toastMessage(context, "视频上传中,请稍等")
        } else if (datas.size < 1) {
            Utils.toastMessage(context, "请选择上传的图片")
        } else if (binding.worksContentTv.text.toString().isBlank()) {
            Utils.toastMessage(context, "请填写作品描述")
        } else if (Utils.isEmoji(binding.worksContentTv.text.toString())) {
            Utils.toastMessage(context, "作品名称中不能含有表情")
        } else if (binding.worksPriceTypeTv.text.toString().isEmpty()) {
            Utils.toastMessage(context, "请设置价格类型")
        } else if (binding.priceEt.text.toString().isEmpty()) {
            Utils.toastMessage(context, "请设置价格")
        } else if (binding.priceEt.text.toString().toDouble() <= 0) {
            Utils.toastMessage(context, "价格不能小于零元")
        } else if (binding.styleTv.text.isEmpty()) {
            Utils.toastMessage(context, "请设置风格分类")
        } else if (binding.elementTv.text.isEmpty()) {
            Utils.toastMessage(context, "请设置元素分类")
        } else if (!isHaveAddTag) {
            Utils.toastMessage(context, "请添加标签 最多选择3个")
        } else {
            return true
        }
        return false
    }


    /**
     * 违禁词检查
     */
    fun checkBlackList(input: String): Boolean {
        // Returns false on the first stored word found anywhere inside the input as a substring.
        // Returns true when none match, including when the stored list is empty.
        for (s in PreferenceUtil.getDataList(Constant.BlackList1, String::class.java)) {
            if (input.contains(s)) {
                return false
            }
        }
        return true
    }


    //    提交上传
    fun PostUpLoad(datas: ArrayList<String>, tagDatas: ArrayList<SendWorkSelectTagData>, styleId: Int, elementId: Int, type: Int, workId: String, api: String) {
        val ip = StringBuilder()
        val tagType = StringBuilder()
        val tagIds = StringBuilder()
        // Each value is followed by a comma, so ["a", "b"] becomes "a,b," with a trailing comma.
        for (s in datas) {
            ip.append(s)
            ip.append(",")
        }
        // Names and ids are appended in the same loop, so position n in "tags" matches position n
        // in "tagIds".
        for (i in tagDatas) {
            tagType.append(i.name)
            tagType.append(",")
            tagIds.append(i.id)
            tagIds.append(",")
        }

        val params = HttpParams()
        params.put("id", workId)
        params.put("uid", PreferenceUtil.getUserID())
        params.put("content", binding.worksContentTv.text.toString())
        params.put("price", binding.priceEt.text.toString())
        params.put("imgs", ip.toString())
        params.put("tags", tagType.toString())
        params.put("tagIds", tagIds.toString())
        params.put("styleId", styleId)
        params.put("elementId", elementId)
        params.put("type", type)
        // Without a video, empty text and 0 are sent, whatever setVideoUrlAndTime stored earlier.
        params.put("video", if (isHaveVideo) videoUrl else "")
        params.put("videoTime", if (isHaveVideo) myVideoTime else 0)
        // The sign depends on the endpoint. Posting to POST_Work signs with the user id, while any
        // other api signs the send path plus "/" together with workId.
        if (api == Urls.POST_Work) {
            params.put("sign", Utils.getPostSign(Urls.Sign_Send_Works, "", "", "${PreferenceUtil.getUserID()}"))
        } else {
            params.put("sign", Utils.getPostSign("${Urls.Sign_Send_Works}/", workId, "", workId))
        }
        OkGoServer.getInstance().okGoPost(context, api, params, object : OnResponseCallback {
            override fun onResponseStart() {
                loadingDialog.show()
            }

            override fun onResponseError(url: String, response: String?) {
                onRequestUIListener.onRequestUIError(url, response)
            }

            override fun onResponseSuccess(url: String?, response: String?) {
                onRequestUIListener.onRequestUISuccess(response, url, -1)
            }

            override fun onResponseComplete() {
                loadingDialog.cancel()
            }

        })
    }


    /**
     * Reads a frame from the video at the given location with MediaMetadataRetriever, passing an
     * empty header map. Returns null when setDataSource or the frame lookup throws
     * IllegalArgumentException, and the finally block releases the retriever in every case.
     */
    fun getNetVideoBitmap(videoUrl: String): Bitmap? {
        var bitmap: Bitmap? = null
        val retriever = MediaMetadataRetriever()
        try { //根据url获取缩略图
            retriever.setDataSource(videoUrl, HashMap())
            bitmap = retriever.frameAtTime
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
        return bitmap
    }


}
