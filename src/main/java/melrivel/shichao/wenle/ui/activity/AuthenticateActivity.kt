/*
 * Drives a two-step certification form for tattoo artists: step one collects name, store name,
 * city and address, and step two collects photos of both sides of an ID card plus an optional
 * permit before submitting. Text watchers and picker callbacks write into string fields, and
 * nextBtChange and submitChange recompute from those fields whether the Next and Submit buttons
 * accept taps. Each photo button stores a request code in REQUESTCODE_DEFULT before opening the
 * action sheet, and the camera or gallery picker returns that code, so onActivityResult knows
 * which slot of mapDatas the image fills. On submit every stored image is compressed and handed to
 * the view model, and onRequestUISuccess matches the reply by URL, stores the returned id and
 * closes the screen.
 */
package melrivel.shichao.wenle.ui.activity

import android.app.Dialog
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.nanchen.compresshelper.CompressHelper

import java.io.File
import java.util.Date

import org.greenrobot.eventbus.EventBus

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.callback.AddressListener
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.data.IsTattData
import melrivel.shichao.wenle.data.UpLoadImgData
import melrivel.shichao.wenle.data.evenbus.CloseActivityEvent
import melrivel.shichao.wenle.databinding.AcAuthenticateBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.module.config.UserInfoManager
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.login.UserInfoVo
import melrivel.shichao.wenle.utils.BitmapFormatUtils
import melrivel.shichao.wenle.utils.DoubleUtils
import melrivel.shichao.wenle.utils.EditTextUtils
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.NetWorkUrils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.module.utils.StringUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.ActionSheet
import melrivel.shichao.wenle.viewmodle.AuthenticateVM

/**
 * 纹身师认证页面
 */
class AuthenticateActivity : BaseActivity(), View.OnClickListener, OnRequestUIListener, ActionSheet.MenuItemClickListener {

    /**
     * Assigned in getViewDataBinding; getViewModel and every view access read it, so it must be
     * set before either runs.
     */
    private lateinit var binding: AcAuthenticateBinding
    /**
     * Built from binding and this activity, which implements OnRequestUIListener and so receives
     * the results handled in onRequestUISuccess and onRequestUIError.
     */
    private lateinit var vm: AuthenticateVM
    /**
     * Loaded in init; only its id is used, as the first argument to vm.submit.
     */
    private lateinit var userInfo_p4: UserInfoVo //用户信息
    private var datas: ArrayList<UpLoadImgData> = ArrayList()
    /**
     * Keys are the fixed slot names FORNT_CARD, REVERSE_CARD and STORE_CARD, so choosing a new
     * photo for a slot replaces the earlier entry; the map never holds more than three images.
     */
    private var mapDatas: HashMap<String, UpLoadImgData> = HashMap()
    /**
     * Parsed from the first-submission reply; only its id is read.
     */
    private lateinit var tattData: IsTattData //提交返回值
    /**
     * Each of the three paths stays empty until an image is picked for its slot; submitChange
     * checks only the two ID card paths.
     */
    private var idCardFace="" // 身份证正面
    private var idCardBack="" // 身份证背面
    private var permit="" //从业资格证
    /**
     * Both coordinates come as strings from the location result and are passed unchanged to
     * vm.submit; they stay empty if no address was picked.
     */
    private var lat="" //坐标
    private var lng=""  //坐标
    /**
     * Written by the photo click branches and read later by the picker builders in onItemClick and
     * openPhote as their request code.
     */
    private var REQUESTCODE_DEFULT=0 // 当前请求码
    /**
     * The three slot codes must differ from each other and from 10, the code used for the location
     * request, or onActivityResult would misroute results.
     */
    private val REQUESTCODE_FORNT_CARD=1 //正面
    private val REQUESTCODE_REVERSE_CARD=2 //反面
    private val REQUESTCODE_STORE_CARD=3 //营业执照

    /**
     * Mirrors of the step-one inputs; nextBtChange enables Next only when all four are non-empty.
     */
    private var iname ="" // 姓名
    private var istorename =""// 店名
    private var icity =""//城市
    private var iaddress =""//地址
    /**
     * Holds the last picker result; only its first element is read, since both pickers allow a
     * single image.
     */
    private var selectList: List<LocalMedia>  = ArrayList()

    override fun getViewDataBinding(): ViewDataBinding {
        // setContentView both installs the layout and returns its binding, so no separate
        // setContentView call is needed.
        binding = DataBindingUtil.setContentView<AcAuthenticateBinding>(this, R.layout.ac_authenticate)
        return binding
    }

    override fun getViewModel(): BaseViewModule {
        // Reads binding, so this fails with an uninitialized-property error if called before
        // getViewDataBinding.
        vm = AuthenticateVM(binding,this)
        return vm
    }

    override fun init() {
        //用户信息
        userInfo_p4 = UserInfoManager.getInstance().getUserInfo(this)
        //标题
        findViewById<TextView>(R.id.tv_title).text = "纹身师认证"
        //跳过
        findViewById<TextView>(R.id.tv_spare).text = "暂不认证"
        // Runs before any photo exists, so Submit starts greyed out and unclickable.
        submitChange()
        // The base_empty_ok_tv handler repeats this call after resetting the stored state.
        vm.chectTatto()
    }
    override fun initData() {
        PreferenceUtil.setFirstLoginApp(2)
        // setFilters replaces any filters declared in the layout, so the length cap and this
        // shared filter are the only ones on each field.
        val filter = EditTextUtils.unInputEmoji()
        // Name is capped at 7 characters and store name at 20; LengthFilter counts UTF-16 units.
        binding.edName.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(7), filter))
        binding.edStoreName.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(20), filter))
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Runs after the base setup so the white status bar overrides whatever the base class
        // configured.
        mImmersionBar
                .statusBarColor(R.color.white)
                .init()
    }

    /**
     * Every tappable view routes to this activity's onClick, which tells them apart by identity.
     */
    override fun initListener() {
        findViewById<ImageView>(R.id.finish_iv).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_spare).setOnClickListener(this)
        binding.tvCity.setOnClickListener(this)
        binding.ivCity.setOnClickListener(this)
        binding.tvAddress.setOnClickListener(this)
        binding.ivAddress.setOnClickListener(this)
        binding.ivCardy.setOnClickListener(this)
        binding.tvCardy.setOnClickListener(this)
        binding.ivCardn.setOnClickListener(this)
        binding.tvCardn.setOnClickListener(this)
        binding.tvPichint.setOnClickListener(this)
        binding.ivAutheninfo.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
        findViewById<TextView>(R.id.base_empty_ok_tv).setOnClickListener(this)
        //姓名
        binding.edName.addTextChangedListener(object : TextWatcher{
            // Fires after every edit, including deletions, so clearing the field disables Next
            // immediately.
            override fun afterTextChanged(s: Editable?) {
                iname =s.toString()
                nextBtChange()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        //店铺
        binding.edStoreName.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                istorename =s.toString()
                nextBtChange()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // setOnClickListener marks a view clickable, so these must come after the listeners are
        // registered or the buttons would start enabled.
        binding.tvNext.isClickable = false
        binding.tvSubmit.isClickable = false

    }

    override fun onClick(v: View?) {
        // Branches compare the clicked view with each candidate; findViewById runs again on every
        // click for the title-bar views.
        when (v) {
            //返回
            findViewById<ImageView>(R.id.finish_iv) -> finish()
            //跳过
            findViewById<TextView>(R.id.tv_spare) -> {

            }
            //城市
            binding.tvCity, binding.ivCity -> {
                // A true result from DoubleUtils.isFastDoubleClick skips the action, so a rapid
                // second tap does not open a second picker.
                if (!DoubleUtils.isFastDoubleClick()) {
                    vm.onAddressPicker(object : AddressListener {
                        override fun onAddress(ad: String) {
                            // The picked city is stored before the Next state is recomputed, so
                            // nextBtChange sees it.
                            icity = ad
                            nextBtChange()
                        }
                    })
                }
            }
            //地址
            binding.tvAddress, binding.ivAddress -> {
                if (!DoubleUtils.isFastDoubleClick()) {
                    // The result comes back to onActivityResult with request code 10 and is
                    // accepted only when the result code is 4, not RESULT_OK.
                    val intent = Intent(this@AuthenticateActivity, BaiduLocationActivity::class.java)
                    intent.putExtra("tag", "haveStoreFm")
                    startActivityForResult(intent, 10)
                }
            }
            //身份证正面照
            binding.ivCardy, binding.tvCardy -> {
                // The slot must be recorded now because the picker is launched later from
                // onItemClick, which reads this field at that time.
                REQUESTCODE_DEFULT = REQUESTCODE_FORNT_CARD
                showCutLoginId()
            }
            //身份证背面照
            binding.ivCardn, binding.tvCardn -> {
                REQUESTCODE_DEFULT = REQUESTCODE_REVERSE_CARD
                showCutLoginId()
            }
            //从业资格证照
            binding.tvPichint, binding.ivAutheninfo -> {
                // Unlike the card slots, the permit result never calls submitChange, so it is not
                // needed to enable Submit.
                REQUESTCODE_DEFULT = REQUESTCODE_STORE_CARD
                showCutLoginId()
            }
            //提交审核
            binding.tvSubmit -> {
                // Offline taps only show a toast; nothing is validated or sent.
                if (NetWorkUrils.isNetworkConnected()) {
                    // The dialog opens only when the view model accepts the current images; the
                    // upload list is rebuilt again in the dialog's OK handler.
                    if (vm.verifyOptions(mapDatas)) {
                        datas = StringUtils.mapToList(mapDatas) as ArrayList<UpLoadImgData>
                        showCustomDialog()
                    }
                } else {
                    Utils.toastMessage(context, "网络未连接！")
                }

            }
            //重审
            findViewById<TextView>(R.id.base_empty_ok_tv) -> {
                // Resets the stored state before re-querying, so the check starts from a known
                // value.
                PreferenceUtil.setTattoState(-2)
                vm.chectTatto()
            }
            //下一步
            binding.tvNext -> {
                // Local checks run first, then the store name is checked remotely; the answer
                // arrives asynchronously through the listener.
                if (vm.verifyText()) {
                    vm.getVerifyStoreName(binding.edStoreName.text.toString(), object : AuthenticateVM.OnResultListener {
                        override fun result(bo: Boolean) {
                            if (bo) {
                                // A free store name moves the form to step two: the person panel
                                // is hidden, the card panel shown and the progress icons advanced.
                                binding.baseEmpty.visibility = View.GONE
                                binding.llPersonInfo.visibility = View.GONE
                                binding.llCardInfo.visibility = View.VISIBLE
                                binding.ivAuthen1.setImageResource(R.mipmap.authen_course_finish)
                                binding.ivAuthenLine1.setImageResource(R.mipmap.authen_processy)
                                binding.ivAuthen2.setImageResource(R.mipmap.authen_course_one_22)
                                binding.tvCardHint.setTextColor(resources.getColor(R.color.login_text_33))
                            } else {
                                Utils.toastMessage(context, "店铺名已存在,请更改!")
                            }
                        }
                        override fun error() {
                            Utils.toastMessage(context, "网络异常请稍后再试~")
                        }
                    })
                }
            }
        }
    }

    /**
     * M层数据获取
     */
    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        // Replies are matched by URL: the plain upload URL is a first submission, and the URL with
        // the stored id appended, for example POST_Line_Top_UpLoad + "/42" when the stored id is
        // 42, is a resubmission.
        when (url) {
            Urls.POST_Line_Top_UpLoad -> {
                EventBus.getDefault().post(CloseActivityEvent(CloseActivityEvent.Result_Close_Identity))
                Utils.toastMessage(context, "提交成功,请耐心等待审核结果")
                tattData = GsonUtils.classFromJson<IsTattData>(resultStr, IsTattData::class.java)
                // The stored id is what later resubmission URLs are built from.
                PreferenceUtil.setTattoID(tattData.id)
                setResult(RESULT_OK)
                finish()
            }
            // This key is built from the stored id at callback time, before the branch below
            // overwrites it.
            Urls.POST_Line_Top_UpLoad + File.separator + PreferenceUtil.getTattoID() -> {
                EventBus.getDefault().post(CloseActivityEvent(CloseActivityEvent.Result_Close_Identity))
                Utils.toastMessage(context, "重新提交成功,请耐心等待审核结果")
                val data = GsonUtils.classFromJson<IsTattData>(resultStr, IsTattData::class.java)
                PreferenceUtil.setTattoID(data.id)
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
        // Only the two upload URLs show their error text; failures for any other URL are ignored
        // here.
        when (url) {
            Urls.POST_Line_Top_UpLoad,
            Urls.POST_Line_Top_UpLoad + File.separator + PreferenceUtil.getTattoID() -> Utils.toastMessage(this, errorStr)
        }
    }

    /**
     * 底部菜单点击
     */
    override fun onItemClick(itemPosition: Int) {
        // Positions follow the order given to addItems: 0 opens the camera, 1 opens the gallery;
        // any other position does nothing.
        when (itemPosition) {
            0 -> openPhote()
            1 -> {
                // 进入相册
                PictureSelector.create(this@AuthenticateActivity)
                        .openGallery(PictureMimeType.ofImage()).theme(R.style.picture_Sina_style)// 主题样式
                        .imageSpanCount(4)  // 每行显示个数
                        .previewImage(true)  // 是否可预览图片
                        .selectionMode(1) // 单选
                        .glideOverride(160, 160) // 头像宽高
                        .isCamera(true)         // 是否显示拍照按钮
                        .compress(true)// 是否压缩
                        .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                        .synOrAsy(true)//开启同步压缩
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .cropCompressQuality(30)// 裁剪压缩质量
                        .forResult(REQUESTCODE_DEFULT)// 结果回调
            }
        }
    }
    /**
     * 选择图片回传
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The base class handles the result first; the picker branch below needs both RESULT_OK
        // and non-null data.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            // This icon is set for every accepted picker result, including the permit slot; the
            // card branches may then change it through submitChange.
            binding.ivAuthen2.setImageResource(R.mipmap.authen_course_one_23)
            selectList = PictureSelector.obtainMultipleResult(data)
            if (requestCode==REQUESTCODE_FORNT_CARD) {
                // The compressed file is preferred when the picker produced one; otherwise the
                // original path is used.
                idCardFace = if (selectList[0].isCompressed) selectList[0].compressPath else selectList[0].path
                binding.ivCardy.setImageBitmap(BitmapFormatUtils.getSmallBitmap(idCardFace))
                // The second value is the current timestamp in milliseconds followed by the slot
                // name, and it travels with the image as its timeKey.
                mapDatas.put("FORNT_CARD", UpLoadImgData(idCardFace, Date().time.toString() + "FORNT_CARD"))
                submitChange()
            }else if (requestCode==REQUESTCODE_REVERSE_CARD){
                idCardBack = if (selectList[0].isCompressed) selectList[0].compressPath else selectList[0].path
                binding.ivCardn.setImageBitmap(BitmapFormatUtils.getSmallBitmap(idCardBack))
                mapDatas.put("REVERSE_CARD", UpLoadImgData(idCardBack, Date().time.toString() + "REVERSE_CARD"))
                submitChange()
            }else if (requestCode==REQUESTCODE_STORE_CARD){
                permit = if (selectList[0].isCompressed) selectList[0].compressPath else selectList[0].path
                mapDatas.put("STORE_CARD", UpLoadImgData(permit, Date().time.toString() + "STORE_CARD"))
                // The permit slot shows no preview; the label turns red and reads as uploaded
                // instead.
                binding.tvPichint.text="已上传"
                binding.tvPichint.setTextColor(resources.getColor(R.color.base_red))
            }
        }
        //地址
        if (resultCode == 4
                && data != null && requestCode == 10) {
            // Accepted only for request code 10 with result code 4; the address text is both shown
            // and kept in iaddress for nextBtChange.
            binding.tvAddress.setTextColor(resources.getColor(R.color.login_text_33))
            binding.tvAddress.text = data.getStringExtra("address")
            lat=data.getStringExtra("lat")
            lng=data.getStringExtra("lng")
            iaddress = data.getStringExtra("address")
            nextBtChange()
        }
    }
    /**
     *  弹出提示框
     */
    private fun showCustomDialog() {
        // Texts are filled after show; this works because everything runs on the UI thread before
        // the next frame.
        val dialog = Dialog(context, R.style.common_dialog)
        val view = LayoutInflater.from(context).inflate(R.layout.base_hint_dialog_layout, null)
        dialog.setContentView(view)
        dialog.show()
        val titleTv = view.findViewById<TextView>(R.id.titleTv)
        titleTv.text = "提交审核"
        val contentTv = view.findViewById<TextView>(R.id.contentTv)
        contentTv.text = "请确保所有信息真实有效!"
        val okTv = view.findViewById<TextView>(R.id.okTv)
        okTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Each stored image is compressed again with CompressHelper, synchronously inside
                // the click, and sent under its compressed path with its original timeKey.
                val upDatas = ArrayList<UpLoadImgData>()
                datas = StringUtils.mapToList(mapDatas) as ArrayList<UpLoadImgData>
                for (i in 0 until datas.size) {
                    val file = File(datas[i].img)
                    var  newFile=CompressHelper.getDefault(this@AuthenticateActivity).compressToFile(file)
                    upDatas.add(UpLoadImgData(newFile.toString(), datas[i].timeKey))
                }
                if (upDatas.size == datas.size) {
                    // Sends the user id, the compressed images and the coordinates picked earlier.
                    vm.submit(userInfo_p4.id.toString(), upDatas,lat,lng)
                }
                // The dialog closes right after submission starts; the outcome arrives later in
                // onRequestUISuccess or onRequestUIError.
                dialog.cancel()
            }
        })
        // Only the two buttons can close the dialog; tapping outside does nothing.
        dialog.setCanceledOnTouchOutside(false)
        val cancelTv = view.findViewById<TextView>(R.id.cancelTv)
        cancelTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dialog.cancel()
            }
        })
    }
    /**
     * 拍照
     */
    private fun openPhote() {
        // Camera capture uses the same compression rule as the gallery, leaving images under 100
        // KB unchanged.
        PictureSelector.create(this@AuthenticateActivity)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)// 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(REQUESTCODE_DEFULT)// 结果回调
    }

    /**
     * 状态改变
     */
    private fun nextBtChange(){
        // Fields are not trimmed, so input made only of spaces counts as filled.
        if (iname.length>0&&
                istorename.length>0&&
                icity.length>0&&
                iaddress.length>0
        ){
            binding.ivAuthen1.setImageResource(R.mipmap.authen_course_one_13)
            binding.tvNext.setBackgroundResource(R.drawable.login_sure_btok_shape)
            binding.tvNext.setTextColor(resources.getColor(R.color.white))
            // isClickable decides whether taps reach onClick; the background and text color only
            // mirror that state.
            binding.tvNext.isClickable = true
        }else{
            binding.ivAuthen1.setImageResource(R.mipmap.authen_course_one_12)
            binding.tvNext.setBackgroundResource(R.drawable.login_sure_bt_shape)
            binding.tvNext.setTextColor(resources.getColor(R.color.login_text_99))
            binding.tvNext.isClickable = false
        }
    }
    /**
     * Only the two ID card photos are required; the permit image is optional for enabling Submit.
     */
    private fun submitChange(){
        if (idCardFace.length>0&&
                idCardBack.length>0){
            binding.ivAuthen2.setImageResource(R.mipmap.authen_course_one_23)
            binding.tvSubmit.setBackgroundResource(R.drawable.login_sure_btok_shape)
            binding.tvSubmit.setTextColor(resources.getColor(R.color.white))
            binding.tvSubmit.isClickable = true
        }else{
            binding.ivAuthen2.setImageResource(R.mipmap.authen_course_one_22)
            binding.tvSubmit.setBackgroundResource(R.drawable.login_sure_bt_shape)
            binding.tvSubmit.setTextColor(resources.getColor(R.color.login_text_99))
            binding.tvSubmit.isClickable = false
        }
    }
    /**
     * 底部弹窗
     */
    private fun showCutLoginId() {
        // The theme is set before the sheet is built, so a sheet that reads styles from this
        // activity's theme sees ActionSheetStyle_3.
        setTheme(R.style.ActionSheetStyle_3)
        val sheet = ActionSheet(this@AuthenticateActivity)
        sheet.setCancelButtonTitle("取消")
        sheet.addItems( "拍照", "相册")
        // Item taps go to onItemClick, which reads the request code stored just before this sheet
        // was shown.
        sheet.setItemClickListener(this@AuthenticateActivity)
        sheet.setCancelableOnTouchMenuOutside(true)
        sheet.showMenu()
    }


}
