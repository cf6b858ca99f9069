/*
 * Screen that shows a banner of recommended photos above a tab-synced pager with one fragment per
 * photo style, plus a right-side popup for filtering by style and price range. initViews asks the
 * view model for banner and style data, and the view model answers through recommendPhoto and
 * getStyle because dataObserver registers this activity as its view. The pager and tabs are built
 * only when styles arrive. Pull-to-refresh, load-more and filter confirmation post sticky
 * EventBusData events keyed by page index instead of calling fragments. curPosition and the
 * isSelect flags in mStyle are shared between the pager, the tabs and the popup.
 */
package melrivel.shichao.wenle.module.images.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.library.banner.BannerLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.images.adapter.BannerLayoutAdapter;
import melrivel.shichao.wenle.module.images.adapter.FiltrateStyleAdapter;
import melrivel.shichao.wenle.module.images.data.EventBusData;
import melrivel.shichao.wenle.module.images.data.RecommendPhotoVo;
import melrivel.shichao.wenle.module.images.data.StyleVo;
import melrivel.shichao.wenle.module.images.fragment.ImageDepotFragment;
import melrivel.shichao.wenle.module.images.utils.ViewPagerForScrollView;
import melrivel.shichao.wenle.module.images.view.ImageDepotActivityIView;
import melrivel.shichao.wenle.module.images.vm.ImageDepotActivityViewModel;
import melrivel.shichao.wenle.pro_v4.ui.activity.search.SearchActivity;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.StrxfrmUtils;

public class ImageDepotActivity extends AbsLifecycleActivity<ImageDepotActivityViewModel> implements ImageDepotActivityIView, ViewPager.OnPageChangeListener, OnTabSelectListener, View.OnClickListener, OnRefreshLoadmoreListener, View.OnFocusChangeListener, BaseQuickAdapter.OnItemClickListener {
    private BannerLayout mBannerLayout;
    private ImageView mIv_back;
    private TextView mTv_title;
    private EditText mEd_search;
    private ImageView mIv_camera;
    public SmartRefreshLayout mSmart_refresh_layout;
    private SlidingTabLayout mSlidingTabLayout;
    private LinearLayout mLl_filtrate;
    private ViewPagerForScrollView mViewpager;
    private List<Fragment> mFragments = new ArrayList<>();
    public MyPagerAdapter mViewPagerAdapter;
    private String[] mTitle;
    private Intent mIntent;
    private PopupWindow mPopupWindow;
    private View mPopupWindowView;
    private RecyclerView mRecycler_view;
    private List<StyleVo.StyleBean> mStyle = new ArrayList<>();
    private EditText mEd_mix_price;
    private EditText mEd_max_price;
    private TextView mTv_reset;
    private TextView mTv_affirm;
    private FiltrateStyleAdapter mFiltrateStyleAdapter;
    /**
     * Lower and upper price bounds parsed from the popup on confirm and carried in the REFRESH
     * event.
     */
    private double mMix_price;
    private double mMax_price;

    /**
     * Index of the page now shown. onPageSelected and onTabSelect update it, and refresh,
     * load-more and setPosition read it.
     */
    private int curPosition = 0;

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Without this registration the view model has no target for getStyle and recommendPhoto
        // results.
        mViewModel.setImageDepotActivityIView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_depot;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        mBannerLayout = findViewById(R.id.bannerLayout);
        mIv_back = findViewById(R.id.iv_back);
        mTv_title = findViewById(io.rong.imkit.R.id.tv_title);
        mEd_search = findViewById(R.id.ed_search);
        mIv_camera = findViewById(R.id.iv_camera);
        mSmart_refresh_layout = findViewById(R.id.smart_refresh_layout);
        mSlidingTabLayout = findViewById(R.id.slidingTabLayout);
        mLl_filtrate = findViewById(R.id.ll_filtrate);
        mViewpager = findViewById(R.id.viewpager);

        mTv_title.setText("图库");
        mIv_camera.setVisibility(View.VISIBLE);
        mSmart_refresh_layout.setEnableRefresh(true);
        // Both requests start here. The pager stays empty until the style result reaches getStyle.
        getData();
    }

    @Override
    public void getStyle(List<StyleVo.StyleBean> style) {
        // A null result leaves the previous styles and pager as they were. An empty list yields
        // zero titles, so no adapter is created.
        if (style != null) {
            mStyle.clear();
            mStyle.addAll(style);
            List<String> styleName = new ArrayList<>();
            for (int i = 0; i < style.size(); i++) {
                styleName.add(style.get(i).name);
            }
            // Titles stay parallel to mStyle, so tab i, style i and fragment i refer to the same
            // entry.
            mTitle = styleName.toArray(new String[styleName.size()]);
            if (mTitle != null && mTitle.length > 0) {
                createVPAdapter();
            }
        }
    }

    @Override
    public void recommendPhoto(RecommendPhotoVo recommendPhotoVo) {
        BannerLayoutAdapter bannerLayoutAdapter = new BannerLayoutAdapter(this, recommendPhotoVo.data);
        bannerLayoutAdapter.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The detail screen receives the id of the banner item at the clicked position.
                mIntent = new Intent(ImageDepotActivity.this, ImageDepotDetailsActivity.class);
                mIntent.putExtra("id", recommendPhotoVo.data.get(position).id);
                startActivity(mIntent);
            }
        });
        mBannerLayout.setAdapter(bannerLayoutAdapter);
    }

    /**
     * Marks only the current page's style as selected so the popup opens with it highlighted. For
     * example, curPosition 2 with four styles gives false, false, true, false.
     */
    private void setPosition() {
        for (int j = 0; j < mStyle.size(); j++) {
            if (j == curPosition) {
                mStyle.get(j).isSelect = true;
            } else {
                mStyle.get(j).isSelect = false;

            }
        }
    }

    public ViewPagerForScrollView getViewpager() {
        return mViewpager;
    }

    private void getData() {
        mViewModel.recommendPhoto();
        mViewModel.getStyle();
    }

    /**
     * Each fragment gets its style and its index, which matches the index used in EventBusData.
     */
    private void createVPAdapter() {
        for (int i = 0; i < mTitle.length; i++) {
            mFragments.add(ImageDepotFragment.newInstance(mStyle.get(i), i));
        }
        mViewPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(mViewPagerAdapter);
        mViewpager.addOnPageChangeListener(this);
        // A limit equal to the page count keeps every fragment alive when switching tabs.
        mViewpager.setOffscreenPageLimit(mFragments.size());
        mSlidingTabLayout.setViewPager(mViewpager, mTitle);
        // The first title starts at size 16 and the others at the default, matching the 16/14
        // sizing in onPageSelected and onTabSelect.
        mSlidingTabLayout.getTitleView(0).setTextSize(16);
        mSlidingTabLayout.setOnTabSelectListener(this);
        mViewpager.setCurrentItem(0);
        // resetHeight is called with the index of the page being shown, here and on every page or
        // tab change.
        mViewpager.resetHeight(0);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mIv_back.setOnClickListener(this);
        mEd_search.setOnClickListener(this);
        mIv_camera.setOnClickListener(this);
        mLl_filtrate.setOnClickListener(this);
        mSmart_refresh_layout.setOnRefreshLoadmoreListener(this);
    }

    /**
     * Reads the activity's mFragments and mTitle directly, so its count and titles follow those
     * fields.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swipes reach this method. It syncs the tab strip to the page. The loop runs to
        // mStyle.size(), which equals the tab count because the tabs were built from mStyle.
        curPosition = position;
        mSlidingTabLayout.setCurrentTab(position);
        mViewpager.resetHeight(position);
        for (int j = 0; j < mStyle.size(); j++) {
            if (position == j) {
                mSlidingTabLayout.getTitleView(j).setTextSize(16);
            } else {
                mSlidingTabLayout.getTitleView(j).setTextSize(14);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelect(int position) {
        // Tab taps reach this method. It mirrors onPageSelected by moving the pager to the tab and
        // applying the same 16/14 title sizing.
        curPosition = position;
        mViewpager.setCurrentItem(position);
        mViewpager.resetHeight(position);
        for (int j = 0; j < mStyle.size(); j++) {
            if (position == j) {
                mSlidingTabLayout.getTitleView(j).setTextSize(16);
            } else {
                mSlidingTabLayout.getTitleView(j).setTextSize(14);

            }
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * One handler serves both the header views and the popup buttons, dispatched by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ed_search:
                mIntent = new Intent(this, SearchActivity.class);
                mIntent.putExtra("code", 3);
                startActivity(mIntent);
                break;
            case R.id.iv_camera:
                mIntent = new Intent(this, UploadImageActivity.class);
                // A stored id above zero sends uploadType 1. Zero or a negative value sends 0.
                if (Integer.parseInt(PreferenceUtil.getStoreId()) > 0) {
                    mIntent.putExtra("uploadType", 1);
                } else {
                    mIntent.putExtra("uploadType", 0);
                }
                startActivity(mIntent);
                break;
            case R.id.ll_filtrate:
                initPopupWindow();
                break;
            case R.id.tv_affirm:
                // Both bounds are parsed from the trimmed popup text. If the minimum exceeds the
                // maximum, for example 200 and 100, a toast is shown and the popup stays open.
                mMix_price = StrxfrmUtils.stod(mEd_mix_price.getText().toString().trim());
                mMax_price = StrxfrmUtils.stod(mEd_max_price.getText().toString().trim());
                if (mMix_price > mMax_price) {
                    ToastManage.d(this, "最高价不能小于最低价");
                } else {
                    if (mTitle != null && mTitle.length > 0) {
                        // Jumps to the selected style's page. getPosition returns 0 when nothing
                        // is selected.
                        mViewpager.setCurrentItem(getPosition());
                        mViewpager.resetHeight(getPosition());
                        mViewPagerAdapter.notifyDataSetChanged();
                        // The REFRESH event is posted only when the target page equals
                        // curPosition. The constructor takes the maximum before the minimum.
                        if (getPosition() == curPosition)
                            EventBus.getDefault().postSticky(new EventBusData(EventBusData.REFRESH, getPosition(), mMax_price, mMix_price));
                    }
                    // The popup closes only after a valid range has been confirmed.
                    mPopupWindow.dismiss();
                }
                break;
            case R.id.tv_reset:
                // Reset clears every style flag and both price fields but posts nothing. Filters
                // apply only through confirm.
                for (int i = 0; i < mStyle.size(); i++) {
                    mStyle.get(i).isSelect = false;
                }
                mFiltrateStyleAdapter.notifyDataSetChanged();

                mEd_mix_price.setText(null);
                mEd_mix_price.clearFocus();

                mEd_max_price.setText(null);
                mEd_max_price.clearFocus();
                break;
        }

    }

    /**
     * Each opening inflates a new popup view and window and rewires its fields. On API 21 and
     * above, reflection sets PopupWindow's private mLayoutInScreen flag, and any failure is only
     * printed.
     */
    private void initPopupWindow() {
        setPosition();
        mPopupWindowView = getLayoutInflater().inflate(R.layout.pop_filtrate, null);
        mPopupWindow = new PopupWindow(mPopupWindowView, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT, true);
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                Field field = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                field.setAccessible(true);
                field.set(mPopupWindow, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        mPopupWindow.setAnimationStyle(R.style.AnimationRightFade);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        // Shown at the right edge with a vertical offset of 500.
        mPopupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.activity_image_depot, null), Gravity.RIGHT, 0, 500);
        // Dims the whole activity window while the popup is open. The dismiss listener restores
        // alpha 1.0 however the popup closes.
        backgroundAlpha(0.5f);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });

        // Returning false leaves touches unconsumed, so child views still receive them.
        mPopupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        mRecycler_view = mPopupWindowView.findViewById(R.id.recycler_view);
        mEd_mix_price = mPopupWindowView.findViewById(R.id.ed_mix_price);
        mEd_max_price = mPopupWindowView.findViewById(R.id.ed_max_price);
        mTv_reset = mPopupWindowView.findViewById(R.id.tv_reset);
        mTv_affirm = mPopupWindowView.findViewById(R.id.tv_affirm);

        mEd_mix_price.setOnFocusChangeListener(this);
        mEd_max_price.setOnFocusChangeListener(this);
        mTv_reset.setOnClickListener(this);
        mTv_affirm.setOnClickListener(this);

        // The grid is configured before the adapter is attached. The adapter wraps the shared
        // mStyle list, so changing isSelect and notifying redraws the selection.
        createAdapter();
        mFiltrateStyleAdapter = new FiltrateStyleAdapter(R.layout.item_filtrate_style, mStyle);
        mRecycler_view.setAdapter(mFiltrateStyleAdapter);
        mFiltrateStyleAdapter.setOnItemClickListener(this);
    }

    private void createAdapter() {
        // Style chips are laid out in three columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSmoothScrollbarEnabled(true);//滚动平稳.
        gridLayoutManager.setAutoMeasureEnabled(true);//自动测量属性
        mRecycler_view.setLayoutManager(gridLayoutManager);
        mRecycler_view.setHasFixedSize(true);
        mRecycler_view.setNestedScrollingEnabled(false);//禁止滑动
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the activity's entire window, not only to the content behind the
        // popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.ed_mix_price:
                editTextFocusChange(hasFocus, mEd_mix_price);
                break;
            case R.id.ed_max_price:
                editTextFocusChange(hasFocus, mEd_max_price);
                break;
        }
    }

    /**
     * On focus gain the hint is saved into the tag and cleared. On focus loss it is restored from
     * the tag, which relies on an earlier focus gain having written it.
     */
    private void editTextFocusChange(boolean hasFocus, EditText editText) {
        if (!hasFocus) {
            editText.setHint(editText.getTag().toString());
        } else {
            editText.setTag(editText.getHint().toString());
            editText.setHint("");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Single-choice toggle: the tapped style flips and every other style is cleared, so at
        // most one stays selected. Tapping the selected style again deselects it.
        if (adapter instanceof FiltrateStyleAdapter) {
            for (int i = 0; i < mStyle.size(); i++) {
                if (i == position) {
                    mStyle.get(i).isSelect = !mStyle.get(i).isSelect;
                } else {
                    mStyle.get(i).isSelect = false;
                }
            }
            mFiltrateStyleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the last selected index, or 0 if none is selected. For example, flags false, true,
     * false return 1.
     */
    private int getPosition() {
        int position = 0;
        for (int i = 0; i < mStyle.size(); i++)
            if (mStyle.get(i).isSelect) {
                position = i;
            }
        return position;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Sticky posting keeps the latest event available to subscribers that register later. The
        // event carries only the action and the current page.
        EventBus.getDefault().postSticky(new EventBusData(EventBusData.LOADMORE, curPosition));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // This refresh event carries no price bounds, unlike the one posted from the filter
        // confirm.
        EventBus.getDefault().postSticky(new EventBusData(EventBusData.REFRESH, curPosition));
    }
}
