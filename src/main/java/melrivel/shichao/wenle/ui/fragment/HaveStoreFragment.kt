/*
 * Collects a store application made of three photos (business permit, ID card front, ID card
 * back), a city chosen through the view model and a location returned by a map activity, then
 * compresses the photos and passes them with lat and lng to HaveStoreVM.submit. Photo picks go out
 * with request codes 1 to 3, and each result lands in onActivityResult, which updates that slot's
 * preview and replaces the slot's entry in datas. The location request uses request code 10 and is
 * read only when the result code is 4. getViewDataBinding must run before getViewModel, because
 * the view model is built from binding. When the upload URL reports success, the returned id is
 * saved in preferences and the hosting activity closes.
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
import java.io.Serializable
import java.util.Date

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.ViewModle.HaveStoreVM
import melrivel.shichao.wenle.base.BaseFragment
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.base.GlideImageLoader
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.IsTattData
import melrivel.shichao.wenle.data.UpLoadImgData
import melrivel.shichao.wenle.databinding.FmHaveStoreBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.ui.activity.BaiduLocationActivity
import melrivel.shichao.wenle.utils.BitmapFormatUtils
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils

class HaveStoreFragment : BaseFragment(), OnRequestUIListener {

    private lateinit var binding: FmHaveStoreBinding
    private lateinit var vm: HaveStoreVM
    private lateinit var imagePicker: ImagePicker
    /**
     * Holds the items from the last pick only. It goes to the picker as the "IMAGES" extra and is
     * replaced by each new result, whatever the slot.
     */
    private var imagesDatas = ArrayList<ImageItem>()
    /**
     * One entry per slot; a new pick for a slot replaces its earlier entry. Each entry's timeKey
     * ends in permit, face or back, which tells the slots apart.
     */
    private var datas = ArrayList<UpLoadImgData>()//这个包含所哟

    /**
     * Paths of the latest pick for each slot, used to build the datas entries. Only datas and
     * lat/lng go to submit.
     */
    private var permit = "" //营业执照
    private var idCardFace = "" //身份证正面
    private var idCardBack = ""  //身份证反面

    /**
     * Both stay empty until the location activity returns, and submit receives whatever they hold
     * at that moment.
     */
    private var lat = ""
    private var lng = ""

    override fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup): ViewDataBinding? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fm_have_store, container, false)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        // binding is passed in here, so it must already be inflated, otherwise the lateinit access
        // throws.
        vm = HaveStoreVM(binding, this)
        return vm
    }

    override fun initData() {
        imagePicker = ImagePicker.getInstance()
        imagePicker.imageLoader = GlideImageLoader()
        // Single mode means only index 0 of each result is ever read below.
        imagePicker.isMultiMode = false //单张图片选择
        imagePicker.isCrop = false //裁剪
        imagePicker.isShowCamera = true //显示照相
    }

    override fun initListener() {

        //选择地址
        binding.cityLayout.setOnClickListener {
            vm.onAddressPicker()
        }

        //上传营业执照
        binding.permitLayout.setOnClickListener {
            onPhoto(1)
        }

        //上传身份证正面
        binding.idCardOneLayout.setOnClickListener {
            onPhoto(2)
        }

        //上传身份证反面
        binding.idCardTwoLayout.setOnClickListener {
            onPhoto(3)
        }

        //请求网络
        binding.okTv.setOnClickListener {
            //压缩图片
            val imgDatas = ArrayList<UpLoadImgData>()
            // Compression and submission happen only when check_param accepts the current datas.
            if (vm.check_param(datas)) {
                //开始压缩
                val size = datas.size
                // Each entry gets a compressed copy of its file, and the copy keeps the original
                // timeKey, so the slot suffix such as "permit" survives into submit.
                for (i in 0..(size - 1)) {
                    val compressed = CompressHelper.getDefault(context).compressToFile(File(datas[i].img))
                    imgDatas.add(UpLoadImgData(compressed.toString(), datas[i].timeKey))
                }
                if (imgDatas.size == datas.size) {
                    vm.submit(imgDatas, lat, lng)
                }
            }
        }

        binding.addressLayout.setOnClickListener {
            //开始地位定位
            val intent = Intent(context, BaiduLocationActivity::class.java)
            intent.putExtra("tag", "haveStoreFm")
            // Request code 10 matches the location branch in onActivityResult, which also needs
            // result code 4.
            startActivityForResult(intent, 10)
        }
    }

    /**
     * state is the request code: 1 for permit, 2 for the ID front, 3 for the ID back.
     * onActivityResult uses it to tell which slot the pick belongs to.
     */
    fun onPhoto(state: Int) {
        val intent = Intent(context, ImageGridActivity::class.java)
        intent.putExtra("IMAGES", imagesDatas as Serializable);
        startActivityForResult(intent, state)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the picker's item result code is handled here. A cancelled pick leaves the preview,
        // the path and datas unchanged.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                when (requestCode) {
                    1 -> {
                        imagesDatas.clear()
                        imagesDatas = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>
                        if (imagesDatas.size != 0) {
                            binding.permitIv.setImageBitmap(BitmapFormatUtils.getSmallBitmap(imagesDatas[0].path))
                            binding.permitTv.setText("已上传")
                            permit = imagesDatas[0].path
                            // The key is the current time in milliseconds plus the slot suffix,
                            // e.g. "<millis>permit". The removeAll that follows drops any older
                            // permit entry, so picking twice leaves one permit entry holding the
                            // newer path.
                            val img = UpLoadImgData(permit, Date().time.toString()+"permit")
                            datas.removeAll { it.timeKey?.endsWith("permit") == true }
                            datas.add(img)
                        }
                    }
                    2 -> {
                        imagesDatas.clear()
                        imagesDatas = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>
                        if (imagesDatas.size != 0) {
                            binding.idCardOneIv.setImageBitmap(BitmapFormatUtils.getSmallBitmap(imagesDatas[0].path))
                            binding.idCardOneTv.setText("已上传")
                            idCardFace =imagesDatas[0].path
                            val img = UpLoadImgData(idCardFace, Date().time.toString()+"face")
                            datas.removeAll { it.timeKey?.endsWith("face") == true }
                            datas.add(img)
                        }

                    }
                    3 -> {
                        imagesDatas.clear()
                        imagesDatas = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>
                        if (imagesDatas.size != 0) {
                            binding.idCardTwoIv.setImageBitmap(BitmapFormatUtils.getSmallBitmap(imagesDatas[0].path))
                            binding.idCardTwoTv.setText("已上传")
                            idCardBack = imagesDatas[0].path
                            val img = UpLoadImgData(idCardBack, Date().time.toString()+"back")
                            datas.removeAll { it.timeKey?.endsWith("back") == true }
                            datas.add(img)
                        }


                    }
                }
            }
        }

        // Result code 4 with request code 10 carries the address text plus lat and lng as string
        // extras from the location activity.
        if (resultCode == 4) {
            if (data != null) {
                when (requestCode) {
                    10 -> {
                        binding.addressTv.setText(data.getStringExtra("address"))
                        lat = data.getStringExtra("lat")
                        lng = data.getStringExtra("lng")
                    }
                }
            }
        }
    }

    /**
     * Two URL forms count as success: the plain upload URL, or that URL with the stored id
     * appended. Both show the same toast, store the id returned in IsTattData and finish the
     * activity.
     */
    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        if (url == Urls.POST_Line_Top_UpLoad) {
            Utils.toastMessage(context, "提交成功,请耐心等待审核结果")
            val data = GsonUtils.classFromJson(resultStr, IsTattData::class.java)
            PreferenceUtil.setTattoID(data.id)
            activity!!.finish()
        } else if (url == Urls.POST_Line_Top_UpLoad + PreferenceUtil.getTattoID()) {
            Utils.toastMessage(context, "提交成功,请耐心等待审核结果")
            val data = GsonUtils.classFromJson(resultStr, IsTattData::class.java)
            PreferenceUtil.setTattoID(data.id)
            activity!!.finish()
        }
    }

    /**
     * Errors are ignored, so the form stays as filled in.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
    }
}
