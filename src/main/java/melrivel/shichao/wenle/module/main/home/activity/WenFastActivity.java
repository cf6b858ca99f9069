/*
 * Lists news articles in a vertical RecyclerView under a fixed title. initViews binds the views,
 * sets up the list in initData, then asks WenFastViewModel for the first page (limit 10, offset
 * 0). dataObserver registers the activity as the WenFastIView. Results arrive through getNewsList,
 * which either shows an empty placeholder or swaps in a new WenFastAdapter over the returned list.
 */
package melrivel.shichao.wenle.module.main.home.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.luck.picture.lib.R;
import com.lorvinix.base.AbsLifecycleActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.module.main.home.adapter.WenFastAdapter;
import melrivel.shichao.wenle.module.main.home.view.WenFastIView;
import melrivel.shichao.wenle.module.main.home.vm.WenFastViewModel;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.news.NewsVo;

public class WenFastActivity extends AbsLifecycleActivity<WenFastViewModel> implements WenFastIView {


    private SmartRefreshLayout smart_refresh_layout;
    private RecyclerView recyclerView;
    private TextView tv_title;


    /**
     * Page size and start position, sent to the view model as strings.
     */
    private int limit = 10;
    private int offset = 0;

    /**
     * The list the adapter displays; it is replaced wholesale when a non-empty result arrives.
     */
    private List<NewsVo> news = new ArrayList<>();

    private WenFastAdapter adapter;
    private View emptyView;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        smart_refresh_layout = findViewById(melrivel.shichao.wenle.R.id.smart_refresh_layout);
        recyclerView = findViewById(R.id.recyclerView);
        tv_title = findViewById(io.rong.imkit.R.id.tv_title);
        tv_title.setText("纹身故事");

        initData();
        // Sends "10" and "0"; the reply comes back through getNewsList below.
        mViewModel.getNewsList("" + limit, "" + offset);
    }

    private void initData() {
        // Inflated once with no parent and reused as the adapter's empty view.
        emptyView = LayoutInflater.from(this).inflate(melrivel.shichao.wenle.R.layout.empty_layout, null);
        recyclerView.setHasFixedSize(true);
        // With nested scrolling off, the list does not pass nested scroll events to a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));


    }


    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Without this registration the view model has no view to deliver getNewsList results to.
        mViewModel.setWenFastIView(this);
    }

    @Override
    protected int getContentResId() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return melrivel.shichao.wenle.R.layout.activity_all_news;
    }

    /**
     * A null or empty result creates an adapter over the current list only if none exists yet,
     * then shows the placeholder. A non-empty result builds a fresh adapter over the data each
     * time, replacing the previous one.
     */
    @Override
    public void getNewsList(List<NewsVo> data) {
        if (data == null || data.size() == 0) {
            //没有更多数据，显示占位图
            if (adapter == null) {
                adapter = new WenFastAdapter(melrivel.shichao.wenle.R.layout.item_inter_msg_child, this.news);
                recyclerView.setAdapter(adapter);
            }
            adapter.setEmptyView(emptyView);
        } else {
            //有数据，显示列表
            this.news = data;
            adapter = new WenFastAdapter(melrivel.shichao.wenle.R.layout.item_inter_msg_child, this.news);
            recyclerView.setAdapter(adapter);

        }
    }
}
