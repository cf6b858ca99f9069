/*
 * Lets a store owner edit the store's avatar, name, address, phone and introduction and submit
 * them for review. Starting values come from a NewStoreInfoVo in the launching intent. Edits made
 * on child screens come back through onActivityResult and are kept in fields that replace the
 * original values only when non-empty. The button's mode works as a submit switch: 0 locks the
 * screen while the store is under review, and 1 allows submitting. On submit, a newly picked image
 * is first uploaded through the view model, whose callback uploadHead then calls editStore;
 * otherwise editStore is called directly with the existing avatar.
 */
package melrivel.shichao.wenle.module.manage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.http.HttpHelper;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

import per.goweii.anylayer.common.TipLayer;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.manage.view.UploadStoreHeadIView;
import melrivel.shichao.wenle.module.manage.vm.StoreManageViewModel;
import melrivel.shichao.wenle.module.mine.activity.EditSignatureActivity;
import melrivel.shichao.wenle.module.order.data.CommonVo;
import melrivel.shichao.wenle.module.order.data.NewStoreInfoVo;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.utils.DisplayUtil;
import melrivel.shichao.wenle.module.view.WLCusButton;
import melrivel.shichao.wenle.module.view.WLSimpleCusView;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.ui.activity.BaiduLocationActivity;
import melrivel.shichao.wenle.utils.KeybordUtils;
import melrivel.shichao.wenle.utils.StrxfrmUtils;
import melrivel.shichao.wenle.view.ActionSheet;
import melrivel.shichao.wenle.view.RoundAngleImageView;

/**
 * Also acts as the UploadStoreHeadIView callback, so the view model reports the uploaded avatar
 * URL back through uploadHead.
 */
public class ModifyStoreHeadActivity extends AbsLifecycleActivity<StoreManageViewModel> implements View.OnClickListener, View.OnLongClickListener, UploadStoreHeadIView {
    private ImageView iv_back;
    private TextView tv_title;
    private RoundAngleImageView riv_avatar;
    private ImageView iv_eidt;
    private WLCusButton wl_button;
    private WLSimpleCusView wl_store;
    private WLSimpleCusView wl_store_address;
    private WLSimpleCusView wl_store_phone;
    private EditText et_intro;

    /**
     * Reused for each child screen launched from onClick; it is only a holder for the intent being
     * built.
     */
    private Intent mIntent;
    private String storeId;
    private NewStoreInfoVo newStoreInfoVo;
    /**
     * Local path of a newly picked or photographed image. Null or empty means no new avatar, so
     * submit skips the upload step.
     */
    private String tempHeadUrl;
    /**
     * Remote URL returned by the upload; returned to the caller as "head" after a successful edit.
     */
    private String url;
    /**
     * Fields from here to phone hold the user's edits; each stays null until edited, and submit
     * then falls back to the matching newStoreInfoVo value.
     */
    private String storeName;
    private String address;
    /**
     * Kept as the strings returned by the location screen and converted with StrxfrmUtils.stod
     * only at submit time.
     */
    private String lng;
    private String lat;
    private String intro;
    private String phone;

    @Override
    protected void initIntent() {
        super.initIntent();
        // storeId is later passed to Integer.parseInt on submit, so it must be a numeric string.
        storeId = getIntent().getStringExtra("storeId");
        // newStoreInfoVo is dereferenced in initViews without a null check, so the launching
        // intent must carry it.
        newStoreInfoVo = (NewStoreInfoVo) getIntent().getSerializableExtra("newStoreInfoVo");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_store_head;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showSuccess();
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(io.rong.imkit.R.id.tv_title);
        riv_avatar = (RoundAngleImageView) findViewById(R.id.riv_avatar);
        iv_eidt = (ImageView) findViewById(R.id.iv_eidt);
        wl_button = (WLCusButton) findViewById(R.id.wl_button);
        wl_store = (WLSimpleCusView) findViewById(R.id.wl_store);
        wl_store_address = (WLSimpleCusView) findViewById(R.id.wl_store_address);
        wl_store_phone = (WLSimpleCusView) findViewById(R.id.wl_store_phone);
        et_intro = (EditText) findViewById(R.id.et_intro);

        tv_title.setText("店铺信息");

        // Only null falls back to the default drawable; a non-null avatar string is handed to the
        // image loader as is.
        if (newStoreInfoVo.avatar != null) {
            ImageLoaderV4.getInstance().displayImage(this, newStoreInfoVo.avatar, riv_avatar);
        } else {
            ImageLoaderV4.getInstance().displayImage(this, R.mipmap.head_default, riv_avatar);
        }
        wl_store.setDes(newStoreInfoVo.name);
        wl_store_address.setDes(newStoreInfoVo.address);
        wl_store_phone.setDes(newStoreInfoVo.phone);

        // intro is set only for a non-empty introduction; otherwise it stays null and is submitted
        // as null unless the user types.
        if (newStoreInfoVo.introduce != null && !newStoreInfoVo.introduce.equals("")) {
            intro = newStoreInfoVo.introduce;
            et_intro.setText(newStoreInfoVo.introduce);
        } else {
            et_intro.setText(null);
        }

        // While under review, every input is disabled and the mode is 0. That also makes
        // long-press deletion, submit and the unsaved-changes prompt on leaving all do nothing.
        if (newStoreInfoVo.auditType == 1) {  // 审核中
            wl_button.setMode(0);
            wl_button.setText("等待审核");
            wl_store.setEnabled(false);
            iv_eidt.setEnabled(false);
            riv_avatar.setEnabled(false);
            wl_store_address.setEnabled(false);
            wl_store_phone.setEnabled(false);
            et_intro.setFocusable(false);
            et_intro.setFocusableInTouchMode(false);
        } else {
            wl_button.setMode(1);
            wl_button.setText("提交审核");
            wl_store.setEnabled(true);
            iv_eidt.setEnabled(true);
            riv_avatar.setEnabled(true);
            wl_store_address.setEnabled(true);
            wl_store_phone.setEnabled(true);
            et_intro.setFocusable(true);
            et_intro.setFocusableInTouchMode(true);
        }
        // Installs the layout listener that shrinks the bottom spacer while the soft keyboard is
        // open.
        catchAndroidKeyborad567();
    }

    @Override
    protected void initListener() {
        super.initListener();

        iv_back.setOnClickListener(this);
        iv_eidt.setOnClickListener(this);
        wl_button.setOnClickListener(this);
        riv_avatar.setOnLongClickListener(this);
        wl_store.setOnClickListener(this);
        wl_store_address.setOnClickListener(this);
        wl_store_phone.setOnClickListener(this);
        // Returns true only for a real Enter key event, which swallows it; IME actions sent with a
        // null event are not consumed.
        et_intro.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 拦截回车键，简介中不允许换行
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });
        et_intro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit stores the current text and sets mode 1, so the introduction is
                // always submitted as last typed.
                intro = s.toString();
                wl_button.setMode(1);
            }
        });
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();

        // Registers this activity with the view model so a finished upload calls back into
        // uploadHead.
        mViewModel.setUploadStoreHeadIView(this);
    }

    //删除新选的头像
    @Override
    public boolean onLongClick(View v) {
        // In mode 0 the long press is not consumed and nothing can be deleted.
        if (wl_button.getMode() == 0) {
            return false;
        }

        TipLayer.make()
                .title("删除图片")
                .message("删除将不可恢复，是否确认删除")
                .onYes(() -> {
                    // An empty tempHeadUrl makes the next submit skip the upload. The original
                    // avatar is shown again and mode stays 1 so other edits can still be submitted.
                    tempHeadUrl = "";
                    ImageLoaderV4.getInstance().displayImage(ModifyStoreHeadActivity.this, newStoreInfoVo.avatar, riv_avatar);
                    wl_button.setMode(1);
                }).show();

        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:  //返回
                finishActivity();
                break;
            case R.id.iv_eidt:  //编辑头像
                setActionSheet();
                break;
            case R.id.wl_store:  //店铺名称
                mIntent = new Intent(this, EditSignatureActivity.class);
                mIntent.putExtra("code_type", 102);
                mIntent.putExtra("code_info", 177);
                mIntent.putExtra("msg", wl_store.getDes());
                // Request code 101 is read back in onActivityResult as the new store name, from
                // the "s1" extra.
                startActivityForResult(mIntent, 101);
                break;
            case R.id.wl_store_address:  //店铺地址
                mIntent = new Intent(this, BaiduLocationActivity.class);
                mIntent.putExtra("tag", "haveStoreFm");
                // Request code 102 is answered with result code 4 instead of RESULT_OK, carrying
                // the address, lat and lng extras.
                startActivityForResult(mIntent, 102);
                break;
            case R.id.wl_store_phone:  //店铺手机
                mIntent = new Intent(this, EditSignatureActivity.class);
                mIntent.putExtra("code_type", 102);
                mIntent.putExtra("code_info", 199);
                mIntent.putExtra("msg", wl_store_phone.getDes());
                // Request code 103 is read back as the new phone number, from the "s1" extra.
                startActivityForResult(mIntent, 103);
                break;
            case R.id.wl_button:
                // Submit does nothing in mode 0.
                if (wl_button.getMode() == 1) {
                    // With a new image, submission has two steps: uploadHead in the view model
                    // first, then the uploadHead callback calls editStore with the returned URL.
                    if (tempHeadUrl != null && !tempHeadUrl.equals("")) {
                        mViewModel.uploadHead(storeId, tempHeadUrl);
                    } else {
                        // Each edited value wins only when non-empty. For example, after changing
                        // just the phone, storeName and address are null, so the original name and
                        // address are sent along with the new phone.
                        editStore(Integer.parseInt(storeId),
                                storeName != null && !storeName.equals("") ? storeName : newStoreInfoVo.name,
                                newStoreInfoVo.avatar,
                                newStoreInfoVo.province,
                                newStoreInfoVo.city,
                                newStoreInfoVo.area,
                                address != null && !address.equals("") ? address : newStoreInfoVo.address,
                                TextUtils.isEmpty(lng) ? newStoreInfoVo.lng : StrxfrmUtils.stod(lng),
                                TextUtils.isEmpty(lat) ? newStoreInfoVo.lat : StrxfrmUtils.stod(lat),
                                intro,
                                phone != null && !phone.equals("") ? phone : newStoreInfoVo.phone
                        );
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the back key through finishActivity so the unsaved-changes prompt also applies to
        // it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishActivity() {
        KeybordUtils.hideSoftKeyboard(this);
        // Mode 1 is also the starting state whenever the store is not under review, so this prompt
        // appears even if nothing was edited.
        if (wl_button.getMode() == 1) {
            TipLayer.make()
                    .title("信息尚未保存")
                    .message("退出将不可恢复，是否继续退出")
                    .onYes(() -> ModifyStoreHeadActivity.this.finish())
                    .show();
        } else {
            finish();
        }
    }

    private void setActionSheet() {
        // Applies the sheet style to the activity theme before the sheet is built.
        setTheme(R.style.ActionSheetStyle_3);

        ActionSheet sheetLeave = new ActionSheet(this);
        sheetLeave.setCancelButtonTitle("取消");
        sheetLeave.addItems("拍照", "从相册选择");
        // Position 0 opens the camera and 1 the gallery; both return through
        // PictureConfig.CHOOSE_REQUEST.
        sheetLeave.setItemClickListener(position -> {
            switch (position) {
                case 0:
                    doCamera();
                    break;
                case 1:
                    openPictureSelectDoSelectPicture();
                    break;
            }
        });
        sheetLeave.setCancelableOnTouchMenuOutside(true);
        sheetLeave.showMenu();
    }

    @Override
    public void uploadHead(String url) {
        // Stored first because editStore's success handler reads it for the "head" result.
        this.url = url;
        // A null URL means the upload failed. Nothing is submitted, and mode stays 1 so the user
        // can try again.
        if (url != null) {
            editStore(Integer.parseInt(storeId),
                    storeName != null && !storeName.equals("") ? storeName : newStoreInfoVo.name,
                    url,
                    newStoreInfoVo.province,
                    newStoreInfoVo.city,
                    newStoreInfoVo.area,
                    address != null && !address.equals("") ? address : newStoreInfoVo.address,
                    TextUtils.isEmpty(lng) ? newStoreInfoVo.lng : StrxfrmUtils.stod(lng),
                    TextUtils.isEmpty(lat) ? newStoreInfoVo.lat : StrxfrmUtils.stod(lat),
                    intro,
                    phone != null && !phone.equals("") ? phone : newStoreInfoVo.phone
            );
        } else {
            ToastManage.d(ModifyStoreHeadActivity.this, "头像上传失败");
        }
    }

    private void openPictureSelectDoSelectPicture() {
        // Gallery picker for exactly one image, cropped to a square and compressed, with a camera
        // entry in the grid.
        PictureSelector.create(ModifyStoreHeadActivity.this)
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

    /**
     * 拍照
     */
    private void doCamera() {
        // Camera capture with the same square crop, returned under the same request code as the
        // gallery.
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
        // RESULT_OK covers the image picker and both text editors; the address picker is handled
        // below with result code 4.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Only the first selected item is used, which matches the single-image limit set
                // on the pickers.
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        LocalMedia media = selectList.get(0);
                        // The compressed file takes priority, then the cropped one, then the
                        // original. A cropped and compressed image therefore uses its compressed
                        // path.
                        if (media.isCompressed()) {
                            tempHeadUrl = media.getCompressPath();
                        } else if (media.isCut()) {
                            tempHeadUrl = media.getCutPath();
                        } else {
                            tempHeadUrl = media.getPath();
                        }
                        // The new image is only previewed from the local path here; it is uploaded
                        // on submit.
                        wl_button.setMode(1);
                        ImageLoaderV4.getInstance().displayImage(this, tempHeadUrl, riv_avatar);
                    }
                }
            }

            // Name and phone editors both return their text in the "s1" extra and are told apart
            // only by request code.
            if (requestCode == 101 && data != null) {
                storeName = data.getStringExtra("s1");
                wl_store.setDes(storeName);
                wl_button.setMode(1);
            } else if (requestCode == 103 && data != null) {
                phone = data.getStringExtra("s1");
                wl_store_phone.setDes(phone);
                wl_button.setMode(1);
            }
        }
        // The location screen answers with result code 4, which is why this check sits outside the
        // RESULT_OK block.
        if (resultCode == 4) {
            if (102 == requestCode && data != null) {
                address = data.getStringExtra("address");
                lat = data.getStringExtra("lat");
                lng = data.getStringExtra("lng");
                wl_store_address.setDes(address);
                wl_button.setMode(1);
            }
        }
    }

    /**
     * 键盘弹出时把底部占位布局高度设为0，键盘收起时恢复
     */
    private void catchAndroidKeyborad567() {
        // Uses the root layout's bottom edge as a keyboard signal and resizes the spacer below the
        // form to match.
        LinearLayout root_view = (LinearLayout) findViewById(R.id.root_view);
        LinearLayout ll_layout = (LinearLayout) findViewById(R.id.ll_layout);
        int px = DisplayUtil.dp2px(this, 32);
        root_view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // A negative change means the root got shorter, as when the keyboard opens. For
            // example, a bottom moving from 1920 to 1100 gives -820 and collapses the spacer.
            int i = bottom - oldBottom;
            // Changes of one pixel or less are ignored, so small relayouts do not toggle the
            // spacer.
            if (i < -1) {
                ll_layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
            } else if (i > 1) {
                // When the root grows back, the spacer is restored to 32dp, converted to pixels
                // once outside the listener.
                ll_layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, px));
            }
        });
    }

    //修改店铺
    private void editStore(int id, String name, String avartar, String province, String city, String area, String address, double lng, double lat, String introduce, String phone) {
        // Sends all fields in one request with the token header, running it on the I/O scheduler
        // and delivering the result on the main thread.
        HttpHelper.getInstance()
                .create(ApiService.class)
                .editStore(Token.getHeader(), id, name, avartar, province, city, area, address, lng, lat, introduce, phone)
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<CommonVo>() {
                    @Override
                    public void onNext(CommonVo info) {
                        if (info != null) {
                            if (info.success) {
                                ToastManage.d(ModifyStoreHeadActivity.this, "申请已提交，正在等待审核");
                                Intent intent = new Intent();
                                // When a new image was chosen, the caller gets the uploaded URL;
                                // otherwise it gets the original avatar. "name" is the name value
                                // actually submitted.
                                if (tempHeadUrl != null && !tempHeadUrl.equals("")) {
                                    intent.putExtra("head", url);
                                } else {
                                    intent.putExtra("head", newStoreInfoVo.avatar);
                                }
                                intent.putExtra("name", name);
                                setResult(Activity.RESULT_OK, intent);
                                // The screen closes only after the server reports success;
                                // otherwise it stays open with its edits.
                                ModifyStoreHeadActivity.this.finish();
                            } else {
                                // A reply with success false shows the server's own message.
                                ToastManage.d(ModifyStoreHeadActivity.this, info.message);
                            }
                        } else {
                            // A null reply is shown with the same failure text used for network
                            // errors.
                            ToastManage.d(ModifyStoreHeadActivity.this, "店铺信息修改失败");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Network errors are logged and shown as a toast. The screen stays open
                        // with its pending changes.
                        Log.e("editStore", String.valueOf(t.getMessage()));
                        ToastManage.d(ModifyStoreHeadActivity.this, "店铺信息修改失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
