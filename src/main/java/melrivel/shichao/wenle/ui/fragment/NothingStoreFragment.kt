/*
 * Collects a registration form for business without a store and submits it through NothingStoreVM.
 * The city is picked through the view model, the two ID card photos come from an image picker
 * (request codes 2 and 3), and the address comes from a location screen (request code 10, result
 * code 4). onActivityResult fills datas with one entry per card side; the OK button compresses
 * those images and hands them to vm.submit. When the upload request succeeds, the returned id is
 * stored in preferences and the hosting activity finishes.
 */
package melrivel.shichao.wenle.ui.fragment

import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.nanchen.compresshelper.CompressHelper
import java.io.File
import java.util.Date
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.ViewModle.NothingStoreVM
import melrivel.shichao.wenle.base.BaseFragment
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.base.GlideImageLoader
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.IsTattData
import melrivel.shichao.wenle.data.UpLoadImgData
import melrivel.shichao.wenle.databinding.FmNothingStoreBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.ui.activity.BaiduLocationActivity
import melrivel.shichao.wenle.utils.BitmapFormatUtils
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

/**
 *类名:  无店生意页面的Fragment
 **/
class NothingStoreFragment : BaseFragment(), OnRequestUIListener {

    /**
     * 数据视图层
     */
    private lateinit var binding: FmNothingStoreBinding

    /**
     * DataBinding的VM层
     */
    private lateinit var vm: NothingStoreVM

    /**
     * Passed to the picker as the current selection, then replaced by each picker result.
     */
    private var imagesDatas: ArrayList<ImageItem> = ArrayList()

    /**
     * One entry per ID card side; a new pick of a side replaces that side's earlier entry.
     */
    private var datas: ArrayList<UpLoadImgData> = ArrayList()

    /**
     * Paths of the most recently picked front and back images; empty until a side is picked.
     */
    private var idCardFace = ""
    private var idCardBack = ""

    override fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup): ViewDataBinding? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fm_nothing_store, container, false) as FmNothingStoreBinding
        return binding
    }

    private lateinit var imagePicker: ImagePicker

    /**
     * The view model gets binding and this fragment as its request listener, so getViewDataBinding
     * must run first or the lateinit binding throws.
     */
    override fun getViewModel(): BaseViewModule? {
        vm = NothingStoreVM(binding, onRequestUIListener = this)
        return vm
    }

    /**
     * Single mode without cropping means each pick returns one image, which is why
     * onActivityResult only reads index 0.
     */
    override fun initData() {
        imagePicker = ImagePicker.getInstance()
        imagePicker.imageLoader = GlideImageLoader()
        imagePicker.isMultiMode = false   //是否多选
        imagePicker.isCrop = false           //是否裁剪
        imagePicker.isShowCamera = true


    }

    override fun initListener() {
        binding.cityLayout.setOnClickListener {
            vm.onAddressPicker()
        }

        binding.idCardOneLayout.setOnClickListener {
            // The request code tells onActivityResult which side was picked: 2 is the front, 3 is
            // the back.
            onPhoto(2)
        }
        binding.idCardTwoLayout.setOnClickListener {
            onPhoto(3)
        }
        binding.okTv.setOnClickListener {
            // Nothing is sent unless vm.check_param accepts datas; each compressed copy keeps its
            // timeKey, so the face or back suffix reaches submit unchanged.
            var imgDatas: ArrayList<UpLoadImgData> = ArrayList<UpLoadImgData>()
            if (vm.check_param(datas)) {
                // With an empty datas the range 0..-1 is empty and no compression runs.
                for (item in 0..(datas.size - 1)) {
                    val file = File(datas[item].img)
                    val compressed = CompressHelper.getDefault(context).compressToFile(file)
                    imgDatas.add(UpLoadImgData(compressed.toString(), datas[item].timeKey))
                }
                if (datas.size == imgDatas.size) {
                    vm.submit(imgDatas)
                }
            }
        }
        binding.addressLayout.setOnClickListener {
            // The tag marks this fragment as the caller; the address returns with result code 4
            // under the "address" extra.
            val intent = Intent(context, BaiduLocationActivity::class.java)
            intent.putExtra("tag", "nothingStoreFm")
            startActivityForResult(intent, 10)
        }

    }

    /**
     * state doubles as the request code, so it must match a branch in onActivityResult.
     */
    fun onPhoto(state: Int) {
        val intent = Intent(context, ImageGridActivity::class.java)
        intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, imagesDatas)

        startActivityForResult(intent, state)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker result and the location result are checked separately; other result codes, or
        // a null intent, change nothing.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            when (requestCode) {
                2 -> {
                    imagesDatas.clear()
                    imagesDatas = (data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>)
                    if (imagesDatas.size != 0) {
                        binding.idCardOneIv.setImageBitmap(BitmapFormatUtils.getSmallBitmap(imagesDatas[0].path))
                        binding.idCardOneTv.text = "已上传"
                        idCardFace = imagesDatas[0].path
                        // Dropping any earlier front entry keeps one per side: picking the front
                        // twice leaves a single entry keyed "<millis>face" with the newer path.
                        datas.removeAll { it.timeKey?.endsWith("face") == true }
                        datas.add(UpLoadImgData(idCardFace, Date().time.toString() + "face"))
                    }
                }
                3 -> {
                    imagesDatas.clear()
                    imagesDatas = (data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>)
                    if (imagesDatas.size != 0) {
                        binding.idCardTwoIv.setImageBitmap(BitmapFormatUtils.getSmallBitmap(imagesDatas[0].path))
                        binding.idCardTwoTv.text = "已上传"
                        idCardBack = imagesDatas[0].path
                        datas.removeAll { it.timeKey?.endsWith("back") == true }
                        datas.add(UpLoadImgData(idCardBack, Date().time.toString() + "back"))
                    }
                }
                else -> {
                }
            }
        }
        // 4 is the result code the location screen returns together with the address.
        if (resultCode == 4 && data != null) {
            when (requestCode) {
                10 -> {
                    binding.addressTv.text = data.getStringExtra("address")
                }
                else -> {
                }
            }
        }
    }

    /**
     * Two URLs count as success: the plain upload URL, and the same URL with the stored id
     * appended. Both save the id from the response and finish the activity; finish only ends the
     * activity, so the code after it in the first branch still runs.
     */
    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {

        if (url == Urls.POST_Line_Top_UpLoad) {
            Utils.toastMessage(context, "提交成功,请耐心等待审核结果")
            activity!!.finish()
            val data = GsonUtils.classFromJson(resultStr, IsTattData::class.java)
            PreferenceUtil.setTattoID(data.id)
        } else if (url == Urls.POST_Line_Top_UpLoad + PreferenceUtil.getTattoID()) {
            Utils.toastMessage(context, "提交成功,请耐心等待审核结果")
            val data = GsonUtils.classFromJson(resultStr, IsTattData::class.java)
            PreferenceUtil.setTattoID(data.id)
            activity!!.finish()
        }


    }

    /**
     * Failures leave the form as it is, with no message shown.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {

    }

}
