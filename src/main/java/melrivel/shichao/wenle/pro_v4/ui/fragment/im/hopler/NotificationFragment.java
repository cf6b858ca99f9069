/*
 * Lists the user's notifications in a pull-to-refresh screen, with a horizontal header strip of up
 * to four items and a vertical list of all of them, paged by a cursor. Requests go out through the
 * view model's getNotification with lastId. Results return as NotificationListVo on an event key
 * observed in dataObserver, which passes them to initData. Refresh, resume, login success and
 * state refresh all reset isMore and lastId before fetching, while load-more keeps them, so
 * initData either replaces both lists or appends to the main one. Tapping the content layout opens
 * the interaction message screen.
 */
package melrivel.shichao.wenle.pro_v4.ui.fragment.im.hopler;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.event.LiveBus;
import com.lorvinix.stateview.LoginState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.im.NotificationListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.im.NotificationVo;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.im.NotificationViewModel;
import melrivel.shichao.wenle.pro_v4.ui.activity.login.LoginActivity3;
import melrivel.shichao.wenle.pro_v4.ui.adapter.im.notification.NotificationAdapter;
import melrivel.shichao.wenle.pro_v4.ui.adapter.im.notification.NotificationHeadAdapter;
import melrivel.shichao.wenle.ui.activity.InteractMsgActivity;
import melrivel.shichao.wenle.utils.PreferenceUtil;

public class NotificationFragment extends AbsLifecycleFragment<NotificationViewModel> implements OnRefreshLoadmoreListener, View.OnClickListener {
    private RecyclerView recycler_view, notif_hea_recycler;
    private LinearLayout content_layout, llnotif;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Backing list for the vertical adapter; initData clears and refills it for a first page and
     * appends to it for later pages.
     */
    private List<NotificationVo> mNotificationVos = new ArrayList<>();
    /**
     * Holds at most the first four items of a first page; load-more never changes it.
     */
    private List<NotificationVo> mHeadNotificationVos = new ArrayList<>();
    private TextView tv_notifi_msg;
    private NotificationAdapter notificationAdapter;
    private NotificationHeadAdapter notificationHeadAdapter;
    /**
     * Paging cursor sent to the view model. "0" asks for the first page; otherwise it is the id of
     * the last item received. Refresh, resume, login success and state refresh reset it.
     */
    private String lastId = "0";
    private int last = 0;
    /**
     * True while the next response should be appended; initData then reuses it to record whether a
     * full page of 20 arrived, and that decides whether load-more stays enabled.
     */
    private boolean isMore = false;

    public NotificationFragment() {

    }


    public static NotificationFragment newInstance() {

        return new NotificationFragment();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        llnotif = (LinearLayout) getViewById(R.id.llnotif);
        notif_hea_recycler = (RecyclerView) getViewById(R.id.notif_hea_recycler);
        tv_notifi_msg = (TextView) getViewById(R.id.tv_notifi_msg);
        recycler_view = (RecyclerView) getViewById(R.id.recycler_view);
        content_layout = (LinearLayout) getViewById(R.id.content_layout);
        mSmartRefreshLayout = (SmartRefreshLayout) getViewById(R.id.smart_refreshLayout);
        notificationHeadAdapter = new NotificationHeadAdapter(R.layout.item_adapter_notificatin_head, mHeadNotificationVos);
        notificationAdapter = new NotificationAdapter(R.layout.item_adapter_notification_content, mNotificationVos);
        // The head strip scrolls horizontally and the main list vertically; both adapters were
        // built over the backing lists declared above.
        notif_hea_recycler.setLayoutManager(createHeadLayoutManager());
        recycler_view.setLayoutManager(createNotifiLayoutManager());
        notif_hea_recycler.setAdapter(notificationHeadAdapter);
        recycler_view.setAdapter(notificationAdapter);
        initListener();
    }

    private void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(this);
        content_layout.setOnClickListener(this);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (PreferenceUtil.getIsLogin()) {
            getRemoteData();
        } else {
            loadManager.showStateView(LoginState.class);
        }
    }

    @Override
    protected void onStateLogin() {
        super.onStateLogin();
        startActivity(new Intent(getContext(), LoginActivity3.class));
    }

    private RecyclerView.LayoutManager createHeadLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    }

    private RecyclerView.LayoutManager createNotifiLayoutManager() {

        return new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Keeps lastId, so the request continues from the last item already shown.
        isMore = true;
        getRemoteData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isMore = false;
        lastId = "0";
        getRemoteData();
    }

    @Override
    protected boolean isMoreVisible() {
        return true;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        /**
         * 登录成功后刷新数据
         */
        LiveBus.getDefault().subscribe(Constants.EVENT_LOGIN_SUCCESS).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                loadManager.showSuccess();
                isMore = false;
                lastId = "0";
                getRemoteData();
            }
        });

        registerObserver(Constants.EVENT_KEY_IM_NOTIFICATION_DATA, NotificationListVo.class).observe(this, new Observer<NotificationListVo>() {
            @Override
            public void onChanged(@Nullable NotificationListVo vo) {
                // A null value or a null inner list is ignored, so nothing changes and no running
                // refresh indicator is finished here.
                if (vo != null && vo.mNotificationVos != null) {
                    initData(vo.mNotificationVos);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume fetches the first page again.
        isMore = false;
        lastId = "0";
        lazyLoad();

    }


    @Override
    protected void loginUpdata() {
        super.loginUpdata();
        // A login change is handled like a state refresh: reset to the first page and fetch.
        onStateRefresh();
    }

    private void initData(List<NotificationVo> vos) {
        if (vos.size() > 0) {
            llnotif.setVisibility(View.VISIBLE);
            // Advances the cursor before anything else; for example, a page whose last item has id
            // 57 makes the next load-more send 57.
            lastId = vos.get(vos.size() - 1).id;
            if (!isMore) {
                mNotificationVos.clear();
                mHeadNotificationVos.clear();
                mNotificationVos.addAll(vos);
                // For example, a first page of 25 puts all 25 in the list and items 0 to 3 in the
                // header, while a first page of 3 puts those 3 in both.
                if (mNotificationVos.size() > 4) {
                    mHeadNotificationVos.addAll(vos.subList(0, 4));
                } else {
                    mHeadNotificationVos.addAll(vos);
                }
                if (mHeadNotificationVos.size() > 0) {
                    // Sets position to 100 only on the first header item; the items after it are
                    // left untouched.
                    mHeadNotificationVos.get(0).position = 100;
                }
                notificationHeadAdapter.setNewData(mHeadNotificationVos);
                notificationAdapter.setNewData(mNotificationVos);
            } else {
                mNotificationVos.addAll(vos);
                notificationAdapter.notifyDataSetChanged();
            }
            // A page of 20 or more keeps load-more enabled; fewer, for example 12 items, turns it
            // off and ends paging.
            if (vos.size() >= 20) {
                isMore = true;
            } else {
                isMore = false;
            }
            if (mSmartRefreshLayout.isRefreshing()) {
                mSmartRefreshLayout.finishRefresh();
            }
            if (mSmartRefreshLayout.isEnableLoadmore()) {
                mSmartRefreshLayout.finishLoadmore();
            }
            mSmartRefreshLayout.setEnableLoadmore(isMore);
        } else {
            // An empty answer hides the notification block only when lastId is still "0", which is
            // the case after a reset; an empty later page leaves the shown items in place.
            if (lastId.equals("0")) {
                llnotif.setVisibility(View.GONE);
            }
        }
        // Runs after both branches, so an empty response also stops the refresh or load-more
        // indicator.
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isEnableLoadmore()) {
            mSmartRefreshLayout.finishLoadmore();
        }
    }

    @Override
    protected void getRemoteData() {
        super.getRemoteData();
        // lastId is read at call time, so callers must set or reset it before calling.
        mViewModel.getNotification(lastId);
    }

    @Override
    protected Object getStateEventKey() {
        // Returns the event key for this screen's load status events.
        return Constants.EVENT_KEY_IM_NOTIFICATION_STATUS;
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        isMore = false;
        lastId = "0";
        getRemoteData();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.content_layout:
                Intent mIntent = new Intent(activity, InteractMsgActivity.class);
                startActivity(mIntent);
                break;
        }
    }

    @Override
    public int getContentResId() {
        return R.id.content_layout;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_notification;
    }
}
