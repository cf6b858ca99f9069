/*
 * Shows the signed-in user's profile: avatar, nickname, gender, city and signature. Each row
 * starts its own edit. initViews reads the cached UserInfoVo from UserInfoManager and fills the
 * rows. onClick sends a tap to a nickname dialog, a gender picker, the address screen, the
 * signature screen or the avatar action sheet. Edits go to UserInfoViewModel, which gets this
 * activity as its UserInfoIView in dataObserver and reports back through the upload* callbacks;
 * those write into mUserInfo and call updataUserInfo to save and redraw.
 */
package melrivel.shichao.wenle.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleActivity;

import java.util.List;

import per.goweii.anylayer.AnyLayer;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.constant.AddressConstant;
import melrivel.shichao.wenle.module.config.UserInfoManager;
import melrivel.shichao.wenle.module.mine.view.UserInfoIView;
import melrivel.shichao.wenle.module.mine.vm.UserInfoViewModel;
import melrivel.shichao.wenle.module.view.WLSimpleCusView;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.login.UserInfoVo;
import melrivel.shichao.wenle.ui.activity.AddressActivity;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.view.ActionSheet;

/**
 * 个人资料
 */
public class UserInfoActivity extends AbsLifecycleActivity<UserInfoViewModel> implements View.OnClickListener, UserInfoIView {

    private ImageView iv_back;
    private TextView tv_title;

    private WLSimpleCusView wl_view_picture; //头像
    private WLSimpleCusView wl_view_nickname; //昵称
    private WLSimpleCusView wl_view_sex; //性别
    private WLSimpleCusView wl_view_address; //所在城市
    private WLSimpleCusView wl_view_sign; //个性签名

    /**
     * Reused for every outgoing screen launch, so only the most recent Intent is kept.
     */
    private Intent mIntent;

    /**
     * Working copy of the profile. initViews loads it, uploadUserInfoVo replaces it whole, and
     * uploadHeadUrl and uploadUserInfo overwrite single fields.
     */
    private UserInfoVo mUserInfo;
    private String headUrl;

    /**
     * Pending nickname and display gender (男 or 女), not the "1"/"2" code. optionNikename and
     * optionSex set these before calling the view model, so that uploadUserInfo copies the new
     * values into mUserInfo.
     */
    private String name;
    private String sex;

    @Override
    protected void initIntent() {
        super.initIntent();
    }

    @Override
    public void initViews(Bundle pSavedInstanceState) {
        super.initViews(pSavedInstanceState);

        loadManager.showSuccess();

        wl_view_picture = (WLSimpleCusView) findViewById(R.id.wl_view_picture);
        wl_view_nickname = (WLSimpleCusView) findViewById(R.id.wl_view_nickname);
        wl_view_sex = (WLSimpleCusView) findViewById(R.id.wl_view_sex);
        wl_view_address = (WLSimpleCusView) findViewById(R.id.wl_view_address);
        wl_view_sign = (WLSimpleCusView) findViewById(R.id.wl_view_sign);

        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(io.rong.imkit.R.id.tv_title);

        mUserInfo = UserInfoManager.getInstance().getUserInfo(this);

        headUrl = mUserInfo.avatar;
        // Gender code "1" maps to 女, and every other value, including "2", maps to 男.
        // uploadUserInfo reverses this: 男 becomes 2 and anything else becomes 1.
        sex = (mUserInfo.gender.equals("1")) ? "女" : "男";
        name = mUserInfo.nickname;

        // Only values starting with "http" load as remote images. Null, empty or local paths fall
        // back to the default avatar.
        if(headUrl != null && headUrl.startsWith("http")) {
            wl_view_picture.setImage(headUrl);
        } else {
            wl_view_picture.setDefalutImage();
        }

        wl_view_nickname.setDes(name);
        wl_view_sex.setDes(sex);

        tv_title.setText("个人资料");

        wl_view_address.setDes(mUserInfo.optionalCity);

    }

    @Override
    protected void initListener() {
        super.initListener();
        wl_view_picture.setOnClickListener(this);
        wl_view_nickname.setOnClickListener(this);
        wl_view_sex.setOnClickListener(this);
        wl_view_address.setOnClickListener(this);
        wl_view_sign.setOnClickListener(this);

        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // The back arrow and the hardware back key (onKeyDown) both finish with RESULT_OK, so
            // the caller gets OK whether or not anything was edited.
            case R.id.iv_back:
                setResult(RESULT_OK);
                finish();
                break;

            case R.id.wl_view_nickname: //昵称
                optionNikename();
                break;

            case R.id.wl_view_sex: //性别
                optionSex();
                break;

            case R.id.wl_view_address: //所在城市
                optionAddress();
                break;

            case R.id.wl_view_sign: // 个性签名
                // The signature row opens EditSignatureActivity with code_type 101 and the current
                // text under "msg", using request code 102.
                mIntent = new Intent(this, EditSignatureActivity.class);
                mIntent.putExtra("code_type", 101);
                mIntent.putExtra("msg", wl_view_sign.getDes());
                startActivityForResult(mIntent, 102);
                break;

            case R.id.wl_view_picture: //头像
                setActionSheet();
                break;


        }
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Registers this activity as the callback target, so the view model's calls to
        // uploadHeadUrl, uploadUserInfo and uploadUserInfoVo arrive here.
        mViewModel.setUserInfoIView(this);
    }

    @Override
    public void uploadHeadUrl(String url) {
        // Stores the URL reported for the avatar and redraws the rows. The upload itself starts in
        // onActivityResult through mViewModel.uploadHead.
        mUserInfo.avatar = url;
        UserInfoManager.getInstance().updataUserInfo(mUserInfo);
        updataUserInfo(mUserInfo);
    }

    @Override
    public void uploadUserInfo() {
        // Copies both pending fields, whichever one was edited; the one left alone still holds its
        // current value and is rewritten unchanged. For example, sex 女 is stored as gender "1".
        mUserInfo.nickname = name;
        mUserInfo.gender = String.valueOf((sex.equals("男")) ? 2 : 1);
        UserInfoManager.getInstance().updataUserInfo(mUserInfo);
        updataUserInfo(mUserInfo);
    }

    @Override
    public void uploadUserInfoVo(UserInfoVo userInfoVo) {
        // Replaces the working copy with the object passed in, so later edits start from it.
        mUserInfo = userInfoVo;
        updataUserInfo(mUserInfo);
    }

    private void setActionSheet() {
        // Applied before the ActionSheet is built, because the sheet takes this activity as its
        // context.
        setTheme(R.style.ActionSheetStyle_3);
        final ActionSheet sheet = new ActionSheet(this);
        sheet.setCancelButtonTitle("取消");
        sheet.addItems("拍照", "从相册选择" );
        // Positions follow the addItems order: 0 opens the camera and 1 opens the gallery.
        sheet.setItemClickListener(itemPosition -> {
            switch (itemPosition) {
                case 0:
                    doCamera();
                    break;
                case 1:
                    openPictureSelectDoSelectPicture();
                    break;
            }
        });
        sheet.setCancelableOnTouchMenuOutside(true);
        sheet.showMenu();
    }

    // 昵称
    private void optionNikename() {
        AnyLayer.with(this)
                .contentView(R.layout.login_modification_dialog)
                .backgroundColorRes(R.color.dialog_bg)
                .onClickToDismiss(R.id.usr_exit)
                .gravity(Gravity.CENTER)
                .onClick(R.id.usr_ensure, (layer, view) -> {
                    // 确认
                    layer.dismiss();
                    // The input is trimmed, so a nickname of only spaces counts as empty and is
                    // rejected with a toast.
                    String nickname = ((EditText)layer.getView(R.id.et_mobile)).getText().toString().trim();
                    if (TextUtils.isEmpty(nickname)) {
                        ToastManage.d(UserInfoActivity.this, "昵称不可为空");
                    } else {
                        // name is set before the view model call, so uploadUserInfo writes this
                        // nickname when it is called back.
                        UserInfoActivity.this.name = nickname;
                        mViewModel.setUserNickname(nickname);
                        layer.dismiss();
                    }
                })
                .cancelableOnTouchOutside(true)
                .show();

    }

    // 选择性别
    private void optionSex() {
        // Index 0 is 男 and index 1 is 女. The picker opens on 男 whatever the current gender is.
        OptionPicker picker = new OptionPicker(this, new String[]{
                "男", "女"
        });
        picker.setAnimationStyle(R.style.Animation_CustomPopup);
        picker.setTopPadding(ConvertUtils.toPx(this, 20));
        picker.setSelectedIndex(0);
        picker.setTextSize(13);
        picker.setLineSpaceMultiplier(3.0f);
        picker.setCancelTextColor(ContextCompat.getColor(this, R.color.black));
        picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.black));
        picker.setTextColor(ContextCompat.getColor(this, R.color.black));
        picker.setLineColor(ContextCompat.getColor(this, R.color.grey_2));
        picker.setTopLineColor(ContextCompat.getColor(this, R.color.black));
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // sex is set first for the same reason as name. 男 sends 2 and 女 sends 1, which
                // matches reading "1" as 女 in initViews.
                UserInfoActivity.this.sex = item;
                if (item.equals("男")) {
                    mViewModel.reviseSex(2);
                } else {
                    mViewModel.reviseSex(1);
                }
            }
        });
        picker.show();
    }

    // 选择地址
    private void optionAddress() {
        // Request code 100 is matched in onActivityResult, where the chosen city is read from
        // PreferenceUtil rather than from the returned Intent.
        mIntent = new Intent(this, AddressActivity.class);
        mIntent.putExtra("s_result", 100);
        mIntent.putExtra("AddressConstant", AddressConstant.LEVEL_LOWEST);
        startActivityForResult(mIntent, 100);
    }

    /**
     * Persists the profile and redraws the rows. As in initViews, gender "1" shows as 女 and any
     * other value as 男, and the avatar is set without the "http" check.
     */
    public void updataUserInfo(UserInfoVo userInfoVo) {
        UserInfoManager.getInstance().updataUserInfo(userInfoVo);

        wl_view_picture.setImage(userInfoVo.avatar);
        wl_view_nickname.setDes(userInfoVo.nickname);
        wl_view_sex.setDes(userInfoVo.gender.equals("1") ? "女" : "男");
        wl_view_address.setDes(userInfoVo.optionalCity);

    }

    private void openPictureSelectDoSelectPicture() {
        // Exactly one image (min = max = 1), cropped 1:1 and compressed. The request code is shared
        // with doCamera, so one result branch handles both.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_Sina_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .previewImage(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .glideOverride(160, 160)
                .enableCrop(true)
                .isCamera(true)
                .compress(true)
                .withAspectRatio(1, 1)
                .synOrAsy(true)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    private void doCamera() {
        // Camera capture uses the same request code as the gallery and crops to 1:1.
        // onActivityResult picks the upload path from the result's isCompressed and isCut flags;
        // for example, a cropped but uncompressed shot uploads its cut path.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_Sina_style)
                .minSelectNum(1)
                .previewImage(true)
                .enablePreviewAudio(true)
                .withAspectRatio(1, 1)
                .enableCrop(true)
                .previewEggs(false)
                .minimumCompressSize(100)
                .recordVideoSecond(15)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picture results must come with RESULT_OK. A null Intent ends the method, but the address
        // block below only reacts to result codes 1 and 100, which differ from RESULT_OK (-1), so
        // the early return never skips it.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            switch (requestCode){
                case PictureConfig.CHOOSE_REQUEST:
                    // Only the first selected item is uploaded; a null or empty list uploads
                    // nothing.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        // The compressed file is preferred when compression ran; otherwise the
                        // cropped file when cropping ran, else the original path is uploaded.
                        String imgUrl = selectList.get(0).isCompressed() ? selectList.get(0).getCompressPath()
                                : selectList.get(0).isCut() ? selectList.get(0).getCutPath() : selectList.get(0).getPath();
                        mViewModel.uploadHead(imgUrl);
                    }
                    break;
                default:
                    break;
            }
        }


        // Checked separately from RESULT_OK: the address screen is matched by result code 1 or 100
        // on request code 100. The city comes from PreferenceUtil.getTempCity, so this works even
        // when data is null, and an empty city sends nothing.
        switch (resultCode) {
            case 1:
            case 100: // 返回码 = 100
                if (requestCode == 100) {
                    if (!TextUtils.isEmpty(PreferenceUtil.getTempCity())) {
                        mViewModel.revisePersonality(PreferenceUtil.getTempCity());
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                setResult(RESULT_OK);
                finish();
                return true;
        }
        // Every other key gets the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }
}
