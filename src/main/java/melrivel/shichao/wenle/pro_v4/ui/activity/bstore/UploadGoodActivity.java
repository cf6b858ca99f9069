/*
 * Builds the merchant screen for listing a new product: pictures, name, deposit and full price,
 * brief, style, tattooists and coupons, then submits it through the view model. Picture paths live
 * in pictureList with the marker string "wenle_add_pic" kept last as the add tile while fewer than
 * six photos are held; selection results, drags and deletes all keep that marker in place.
 * Tattooist and coupon lists are requested in initViews and arrive later over LiveBus, and
 * dataObserver turns them into grid and list adapters. Item clicks toggle each item's isSelect
 * flag and rebuild the id lists, and the two submit buttons validate everything in upLoadWorkCheck
 * before calling uploadGood.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.bstore;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.InputFilter;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.LiveBus;
import com.tqzhang.stateview.core.LoadManager;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.config.Constants;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bstore.TattooistListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bstore.TattooistVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.configure.ConfCouponMergeVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.configure.ConfCouponVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.coupon.CouponVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.state.StateVo;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.good.UpLoadGoodViewModel;
import melrivel.shichao.wenle.pro_v4.ui.adapter.upload.GoodSelectCouponAdapter;
import melrivel.shichao.wenle.pro_v4.ui.adapter.upload.TattooistAdapter;
import melrivel.shichao.wenle.pro_v4.ui.adapter.upload.UpLoadPictureAdapter;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.module.utils.ShieldedUtils;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.module.filter.CashierInputFilter;
import melrivel.shichao.wenle.utils.EditTextUtils;
import melrivel.shichao.wenle.pro_v4.view.LoadingDialog_v4;
import melrivel.shichao.wenle.pro_v4.view_p.InputLabelPopup;
import melrivel.shichao.wenle.utils.StrxfrmUtils;

/**
 * 商家上传商品
 */
public class UploadGoodActivity extends AbsLifecycleActivity<UpLoadGoodViewModel> implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * The tattooist grid and the coupon list are only filled once their LiveBus events arrive, so
     * until then these views have no adapter.
     */
    private RecyclerView recycler_add_pictures, recycler_tattooist, recycler_view_coupon;
    private ImageView iv_back;
    private TextView tv_title, tv_add_style, tv_cus_style, tv_submit_no, tv_submit_yes;
    private RadioButton rb_tradition, rb_write, rb_school, rb_totem;
    private UpLoadPictureAdapter upLoadPictureAdapter;
    /**
     * Ordered picture paths shown in the grid, plus at most one "wenle_add_pic" marker at the end;
     * starts as just the marker.
     */
    private List<String> pictureList = new ArrayList<>();
    /**
     * Snapshot of pictureList taken when a drag starts, so a drag that ends on the add tile's slot
     * can be rolled back.
     */
    private List<String> tempPictureList = new ArrayList<>();
    /**
     * True while the marker sits at the end of pictureList; set from the picture count in
     * onActivityResult and read by the drag-end check.
     */
    private boolean isAddPic = false;
    private InputLabelPopup inputLabelPopup;
    private LinearLayout llcuslayout, ll_tattooist, ll_coupon;
    private EditText ed_good_name, ed_good_earnest_money, ed_good_full_payment, ed_brief;
    private SwitchCompat sw_deposit_bug, sw_deposit, sw_total;
    private TattooistAdapter tattooistAdapter;
    private List<TattooistVo> tattooistVos = new ArrayList<>();
    private List<ConfCouponVo> confCouponVos = new ArrayList<>();
    private GoodSelectCouponAdapter goodSelectCouponAdapter;
    /**
     * Each coupon's isSelect flag is the source of truth; couponIds is rebuilt from these flags on
     * every click.
     */
    private List<View> couponViews = new ArrayList<>();
    private List<CouponVo> couponVos = new ArrayList<>();
    private LoadingDialog_v4 loadingDialog_v4;

    @Override
    protected void initButterKnife() {
        super.initButterKnife();
        // Views are bound by id here, so each id must exist in activity_upload_good or the cast
        // field stays null.
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        ed_good_name = (EditText) findViewById(R.id.ed_good_name);
        ed_good_earnest_money = (EditText) findViewById(R.id.ed_good_earnest_money);
        sw_deposit_bug = (SwitchCompat) findViewById(R.id.sw_deposit_bug);
        sw_deposit = (SwitchCompat) findViewById(R.id.sw_deposit);
        ed_good_full_payment = (EditText) findViewById(R.id.ed_good_full_payment);
        sw_total = (SwitchCompat) findViewById(R.id.sw_total);
        recycler_add_pictures = (RecyclerView) findViewById(R.id.recycler_add_pictures);
        recycler_tattooist = (RecyclerView) findViewById(R.id.recycler_tattooist);
        ed_brief = (EditText) findViewById(R.id.ed_brief);
        rb_tradition = (RadioButton) findViewById(R.id.rb_tradition);
        rb_write = (RadioButton) findViewById(R.id.rb_write);
        rb_school = (RadioButton) findViewById(R.id.rb_school);
        rb_totem = (RadioButton) findViewById(R.id.rb_totem);
        llcuslayout = (LinearLayout) findViewById(R.id.llcuslayout);
        tv_add_style = (TextView) findViewById(R.id.tv_add_style);
        tv_cus_style = (TextView) findViewById(R.id.tv_cus_style);
        ll_coupon = (LinearLayout) findViewById(R.id.ll_coupon);
        tv_submit_no = (TextView) findViewById(R.id.tv_submit_no);
        tv_submit_yes = (TextView) findViewById(R.id.tv_submit_yes);
        recycler_view_coupon = (RecyclerView) findViewById(R.id.recycler_view_coupon);
        ll_tattooist = (LinearLayout) findViewById(R.id.ll_tattooist);
        inputLabelPopup = new InputLabelPopup(this);
        // A null or empty label clears cusLabel and hides the custom-style row; any other text is
        // stored and shown. cusLabel is later sent with the upload and reused to prefill the
        // popup.
        inputLabelPopup.setOnLabelListener((label) -> {
            if (label == null) {
                llcuslayout.setVisibility(View.GONE);
                cusLabel = "";
                tv_cus_style.setText(cusLabel);
                return;
            }
            if (label.length() == 0) {
                llcuslayout.setVisibility(View.GONE);
                cusLabel = "";
                tv_cus_style.setText(cusLabel);
            } else {
                llcuslayout.setVisibility(View.VISIBLE);
                cusLabel = label;
                tv_cus_style.setText(cusLabel);
            }
        });
        // Shown and dismissed only by the upload state events handled in dataObserver.
        loadingDialog_v4 = new LoadingDialog_v4.Builder(this).setMessage("上传作品").setCancelOutside(true).create();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        tv_title.setText("上传商品");
        // Creates upLoadPictureAdapter, which initListener then registers click handling on, so
        // this must run before initListener.
        loadLoadPictureInit();
        // Every field blocks emoji; names are capped at 20 characters, money fields also pass
        // through CashierInputFilter, and the brief allows up to 150 characters.
        InputFilter inputFilter = EditTextUtils.unInputEmoji();
        ed_good_name.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(20)});
        ed_good_earnest_money.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(20), new CashierInputFilter()});
        ed_good_full_payment.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(20), new CashierInputFilter()});
        ed_brief.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(150)});
        // Both requests return asynchronously; their results come back through the LiveBus keys
        // subscribed in dataObserver, not through a return value.
        mViewModel.getLoadGoodTattooist();
        mViewModel.getGoodCouponData();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Upload progress arrives as a StateVo whose state string is one of "start", "success" or
        // "fail"; any other value or a null event is ignored and leaves the dialog as it is.
        LiveBus.getDefault().subscribe(Constants.DIALOG_KEY_UP_GOOD_STATE, StateVo.class).observe(this, stateVo -> {
            if (stateVo != null) {
                switch (stateVo.state) {
                    case "start":
                        loadingDialog_v4.show();
                        break;
                    case "success":
                        ToastManage.d(this, "上传商品成功");
                        // On success the screen closes, so the form is not submitted a second time
                        // from here.
                        finish();
                        loadingDialog_v4.dismiss();
                        break;
                    case "fail":
                        ToastManage.d(this, "上传失败！");
                        loadingDialog_v4.dismiss();
                        break;
                }
            }
        });
        // The list is kept in the tattooistListVo field because onItemChildClick toggles selection
        // directly on its tattooList entries.
        LiveBus.getDefault().subscribe(Constants.EVENT_KEY_GOOD_TATTOOIST_DATA, TattooistListVo.class).observe(this, tattooistListVo -> {
            if (tattooistListVo != null) {
                this.tattooistListVo = tattooistListVo;
                loadTattooistAdapter(this.tattooistListVo);
            }
        });

        LiveBus.getDefault().subscribe(Constants.EVENT_KEY_GOOD_COUPON_DATA, ConfCouponMergeVo.class).observe(this, confCouponMergeVo -> {
            if (confCouponMergeVo != null) {
                loadCouponAdapter(confCouponMergeVo);
            }
        });
    }


    /**
     * Seeds the list with only the add marker, so a fresh screen shows one add tile in a
     * four-column grid.
     */
    private void loadLoadPictureInit() {
        pictureList.add("wenle_add_pic");
        upLoadPictureAdapter = new UpLoadPictureAdapter(R.layout.item_picture, pictureList);
        recycler_add_pictures.setLayoutManager(createPicLayoutManager());
        recycler_add_pictures.setAdapter(upLoadPictureAdapter);

        // Long-press dragging is limited to the riv_picture child view, and the adapter reorders
        // pictureList in place while the drag moves.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(upLoadPictureAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recycler_add_pictures);
        upLoadPictureAdapter.enableDragItem(itemTouchHelper, R.id.riv_picture, true);
        upLoadPictureAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // A copy, not a reference, so the pre-drag order survives the adapter's in-place
                // swaps.
                tempPictureList.clear();
                tempPictureList.addAll(pictureList);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // the "add" tile must stay last, so undo a drag that ends on its slot
                if (isAddPic && pos == tempPictureList.size() - 1) {
                    pictureList.clear();
                    pictureList.addAll(tempPictureList);
                    upLoadPictureAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Hides the whole tattooist section when the response, its data, its list or the list's
     * contents are missing; otherwise shows them in a four-column grid.
     */
    private void loadTattooistAdapter(TattooistListVo tattooistListVo) {
        if (tattooistListVo == null || tattooistListVo.data == null || tattooistListVo.data.tattooList == null || tattooistListVo.data.tattooList.size() <= 0) {
            ll_tattooist.setVisibility(View.GONE);
            return;
        }
        tattooistAdapter = new TattooistAdapter(R.layout.item_adapter_tattooist_child, tattooistListVo.data.tattooList);
        recycler_tattooist.setLayoutManager(createPicLayoutManager());
        recycler_tattooist.setAdapter(tattooistAdapter);
        tattooistAdapter.setOnItemChildClickListener(this);
    }

    private TattooistListVo tattooistListVo;

    /**
     * Store coupons are appended first and the other group after them, so clicks index into this
     * combined order. confCouponMergeVo.data is dereferenced without a null check, and the section
     * is hidden only when the combined list is empty.
     */
    private void loadCouponAdapter(ConfCouponMergeVo confCouponMergeVo) {
        if (confCouponMergeVo.data.storeCoupons != null && confCouponMergeVo.data.storeCoupons.size() > 0) {
            confCouponVos.addAll(confCouponMergeVo.data.storeCoupons);
        }

        if (confCouponMergeVo.data.wenleCoupons != null && confCouponMergeVo.data.wenleCoupons.size() > 0) {
            confCouponVos.addAll(confCouponMergeVo.data.wenleCoupons);
        }
        if (confCouponVos.size() == 0) {
            ll_coupon.setVisibility(View.GONE);
            return;
        }

        goodSelectCouponAdapter = new GoodSelectCouponAdapter(R.layout.item_coupon_upload_p4, confCouponVos);
        recycler_view_coupon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler_view_coupon.setAdapter(goodSelectCouponAdapter);
        // Routes coupon taps to onItemChildClick, which tells the three adapters apart by type.
        goodSelectCouponAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
        // Relies on upLoadPictureAdapter having been created in initViews.
        upLoadPictureAdapter.setOnItemChildClickListener(this);
        tv_add_style.setOnClickListener(this);
        rb_tradition.setOnClickListener(this);
        rb_write.setOnClickListener(this);
        rb_school.setOnClickListener(this);
        rb_totem.setOnClickListener(this);
        tv_submit_no.setOnClickListener(this);
        tv_submit_yes.setOnClickListener(this);
        sw_deposit_bug.setOnCheckedChangeListener(this);
        sw_deposit.setOnCheckedChangeListener(this);
        sw_total.setOnCheckedChangeListener(this);
    }

    private RecyclerView.LayoutManager createPicLayoutManager() {//设置布局管理器
        return new GridLayoutManager(this, 4);
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
    }

    @Override
    protected LoadManager initLoadManager() {
        return super.initLoadManager();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_good;
    }

    /**
     * Style id sent to uploadGood; stays "0" until one of the four style radio buttons is tapped.
     */
    private String styleID = "0";
    private String label = "";
    private String cusLabel = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_style:
                inputLabelPopup.showPopupWindow(cusLabel);
                break;
            // Each radio button sets a display label and its matching styleID together; only
            // styleID and cusLabel are passed to the upload.
            case R.id.rb_tradition:
                label = "传统";
                styleID = "37";
                break;
            case R.id.rb_write:
                label = "写实";
                styleID = "7";
                break;
            case R.id.rb_school:
                label = "school";
                styleID = "38";
                break;
            case R.id.rb_totem:
                label = "图腾";
                styleID = "39";
                break;
            // Both buttons run the same validation and upload; they differ only in the publicize
            // value, "0" or "1".
            case R.id.tv_submit_no:
                upLoadWorkCheck("0");
                break;
            case R.id.tv_submit_yes:
                upLoadWorkCheck("1");
                break;

        }
    }

    /**
     * Sent as the deposit purchase flag; the two deposit switches change it in onCheckedChanged.
     */
    private int depositPayable = 0;//定金 0限购1可购
    /**
     * Sent with the upload as 1; no code here changes it.
     */
    private int refundable = 1;//是否支持可退 1支持0不支持
    private int pricePayable = 1; //全款 0限购1可购
    private List<String> tattooistIds = new ArrayList<>();
    private List<String> couponIds = new ArrayList<>();

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            // Turning sw_deposit on forces sw_deposit_bug on, whose listener then sets
            // depositPayable to 1; turning sw_deposit off alone leaves depositPayable unchanged.
            case R.id.sw_deposit:
                LogUtils.e("sw_deposit isChecked" + isChecked);
                if (isChecked) {
                    sw_deposit_bug.setChecked(true);
                    depositPayable = 1;
                }
                break;
            // Turning sw_deposit_bug off clears depositPayable and turns sw_deposit off; that
            // nested callback arrives with isChecked false and does nothing, so sw_deposit is only
            // on while sw_deposit_bug is on.
            case R.id.sw_deposit_bug:
                LogUtils.e("sw_deposit_bug isChecked" + isChecked);
                if (isChecked) {
                    depositPayable = 1;
                } else {
                    depositPayable = 0;
                    sw_deposit.setChecked(false);
                }
                break;
            // Full-price purchase flag follows this switch directly; with both flags at 0 the
            // submit check refuses the upload.
            case R.id.sw_total:
                LogUtils.e("sw_total isChecked" + isChecked);
                if (isChecked) {
                    pricePayable = 1;
                } else {
                    pricePayable = 0;
                }
                break;
        }
    }

    /*********************************************************************图片选择和结果*****************************************************************************************/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                // The marker is removed first, the new paths are appended, and the marker is then
                // re-added or dropped depending on the total. Example: marker alone plus 3 picked
                // images gives [p1, p2, p3, marker]; four photos plus 2 picked gives six photos
                // and no marker.
                if (PictureConfig.CHOOSE_REQUEST == requestCode) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < pictureList.size(); i++) {
                        if (pictureList.get(i).equals("wenle_add_pic")) {
                            pictureList.remove(i);
                        }
                    }
                    int length = selectList.size();
                    for (int i = 0; i < length; i++) {
                        // The compressed file path is preferred when the selector compressed the
                        // image; otherwise the original path is used. Each chosen path is also
                        // appended to uris as a parsed Uri.
                        if (selectList.get(i).isCompressed()) {
                            pictureList.add(selectList.get(i).getCompressPath());
                            uris.add(Uri.parse(selectList.get(i).getCompressPath()));
                        } else {
                            pictureList.add(selectList.get(i).getPath());
                            uris.add(Uri.parse(selectList.get(i).getPath()));
                        }
                    }
                    // The decision uses the total picture count. Fewer than 6 re-adds the marker.
                    // At 6 or more the last entry is dropped unless the list holds exactly 6.
                    if (pictureList.size() < 6) {
                        pictureList.add("wenle_add_pic");
                        isAddPic = true;
                    } else {
                        if (pictureList.size() != 6) {
                            pictureList.remove(pictureList.size() - 1);
                        }
                        isAddPic = false;
                    }

                    upLoadPictureAdapter.setNewData(pictureList);
                }
                break;
        }
    }
    private List<Uri> uris = new ArrayList<>();
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof UpLoadPictureAdapter) {
            switch (view.getId()) {
                case R.id.iv_add:
                    // Ends as 7 when the last entry is the marker and 6 otherwise; because the
                    // marker itself is counted in the size, 7 minus the size still leaves room for
                    // exactly six photos. Example: [p1, p2, marker] allows 7 - 3 = 4 more.
                    int maxSelectedNum = 7;
                    for (int i = 0; i < pictureList.size(); i++) {
                        if (pictureList.get(i).equals("wenle_add_pic")) {
                            maxSelectedNum = 7;
                        } else {
                            maxSelectedNum = 6;
                        }
                    }
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(maxSelectedNum - pictureList.size())
                            .imageSpanCount(4)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .previewImage(true)
                            .isCamera(true)
                            .isZoomAnim(true)
                            .sizeMultiplier(0.5f)
                            .synOrAsy(true)
                            .compress(true)
                            .scaleEnabled(true)
                            .minimumCompressSize(100)
                            .isDragFrame(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                    break;
                case R.id.iv_delete:
                    // With six photos and no marker, the marker is appended before the removal so
                    // the add tile returns. Example: deleting index 2 from [p1..p6] yields [p1,
                    // p2, p4, p5, p6, marker].
                    if (pictureList.size() == 6) {
                        if (!pictureList.contains("wenle_add_pic")) {
                            pictureList.add("wenle_add_pic");
                        }
                    }
                    pictureList.remove(position);
                    // Removes from uris at the same index as the grid position, so this assumes
                    // uris stays aligned with the photo entries of pictureList.
                    uris.remove(position);
                    upLoadPictureAdapter.notifyDataSetChanged();
                    break;
            }
        } else if (adapter instanceof TattooistAdapter) {
            // Flips the tapped tattooist's flag, then rebuilds tattooistIds from every flag, so
            // the ids follow list order rather than tap order.
            if (tattooistListVo.data.tattooList.get(position).isSelect) {
                tattooistListVo.data.tattooList.get(position).isSelect = false;
            } else {
                tattooistListVo.data.tattooList.get(position).isSelect = true;
            }
            List<TattooistVo> localTattooistVo = tattooistListVo.data.tattooList;
            tattooistIds.clear();
            for (int i = 0; i < localTattooistVo.size(); i++) {
                if (localTattooistVo.get(i).isSelect) {
                    tattooistIds.add(localTattooistVo.get(i).uid);
                }
            }
            tattooistAdapter.notifyDataSetChanged();
        } else if (adapter instanceof GoodSelectCouponAdapter) {
            // Same toggle-and-rebuild as the tattooists, using couponsId and the combined
            // store-then-other coupon order.
            if (confCouponVos.get(position).isSelect) {
                confCouponVos.get(position).isSelect = false;
            } else {
                confCouponVos.get(position).isSelect = true;
            }
            couponIds.clear();
            for (int i = 0; i < confCouponVos.size(); i++) {
                if (confCouponVos.get(i).isSelect) {
                    couponIds.add(confCouponVos.get(i).couponsId);
                }
            }
            goodSelectCouponAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the picture selector's cache directory, where its compressed copies live, when
        // the screen is destroyed.
        PictureFileUtils.deleteCacheDirFile(this);
    }

    /**
     * Checks run in a fixed order and the first failure shows a toast and returns: title present,
     * no restricted words, positive deposit when deposit is enabled, positive full price, at least
     * one purchase mode, deposit below full price, and at least one photo.
     */
    private void upLoadWorkCheck(String publicize) {
        String goodName = ed_good_name.getText().toString().trim();
        String earnestMoney = ed_good_earnest_money.getText().toString().trim();
        String fullPayment = ed_good_full_payment.getText().toString().trim();
        if (StringUtils.isEmpty(goodName)) {
            ToastManage.d(UploadGoodActivity.this, "请输入标题");
            return;
        }
        if (ShieldedUtils.isRestricted(goodName)) {
            ToastManage.d(UploadGoodActivity.this, "包含敏感词");
            return;
        }
        if (depositPayable == 1) {
            if (StrxfrmUtils.stod(earnestMoney) <= 0) {
                ToastManage.d(UploadGoodActivity.this, "请输入定金，金额不能为0");
                return;
            }
        }
        if (StrxfrmUtils.stod(fullPayment) <= 0) {
            ToastManage.d(UploadGoodActivity.this, "请输入全额，全款不能为0且不能小于定金");
            return;
        }


        if (depositPayable == 0 && pricePayable == 0) {
            ToastManage.d(UploadGoodActivity.this, "请至少选择一种购买方式");
            return;
        }
        // Applied even when the deposit is disabled. Example: deposit 100 with full price 100 is
        // rejected, while 99 against 100 passes.
        if (StrxfrmUtils.stod(earnestMoney) >= StrxfrmUtils.stod(fullPayment)) {
            ToastManage.d(UploadGoodActivity.this, "定金不能大于或者等于全款");
            return;
        }
        List<String> upLoadPictures = new ArrayList<>();
        // A one-entry list can only be the lone marker, because the marker is re-added whenever
        // fewer than six photos are held.
        if (pictureList.size() == 1) {
            ToastManage.d(UploadGoodActivity.this, "请至少上传一张图片");
            return;
        }
        // Strips the marker so only real file paths are uploaded, in the order the user arranged
        // them.
        for (int i = 0; i < pictureList.size(); i++) {
            if (!pictureList.get(i).equals("wenle_add_pic")) {
                upLoadPictures.add(pictureList.get(i));
            }
        }
        String brief = ed_brief.getText().toString().trim();
        // The selected ids are joined into comma-separated strings, and the int flags are
        // converted to strings before being handed to the view model.
        String joinedTattooistIds = StringUtils.toCommaString(tattooistIds);
        String joinedCouponIds = StringUtils.toCommaString(couponIds);
        mViewModel.uploadGood(upLoadPictures, goodName, fullPayment, earnestMoney, FRString.valueOf(pricePayable), FRString.valueOf(depositPayable), FRString.valueOf(refundable), styleID, brief, joinedTattooistIds, joinedCouponIds, cusLabel, "", "0", publicize);
    }

}
