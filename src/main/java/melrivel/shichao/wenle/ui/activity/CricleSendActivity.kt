/*
 * Lets the user compose a post made of text plus either up to six pictures or one recorded video,
 * with an optional topic and an optional @-mentioned tattooist, and submits it through
 * CricleWordSendVM. Media arrive either in the launching intent's "Message" bundle or from
 * PictureSelector results. disposePicture and disposeVideo turn them into selectList plus either
 * imgLocalDatas or videopath, and changeBtState switches which media area and which button are
 * active. Replies to network requests come back through onRequestUISuccess and onRequestUIError,
 * matched by request URL. On publish, a video is compressed first if needed, pictures go straight
 * to the upload-token step, and text-only posts go directly to PostAddDynamic.
 */
package melrivel.shichao.wenle.ui.activity

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.iceteck.silicompressorr.VideoCompress
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.cricleadapter.CriclePictureSendAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.MyAttentionData
import melrivel.shichao.wenle.data.TopicData
import melrivel.shichao.wenle.data.commentdata.AitTattooistData
import melrivel.shichao.wenle.databinding.AcCricleWordSendBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.impl.factory.PictureSelectorFactory
import melrivel.shichao.wenle.photoview.ImagePagerActivity
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.DoubleUtils
import melrivel.shichao.wenle.utils.EditTextUtils
import melrivel.shichao.wenle.utils.FileUtils
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.NetWorkUrils
import melrivel.shichao.wenle.utils.StringFormatUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.CricleTopicDialog
import melrivel.shichao.wenle.viewmodle.CricleWordSendVM

//发布主题界面
class CricleSendActivity : BaseActivity(), View.OnClickListener,
    BaseQuickAdapter.OnItemChildClickListener, OnRequestUIListener {
    /**
     * Sets the layout as the content view and keeps the binding in the binding field. getViewModel
     * reads that field, so this must run before getViewModel or the lateinit access would throw.
     */
    override fun getViewDataBinding(): ViewDataBinding {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_cricle_word_send)
        return binding
    }

    /**
     * Builds the view model from the binding and this activity, which implements
     * OnRequestUIListener.
     */
    override fun getViewModel(): BaseViewModule {
        vm = CricleWordSendVM(binding, this)
        return vm
    }

    private lateinit var binding: AcCricleWordSendBinding
    private lateinit var pictureAdapter: CriclePictureSendAdapter
    /**
     * Read from the launching intent in init.
     */
    private var sendType = 0 //当前发布类型
    private lateinit var vm: CricleWordSendVM
    /**
     * Passed to recordVideoSecond, so it counts seconds of recording.
     */
    private var maxMinute = 15 //当前单位 S
    /**
     * Upper limit handed to the gallery picker; the literal 6 checks in disposePicture and
     * onItemChildClick assume this same limit.
     */
    private var maxOptions = 6
    /**
     * Media currently chosen. It is fed back to the picker through selectionMedia, and for
     * pictures its size equals the number of real image entries in imgLocalDatas.
     */
    private var selectList = ArrayList<LocalMedia>()
    /**
     * Path of the picked video before any compression by comprossVideo; the delete button removes
     * it and the preview plays it.
     */
    private var videoOldPath = ""
    /**
     * Emoji-blocking filter, installed on edContent together with the 200-character length filter.
     */
    val ed: InputFilter = EditTextUtils.unInputEmoji()
    /**
     * State codes understood by changeBtState; any other value makes it change nothing.
     */
    private val UIChangeDefualt = 2
    private val UIPic = 3
    private val UIVideo = 4
    /**
     * Request code for the tattooist picker, matched in onActivityResult.
     */
    private val Intent_Tattooist = 24

    /**
     * Image paths backing the grid. While fewer than six images are chosen, the last entry is the
     * "wenle_defualtAdd" placeholder; with 2 images it holds three entries: the two paths, then
     * the placeholder.
     */
    private var imgLocalDatas = ArrayList<String>() //当前图片本地地址集
    /**
     * Path that will be uploaded. It starts equal to videoOldPath and is replaced by the
     * compressed output once comprossVideo succeeds.
     */
    private var videopath = "" //当前视频本地地址

    private var selectTattooist = AitTattooistData()//当前@的纹身师
    private var selectTopic = TopicData() //当前选中的话题

    private var tattooistDatas = ArrayList<MyAttentionData>() //纹身师集合

    /**
     * Set to true only by a successful compression and reset whenever a new video is picked or the
     * video is deleted; publishing checks it to decide whether to compress first.
     */
    private var isCompress = false //是否压缩
    /**
     * Folder for compressed videos on external storage; it is emptied after a successful post and
     * in onDestroy.
     */
    private var loaclPath = Environment.getExternalStorageDirectory().absolutePath + File.separator + "CompressVideo"

    //底部选择器
    private lateinit var cricleSelectDialog: CricleTopicDialog


    private var topicDatas = ArrayList<TopicData>()
    /**
     * Stores the requested type and fills the title bar's title and action text.
     */
    override fun init() {//初始化
        sendType = intent.getIntExtra(Constant.cricle_Request, 0)
        findViewById<TextView>(R.id.tv_title).text = "发布动态"
       findViewById<TextView>(R.id.tv_spare).text = "发布"
        findViewById<TextView>(R.id.tv_spare).setTextColor(ContextCompat.getColor(this, R.color.black))

    }

    override fun initData() {//逻辑处理
        // The 200-character limit matches the counter text built in afterTextChanged.
        binding.edContent.filters = arrayOf(InputFilter.LengthFilter(200), ed)
        //图片选择器
        pictureAdapter = CriclePictureSendAdapter(R.layout.item_cricle_picture, imgLocalDatas)
        // Three columns, so six images, with no add cell, fill exactly two rows.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = pictureAdapter

    }

    /**
     * Wires every click to onClick and grid item clicks to onItemChildClick, then applies any
     * media handed over by the launching screen.
     */
    override fun initListener() {
        binding.tvPic.setOnClickListener(this)
        binding.tvVideo.setOnClickListener(this)
        binding.tvTopic.setOnClickListener(this)
        binding.tvAiteChoose.setOnClickListener(this)
        binding.ivDelete.setOnClickListener(this)
        pictureAdapter.onItemChildClickListener = this
        binding.edContent.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                // Counts the text left after the input filters, so it never exceeds 200.
                binding.tvWordNum.text = "${s.toString().length}/200"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        binding.llTopic.setOnClickListener(this)
        binding.llAite.setOnClickListener(this)
        binding.ivVideo.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_spare).setOnClickListener(this)
        findViewById<TextView>(R.id.finish_iv).setOnClickListener(this)
        // Media chosen before this screen opened arrive in the "Message" bundle. Its own
        // cricle_Request value picks picture or video handling, and any other value leaves the
        // form empty.
        val bundle: Bundle? = getIntent().getBundleExtra("Message")
        if (bundle != null) {
            val sendType = bundle.getInt(Constant.cricle_Request, 0)
            val selectList = bundle.getParcelableArrayList<LocalMedia>("selectList")
            if (sendType == Constant.cricle_Type_Pic) {
                disposePicture(selectList)
            } else if (sendType == Constant.cricle_Type_Video) {
                disposeVideo(selectList)
            }
        }
    }

    override fun onClick(v: View?) {
        // Dispatch is by view identity; the title-bar views are looked up again on each click.
        if (v == findViewById<TextView>(R.id.finish_iv)) finish()
        else if (v == binding.tvPic) {
            openPictureSelectDoSelectPicture()
        } else if (v == binding.tvVideo) {
            // Opens the camera directly in video mode, limited to maxMinute seconds; the result
            // returns with request code 909 to onActivityResult.
            PictureSelector.create(this)
                .openCamera(PictureMimeType.ofVideo())
                .theme(R.style.picture_Sina_style)// 主题样式设置
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true) // 是否显示拍照按钮
                .compress(true)// 是否压缩
                .videoQuality(1)// 视频录制质量 0 or 1
                .recordVideoSecond(maxMinute)
                .forResult(909)//结果回调onActivityResult code

        } else if (v == binding.tvTopic || v == binding.llTopic) {
            // Ignores rapid repeat taps so the topic list is not requested twice; the reply opens
            // the topic dialog in onRequestUISuccess.
            if (!DoubleUtils.isFastDoubleClick()) {
                vm.getTopicList()
            }
        } else if (v == binding.llAite || v == binding.tvAiteChoose) {
            if (Utils.isLogin()) {
                // The reply either opens the tattooist picker or shows the cancel dialog,
                // depending on whether any follows come back.
                vm.getMyAttentionStore(Constant.request_Default, 0)
            } else {
                Utils.gotoLogin(this)
            }
        } else if (v == binding.ivDelete) {
            // Clearing isCompress and videopath means a later video will be compressed again; only
            // the original file at videoOldPath is deleted here.
            isCompress = false
            videopath = ""
            FileUtils.DeleteFolder(videoOldPath)
            changeBtState(UIChangeDefualt)
        } else if (v == binding.ivVideo) {
            PictureSelectorFactory.getInstance(PictureSelectorFactory.PICTURE_SELECTOR, this).doPreviewVideo(videoOldPath)
        } else if (v == findViewById<TextView>(R.id.tv_spare)) {//发布内容
            if (Utils.isLogin()) {
                // Submission goes ahead only when the view model accepts the current images and
                // video path.
                if (vm.verifyRequirements(imgLocalDatas, videopath)) { //检验填写内容
                    // Topic and tattooist are stored in the view model before branching, because
                    // the upload calls below do not pass them.
                    vm.setTopicAndStoredata(selectTopic, selectTattooist)
                    if (videopath.isNotEmpty()) {//如果当前是视频
                        // After a successful compression isCompress is true, so pressing publish
                        // again, for example after cancelling the mobile-data dialog, uploads
                        // without compressing a second time.
                        if (isCompress) {//是压缩的
                            vm.getQiNiuToken(
                                picList = null,
                                videoPath = videopath,
                                isPic = false
                            )
                        } else {
                            // Compression runs first, and its onSuccess callback continues with
                            // the upload.
                            comprossVideo(videopath)
                        }
                    } else {
                        if (imgLocalDatas.size > 0) {//如果当前是图片
                            vm.getQiNiuToken(
                                picList = imgLocalDatas,
                                videoPath = "",
                                isPic = true
                            )
                        } else {//文字主题
                            vm.PostAddDynamic(selectTopic, selectTattooist)
                        }
                    }
                }
            } else {
                Utils.gotoLogin(this)
            }
        }

    }


    /**
     * position indexes both selectList and imgLocalDatas, which stay aligned for real images
     * because disposePicture appends to both in the same order.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (view!!.id) {
            R.id.iv_delete -> {//删除图片
                // With six images there is no placeholder, so one is added before removing.
                // Deleting index 2 of 6 leaves five images followed by the placeholder; with fewer
                // images the placeholder is already present and only the removal happens.
                if (selectList.size == 6) {//如果当前已选满6张 那么就删除一个 补充一个+
                    imgLocalDatas.add("wenle_defualtAdd")
                }
                selectList.removeAt(position)
                imgLocalDatas.removeAt(position)
                pictureAdapter.setNewData(imgLocalDatas)
                // Removing the last image would otherwise leave only the placeholder, so the list
                // is emptied and both media buttons are enabled again.
                if (selectList.size == 0) {
                  imgLocalDatas.clear()
                    changeBtState(UIChangeDefualt)
                }
            }
            R.id.iv_picture -> {
                // Only the placeholder cell makes imgLocalDatas longer than selectList. With 2
                // images and 3 entries, tapping position 2 opens the gallery, and tapping 0 or 1
                // opens the preview.
                if (selectList.size > 0 && selectList.size < imgLocalDatas.size &&
                    imgLocalDatas.size - 1 == position
                ) {//当前动态可以选择

                    // 进入相册
                    openPictureSelectDoSelectPicture()
                } else {
                    val intent = Intent(context, ImagePagerActivity::class.java)
                    // subList(0, selectList.size) drops the trailing placeholder, so only real
                    // images reach the preview.
                    if (imgLocalDatas.size == selectList.size)
                        intent.putExtra(
                            "image_urls",
                            StringFormatUtils.getStringList(imgLocalDatas)
                        )
                    else
                        intent.putExtra(
                            "image_urls",
                            StringFormatUtils.getStringList(imgLocalDatas.subList(0, selectList.size))
                        )
                    intent.putExtra("content", "")
                    intent.putExtra("image_index", position)
                    startActivity(intent)//打开图片预览
                    // Entry animation for the preview screen.
                    this.overridePendingTransition(R.anim.a5, 0)

                }
            }
            else -> {
            }
        }
    }

    /**
     * Dispatches on the request URL; replies for any other URL are ignored.
     */
    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        if (url == Urls.get_My_Attention_Store) {//获取我的关注纹身师
            tattooistDatas = GsonUtils.stringToList(resultStr, MyAttentionData::class.java)
            if (tattooistDatas.size > 0) {
                val intent = Intent(this, CricleFocusTattooistActivity::class.java)
                val bundle = Bundle()
                // putExtras and the activity start sit in finally, so the picker still opens if
                // putParcelable throws, in which case its bundle holds no current selection.
                try {
                    bundle.putParcelable("tottooistData", selectTattooist)
                } catch (e: Exception) {
                } finally {
                    intent.putExtras(bundle)
                    startActivityForResult(intent, Intent_Tattooist)
                }
            } else {
                // With no followed tattooists, the view model shows its dialog instead of opening
                // the picker.
                vm.showCancelDialog()//显示为纹身师取消@弹窗
            }
        } else if (url == Urls.get_Topic_List) {//获取热门话题
            topicDatas = GsonUtils.stringToList(resultStr, TopicData::class.java)
            if (topicDatas.size > 0) {
                // The dialog is built only for a non-empty list, so an empty reply shows nothing.
                cricleSelectDialog = CricleTopicDialog(topicDatas, this)
                cricleSelectDialog.setOnTopicSelectListener(object : CricleTopicDialog.OnTopicSelectListener {
                    override fun onSure(topicData: TopicData?) {
                        // A null choice keeps the previously selected topic and its label.
                        if (topicData != null) {
                            selectTopic = topicData
                            binding.llTopic.visibility = View.VISIBLE
                            binding.tvTopicDes.text = topicData.name
                        }
                    }
                })
                cricleSelectDialog.show()
            }
        } else if (url == Urls.Post_Add_Theme) {//发布主题成功，关闭页面返回上页
            // Compressed copies are removed before the screen closes after a successful post.
            FileUtils.deleteDirectory(loaclPath) //清除压缩过的视频
            Utils.toastMessage(this, "发布成功")
            finish()
        }
    }

    /**
     * Shows one toast per known request; errors for other URLs are ignored.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        if (url == Urls.get_My_Attention_Store) {
            Utils.toastMessage(this, "获取关注纹身师失败")
        } else if (url == Urls.get_Topic_List) {
            Utils.toastMessage(this, "获取话题失败")

        } else if (url == Urls.Post_Add_Theme) {//发布主题失败
            Utils.toastMessage(this, "发布内容失败")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results leave all state unchanged.
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                // Both lists are cleared and rebuilt from the result, so the result is treated as the whole
                // selection. The picker is seeded with selectList through selectionMedia for this.
                PictureConfig.CHOOSE_REQUEST -> { //选择图片成功
                    val selectList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                    imgLocalDatas.clear()
                    this.selectList.clear()
                    if (selectList.size > 0) {
                        disposePicture(selectList)
                        pictureAdapter.setNewData(imgLocalDatas)
                    }
                }
                909 -> {//选择视频成功
                    // disposeVideo adds to selectList without clearing it first.
                    val selectList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                    disposeVideo(selectList)
                }
                Intent_Tattooist -> {
                    if (data != null) {
                        // The chosen tattooist replaces any earlier one, and its storeName is
                        // shown after "@".
                        val selectTattooist: AitTattooistData = data.getParcelableExtra(Constant.result_Ait_Tattooist)
                        this.selectTattooist = selectTattooist
                        binding.llAite.visibility = View.VISIBLE
                        binding.tvAite.text = "@" + selectTattooist.storeName
                    }
                }
            }
        }
    }


    //打开图片选择 拍摄
    private fun openPictureSelectDoSelectPicture() {
        // Multi-select gallery limited to maxOptions images and seeded with selectList so earlier
        // picks come back checked. Compressed output is used later by disposePicture whenever an
        // item reports isCompressed.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .theme(R.style.picture_Sina_style)// 主题样式设置
            .maxSelectNum(maxOptions)// 最大图片选择数量
            .minSelectNum(1)// 最小选择数量
            .imageSpanCount(4)// 每行显示个数
            .previewImage(true)// 是否可预览图片
            .selectionMode(2)// 多选 or 单选
            .glideOverride(160, 160)// glide加载宽高 单位px
            .isCamera(true)// 是否显示拍照按钮
            .compress(true)// 是否压缩
            .synOrAsy(true)//同步or异步，默认异步
            .selectionMedia(selectList)// 传入已选图片
            .minimumCompressSize(100)// 小于100kb的图片不压缩  单位kb
            .forResult(PictureConfig.CHOOSE_REQUEST)//结果回调onActivityResult code
    }


    //直接压缩视频
    private fun comprossVideo(compressFilePath: String) {//压缩视频
        // The destination file is created before compression writes to it.
        val destPath = getCompressVideo()

        // onSuccess switches videopath to the compressed file and sets isCompress. On Wi-Fi it
        // uploads at once; otherwise it asks the user first.
        VideoCompress.compressVideoLow(compressFilePath, destPath, object : VideoCompress.CompressListener {
            override fun onStart() {
                vm.showProgress("视频无损压缩处理中....")
            }

            override fun onSuccess() {
                vm.dismissProgress()
                videopath = destPath
                isCompress = true
                if (NetWorkUrils.isWifiConnected(context)) {

                    vm.getQiNiuToken(
                        picList = null,
                        videoPath = videopath,
                        isPic = false
                    )
                } else {
                    hintUserIsUpLoadVideo()
                }
            }

            // videopath and isCompress stay as they were, so the next publish tries compression
            // again.
            override fun onFail() {
                vm.dismissProgress()
                Utils.toastMessage(this@CricleSendActivity, "视频处理失败，请重新处理")

            }

            // Forwards the reported percentage to the view model's progress display.
            override fun onProgress(percent: Float) {
                vm.changeCurrentProgress(percent)

            }
        })

    }

    //获取压缩路径并创建文件
    private fun getCompressVideo(): String {
        // File names have the form VID_yyyyMMdd_HHmmss.mp4 inside loaclPath, so they only resolve
        // to the second.
        val path = loaclPath + File.separator + "VID_" + SimpleDateFormat(
            "yyyyMMdd_HHmmss",
            getLocale()
        ).format(Date()) + ".mp4"
        FileUtils.createFile(path)
        return path
    }

    //获取当前系统设置的语言环境，以便更适合的时间格式
    private fun getLocale(): Locale {
        // From API 24 it takes the first entry of the configuration's locale list; older versions
        // read the single config.locale field.
        val config = resources.configuration
        val sysLocale: Locale
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = getSystemLocale(config)
        } else {
            sysLocale = getSystemLocaleLegacy(config)
        }

        return sysLocale
    }

    @TargetApi(Build.VERSION_CODES.N)
    fun getSystemLocale(config: Configuration): Locale {
        return config.locales.get(0)
    }

    fun getSystemLocaleLegacy(config: Configuration): Locale {
        return config.locale
    }

    override fun onDestroy() {//销毁
        super.onDestroy()
        // Clears the picker's cache and all compressed videos whether or not a post was sent.
        PictureSelectorFactory.getInstance(PictureSelectorFactory.PICTURE_SELECTOR, this).doDeleteCacheDirFile()
        FileUtils.deleteDirectory(loaclPath) //清除压缩过的视频
    }

    //提示用户是否要上传视频
    fun hintUserIsUpLoadVideo() {
        // The dialog cannot be dismissed with back or an outside tap, so only its two buttons
        // close it.
        val dialog = Dialog(context, R.style.common_dialog)
        val view = LayoutInflater.from(context).inflate(R.layout.base_hint_dialog_layout, null)
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
        val titleTv = view.findViewById<TextView>(R.id.titleTv)
        titleTv.text = "上传视频"
        val contentTv = view.findViewById<TextView>(R.id.contentTv)
        contentTv.text = "当前为非WIFI网络,将使用流量上传该视频"
        val okTv = view.findViewById<TextView>(R.id.okTv)
        okTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // By this point videopath is the compressed file, because this dialog is shown
                // only from comprossVideo's onSuccess.
                vm.getQiNiuToken(null, videopath, false)
                dialog.cancel()
            }

        })

        val cancelTv = view.findViewById<TextView>(R.id.cancelTv)
        cancelTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Cancelling keeps the compressed file and isCompress true, so a later publish
                // uploads it without compressing again.
                dialog.cancel()
            }

        })

    }

    /**
     * Only the first item is used, and it is read without a size check, so an empty list throws.
     * The compressed path is preferred when the picker produced one.
     */
    private fun disposeVideo(selectList: ArrayList<LocalMedia>) {//处理视频逻辑
        this.selectList.addAll(selectList)
        videoOldPath = if (selectList[0].isCompressed) {
            selectList[0].compressPath
        } else {
            selectList[0].path
        }
        videopath = videoOldPath
        // A new video has not been through comprossVideo, so publishing will compress it first.
        isCompress = false
        changeBtState(UIVideo)
        val options = RequestOptions()
            .centerCrop()
            .placeholder(R.color.color_f6)
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.ALL) //所有缓存开启

        // Glide draws a frame of the local video file as the thumbnail.
        Glide.with(this)
            .load(videopath)
            .apply(options)
            .into(binding.ivVideo)
        // The value is divided by 1000 before conversion to Double, so if getFileTime returns an
        // integer type the fraction is lost: 12345 gives "12.0s".
        binding.tvVideoTime.text = "${(Utils.getFileTime(File(videopath)) / 1000).toDouble()}s"


    }

    /**
     * Entries are appended to both lists rather than replacing them; the CHOOSE_REQUEST result handler clears
     * them first.
     */
    private fun disposePicture(selectList: ArrayList<LocalMedia>) {//处理图片逻辑

        // An empty list changes nothing.
        if(selectList!=null&&selectList.size>0){
            this.selectList.addAll(selectList)
            changeBtState(UIPic)

            for (localMedia in selectList) {
                if (localMedia.isCompressed) {
                    imgLocalDatas.add(localMedia.compressPath)
                } else {
                    imgLocalDatas.add(localMedia.path)
                }
            }
            // The placeholder is added only below six entries: 4 images give 5 entries ending in
            // the placeholder, and 6 images give no add cell.
            if (imgLocalDatas.size < 6) imgLocalDatas.add("wenle_defualtAdd")
        }


    }


    /**
     * Picture state disables and greys the video button, video state does the same to the picture
     * button, and the default state hides both media areas and enables both buttons.
     */
    private fun changeBtState(type: Int) {//根据内容发布类型改变控件的显示状态

        if (type == UIChangeDefualt) {
            binding.recyclerView.visibility = View.GONE
            binding.rlVideoView.visibility = View.GONE
            binding.tvVideo.isClickable = true
            binding.tvPic.isClickable = true
            binding.tvPic.setTextColor(ContextCompat.getColor(this, R.color.text_1))
            binding.tvVideo.setTextColor(ContextCompat.getColor(this, R.color.text_1))
            binding.tvPic.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(this, R.mipmap.cricle_image),
                null,
                null,
                null
            )
            binding.tvVideo.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(this, R.mipmap.cricle_video),
                null,
                null,
                null
            )
        } else if (type == UIPic) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.rlVideoView.visibility = View.GONE
            binding.tvVideo.isClickable = false
            binding.tvPic.isClickable = true
            binding.tvPic.setTextColor(ContextCompat.getColor(this, R.color.text_1))
            binding.tvVideo.setTextColor(ContextCompat.getColor(this, R.color.text_5))
            binding.tvPic.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(this, R.mipmap.cricle_image),
                null,
                null,
                null
            )
            binding.tvVideo.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(this, R.mipmap.cricle_video_no),
                null,
                null,
                null
            )
        } else if (type == UIVideo) {
            binding.recyclerView.visibility = View.GONE
            binding.rlVideoView.visibility = View.VISIBLE
            binding.tvVideo.isClickable = true
            binding.tvPic.isClickable = false
            binding.tvPic.setTextColor(ContextCompat.getColor(this, R.color.text_5))
            binding.tvVideo.setTextColor(ContextCompat.getColor(this, R.color.text_1))
            binding.tvPic.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(this, R.mipmap.cricle_pic_no),
                null,
                null,
                null
            )
            binding.tvVideo.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(this, R.mipmap.cricle_video),
                null,
                null,
                null
            )
        }

    }


}
