/*
 * Holds the logic behind the screen for publishing a circle post: text, an optional picture list
 * or one local video, tied to a topic and a store. Publishing runs in stages: getQiNiuToken
 * fetches an upload token, uploads the pictures (or the video's cover frame and then the video),
 * and hands the resulting URLs to PostAddDynamic, which posts the entry and reports to
 * onRequestUIListener. initView, initData and initListener must run first, and
 * setTopicAndStoredata must be called before any upload succeeds, because these set lateinit
 * fields the upload callbacks read. Each LoadingDialog, when dismissed, cancels OkGo requests
 * under its own tag.
 */
package melrivel.shichao.wenle.viewmodle

import android.app.Activity
import android.app.Dialog
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.view.LayoutInflater
import android.widget.TextView
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.luck.picture.lib.tools.PictureFileUtils
import java.io.File
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.bean.QiNiuTokenBean
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnResponseCallback
import melrivel.shichao.wenle.data.TopicData
import melrivel.shichao.wenle.data.commentdata.AitTattooistData
import melrivel.shichao.wenle.databinding.AcCricleWordSendBinding
import melrivel.shichao.wenle.http.OkGoServer
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.impl.base.UploadImageServer
import melrivel.shichao.wenle.impl.builder.UploadBuilder
import melrivel.shichao.wenle.utils.BitmapFormatUtils
import melrivel.shichao.wenle.utils.FileUtils
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.module.utils.StringUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.NumberProgressDialog
import melrivel.shichao.wenle.view.loading.LoadingDialog

/**
 * Holds the screen's binding, whose edContent text becomes the post content, and the listener that
 * receives every request result.
 */
class CricleWordSendVM(binding: AcCricleWordSendBinding, onRequestUIListener: OnRequestUIListener) : BaseViewModule() {
    var binding: AcCricleWordSendBinding = binding
    var onRequestUIListener: OnRequestUIListener = onRequestUIListener
    /**
     * When false, the post sends empty city, lng and lat rather than the stored location.
     */
    private var isOpenCity = false
    private var isHaveVideo = false
    private lateinit var uploadBuilder: UploadBuilder
    private lateinit var topicLoading: LoadingDialog
    private lateinit var imgsLoading: LoadingDialog
    private lateinit var videoLoading: LoadingDialog
    private lateinit var sendLoading: LoadingDialog
    /**
     * Folder where the video cover frame is saved; it is deleted after a post succeeds.
     */
    private var loaclPicPath = (Environment.getExternalStorageDirectory().absolutePath + File.separator
            + "CompressPicture")

    private lateinit var compressProgressDialog:NumberProgressDialog

    /**
     * Starts as the local path of the saved cover frame; it is replaced by the uploaded cover's
     * first result when that upload returns any entries.
     */
    var screenImg = ""

    private lateinit var topic: TopicData
    private lateinit var storedata: AitTattooistData


    fun setOpenCity(isOpenCity: Boolean) {
        this.isOpenCity = isOpenCity
    }

    /**
     * Builds a fresh NumberProgressDialog on a 0 to 100 scale; it must be called before
     * changeCurrentProgress or dismissProgress, which read the lateinit field.
     */
    fun showProgress(tile:String )
    {
        compressProgressDialog = NumberProgressDialog.getInstance(context)
        compressProgressDialog.totalProgress=100
        compressProgressDialog.currentProgress= 0
        compressProgressDialog.showDialog(tile)
    }

    /**
     * The fraction is truncated, so 42.9 shows as 42.
     */
    fun changeCurrentProgress(percent: Float) {
        compressProgressDialog.changeCurrentProgress(percent.toInt())
    }

    /**
     * Requires context to be an Activity; the finishing check keeps the dialog from being
     * cancelled while its Activity is going away.
     */
    fun dismissProgress(){
        val dialog = compressProgressDialog.dialog
        if(dialog.isShowing){
            if (!(context as Activity).isFinishing) {
                compressProgressDialog.dialog.cancel()
            }
        }
    }

    /**
     * Must be called before an upload can succeed, since every PostAddDynamic call reads both
     * lateinit fields.
     */
    fun setTopicAndStoredata(topic: TopicData, storedata: AitTattooistData) {
        this.topic = topic
        this.storedata = storedata
    }

    /**
     * Creates the four loading dialogs; it must run before initListener, which attaches dismiss
     * listeners to them.
     */
    override fun initView() {
        topicLoading = LoadingDialog.Builder(context)
                .setMessage("数据加载中")
                .setCancelable(true)
                .createIos()

        imgsLoading = LoadingDialog.Builder(context)
                .setMessage("图片处理")
                .setCancelable(true)
                .createIos()

        videoLoading = LoadingDialog.Builder(context)
                .setMessage("视频处理")
                .setCancelable(true)
                .createIos()

        sendLoading = LoadingDialog.Builder(context)
                .setMessage("动态发布")
                .setCancelable(true)
                .createIos()


    }

    override fun initData() {
        uploadBuilder = UploadBuilder(context)
    }

    /**
     * Dismissing a dialog cancels every OkGo request with the matching tag; getMyAttentionStore
     * passes "HttpConstant_default", so closing topicLoading cancels that request.
     */
    override fun initListener() {
        topicLoading.setOnDismissListener { dialog -> OkGo.getInstance().cancelTag("HttpConstant_default") }
        imgsLoading.setOnDismissListener { dialog -> OkGo.getInstance().cancelTag("HttpConstant_one") }
        videoLoading.setOnDismissListener { dialog -> OkGo.getInstance().cancelTag("HttpConstant_two") }
        sendLoading.setOnDismissListener { dialog -> OkGo.getInstance().cancelTag("HttpConstant_three") }
    }

    override fun onRefresh() {

    }

    override fun onLoadMore(offset: Int) {

    }


    /**
     * Returns false only when text, joined picture string and video path are all empty. For
     * example, empty text, no pictures and "" for the video gives a toast and false; any single
     * non-empty part gives true.
     */
    fun verifyRequirements(imgs: MutableList<String>, videoPath: String): Boolean {
        val mImgPath = StringUtils.getImgString(imgs)
        if (binding.edContent.text.toString().length <= 0
                && mImgPath.length <= 0
                && videoPath.length <= 0)
        {
            Utils.toastMessage(context, "动态不能为空")
            return false
        }

        return true
    }


    /**
     * picList must be non-null when isPic is true, because the picture branch dereferences it with
     * !!; the video branch ignores it.
     */
    fun getQiNiuToken(picList: ArrayList<String>?, videoPath: String, isPic: Boolean) {
        if (!isPic) {
            //保存到本地
            val media = MediaMetadataRetriever()
            try {
                media.setDataSource(videoPath)// videoPath 本地视频的路径
                // The time is in microseconds, so this takes the frame nearest 0.1 s;
                // OPTION_CLOSEST picks that exact frame rather than the nearest sync frame.
                val bitmap = media.getFrameAtTime(100, MediaMetadataRetriever.OPTION_CLOSEST)
                screenImg = BitmapFormatUtils.saveImageToGallery(context, bitmap, loaclPicPath)
            } finally {
                // Runs even when setDataSource throws, so the retriever is always released; the
                // exception still leaves this method before any token request starts.
                media.release()
            }
        }

        OkGoServer.getInstance().okGoGet(context, Urls.GET_QINiu_Token, null, object : OnResponseCallback {

            // Only the dialog for the chosen branch is shown, and each branch closes that one
            // dialog later.
            override fun onResponseStart() {
                if (isPic) {
                    imgsLoading.show()
                } else
                    videoLoading.show()
            }

            override fun onResponseComplete() {

            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                var tokenBean = GsonUtils.classFromJson(resultStr, QiNiuTokenBean::class.java) as QiNiuTokenBean

                // Removing the placeholder before setCount keeps the expected count equal to the
                // number of real files to upload.
                if (isPic) {
                    // 去掉"添加"占位项
                    picList!!.removeAll { it == "wenle_defualtAdd" }
                    //图片上传完成后进行数据处理
                    uploadBuilder.setQiNiuTokenBean(tokenBean)
                            .setCount(picList.size)
                            .setUploadResultListener(object : UploadImageServer.UploadResultListener {
                                override fun onUploadSuccess(imgDatas: List<String>?) {
                                    // Clears the picture selector's cache before posting; the
                                    // joined uploaded URLs become the imgs field.
                                    PictureFileUtils.deleteCacheDirFile(context)
                                    PostAddDynamic(topic, storedata, StringUtils.getImgString(imgDatas))
                                }

                                override fun onUploadFail(msg: String?) {
                                    Utils.toastMessage(context, msg)
                                }

                                override fun onComplete() {
                                    // Closes the picture dialog once uploading ends, whether it
                                    // succeeded or failed.
                                    if (imgsLoading.isShowing) {
                                        imgsLoading.cancel()
                                    }

                                }
                            })
                            .doUpListImg(picList)
                } else {
                    // The video path is two uploads in a row: the cover frame first, then the
                    // video, started only from the cover's success callback.
                    uploadBuilder.setQiNiuTokenBean(tokenBean)
                            .setCount(1)
                            .setUploadResultListener(object : UploadImageServer.UploadResultListener {
                                override fun onUploadSuccess(imgDatas: List<String>?) {
                                    if (imgDatas != null && imgDatas.size > 0)
                                        screenImg = imgDatas[0]
                                    // The duration is read from the local file here, but the video
                                    // listener's own videoTime parameter shadows it and is the
                                    // value posted.
                                    var videoTime = Utils.getFileTime(File(videoPath)).toInt()

                                    uploadBuilder.setQiNiuTokenBean(tokenBean)
                                            .setUploadVideoResultListener(object : UploadImageServer.UploadVideoResultListener {
                                                override fun onUploadSuccess(path: String?, videoTime: Int) {

                                                    // Removes the local video path once it has been
                                                    // uploaded, before the post request is sent.
                                                    FileUtils.deleteDirectory(videoPath)
                                                    PostAddDynamic(topic, path!!, storedata, videoTime.toString(), screenImg)

                                                }

                                                override fun onUploadOptions(key: String?, percent: Double) {
                                                }


                                                override fun onUploadFail(msg: String?) {
                                                    Utils.toastMessage(context, msg)
                                                }

                                                override fun onComplete() {
                                                    // The video dialog stays open for both uploads and
                                                    // closes only here or when the cover upload fails.
                                                    if (videoLoading.isShowing) {
                                                        videoLoading.cancel()
                                                    }

                                                }
                                            })
                                            .doUploadVideo(videoPath, videoTime)

                                }

                                override fun onUploadFail(msg: String?) {
                                    Utils.toastMessage(context, msg)
                                    if (videoLoading.isShowing) {
                                        videoLoading.cancel()
                                    }
                                }

                                // Left empty on purpose, so the dialog stays open while the video
                                // upload that follows is running.
                                override fun onComplete() {

                                }
                            })
                            .doUpImg(screenImg)
                }

            }

            // Whichever branch was running, its dialog is closed here.
            override fun onResponseError(url: String?, errMsg: String?) {
                Utils.toastMessage(context, "上传出现异常，请重试！")
                if (imgsLoading.isShowing) {
                    imgsLoading.cancel()
                }
                if (videoLoading.isShowing) {
                    videoLoading.cancel()
                }

            }
        })

    }


    /**
     * The three short overloads all pass the edContent text and empty strings for the parts they
     * lack into the seven-argument version.
     */
    fun PostAddDynamic(topic: TopicData, storedata: AitTattooistData, imgs: String) {
        PostAddDynamic(topic, "", storedata, binding.edContent.text.toString(), imgs, "", "")
    }

    /*
        如果没有视频传videoPath="",否则为视频地址
       */
    fun PostAddDynamic(topic: TopicData, videoPath: String, storedata: AitTattooistData, videoTime: String, screen: String) {
        PostAddDynamic(topic, videoPath, storedata, binding.edContent.text.toString(), "", videoTime, screen)
    }

    /**
     * Text-only post: no pictures, video, duration or cover.
     */
    fun PostAddDynamic(topic: TopicData, storedata: AitTattooistData) {
        PostAddDynamic(topic, "", storedata, binding.edContent.text.toString(), "", "", "")
    }


    /**
     * city, lng and lat are always sent, and are empty when isOpenCity is false; firstPic is added
     * only when a cover is present.
     */
    fun PostAddDynamic(topic: TopicData, videoPath: String, storedata: AitTattooistData, content: String, imgs: String, videoTime: String, screen: String
    ) {
        var okGo = OkGoServer.getInstance();
        val params = HttpParams()

        params.put("uid", PreferenceUtil.getUserID())
        params.put("tid", topic.id)
        params.put("sid", storedata.storeId)
        params.put("content", content)
        params.put("videoTime", videoTime)
        params.put("video", videoPath)
        params.put("imgs", imgs)
        if (isOpenCity) {
            params.put("city", PreferenceUtil.getCity())
            params.put("lng", PreferenceUtil.getLng())
            params.put("lat", PreferenceUtil.getLat())
        } else {
            params.put("city", "")
            params.put("lng", "")
            params.put("lat", "")

        }
        //添加封面
        if (screen.length > 0)
            params.put("firstPic", screen)
        //签名
        var sign = Utils.getPostSign(Urls.Sign_Add_Theme, "", "", PreferenceUtil.getUserID().toString())
        params.put("sign", sign)
        okGo.okGoPost(context, Urls.Post_Add_Theme, params, object : OnResponseCallback {

            override fun onResponseStart() {
                sendLoading.show()

            }

            // Requires context to be an Activity, and skips cancelling once that Activity is
            // finishing.
            override fun onResponseComplete() {
                if (sendLoading.isShowing) {
                    if (!(context as Activity).isFinishing) {
                        sendLoading.cancel()
                    }
                }

            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                // Deletes the cover-frame folder only after the server accepts the post.
                FileUtils.deleteDirectory(loaclPicPath)
                // Passes -1 as the request type, the same value getTopicList reports, so the
                // listener can tell them apart only by url.
                onRequestUIListener.onRequestUISuccess(resultStr, url, -1)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }
        })

    }

    /**
     * 获取我关注的门店进行发圈
     */
    fun getMyAttentionStore(requestType: Int, offset: Int) {
        // The map's toString form, not the map, is what is sent, keyed with "&"-prefixed names;
        // each page holds 20 items starting at offset.
        val map = HashMap<String, Any>()
        map["&limit"] = 20
        map["&offset"] = offset
        map["&uid"] = PreferenceUtil.getUserID()
        OkGoServer.getInstance().okGoGet(context, "HttpConstant_default", CacheMode.NO_CACHE,
                Urls.get_My_Attention_Store, map.toString(), object : OnResponseCallback {

            override fun onResponseStart() {
                // Guarded so that repeated page loads do not show the dialog again while it is
                // already visible.
                if (!topicLoading.isShowing)
                    topicLoading.show()

            }

            override fun onResponseComplete() {
                if (topicLoading.isShowing) {
                    if (!(context as Activity).isFinishing) {
                        topicLoading.cancel()
                    }
                }

            }

            // Echoes the caller's requestType back so the UI can tell, for example, a first load
            // from a further page.
            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url
                        , requestType)
            }

            override fun onResponseError(url: String, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }
        })
    }

    /**
     * 获取话题列表
     */
    fun getTopicList() {
        // IF_NONE_CACHE_REQUEST makes OkGo return the cached list when one exists and go to the
        // network only otherwise.
        OkGoServer.getInstance().okGoGet(context, CacheMode.IF_NONE_CACHE_REQUEST,
                Urls.get_Topic_List, null, object : OnResponseCallback {

            override fun onResponseStart() {

            }

            override fun onResponseComplete() {

            }

            override fun onResponseSuccess(url: String?, resultStr: String?) {
                onRequestUIListener.onRequestUISuccess(resultStr, url
                        , -1)
            }

            override fun onResponseError(url: String?, errMsg: String?) {
                onRequestUIListener.onRequestUIError(url, errMsg)
            }
        })
    }


    /**
     * Shows a one-button notice; tapping the button or pressing back closes it, but touching
     * outside does not.
     */
    fun showCancelDialog() {
        var dialog = Dialog(context, R.style.common_dialog)
        var contentView = LayoutInflater.from(context).inflate(R.layout.dialog_simple_hint_layout, null)
        dialog.setContentView(contentView)
        dialog.show()

        val titleTv = contentView.findViewById(R.id.titleTv) as TextView
        val contentTv = contentView.findViewById(R.id.contentTv) as TextView
        val okTv = contentView.findViewById(R.id.okTv) as TextView

        titleTv.text = "温馨提示"
        contentTv.text = "您还有没关注纹身师"
        okTv.text = "确定"

        okTv.setOnClickListener { view -> dialog.cancel() }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)
    }

}
