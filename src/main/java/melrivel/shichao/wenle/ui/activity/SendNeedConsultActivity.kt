/*
 * Runs a form for publishing a consultation request (demand type, part size, body state, extra
 * description, city, intention time and up to maxImgCount photos) and hands submission to
 * SendNeedConsultVM. The publish click checks the fields, then the sensitive words, then either
 * uploads photos or posts the form directly. Results return through callbacks:
 * onUpLoadNeedPhotoLis for photo URLs and onRequestUISuccess/onRequestUIError for the post.
 * imgDatas is shared by the adapter, the picker result handler, the delete handler and the view
 * model. getViewDataBinding must run before getViewModel, and initData before initListener,
 * because both later steps read lateinit fields set by the earlier ones.
 */
package melrivel.shichao.wenle.ui.activity

import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v7.widget.GridLayoutManager
import android.text.InputFilter
import android.text.TextWatcher
import android.transition.Slide
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.SendNeedAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnUpLoadNeedPhotoListener
import melrivel.shichao.wenle.constant.AddressConstant
import melrivel.shichao.wenle.data.OrderIdData
import melrivel.shichao.wenle.databinding.AcSendNeedConsultBinding
import melrivel.shichao.wenle.impl.factory.PictureSelectorFactory
import melrivel.shichao.wenle.utils.Constant
import melrivel.shichao.wenle.utils.EditTextUtils
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.MyTextWatcher
import melrivel.shichao.wenle.viewmodle.SendNeedConsultVM

/**
 * 发布需求咨询界面
 */
class SendNeedConsultActivity : BaseActivity(), OnRequestUIListener,
        OnUpLoadNeedPhotoListener, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener {
    /**
     * Extra key that onActivityResult reads from the IntentionTimeActivity result to fill
     * contactTv.
     */
    companion object {
        const val INTENTION_TIME_OF_FINISH = "intention_time_of_finish"
    }

    private lateinit var binding: AcSendNeedConsultBinding
    private lateinit var phtotAdapter: SendNeedAdapter
    private lateinit var vm: SendNeedConsultVM

    /**
     * The same list instance is given to SendNeedAdapter, so edits made here in place show in the
     * grid once the adapter is notified. It holds local file paths after picking, and URLs are
     * appended after an upload.
     */
    var imgDatas: ArrayList<String> = ArrayList()
    /**
     * Scratch list that is rebuilt from the picker result each time; its contents are then copied
     * into imgDatas.
     */
    var imgLocalDatas: ArrayList<String> = ArrayList()

    private val REQUEST_CODE_INTENTION_TIME = 9

    private val REQUEST_CODE_CITY = 16

    private val MAX_TEXT: Int = 100

    /**
     * Passed back to the picker so earlier picks stay selected; deletion removes the same index
     * here and in imgDatas.
     */
    private var selectList: ArrayList<LocalMedia> = ArrayList()

    private val maxImgCount: Int = 5

    /**
     * Sets binding, which getViewModel then passes to SendNeedConsultVM.
     */
    override fun getViewDataBinding(): ViewDataBinding? {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_send_need_consult)
        return binding
    }

    override fun getViewModel(): BaseViewModule? {
        vm = SendNeedConsultVM(binding, this, this)
        return vm
    }

    /**
     * Window enter and exit transitions need API 21, so the annotation is required.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun init() {
        window.enterTransition = Slide().setDuration(500)
        window.exitTransition = Slide().setDuration(500)

        val base_title_tv = findViewById<TextView>(R.id.base_title_tv)
        base_title_tv.text = "发布需求咨询"
        val filter = EditTextUtils.unInputEmoji()

        // setFilters replaces any filters set in the layout. Each field gets its own length cap
        // plus the emoji filter.
        binding.etDemandType.setFilters(arrayOf<InputFilter>(
                InputFilter.LengthFilter(44),
                filter
        ))
        binding.etPartsSize.setFilters(arrayOf<InputFilter>(
                InputFilter.LengthFilter(16),
                filter
        ))
        binding.etBodyState.setFilters(arrayOf<InputFilter>(
                InputFilter.LengthFilter(20),
                filter
        ))
        binding.etSuppleDes.setFilters(arrayOf<InputFilter>(
                InputFilter.LengthFilter(MAX_TEXT),
                filter
        ))
        binding.etSuppleDes.addTextChangedListener(watcher)


    }

    override fun initData() {

        // Photos are laid out in a grid of four columns.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.setHasFixedSize(true)
        phtotAdapter = SendNeedAdapter(R.layout.list_item_image, imgDatas)
        binding.recyclerView.adapter = phtotAdapter
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.finish_iv).setOnClickListener { finish() }
        phtotAdapter.onItemChildClickListener = this//条目子控件接口
        phtotAdapter.onItemClickListener = this
        binding.cityTv.setOnClickListener {
            val intent = Intent(this, AddressActivity::class.java)
            // Asks AddressActivity for the lowest address level; its answer comes back under
            // REQUEST_CODE_CITY.
            intent.putExtra("AddressConstant", AddressConstant.LEVEL_LOWEST)
            startActivityForResult(intent, REQUEST_CODE_CITY)
        }
        binding.intentionTimeLayout.setOnClickListener {
            goTo(IntentionTimeActivity::class.java,
                    REQUEST_CODE_INTENTION_TIME)
        }
        //上传图片
        binding.selectImag.setOnClickListener {
            PictureSelectorFactory.getInstance(PictureSelectorFactory.PICTURE_SELECTOR, this)
                    .doOnlyPicture(maxImgCount, selectList)
        }
        //发布按钮
        binding.loginTv.setOnClickListener {
            // Order matters: required fields are checked first, then all four text fields against
            // the blacklist, and only then does any network call start.
            if (vm.checkParm()) {//先检查参数的非空
                if (vm.checkBlackList(binding.etDemandType.text.toString()) && vm.checkBlackList(binding.etPartsSize.text.toString())
                        && vm.checkBlackList(binding.etSuppleDes.text.toString()) && vm.checkBlackList(binding.etBodyState.text.toString())) {//在检查敏感词汇
                    // Uploads the photos first when there are any; otherwise posts the form with
                    // an empty list.
                    if (imgDatas.size > 0) {
                        vm.upLoadPhoto(imgDatas)
                    } else {
                        vm.postUpLoad(imgDatas)//不带图片
                    }
                } else {
                    Utils.toastMessage(context, "您输入咨询订单含有敏感词汇")
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The intention time and picker results are handled only on RESULT_OK. The city result is
        // checked separately below.
        if (resultCode == RESULT_OK) {//RESULT_OK=-1
            if (requestCode == REQUEST_CODE_INTENTION_TIME) {
                // data!! throws if the result comes back without an intent.
                val val_status_tv_text = data!!.getStringExtra(INTENTION_TIME_OF_FINISH)
                binding.contactTv.setTextColor(resources.getColor(R.color.need_color_black))
                binding.contactTv.text = val_status_tv_text
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {//打开选择图片回来了
                // 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                // media.getPath() 为原图path
                // media.getCompressPath() 为压缩后path，需判断media.isCompressed()
                imgLocalDatas.clear()
                // Uses the compressed path when the picker compressed the file, otherwise the
                // original. Three picks with one compressed give one compressPath and two paths.
                for (media in selectList) {
                    if (media.isCompressed) {
                        imgLocalDatas.add(media.compressPath)
                    } else {
                        imgLocalDatas.add(media.path)
                    }
                }
                // Replaces the list rather than appending, so a new pick overrides the earlier
                // one.
                imgDatas.clear()
                imgDatas.addAll(imgLocalDatas)
                phtotAdapter.setNewData(imgDatas)
                // The add button shows only at 0 or 4 images. For example, 2 images hide it, 4
                // show it and 5 hide it.
                if (imgDatas.size == 4 || imgDatas.size == 0) {
                    binding.selectImag.visibility = View.VISIBLE
                } else {
                    binding.selectImag.visibility = View.GONE
                }
            }
        }
        // City selection reports result codes 1 or 100, not RESULT_OK. The city name is read from
        // PreferenceUtil's temp city, not from the intent, and a null or empty value falls back to
        // all cities.
        if ((resultCode == 1 || resultCode == 100) && requestCode == REQUEST_CODE_CITY) {
            binding.cityTv.setTextColor(resources.getColor(R.color.need_color_black))
            if (!PreferenceUtil.getTempCity().isNullOrEmpty()) {
                binding.cityTv.text = PreferenceUtil.getTempCity()
            } else {
                binding.cityTv.text = "全部城市"
            }
        }
    }

    private val watcher: TextWatcher = object : MyTextWatcher() {
        override fun onMyTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Counts characters in the description. Because LengthFilter caps the field at
            // MAX_TEXT, the toast fires when the text reaches exactly 100 characters, shown as
            // "100/100".
            val length: Int = s.toString().length
            binding.tvAstrict.text = "$length/$MAX_TEXT"
            if (length >= MAX_TEXT) {
                Utils.toastMessage(context, "输入字数不能超过${MAX_TEXT}个")
            }
        }
    }

    //图片上传回调
    override fun onUpLoadNeedPhotoLis(imgDatasUrl: ArrayList<String>) {
        // Returned URLs are appended after the existing entries instead of replacing them. With 2
        // local paths and 2 URLs returned, imgDatas holds 4 entries, so the add button is shown.
        Utils.toastMessage(context, "图片上传完成")
        for (i in imgDatasUrl.indices) {
            imgDatas.add(imgDatasUrl[i])
        }
        phtotAdapter.setNewData(imgDatas)
        if (imgDatas.size == 4 || imgDatas.size == 0) {
            binding.selectImag.visibility = View.VISIBLE
        } else {
            binding.selectImag.visibility = View.GONE
        }
    }

    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        // The response JSON is parsed into OrderIdData. Its id and the "me need" marker are passed
        // to NeedDetailsActivity, then RESULT_OK is set for the caller and this screen closes.
        val orderIdData: OrderIdData = GsonUtils.classFromJson(resultStr, OrderIdData::class.java)
        //这里调转到详情页面
        goTo(NeedDetailsActivity::class.java,
                "id", orderIdData.id,
                "need", Constant.cons_Intent_Me_Need)
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Only a toast is shown; the form stays filled so the user can retry.
     */
    override fun onRequestUIError(url: String?, errorStr: String?) {
        Utils.toastMessage(context, "网络异常！")
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (view!!.id) {
            R.id.delete_iv -> {
                // Assumes imgDatas and selectList are index-aligned, so the same position is
                // removed from both lists.
                imgDatas.removeAt(position)
                selectList.removeAt(position)
                phtotAdapter.notifyDataSetChanged()
                if (imgDatas.size == 4 || imgDatas.size == 0) {
                    binding.selectImag.visibility = View.VISIBLE
                } else {
                    binding.selectImag.visibility = View.GONE
                }
            }
            // An item view with the selectImag id opens the same picker as the main add button,
            // with the same limit and preselection.
            R.id.selectImag -> {
                PictureSelectorFactory.getInstance(PictureSelectorFactory.PICTURE_SELECTOR, this)
                        .doOnlyPicture(maxImgCount, selectList)
            }
        }
    }

    /**
     * Taps on a whole item do nothing; only child views react.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }


}
