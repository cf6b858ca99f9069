/*
 * Shows the signed-in user's profile and lets them change sex, avatar and city. UserInfoVM sends
 * the requests and reports back through onRequestUISuccess, which picks its branch by URL. Sex and
 * avatar updates post to the same user URL, so the shared `state` field records which one is
 * pending. The picked label is kept in `sex` until the server confirms. City edits come back
 * through onActivityResult from AddressActivity and are resubmitted together with the cached
 * styles. The base class must call getViewDataBinding before getViewModel, because the view model
 * is built from the binding.
 */
package melrivel.shichao.wenle.ui.activity

import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.net.Uri
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.qqtheme.framework.picker.OptionPicker
import cn.qqtheme.framework.util.ConvertUtils

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.nanchen.compresshelper.CompressHelper

import io.rong.imkit.RongIM
import io.rong.imlib.model.UserInfo

import java.io.File

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.adapter.MyStyleAdapter
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.bean.login.UserInfoBean
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.constant.AddressConstant
import melrivel.shichao.wenle.constant.LoginInfoSavaBase
import melrivel.shichao.wenle.databinding.AcUserInfoBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.module.config.UserInfoManager
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.login.UserInfoVo
import melrivel.shichao.wenle.utils.BitmapFormatUtils
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.PreferenceUtil
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.view.ActionSheet
import melrivel.shichao.wenle.viewmodle.UserInfoVM

class UserInfoActivity : BaseActivity(), OnRequestUIListener, ActionSheet.MenuItemClickListener, View.OnClickListener {

    private lateinit var binding: AcUserInfoBinding
    private lateinit var vm: UserInfoVM
    private lateinit var userInfoVo: UserInfoVo

    private lateinit var meStyleAdapter: MyStyleAdapter
    private var imagesDatas: ArrayList<LocalMedia> = ArrayList()

    private val Request_Code_Style = 37
    private val Intent_s_result = "s_result"

    /**
     * Read in onRequestUISuccess to tell which pending update a reply to the shared user URL
     * belongs to. It is overwritten right before each request is started.
     */
    private var state = 0 // 0 修改性别 1 修改头像
    /**
     * Assigned only in the option-picker callback, before postSex is called, and shown and saved
     * once that request succeeds.
     */
    private lateinit var sex: String

    override fun getViewDataBinding(): ViewDataBinding? {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_user_info)
        return binding
    }


    override fun getViewModel(): BaseViewModule? {
        // Uses `binding`, so it only works after getViewDataBinding has assigned it.
        vm = UserInfoVM(binding, this)
        return vm
    }

    override fun init() {
        findViewById<TextView>(R.id.tv_title).text = "个人资料"
    }

    override fun initData() {
        // Kept as a field because onActivityResult later reads its styles and id when resubmitting
        // the city.
        userInfoVo = UserInfoManager.getInstance().getUserInfo(this)
        if (userInfoVo.optionalCity != null) {
            binding.tvCity.text = userInfoVo.optionalCity
        }
        // The adapter and layout manager are attached only when a style list exists. Otherwise the
        // recycler view stays empty and `meStyleAdapter` stays uninitialised.
        if (null != userInfoVo.styleList) {
            val styleList = userInfoVo.styleList
            meStyleAdapter = MyStyleAdapter(R.layout.item_my_style, styleList)
            binding.recyclerView.adapter = meStyleAdapter
            binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        }

    }

    override fun initListener() {
        // The header's back icon just closes the screen.
        binding.headView.findViewById<ImageView>(R.id.finish_iv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }

        })
        binding.llName.setOnClickListener(this)
        binding.ivHead.setOnClickListener(this)
        binding.llSex.setOnClickListener(this)
        binding.llCity.setOnClickListener(this)
        binding.llStyle.setOnClickListener(this)
    }


    override fun onClick(v: View?) {

        // Compares the clicked view against the bound views. Tapping `llStyle` matches a branch
        // that does nothing.
        when (v) {
            binding.ivHead -> showPhotoSheet() // 照片选择
            binding.llSex -> onOptionPicker()


            binding.llName -> {
                vm.showModificationCus()
            }
            binding.llCity -> {
                val intent = Intent(context, AddressActivity::class.java)
                // Request code 100 is matched in onActivityResult together with a result code of 1
                // or 100.
                intent.putExtra(Intent_s_result, 100)
                intent.putExtra("AddressConstant", AddressConstant.LEVEL_LOWEST)
                startActivityForResult(intent, 100)

            }
            binding.llStyle -> {
            }

        }
    }

    private fun showPhotoSheet() {
        // The theme is applied before the ActionSheet is built, so the sheet is created under that
        // style.
        setTheme(R.style.ActionSheetStyle_3)
        val sheet = ActionSheet(this)
        sheet.setCancelButtonTitle("取消")
        // The item order sets the positions in onItemClick: 0 opens the camera and 1 opens the
        // gallery.
        sheet.addItems("拍照", "从相册选择")
        sheet.setItemClickListener(this)
        sheet.setCancelableOnTouchMenuOutside(true)
        sheet.showMenu()
    }

    //==================================onOptionPicker==================================
    private fun onOptionPicker() {
        val picker = OptionPicker(this, arrayOf<String>("男", "女"))
        picker.setAnimationStyle(R.style.Animation_CustomPopup)
        picker.setTopPadding(ConvertUtils.toPx(this, 20f))
        // Index 0 preselects "男".
        picker.setSelectedIndex(0)
        picker.setTextSize(13)
        picker.setLineSpaceMultiplier(3f)

        picker.setCancelTextColor(resources.getColor(R.color.black))
        picker.setSubmitTextColor(resources.getColor(R.color.black))
        picker.setTextColor(resources.getColor(R.color.black))
        picker.setLineColor(resources.getColor(R.color.grey_2))
        picker.setTopLineColor(resources.getColor(R.color.black))
        picker.setOnOptionPickListener(object : OptionPicker.OnOptionPickListener {
            override fun onOptionPicked(index: Int, item: String) {
                sex = item
                state = 0
                // "男" posts 2 and "女" posts 1. Any other label posts nothing, but `sex` and
                // `state` are still updated.
                when (item) {
                    "男" -> vm.postSex(2)
                    "女" -> vm.postSex(1)
                }
            }

        })
        picker.show()
    }


    override fun onItemClick(itemPosition: Int) {
        // Set before either picker opens, so a later success on the user URL is treated as an
        // avatar change.
        state = 1
        when (itemPosition) {
            0 -> {
                doCamera()
            }

            1 -> {
                openPictureSelectDoSelectPicture()
            }
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (RESULT_OK == resultCode) {
            when (requestCode) {
                // Camera and gallery both start with CHOOSE_REQUEST, so one branch handles either
                // source.
                PictureConfig.CHOOSE_REQUEST -> {
                    if (data != null) {
                        // The selector returns a list. An empty list returns early, before the
                        // preview or upload.
                        imagesDatas = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                        if (imagesDatas.size == 0) return
                        // The preview shows the cropped image when one exists, otherwise the
                        // original path.
                        binding.ivHead.setImageBitmap(BitmapFormatUtils.getSmallBitmap(
                                if (imagesDatas[0].isCut) imagesDatas[0].cutPath else imagesDatas[0].path))
                        // Uses the selector's compressed file when it made one, otherwise the
                        // cropped file, or else the original path. Either way CompressHelper
                        // compresses it again before upload.
                        val file =
                                if (imagesDatas[0].isCompressed) File(imagesDatas[0].compressPath)
                                else if (imagesDatas[0].isCut) File(imagesDatas[0].cutPath)
                                else File(imagesDatas[0].path)
                        val postFile = file

                        val compressedFile = CompressHelper.getDefault(context).compressToFile(postFile)
                        // Hands the path of the compressed file to the view model, which gets a
                        // token and uploads it.
                        vm.getRequestTokenAndupLoad(compressedFile.toString())

                        return
                    }
                }
                // Reloads the cached profile into the city text and style list.
                Request_Code_Style -> initData()


            }
        }

        // This check runs separately from the RESULT_OK block above, because AddressActivity is
        // matched by result code 1 or 100 on request 100. It only resubmits when PreferenceUtil
        // holds a non-empty temporary city.
        if ((1 == resultCode
                || 100 == resultCode
                ) && requestCode == 100) {
            if (PreferenceUtil.getTempCity().length > 0) {
                // 城市与其它改变都重新提交 覆盖
                if (!userInfoVo.styles.isNullOrEmpty()){
                    // Resends the existing styles with the new city, so the city change does not
                    // wipe them. When there are no styles, an empty string is sent instead.
                    vm.postSetPersonality(userInfoVo.styles, userInfoVo.id.toString(),  PreferenceUtil.getTempCity(), 0)
                }else{
                    vm.postSetPersonality("", userInfoVo.id.toString(),  PreferenceUtil.getTempCity(), 0)
                }

            }

        }


    }


    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        // The sex and avatar updates both land here. For example, with state 1 it shows a toast
        // and refreshes the RongIM user cache from the stored id, nickname and head image. With
        // state 0 it shows and saves the picked sex.
        if (url == Urls.v1_Users + PreferenceUtil.getUserID() + Urls.POST_User_InFo_End) {
            if (state == 0) {
                binding.tvSex.text = sex
                PreferenceUtil.setSex(sex)
            }
            if (state == 1) {
                Utils.toastMessage(context, "头像修改成功")
                RongIM.getInstance().refreshUserInfoCache(
                    UserInfo(
                        PreferenceUtil.getUserID().toString(),
                        PreferenceUtil.getNickname(),
                        Uri.parse(PreferenceUtil.getHeadImg())
                    )
                )
            }
        }  // 修改个人资料-性别/头像
        else if (url == Urls.Post_Set_Personality) {

            // The personality reply is parsed into a UserInfoBean, cached through
            // LoginInfoSavaBase, and its city is shown.
            val userList: UserInfoBean = GsonUtils.classFromJson(resultStr, UserInfoBean::class.java)
            //缓存保存用户信息
            LoginInfoSavaBase.getInstance().saveinfo(userList)

            binding.tvCity.text = userList.optionalCity
            return
        }
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
        // Every failed request shows the raw error text. `state` and the displayed values stay
        // unchanged.
        Utils.toastMessage(this, errorStr)
    }



    /**
     * Gallery picks are limited to one image, cropped square and compressed, and the grid also
     * offers a camera tile. The result returns through CHOOSE_REQUEST.
     */
    private fun openPictureSelectDoSelectPicture() {

        // Single-image, square-cropped, compressed picks return through CHOOSE_REQUEST.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .theme(R.style.picture_Sina_style)
            .maxSelectNum(1)
            .minSelectNum(1)
            .imageSpanCount(4)
            .previewImage(true)
            .selectionMode(2)
            .glideOverride(160, 160)
            .enableCrop(true)
            .isCamera(true)
            .compress(true)

            .withAspectRatio(1, 1)
            .synOrAsy(true)
            .minimumCompressSize(100)
            .forResult(PictureConfig.CHOOSE_REQUEST)

    }

    fun doCamera() {
        // The camera capture is cropped 1:1 like the gallery path and comes back through the same
        // CHOOSE_REQUEST branch, so both sources upload a square avatar.
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .theme(R.style.picture_Sina_style)
            .minSelectNum(1)
            .previewImage(true)
            .enablePreviewAudio(true)
            .withAspectRatio(1, 1)
            .enableCrop(true)
            .previewEggs(false)  // 是否显示图片选择/预览 页 对勾
            .minimumCompressSize(100)
            .recordVideoSecond(15)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }


}
