/*
 * Lets a user set their avatar, nickname and gender, then opens IdentityChoiceActivity. init reads
 * a UserInfoBean from the "UserInfo" extra, and initData fills the views from it. Verification,
 * the blacklist check, the photo upload and the submit request are all passed to
 * SettingUserinfoVM, which gets this activity as both its upload listener and its request
 * listener. A picked image returns through onActivityResult, where it is shown and uploaded. A
 * successful Post_Set_UserInfo response is saved and passed on, and then this screen finishes.
 */
package melrivel.shichao.wenle.ui.activity.login

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.bean.login.UserInfoBean
import melrivel.shichao.wenle.callback.OnRequestUIListener
import melrivel.shichao.wenle.callback.OnUpLoadNeedPhotoListener
import melrivel.shichao.wenle.constant.LoginInfoSavaBase
import melrivel.shichao.wenle.databinding.AcSettingUserinfoBinding
import melrivel.shichao.wenle.http.Urls
import melrivel.shichao.wenle.impl.factory.PictureSelectorFactory
import melrivel.shichao.wenle.impl.manager.LoadImageManager
import melrivel.shichao.wenle.utils.GsonUtils
import melrivel.shichao.wenle.utils.Utils
import melrivel.shichao.wenle.viewmodle.login.SettingUserinfoVM

/**
 * 用户设置
 */

class SettingUserinfoActivity : BaseActivity(), OnUpLoadNeedPhotoListener, OnRequestUIListener {
    /**
     * Only the Post_Set_UserInfo reply is handled. The server JSON replaces the user info, is
     * saved through LoginInfoSavaBase, and is passed on under the same "UserInfo" key that init
     * reads. finish() then drops this screen from the back stack.
     */
    override fun onRequestUISuccess(resultStr: String?, url: String?, type: Int) {
        if (url == Urls.Post_Set_UserInfo) {
            newUserInfo = GsonUtils.classFromJson(resultStr, UserInfoBean::class.java)
            LoginInfoSavaBase.getInstance().saveinfo(newUserInfo)
            val bundle = Bundle()
            bundle.putSerializable("UserInfo", newUserInfo)
            goTo(IdentityChoiceActivity::class.java, bundle)
            finish()
        }
    }

    override fun onRequestUIError(url: String?, errorStr: String?) {
        if (url == Urls.Post_Set_UserInfo) {

        }
    }

    /**
     * The view model calls this when the avatar upload completes, and the activity only shows a
     * toast here.
     */
    override fun onUpLoadNeedPhotoLis(imgDatas: java.util.ArrayList<String>?) {
        Utils.toastMessage(context, "头像上传成功")

    }

    /**
     * Reads binding, so getViewDataBinding must already have run; otherwise the lateinit access
     * throws.
     */
    override fun getViewModel(): BaseViewModule {
        vm = SettingUserinfoVM(binding, this, this)
        return this.vm
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 图片选择结果回调
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Only selector results with RESULT_OK reach this point.
            val selectList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
            if (selectList != null && selectList.size > 0) {
                imageUrls.clear()
                for (media in selectList) {
                    // Compression is turned on in the selector, but images under 100 KB are left
                    // uncompressed, so the original path is used for them.
                    if (media.isCompressed()) {
                        imageUrls.add(media.getCompressPath())
                    } else {
                        imageUrls.add(media.getPath())
                    }
                    // headUrl always takes the first entry; with maxSelectNum(1) the loop runs
                    // only once.
                    headUrl = imageUrls.get(0)
                }
                LoadImageManager.getInstance().loadHeadImg(this, headUrl, binding.headIv)

                // The upload result comes back through onUpLoadNeedPhotoLis.
                vm.upLoadPhote(imageUrls)

            } else {
                Utils.toastMessage(this, "请设置头像")
            }
        }
    }

    /**
     * For the back key's down event this returns false without calling the base onKeyDown, so back
     * is not handled there. Together with disabled swipe-back, this keeps the user on this screen.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event!!.getAction() == KeyEvent.ACTION_DOWN) {
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getViewDataBinding(): ViewDataBinding {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_setting_userinfo)
        return binding
    }

    private lateinit var binding: AcSettingUserinfoBinding
    private lateinit var vm: SettingUserinfoVM
    /**
     * An empty value means no avatar; vm.verify checks it on submit.
     */
    private var headUrl = ""
    /**
     * Reused for each pick and cleared before it is refilled.
     */
    private val imageUrls = ArrayList<String>()
    private lateinit var userInfo: UserInfoBean
    private lateinit var newUserInfo: UserInfoBean
    override fun init() {
        setSwipeBackEnable(false)
        // Throws if the extra is missing or is not a UserInfoBean.
        userInfo = intent.getSerializableExtra("UserInfo") as UserInfoBean
    }

    override fun initData() {
        if (userInfo.avatar != null && !userInfo.avatar.isEmpty()) {
            LoadImageManager.getInstance().loadHeadImg(this, userInfo.avatar, binding.headIv)
        }
        // Seeds headUrl from the existing avatar, so a user who already has one can pass verify
        // without picking a new image.
        headUrl = if (userInfo.avatar.isNullOrEmpty()) "" else userInfo.avatar
        binding.tvName.text = userInfo.nickname
        // Any gender other than 1 shows the boy option as selected, including 0 or an unknown
        // value.
        checkGender(userInfo.gender)
    }

    override fun initListener() {
        // All six views share one dispatcher, which compares the clicked view by identity.
        onClick(binding.ivChangePic!!)
        onClick(binding.rlBoy)
        onClick(binding.rlGirl)
        onClick(binding.ivEditname)
        onClick(binding.tvInto)
        onClick(binding.rlName)

    }

    /**
     * 1 means girl and 2 means boy, as set by the click handler; 0 comes only from
     * userInfo.gender.
     */
    private var gender = 0

    fun onClick(view: View) {
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (view == binding.ivChangePic) {
                    openPictureSelectDoSelectPicture()
                } else if (view == binding.rlBoy) {
                    checkGender(2)
                } else if (view == binding.rlGirl) {
                    checkGender(1)
                } else if (view == binding.ivEditname || view == binding.rlName) {
                    vm.showModificationCus()
                } else if (view == binding.tvInto) {
                    if (vm.verify(headUrl)) {
                        // For example, userInfo.gender 0 makes checkGender(0) highlight boy, so
                        // sending 2 matches what the screen shows.
                        if (gender == 0) {
                            gender = 2
                        }
                        // The nickname shown in tvName must pass the blacklist check before the
                        // request is sent; its reply arrives in onRequestUISuccess.
                        if (vm.checkBlackList(binding.tvName.text.toString())) {
                            vm.postUserInfo(gender, userInfo.id)
                        }
                    }

                }
            }

        })
    }

    /**
     * Stores the code first, then swaps the selected and unselected icons so exactly one option
     * looks selected.
     */
    private fun checkGender(gen: Int) {
        gender = gen;
        if (gender == 1) {
            binding.ivSexGirl.setBackgroundResource(R.mipmap.login_sex_girl_y)
            binding.ivSexBoy.setBackgroundResource(R.mipmap.login_sex_boy_n)
        } else {
            binding.ivSexBoy.setBackgroundResource(R.mipmap.login_sex_boy_y)
            binding.ivSexGirl.setBackgroundResource(R.mipmap.login_sex_girl_n)
        }

    }

    /**
     * Picks exactly one image from the gallery or camera, crops it 1:1 and compresses it. The
     * result returns to onActivityResult with CHOOSE_REQUEST.
     */
    private fun openPictureSelectDoSelectPicture() {
        //手动选择拍照 相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_Sina_style)//主题样式
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .previewImage(true)// 是否可预览图片
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .glideOverride(160, 160)
                .enableCrop(true)
                .isCamera(true)
                .compress(true)
                .withAspectRatio(1, 1)
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST)//结果回调onActivityResult code
    }

    override fun onDestroy() {
        super.onDestroy()
        // Deletes the picture selector's cache directory once this screen is destroyed.
        PictureSelectorFactory.getInstance(PictureSelectorFactory.PICTURE_SELECTOR, this).doDeleteCacheDirFile()
    }
}
