/*
 * Runs the real-name verification screen, where the user picks a front and a back ID-card photo
 * through an image picker and each chosen path is kept in datas with a face or back tag. On
 * submit, CertificationVM checks the list, each image is compressed to a new file and the
 * compressed paths go to vm.submit. The view model reports back through onRequestUISuccess, which
 * tells first-time and repeat submissions apart by URL, stores the returned auth ID, sets the
 * state to 0 and closes the screen.
 */
package melrivel.shichao.wenle.ui.activity

import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.widget.ImageView
import android.widget.TextView

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.nanchen.compresshelper.CompressHelper

import java.io.File
import java.util.ArrayList
import java.util.Date

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.IsUserAuthData
import melrivel.shichao.wenle.data.UpLoadImgData
import melrivel.shichao.wenle.databinding.AcCertificationBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.utils.BitmapFormatUtils
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.CertificationVM

/**
 * 实名认证
 */
class CertificationActivity : BaseActivity(), OnRequestUIListener {


    private lateinit var binding: AcCertificationBinding
    private lateinit var vm: CertificationVM
    /**
     * Pending uploads; holds at most one entry tagged face and one tagged back, because each new
     * pick first removes the earlier entry with the same suffix.
     */
    private var datas: ArrayList<UpLoadImgData> = ArrayList()
    /**
     * Paths of the latest picked front and back images, used for the preview bitmaps.
     */
    private var idCardFace = ""
    private var idCardBack = ""
    private var selectList: MutableList<LocalMedia> = mutableListOf()

    override fun getViewDataBinding(): ViewDataBinding? {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_certification) as AcCertificationBinding
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        // Builds the view model from binding, so this only works once getViewDataBinding has
        // assigned it.
        vm = CertificationVM(binding, this)
        return vm
    }

    override fun init() {
        (findViewById<TextView>(R.id.base_title_tv)).text = "实名认证"
        // Asks the view model for the current auth status as soon as the screen opens.
        vm.checkIsUserAuth()
    }

    override fun initData() {
    }

    override fun initListener() {
        (findViewById<ImageView>(R.id.finish_iv)).setOnClickListener {
            finish()
        }
        binding.idCardOneLayout.setOnClickListener {
            // The number is used as the picker's request code; onActivityResult treats 2 as the
            // front side and 3 as the back side.
            onPhoto(2)
        }
        binding.idCardTwoLayout.setOnClickListener {
            onPhoto(3)
        }
        binding.okTv.setOnClickListener {
            val list = ArrayList<UpLoadImgData>()
            // Nothing is compressed or sent unless the view model accepts the current picks.
            if (vm.check_param(datas)) {
                Utils.toastMessage(context, "图片处理中,请稍后...")
                for (i in datas.indices) {
                    val compressedImage = File(datas[i].img)
                    // Compression runs here, one file at a time, and each result keeps the timeKey
                    // of its source so the face or back tag survives.
                    val compressedImagePath = CompressHelper.getDefault(context).compressToFile(compressedImage)
                    list.add(UpLoadImgData(compressedImagePath.toString(), datas[i].timeKey))
                }
                if (list.size == datas.size) {
                    vm.submit(list)
                }
            }
        }

        findViewById<TextView>(R.id.base_empty_ok_tv).setOnClickListener {
            // Resets the stored auth state to -2 before asking the view model to check again.
            PreferenceUtil.setUserAuthState(-2)
            vm.checkIsUserAuth()
        }
    }


    private fun onPhoto(state: Int) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_Sina_style)
                .imageSpanCount(4)
                .previewImage(true)//是否可预览图片
                .selectionMode(1)// 单选
                .glideOverride(160, 160)//设置图片加载分辨率
                .isCamera(true)//是否显示拍照按钮
                .compress(true)// 是否压缩 true or false
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .minimumCompressSize(100) // 小于多少kb的图片不压缩
                .cropCompressQuality(30)// 裁剪压缩质量 默认100
                .forResult(state)
        //结果回调onActivityResult
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        // A POST to the bare auth URL is a first submission, and the same URL followed by a slash
        // and the stored auth ID is a resubmission. Responses for any other URL are ignored here.
        if (url == Urls.POST_User_Auth) {
            //首次提交实名认证
            Utils.toastMessage(context, "提交成功,请耐心等待审核结果")
            val data: IsUserAuthData = GsonUtils.classFromJson(resultStr, IsUserAuthData::class.java)
            // Storing the returned id lets the next resubmission match the second branch's URL.
            PreferenceUtil.setUserAuthID(data.id)
            PreferenceUtil.setUserAuthState(0)
            finish()
        } else if (url == Urls.POST_User_Auth + "/" + PreferenceUtil.getUserAuthID()) {
            //二次提交实名认证
            Utils.toastMessage(context, "提交成功,请耐心等待审核结果")
            val data: IsUserAuthData = GsonUtils.classFromJson(resultStr, IsUserAuthData::class.java)
            PreferenceUtil.setUserAuthID(data.id)
            PreferenceUtil.setUserAuthState(0)
            finish()
        }
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or a missing result intent leaves the current selection untouched.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                selectList = PictureSelector.obtainMultipleResult(data)
                when (requestCode) {
                    2 -> {
                        //身份证正面图
                        if (selectList.isNotEmpty()) {
                            // Only the first item is read, since the picker runs in single-select
                            // mode; the compressed copy is preferred when the picker made one.
                            idCardFace = if (selectList[0].isCompressed)
                                selectList[0].compressPath
                            else
                                selectList[0].path
                            binding.idCardOneIv.setImageBitmap(BitmapFormatUtils.getSmallBitmap(idCardFace))
                            binding.idCardOneTv.text = "已上传"
                            // A key looks like 1234face, a millisecond timestamp plus the side, so
                            // endsWith finds the older front entry whatever its time.
                            datas.removeAll { it.timeKey?.endsWith("face") == true }
                            datas.add(UpLoadImgData(idCardFace, "${Date().time}face"))
                        }
                    }
                    3 -> {
                        //身份证反面图
                        if (selectList.isNotEmpty()) {
                            idCardBack = if (selectList[0].isCompressed)
                                selectList[0].compressPath
                            else
                                selectList[0].path
                            binding.idCardTwoIv.setImageBitmap(BitmapFormatUtils.getSmallBitmap(idCardBack))
                            binding.idCardTwoTv.text = "已上传"
                            datas.removeAll { it.timeKey?.endsWith("back") == true }
                            datas.add(UpLoadImgData(idCardBack, "${Date().time}back"))
                        }
                    }
                }
            }
        }
    }

}
