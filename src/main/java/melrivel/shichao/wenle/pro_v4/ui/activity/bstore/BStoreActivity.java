/*
 * Shows one store's page as a two-column staggered list built from store info and a sequence of
 * typed plates, with a toolbar that fades from transparent to white as the list scrolls.
 * initIntent reads the store id, initViews wires the list and asks BStoreViewModel for data, and
 * results come back through the LiveBus events subscribed in dataObserver. addItem turns a merged
 * response into list rows and into section entries; storePartVos and storePartListVo feed both the
 * section popup and every StoreDetailActivity launch. The message and share actions read
 * storeInfoVo_p4, and the popup button needs easyPopup, so all of them depend on data having
 * arrived.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.bstore;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.LiveBus;
import com.trecyclerview.TRecyclerView;
import com.trecyclerview.adapter.DelegateAdapter;
import com.trecyclerview.adapter.ItemData;
import com.trecyclerview.listener.OnItemClickListener;
import com.trecyclerview.listener.OnRefreshListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.source.rongyun.RongYunChat;
import melrivel.shichao.wenle.module.utils.DisplayUtil;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.module.utils.StringHxUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.common.NoLoginVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.configure.GoodsVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.StoreEmpty16Vo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.StoreGoodVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.StoreInfoVo_p4;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.StoreMergeVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.StoreOfficeInfoVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.StoreTattooistVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.StoreTitleVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.StoreWhatVo;
import melrivel.shichao.wenle.pro_v4.datamodel.pool.AdapterPool;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.bstore.BStoreViewModel;
import melrivel.shichao.wenle.pro_v4.ui.activity.commodity.CommodityDetailActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.storedetail.StoreDetailActivity;
import melrivel.shichao.wenle.pro_v4.view.adapter.pojo.StorePartListVo;
import melrivel.shichao.wenle.pro_v4.view.adapter.pojo.StorePartVo;
import melrivel.shichao.wenle.pro_v4.view.popup.EasyPopup;
import melrivel.shichao.wenle.ui.activity.webview.WxShare;
import melrivel.shichao.wenle.utils.GsonUtils;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.StrxfrmUtils;
import melrivel.shichao.wenle.utils.Utils;

public class BStoreActivity extends AbsLifecycleActivity<BStoreViewModel> implements OnRefreshListener, View.OnClickListener, OnItemClickListener {
    private DelegateAdapter adapter;
    private Toolbar mToolbar;
    private TRecyclerView mRecyclerView;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    private DelegateAdapter mDelegateAdapter;
    /**
     * newItems is a staging list filled while parsing; oldItems receives a copy and is what
     * refreshComplete shows, after which newItems is emptied for the next load.
     */
    private ItemData oldItems, newItems;
    /**
     * Fade distance in pixels for the toolbar, set in getLayoutId and used as the divisor in
     * onScrolled.
     */
    private int height;
    private ImmersionBar mImmersionBar;
    private boolean spreadChangeColor;
    private boolean shrinkChangeColor = true;
    private ImageView iv_back, iv_share, iv_thing, iv_bt_head, iv_msg;
    private StoreInfoVo_p4 storeInfoVo_p4;
    private LinearLayout layout_thing;
    private EasyPopup easyPopup;
    /**
     * Section entries for the popup: one per work plate in arrival order, then two fixed entries;
     * cleared and rebuilt on each addItem.
     */
    private List<StorePartVo> storePartVos = new ArrayList<>();
    private String storeId;
    private TextView tv_thing, tv_msg;
    /**
     * Counts recognized plates; it is incremented in addItem and never reset in this class, and
     * zero selects the fallback load instead of a list refresh.
     */
    private int hasData = 0;
    /**
     * Source icons for back and share, recolored on every scroll callback by tintBitmap.
     */
    private Bitmap mHome_black, mShare_black;
    /**
     * Copy of storePartVos without its last entry, passed to StoreDetailActivity as the store_list
     * extra.
     */
    private StorePartListVo storePartListVo;

    @Override
    protected void initIntent() {
        super.initIntent();
        // Null when the starting intent has no storeId extra; getStoreData, addStoreViews and the
        // section entries all take this value.
        storeId = getIntent().getStringExtra("storeId");
    }


    @Override
    public int getLayoutId() {
        // 68dp converted to pixels for the toolbar fade, for example 136 px at a density of 2.
        height = DisplayUtil.dp2px(this, 68);
        return R.layout.activity_b_store;
    }

    @Override
    protected boolean isShowStatusChange() {
        return false;
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Light status bar text, and the window resizes when the soft keyboard opens.
        mImmersionBar = ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(false)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mImmersionBar.init();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mRecyclerView = (TRecyclerView) findViewById(R.id.recycler_view);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_thing = (ImageView) findViewById(R.id.iv_thing);
        iv_bt_head = (ImageView) findViewById(R.id.iv_bt_head);
        iv_msg = (ImageView) findViewById(R.id.iv_msg);
        tv_thing = (TextView) findViewById(R.id.tv_thing);
        tv_msg = (TextView) findViewById(R.id.tv_msg);
        layout_thing = (LinearLayout) findViewById(R.id.layout_thing);
        // Layout manager and adapter are attached before any data is requested, so refreshComplete
        // has a configured list to fill.
        adapter = createAdapter();
        mRecyclerView.setLayoutManager(createLayoutManager());
        mRecyclerView.setAdapter(adapter);
        oldItems = new ItemData();
        newItems = new ItemData();
        initListener();
        addNetData();
        // Issued once per screen open; onRefresh and onStateRefresh repeat only getStoreData.
        mViewModel.addStoreViews(storeId);
        BStoreActivity activity = this;
        // Image loading resumes when the state is 0 and pauses for any other state; exceptions
        // from Glide are printed and swallowed so scrolling is not interrupted.
        mRecyclerView.addOnScrollStateListener(state -> {
            try {
                if (state == 0) {
                    Glide.with(activity).resumeRequests();
                } else {
                    Glide.with(activity).pauseRequests();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Decoded after initListener; tintBitmap returns null for a missing source, which clears
        // the icon instead of failing.
        mHome_black = BitmapFactory.decodeResource(getResources(), R.mipmap.home_black);
        mShare_black = BitmapFactory.decodeResource(getResources(), R.mipmap.share_black);
    }

    private void addNetData() {
        mViewModel.getStoreData(storeId);
    }

    private RecyclerView.LayoutManager createLayoutManager() {
        // Two columns, scrolling vertically.
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        return mStaggeredGridLayoutManager;
    }

    @Override
    protected void initListener() {
        mRecyclerView.addOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The toolbar stays transparent for the first 450 px of offset, then fades in over
                // height px. Example with height 136: scrollY 518 gives 68 / 136 = 0.5, color 127,
                // so a half-opaque white bar with icons at gray 128; from 586 on, color caps at
                // 255, giving an opaque white bar and black icons.
                int scrollY = recyclerView.computeVerticalScrollOffset();
                float alpha = (scrollY - 450);
                if (alpha < 0) {
                    alpha = 0;
                }
                alpha = alpha / height;
                int color = (int) (alpha * 255);
                if (color >= 255) {
                    color = 255;
                }
                /**
                 * 透明度渐变效果
                 */
                int line = Color.argb(color, 255, 255, 255);
                int icon = 255 - color;
                int iconColor = Color.argb(255, icon, icon, icon);
                mToolbar.setBackgroundColor(line);
                // A new tinted copy of each icon is allocated on every scroll callback.
                iv_back.setImageBitmap(tintBitmap(mHome_black, iconColor));
                iv_share.setImageBitmap(tintBitmap(mShare_black, iconColor));
            }
        });
        layout_thing.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_msg.setOnClickListener(this);
        iv_msg.setOnClickListener(this);
        iv_share.setOnClickListener(this);
    }

    /**
     * Draws inBitmap onto a blank bitmap of the same size and config through a SRC_IN filter, so
     * each visible pixel takes tintColor while its alpha is kept; returns null for a null source.
     */
    public static Bitmap tintBitmap(Bitmap inBitmap, int tintColor) {
        if (inBitmap == null) {
            return null;
        }
        Bitmap outBitmap = Bitmap.createBitmap(inBitmap.getWidth(), inBitmap
                .getHeight(), inBitmap.getConfig());
        Canvas canvas = new Canvas(outBitmap);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(inBitmap, 0, 0, paint);
        return outBitmap;
    }

    private DelegateAdapter createAdapter() {
        // Item layouts come from AdapterPool's store setup, and item clicks are routed to
        // onItemClick.
        mDelegateAdapter = AdapterPool.newInstance().getStoreData(this).setOnItemClickListener(this).build();
        return mDelegateAdapter;
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        // Same request as onRefresh: reloads the merged store data for storeId.
        mViewModel.getStoreData(storeId);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Each subscription is bound to this activity as lifecycle owner through observe(this,
        // ...).
        LiveBus.getDefault().subscribe(Constants.EVENT_KEY_BSTORE_STATE).observe(this, observer);
        BStoreActivity activity = this;
        LiveBus.getDefault().subscribe(Constants.EVENT_KEY_BSTORE_DATA, StoreMergeVo.class).observe(this, new Observer<StoreMergeVo>() {
            @Override
            public void onChanged(@Nullable StoreMergeVo storeMergeVo) {
                // Null payloads are ignored; any other merged response rebuilds the list through
                // addItem.
                if (storeMergeVo != null) {
                    addItem(storeMergeVo);
                }
            }
        });

        LiveBus.getDefault().subscribe(Constants.EVENT_KEY_COMMON_NOLOGIN, NoLoginVo.class).observe(this, new Observer<NoLoginVo>() {
            @Override
            public void onChanged(@Nullable NoLoginVo noLoginVo) {
                // Any event on this key sends the user to login, whatever its payload.
                Utils.gotoLogin(activity);
            }
        });
        //店铺信息
        LiveBus.getDefault().subscribe(Constants.EVENT_KEY_BSTORE_STORE_INFO_STATE, StoreInfoVo_p4.class).observe(this, storeInfoVo_p4 -> {
            // Stores the new info and redraws row 0, which is where addItem places store info when
            // it is present.
            activity.storeInfoVo_p4 = storeInfoVo_p4;
            LogUtils.e("storeInfoVo_p4");
            mRecyclerView.notifyItemChanged(0);
        });
        //板块加载更多 数据
        LiveBus.getDefault().subscribe(Constants.EVENT_KEY_STORE_PLATE_GOOD_DATA, GoodsVo.class).observe(this, new Observer<GoodsVo>() {
            @Override
            public void onChanged(@Nullable GoodsVo data) {
                if (data != null) {
                    // Because newItems is emptied after every refresh, the list ends up holding
                    // only these goods, not the rows built by addItem.
                    newItems.addAll(data.data);
                    oldItems.clear();
                    oldItems.addAll(newItems);
                    mRecyclerView.refreshComplete(oldItems, true);
                    newItems.clear();
                }
            }
        });
        LiveBus.getDefault().subscribe(Constants.EVENT_BSTORE_ONCLICK_JUMP, StoreGoodVo.class).observe(this, new Observer<StoreGoodVo>() {
            @Override
            public void onChanged(@Nullable StoreGoodVo storeGoodVo) {
                if (storeGoodVo == null) return;
                // Any plate whose id matches opens the detail screen at its index plus one. A
                // plate id found more than once starts the screen once per match.
                for (int i = 0; i < storePartVos.size(); i++) {
                    if (storeGoodVo.plateId.equals(storePartVos.get(i).id)) {
                        Intent intent = new Intent(activity, StoreDetailActivity.class);
                        intent.putExtra("store_list", storePartListVo);
                        intent.putExtra("position", i + 1);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Builds rows in order: store info and a spacer, then each recognized plate, with
     * StoreEmpty16Vo spacers between rows.
     */
    private void addItem(StoreMergeVo mergeVo) {
        if (mergeVo.storeInfoVo_p4 != null) {
            storeInfoVo_p4 = mergeVo.storeInfoVo_p4;
            // The logged-in user id is turned into a string and compared with storeUid, so a store
            // view is recorded only when someone other than the owner opens it.
            if (!FRString.valueOf(PreferenceUtil.getUserID()).equals(storeInfoVo_p4.data.storeUid)) {
                mViewModel.addStoreView(storeInfoVo_p4.data.storeId);
            }
            newItems.add(storeInfoVo_p4);
            newItems.add(new StoreEmpty16Vo());
            upUIData(mergeVo.storeInfoVo_p4);
        }
        storePartVos.clear();
        List<Object> plates = mergeVo.mStoreViewPlate.data;
        if (plates != null) {
            for (int i = 0; i < plates.size(); i++) {
                Object data = plates.get(i);
                // Each plate arrives as an untyped object; it is serialized back to JSON so its
                // plateCode can be read and the same JSON parsed into the matching class.
                String json = new Gson().toJson(data);
                JsonParser parser = new JsonParser();
                JsonElement element = parser.parse(json);
                JsonObject jsonObject = element.getAsJsonObject();
                String plateCode = jsonObject.get("plateCode").getAsString();
                switch (plateCode) {
                    // Work plates are the only plates that become popup sections.
                    case "work_plate_code":
                        hasData++;
                        StoreGoodVo mStoreGoodVo = GsonUtils.classFromJson(json, StoreGoodVo.class);
                        newItems.add(mStoreGoodVo);
                        newItems.add(new StoreEmpty16Vo());
                        storePartVos.add(new StorePartVo(mStoreGoodVo.plateName, mStoreGoodVo.plateId, storeId));
                        break;
                    case "store_plate_code":
                        hasData++;
                        StoreOfficeInfoVo officeInfoVo = GsonUtils.classFromJson(json, StoreOfficeInfoVo.class);
                        newItems.add(new StoreTitleVo(officeInfoVo.plateName));
                        newItems.add(new StoreEmpty16Vo());
                        newItems.add(officeInfoVo);
                        newItems.add(new StoreEmpty16Vo());
                        break;
                    case "tuwen_plate_code":
                        hasData++;
                        StoreWhatVo mStoreWhatVo = GsonUtils.classFromJson(json, StoreWhatVo.class);
                        newItems.add(mStoreWhatVo);
                        newItems.add(new StoreEmpty16Vo());
                        break;
                    case "tattoo_plate_code": //纹身师
                        hasData++;
                        StoreTattooistVo tattooistVo = GsonUtils.classFromJson(json, StoreTattooistVo.class);
                        // The tattoo plate counts toward hasData even when its tattooist list is
                        // null or empty, but then adds no rows.
                        if (tattooistVo.plateVo.tattoInfoList != null && tattooistVo.plateVo.tattoInfoList.size() > 0) {
                            newItems.add(new StoreTitleVo(tattooistVo.plateName));
                            newItems.add(new StoreEmpty16Vo());
                            newItems.add(tattooistVo);
                            newItems.add(new StoreEmpty16Vo());
                        }
                        break;
                    // Unknown codes add nothing and do not count toward hasData.
                    default:
                        break;
                }
            }
        }
        // With no recognized plate, the view model is asked to load store data by the store info's
        // id instead, and this call leaves the list as it was.
        if (hasData == 0) {
            mViewModel.loadStoreData(storeInfoVo_p4.data.storeId);
        }
        // Two fixed entries follow the work plates, with ids -1 and -2; initPopup treats -2 as a
        // jump back to the top of the list.
        storePartVos.add(new StorePartVo("全部狠图", "-1", storeId));
        storePartVos.add(new StorePartVo("回店门口", "-2", storeId));
        // storePartListVo takes every entry but the last. Example: work plates A and B give
        // storePartVos A, B, -1, -2, while the list sent to StoreDetailActivity is A, B, -1, so
        // tapping B sends position 2.
        if (storePartVos.size() > 0) {
            storePartListVo = new StorePartListVo();
            storePartListVo.storePartVos = new ArrayList<>();
            for (int i = 0; i < storePartVos.size(); i++) {
                if (i != storePartVos.size() - 1) {
                    storePartListVo.storePartVos.add(storePartVos.get(i));
                }
            }
        }
        // The popup is rebuilt on every load so its rows match the new storePartVos.
        initPopup();
        // The shown rows are replaced wholesale by the staged rows, then staging is emptied for
        // the next load.
        if (hasData != 0) {
            oldItems.clear();
            oldItems.addAll(newItems);
            mRecyclerView.refreshComplete(oldItems, true);
            newItems.clear();
        }
    }

    /**
     * Inflates one 120dp-wide row per storePartVos entry, with 7dp above and below, each with its
     * own click handler.
     */
    private void initPopup() {
        View inflate = View.inflate(this, R.layout.pop_store_part_p4, null);
        LinearLayout llContainer = (LinearLayout) inflate.findViewById(R.id.llcontainer);
        llContainer.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.dp2px(this, 120), ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtil.dp2px(this, 120), ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, DisplayUtil.dp2px(this, 7), 0, DisplayUtil.dp2px(this, 7));
        for (int i = 0; i < storePartVos.size(); i++) {
            View childItem = View.inflate(this, R.layout.item_adapter_store_part, null);
            childItem.setLayoutParams(lp);
            TextView tv_title = (TextView) childItem.findViewById(io.rong.imkit.R.id.tv_title);
            // finalI is the row's index, looked up in storePartVos when the row is tapped.
            int finalI = i;
            tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (storePartVos.get(finalI).id.equals("-2")) {
                        mRecyclerView.smoothScrollToPosition(0);
                        easyPopup.dismiss();
                        return;
                    }
                    Intent intent = new Intent(BStoreActivity.this, StoreDetailActivity.class);
                    intent.putExtra("store_list", storePartListVo);
                    // Position is the index plus one, the same rule used by the plate-click event
                    // and onItemClick.
                    intent.putExtra("position", finalI + 1);
                    startActivity(intent);
                    easyPopup.dismiss();
                }
            });
            tv_title.setText(storePartVos.get(i).name);
            llContainer.addView(childItem);
        }
        easyPopup = EasyPopup.create()
                .setContext(this)
                .setContentView(inflate)
                .setAnimationStyle(R.style.BottomPopAnim)
                .setFocusAndOutsideEnable(true)
                .apply();
    }


    /**
     * Loads the store's head image into iv_bt_head; does nothing for null info.
     */
    private void upUIData(StoreInfoVo_p4 storeInfoVo_p4) {
        if (storeInfoVo_p4 != null) {
            ImageLoaderV4.getInstance().displayImage(this, storeInfoVo_p4.data.storeHeadImgUrl, iv_bt_head);
        }
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the merged store request.
        mViewModel.getStoreData(storeId);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar set up in initStatusBar.
        mImmersionBar.destroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_msg:
            case R.id.tv_msg:
                // Runs only when Utils.isInto allows it; the logged-in id is compared with
                // storeUid parsed to an int, and a match shows a toast instead of opening chat.
                if (melrivel.shichao.wenle.utils.Utils.isInto(this)) {
                    if (PreferenceUtil.getUserID() == StrxfrmUtils.stoi(storeInfoVo_p4.data.storeUid)) {
                        ToastManage.d(this, "不能和自己聊天");
                        return;
                    }
                    // Records the consultation through the view model, then opens a chat with
                    // storeUid, using the store name and head image.
                    mViewModel.storeClickDvisory(storeInfoVo_p4.data.storeUid);
                    RongYunChat.getInstance(this).chatConversation(storeInfoVo_p4.data.storeUid, storeInfoVo_p4.data.storeName, storeInfoVo_p4.data.storeHeadImgUrl);
                }
                break;
            case R.id.layout_thing:
                // easyPopup exists only after addItem has run, so this button needs loaded data.
                easyPopup.showAtAnchorView(iv_thing, 1, 0);
                break;
            case R.id.iv_share:
                share();
                break;
        }
    }

    /**
     * Shows a full-width dialog at the bottom with the report entry and its divider hidden; all
     * four share buttons reuse one builder, each setting its own target and closing the dialog
     * afterwards.
     */
    private void share() {
        Dialog dialog = new Dialog(this, R.style.common_dialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.share_common, null);
        dialog.setContentView(dialogView);
        dialog.show();
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.BOTTOM; //设置重力
        window.setAttributes(wl);
        TextView weChatTextView = (TextView) dialogView.findViewById(R.id.tv_we_chat);
        TextView friendTextView = (TextView) dialogView.findViewById(R.id.tv_friend);
        TextView sinaTextView = (TextView) dialogView.findViewById(R.id.tv_sina);
        TextView qqTextView = (TextView) dialogView.findViewById(R.id.tv_qq);
        TextView tv_report = (TextView) dialogView.findViewById(R.id.tv_report);
        View lineView = dialogView.findViewById(R.id.line);
        tv_report.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
        // The link carries the store id in both path and query, plus the stored longitude and
        // latitude.
        String link = "https://share.example/wx/store/" + storeInfoVo_p4.data.storeId
                + "?id=" + storeInfoVo_p4.data.storeId + "&lng=" + PreferenceUtil.getLng() + "&lat=" + PreferenceUtil.getLat();
        WxShare.Builder builder = new WxShare.Builder(this)
                .setTitle("您的好友向你推荐了一个靠谱的纹身店铺")
                .setContent("店铺地址:" + storeInfoVo_p4.data.address)
                .setImg(storeInfoVo_p4.data.storeHeadImgUrl)
                .setUrl(link);
        //微信分享
        weChatTextView.setOnClickListener(v -> {
            builder.setType(WxShare.Share_Other).setShareMedia(SHARE_MEDIA.WEIXIN).share();
            dialog.dismiss();
        });
        //微信朋友圈分享
        friendTextView.setOnClickListener(v -> {
            builder.setType(WxShare.Share_Other).setShareMedia(SHARE_MEDIA.WEIXIN_CIRCLE).share();
            dialog.dismiss();
        });
        sinaTextView.setOnClickListener(v -> {
            builder.setType(WxShare.Share_Other).setShareMedia(SHARE_MEDIA.SINA).share();
            dialog.dismiss();
        });
        qqTextView.setOnClickListener(v -> {
            builder.setType(WxShare.Share_Other).setShareMedia(SHARE_MEDIA.QQ).share();
            dialog.dismiss();
        });
    }

    @Override
    public void onItemClick(View view, int position, Object data) {
        // Both type checks run on every click; a goods item opens its commodity detail with its
        // own workId and storeId.
        if (data instanceof GoodsVo.DataVo) {
            GoodsVo.DataVo itemBean = (GoodsVo.DataVo) data;
            Intent intent = new Intent(this, CommodityDetailActivity.class);
            intent.putExtra("workId", itemBean.workId);
            intent.putExtra("storeId", itemBean.storeId);
            startActivity(intent);
        }
        if (data instanceof StoreWhatVo) {
            StoreWhatVo whatVo = (StoreWhatVo) data;
            // A linked work takes priority over a plate link; the workId is passed through
            // StringHxUtils.RemovePoint and paired with the loaded store's id.
            if (!TextUtils.isEmpty(whatVo.plateVo.workId)) {
                Intent intent = new Intent(this, CommodityDetailActivity.class);
                intent.putExtra("workId", StringHxUtils.RemovePoint(whatVo.plateVo.workId));
                intent.putExtra("storeId", storeInfoVo_p4.data.storeId);
                startActivity(intent);
            } else if (!TextUtils.isEmpty(whatVo.plateId)) {
                for (int i = 0; i < storePartVos.size(); i++) {
                    if (whatVo.plateId.equals(storePartVos.get(i).id)) {
                        Intent intent = new Intent(this, StoreDetailActivity.class);
                        intent.putExtra("store_list", storePartListVo);
                        intent.putExtra("position", i + 1);
                        startActivity(intent);
                    }
                }
            }
        }
    }

}
