/*
 * Collects an appeal for the BuySellData passed in under "data": the user picks one image, the
 * view model uploads it, and then the appeal is posted together with the returned image URL. The
 * picked file path goes to vm.submit. The upload callback onUpLoadQiniuSuccee stores the URL in
 * imgUrl, and the confirm button posts only when vm.checkPar accepts that URL. A successful
 * request shows a toast and closes the screen, and request errors are ignored.
 */
package melrivel.shichao.wenle.ui.activity

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

import java.util.ArrayList

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnUpLoadQiniuListener
import melrivel.shichao.wenle.data.BuySellData
import melrivel.shichao.wenle.databinding.AcDealErrorBinding
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.DealErrorVM

class DealErrorActivity : BaseActivity(), OnRequestUIListener, OnUpLoadQiniuListener {

    /**
     * Stays empty until an upload succeeds, and the value is passed to the view model both for
     * checking and for posting.
     */
    private var imgUrl = ""
    private lateinit var vm: DealErrorVM
    private lateinit var binding: AcDealErrorBinding
    private lateinit var buySellData: BuySellData

    override fun getViewDataBinding(): ViewDataBinding? {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_deal_error)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        // Read here rather than in init, because the view model needs it at construction. binding
        // must already have been set by getViewDataBinding.
        buySellData = intent.getSerializableExtra("data") as BuySellData
        vm = DealErrorVM(binding, this, this,buySellData)
        return vm
    }

    override fun init() {
        findViewById<TextView>(R.id.base_title_tv).text = "交易申诉"
    }

    override fun initData() {

    }

    override fun initListener() {
        findViewById<ImageView>(R.id.finish_iv).setOnClickListener { finish() }
        // 申诉
        findViewById<TextView>(R.id.ok_tv).setOnClickListener {
            if (vm.checkPar(imgUrl)) {
                vm.postAllege(imgUrl)
            }
        }
        // 选择图片
        findViewById<RelativeLayout>(R.id.photot_layout).setOnClickListener { openPictureSelectDoSelectPicture() }

    }

    override fun onUpLoadQiniuSuccee(imgUrl: String?) {
        binding.permitTv.text = "已上传"
        // Replaces any earlier upload, so only the most recently uploaded image is posted.
        this.imgUrl = imgUrl!!
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        Utils.toastMessage(context, "申诉成功")
        finish()
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {

    }

    /**
     * onActivityResult为setResult的回调方法
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the picker launched below are handled; a cancelled pick does nothing.
        if (Activity.RESULT_OK == resultCode && PictureConfig.CHOOSE_REQUEST == requestCode) {
            // 图片选择结果回调
            val selectList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
            if (selectList != null && selectList.size > 0) {
                val strings = ArrayList<String>()
                for (media in selectList) {
                    // Compression is enabled in the picker, so the compressed file is preferred
                    // when one was produced.
                    if (media.isCompressed) {
                        strings.add(media.compressPath)  // 压缩路径
                    } else {
                        strings.add(media.path)  // 原始路径
                    }
                }
                // Only the first path is uploaded, which matches the picker's limit of exactly one
                // image.
                vm.submit(strings[0])


                // The label shows this in-progress text until the upload callback switches it to
                // the done text.
                binding.permitTv.text = "上传中..."

            }
        }
    }

    /**
     * 选择图片
     */
    private fun openPictureSelectDoSelectPicture() {

        // The request code passed to forResult is the one onActivityResult checks for, which ties
        // the picked image back to the upload step.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage()) //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .theme(R.style.picture_Sina_style) //主题样式设置
            .maxSelectNum(1) // 最大图片选择数量 int
            .minSelectNum(1) // 最小选择数量 int
            .imageSpanCount(4)// 每行显示个数 int
            .previewImage(true)// 是否可预览图片 true or false
            .selectionMode(2)// 单选 or 多选
            .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
            .isCamera(true)// 是否显示拍照按钮 true or false
            .compress(true)// 是否压缩
            .synOrAsy(true)//开启同步 或 异步压缩
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .forResult(PictureConfig.CHOOSE_REQUEST)//结果回调onActivityResult code

    }

}
