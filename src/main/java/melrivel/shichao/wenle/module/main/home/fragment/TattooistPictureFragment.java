/*
 * Loading is lazy: lazyLoad calls getRemoteData, which asks the view model for one page. The view
 * model answers through the picList callback, because dataObserver registers this fragment as its
 * view. sortId is the paging cursor these methods share: onRefresh resets it to 0 so the next
 * answer replaces the list, and each answer moves it to the last picture's work id. The adapter
 * holds the same pictures list object, so the list is changed in place and then
 * notifyDataSetChanged is called.
 */
package melrivel.shichao.wenle.module.main.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvinix.base.AbsLifecycleFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.main.home.data.PicListVo;
import melrivel.shichao.wenle.module.main.home.view.TattooistPictureIView;
import melrivel.shichao.wenle.module.main.home.vm.TattooistPictureViewModel;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.pro_v4.ui.activity.commodity.CommodityDetailActivity;

/**
 * One tab of AllPictureActivity: the pictures of works of one style (the tab title; "推荐"
 * shows every style) in a two-column grid, 20 a page. A picture opens its work.
 */
public class TattooistPictureFragment extends AbsLifecycleFragment<TattooistPictureViewModel> implements TattooistPictureIView, OnRefreshLoadmoreListener {
    private static final String ARG_TITLE = "arg_title";
    private String title;
    private RecyclerView recycler_view;
    private SmartRefreshLayout smart_refresh_layout;
    private PictureAdapter adapter;
    /**
     * The adapter shares this list. Assigning a new list here instead of changing this one would
     * leave the adapter showing the old one.
     */
    private List<PicListVo.PicList> pictures = new ArrayList<>();
    /**
     * The work id of the last picture shown, the cursor of the next page; 0 asks for the first.
     */
    private int sortId = 0;

    public static TattooistPictureFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        TattooistPictureFragment fragment = new TattooistPictureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, title stays null, and getRemoteData then sends null as the style
        // name.
        if (getArguments() != null) {
            title = getArguments().getString(ARG_TITLE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tattooist_picture;
    }

    @Override
    public int getContentResId() {
        return R.id.llcontainer;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        loadManager.showSuccess();
        recycler_view = getViewById(R.id.recycler_view);
        smart_refresh_layout = getViewById(R.id.smart_refresh_layout);
        // Two columns where each item keeps its own height, so pictures of different ratios stack
        // unevenly.
        recycler_view.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new PictureAdapter(pictures);
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(activity, CommodityDetailActivity.class);
            // The work id goes as a String extra under "workId". position indexes the same list
            // the adapter shows.
            intent.putExtra("workId", String.valueOf(pictures.get(position).workId));
            startActivity(intent);
        });
        recycler_view.setAdapter(adapter);
        smart_refresh_layout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        mViewModel.setTattooistPictureIView(this);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        getRemoteData();
    }

    /**
     * The view model's picList(styleName, sortId, offset) reaches v1/works/picList with those
     * values, so they go in that order.
     */
    @Override
    protected void getRemoteData() {
        super.getRemoteData();
        String styleName = "推荐".equals(title) ? "" : title;
        // On the first page sortId is 0, so the offset is 0. After that the offset is the count
        // already loaded; for example, after two full pages it is 40, sent together with the
        // cursor.
        mViewModel.picList(styleName, sortId, sortId == 0 ? 0 : pictures.size());
    }

    @Override
    public void picList(PicListVo data) {
        // sortId is 0 only for a refresh or the first load, so only then are the old pictures
        // dropped.
        if (sortId == 0) {
            pictures.clear();
        }
        pictures.addAll(data.data);
        // An empty answer on an empty list leaves the cursor at 0.
        if (pictures.size() > 0) {
            sortId = pictures.get(pictures.size() - 1).workId;
        }
        adapter.notifyDataSetChanged();
        // Fewer than 20 items marks the last page, so load-more is turned off. A full page of 20
        // leaves it on even if nothing follows.
        smart_refresh_layout.setEnableLoadmore(data.data.size() >= 20);
        // Both are finished because the same callback answers either kind of request.
        smart_refresh_layout.finishRefresh();
        smart_refresh_layout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Reset before fetching, so getRemoteData sends offset 0 and picList clears the list.
        sortId = 0;
        getRemoteData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        getRemoteData();
    }

    private static class PictureAdapter extends BaseQuickAdapter<PicListVo.PicList, BaseViewHolder> {

        PictureAdapter(List<PicListVo.PicList> data) {
            super(R.layout.item_tattooist_picture, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PicListVo.PicList item) {
            ImageView iv_picture = helper.getView(R.id.iv_picture);
            ImageLoaderV4.getInstance().displayImage(mContext, item.imgVo.url, iv_picture);
        }
    }
}
