/*
 * Lets the user pick a topic and hands its name, id and head URL back to the caller through
 * setResult. The user can pick from the followed-topics list, from search results for typed text,
 * or by creating a new topic from that text. Requests go to TopicViewModel, and the answers arrive
 * through three LiveBus events subscribed in dataObserver. The two list events fill mDataVos, the
 * list the adapter shows. The state field records which source is on screen (0 followed, 1
 * search), so refresh and load-more query that same source. The two flags decide whether a
 * response replaces the list or is appended to it, and the page offset is always the current list
 * size.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.topic;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.LiveBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.topic.CreateTopicVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.topic.SearchTopicResultVo;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.topic.TopicViewModel;
import melrivel.shichao.wenle.pro_v4.ui.adapter.topic.SearchTopicResultAdapter;

public class TopicActivity extends AbsLifecycleActivity<TopicViewModel> implements View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener, OnRefreshLoadmoreListener {

    private ImageView iv_back;
    private TextView ed_search, tv_focus_write;//输入框，关注话题
    private SmartRefreshLayout smart_refresh_layout;
    private RecyclerView recycler_view_attention_topic;
    private RelativeLayout rl_new_topic;
    private SearchTopicResultAdapter mAdapter;
    private TextView tv_found;//新创建话题
    /**
     * Text last submitted through the keyboard search action; refresh and load-more reuse it while
     * state is 1.
     */
    private String mTrim;
    /**
     * Decides whether a followed-topics response clears the list first; load-more sets it false so
     * results append.
     */
    private boolean isRefresh = true;//刷新状态
    /**
     * Decides whether a search response clears the list, and whether a failed response of either
     * kind shows the empty view.
     */
    private boolean isSearchResult = true;//false:上拉加载更多

    /**
     * The adapter holds this same instance, which is changed in place and then
     * notifyDataSetChanged is called, so it must not be reassigned.
     */
    private List<SearchTopicResultVo.DataVo> mDataVos = new ArrayList<>();
    /**
     * Starts at 0, so refresh and load-more target the followed list until a search response
     * arrives.
     */
    private int state;//0:关注话题列表，1:搜索结果

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        iv_back = findViewById(R.id.iv_back);
        ed_search = findViewById(R.id.ed_search);
        tv_focus_write = findViewById(R.id.tv_focus_write);
        smart_refresh_layout = findViewById(R.id.smart_refresh_layout);
        recycler_view_attention_topic = findViewById(R.id.recycler_view_attention_topic);
        rl_new_topic = findViewById(R.id.rl_new_topic);
        tv_found = findViewById(R.id.tv_found);
        // Builds the adapter before the first request, so the observers can use mAdapter when
        // responses come back.
        initData();
        getRemoteData();
    }


    private void getRemoteData() {
        // Offset 0 asks for the first page of followed topics.
        mViewModel.getLoadTopicData(this, 0);
    }


    private void initData() {
        mAdapter = new SearchTopicResultAdapter(R.layout.adapter_item_topic_result, mDataVos);
        recycler_view_attention_topic.setLayoutManager(new LinearLayoutManager(TopicActivity.this,
                LinearLayoutManager.VERTICAL, false));
        recycler_view_attention_topic.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // The create-topic row stays hidden until a search response arrives.
        rl_new_topic.setVisibility(View.GONE);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Followed-topics response: hides the create row, shows the follow caption and switches
        // state to 0. The list is cleared only on a refresh; after a load-more the new page is
        // added after the existing items.
        LiveBus.getDefault().subscribe(Constants.EVENT_ATTENTION_TOPIC_DATA, SearchTopicResultVo.class)
                .observe(this, new Observer<SearchTopicResultVo>() {
                    @Override
                    public void onChanged(@Nullable SearchTopicResultVo searchTopicResultVo) {
                        rl_new_topic.setVisibility(View.GONE);
                        tv_focus_write.setVisibility(View.VISIBLE);
                        state = 0;
                        if (searchTopicResultVo != null && searchTopicResultVo.success) {
                            if (isRefresh) {
                                mDataVos.clear();
                            }
                            processData(searchTopicResultVo);
                        } else {
                            // A failed load-more leaves the current items and does not show the
                            // empty view.
                            if (isSearchResult) {
                                mAdapter.setEmptyView(emptyView);
                            }
                        }
                        finishLoading();
                    }
                });

        LiveBus.getDefault().subscribe(Constants.EVENT_SEARCH_TOPIC_DATA, SearchTopicResultVo.class)
                .observe(this, new Observer<SearchTopicResultVo>() {
                    @Override
                    public void onChanged(@Nullable SearchTopicResultVo searchTopicResultVo) {
                        // Search response: shows the create row so the user can turn the searched
                        // text into a new topic.
                        rl_new_topic.setVisibility(View.VISIBLE);
                        state = 1;
                        tv_focus_write.setVisibility(View.GONE);
                        if (searchTopicResultVo != null && searchTopicResultVo.success) {
                            if (isSearchResult) {
                                mDataVos.clear();
                            }
                            processData(searchTopicResultVo);
                        } else {
                            if (isSearchResult) {
                                mAdapter.setEmptyView(emptyView);
                            }
                        }
                        finishLoading();
                    }
                });


        // After a successful create, the activity returns the same three extras as onItemClick, so
        // the caller handles a picked topic and a created one alike.
        LiveBus.getDefault().subscribe(Constants.EVENT_CREATE_TOPIC_DATA, CreateTopicVo.class).observe(this, vo ->{
            if (vo!=null &&vo.success){
                Intent intent = new Intent();
                intent.putExtra("topicName", vo.data.name);
                intent.putExtra("id",  vo.data.id);
                intent.putExtra("headUrl", vo.data.url);
                this.setResult(RESULT_OK, intent);
                finish();
            }
        } );

    }

    /**
     * Appends the response, then checks the combined size. An empty list after a clear shows the
     * empty view, and any items remove the adapter footers.
     */
    private void processData(SearchTopicResultVo response) {
        mDataVos.addAll(response.data);
        if (mDataVos.size() == 0) {
            mAdapter.setEmptyView(emptyView);
        } else {
            mAdapter.removeAllFooterView();
        }
        mAdapter.notifyDataSetChanged();
    }


    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
        ed_search.setOnClickListener(this);
        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled. Empty input shows a toast and consumes
                // the event by returning true; other cases return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mTrim = ed_search.getText().toString().trim();
                    if (TextUtils.isEmpty(mTrim)) {
                        ToastManage.d(TopicActivity.this, "输入不能为空");
                        return true;
                    }
                    hideSoftInput(TopicActivity.this);
                    searchTopic();
                }
                return false;
            }
        });
        smart_refresh_layout.setOnRefreshLoadmoreListener(this);
        tv_found.setOnClickListener(this);

    }

    private void searchTopic() {
        // Marks the next search response as a replacement and requests it from offset 0.
        isSearchResult = true;
        mViewModel.getLoadSearchResult(this, mTrim, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_found:
                // Reads the field directly rather than mTrim, so the new topic uses the current
                // text even if it was never searched.
                String s = ed_search.getText().toString().trim();
                if (s.length()>0){
                    mViewModel.postCreateTopicData(this,s);
                }else{
                    ToastManage.d(this,"输入的内容不能为空");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard using the decor view's window token, with flags 0.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView()
                        .getWindowToken(),
                0);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes mDataVos directly, because the adapter was built on this list.
        if (mDataVos != null && mDataVos.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("topicName", mDataVos.get(position).name);
            intent.putExtra("id", mDataVos.get(position).id);
            intent.putExtra("headUrl", mDataVos.get(position).url);
            this.setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Both flags go false so whichever handler answers appends. The offset is the current
        // size: with 10 items loaded, the request starts at 10.
        isRefresh = false;
        isSearchResult = false;
        if (state == 0) {
            mViewModel.getLoadTopicData(this, mDataVos.size());
        } else if (state == 1) {
            mViewModel.getLoadSearchResult(this, mTrim, mDataVos.size());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Both flags go true so the next response replaces the list, starting again from offset 0.
        isRefresh = true;
        isSearchResult = true;
        if (state == 0) {
            mViewModel.getLoadTopicData(this, 0);
        } else if (state == 1) {
            mViewModel.getLoadSearchResult(this, mTrim, 0);
        }
    }

    /**
     * Stops whichever indicator is running. finishLoadmore is called whenever load-more is
     * enabled, even if only a refresh was in progress.
     */
    private void finishLoading() {
        if (smart_refresh_layout.isRefreshing()) {
            smart_refresh_layout.finishRefresh();
        }
        if (smart_refresh_layout.isEnableLoadmore()) {
            smart_refresh_layout.finishLoadmore();
        }
    }
}
