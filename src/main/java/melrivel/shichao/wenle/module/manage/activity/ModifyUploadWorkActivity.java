/*
 * Runs the screen for adding or editing one commodity. It collects a title, a deposit, a full
 * price, up to six pictures, a brief, chosen styles and chosen tattooists, then checks them and
 * hands them to the ViewModel's upload or uploadGood. The "type" intent extra picks the mode: 0
 * builds the empty form at once, and 1 asks the ViewModel for the stored commodity, whose callback
 * loadWorkDetail fills the form through initUiData. pictureList is shared by the picture grid, the
 * picture selector result, drag handling and submission, with the marker entry "wenle_add_pic"
 * drawn as the add tile. initViews reads type, workId and the views bound in initIntent and
 * initButterKnife, so those must run first.
 */
package melrivel.shichao.wenle.module.manage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.lorvinix.stateview.ErrorState;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.common.TipLayer;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.manage.adapter.ModifyStyleAdapter;
import melrivel.shichao.wenle.module.manage.data.StyleVo;
import melrivel.shichao.wenle.module.manage.view.UploadWorkIView;
import melrivel.shichao.wenle.module.manage.vm.ModifyUploadWorkViewModel;
import melrivel.shichao.wenle.module.utils.DisplayUtil;
import melrivel.shichao.wenle.module.utils.MoneyUtils;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.module.filter.CashierInputFilter;
import melrivel.shichao.wenle.utils.EditTextUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bstore.TattooistVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity.CommodityVo;
import melrivel.shichao.wenle.pro_v4.ui.adapter.upload.TattooistAdapter;
import melrivel.shichao.wenle.pro_v4.ui.adapter.upload.UpLoadPictureAdapter;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.StringFormatUtils;
import melrivel.shichao.wenle.utils.StrxfrmUtils;

/**
 * Acts as the UploadWorkIView that the ViewModel reports back to, through uploadWork,
 * loadTattooistData and loadWorkDetail, once dataObserver registers it. It also receives the
 * clicks from every grid adapter and button on the screen.
 */
public class ModifyUploadWorkActivity extends AbsLifecycleActivity<ModifyUploadWorkViewModel> implements BaseQuickAdapter.OnItemChildClickListener,
        View.OnClickListener, UploadWorkIView, BaseQuickAdapter.OnItemClickListener {

    private EditText ed_good_name;
    private EditText ed_good_earnest_money;
    private EditText ed_good_full_payment;
    private RecyclerView recycler_add_pictures;
    private RecyclerView recycler_tattooist;
    private RecyclerView recycler_view_style;
    private EditText ed_brief;
    private TextView tv_submit_no;
    private TextView tv_submit_yes;
    private UpLoadPictureAdapter upLoadPictureAdapter;
    private TattooistAdapter tattooistAdapter;
    /**
     * Local file paths, server URLs and at most one "wenle_add_pic" marker entry, kept as the last
     * item while fewer than six pictures are present. The picture adapter is built over this same
     * list object, so changing it and notifying the adapter redraws the grid.
     */
    private List<String> pictureList = new ArrayList<>();
    /**
     * Copy of pictureList taken when a drag starts, so the order can be put back if the marker
     * tile gets moved.
     */
    private List<String> tempPictureList = new ArrayList<>();
    private TextView tv_title;
    private ImageView iv_back;
    /**
     * True when the marker entry sits in pictureList. onItemDragEnd reads it to decide whether a
     * drag has to be undone.
     */
    private boolean isAddPic = false;
    /**
     * Fixed style options filled in initButterKnife. Their isSelect flags are toggled by clicks
     * and later joined into styleIds.
     */
    private List<StyleVo> mStyleVos = new ArrayList<>();
    private ModifyStyleAdapter mStyleAdapter;
    private LinearLayout ll_tattooist;
    /**
     * Mode of the screen, read from the intent; 0 when the extra is absent.
     */
    private int type = 0;//0是添加商品，1是编辑商品
    /**
     * Id passed to loadCommodityDetail and sent with every upload; -1 when the extra is absent.
     */
    private int workId;//作品id
    private String storeId;//店铺id
    /**
     * Replaced by the list from loadTattooistData; until then it is an empty list.
     */
    private List<TattooistVo> mTattooistVos = new ArrayList<>();
    /**
     * Set only in initUiData, so it stays null in add mode. loadStyle and loadTattooistAdapter
     * read it to preselect the stored choices.
     */
    private CommodityVo mCommodityVo;
    /**
     * Height, in pixels, given back to the bottom bar when the soft keyboard hides.
     */
    private int bottonHeight;//底部栏高度

    @Override
    public int getLayoutId() {

        return R.layout.activity_upload_good;
    }


    @Override
    protected void initIntent() {
        super.initIntent();
        // The extras fall back to type 0 and workId -1. storeId becomes null when it is missing.
        type = getIntent().getIntExtra("type", 0);
        workId = getIntent().getIntExtra("workId", -1);
        storeId = getIntent().getStringExtra("storeId");
    }

    @Override
    protected void initButterKnife() {
        super.initButterKnife();
        // Each option's numeric id is the value that upLoadWorkCheck puts into styleIds, and
        // loadStyle compares those ids with the stored styleId.
        mStyleVos.add(new StyleVo(7, "写实", false));
        mStyleVos.add(new StyleVo(8, "小清新", false));
        mStyleVos.add(new StyleVo(10, "艺术家", false));
        mStyleVos.add(new StyleVo(19, "图腾", false));
        mStyleVos.add(new StyleVo(37, "传统", false));
        mStyleVos.add(new StyleVo(38, "school", false));


        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        ed_good_name = (EditText) findViewById(R.id.ed_good_name);
        ed_good_earnest_money = (EditText) findViewById(R.id.ed_good_earnest_money);
        ed_good_full_payment = (EditText) findViewById(R.id.ed_good_full_payment);
        recycler_add_pictures = (RecyclerView) findViewById(R.id.recycler_add_pictures);
        recycler_tattooist = (RecyclerView) findViewById(R.id.recycler_tattooist);
        recycler_view_style = (RecyclerView) findViewById(R.id.recycler_view_style);
        ed_brief = (EditText) findViewById(R.id.ed_brief);
        tv_submit_no = (TextView) findViewById(R.id.tv_submit_no);
        tv_submit_yes = (TextView) findViewById(R.id.tv_submit_yes);
        ll_tattooist = (LinearLayout) findViewById(R.id.ll_tattooist);
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        tv_title.setText("上传商品");

        // The same emoji filter goes on every field. The two money fields also get
        // CashierInputFilter, and the brief allows 150 characters against 20 for the others.
        InputFilter emojiFilter = EditTextUtils.unInputEmoji();
        ed_good_name.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(20)});
        ed_good_earnest_money.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(20), new CashierInputFilter()});
        ed_good_full_payment.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(20), new CashierInputFilter()});
        ed_brief.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(150)});

        // The tattooist section stays hidden unless loadTattooistAdapter later receives a
        // non-empty list.
        ll_tattooist.setVisibility(View.GONE);
        recycler_tattooist.setVisibility(View.GONE);


        /**
         * 禁止换行
         */
        ed_good_name.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A null event returns false, so the key is left to the EditText's normal
                // handling.
                if (event == null) {
                    return false;
                }
                if (keyCode == KeyEvent.KEYCODE_ENTER) {// 修改回车键功能
                    //返回true屏蔽回车换行
                    return true;
                }
                return false;
            }
        });

        /**
         * 禁止换行
         */
        ed_brief.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event == null) {
                    return false;
                }
                if (keyCode == KeyEvent.KEYCODE_ENTER) {// 修改回车键功能
                    //返回true屏蔽回车换行
                    return true;
                }
                return false;
            }
        });


        // Add mode builds the style grid, tattooist request and picture grid now. Edit mode builds
        // them in initUiData only after the detail arrives with OnSuccess, so upLoadPictureAdapter
        // and mStyleAdapter stay null until then.
        if (type == 0) {
            loadManager.showSuccess();
            loadStyle(mStyleVos);
            mViewModel.getLoadGoodTattooist();
            loadLoadPictureInit();
        } else if (type == 1) {
            mViewModel.loadCommodityDetail(workId);

        }

        catchAndroidKeyborad567();


    }


    /**
     * 软键盘弹起时隐藏底部栏，收起时恢复
     */
    private void catchAndroidKeyborad567() {

        LinearLayout root_view = findViewById(R.id.root_view);
        final LinearLayout liBottom = findViewById(R.id.liBottom);

        // The restored height is this fixed 22dp converted to pixels, not the bar's measured
        // height.
        bottonHeight = DisplayUtil.dp2px(this,22);

        root_view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // A shrinking root means the keyboard opened. For example, bottom 1000 against
            // oldBottom 1800 gives -800 and collapses the bar to 0 height; the reverse gives +800
            // and restores bottonHeight. Shifts of one pixel or less change nothing.
            int offset = bottom - oldBottom;
            if (offset < -1) {
                // 代表软键盘弹起
                liBottom.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        0));

            } else if (offset > 1) {
                // 代表软件盘隐藏
                liBottom.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        bottonHeight));
            }
        });
    }


    /**
     * Fills the form from the loaded commodity and then builds the picture grid, the style grid
     * and the tattooist request. mCommodityVo is assigned first because loadStyle and
     * loadTattooistAdapter read it to preselect choices.
     */
    private void initUiData(CommodityVo commodityVo) {

        /**
         * 回显数据
         */
        mCommodityVo = commodityVo;
        ed_good_name.setText(commodityVo.content);//作品名称
        ed_good_name.setSelection(ed_good_name.getText().toString().length());//设置光标在最后

        // Stored amounts are formatted by MoneyUtils.disposeMoney before being shown, and
        // upLoadWorkCheck later parses them back with StrxfrmUtils.stod.
        ed_good_earnest_money.setText(MoneyUtils.disposeMoney(commodityVo.deposit));//定金
        ed_good_full_payment.setText(MoneyUtils.disposeMoney(commodityVo.price));//全款

        ed_good_earnest_money.setSelection(ed_good_earnest_money.getText().toString().length());//设置光标在最后
        ed_good_full_payment.setSelection(ed_good_full_payment.getText().toString().length());//设置光标在最后

        /**
         * 回显之前上传的图片，之后再加上加号图片
         */
        if (commodityVo.fullImgs != null && commodityVo.fullImgs.size() > 0) {
            // Server URLs are appended in stored order before loadLoadPictureInit adds the marker
            // and enforces the six-picture layout.
            for (CommodityVo.FullImagsVo fullImagsVo : commodityVo.fullImgs) {
                pictureList.add(fullImagsVo.url);
            }
        }

        loadLoadPictureInit();


        ed_brief.setText(commodityVo.introduction);//作品简介
        ed_brief.setSelection(ed_brief.getText().toString().length());//设置光标在最后

        loadStyle(mStyleVos);
        // The tattooist list is requested only now, so the reply finds mCommodityVo set and can
        // preselect authIds.
        mViewModel.getLoadGoodTattooist();

    }


    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Without this registration the ViewModel would have no view to call back with results.
        mViewModel.setWorkIView(this);
    }

    /**
     * Called after a successful upload. Edit mode returns RESULT_OK to the caller and closes. Add
     * mode asks whether to continue: yes clears the form for another item, and no closes the
     * screen.
     */
    @Override
    public void uploadWork() {

        if (type == 1) {
            setResult(RESULT_OK);
            finish();
        } else if (type == 0) {
            TipLayer.make()
                    .message("作品上传成功，是否继续上传？")
                    .onYes(() -> {
                        ed_good_name.setText("");
                        ed_good_earnest_money.setText("");
                        ed_good_full_payment.setText("");
                        ed_brief.setText("");

                        // Keeps only the marker entries, then rebuilds pictureList from them.
                        // Every picture is dropped, and a marker is added if none was kept, so the
                        // grid shows a single add tile.
                        List<String> wenle_add_pic_list = new ArrayList<>();
                        for (int i = 0; i < pictureList.size(); i++) {
                            if (pictureList.get(i).equals("wenle_add_pic")) {
                                wenle_add_pic_list.add(pictureList.remove(i));
                            }
                        }

                        pictureList.clear();
                        pictureList.addAll(wenle_add_pic_list);
                        if (pictureList.isEmpty()) {
                            pictureList.add("wenle_add_pic");
                        }
                        isAddPic = true;
                        upLoadPictureAdapter.notifyDataSetChanged();

                        // Clears every style and tattooist choice so the next upload starts with
                        // nothing selected.
                        for (int i = 0; i < mStyleVos.size(); i++) {
                            if (mStyleVos.get(i).isSelect) {
                                mStyleVos.get(i).isSelect = false;
                            }
                        }
                        mStyleAdapter.notifyDataSetChanged();

                        for (int i = 0; i < mTattooistVos.size(); i++) {
                            if (mTattooistVos.get(i).isSelect) {
                                mTattooistVos.get(i).isSelect = false;
                            }
                        }
                        // tattooistAdapter exists only after a non-empty tattooist list arrived,
                        // so it may still be null here.
                        if (tattooistAdapter != null) {
                            tattooistAdapter.notifyDataSetChanged();
                        }

                    })
                    .onNo(this::finish)
                    .show();
        }

    }

    @Override
    public void loadTattooistData(List<TattooistVo> tattooistVos) {
        loadTattooistAdapter(tattooistVos);
    }


    @Override
    public void loadWorkDetail(ViewStatus status, CommodityVo commodityVo) {
        // No network and failure both show ErrorState, each with its own argument. Only OnSuccess
        // shows the content and fills the form.
        switch (status) {
            case NoNetWork:
                showError(ErrorState.class, "1");
                break;
            case OnFail:
                showError(ErrorState.class, "2");
                break;
            case OnSuccess:
                showSuccess();
                initUiData(commodityVo);
                break;
        }
    }


    /**
     * 初始化加载图片
     */
    private void loadLoadPictureInit() {
        // Appends the marker, then wraps pictureList itself in a four-column grid adapter. In add
        // mode this leaves the list as a single add tile.
        pictureList.add("wenle_add_pic");
        upLoadPictureAdapter = new UpLoadPictureAdapter(R.layout.item_picture, pictureList);
        upLoadPictureAdapter.setOnItemChildClickListener(this);
        recycler_add_pictures.setLayoutManager(new GridLayoutManager(this, 4));
        recycler_add_pictures.setAdapter(upLoadPictureAdapter);

        // In edit mode the marker was appended after the server URLs. It is removed and re-added
        // only below six pictures. For example, 3 URLs give [u1, u2, u3, marker] with isAddPic
        // true, exactly 6 give no marker, and 7 drop the last entry.
        if (type == 1) {

            /**
             * 如果集合中又加号图标，就先删除，然后才能添加另外的数据
             */
            for (int i = 0; i < pictureList.size(); i++) {
                if (pictureList.get(i).equals("wenle_add_pic")) {
                    pictureList.remove(i);
                }
            }

            if (pictureList.size() < 6) {
                pictureList.add("wenle_add_pic");
                isAddPic = true;
            } else if (pictureList.size() == 6) {

                isAddPic = false;
            } else {
                pictureList.remove(pictureList.size() - 1);
                isAddPic = false;
            }

            upLoadPictureAdapter.notifyDataSetChanged();
        }

        //拖拽图片
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(upLoadPictureAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recycler_add_pictures);
        // 开启拖拽
        upLoadPictureAdapter.enableDragItem(itemTouchHelper, R.id.riv_picture, true);
        upLoadPictureAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

                // Snapshot of the order before the drag, used by onItemDragEnd.
                tempPictureList.clear();
                tempPictureList.addAll(pictureList);


            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // 图片被拖到加号的位置时还原顺序
                if (isAddPic) {
                    // A drag that ends on the last slot while the marker is present has pushed the
                    // marker out of place, so the snapshot is restored. For example, [a, b,
                    // marker] with a dropped at position 2, which equals 3 - 1, goes back to [a,
                    // b, marker].
                    if (pos == tempPictureList.size() - 1) {
                        pictureList.clear();
                        pictureList.addAll(tempPictureList);
                        upLoadPictureAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

    }

    /**
     * 加载风格
     *
     * @param styleVos
     */
    private void loadStyle(List<StyleVo> styleVos) {
        // Five-column grid over mStyleVos itself, so onItemClick and upLoadWorkCheck see the same
        // flags the adapter draws.
        recycler_view_style.setLayoutManager(new GridLayoutManager(this, 5));
        mStyleAdapter = new ModifyStyleAdapter(R.layout.adapter_item_modify_style, styleVos);
        recycler_view_style.setAdapter(mStyleAdapter);
        mStyleAdapter.setOnItemClickListener(this);

        /**
         * 回显数据的时候，找出选中风格id,选中样式
         */

        if (type == 1) {
            // The stored styleId string is split by StringFormatUtils.getStrList and each part is
            // converted with StrxfrmUtils.stoi. An option is selected when its id matches one
            // part, and parts matching no option are ignored.
            if (mCommodityVo != null && mCommodityVo.styleId != null) {
                List<String> stylels = StringFormatUtils.getStrList(mCommodityVo.styleId);

                for (String styleId : stylels) {
                    for (int i = 0; i < mStyleVos.size(); i++)
                        if (mStyleVos.get(i).id == StrxfrmUtils.stoi(styleId))
                            mStyleVos.get(i).isSelect = true;
                }

            }


            mStyleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载刺青师
     *
     * @param tattooistVos
     */
    private void loadTattooistAdapter(List<TattooistVo> tattooistVos) {
        // A null or empty list hides the whole tattooist section, and no adapter is created.
        if (null != tattooistVos && tattooistVos.size() > 0) {
            ll_tattooist.setVisibility(View.VISIBLE);
            recycler_tattooist.setVisibility(View.VISIBLE);

            // The received list becomes the shared selection list read by the click handlers and
            // upLoadWorkCheck.
            mTattooistVos = tattooistVos;
            tattooistAdapter = new TattooistAdapter(R.layout.item_adapter_tattooist_child, mTattooistVos);
            recycler_tattooist.setLayoutManager(new GridLayoutManager(this, 4));
            recycler_tattooist.setAdapter(tattooistAdapter);
            tattooistAdapter.setOnItemChildClickListener(this);


            // Stored authIds are matched against each tattooist's uid by string equality; this
            // happens only in edit mode.
            if (mCommodityVo != null && mCommodityVo.authIds != null) {
                List<String> authIds = StringFormatUtils.getStrList(mCommodityVo.authIds);
                if (type == 1) {
                    /**
                     * 回显合作刺青师
                     */
                    for (String authId : authIds) {
                        for (int i = 0; i < mTattooistVos.size(); i++) {
                            if (mTattooistVos.get(i).uid.equals(authId)) {
                                mTattooistVos.get(i).isSelect = true;
                            }
                        }
                    }

                    tattooistAdapter.notifyDataSetChanged();
                }

            }

        } else {
            ll_tattooist.setVisibility(View.GONE);
            recycler_tattooist.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
        tv_submit_no.setOnClickListener(this);
        tv_submit_yes.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // In edit mode the back button asks for confirmation before leaving unsaved
                // changes; in add mode it closes at once.
                if (type == 1) {
                    showTiplayer();
                } else {
                    finish();
                }

                break;

            case R.id.tv_submit_no:
                upLoadWorkCheck(0, type);/**第一个参数，0是草稿，1是上传，第二个是上传类型，0是添加商品，1是编辑商品*/


                break;
            case R.id.tv_submit_yes:

                upLoadWorkCheck(1, type);/**第一个参数，0是草稿，1是上传，第二个是上传类型，0是添加商品，1是编辑商品*/


                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful returns are handled, so a cancelled picker leaves pictureList untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:

                    // Removes the marker, appends each chosen picture, then re-adds the marker
                    // below six pictures. For example, 2 existing pictures plus 3 chosen make 5,
                    // so the marker goes back and isAddPic is true.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    /**
                     * 如果集合中又加号图标，就先删除，然后才能添加另外的数据
                     */
                    for (int i = 0; i < pictureList.size(); i++) {
                        if (pictureList.get(i).equals("wenle_add_pic")) {
                            pictureList.remove(i);
                        }
                    }


                    int size = selectList.size();
                    for (int i = 0; i < size; i++) {

                        // Uses the compressed file's path when the library compressed the picture,
                        // otherwise the original path.
                        if (selectList.get(i).isCompressed()) {

                            pictureList.add(selectList.get(i).getCompressPath());

                        } else {

                            pictureList.add(selectList.get(i).getPath());

                        }
                    }


                    if (pictureList.size() < 6) {
                        pictureList.add("wenle_add_pic");
                        isAddPic = true;
                    } else if (pictureList.size() == 6) {

                        isAddPic = false;
                    } else {
                        pictureList.remove(pictureList.size() - 1);
                        isAddPic = false;
                    }
                    // Hands the same list back to the adapter so the grid redraws with the new
                    // entries.
                    upLoadPictureAdapter.setNewData(pictureList);
                    break;
            }
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof ModifyStyleAdapter) {
            //切换风格选中状态
            mStyleVos.get(position).isSelect = mStyleVos.get(position).isSelect ? false : true;
            mStyleAdapter.notifyDataSetChanged();

        }

        if (adapter instanceof TattooistAdapter) {
            //切换刺青师选中状态
            mTattooistVos.get(position).isSelect = mTattooistVos.get(position).isSelect ? false : true;
            tattooistAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof UpLoadPictureAdapter) {
            switch (view.getId()) {

                case R.id.iv_add:

                    // The loop leaves the value set by the last entry: 7 when the last entry is
                    // the marker, otherwise 6. Since the marker is counted in pictureList.size(),
                    // [a, b, marker] allows 7 - 3 = 4 more pictures, for six in all.
                    int maxSelectNum = 7;
                    for (int i = 0; i < pictureList.size(); i++) {
                        if (pictureList.get(i).equals("wenle_add_pic")) {
                            maxSelectNum = 7;
                        } else {
                            maxSelectNum = 6;
                        }
                    }


                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(maxSelectNum - pictureList.size())// 最大图片选择数量
                            .imageSpanCount(4)// 每行显示个数
                            .selectionMode(PictureConfig.MULTIPLE)
                            .previewImage(true)// 是否可预览图片
                            .isCamera(true)// 是否显示拍照按钮
                            .isZoomAnim(true)// 图片列表点击 缩放效果
                            .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                            .synOrAsy(true)//同步true或异步false 压缩
                            .compress(true)// 是否压缩
                            .scaleEnabled(true)
                            .minimumCompressSize(100)// 小于100kb的图片不压缩
                            .isDragFrame(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);

                    break;
                case R.id.iv_delete:
                    /**
                     * 满6张时删除一张，需要添加加号
                     */
                    if (pictureList.size() == 6 && !pictureList.contains("wenle_add_pic")) {
                        pictureList.add("wenle_add_pic");
                    }
                    pictureList.remove(position);
                    upLoadPictureAdapter.notifyDataSetChanged();
                    break;
            }
        }

        if (adapter instanceof TattooistAdapter) { //选择合作刺青师
            // Tapping a tattooist's child view flips that tattooist's selection.
            if (mTattooistVos.get(position).isSelect) {
                mTattooistVos.get(position).isSelect = false;
            } else {
                mTattooistVos.get(position).isSelect = true;
            }
            tattooistAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the picture library's cache files, including compressed copies, when the screen
        // is destroyed.
        PictureFileUtils.deleteCacheDirFile(this);
    }


    /**
     * 上传作品参数验证
     *
     * @param type       0是草稿，1是上传
     * @param uploadType 0是添加商品，1是编辑商品
     */
    private void upLoadWorkCheck(int type, int uploadType) {
        // Checks run in order (title, amounts, deposit below price, at least one picture) and the
        // first failure shows a toast and returns. The first parameter is the draft flag sent
        // as-is, and the second picks the add or edit branch.
        StringBuilder stylestr = new StringBuilder();//样式


        StringBuilder tattooistStr = new StringBuilder();

        String authIds = "";
        String styleIds = "";
        /**
         * 标题
         */
        String title = ed_good_name.getText().toString().trim();
        /**
         * 定金
         */
        String deposit = ed_good_earnest_money.getText().toString().trim();
        /**
         * 总金额
         */
        String price = ed_good_full_payment.getText().toString().trim();


        if (StringUtils.isEmpty(title)) {
            ToastManage.d(this, "请输入标题");
            return;
        }

        // Rejects the form when both amounts parse to 0 or less. For example, an empty price and
        // an empty deposit both fail here.
        if (!(StrxfrmUtils.stod(price) > 0 || StrxfrmUtils.stod(deposit) > 0)) {
            ToastManage.d(this, "请输入金额，金额不能为空");
            return;
        }


        // The deposit must be strictly below the price. Deposit 50 with price 200 passes, deposit
        // 200 with price 200 fails, and price 0 with deposit 10 fails here after passing the check
        // above.
        if (!(StrxfrmUtils.stod(deposit) < StrxfrmUtils.stod(price))) {
            ToastManage.d(this, "定金不能大于或者等于全款");
            return;
        }


        List<String> temepPictureList = new ArrayList<>();
        // A list of one entry is treated as holding only the add tile.
        if (pictureList.size() == 1) {
            ToastManage.d(this, "请至少上传一张图片");
            return;
        }
        // Drops the marker so only real paths and URLs are submitted.
        for (int i = 0; i < pictureList.size(); i++) {
            if (!pictureList.get(i).equals("wenle_add_pic")) {
                temepPictureList.add(pictureList.get(i));
            }
        }

        /**
         * 作品介绍
         */
        String briefWord = ed_brief.getText().toString().trim();

        // A comma follows each selected option except the final option in the list, and a trailing
        // comma is cut off afterwards. For example, ids 7 and 38 give "7,38", while 7 and 19 give
        // "7,19," and then "7,19". No selection leaves "".
        for (int i = 0; i < mStyleVos.size(); i++) {
            if (mStyleVos.get(i).isSelect) {
                stylestr.append(mStyleVos.get(i).id);
                if (i != (mStyleVos.size() - 1)) {
                    stylestr.append(",");
                }

                styleIds = stylestr.toString();
            }
        }

        if (stylestr.toString().endsWith(",")) {
            styleIds = stylestr.toString().substring(0, stylestr.toString().length() - 1);
        }


        // Builds authIds from the selected uids by the same comma rule as styleIds.
        for (int i = 0; i < mTattooistVos.size(); i++) {
            if (mTattooistVos.get(i).isSelect) {
                tattooistStr.append(mTattooistVos.get(i).uid);
                if (i != (mTattooistVos.size() - 1)) {
                    tattooistStr.append(",");
                }

                authIds = tattooistStr.toString();
            }
        }

        if (tattooistStr.toString().endsWith(",")) {
            authIds = tattooistStr.toString().substring(0, tattooistStr.toString().length() - 1);
        }


        // storeId must hold an integer string, because Integer.parseInt throws otherwise.
        // uploadGood receives the picture list, while upload receives images already joined into
        // one value.
        if (uploadType == 0) {
            if (temepPictureList.size() == 0) {
                mViewModel.upload(StrxfrmUtils.stod(price), title, StrxfrmUtils.stod(deposit), Integer.parseInt(storeId), styleIds, mCommodityVo.imgs, briefWord, type, "", 0, authIds, PreferenceUtil.getUserID(), uploadType, workId);
            } else {
                mViewModel.uploadGood(StrxfrmUtils.stod(price), title, StrxfrmUtils.stod(deposit), Integer.parseInt(storeId), styleIds, temepPictureList, briefWord, type, "", 0, authIds, PreferenceUtil.getUserID(), uploadType, workId);
            }

        } else if (uploadType == 1) {
            // Pictures already on the server keep their "http" URLs. With no new local picture the
            // current list goes out as it is, so deletions and the order are kept.
            boolean hasLocal = false;
            // One local path is enough to send the whole list, both server URLs and local paths,
            // through uploadGood.
            for (String picture : temepPictureList) {
                if (!picture.startsWith("http")) hasLocal = true;
            }
            if (!hasLocal) {
                mViewModel.upload(StrxfrmUtils.stod(price), title, StrxfrmUtils.stod(deposit), Integer.parseInt(storeId), styleIds, StringUtils.toCommaString(temepPictureList), briefWord, type, "", 0, authIds, PreferenceUtil.getUserID(), uploadType, workId);
            } else {
                mViewModel.uploadGood(StrxfrmUtils.stod(price), title, StrxfrmUtils.stod(deposit), Integer.parseInt(storeId), styleIds, temepPictureList, briefWord, type, "", 0, authIds, PreferenceUtil.getUserID(), uploadType, workId);
            }

        }


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles back like the back icon and returns true so the system's default back handling
        // does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (type == 1) {
                showTiplayer();
            } else {
                finish();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showTiplayer() {

        // The dialog only handles yes, which closes the screen; otherwise the user stays on the
        // form.
        TipLayer.make()
                .message("本次编辑尚未保存，是否确认退出")
                .onYes(new TipLayer.OnYesClickListener() {

                    @Override
                    public void onYes() {
                        finish();
                    }
                })
                .show();
    }

}
