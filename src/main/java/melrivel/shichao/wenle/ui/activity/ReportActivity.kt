/*
 * Drives a report screen: the user picks a reason from a three-column grid, may attach images and
 * types a description, then confirms in a dialog before the view model posts the report. The
 * intent's targetType selects the mode: 2 hides the photo section and posts through
 * PostInfoReView, and any other value posts through PostReport with the image list. Images go from
 * the picture selector through onActivityResult to vm.upLoadPhoto, and the returned URLs arrive in
 * onUpLoadNeedPhotoLis, which appends them to imgDatas for the photo grid and the report. The
 * fields name and pos hold the chosen reason and are updated in onItemClick.
 */
package melrivel.shichao.wenle.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.GridLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.ReportAdapter
import melrivel.shichao.wenle.adapter.SendNeedAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnUpLoadNeedPhotoListener
import melrivel.shichao.wenle.databinding.AcReportBinding
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.ReportVM

/**
 * 功能介绍：举报
 */
class ReportActivity : BaseActivity(), BaseQuickAdapter.OnItemClickListener, OnRequestUIListener, OnUpLoadNeedPhotoListener, BaseQuickAdapter.OnItemChildClickListener {

    private lateinit var reAdapter: ReportAdapter

    /**
     * Assigned in getViewDataBinding; getViewModel and init both read it, so it must be set before
     * either runs.
     */
    private lateinit var binding: AcReportBinding
    //名称
    var name: String = "举报盗图"

    /**
     * Built in getViewModel; init reads vm.getDatas() for the reason grid, so the view model has
     * to exist before init.
     */
    private  lateinit var  vm: ReportVM
    //对象类型
    private var targetType = 0


    //图片选择
    val REQUEST_CODE_SELECT = 100
    private lateinit var images: ArrayList<LocalMedia>
    // 允许最大上传图片数
    private val maxImgCount = 6
    override fun initData() {
    }

    override fun getViewDataBinding(): ViewDataBinding? {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_report)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        // The launching Intent must carry extras with the int keys "targetType" and "id";
        // Bundle.getInt returns 0 for a missing key, which falls into the non-2 branch.
        targetType = intent!!.extras!!.getInt("targetType")
        // Both branches build the same view model; they differ only in the default reason name and
        // whether the photo section is visible.
        if (targetType!=2){
            name = "举报盗图"
            vm = ReportVM(binding, intent!!.extras!!.getInt("targetType"),intent!!.extras!!.getInt("id"), this, this)
            findViewById<LinearLayout>(R.id.photo_layout).visibility = View.VISIBLE
        }else{
            name = "垃圾营销"
            vm = ReportVM(binding, intent!!.extras!!.getInt("targetType"),intent!!.extras!!.getInt("id"), this, this)
            findViewById<LinearLayout>(R.id.photo_layout).visibility = View.GONE
        }

        return vm
    }

    override fun init() {
        findViewById<TextView>(R.id.base_title_tv).text = "举报"
        reAdapter = ReportAdapter(R.layout.item_report, vm.getDatas())
        binding.recyclerView.adapter = reAdapter
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        //设置布局管理器
        binding.photoRecyclerView.layoutManager = GridLayoutManager(this, 4)
        //设置为固定大小
        binding.photoRecyclerView.setHasFixedSize(true)
        //创建适配器，并且设置
        phtotAdapter = SendNeedAdapter(R.layout.list_item_image, imgDatas)
        // The photo grid is backed directly by imgDatas, so it shows uploaded URLs rather than
        // local files.
        binding.photoRecyclerView.adapter = phtotAdapter
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.finish_iv).setOnClickListener { finish() }
        phtotAdapter.onItemChildClickListener = this@ReportActivity
        reAdapter.onItemClickListener = this@ReportActivity
        binding.okTv.setOnClickListener {
            // checkParm receives the uploaded URLs, and only a true result opens the confirmation
            // dialog. The reason name picks the dialog wording; an unlisted name gets the same
            // text as "不实信息".
            if (vm.checkParm(imgDatas)){
                if (name=="不实信息"){
                    showCheckUserDialog("虚假的作品")
                }else if (name=="举报盗图") showCheckUserDialog("作品的原创性")
                else if (name=="人身攻击") showCheckUserDialog("具有人身攻击存在的作品")
                else if (name=="垃圾营销") showCheckUserDialog("进行垃圾营销的作品")
                else if (name=="有害信息") showCheckUserDialog("传播有害信息的作品")
                else if (name=="淫秽色情") showCheckUserDialog("传播淫秽色情的作品")
                else if (name=="违法信息") showCheckUserDialog("带有违法信息的作品")
                else this@ReportActivity.showCheckUserDialog("虚假的作品")
            }
        }
        binding.selectImag.setOnClickListener {
            this@ReportActivity.openPictureSelectDoSelectPicture()
        }
        binding.contentEt.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(p0: Editable) {
                // Shows the current length against 250; for example, 12 typed characters display
                // "12/250". This watcher only updates the counter.
                findViewById<TextView>(R.id.number_input_tv).text = p0.length.toString() + "/250"
            }

        })
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // delete_iv removes the URL at the tapped position from imgDatas; select_iv opens the
        // selector just as the add button does.
        if (view.id== R.id.delete_iv) {
            imgDatas.removeAt(position)
            phtotAdapter.notifyDataSetChanged()
            if (imgDatas.size==maxImgCount-2||imgDatas.size==0) binding.selectImag.visibility = View.VISIBLE
            else binding.selectImag.visibility = View.GONE
        } else if (view.id== R.id.select_iv) {
            this.openPictureSelectDoSelectPicture()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Highlights the tapped reason and stores its index in pos, which the dialog later passes
        // to the view model; name becomes the reason's text so the confirm button picks matching
        // dialog wording.
        reAdapter.setPos(position)
        pos = position

        name = reAdapter.data[position].name
        vm.setPos(position)
        // For target types 0 and 1, only the first reason keeps the photo section visible; for
        // type 2 the section stays hidden as set in getViewModel.
        if (targetType==0||targetType==1){
            if (position==0){
                findViewById<LinearLayout>(R.id.photo_layout).visibility = View.VISIBLE
            }else{
                findViewById<LinearLayout>(R.id.photo_layout).visibility = View.GONE
            }
        }


    }

    override fun onUpLoadNeedPhotoLis(imgDatasUrl: ArrayList<String>) {
        Utils.toastMessage(context, "图片上传完成")
        // Appends rather than replaces, so URLs from earlier uploads stay in the list; for
        // example, 2 existing plus 3 new gives 5.
        for (imageItem in imgDatasUrl) {
            imgDatas.add(imageItem)
        }
        //修改数据集，当调用这个方法时，与布局关联的数据也会自动更新
        phtotAdapter.setNewData(imgDatas)
        if (imgDatas.size==maxImgCount-2||imgDatas.size==0) binding.selectImag.visibility = View.VISIBLE
        else binding.selectImag.visibility = View.GONE
    }

    /**
     * Only toasts; the request itself is sent from the dialog in showCheckUserDialog.
     */
    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        Utils.toastMessage(context, "举报成功")

    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
        Utils.toastMessage(context, "举报失败")
    }

    /**
     * URLs returned by the upload; this list feeds the photo grid, checkParm and PostReport.
     */
    var imgDatas = ArrayList<String>()
    var imgLocalDatas = ArrayList<String>()
    private lateinit var phtotAdapter: SendNeedAdapter
    /**
     * Builds a dialog whose message names the reported issue; tapping its check_user_cancel_tv
     * view sends the report and closes the screen.
     */
    @SuppressLint("SetTextI18n", "InflateParams")
    private fun showCheckUserDialog(str: String) {
        val dialog = Dialog(this, R.style.common_dialog)
        //填充对话框的布局
        val inflate = LayoutInflater.from(context).inflate(R.layout.hint_report_success, null)
        //初始化控件

        val tv = inflate.findViewById<TextView>(R.id.check_user_title_tv)
        tv.text = "纹乐将对" + str + "进行审核,并在24小内予以处理结果反馈"

        //将布局设置给Dialog
        dialog.setContentView(inflate)
        dialog.show()
        // This view confirms the report: it posts for the selected pos, dismisses the dialog and
        // finishes the activity right after sending, without waiting for the request callbacks.
        inflate.findViewById<TextView>(R.id.check_user_cancel_tv).setOnClickListener {
            // targetType 2 sends only the reason index; other types also send the uploaded image
            // URLs.
            if (intent!!.extras!!.getInt("targetType")!=2){
                vm.PostReport(pos,imgDatas)
                dialog.cancel()
            }else{
                vm.PostInfoReView(pos)
                dialog.cancel()
            }
            finish()
        }
    }

    /**
     * Index of the selected reason; it stays 0 until the user taps one.
     */
    private var pos = 0

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK with non-null data from the picture selector request is handled;
        // cancelled picks and other request codes are ignored.
        when (resultCode) {
            Activity.RESULT_OK -> if (data != null) {
                when (requestCode)//图片选择结果回调
                {
                    PictureConfig.CHOOSE_REQUEST -> {
                        // 图片选择结果回调
                        images = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                        // 例如 LocalMedia 里面返回三种path
                        // 1.media.getPath(); 为原图path
                        // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                        // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                        imgLocalDatas.clear()
                        for (media in images) {
                            // Prefers the compressed file when the selector compressed it, since
                            // compress(true) is set when opening the selector; otherwise it uses
                            // the original path.
                            if (media.isCompressed) {
                                imgLocalDatas.add(media.compressPath)
                            } else {
                                imgLocalDatas.add(media.path)
                            }
                        }
                        // imgLocalDatas is cleared before each pick, so only the newly picked local
                        // paths are passed to the upload.
                        vm.upLoadPhoto(imgLocalDatas)
                    }
                }
            }
        }

    }


    /**
     * Opens the gallery for multi-selection with a camera button. The limit is the remaining
     * capacity: with 2 uploaded images, maxImgCount 6 allows up to 4 more. The result comes back
     * through onActivityResult with PictureConfig.CHOOSE_REQUEST.
     */
    private fun openPictureSelectDoSelectPicture() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_Sina_style)// 主题样式设置 具体参考 values/styles
                .maxSelectNum(maxImgCount - imgDatas.size)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .previewImage(true)// 是否可预览图片
                .selectionMode(PictureConfig.MULTIPLE)
                .glideOverride(160, 160)
                .isCamera(true)// 是否显示拍照按钮
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST)//结果回调onActivityResult code
    }

}
