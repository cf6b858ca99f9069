/*
 * Pages a store's works into a list, switching between shelved (shelves = 1) and unshelved
 * (shelves = 0) items with a radio group that slides off screen while the user drags the list.
 * initView builds the adapter and asks the view model for the first page. The view model answers
 * through workAllList, which merges rows into mDataVos, moves the offset last and toggles
 * load-more. refreshOrLoadmore then ends the refresh or load state and re-enables the radio
 * buttons. Pull-to-refresh and a tab switch reset last to 0, while load-more sends the current
 * offset. storeId comes from the arguments as a string and is parsed on every request.
 */
package melrivel.shichao.wenle.module.manage.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.stateview.ErrorState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.images.activity.UploadImageActivity;
import melrivel.shichao.wenle.module.manage.adapter.ModifyWorkAdapter;
import melrivel.shichao.wenle.module.manage.view.WorkIView;
import melrivel.shichao.wenle.module.manage.vm.ModifyWorkViewModel;
import melrivel.shichao.wenle.module.store.data.WorkAllListVo;
import melrivel.shichao.wenle.module.utils.DisplayUtil;

public class ModifyAllWorkFragment extends AbsLifecycleFragment<ModifyWorkViewModel> implements WorkIView,
        OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener
        , View.OnClickListener {
    /**
     * Bundle key under which newInstance stores the store id and onCreate reads it back.
     */
    private static final String param_arg = "param_arg";
    /**
     * Parsed with Integer.parseInt on every request, so it must be a numeric string; null or
     * non-numeric text throws NumberFormatException.
     */
    private String storeId;
    private ModifyWorkAdapter mAdapter;
    private SmartRefreshLayout smart_refresh_layout;
    private RecyclerView recycler_view;
    /**
     * Offset of rows already loaded, sent with each request. A value of 0 makes the success
     * callback replace the list instead of appending.
     */
    private int last = 0;
    /**
     * The same list instance is given to the adapter, so changes here show once
     * notifyDataSetChanged runs. After a non-empty page it ends with one null entry.
     */
    private List<WorkAllListVo.WorkAllList> mDataVos = new ArrayList<>();
    /**
     * True when the last page had at least 10 items. It starts false, so load-more stays off until
     * a full page arrives.
     */
    private boolean isloadmore;
    /**
     * True only while a finger drags the list; the animation end callbacks read it to decide
     * whether to reverse.
     */
    private boolean isScroll;
    private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();
    /**
     * Radio group height plus a 20dp margin, measured once in countHeight; it stays 0 until the
     * first pre-draw.
     */
    private int mTranslationHeight;
    private boolean hasMeasured;
    /**
     * Set at animation start and cleared at animation end.
     */
    private boolean isAnimaProgress;
    private RadioGroup rg_radio;
    private RadioButton rb_rack_work, rb_unrack_work;
    /**
     * 1 lists shelved works and 0 lists unshelved ones; it starts at 1 to match the default
     * checked button.
     */
    private int shelves = 1;
    private Intent mIntent;


    public static ModifyAllWorkFragment newInstance(String id) {
        ModifyAllWorkFragment fragment = new ModifyAllWorkFragment();
        Bundle args = new Bundle();
        args.putString(param_arg, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            storeId = bundle.getString(param_arg);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rg_radio = getViewById(R.id.rg_radio);
        rb_rack_work = getViewById(R.id.rb_rack_work);
        rb_unrack_work = getViewById(R.id.rb_unrack_work);
        smart_refresh_layout = getViewById(R.id.smart_refresh_layout);
        recycler_view = getViewById(R.id.recycler_view);
        // check() does not fire the click listeners attached below, so it selects the default tab
        // without starting a second request.
        rg_radio.check(R.id.rb_rack_work);//默认选中上架
        smart_refresh_layout.setOnRefreshLoadmoreListener(this);
        // Dragging hides the radio group and idle shows it again. Settling is ignored, so during a
        // fling the group stays hidden until scrolling stops.
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://滚动停止
                        isScroll = false;
                        // While a hide is still running the group is VISIBLE, so nothing happens
                        // here; hideAnima's end callback brings it back instead.
                        if (rg_radio.getVisibility() == View.GONE) {
                            showAnima();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING://拖动滚动
                        isScroll = true;
                        // Only starts a hide when the group is shown, which includes a show that
                        // is still in progress.
                        if (rg_radio.getVisibility() == View.VISIBLE) {
                            hideAnima(mTranslationHeight);
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING://惯性滚动
                        //一般为SCROLL_STATE_DRAGGING->SCROLL_STATE_SETTLING->SCROLL_STATE_IDLE
                        break;
                }
            }
        });
        // The adapter is built before the first request so the callback always has mAdapter and
        // mDataVos; this request sends shelves 1 and offset 0.
        createAdapter();
        getRemoteData();
        countHeight();
        rb_rack_work.setOnClickListener(this);
        rb_unrack_work.setOnClickListener(this);
    }

    private void countHeight() {
        // The listener stays registered and runs before every frame. hasMeasured keeps only the
        // first value, and returning true lets each draw go ahead. Example: if dp2px turns 20dp
        // into 40 px, a 120 px group gives 160.
        rg_radio.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!hasMeasured) {
                    int height = rg_radio.getHeight();//获取布局高度
                    int margin = DisplayUtil.dp2px(activity, 20.0f);//获取距离底部高度
                    mTranslationHeight = height + margin;
                    //不再重复获取
                    hasMeasured = true;
                }
                return true;
            }
        });
    }


    /**
     * Slides the group down by translationHeight over 500 ms and sets it GONE at the end. If the
     * finger was lifted by then, it slides straight back up.
     */
    private void hideAnima(int translationHeight) {
        ViewPropertyAnimator mAnimator = rg_radio.animate().translationY(translationHeight).setInterpolator(INTERPOLATOR).setDuration(500);
        mAnimator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                isAnimaProgress = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                isAnimaProgress = false;
                // GONE lets the IDLE branch recognise the group as hidden.
                rg_radio.setVisibility(View.GONE);
                // isAnimaProgress was cleared one line earlier, so in practice the choice rests on
                // isScroll alone.
                if (!isScroll && rg_radio.getVisibility() == View.GONE && !isAnimaProgress) {
                    showAnima();
                }
            }
        });
        mAnimator.start();
    }

    /**
     * Slides the group back to its resting position over 500 ms. If a drag began again before the
     * end, it hides once more.
     */
    private void showAnima() {
        ViewPropertyAnimator mAnimator = rg_radio.animate().translationY(0.0f).setInterpolator(INTERPOLATOR).setDuration(500);
        mAnimator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                // Made visible at the start so the group is drawn while it moves up from its
                // hidden offset.
                rg_radio.setVisibility(View.VISIBLE);
                isAnimaProgress = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                isAnimaProgress = false;
                if (isScroll && rg_radio.getVisibility() == View.VISIBLE && !isAnimaProgress) {
                    hideAnima(mTranslationHeight);
                }
            }
        });
        mAnimator.start();
    }

    @Override
    public int getContentResId() {
        return R.id.llcontainer;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_modify_all_work;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Registers this fragment as the view model's WorkIView, so results arrive in workAllList.
        mViewModel.setWorkIView(this);
    }


    @Override
    protected void getRemoteData() {
        super.getRemoteData();
        // Uses the current tab and offset; on first load these are 1 and 0.
        mViewModel.workAllList(Integer.parseInt(storeId), shelves, last);
    }

    @Override
    protected Object getStateEventKey() {
        return "ModifyAllWorkFragment";
    }

    private void createAdapter() {
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ModifyWorkAdapter(R.layout.adapter_item_modify_work, mDataVos);
        recycler_view.setAdapter(mAdapter);
        smart_refresh_layout.setEnableLoadmore(isloadmore);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Opens the upload screen for the tapped work, passing uploadType 3, the work id from
            // mDataVos at that position and the store id string.
            case R.id.iv_pic://上传图片
                mIntent = new Intent(activity, UploadImageActivity.class);
                mIntent.putExtra("uploadType", 3);
                mIntent.putExtra("workId", mDataVos.get(position).id);
                mIntent.putExtra("storeId", storeId);
                startActivity(mIntent);
                break;
            // Both the unshelve and the delete actions only show a toast.
            case R.id.tv_sold://下架
                ToastManage.d(activity, "下架");
                break;
            case R.id.right://删除
                ToastManage.d(activity, "删除");
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting the offset makes the success callback clear the list before adding the new
        // page.
        last = 0;
        mViewModel.workAllList(Integer.parseInt(storeId), shelves, last);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Asks for the rows after the current offset, with the same tab.
        mViewModel.workAllList(Integer.parseInt(storeId), shelves, last);
    }

    @Override
    public void workAllList(ViewStatus viewStatus, List<WorkAllListVo.WorkAllList> mData) {
        switch (viewStatus) {
            case NoNetWork://请求网络失败
                showError(ErrorState.class,"1");
                break;
            case OnFail://请求网络失败
                showError(ErrorState.class,"2");
                break;
            case OnSuccess://请求网络成功

                showSuccess();
                if (mData != null && mData.size() > 0) {
                    // 10 is the full-page threshold: 10 or more items keep load-more on, and 9 or
                    // fewer turn it off.
                    if (mData.size() >= 10) {
                        isloadmore = true;
                    } else {
                        isloadmore = false;
                    }
                    // An offset of 0 means a refresh or tab switch, so the old rows are dropped.
                    if (last == 0) {
                        mDataVos.clear();
                    }
                    // Removes the previous trailing null before appending so only one null ever
                    // sits at the end. Example: 11 entries (10 plus null) and a page of 4 give 10,
                    // then 14, then 15 with the null, so last becomes 14.
                    if (mDataVos.size() > 0 && mDataVos.get(mDataVos.size() - 1) == null) {
                        mDataVos.remove(mDataVos.size() - 1);
                    }
                    mDataVos.addAll(mData);
                    // The null stays as the final row, and the adapter receives it like any other
                    // item.
                    mDataVos.add(null);
                    // The offset leaves out the trailing null. A first page of 10 items gives 11
                    // entries and last = 10.
                    last = mDataVos.size() - 1;
                    // The current load is ended before its enable state changes.
                    smart_refresh_layout.finishLoadmore();
                    smart_refresh_layout.setEnableLoadmore(isloadmore);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // An empty result on a later page keeps the rows already shown and turns
                    // load-more off. An empty first page clears the list and shows the empty view.
                    if (last == 0) {
                        mDataVos.clear();
                        mAdapter.notifyDataSetChanged();
                        // emptyView comes from the base fragment.
                        mAdapter.setEmptyView(emptyView);
                    } else {
                        smart_refresh_layout.finishLoadmore();
                        smart_refresh_layout.setEnableLoadmore(false);
                    }
                }
                break;
        }
        refreshOrLoadmore();
    }

    private void refreshOrLoadmore() {
        // Refresh and load-more are each finished only when enabled. The radio buttons are then
        // re-enabled after the onClick handler disabled them.
        if (smart_refresh_layout.isEnableRefresh()) {
            smart_refresh_layout.finishRefresh();
        }
        if (smart_refresh_layout.isEnableLoadmore()) {
            smart_refresh_layout.finishLoadmore();
        }
        enableRadioGroup(rg_radio);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_rack_work://上架
                // Only a real tab change acts, so tapping the current tab sends no request.
                // autoRefresh drives onRefresh with the new shelves, and the buttons stay disabled
                // until the callback, so no two tab requests overlap.
                if (shelves == 0) {
                    shelves = 1;
                    last = 0;
                    smart_refresh_layout.autoRefresh();
                    disableRadioGroup(rg_radio);
                }
                break;
            case R.id.rb_unrack_work://下架
                if (shelves == 1) {
                    shelves = 0;
                    last = 0;
                    smart_refresh_layout.autoRefresh();
                    disableRadioGroup(rg_radio);
                }
                break;
        }
    }

    public void disableRadioGroup(RadioGroup layout) {
        // Disabling a RadioGroup does not disable its children, so each button is switched off
        // individually.
        for (int i = 0; i < layout.getChildCount(); i++) {
            layout.getChildAt(i).setEnabled(false);
        }
    }

    public void enableRadioGroup(RadioGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            layout.getChildAt(i).setEnabled(true);
        }
    }
}
