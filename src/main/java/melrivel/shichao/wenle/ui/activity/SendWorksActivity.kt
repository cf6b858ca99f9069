/*
 * Lets a user publish a new work, or edit or delete an existing one, by collecting a description,
 * price type and price, style, element type, tags, up to six images and an optional short video,
 * then submitting them through SendWorksVM. The binding is created first and the view model
 * second, and the view model receives that binding and this activity as its listener arguments.
 * The implemented callbacks take in upload progress, uploaded image URLs, the uploaded video URL
 * and request results. Images are uploaded as soon as they are picked, and a video is
 * length-checked, compressed and uploaded before submission, so imgDatas and videoUrl hold remote
 * results rather than local files. The intent extra kept in goToTag chooses new or edit mode, and
 * edit mode prefills the form from a MyWorkShowData extra.
 */
package melrivel.shichao.wenle.ui.activity

import android.annotation.TargetApi
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.support.annotation.RequiresApi
import android.support.design.widget.Snackbar
import android.support.v7.widget.GridLayoutManager
import android.text.InputFilter
import android.transition.Slide
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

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

import kotlinx.android.synthetic.main.ac_send_works.*
import kotlinx.android.synthetic.main.add_tag_layout.view.*
import kotlinx.android.synthetic.main.base_hint_dialog_layout.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.SendWorkAdapter
import melrivel.shichao.wenle.adapter.TagAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnUpLoadNeedPhotoListener
import melrivel.shichao.wenle.callback.UpLoadQIniuProgressListener
import melrivel.shichao.wenle.callback.UpLoadVideoListener
import melrivel.shichao.wenle.data.EventSelectVideoData
import melrivel.shichao.wenle.data.HomeSearchDownData
import melrivel.shichao.wenle.data.MyWorkShowData
import melrivel.shichao.wenle.data.SendWorkSelectTagData
import melrivel.shichao.wenle.databinding.AcSendWorksBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.module.filter.CashierInputFilter
import melrivel.shichao.wenle.permission.Acp
import melrivel.shichao.wenle.permission.AcpListener
import melrivel.shichao.wenle.permission.AcpOptions
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.NetWorkUrils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.video.Code
import melrivel.shichao.wenle.video.localvideo.SelectVideoActivity
import melrivel.shichao.wenle.view.ActionSheet
import melrivel.shichao.wenle.view.FlowTagLayout
import melrivel.shichao.wenle.view.RoundAngleImageView
import melrivel.shichao.wenle.viewmodle.SendWorksVM

/**
 * Implements the tag, action-sheet, upload and list-click listener interfaces itself, so each
 * callback below updates this screen's fields and views directly.
 */
class SendWorksActivity : BaseActivity(), FlowTagLayout.OnTagSelectListener,
        OnRequestUIListener,
        ActionSheet.MenuItemClickListener,
        UpLoadVideoListener,
        UpLoadQIniuProgressListener,
        OnUpLoadNeedPhotoListener,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener {

    /**
     * Assigned in getViewDataBinding; getViewModel reads it, so the binding must exist before the
     * view model is built, or the lateinit access throws.
     */
    private lateinit var binding: AcSendWorksBinding
    /**
     * Created in getViewModel and used for every network step: tag loading, image and video
     * upload, parameter checks, submission and deletion.
     */
    private lateinit var vm: SendWorksVM
    /**
     * Caps the total image count; the picker is opened with the remaining room, maxImgCount minus
     * the images already held.
     */
    private val maxImgCount = 6//图片最多选6张
    /**
     * Tells onItemClick which action sheet is open: 0 is the price-type sheet set by showSheet, 1
     * is the video-source sheet set by selectVideo.
     */
    private var actionSheet = 0
    val IMAGE_ITEM_ADD = -1
    //请求选择
    val REQUEST_CODE_SELECT = 100
    //请求预览
    val REQUEST_CODE_PREVIEW = 101

    /**
     * Used both as the request code for StyleSetActivity and as the result code it must return;
     * RESULT_OK from that screen is not accepted.
     */
    val STYLE_TYPE_CODE = 102
    /**
     * Same convention for ElementTypeActivity: the returned resultCode must equal this request
     * code for the choice to be applied.
     */
    val ELEMENT_TYPE_CODE = 103

    /**
     * Tag names shown in tagLayout. Index i here must match typeDatas[i], because onItemSelect
     * maps selected positions back into typeDatas.
     */
    private var tagList = ArrayList<String>()

    /**
     * Tag records behind tagList, replaced by the server's list in onRequestUISuccess and extended
     * with id 0 for each custom tag.
     */
    private var typeDatas = ArrayList<HomeSearchDownData>()
    /**
     * Positions currently selected in tagLayout, rebuilt on every selection change and reapplied
     * to the adapter after a custom tag is added.
     */
    private var selectTypePosDatas = ArrayList<Int>()
    /**
     * Name and id pairs for the selected tags, sent with the work in PostUpLoad.
     */
    private var paramTagDatas = ArrayList<SendWorkSelectTagData>()

    /**
     * Mode read from the launching intent: intent_NewAddWork_value for a new work or
     * Intent_SelectWork_value for editing one.
     */
    private var goToTag: String = ""
    /**
     * Stays empty for a new work; in edit mode it holds the existing id, which is appended to the
     * POST_Work URL for submission and passed to DeleteWork.
     */
    private var workId = ""
    /**
     * Set true when at least one tag is selected; checkParam receives it before submission, and a
     * reload of the tag list resets it to false.
     */
    private var isHaveAddTag = false        //tag标签是否选择
    /**
     * The work being edited, taken from the "data" extra; a new work keeps the default instance.
     */
    private var selectData = MyWorkShowData()

    private lateinit var phtotAdapter: SendWorkAdapter
    private lateinit var tagAdapter: TagAdapter<String>

    /**
     * Style, element and payment type chosen on screen, or taken from selectData in edit mode, and
     * sent with the work.
     */
    var styleId: Int = 0                        //风格ID
    var elementId: Int = 0                        //出镜方式ID
    var type: Int = 0                      //0 为全款 1为 订金

    /**
     * The picker's latest result; only its paths are used, copied into imgLocalDatas for upload.
     */
    private lateinit var localMedias: ArrayList<LocalMedia>

    /**
     * Balances the EventBus registration made in init so the bus stops delivering
     * EventSelectVideoData to a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Local path of a chosen video while it is checked and compressed; emptied whenever the video
     * is rejected or cleared, and the video row only opens the source chooser while it is empty.
     */
    private var videoFilePaths: String = ""
    /**
     * Remote video URL, set in edit mode or by onUpLoadVideo; tapping the cover plays it only once
     * it is non-empty.
     */
    private var videoUrl: String = ""
    /**
     * Compressed videos are written into the public Downloads directory under a timestamped name
     * built in comprossVideo.
     */
    private val outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath

    /**
     * Remote image URLs shown in the photo grid and submitted with the work; picked files only
     * join this list after their upload returns URLs.
     */
    var imgDatas: ArrayList<String> = ArrayList<String>()
    /**
     * Local file paths from the last pick, cleared before each new pick and handed to
     * getTokenAndUpLoadPhoto.
     */
    var imgLocalDatas: ArrayList<String> = ArrayList()

    /**
     * Inflates ac_send_works as the content view and keeps the typed binding for later view
     * access.
     */
    override fun getViewDataBinding(): ViewDataBinding? {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_send_works)
        return binding
    }

    /**
     * Builds the view model from the binding, so this must run after getViewDataBinding; the
     * activity is passed for each listener role the constructor takes.
     */
    override fun getViewModel(): BaseViewModule? {
        vm = SendWorksVM(binding, this, this, this, this)
        return vm
    }

    /**
     * Window enter and exit transitions need API 21, which is why init is marked with this
     * requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    override fun init() {
        window.enterTransition = Slide().setDuration(500)
        window.exitTransition = Slide().setDuration(500)

        // Registering here lets messageEventBus receive video events until onDestroy unregisters.
        EventBus.getDefault().register(this)
        base_title_tv.text = "发布作品"
        binding.headView.findViewById<ImageView>(R.id.finish_iv).setImageResource(R.mipmap.ic_x)
        // Four-column grid of image thumbnails backed by imgDatas.
        binding.photoRecyclerView.layoutManager = GridLayoutManager(this, 4)
        binding!!.photoRecyclerView.setHasFixedSize(true)
        phtotAdapter = SendWorkAdapter(R.layout.list_item_image, imgDatas)
        binding.photoRecyclerView.adapter = phtotAdapter
        tagAdapter = TagAdapter(this)
        // Puts tagLayout in check mode 2 before the adapter is attached.
        binding.tagLayout.setTagCheckedMode(2)
        binding.tagLayout.adapter = tagAdapter
        // Read before the mode checks below; the branch for a new work does nothing extra, leaving
        // the form empty.
        goToTag = intent.getStringExtra(Constant.intent_SendWorkAc_key)

        if (goToTag == Constant.intent_NewAddWork_value) {

        } else if (goToTag == Constant.Intent_SelectWork_value) {
            // Only edit mode shows the right title button, used to delete the work.
            base_right_tv.visibility = View.VISIBLE
            base_right_tv.text = "删除"
            selectData = intent.getSerializableExtra("data") as MyWorkShowData

            works_content_tv.setText(selectData.content)
            works_price_type_tv.text = "价格类型"
            works_price_type_tv.text = selectData.price.toString()
            // The stored type string is parsed to an Int; 0 labels the price type as full payment
            // and 1 as deposit, and other values keep the price text written above.
            type = selectData.type.toInt()
            when (type) {
                0 -> {
                    works_price_type_tv.text = "全款支付"
                    works_price_type_tv.setTextColor(resources.getColor(R.color.need_color_black))
                }
                1 -> {
                    works_price_type_tv.text = "预约订金"
                    works_price_type_tv.setTextColor(resources.getColor(R.color.need_color_black))
                }
            }
            price_et.setText(selectData.price.toString())
            style_tv.text = selectData.styleName
            element_tv.text = selectData.elementName
            element_tv.setTextColor(resources.getColor(R.color.need_color_black))
            style_tv.setTextColor(resources.getColor(R.color.need_color_black))
            styleId = selectData.styleId
            elementId = selectData.elementId
            workId = selectData.id.toString()
            // Loads the tag set for the work's element type so the tag area can be filled for
            // editing.
            vm.getTagJSON(elementId)

            // An existing work's media is already uploaded, so the progress label starts at 100%.
            binding.progressTv.text = "上传进度100%"

            // The cover frame is read from the remote video on a worker thread because
            // MediaMetadataRetriever would block the UI on a network source. Any failure is
            // swallowed and only leaves the cover blank, while the row is still marked as set.
            if (!selectData.video.isNullOrEmpty()) {
                Thread {
                    // 取视频第一帧作为封面
                    try {
                        val media = MediaMetadataRetriever()
                        media.setDataSource(selectData.video, HashMap<String, String>())
                        val frameAtTime = media.frameAtTime
                        media.release()
                        // The bitmap is applied on the UI thread since views may not be touched
                        // from the worker thread.
                        runOnUiThread { video_cover_iv.setImageBitmap(frameAtTime) }
                    } catch (e: Exception) {
                    }
                }.start()
                video_set_tv.text = "已设置"
                video_cover_iv.visibility = View.VISIBLE
                play_img.visibility = View.VISIBLE

                videoUrl = selectData.video//视频URL
                // Marks a video as present and gives the view model the existing URL and duration
                // so a resubmission can keep them.
                vm.isHaveVideo(true)
                vm.setVideoUrlAndTime(videoUrl, selectData.videoTime)
            }
            // Copies the stored image URLs into imgDatas so editing starts from the existing
            // images, in their stored order.
            for (i in 0 until selectData.fullImgs.size) {
                imgDatas.add(selectData.fullImgs[i].url)
            }
            if (imgDatas.size == 4) {
                binding.selectImag.visibility = View.VISIBLE
            } else if (imgDatas.size == 0) {
                binding.selectImag.visibility = View.VISIBLE
            } else {
                binding.selectImag.visibility = View.GONE
            }
            phtotAdapter.setNewData(imgDatas)

        }

    }

    /**
     * Price input is limited by CashierInputFilter, which replaces any filters set earlier.
     */
    override fun initData() {
        binding!!.priceEt.filters = arrayOf<InputFilter>(CashierInputFilter())
    }

    override fun initListener() {
        phtotAdapter.setOnItemChildClickListener(this)
        phtotAdapter.onItemClickListener = this

        binding.headView.findViewById<ImageView>(R.id.finish_iv).setOnClickListener {
            finish()
        }
        binding.tagLayout.setOnTagSelectListener(this)

        works_price_type_layout.setOnClickListener {
            showSheet()
        }

        style_layout.setOnClickListener {
            val intent = Intent(this, StyleSetActivity::class.java)
            startActivityForResult(intent, STYLE_TYPE_CODE)
        }

        add_tag_tv.setOnClickListener { showCustomizeDialog() }

        element_layout.setOnClickListener {
            val intent = Intent(this, ElementTypeActivity::class.java)
            startActivityForResult(intent, ELEMENT_TYPE_CODE)
        }

        binding.selectImag.setOnClickListener {
            openPictureSelectDoSelectPicture()
        }

        // While a local video path is held the row ignores taps; it becomes tappable again after
        // the video is rejected, fails to compress or is cleared by an event.
        video_layout.setOnClickListener {
            if (videoFilePaths.isEmpty()) {
                selectVideo()
            }
        }

        // Before the upload callback supplies a URL, tapping the cover only reports that the
        // upload is still running.
        video_cover_iv.setOnClickListener {
            if (videoUrl.isNotEmpty()) {
                val bundle = Bundle()
                bundle.putString("url", videoUrl)
                bundle.putInt("gotoTag", 0)
                goTo(PlayVideoUrlActivity::class.java, bundle)
            } else {
                Utils.toastMessage(context, "视频上传中...")
            }
        }

        // Submission needs checkParam to pass and the description to clear checkBlackList. A new
        // work is posted to POST_Work, while an edit is posted to POST_Work plus "/" and workId,
        // the same two URLs that onRequestUISuccess and onRequestUIError match on.
        binding.okTv.setOnClickListener {
            if (vm.checkParam(imgDatas, isHaveAddTag)) {
                if (goToTag == Constant.intent_NewAddWork_value) {
                    if(vm.checkBlackList(works_content_tv.text.toString()))
                        vm.PostUpLoad(imgDatas, paramTagDatas, styleId, elementId, type, workId, Urls.POST_Work)
                    else Utils.toastMessage(context, "作品描述中含有敏感词汇")
                } else if (goToTag == Constant.Intent_SelectWork_value) {
                    if(vm.checkBlackList(works_content_tv.text.toString()))
                        vm.PostUpLoad(imgDatas, paramTagDatas, styleId, elementId, type, workId, Urls.POST_Work + "/" + workId)
                    else Utils.toastMessage(context, "作品描述中含有敏感词汇")
                }
            }
        }

        base_right_tv.setOnClickListener {
            showCustomDeleteDialog(workId)
        }
    }

    /**
     * Confirmation dialog for deletion; only the OK button calls vm.DeleteWork with the given id,
     * and both buttons dismiss the dialog.
     */
    private fun showCustomDeleteDialog(id: String) {
        val deleteDialog = Dialog(context, R.style.common_dialog)
        val deleteDialogView = LayoutInflater.from(context).inflate(R.layout.base_hint_dialog_layout, null)
        deleteDialog.setContentView(deleteDialogView)
        deleteDialog.show()

        deleteDialogView.titleTv.text = "确认删除"
        deleteDialogView.contentTv.text = "注意 删除将无法恢复"
        deleteDialogView.okTv.setOnClickListener {
            vm.DeleteWork(id)
            deleteDialog.cancel()
        }
        deleteDialogView.cancelTv.setOnClickListener { deleteDialog.cancel() }
    }

    /**
     * 自定义标签对话框
     */
    private fun showCustomizeDialog() {
        // A blank or whitespace-only entry only shows a prompt and keeps the dialog open.
        // Otherwise the tag is appended to both typeDatas (with id 0) and tagList so their indices
        // stay aligned. The adapter is refilled, and the current selection is reapplied because
        // clearAndAddAll replaces the adapter's items. The name is then posted to the server.
        val customizeDialog = Dialog(this@SendWorksActivity, R.style.common_dialog)
        val customizeDialogView = LayoutInflater.from(context).inflate(R.layout.add_tag_layout, null)
        customizeDialog.setContentView(customizeDialogView)
        customizeDialog.show()

        customizeDialogView.cancel_tv.setOnClickListener { customizeDialog.cancel() }
        customizeDialogView.ok_tv.setOnClickListener {
            val et = customizeDialogView.input_et
            if (!et.text.isNullOrBlank()) {
                typeDatas.add(HomeSearchDownData(0, customizeDialogView.input_et.text.toString(), 0, 0, 0, 0))
                tagList.add(customizeDialogView.input_et.text.toString())
                tagAdapter.clearAndAddAll(tagList)
                tagAdapter.setSelectPosDatas(selectTypePosDatas)
                vm.PostAddTas(customizeDialogView.input_et.text.toString())
                customizeDialog.cancel()
            } else {
                Utils.toastMessage(context, "请输入自定义标签")
            }
        }
    }

    /**
     * Dispatches on the actionSheet field: for the price sheet, item 0 sets type 0 (full payment)
     * and item 1 sets type 1 (deposit); for the video sheet, permissions are requested first and
     * the chosen source is opened only once they are granted.
     */
    override fun onItemClick(itemPosition: Int) {
        when (actionSheet) {
            0 -> when (itemPosition) {
                0 -> {
                    works_price_type_tv.text = "全款支付"
                    works_price_type_tv.setTextColor(resources.getColor(R.color.need_color_black))
                    type = 0
                }
                1 -> {
                    works_price_type_tv.text = "预约订金"
                    works_price_type_tv.setTextColor(resources.getColor(R.color.need_color_black))
                    type = 1
                }
            }
            1 -> {
                // Recording needs camera and microphone access and both sources need storage
                // access, so all four permissions are requested together before either choice
                // proceeds.
                val acpOptions = AcpOptions.Builder()
                        .setPermissions(android.Manifest.permission.RECORD_AUDIO,//录音权限
                                android.Manifest.permission.CAMERA,//相机权限
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                android.Manifest.permission.READ_EXTERNAL_STORAGE)
                        .build()
                Acp.getInstance(context).request(acpOptions, object : AcpListener {
                    override fun onGranted() {
                        when (itemPosition) {
                            0 -> {
                                // Standard capture intent: EXTRA_VIDEO_QUALITY 1 asks for high
                                // quality and EXTRA_DURATION_LIMIT 10 caps recording at ten
                                // seconds, matching the length check made when the result arrives.
                                val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)  // 设置视频录制的质量
                                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10)  // 设置视频录制的最长时间
                                startActivityForResult(intent, Code.VIDEO_RECORD_REQUEST) // 启动系统相机
                            }
                            1 -> {
                                val intent2 = Intent(context, SelectVideoActivity::class.java)
                                startActivityForResult(intent2, Code.LOCAL_VIDEO_REQUEST)
                            }
                        }
                    }

                    // On denial nothing is opened and the video state is left unchanged.
                    override fun onDenied(permissions: List<String>) {
                        Utils.toastMessage(applicationContext, "权限被禁止,无法使用部分功能")
                    }
                })
            }
        }
    }

    /**
     * Rebuilds both selection lists from scratch on each change. For example, selecting positions
     * 0 and 2 stores [0, 2] and the name and id pairs of typeDatas[0] and typeDatas[2], then shows
     * them in a Snackbar. An empty or null selection marks the tags as unset; that branch skips
     * the Snackbar when parent is null.
     */
    override fun onItemSelect(parent: FlowTagLayout?, selectedList: MutableList<Int>?) {
        if (selectedList != null && selectedList.size > 0) {
            val sb = StringBuilder()
            selectTypePosDatas.clear()
            paramTagDatas.clear()
            isHaveAddTag = true
            for (i in selectedList) {
                selectTypePosDatas.add(i)
                paramTagDatas.add(SendWorkSelectTagData(typeDatas[i].name, typeDatas[i].id))
                sb.append(parent!!.adapter.getItem(i)).append(",")
            }
            if (parent != null) {
                Snackbar.make(parent, "添加标签:" + sb.toString(), Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show()
            }
        } else if (parent != null) {
            isHaveAddTag = false
            Snackbar.make(parent, "没有选择标签", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show()
        }
    }

    /**
     * Delivered on the main thread, so views can be changed directly. Type 0 reopens the
     * video-source sheet, type 1 clears the chosen video and tells the view model there is none,
     * and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEventBus(event: EventSelectVideoData) {
        when (event.type) {
            0 -> {
                selectVideo()
            }
            1 -> {
                videoFilePaths = ""
                video_set_tv.text = "未设置"
                video_cover_iv.visibility = View.GONE
                play_img.visibility = View.GONE
                vm.isHaveVideo(false)
            }
        }
    }

    /**
     * The delete icon removes that URL from imgDatas and refreshes the grid; the add cell opens
     * the picker with the room that remains.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when (view.id) {
            R.id.delete_iv -> {
                imgDatas.removeAt(position)
                phtotAdapter.notifyDataSetChanged()
                if (imgDatas.size == 4) {
                    binding.selectImag.visibility = View.VISIBLE
                } else if (imgDatas.size == 0) {
                    binding.selectImag.visibility = View.VISIBLE
                } else {
                    binding.selectImag.visibility = View.GONE
                }
            }
            R.id.select_image -> {
                openPictureSelectDoSelectPicture()
            }
        }
    }

    /**
     * Receives the remote URLs of the images just uploaded and appends them after any images
     * already held, then redisplays the grid.
     */
    override fun onUpLoadNeedPhotoLis(imgDatasUrl: ArrayList<String>) {
        Utils.toastMessage(context, "图片上传完成")
        for (i in 0 until imgDatasUrl.size) {
            imgDatas.add(imgDatasUrl[i])
        }
        phtotAdapter.setNewData(imgDatas)
        if (imgDatas.size == 4) {
            binding.selectImag.visibility = View.VISIBLE
        } else if (imgDatas.size == 0) {
            binding.selectImag.visibility = View.VISIBLE
        } else {
            binding.selectImag.visibility = View.GONE
        }
    }

    /**
     * Storing the URL enables playback from the cover tap; the cover is made clickable again
     * because compression disabled it.
     */
    override fun onUpLoadVideo(videoUrl: String?) {
        this.videoUrl = videoUrl!!
        video_cover_iv.isClickable = true
    }

    /**
     * Called with upload percentages. At 100 the progress label is hidden, the play icon appears
     * and the cover becomes clickable again.
     */
    override fun onUploadQiniuProgress(progress: Int) {
        progress_tv.visibility = View.VISIBLE
        progress_tv.text = "上传进度" + progress.toString() + "%"
        video_set_tv.text = "上传中..."
        video_cover_iv.isClickable = false
        if (progress == 100) {
            play_img.visibility = View.VISIBLE
            progress_tv.visibility = View.GONE
            video_set_tv.text = "已设置"
            video_cover_iv.isClickable = true
        }
    }

    /**
     * Handles five results: picked images, the style screen, the element screen, a system
     * recording and a local video pick. The image branch is checked separately, and the other four
     * are matched on requestCode in one chain.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        /**
         * 图片回调
         */
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (data != null) {

                // The picker's result list is cast to ArrayList and stored; each entry contributes
                // its compressed path when compression happened, otherwise its original path.
                localMedias = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                imgLocalDatas.clear()

                for (localMedia in localMedias) {
                    //LocalMedia 里面返回三种path
                    //1.media.getPath(); 为原图path
                    //2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    //3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true

                    if (localMedia.isCompressed) {
                        imgLocalDatas.add(localMedia.compressPath)
                    } else {
                        imgLocalDatas.add(localMedia.path)
                    }
                }

                if (goToTag == Constant.intent_NewAddWork_value) {
                    vm.getTokenAndUpLoadPhoto(imgLocalDatas)
                } else if (goToTag == Constant.Intent_SelectWork_value) {
                    vm.getTokenAndUpLoadPhoto(imgLocalDatas)
                }
            }
        }

        // Style and element screens signal success by returning their own request code as
        // resultCode; any other code leaves the previous choice in place.
        if (requestCode == STYLE_TYPE_CODE) {
            if (resultCode == STYLE_TYPE_CODE && data != null) {
                style_tv.text = data.getStringExtra("text")
                style_tv!!.setTextColor(resources.getColor(R.color.need_color_black))
                styleId = data.getIntExtra("id", 0)
            }
        } else if (requestCode == ELEMENT_TYPE_CODE) {
            if (resultCode == ELEMENT_TYPE_CODE && data != null) {
                element_tv.text = data.getStringExtra("text")
                element_tv!!.setTextColor(resources.getColor(R.color.need_color_black))
                elementId = data.getIntExtra("id", 0)
                // A new element type loads its own tag set; the tag response then clears the
                // previous tag selection.
                vm.getTagJSON(data.getIntExtra("id", 0))
            }
        } else if (requestCode == Code.VIDEO_RECORD_REQUEST) {//调用系统录制
            if (data != null) {
                val uri = data.data ?: return
                // Resolves the recorded content URI to a file path via the DATA column, since the
                // retriever and the length check below both take a path.
                val cursor = contentResolver.query(uri,
                        arrayOf(MediaStore.Images.ImageColumns.DATA),
                        null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    val filePath = cursor.getString(0)
                    val media = MediaMetadataRetriever()
                    media.setDataSource(filePath)
                    val frameAtTime = media.frameAtTime
                    media.release()
                    video_cover_iv.setImageBitmap(frameAtTime)
                    videoFilePaths = filePath
                    video_set_tv.text = "已设置"
                    video_cover_iv.visibility = View.VISIBLE
                    play_img.visibility = View.VISIBLE
                    // getFileTime is compared in milliseconds: 10999 still passes, 11000 or more
                    // is rejected, and the video state is reset as if none was chosen. Accepted
                    // clips go on to compression.
                    if (Utils.getFileTime(File(videoFilePaths)) > 10999) {//超过11秒了
                        Utils.toastMessage(context, "不能上传超过10s的视频")
                        videoFilePaths = ""
                        video_set_tv.text = "未设置"
                        video_cover_iv.visibility = View.GONE
                        play_img.visibility = View.GONE
                        vm.isHaveVideo(false)
                    } else {
                        comprossVideo(videoFilePaths)
                    }
                }
                // Closed on every path that opened it, including when the cursor has no rows.
                cursor?.close()
            }
        } else if (requestCode == Code.LOCAL_VIDEO_REQUEST) {
            // SelectVideoActivity returns its choice in the "filePath" extra. If reading that file
            // throws, the toast is shown, and nothing was stored yet because the path is assigned
            // only after the frame is read.
            if (data != null) {
                try {
                    val media = MediaMetadataRetriever()//创建一个MediaMetadataRetriever对象
                    media.setDataSource(data.getStringExtra("filePath"))//根据视频文件的路径设置数据源
                    //然后调用getFrameAtTime()方法就可以获取一帧视频图片了
                    val frameAtTime = media.frameAtTime//获得第一帧视频图片
                    media.release()
                    video_cover_iv.setImageBitmap(frameAtTime)
                    videoFilePaths = data.getStringExtra("filePath")
                    video_set_tv.text = "已设置"
                    video_cover_iv.visibility = View.VISIBLE
                    play_img.visibility = View.VISIBLE
                    if (Utils.getFileTime(File(videoFilePaths)) > 10999) {//超过11秒了
                        Utils.toastMessage(context, "不能上传超过10s的视频")
                        videoFilePaths = ""
                        video_set_tv.text = "未设置"
                        video_cover_iv.visibility = View.GONE
                        play_img.visibility = View.GONE
                        vm.isHaveVideo(false)
                    } else {
                        comprossVideo(videoFilePaths)
                    }
                } catch (e: Exception) {
                    Utils.toastMessage(context, "该视频不存在,请重新选择")
                }
            }
        }
    }

    /**
     * Plain item clicks on the photo grid do nothing; only child views react, in onItemChildClick.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    }

    /**
     * Dispatches on the request URL. A tag list response replaces the tags, clears all selections
     * and unsets isHaveAddTag. A submit response shows a toast for type -1 or -2, then the
     * activity returns RESULT_OK and finishes. A custom-tag response confirms the tag and hides
     * the keyboard.
     */
    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        if (url == Urls.Get_Send_Work_Tags) {
            val layout = findViewById<View>(R.id.type_layout) as LinearLayout
            layout.visibility = View.VISIBLE
            tagList.clear()
            selectTypePosDatas.clear()
            paramTagDatas.clear()
            isHaveAddTag = false
            // The response text is parsed into HomeSearchDownData records, and their names fill
            // tagList in the same order so positions line up.
            typeDatas = (GsonUtils.stringToList(resultStr, HomeSearchDownData::class.java)) as ArrayList<HomeSearchDownData>
            for (i in 0 until typeDatas.size) {
                tagList.add(typeDatas[i].name)
            }
            tagAdapter.clearAndAddAll(tagList)
        } else if (url == Urls.POST_Work || url == Urls.POST_Work + "/" + workId) {
            if (type == -1) Utils.toastMessage(context, "上传成功")
            else if (type == -2) Utils.toastMessage(context, "删除作品成功")
            setResult(Activity.RESULT_OK)
            finish()
        } else if (url == Urls.Post_Add_Tags) {
            Utils.toastMessage(context, "自定义标签添加成功")
            Utils.hideSoftInput(this)
        }
    }

    /**
     * Only failures of the submit URLs are reported to the user; errors from other requests
     * produce no message here.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        if (url == Urls.POST_Work || url == Urls.POST_Work + "/" + workId) {
            Utils.toastMessage(context, "网络不稳定，请重试~")
        }
    }

    /**
     * 选择价格类型
     */
    fun showSheet() {
        // Marks the price sheet as open before showing it, so onItemClick reads positions 0 and 1
        // as full payment and deposit. The sheet theme is applied to the activity first.
        actionSheet = 0
        setTheme(R.style.ActionSheetStyle_3)
        val actionSheet = ActionSheet(this)
        actionSheet.setCancelButtonTitle("取消")
        actionSheet.addItems("全款支付",
                "预约订金")
        actionSheet.setItemClickListener(this)
        actionSheet.setCancelableOnTouchMenuOutside(true)
        actionSheet.showMenu()
    }

    /**
     * 选择视频 功能
     */
    fun selectVideo() {
        // Marks the video sheet as open, so position 0 starts the system recorder and position 1
        // opens SelectVideoActivity.
        actionSheet = 1

        setTheme(R.style.ActionSheetStyle_3)
        val actionSheet = ActionSheet(this)
        actionSheet.setCancelButtonTitle("取消")
        actionSheet.addItems("录制视频",
                "本地视频")
        actionSheet.setItemClickListener(this)

        actionSheet.setCancelableOnTouchMenuOutside(true)
        actionSheet.showMenu()
    }

    /**
     * Shown when compression finishes without Wi-Fi. The dialog cannot be dismissed by back or
     * outside taps, so the user must either confirm the mobile-data upload or cancel, which
     * discards the video the same way a rejected clip does.
     */
    fun hintUserIsUpLoadVideo(filePath: String, fileSize: Int, fileTime: Int) {
        val hintDialog = Dialog(context, R.style.common_dialog)
        val hintDialogView = LayoutInflater.from(context).inflate(R.layout.base_hint_dialog_layout, null)
        hintDialog.setContentView(hintDialogView)
        hintDialog.setCancelable(false)
        hintDialog.show()

        hintDialogView.titleTv.text = "上传视频"
        hintDialogView.contentTv.text = "当前为非WIFI网络,将使用流量上传该视频"
        hintDialogView.okTv.setOnClickListener {
            vm.getTokenAndUpLoadVideo(filePath, fileTime)
            hintDialog.cancel()
        }
        hintDialogView.cancelTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                videoFilePaths = ""
                video_set_tv.text = "未设置"
                video_cover_iv.visibility = View.GONE
                play_img.visibility = View.GONE
                vm.isHaveVideo(false)
                hintDialog.cancel()
            }
        })
    }

    /**
     * Marks a video as present and disables the cover before compression starts, so every failure
     * path below must set isHaveVideo(false) again. The output is written to outputDir as VID_
     * plus a yyyyMMdd_HHmmss timestamp formatted with the system locale and an .mp4 extension.
     */
    fun comprossVideo(compressFilePath: String) {
        vm.isHaveVideo(true)
        video_cover_iv.isClickable = false
        val destPath: String
        destPath = outputDir + File.separator + "VID_" + SimpleDateFormat("yyyyMMdd_HHmmss", locale).format(Date()) + ".mp4"

        VideoCompress.compressVideoLow(compressFilePath, destPath, object : VideoCompress.CompressListener {

            override fun onStart() {
                Utils.toastMessage(context, "视频开始压缩...")
                video_set_tv.text = "开始压缩"
                play_img.visibility = View.GONE
            }

            // On Wi-Fi the compressed file is uploaded at once with its duration in whole seconds,
            // for example 8600 ms becomes 8. Otherwise the user is asked first, with the size
            // divided by 1000 twice, for example 3,500,000 becomes 3. If reading the file throws,
            // the video is discarded.
            override fun onSuccess() {
                if (destPath.isNotEmpty()) {
                    try {
                        video_set_tv.text = "压缩完成"
                        if (NetWorkUrils.isWifiConnected(context))
                            vm.getTokenAndUpLoadVideo(destPath, (Utils.getFileTime(File(destPath)) / 1000).toInt())
                        else this@SendWorksActivity.hintUserIsUpLoadVideo(destPath, (Utils.getFileSize(File(destPath)) / 1000 / 1000).toInt(), (Utils.getFileTime(File(destPath)) / 1000).toInt())
                    } catch (e: Exception) {
                        Utils.toastMessage(context, "压缩失败...,找不到该视频")
                        videoFilePaths = ""
                        video_set_tv.text = "未设置"
                        video_cover_iv.visibility = View.GONE
                        play_img.visibility = View.GONE
                        vm.isHaveVideo(false)
                    }
                } else {
                    vm.isHaveVideo(false)
                    Utils.toastMessage(context, "压缩失败...")
                    videoFilePaths = ""
                    video_set_tv.text = "未设置"
                    video_cover_iv.visibility = View.GONE
                    play_img.visibility = View.GONE
                    vm.isHaveVideo(false)
                }
            }

            // A failed compression discards the video and tells the view model there is none,
            // leaving the row ready for a new choice.
            override fun onFail() {
                Log.d("111czxczxc", "压缩失败")
                Utils.toastMessage(context, "压缩失败...")
                videoFilePaths = ""
                video_set_tv.text = "未设置"
                video_cover_iv.visibility = View.GONE
                play_img.visibility = View.GONE
                vm.isHaveVideo(false)
            }

            // Progress arrives as a float percentage and is shown truncated, for example 42.7 is
            // shown as 42%.
            override fun onProgress(percent: Float) {
                Log.d("111czxczxc", percent.toString() + "%")
                video_set_tv.text = "压缩中..."
                progress_tv.visibility = View.VISIBLE
                progress_tv.text = "压缩进度" + percent.toInt() + "%"
            }
        })
    }

    /**
     * Reads the current locale for the timestamp format: from API 24 the first entry of the
     * configured locale list, below that the single configured locale.
     */
    private val locale: Locale
        get() {
            val config = resources.configuration
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) getSystemLocale(config) else getSystemLocaleLegacy(config)
        }

    @TargetApi(24)
    fun getSystemLocale(config: Configuration): Locale {
        return config.locales.get(0)
    }

    fun getSystemLocaleLegacy(config: Configuration): Locale {
        return config.locale
    }

    /**
     * 打开Picture Selector同时也可自定义相册UI
     */
    private fun openPictureSelectDoSelectPicture() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_Sina_style)// 主题样式设置
                .maxSelectNum(maxImgCount - imgDatas.size)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .previewImage(true)// 是否可预览图片 true or false
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .isCamera(true)// 是否显示拍照按钮 ture or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST)//结果回调onActivityResult code
    }

    internal class VideoCoverLoadRunnable(private val activity: SendWorksActivity) : Runnable {

        override fun run() {
            val bitmap = activity.vm.getNetVideoBitmap(activity.selectData.video)
            val view =activity.findViewById<RoundAngleImageView>(R.id.video_cover_iv)
            view.setClickable(false)
            activity.runOnUiThread(
            ) {
                activity.findViewById<RoundAngleImageView>(R.id.video_cover_iv)
                .setImageBitmap(bitmap)
        activity.findViewById<RoundAngleImageView>(R.id.video_cover_iv).setClickable(true)
            }
        }
    }
}
