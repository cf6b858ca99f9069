/*
 * Shows one topic's page: a header with its name, follower count and follow buttons, and below it
 * the topic's images laid out three to a row. Loading is a chain: loadNetWorkData asks the view
 * model for the topic info, which arrives on a LiveBus event and is drawn, and only then is the
 * first page of images requested, which arrives on a second event. Paging uses the offset and
 * sortId fields; the image handler advances them and a refresh resets them to zero. Each page is
 * appended to a flat list and regrouped into row objects whose layout alternates between right and
 * left. The follow buttons call the API directly and, on success, change the held topic info and
 * redraw the header without reloading.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.topic;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.R;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.LiveBus;
import com.lorvinix.http.HttpHelper;
import com.lorvinix.http.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.utils.DisplayUtil;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.NoBodyVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.http.HttpErrorVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.topic.TopicImageMultiItemVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.topic.TopicInfoImagesVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.topic.TopicInfoVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.HttpError;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.topic.TopicViewModel;
import melrivel.shichao.wenle.pro_v4.ui.activity.login.LoginActivity3;
import melrivel.shichao.wenle.pro_v4.ui.adapter.topic.TopicImageMultiItemAdapter;
import melrivel.shichao.wenle.pro_v4.view.LoadingDialog_v4;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.view.RoundAngleImageView;

/**
 * Acts as its own click listener for the header views and as the refresh and load-more listener
 * for the SmartRefreshLayout.
 */
public class TopicChildActivity extends AbsLifecycleActivity<TopicViewModel> implements View.OnClickListener , OnRefreshLoadmoreListener {

    /**
     * Used for the info and image requests; the follow calls instead use the id inside the loaded
     * topic info.
     */
    private String topicId;
    private ImageView iv_back;
    private NestedScrollView scrollView;
    private Toolbar toolbar;
    private TextView tv_topic_title;
    private TextView tv_operate;
    private RoundAngleImageView riv_head;
    private TextView tv_topic_title_2;
    private TextView tv_focus_num;
    private TextView tv_operate_2;
    private SmartRefreshLayout smart_refresh_layout;
    private RecyclerView recycler_view;
    private TopicImageMultiItemAdapter mItemAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Holds the last value computed by getScollYDistance.
     */
    private int iResult;
    private LoadingDialog_v4 mLoadingDialogV4;

    @Override
    protected void initIntent() {
        super.initIntent();
        topicId=getIntent().getStringExtra("topicId");
    }

    @Override
    public int getLayoutId() {
        return melrivel.shichao.wenle.R.layout.activity_topic_child;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Shown while a follow or unfollow request is running and dismissed when it succeeds or
        // fails.
        mLoadingDialogV4 = new LoadingDialog_v4.Builder(this).setCancelable(true).create();
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        toolbar = (Toolbar) findViewById(melrivel.shichao.wenle.R.id.toolbar);
        tv_topic_title = (TextView) findViewById(melrivel.shichao.wenle.R.id.tv_topic_title);
        tv_operate = (TextView) findViewById(melrivel.shichao.wenle.R.id.tv_operate);
        iv_back = (ImageView) findViewById(melrivel.shichao.wenle.R.id.iv_back);
        riv_head = (RoundAngleImageView) findViewById(melrivel.shichao.wenle.R.id.riv_head);
        tv_topic_title_2 = (TextView) findViewById(melrivel.shichao.wenle.R.id.tv_topic_title_2);
        tv_focus_num = (TextView) findViewById(melrivel.shichao.wenle.R.id.tv_focus_num);
        tv_operate_2 = (TextView) findViewById(melrivel.shichao.wenle.R.id.tv_operate_2);
        smart_refresh_layout = (SmartRefreshLayout) findViewById(melrivel.shichao.wenle.R.id.smart_refresh_layout);
        recycler_view = (RecyclerView) findViewById(melrivel.shichao.wenle.R.id.recycler_view);
        // The adapter is given the same list object that disposeImageData later fills. It is not
        // null here because field initializers run before initViews.
        mItemAdapter = new TopicImageMultiItemAdapter(mMultiItemVos);
        recycler_view.setAdapter(mItemAdapter);
        mLinearLayoutManager=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mLinearLayoutManager.setSmoothScrollbarEnabled(true);
        mLinearLayoutManager.setAutoMeasureEnabled(true);
        recycler_view.setLayoutManager(mLinearLayoutManager);
        recycler_view.setHasFixedSize(true);
        // With nested scrolling off, the list scrolls as part of the outer NestedScrollView, so
        // the toolbar fade listens to that view rather than to the RecyclerView.
        recycler_view.setNestedScrollingEnabled(false);
        smart_refresh_layout.setOnRefreshLoadmoreListener(this);
        // The fade distance is 169 dp converted to pixels. The toolbar reaches full opacity once
        // the content has scrolled that far.
        final int height = DisplayUtil.dp2px(this, 169);
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
                int dSY = scrollView.getScrollY(); //滚动距离
                slideAlpha(height, dSY);
            }
        });
        loadNetWorkData();
    }

    private void slideAlpha(int height, int scrollY) {
        //按滚动比例设置工具栏透明度，超过阈值才显示工具栏
        float alpha =scrollY / (float)height;
        // Example with a height of 500 px: a scrollY of 50 gives 0.1, so the toolbar is hidden; a
        // scrollY of 100 gives 0.2, so it is shown at alpha 0.2. The ratio is not clamped, so it
        // keeps rising past 1 on longer scrolls.
        if (alpha>0.125){
            toolbar.setVisibility(View.VISIBLE);
        }else {
            toolbar.setVisibility(View.GONE);
        }
        toolbar.setAlpha(alpha);
    }

    /**
     * 获取滚动条位置
     */
    private int getScollYDistance() {
        // Estimates the offset by assuming every row is as tall as the first visible one, and
        // needs at least one laid-out item. Example: position 2, item height 300 and top -50 give
        // 2*300+50 = 650.
        int position = mLinearLayoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = mLinearLayoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        iResult = (position) * itemHeight - firstVisiableChildView.getTop();
        return iResult;
    }

    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
        tv_topic_title.setOnClickListener(this);
        tv_operate.setOnClickListener(this);
        tv_operate_2.setOnClickListener(this);
    }

    private int sortId=0;
    private int offset=0;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case melrivel.shichao.wenle.R.id.iv_back:
            case melrivel.shichao.wenle.R.id.tv_topic_title:
                finish();
                break;
            case melrivel.shichao.wenle.R.id.tv_operate:
            case melrivel.shichao.wenle.R.id.tv_operate_2:
                // If the user is not logged in, isInto has already opened the login screen, so the
                // click is dropped and must be repeated after logging in.
                if (!isInto()){
                    return;
                }
               if (mTopicInfoVo==null||mTopicInfoVo.data==null){
                   ToastManage.d(this,"数据为空");
                   return;
               }
                // Chooses the request from the held favor flag (1 means already followed), so the
                // button toggles the current state.
                if (mTopicInfoVo.data.areFavor==1){
                    cancelFavorTopic(String.valueOf(mTopicInfoVo.data.id));
                }else {
                    favorTopic(String.valueOf(mTopicInfoVo.data.id));
                }
                break;
        }
    }
    /**
     * Resetting both cursors here makes the next image page count as a first page, which clears
     * the old rows.
     */
    private void loadNetWorkData(){
        sortId=0;
        offset=0;
        mViewModel.postLoadInfo(topicId);
    }

    private void loadMoreData(){
        // Sends the current cursor: offset is the number of images already loaded and sortId is
        // the id of the first image loaded.
        mViewModel.getLoadTopicImagesData(topicId,sortId,offset);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The state event goes to the observer that the base class supplies.
        LiveBus.getDefault().subscribe(Constants.EVENT_TOPIC_INFO_STATE).observe(this, observer);
        LiveBus.getDefault().subscribe(Constants.EVENT_TOPIC_INFO_DATA, TopicInfoVo.class).observe(this, new Observer<TopicInfoVo>() {
            @Override
            public void onChanged(@Nullable TopicInfoVo topicInfoVo) {
                // The info handler is what triggers the first image request, so images never load
                // before the info does.
                disposeData(topicInfoVo);
            }
        });
        LiveBus.getDefault().subscribe(Constants.EVENT_TOPIC_IMAGE_DATA, TopicInfoImagesVo.class).observe(this, new Observer<TopicInfoImagesVo>() {
            @Override
            public void onChanged(@Nullable TopicInfoImagesVo topicInfoImagesVo) {
                // Called before load-more is re-enabled or disabled below, so the spinner that is
                // running is stopped under the previous setting.
                closeFinish();
                // A missing response shows the empty view and leaves the cursors and rows
                // unchanged.
                if (topicInfoImagesVo==null||topicInfoImagesVo.data==null){
                    mItemAdapter.setEmptyView(emptyView);
                    return;
                }
                // Both cursors are zero only after a reset, so this branch runs only for the first
                // page and replaces the old content.
                if (offset==0&&sortId==0){
                    mDataVos.clear();
                    mMultiItemVos.clear();
                    mItemAdapter.notifyDataSetChanged();
                }
                mDataVos.addAll(topicInfoImagesVo.data);
                // Pages hold 10 items; a shorter page is taken as the last one. Example: a page of
                // 7 turns load-more off, and a page of 10 keeps it on.
                if (topicInfoImagesVo.data.size()<10){
                    smart_refresh_layout.setEnableLoadmore(false);
                }else {
                    smart_refresh_layout.setEnableLoadmore(true);
                }
                // After pages of 10 and 7, offset becomes 17. sortId stays the id of the first
                // image ever loaded, which keeps later pages from being taken as a first page.
                offset=mDataVos.size();
                if (!mDataVos.isEmpty()){
                    sortId=mDataVos.get(0).id;
                }
                // Only the new page is passed in; earlier images are already placed in rows.
                disposeImageData(topicInfoImagesVo.data);
            }
        });
    }
    /**
     * Row states used by direction and nextCurrent. Each row stores its own state and the state
     * the next row should take.
     */
    private final int zeroState = 0;
    private final int oneState = 1;
    /**
     * 方向
     *
     * @param current 当前状态
     */
    private int direction(int current) {
        // State 0 maps to the right-hand view type, and any other state to the left-hand one.
        return current == zeroState ? TopicImageMultiItemVo.LAYOUT_RIGHT : TopicImageMultiItemVo.LAYOUT_LEFT;
    }

    /**
     * 下一个状态
     *
     * @param current 当前状态
     */
    private int nextCurrent(int current) {
        // 1 becomes 0, 0 becomes 1, and any other value becomes 0. Starting from 0, rows go right,
        // left, right and so on.
        return current == oneState ? zeroState : current == zeroState ? oneState : zeroState;
    }

    /**
     * Groups the new images into rows of at most three and appends them after any existing rows,
     * topping up a short last row first. Example with an empty list and 10 images: rows of 3, 3, 3
     * and 1 with states 0, 1, 0, 1, giving layouts right, left, right, left.
     */
    private void disposeImageData(List<TopicInfoImagesVo.DataVo> list){
        if (list!=null&&list.size()>0){
            if (mMultiItemVos.size()>0){
                //有数据
                TopicImageMultiItemVo lastItemVo = mMultiItemVos.get(mMultiItemVos.size() - 1);
                int itemSize = lastItemVo.mDataVos.size();
                // A full last row means new rows start directly; each one takes its state from the
                // previous row's next value so the alternation continues across pages.
                if (itemSize==3){
                    int integer = list.size() / 3;
                    int remainder = list.size() % 3;
                    if (integer>0){
                        //整行
                        for (int i = 0; i < integer; i++) {
                            TopicImageMultiItemVo multiItemVo=new TopicImageMultiItemVo();
                            multiItemVo.mDataVos=new ArrayList<>();
                            multiItemVo.mDataVos.addAll(list.subList(i*3,i*3+3));
                            multiItemVo.current = mMultiItemVos.get(mMultiItemVos.size()-1).next;
                            multiItemVo.next = nextCurrent(multiItemVo.current);
                            multiItemVo.itemType = direction(multiItemVo.current);
                            mMultiItemVos.add(multiItemVo);
                        }
                    }
                    if (remainder>0){
                        TopicImageMultiItemVo multiItemVo=new TopicImageMultiItemVo();
                        multiItemVo.mDataVos=new ArrayList<>();
                        multiItemVo.current = mMultiItemVos.get(mMultiItemVos.size()-1).next;
                        multiItemVo.next = nextCurrent(multiItemVo.current);
                        multiItemVo.itemType = direction(multiItemVo.current);
                        multiItemVo.mDataVos.addAll(list.subList(list.size()-remainder,list.size()));
                        mMultiItemVos.add(multiItemVo);
                    }
                }else {
                    // Number of free slots in the last row. Rows are never created empty, so this
                    // is 1 or 2.
                    int i = 3 - itemSize;
                    // Only when the page holds more than the free slots are new rows needed. A
                    // page that exactly fills the row goes to the else branch and adds no row.
                    if (list.size()>i){
                        //先填充完
                        lastItemVo.mDataVos.addAll(list.subList(0,i));
                        // Removes the images just placed from the front of the page list so the
                        // chunking below starts after them. This changes the list that came with
                        // the response, not mDataVos.
                        if (i==1){
                            list.remove(0);
                        }
                        if (i==2){
                            list.remove(0);
                            list.remove(0);
                        }
                        // Example: last row has 1 image and a page of 10 arrives. Two images fill
                        // the row, and the remaining 8 become two full rows and a row of 2, with
                        // states continuing from the filled row.
                        int integer = list.size() / 3;
                        int remainder = list.size() % 3;
                        if (integer>0){
                            //整行
                            for (int j = 0; j < integer; j++) {
                                TopicImageMultiItemVo multiItemVo=new TopicImageMultiItemVo();
                                multiItemVo.mDataVos=new ArrayList<>();
                                multiItemVo.mDataVos.addAll(list.subList(j*3,j*3+3));
                                multiItemVo.current = mMultiItemVos.get(mMultiItemVos.size()-1).next;
                                multiItemVo.next = nextCurrent(multiItemVo.current);
                                multiItemVo.itemType = direction(multiItemVo.current);
                                mMultiItemVos.add(multiItemVo);
                            }
                        }
                        if (remainder>0){
                            TopicImageMultiItemVo multiItemVo=new TopicImageMultiItemVo();
                            multiItemVo.mDataVos=new ArrayList<>();
                            multiItemVo.current = mMultiItemVos.get(mMultiItemVos.size()-1).next;
                            multiItemVo.next = nextCurrent(multiItemVo.current);
                            multiItemVo.itemType = direction(multiItemVo.current);
                            multiItemVo.mDataVos.addAll(list.subList(list.size()-remainder,list.size()));
                            mMultiItemVos.add(multiItemVo);
                        }
                    }else {
                        //直接添加进去
                        lastItemVo.mDataVos.addAll(list);
                    }
                }
            }else {
                //没有数据
                int integer = list.size() / 3;
                int remainder = list.size() % 3;
                if (integer>0){
                    //整行
                    for (int i = 0; i < integer; i++) {
                        TopicImageMultiItemVo multiItemVo=new TopicImageMultiItemVo();
                        multiItemVo.mDataVos=new ArrayList<>();
                        multiItemVo.mDataVos.addAll(list.subList(i*3,i*3+3));
                        // When the list is empty the first row starts at state 0; later rows in
                        // the loop chain from the row just added.
                        multiItemVo.current = mMultiItemVos.size() > 0 ? mMultiItemVos.get(mMultiItemVos.size()-1).next : zeroState;
                        multiItemVo.next = nextCurrent(multiItemVo.current);
                        multiItemVo.itemType = direction(multiItemVo.current);
                        mMultiItemVos.add(multiItemVo);
                    }
                }
                if (remainder>0){
                    TopicImageMultiItemVo multiItemVo=new TopicImageMultiItemVo();
                    multiItemVo.mDataVos=new ArrayList<>();
                    multiItemVo.current = mMultiItemVos.size() > 0 ? mMultiItemVos.get(mMultiItemVos.size()-1).next : zeroState;
                    multiItemVo.next = nextCurrent(multiItemVo.current);
                    multiItemVo.itemType = direction(multiItemVo.current);
                    multiItemVo.mDataVos.addAll(list.subList(list.size()-remainder,list.size()));
                    mMultiItemVos.add(multiItemVo);
                }
            }
            // Rows filled in place are the same objects the adapter already shows, so the list is
            // handed over again to redraw everything.
            mItemAdapter.setNewData(mMultiItemVos);
        }
    }

    private TopicInfoVo mTopicInfoVo;
    /**
     * A null or unsuccessful response is ignored: the header is not drawn and no images are
     * requested.
     */
    private void disposeData(TopicInfoVo vo){
        if (vo==null||!vo.success){
            return;
        }
        mTopicInfoVo=vo;
        // Header first, then the first image page, using the cursors that loadNetWorkData reset.
        anewDraw();
        loadMoreData();
    }
    /**
     * Rows of up to three images, shared with the adapter.
     */
    private List<TopicImageMultiItemVo> mMultiItemVos=new ArrayList<>();
    /**
     * Every image loaded since the last reset, in order; its size is the paging offset.
     */
    private List<TopicInfoImagesVo.DataVo> mDataVos=new ArrayList<>();

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        // Reloads from the first page, like a pull-to-refresh.
        loadNetWorkData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Continues from the cursors left by the last page. load-more is turned off once a page
        // comes back with fewer than 10 items.
        loadMoreData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same reset as loadNetWorkData does; after it, the info is fetched again before the
        // images.
        offset=0;
        sortId=0;
        loadNetWorkData();
    }

    private void closeFinish() {
        // Each spinner is finished only while its feature is enabled on the layout.
        if (smart_refresh_layout.isEnableRefresh()) {
            smart_refresh_layout.finishRefresh();
        }
        if (smart_refresh_layout.isEnableLoadmore()) {
            smart_refresh_layout.finishLoadmore();
        }
    }
    /**
     * Sends the follow request with the auth header, the user's id and head image, and a sign
     * built from the endpoint path and user id.
     */
    private void favorTopic(String topicId){
        HttpHelper.getInstance().
                create(ApiService.class).
                favorTopic(Token.getHeader(),topicId,String.valueOf(PreferenceUtil.getUserID()),PreferenceUtil.getHeadImg(),EncryptionURLUtils.getGetSign("v1/favors/topicFavor?",PreferenceUtil.getUserID())).
                compose(RxSchedulers.io_main()).
                subscribe(new DisposableSubscriber<NoBodyVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        mLoadingDialogV4.show();
                    }

                    @Override
                    public void onNext(NoBodyVo noBodyVo) {
                        mLoadingDialogV4.dismiss();
                        // Updates the held info locally instead of reloading. Example: 12
                        // followers become 13, and the buttons switch to the followed text.
                        mTopicInfoVo.data.areFavor=1;
                        mTopicInfoVo.data.fansCount++;
                        anewDraw();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Converts the failure into a message object and shows its text; the held
                        // info and header stay as they were.
                        HttpErrorVo vo = HttpError.getInstance(TopicChildActivity.this).errorScheme(t);
                        ToastManage.d(TopicChildActivity.this, vo.msg);
                        mLoadingDialogV4.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Writes the same state into both header copies and both follow buttons so they always match.
     * Needs mTopicInfoVo and its data to be set, which holds in every caller shown. Example:
     * fansCount 12 shows "12人已关注".
     */
    private void anewDraw(){
        tv_topic_title.setText(mTopicInfoVo.data.name);
        tv_topic_title_2.setText(mTopicInfoVo.data.name);
        if (mTopicInfoVo.data.areFavor==1){
            tv_operate.setText("已关注");
            tv_operate_2.setText("已关注");
        }else {
            tv_operate.setText("关注");
            tv_operate_2.setText("关注");
        }
        tv_focus_num.setText(mTopicInfoVo.data.fansCount+"人已关注");
    }
    /**
     * Mirror of favorTopic without the head image; on success it clears the flag and lowers the
     * count by one.
     */
    private void cancelFavorTopic(String topicId){
        HttpHelper.getInstance().
                create(ApiService.class).
                cancelFavorTopic(Token.getHeader(),topicId,String.valueOf(PreferenceUtil.getUserID()),EncryptionURLUtils.getGetSign("v1/favors/topicFavor?",PreferenceUtil.getUserID())).
                compose(RxSchedulers.io_main()).
                subscribe(new DisposableSubscriber<NoBodyVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        mLoadingDialogV4.show();
                    }

                    @Override
                    public void onNext(NoBodyVo noBodyVo) {
                        mLoadingDialogV4.dismiss();
                        mTopicInfoVo.data.areFavor=0;
                        mTopicInfoVo.data.fansCount--;
                        anewDraw();
                    }

                    @Override
                    public void onError(Throwable t) {
                        HttpErrorVo vo = HttpError.getInstance(TopicChildActivity.this).errorScheme(t);
                        ToastManage.d(TopicChildActivity.this, vo.msg);
                        mLoadingDialogV4.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Returns the saved login flag. When it is false, the login screen is started as a side
     * effect.
     */
    private boolean isInto(){
        if (PreferenceUtil.getIsLogin()){
            return true;
        }else {
            startActivity(new Intent(this, LoginActivity3.class));
            return false;
        }
    }
}
