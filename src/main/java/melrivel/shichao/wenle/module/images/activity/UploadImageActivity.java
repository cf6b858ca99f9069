/*
 * Builds the screen for uploading images to a gallery or creating and editing a work, with the
 * mode taken from the uploadType intent extra. initViews either requests the style, part, colour,
 * element and tattoo lists at once or, when editing, first requests the work detail; that callback
 * fills the form and then requests the same lists with the saved ids so each list callback can
 * preselect them. The user keeps up to six images in pictureList, which ends with an add tile
 * while there is room, and picks options in grid adapters whose beans carry an isSelect flag.
 * onClick checks the form and sends the values to one of five view-model calls, and each success
 * callback closes the screen.
 */
package melrivel.shichao.wenle.module.images.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleActivity;

import melrivel.shichao.wenle.R;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.module.images.adapter.BUploadImageTattooAdapter;
import melrivel.shichao.wenle.module.images.adapter.ColorAdapter;
import melrivel.shichao.wenle.module.images.adapter.ElementAdapter;
import melrivel.shichao.wenle.module.images.adapter.PartAdapter;
import melrivel.shichao.wenle.module.images.adapter.StyleAdapter;
import melrivel.shichao.wenle.module.images.adapter.UpLoadImageAdapter;
import melrivel.shichao.wenle.module.images.data.BaseVo;
import melrivel.shichao.wenle.module.images.data.ColorVo;
import melrivel.shichao.wenle.module.images.data.ElementVo;
import melrivel.shichao.wenle.module.images.data.PartVo;
import melrivel.shichao.wenle.module.images.data.StyleVo;
import melrivel.shichao.wenle.module.images.data.WorkDetailVo;
import melrivel.shichao.wenle.module.images.dialog.NewCommentDialog;
import melrivel.shichao.wenle.module.images.view.UploadImageIView;
import melrivel.shichao.wenle.module.images.vm.UploadImageViewModel;
import melrivel.shichao.wenle.module.store.data.GetUserTattooVo;
import melrivel.shichao.wenle.module.utils.MoneyUtils;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.permission.GradeVo;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.StringFormatUtils;
import melrivel.shichao.wenle.utils.StrxfrmUtils;

/**
 * Acts as the listener for every grid adapter, the text watcher for the introduction box and the
 * UploadImageIView callback target for the view model, so one instance owns all selection state.
 */
public class UploadImageActivity extends AbsLifecycleActivity<UploadImageViewModel> implements BaseQuickAdapter.OnItemClickListener, UploadImageIView,
        BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener, TextWatcher {

    private RecyclerView mRecycler_add_pictures;
    private boolean isAddPic = false;
    /**
     * Image paths or URLs in display order; while fewer than six real images are held, the last
     * entry is the "wenle_add_pic" sentinel that the adapter shows as the add tile.
     */
    private List<String> pictureList = new ArrayList<>();
    /**
     * Copy of pictureList taken when a drag starts, so a drop onto the add tile's slot can be
     * undone.
     */
    private List<String> tempPictureList = new ArrayList<>();
    private UpLoadImageAdapter mUpLoadImageAdapter;
    private RecyclerView mRecycler_view_tattoo;
    private BUploadImageTattooAdapter mTattooAdapter;
    private List<GetUserTattooVo.UserTattoo> mTattoos = new ArrayList<>();
    private StyleAdapter mStyleAdapter;
    private List<StyleVo.StyleBean> mStyle = new ArrayList();
    private RecyclerView mRecycler_view_style;
    private TextView mTv_other_expand;
    private LinearLayout mLl_expand;
    private boolean isExpand = false;
    private List<PartVo.PartBean> mPart = new ArrayList<>();
    private PartAdapter mPartyAdapter;
    private RecyclerView mRecycler_view_part;
    private RecyclerView mRecycler_view_color;
    private List<ColorVo.ColorBean> mColor = new ArrayList<>();
    private List<ElementVo.ElementBean> mElement = new ArrayList<>();
    private ColorAdapter mColorAdapter;
    private RecyclerView mRecycler_view_image;
    private ElementAdapter mElementAdapter;
    private RelativeLayout mRl_total_price;
    private EditText mEt_intro;
    private TextView mTv_intro_count;
    private String mIntroduction;
    private TextView mTv_confirm;
    private EditText mEt_name;
    private EditText mEt_budget;
    private EditText mEt_total_money;
    private WorkDetailVo.WorkDetail mWorkDetail;
    private TextView mTv_earnest;
    private TextView mTv_total_money;
    private LinearLayout mLl_tattoo;
    private LinearLayout mLl_synchronization;
    private ImageView mIv_synchronization;
    /**
     * Whether the result is also synced to the other destination; toggled by the sync row and sent
     * both as 1/0 and as a boolean.
     */
    private boolean isSync = false;
    private View mV_line1;
    /**
     * Store id parsed from the intent, used only by the add-work and edit-work calls; types 0 and
     * 1 read the stored preference instead.
     */
    private int mStoreId;
    // 上传类型：0、1上传照片至图库，2上传作品，3编辑作品
    private int mUploadType;
    /**
     * Id of the work to load when uploadType is 3; -1 when the extra is absent.
     */
    private int workId;
    private Intent mIntent;
    /**
     * Entries of the final picture list that start with "http", filled by checkPicture just before
     * an edit is sent.
     */
    private List<String> mNetPic;
    /**
     * Entries of the final picture list that are not http URLs, filled by checkPicture; a
     * non-empty list sends the edit through editWork1.
     */
    private List<String> mLocalPic;
    private TextView mTv_sync_upload;
    private GradeVo mGrade;
    /**
     * Text of the custom element entry, set from the dialog or restored from the work detail;
     * checkSelectElement clears it when a built-in element is selected.
     */
    private String mElementStr;
    private TextView mTv_title;
    private ImageView mIv_back;

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Registers this activity with the view model so responses come back through getStyle,
        // getPart, workDetail and the other callbacks below.
        mViewModel.setUploadImageIView(this);
    }

    @Override
    protected void initIntent() {
        super.initIntent();
        // A missing extra gives -1, which matches no branch in initView or onClick, so such a
        // screen can neither set its title nor submit.
        mUploadType = getIntent().getIntExtra("uploadType", -1);
        workId = getIntent().getIntExtra("workId", -1);
        // A missing storeId extra is treated as "0"; a present but non-numeric value makes
        // parseInt throw.
        mStoreId = Integer.parseInt(getIntent().getStringExtra("storeId") == null ? "0" : getIntent().getStringExtra("storeId"));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        mTv_title = (TextView) findViewById(io.rong.imkit.R.id.tv_title);
        mRecycler_add_pictures = (RecyclerView) findViewById(R.id.recycler_add_pictures);
        mRecycler_view_tattoo = (RecyclerView) findViewById(R.id.recycler_view_tattoo);
        mRecycler_view_style = (RecyclerView) findViewById(R.id.recycler_view_style);
        mRecycler_view_part = (RecyclerView) findViewById(R.id.recycler_view_part);
        mRecycler_view_color = (RecyclerView) findViewById(R.id.recycler_view_color);
        mRecycler_view_image = (RecyclerView) findViewById(R.id.recycler_view_image);
        mRl_total_price = (RelativeLayout) findViewById(R.id.rl_total_price);
        mV_line1 = findViewById(R.id.v_line1);
        mTv_total_money = (TextView) findViewById(R.id.tv_total_money);
        mTv_earnest = (TextView) findViewById(R.id.tv_earnest);
        mLl_tattoo = (LinearLayout) findViewById(R.id.ll_tattoo);
        mLl_synchronization = (LinearLayout) findViewById(R.id.ll_synchronization);
        mTv_other_expand = (TextView) findViewById(R.id.tv_other_expand);
        mLl_expand = (LinearLayout) findViewById(R.id.ll_expand);
        mEt_intro = (EditText) findViewById(R.id.et_intro);
        mTv_intro_count = (TextView) findViewById(R.id.tv_intro_count);
        mTv_confirm = (TextView) findViewById(R.id.tv_confirm);
        mEt_name = (EditText) findViewById(R.id.et_name);
        mEt_budget = (EditText) findViewById(R.id.et_budget);
        mEt_total_money = (EditText) findViewById(R.id.et_total_money);
        mIv_synchronization = (ImageView) findViewById(R.id.iv_synchronization);
        mTv_sync_upload = (TextView) findViewById(R.id.tv_sync_upload);
        mIv_back = (ImageView) findViewById(R.id.iv_back);
        //<editor-fold desc="初始化数据">
        if (mUploadType == 3) {
            mViewModel.workDetail(workId);
        } else {
            getData();
        }
        // The adapters are created over the shared lists here, so list callbacks only need to
        // refill those lists and notify.
        initStyleRecyclerView();
        initPartRecyclerView();
        initColorRecyclerView();
        initElementRecyclerView();
        initTattooRecyclerView();
        initView();
        // Sets up the picture grid with only the add tile; in edit mode workDetail calls this
        // again after replacing pictureList.
        loadLoadPictureInit();
        //</editor-fold>
    }

    private void getData() {
        // Empty ids and 0 (and -1 for element) mean nothing is preselected, since the callbacks
        // only match saved ids when these are non-empty or non-zero.
        mViewModel.getStyle("");
        mViewModel.getUserTattoo(Integer.parseInt(PreferenceUtil.getStoreId()), "");
        mViewModel.getPart(0);
        mViewModel.getColor(0);
        mViewModel.getElement(-1, "");
    }

    //<editor-fold desc="初始化适配器">
    private void initStyleRecyclerView() {
        mRecycler_view_style.setLayoutManager(new GridLayoutManager(this, 4));
        mStyleAdapter = new StyleAdapter(R.layout.item_all_style, mStyle);
        mRecycler_view_style.setAdapter(mStyleAdapter);
        mStyleAdapter.setOnItemClickListener(this);
    }

    private void initPartRecyclerView() {
        mRecycler_view_part.setLayoutManager(new GridLayoutManager(this, 4));
        mPartyAdapter = new PartAdapter(R.layout.item_all_style, mPart);
        mRecycler_view_part.setAdapter(mPartyAdapter);
        mPartyAdapter.setOnItemClickListener(this);
    }

    private void initColorRecyclerView() {
        mRecycler_view_color.setLayoutManager(new GridLayoutManager(this, 4));
        mColorAdapter = new ColorAdapter(R.layout.item_all_style, mColor);
        mRecycler_view_color.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);
    }

    private void initElementRecyclerView() {
        mRecycler_view_image.setLayoutManager(new GridLayoutManager(this, 4));
        mElementAdapter = new ElementAdapter(R.layout.item_all_style, mElement);
        mRecycler_view_image.setAdapter(mElementAdapter);
        mElementAdapter.setOnItemClickListener(this);
        mElementAdapter.setOnItemChildClickListener(this);
    }

    private void initView() {
        // Type 0 hides the full-price row, tattoo section and sync row and relabels the deposit
        // field as a budget; types 1 and 2 show everything and differ only in title and sync
        // label; type 3 hides the sync row.
        if (mUploadType == 0) {
            mRl_total_price.setVisibility(View.GONE);
            mV_line1.setVisibility(View.GONE);
            mTv_earnest.setText("作品预算");
            mTv_title.setText("上传照片至图库");
            mLl_tattoo.setVisibility(View.GONE);
            mLl_synchronization.setVisibility(View.GONE);
        } else if (mUploadType == 1) {
            mRl_total_price.setVisibility(View.VISIBLE);
            mTv_total_money.setText("全款");
            mTv_earnest.setText("定金");
            mV_line1.setVisibility(View.VISIBLE);
            mLl_tattoo.setVisibility(View.VISIBLE);
            mLl_synchronization.setVisibility(View.VISIBLE);
            mTv_title.setText("上传照片至图库");
            mTv_sync_upload.setText("是否同步到作品");
        } else if (mUploadType == 2) {
            mRl_total_price.setVisibility(View.VISIBLE);
            mTv_total_money.setText("全款");
            mTv_earnest.setText("定金");
            mV_line1.setVisibility(View.VISIBLE);
            mLl_tattoo.setVisibility(View.VISIBLE);
            mLl_synchronization.setVisibility(View.VISIBLE);
            mTv_title.setText("上传作品");
            mTv_sync_upload.setText("是否同步到图库");
        } else if (mUploadType == 3) {
            mRl_total_price.setVisibility(View.VISIBLE);
            mTv_total_money.setText("全款");
            mTv_earnest.setText("定金");
            mV_line1.setVisibility(View.VISIBLE);
            mLl_tattoo.setVisibility(View.VISIBLE);
            mLl_synchronization.setVisibility(View.GONE);
            mTv_title.setText("编辑作品");
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mTv_other_expand.setOnClickListener(this);
        mIv_back.setOnClickListener(this);
        mEt_intro.addTextChangedListener(this);
        mTv_confirm.setOnClickListener(this);
        // If initView has already hidden the sync row (types 0 and 3), it gets no click listener
        // and isSync stays false.
        if (mLl_synchronization.getVisibility() == View.VISIBLE) {
            mLl_synchronization.setOnClickListener(this);
        }
    }

    private void initTattooRecyclerView() {
        mRecycler_view_tattoo.setLayoutManager(new GridLayoutManager(this, 4));
        mTattooAdapter = new BUploadImageTattooAdapter(R.layout.item_image_upload_tattoo, mTattoos);
        mRecycler_view_tattoo.setAdapter(mTattooAdapter);
        mTattooAdapter.setOnItemClickListener(this);
    }
    //</editor-fold>

    //<editor-fold desc="初始化数据">
    private void loadLoadPictureInit() {
        // The adapter is built over pictureList itself, so later changes to that list show after a
        // notify; a new adapter is needed when pictureList is replaced.
        pictureList.add("wenle_add_pic");
        mUpLoadImageAdapter = new UpLoadImageAdapter(R.layout.item_uoload_picture, pictureList);
        mUpLoadImageAdapter.setOnItemChildClickListener(this);
        mRecycler_add_pictures.setLayoutManager(new GridLayoutManager(this, 3));
        mRecycler_add_pictures.setAdapter(mUpLoadImageAdapter);
        // Strips the sentinel so the size check below counts only real images.
        for (int i = 0; i < pictureList.size(); i++) {
            if (pictureList.get(i).equals("wenle_add_pic")) {
                pictureList.remove(i);
            }
        }
        // Re-adds the add tile while there is room: 3 images give [a, b, c, sentinel] with
        // isAddPic true; exactly 6 give no tile; 7 lose their last entry.
        if (pictureList.size() < 6) {
            pictureList.add("wenle_add_pic");
            isAddPic = true;
        } else {
            if (pictureList.size() != 6) {
                pictureList.remove(pictureList.size() - 1);
            }
            isAddPic = false;
        }
        mUpLoadImageAdapter.notifyDataSetChanged();
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mUpLoadImageAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRecycler_add_pictures);
        // 开启拖拽
        mUpLoadImageAdapter.enableDragItem(itemTouchHelper, R.id.riv_picture, true);
        mUpLoadImageAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // Snapshot taken before the adapter reorders pictureList during the drag.
                tempPictureList.clear();
                tempPictureList.addAll(pictureList);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // When the add tile is present and an item is dropped on the last index, the
                // snapshot is restored so the add tile stays at the end; any other drop keeps the
                // new order.
                if (isAddPic && pos == tempPictureList.size() - 1) {
                    pictureList.clear();
                    pictureList.addAll(tempPictureList);
                    mUpLoadImageAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    //</editor-fold>

    //<editor-fold desc="Item点击事件">
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof UpLoadImageAdapter) {
            switch (view.getId()) {
                case R.id.iv_add:
                    //<editor-fold desc="添加图片点击">
                    int selectSize = 7;
                    // Only the last entry decides the result: 7 when the sentinel is last,
                    // otherwise 6, so the limit below is always six minus the real images, e.g.
                    // [a, b, sentinel] gives 7 - 3 = 4.
                    for (int i = 0; i < pictureList.size(); i++) {
                        if (pictureList.get(i).equals("wenle_add_pic")) {
                            selectSize = 7;
                        } else {
                            selectSize = 6;
                        }
                    }
                    // Opens the multi-select gallery with camera and compression; the chosen files
                    // come back in onActivityResult under CHOOSE_REQUEST.
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(selectSize - pictureList.size())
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
                    // </editor-fold>
                    break;
                case R.id.iv_delete:
                    //<editor-fold desc="删除图片">
                    if (pictureList.size() == 6 && !pictureList.contains("wenle_add_pic")) {
                        pictureList.add("wenle_add_pic");
                        isAddPic = true;
                    }
                    pictureList.remove(position);
                    mUpLoadImageAdapter.notifyDataSetChanged();
                    //</editor-fold>
                    break;
            }
        } else if (adapter instanceof ElementAdapter) {
            // The last element is the custom entry appended in getElement; tapping its text clears
            // it and opens a dialog whose text becomes both the entry name and mElementStr.
            if (position == mElement.size() - 1 && view.getId() == R.id.tv_element_content) {
                TextView textView = (TextView) view.findViewById(R.id.tv_element_content);
                textView.setText("");
                NewCommentDialog newCommentDialog = new NewCommentDialog(this);
                newCommentDialog.setOnSendListener(new NewCommentDialog.OnSendListener() {
                    @Override
                    public void onSend(String content) {
                        mElement.get(position).name = content;
                        mElementStr = content;
                        newCommentDialog.dismiss();
                        mElementAdapter.notifyDataSetChanged();
                    }
                });
                newCommentDialog.show();
            }
            // Single selection: the custom entry is always selected when tapped, any other entry
            // toggles, and every other entry is cleared.
            for (int i = 0; i < mElement.size(); i++) {
                if (i == position) {
                    if (i == mElement.size() - 1) {
                        mElement.get(i).isSelect = true;
                    } else {
                        mElement.get(i).isSelect = !mElement.get(i).isSelect;
                    }
                } else {
                    mElement.get(i).isSelect = false;
                }
            }
            mElementAdapter.notifyDataSetChanged();
        }
    }

    //<editor-fold desc="图片二次处理">
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && PictureConfig.CHOOSE_REQUEST == requestCode) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Removes the add tile before appending so new images land after the existing ones and
            // the tile can be re-added last.
            for (int i = 0; i < pictureList.size(); i++) {
                if (pictureList.get(i).equals("wenle_add_pic")) {
                    pictureList.remove(i);
                }
            }
            int index = selectList.size();
            for (int i = 0; i < index; i++) {
                // Compressed output is used when the picker produced it, otherwise the original
                // path.
                if (selectList.get(i).isCompressed()) {
                    pictureList.add(selectList.get(i).getCompressPath());
                } else {
                    pictureList.add(selectList.get(i).getPath());
                }
            }
            // Same limit as loadLoadPictureInit: the tile returns while under six images, and
            // above six only the single last entry is dropped.
            if (pictureList.size() < 6) {
                pictureList.add("wenle_add_pic");
                isAddPic = true;
            } else {
                if (pictureList.size() != 6) {
                    pictureList.remove(pictureList.size() - 1);
                }
                isAddPic = false;
            }
            mUpLoadImageAdapter.setNewData(pictureList);
        }
    }
    //</editor-fold>
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof BUploadImageTattooAdapter) {
            // Tattoo entries are multi-select with no limit; each tap flips one flag.
            mTattoos.get(position).isSelect = !mTattoos.get(position).isSelect;
            mTattooAdapter.notifyDataSetChanged();
        } else if (adapter instanceof StyleAdapter) {
            // With three styles already selected, a tap may only clear a selected style; an
            // unselected one shows a toast instead, so at most three can be chosen.
            if (checkSelectCount() > 2) {
                if (mStyle.get(position).isSelect) {
                    mStyle.get(position).isSelect = !mStyle.get(position).isSelect;
                } else {
                    ToastManage.d(this, "最多只能选择3种风格");
                }
            } else {
                mStyle.get(position).isSelect = !mStyle.get(position).isSelect;
            }
            mStyleAdapter.notifyDataSetChanged();
        } else if (adapter instanceof PartAdapter) {
            // Part, colour and element lists are single-select: tapping the selected entry clears
            // it, tapping another moves the selection.
            for (int i = 0; i < mPart.size(); i++) {
                if (i == position) {
                    mPart.get(i).isSelect = !mPart.get(i).isSelect;
                } else {
                    mPart.get(i).isSelect = false;
                }
            }
            mPartyAdapter.notifyDataSetChanged();
        } else if (adapter instanceof ColorAdapter) {
            for (int i = 0; i < mColor.size(); i++) {
                if (i == position) {
                    mColor.get(i).isSelect = !mColor.get(i).isSelect;
                } else {
                    mColor.get(i).isSelect = false;
                }
            }
            mColorAdapter.notifyDataSetChanged();
        } else if (adapter instanceof ElementAdapter) {
            for (int i = 0; i < mElement.size(); i++) {
                if (i == position) {
                    mElement.get(i).isSelect = !mElement.get(i).isSelect;
                } else {
                    mElement.get(i).isSelect = false;
                }
            }
            mElementAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Counts selected styles for the three-style limit in onItemClick.
     */
    private int checkSelectCount() {
        int count = 0;
        for (int i = 0; i < mStyle.size(); i++) {
            if (mStyle.get(i).isSelect) {
                count++;
            }
        }
        return count;
    }
    //</editor-fold>


    //<editor-fold desc="接口返回">


    @Override
    public void getStyle(List<StyleVo.StyleBean> bean, String styleIds) {
        mStyle.clear();
        mStyle.addAll(bean);
        if (!TextUtils.isEmpty(styleIds)) {
            // Preselection reads the ids from mWorkDetail, not from the argument, so this branch
            // relies on workDetail having stored the detail first; getData passes an empty string
            // and skips it.
            initStyle(mWorkDetail.styleIds);
        }
        mStyleAdapter.notifyDataSetChanged();
    }

    @Override
    public void getPart(List<PartVo.PartBean> bean, int id) {
        mPart.clear();
        mPart.addAll(bean);
        // An id of 0 means nothing to preselect, which is what getData passes.
        if (id != 0) {
            initPart(id);
        }
        mPartyAdapter.notifyDataSetChanged();
    }

    @Override
    public void getColor(List<ColorVo.ColorBean> bean, int id) {
        mColor.clear();
        mColor.addAll(bean);
        if (id != 0) {
            initColor(id);
        }
        mColorAdapter.notifyDataSetChanged();
    }

    @Override
    public void getElement(List<ElementVo.ElementBean> bean, int id, String name) {
        // Appends the custom entry to the received list, so it is always the last element; the
        // dialog, selection and initElement code all rely on index size - 1.
        ElementVo.ElementBean elementBean = new ElementVo.ElementBean();
        elementBean.name = "自定义";
        bean.add(elementBean);
        mElement.clear();
        mElement.addAll(bean);
        // Called on every response, but initElement only acts in edit mode.
        initElement(id, name);
        mElementAdapter.notifyDataSetChanged();
    }

    @Override
    public void addImageDepot(BaseVo bean) {
        ToastManage.d(this, "上传成功！");
        finish();
    }

    @Override
    public void getTattoo(GetUserTattooVo bean, String ids) {
        mTattoos.clear();
        mTattoos.addAll(bean.getData());
        // An empty result hides the tattoo section; otherwise saved ids are matched before the
        // notify, since initTattoo does not notify itself.
        if (mTattoos == null || mTattoos.size() == 0) {
            mLl_tattoo.setVisibility(View.GONE);
        } else {
            mLl_tattoo.setVisibility(View.VISIBLE);
            initTattoo(ids);
            mTattooAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void workDetail(WorkDetailVo.WorkDetail bean) {
        // Fills the form from the saved work; each setSelection moves the cursor to the end of the
        // text just set.
        mWorkDetail = bean;
        mEt_name.setText(mWorkDetail.content);
        mEt_name.setSelection(mEt_name.getText().toString().length());
        // The saved deposit fills the budget field and the price fills the full-price field, both
        // formatted by MoneyUtils.
        mEt_budget.setText(MoneyUtils.disposeMoney(mWorkDetail.deposit + ""));
        mEt_total_money.setText(MoneyUtils.disposeMoney(mWorkDetail.price + ""));
        mEt_budget.setSelection(mEt_budget.getText().toString().length());
        mEt_total_money.setSelection(mEt_total_money.getText().toString().length());
        if (mWorkDetail.imgs != null) {
            // Replacing pictureList means the old adapter no longer sees it, so
            // loadLoadPictureInit below builds a new adapter over the new list and adds the add
            // tile.
            pictureList = StringUtils.getStringOfList(mWorkDetail.imgs);
        }
        loadLoadPictureInit();
        mEt_intro.setText(mWorkDetail.introduction);
        mEt_intro.setSelection(mEt_intro.getText().toString().length());
        // Requests the option lists with the saved ids; each callback refills its list and marks
        // the matching entries.
        mViewModel.getStyle(bean.styleIds);
        mViewModel.getUserTattoo(Integer.parseInt(PreferenceUtil.getStoreId()), bean.authIds);
        mViewModel.getPart(bean.partId);
        mViewModel.getColor(bean.colourId);
        mViewModel.getElement(bean.elementId, bean.element);
    }

    @Override
    public void addWork() {
        ToastManage.d(this, "上传作品成功");
        finish();
    }

    @Override
    public void editWork() {
        ToastManage.d(this, "修改作品成功");
        finish();
    }
    //</editor-fold>

    //<editor-fold desc="匹配数据">
    private void initElement(int elementId, String name) {
        // Marks every element whose id matches the saved one; if the match is the custom last
        // entry, its saved text is restored as name and mElementStr.
        if (mUploadType == 3) {
            for (int i = 0; i < mElement.size(); i++) {
                if (mElement.get(i).id == elementId) {
                    mElement.get(i).isSelect = true;
                    if (i == mElement.size() - 1) {
                        mElement.get(i).name = name;
                        mElementStr = name;
                    }
                }
            }
            mTattooAdapter.notifyDataSetChanged();
        }
    }

    private void initColor(int id) {
        // Edit mode only: selects the colour whose id matches the saved one; other flags are left
        // as received.
        if (mUploadType == 3) {
            for (int i = 0; i < mColor.size(); i++) {
                if (mColor.get(i).id == id) {
                    mColor.get(i).isSelect = true;
                }
            }
            mColorAdapter.notifyDataSetChanged();
        }

    }

    private void initPart(int partId) {
        // Edit mode only: selects the part whose id matches the saved one.
        if (mUploadType == 3) {
            for (int i = 0; i < mPart.size(); i++) {
                if (mPart.get(i).id == partId) {
                    mPart.get(i).isSelect = true;
                }
            }
            mPartyAdapter.notifyDataSetChanged();
        }

    }

    private void initTattoo(String authIds) {
        if (mUploadType == 3) {
            // Splits the saved id string with StringFormatUtils.getStrList and converts each part
            // with StrxfrmUtils.stoi to match against getUid; getTattoo notifies after this
            // returns.
            List<String> mListStr = StringFormatUtils.getStrList(authIds);
            for (String ss : mListStr) {
                for (int i = 0; i < mTattoos.size(); i++) {
                    if (mTattoos.get(i).getUid() == StrxfrmUtils.stoi(ss)) {
                        mTattoos.get(i).isSelect = true;
                    }
                }
            }

        }
    }

    private void initStyle(String styleIds) {
        if (mUploadType == 3) {
            // Same matching as initTattoo against style ids; getStyle notifies after this returns.
            List<String> mListStr = StringFormatUtils.getStrList(styleIds);
            for (String ss : mListStr) {
                for (int i = 0; i < mStyle.size(); i++) {
                    if (mStyle.get(i).id == StrxfrmUtils.stoi(ss)) {
                        mStyle.get(i).isSelect = true;
                    }
                }
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="判断点击事件">
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_other_expand:
                //<editor-fold desc="展开更多">
                if (isExpand) {
                    isExpand = false;
                    mLl_expand.setVisibility(View.GONE);
                    mTv_other_expand.setText("展开显示更多");
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_expand);
                    // setCompoundDrawables draws with the drawable's own bounds, so bounds are set
                    // to its minimum size or the icon would not show.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTv_other_expand.setCompoundDrawables(null, null, drawable, null);
                } else {
                    isExpand = true;
                    mLl_expand.setVisibility(View.VISIBLE);
                    mTv_other_expand.setText("收起");
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_unexpand);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTv_other_expand.setCompoundDrawables(null, null, drawable, null);
                }
                //</editor-fold>
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                String title = mEt_name.getText().toString().trim();
                String budget = mEt_budget.getText().toString().trim();
                String totalMoneny = mEt_total_money.getText().toString().trim();
                List<String> mListPic = new ArrayList<>();
                if (TextUtils.isEmpty(title)) {
                    //<editor-fold desc="title为空">
                    ToastManage.d(this, "请输入作品名称");
                    return;
                    //</editor-fold>
                }
                // The full price is required only when its row is visible, i.e. for types 1 to 3.
                if (mRl_total_price.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(totalMoneny)) {
                        //<editor-fold desc="totalMoneny为空">
                        ToastManage.d(this, "请输入作品全款");
                        return;
                        //</editor-fold>
                    }
                }
                // A size of 1 means only the add tile is left, i.e. no real image; a full grid of
                // six has no tile and passes.
                if (pictureList.size() == 1) {
                    //<editor-fold desc="图片为空">
                    ToastManage.d(this, "请上传作品图片");
                    return;
                    //</editor-fold>
                }
                // At least one style is required; checkSelectStyle returns an empty string when
                // none is selected.
                if (TextUtils.isEmpty(checkSelectStyle())) {
                    //<editor-fold desc="风格为空">
                    ToastManage.d(this, "请选择作品风格");
                    return;
                    //</editor-fold>
                }
                // Drops the add tile so only real paths or URLs are sent.
                for (int i = 0; i < pictureList.size(); i++) {
                    if (!pictureList.get(i).equals("wenle_add_pic")) {
                        mListPic.add(pictureList.get(i));
                    }
                }
                // Empty budget is sent as 0, a null introduction (never typed into) as "", and a
                // missing element, part or colour as id 0.
                if (mUploadType == 0) {
                    mViewModel.cAddImageDepot(title, TextUtils.isEmpty(budget) ? 0 : StrxfrmUtils.stod(budget), mIntroduction == null ? "" : mIntroduction,
                            checkSelectStyle(), checkSelectElement() == null ? 0 : checkSelectElement().id, mElementStr, checkSelectPart() == null ? 0 : checkSelectPart().id, checkSelectColor() == null ? 0 : checkSelectColor().id,
                            PreferenceUtil.getUserID(), isSync ? 1 : 0, mListPic, isSync);
                } else if (mUploadType == 1) {
                    // Unlike type 0, this sends the full price, the selected tattoo ids and the
                    // store id from preferences.
                    mViewModel.bAddImageDepot(title, StrxfrmUtils.stod(totalMoneny), TextUtils.isEmpty(budget) ? 0 : StrxfrmUtils.stod(budget),
                            mIntroduction == null ? "" : mIntroduction, checkSelectStyle(), checkSelectElement() == null ? 0 : checkSelectElement().id, mElementStr, checkSelectPart() == null ? 0 : checkSelectPart().id, checkSelectColor() == null ? 0 : checkSelectColor().id,
                            PreferenceUtil.getUserID(), checkSelectTattoo(), isSync ? 1 : 0, mListPic, Integer.parseInt(PreferenceUtil.getStoreId()), isSync);
                } else if (mUploadType == 2) {
                    mViewModel.addWork(mListPic, title, StrxfrmUtils.stod(totalMoneny), null, PreferenceUtil.getUserID(), mStoreId, mIntroduction == null ? "" : mIntroduction,
                            TextUtils.isEmpty(budget) ? 0 : StrxfrmUtils.stod(budget), checkSelectTattoo(), null, checkSelectStyle(), mElementStr, checkSelectElement() == null ? 0 : checkSelectElement().id, checkSelectPart() == null ? 0 : checkSelectPart().id, checkSelectColor() == null ? 0 : checkSelectColor().id,
                            isSync);
                } else if (mUploadType == 3) {
                    // Edit mode splits the images into already-uploaded URLs and local files; any
                    // local file sends both lists through editWork1, otherwise the URLs go to
                    // editWork as one comma-joined string.
                    checkPicture(mListPic);
                    if (mLocalPic.size() > 0) {
                        mViewModel.editWork1(mNetPic, mWorkDetail.id, mLocalPic, title, StrxfrmUtils.stod(totalMoneny), null, PreferenceUtil.getUserID(), mStoreId, mIntroduction == null ? "" : mIntroduction,
                                TextUtils.isEmpty(budget) ? 0 : StrxfrmUtils.stod(budget), checkSelectTattoo(), null, checkSelectStyle(), mElementStr, checkSelectElement() == null ? 0 : checkSelectElement().id, checkSelectPart() == null ? 0 : checkSelectPart().id, checkSelectColor() == null ? 0 : checkSelectColor().id);
                    } else {
                        StringBuffer stringBuffer = new StringBuffer();
                        if (mListPic.size() > 0) {
                            // Joins without a trailing comma: [u1, u2] becomes "u1,u2"; an empty
                            // list gives "".
                            for (int i = 0; i < mListPic.size(); i++) {
                                if (i != mListPic.size() - 1) {
                                    stringBuffer.append(mListPic.get(i) + ",");
                                } else {
                                    stringBuffer.append(mListPic.get(i));
                                }
                            }
                        }

                        mViewModel.editWork(mWorkDetail.id, stringBuffer.toString(), title, StrxfrmUtils.stod(totalMoneny), null, PreferenceUtil.getUserID(), mStoreId, mIntroduction == null ? "" : mIntroduction,
                                TextUtils.isEmpty(budget) ? 0 : StrxfrmUtils.stod(budget), checkSelectTattoo(), null, checkSelectStyle(), mElementStr, checkSelectElement() == null ? 0 : checkSelectElement().id, checkSelectPart() == null ? 0 : checkSelectPart().id, checkSelectColor() == null ? 0 : checkSelectColor().id);
                    }
                }

                break;
            case R.id.ll_synchronization:
                if (isSync) {
                    isSync = false;
                    mIv_synchronization.setImageResource(R.mipmap.icon_unchecked);
                } else {
                    isSync = true;
                    mIv_synchronization.setImageResource(R.mipmap.icon_checked);
                }
                break;
        }
    }

    /**
     * Rebuilds both lists on every call, so results from an earlier confirm do not carry over; a
     * path counts as uploaded only if it starts with "http".
     */
    private void checkPicture(List<String> mListPic) {
        mLocalPic = new ArrayList<String>();
        mNetPic = new ArrayList<String>();
        for (int i = 0; i < mListPic.size(); i++) {
            if (mListPic.get(i).startsWith("http")) {
                mNetPic.add(mListPic.get(i));
            } else {
                mLocalPic.add(mListPic.get(i));
            }
        }


    }
    //</editor-fold>

    //<editor-fold desc="获取选中的值">
    private ElementVo.ElementBean checkSelectElement() {
        // Returns the first selected element, or null; it also changes state: a selected custom
        // entry gets id 0, and a selected built-in entry clears mElementStr. Java evaluates
        // arguments left to right, so a caller that reads mElementStr before this call in the same
        // argument list still sees the old text.
        for (int i = 0; i < mElement.size(); i++) {
            if (mElement.get(i).isSelect) {
                if (i == mElement.size() - 1) {
                    mElement.get(i).id = 0;
                } else {
                    mElementStr = "";
                }
                return mElement.get(i);
            }
        }
        return null;
    }

    private PartVo.PartBean checkSelectPart() {
        for (int i = 0; i < mPart.size(); i++) {
            if (mPart.get(i).isSelect) {
                return mPart.get(i);
            }
        }
        return null;
    }

    private ColorVo.ColorBean checkSelectColor() {
        for (int i = 0; i < mColor.size(); i++) {
            if (mColor.get(i).isSelect) {
                return mColor.get(i);
            }
        }
        return null;
    }

    private String checkSelectTattoo() {
        StringBuffer stringBuffer = new StringBuffer();
        // A comma follows each selected uid unless it sits at the last index of the whole list, so
        // a trailing comma can remain; e.g. picks at indices 0 and 2 of 4 give "u0,u2," which is
        // trimmed to "u0,u2".
        for (int i = 0; i < mTattoos.size(); i++) {
            if (mTattoos.get(i).isSelect) {
                stringBuffer.append(mTattoos.get(i).getUid());
                if (i != mTattoos.size() - 1) {
                    stringBuffer.append(",");
                }
            }
        }
        // Removes the single trailing comma left when the last list entry was not selected.
        if (stringBuffer.toString().endsWith(",")) {
            return stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
        } else {
            return stringBuffer.toString();
        }

    }

    private String checkSelectStyle() {
        StringBuffer stringBuffer = new StringBuffer();
        // Builds the comma-separated ids of the selected styles in the same way as
        // checkSelectTattoo; an empty result means no style was chosen.
        for (int i = 0; i < mStyle.size(); i++) {
            if (mStyle.get(i).isSelect) {
                stringBuffer.append(mStyle.get(i).id);
                if (i != mStyle.size() - 1) {
                    stringBuffer.append(",");
                }
            }
        }
        if (stringBuffer.toString().endsWith(",")) {
            return stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
        } else {
            return stringBuffer.toString();
        }
    }
    //</editor-fold>

    //<editor-fold desc="监听EditText">
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keeps the trimmed introduction for submission and shows its length against 200; this
        // counter does not enforce the limit.
        mIntroduction = s.toString().trim();
        mTv_intro_count.setText(mIntroduction.length() + "/200");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
    //</editor-fold>

    @Override
    protected int getContentResId() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_image;
    }
}
