/*
 * Shows one style's gallery as a two-column grid inside ImageDepotActivity, loading pages of 10
 * items through ImageDepotViewModel. initView reads the style and pager position from the
 * arguments, starts the first load and registers for EventBusData. REFRESH and LOADMORE events for
 * this page's position then start further loads, with or without a price range. The view model
 * answers through getGallery or getImageDepot, which replace or extend mGallery depending on
 * mOffset and then stop the host activity's refresh layout. Tapping the like icon saves the row in
 * mPosition so the like and unLike callbacks can flip that item's flag.
 */
package melrivel.shichao.wenle.module.images.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.images.activity.ImageDepotActivity;
import melrivel.shichao.wenle.module.images.activity.ImageDepotDetailsActivity;
import melrivel.shichao.wenle.module.images.adapter.ImageDepotAdapter;
import melrivel.shichao.wenle.module.images.data.EventBusData;
import melrivel.shichao.wenle.module.images.data.GalleryVo;
import melrivel.shichao.wenle.module.images.data.StyleVo;
import melrivel.shichao.wenle.module.images.view.ImageDepotIView;
import melrivel.shichao.wenle.module.images.vm.ImageDepotViewModel;
import melrivel.shichao.wenle.utils.PreferenceUtil;

/**
 * desc   : 图库Fragment
 */
public class ImageDepotFragment extends AbsLifecycleFragment<ImageDepotViewModel>
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, ImageDepotIView {
    private static final String params_arg1 = "params_arg1";
    private static final String params_arg2 = "params_arg2";
    private static final String params_arg3 = "params_arg3";
    private RecyclerView mRecycler_view;
    /**
     * Rows shown by the grid; handed to the adapter in initView, then cleared or appended to in
     * the result callbacks, each followed by notifyDataSetChanged.
     */
    private List<GalleryVo.GalleryBean> mGallery = new ArrayList<>();
    private Context mContext;
    private ImageDepotAdapter mImageDepotAdapter;
    private melrivel.shichao.wenle.module.images.data.StyleVo.StyleBean mStyle = null;
    private double mMixPrice = 0;
    private double mMaxPrice = 0;
    /**
     * Offset for the next request; after each result it equals the number of loaded rows, and 0
     * means the next result replaces the list instead of extending it.
     */
    private int mOffset;
    /**
     * Row of the last like-icon tap, read by like() and unLike() when the server answers.
     */
    private int mPosition;
    /**
     * Set true only when the last result was a full page of 10 and mIsFirst was false.
     */
    private boolean mIsLoadMore = true;
    /**
     * Once an event handler sets this true, later results set mIsLoadMore to false, as nothing
     * here sets it back.
     */
    private boolean mIsFirst = false;
    private Intent mIntent;
    private Bundle mBundle;
    /**
     * This fragment's page index in the activity's view pager; events carrying another position
     * are ignored.
     */
    private int currentPos;

    /**
     * Stores the style under params_arg1 and the index under "currentPos"; initView reads both
     * from the arguments, so the fragment depends on being created here.
     */
    public static ImageDepotFragment newInstance(StyleVo.StyleBean mstyleBean, int position) {
        ImageDepotFragment mImageDepotFragment = new ImageDepotFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(params_arg1, mstyleBean);
        bundle.putInt("currentPos", position);
        mImageDepotFragment.setArguments(bundle);
        return mImageDepotFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_image_depot;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Registers this fragment as the view model's ImageDepotIView, the receiver of getGallery,
        // getImageDepot, like and unLike.
        mViewModel.setImageDepotIView(this);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Because the subscriber is sticky, registering here also delivers the most recently
        // posted sticky EventBusData at once; the matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);
        mRecycler_view = getViewById(R.id.recycler_view);
        mBundle = getArguments();
        currentPos = mBundle.getInt("currentPos");
        ((ImageDepotActivity) getActivity()).getViewpager().setObjectForPosition(rootView, currentPos);
        mStyle = (StyleVo.StyleBean) mBundle.getSerializable(params_arg1);
        // newInstance never stores params_arg2, so Bundle.getDouble returns its 0.0 default for
        // both price fields here.
        mMixPrice = mBundle.getDouble(params_arg2);
        mMaxPrice = mBundle.getDouble(params_arg2);
        GridLayoutManager mManager = new GridLayoutManager(mContext, 2);
        mRecycler_view.setLayoutManager(mManager);
        mManager.setSmoothScrollbarEnabled(true);
        mManager.setAutoMeasureEnabled(true);
        mRecycler_view.setHasFixedSize(true);
        mRecycler_view.setNestedScrollingEnabled(false);

        mImageDepotAdapter = new ImageDepotAdapter(R.layout.item_adapter_image_depot, mGallery);
        mRecycler_view.setAdapter(mImageDepotAdapter);
        mImageDepotAdapter.setOnItemClickListener(this);
        mImageDepotAdapter.setOnItemChildClickListener(this);
        // First page: offset 0, limit 10, no price filter; the result arrives in getImageDepot.
        mViewModel.getImageDepot(mStyle.id, mOffset, 10, PreferenceUtil.getUserID());
    }

    /**
     * 分发接受事件
     *
     * @param mEventBusData
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusData mEventBusData) {
        // Only events for this pager position are handled, so the other pages in the same activity
        // ignore them.
        if (mEventBusData.getFlag() == EventBusData.REFRESH && mEventBusData.getPosition() == currentPos) {
            mIsFirst = true;
            // Resetting the offset makes the next result clear mGallery before adding.
            mOffset = 0;
            // A range of 0.0 to 0.0 means no price filter and loads the plain style list;
            // otherwise getGallery is used, e.g. min 100.0 and max 500.0 are passed with offset 0
            // and limit 10.
            if (mEventBusData.getMinPrice() == 0.0 && mEventBusData.getMaxPrice() == 0.0) {
                mViewModel.getImageDepot(mStyle.id, mOffset, 10, PreferenceUtil.getUserID());
            } else {
                mViewModel.getGallery(mStyle.id, mEventBusData.getMinPrice(), mEventBusData.getMaxPrice(), mOffset, 10, PreferenceUtil.getUserID());
            }
        } else if (mEventBusData.getFlag() == EventBusData.LOADMORE && mEventBusData.getPosition() == currentPos) {
            if (mEventBusData.getMinPrice() == 0.0 && mEventBusData.getMaxPrice() == 0.0) {
                mIsFirst = true;
                mViewModel.getImageDepot(mStyle.id, mOffset, 10, PreferenceUtil.getUserID());
            } else {
                mViewModel.getGallery(mStyle.id, mEventBusData.getMinPrice(), mEventBusData.getMaxPrice(), mOffset, 10, PreferenceUtil.getUserID());
            }

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView so a destroyed view gets no further events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getContentResId() {
        return -1;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    protected Object getStateEventKey() {
        return "ImageDepotFragment";
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        mIntent = new Intent(getContext(), ImageDepotDetailsActivity.class);
        // The adapter position indexes mGallery directly; the detail screen receives the item's id
        // as the "id" extra.
        mIntent.putExtra("id", mGallery.get(position).id);
        startActivity(mIntent);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Saved because the like result arrives later in like() or unLike() without a position.
        mPosition = position;
        switch (view.getId()) {
            case R.id.iv_zan:
                // A like flag of 1 sends unLike, 0 sends like, and any other value does nothing;
                // the leading 1 is passed unchanged to the view model.
                if (mGallery.get(position).like == 1) {
                    mViewModel.unLike(1, mGallery.get(position).id, PreferenceUtil.getUserID());
                } else if (mGallery.get(position).like == 0) {
                    mViewModel.like(1, mGallery.get(position).id, PreferenceUtil.getUserID());
                }
                break;
        }
    }

    @Override
    public void getStyle(List<StyleVo.StyleBean> mStyleBeans) {

    }

    @Override
    public void getGallery(List<GalleryVo.GalleryBean> mGalleryBeans) {
        // A full page with no event-driven load leaves more to fetch: 10 rows with mIsFirst false
        // gives true, while 7 rows gives false.
        if (mGalleryBeans.size() == 10 && !mIsFirst) {
            mIsLoadMore = true;
        } else {
            mIsLoadMore = false;
        }
        if (mOffset == 0) {
            mGallery.clear();
        }
        mGallery.addAll(mGalleryBeans);
        // With 10 rows loaded and 10 more arriving, the next offset becomes 20.
        mOffset = mGallery.size();
        mImageDepotAdapter.notifyDataSetChanged();
        ((ImageDepotActivity) mContext).mSmart_refresh_layout.finishRefresh();
        ((ImageDepotActivity) mContext).mSmart_refresh_layout.finishLoadmore();
    }

    @Override
    public void getImageDepot(List<GalleryVo.GalleryBean> mGalleryBeans) {
        // Same paging rules as getGallery, for the unfiltered list.
        if (mGalleryBeans.size() == 10 && !mIsFirst) {
            mIsLoadMore = true;
        } else {
            mIsLoadMore = false;
        }
        if (mOffset == 0) {
            mGallery.clear();
        }
        mGallery.addAll(mGalleryBeans);
        mOffset = mGallery.size();
        mImageDepotAdapter.notifyDataSetChanged();
        ((ImageDepotActivity) mContext).mSmart_refresh_layout.finishRefresh();
        ((ImageDepotActivity) mContext).mSmart_refresh_layout.finishLoadmore();
    }

    @Override
    public void like() {
        ToastManage.d(mContext, "点赞成功");
        // Marks the saved row liked and redraws the grid after the confirmation toast.
        mGallery.get(mPosition).like = 1;
        mImageDepotAdapter.notifyDataSetChanged();
    }

    @Override
    public void unLike() {
        ToastManage.d(mContext, "取消点赞");
        // Mirror of like(), clearing the flag on the same saved row.
        mGallery.get(mPosition).like = 0;
        mImageDepotAdapter.notifyDataSetChanged();
    }
}
