/*
 * Shows a paged list of withdrawal records for one store, loaded 10 at a time from the
 * withdrawLogPage API into a RecyclerView inside a SmartRefreshLayout. initViews binds the views,
 * calls init to build the adapter and listeners, and then fetches the first page. Pull-to-refresh
 * resets offset to 0 and fetches again, while load-more fetches from the current offset. The
 * withdraw list is shared with IncomeDetailsAdapter, so each response changes it in place and then
 * notifies the adapter. Requests are held in a CompositeDisposable that is cleared in onDestroy.
 */
package melrivel.shichao.wenle.module.manage.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.lorvinix.base.BaseActivity;
import com.lorvinix.http.HttpHelper;
import com.lorvinix.http.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.adapter.IncomeDetailsAdapter;
import melrivel.shichao.wenle.module.manage.data.WithdrawLogPageVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;

public class WithdrawDetailActivity extends BaseActivity implements OnRefreshLoadmoreListener, View.OnClickListener {

    private View emptyView;
    private ImageView iv_back;
    private TextView tv_title;

    private SmartRefreshLayout smart_refresh_layout;
    private RecyclerView recyclerView;
    /**
     * Backing list handed to IncomeDetailsAdapter in init; it must be changed in place and never
     * replaced, or the adapter would keep showing the old list.
     */
    private List<WithdrawLogPageVo.Withdraw> withdraw = new ArrayList<>();
    /**
     * Start index for the next page request; it is set to the list size after each non-empty page
     * and reset to 0 on refresh, so after two full pages it is 20.
     */
    private int offset = 0;
    /**
     * Read from the intent extra "storeId", or -1 when the extra is absent, and sent unchanged
     * with every request.
     */
    private int storeId;
    private IncomeDetailsAdapter incomeAdapter;
    private ApiService apiService;
    /**
     * True when the last page held at least 10 items, meaning another page may exist.
     */
    private boolean isloadmore;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void initIntent() {
        super.initIntent();
        storeId = getIntent().getIntExtra("storeId", -1);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();

        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(io.rong.imkit.R.id.tv_title);
        smart_refresh_layout = findViewById(R.id.smart_refresh_layout);
        recyclerView = findViewById(R.id.recyclerView);

        tv_title.setText("交易明细");
        apiService = HttpHelper.getInstance().create(ApiService.class);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .init();
        // init must run before getData, because the response callback uses incomeAdapter and
        // emptyView, which init creates.
        init();
        getData();
    }

    @Override
    protected int getContentResId() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_withdraw_detail;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
        }
    }

    /**
     * Requests up to 10 records starting at offset; the page size of 10 matches the threshold that
     * enables load-more below.
     */
    private void getData() {
        disposables.add(apiService.withdrawLogPage(Token.getHeader(), storeId, offset, 10)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new DisposableSubscriber<WithdrawLogPageVo>() {
                    @Override
                    public void onNext(WithdrawLogPageVo response) {

                        // Only a non-empty page changes the list; a null or empty response leaves
                        // the shown items as they are.
                        if (response != null && response.withdraw != null && response.withdraw.size() > 0) {
                            // A full page of 10 suggests more data may follow, while a page of 7
                            // items turns load-more off.
                            if (response.withdraw.size() >= 10) {
                                isloadmore = true;
                            } else {
                                isloadmore = false;
                            }
                            // An offset of 0 means a refresh or first load, so the old rows are
                            // dropped before appending.
                            if (offset == 0) {
                                withdraw.clear();
                            }
                            // Removes a trailing null entry before appending, so the new records
                            // follow the last real one.
                            if (withdraw.size() > 0 && withdraw.get(withdraw.size() - 1) == null) {
                                withdraw.remove(withdraw.size() - 1);
                            }
                            withdraw.addAll(response.withdraw);
                            offset = withdraw.size();
                            smart_refresh_layout.finishLoadmore();
                            smart_refresh_layout.setEnableLoadmore(isloadmore);
                            incomeAdapter.notifyDataSetChanged();
                        } else {
                            // An empty first page shows the empty view; an empty later page only
                            // ends the loading animation through refreshOrLoadmore.
                            if (offset == 0) {
                                incomeAdapter.setEmptyView(emptyView);
                            }
                        }
                        // Runs after every response, as onError also does, so the refresh or
                        // load-more indicator is stopped either way.
                        refreshOrLoadmore();
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.e("withdrawLogPage1", String.valueOf(t.getMessage()));
                        refreshOrLoadmore();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Builds the empty view, the list layout and adapter, and registers the refresh and
     * back-button listeners.
     */
    private void init() {
        emptyView = LayoutInflater.from(WithdrawDetailActivity.this).inflate(R.layout.empty_layout1, null);
        ((TextView) emptyView.findViewById(R.id.tv_empty_content)).setText("您还没有相关记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(WithdrawDetailActivity.this));//创建布局管理
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        incomeAdapter = new IncomeDetailsAdapter(R.layout.item_income_detaila, withdraw);
        //设置adapter
        recyclerView.setAdapter(incomeAdapter);
        smart_refresh_layout.setOnRefreshLoadmoreListener(this);
        iv_back.setOnClickListener(this);
    }
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting offset makes getData clear the list before adding the first page.
        offset = 0;
        getData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        getData();
    }

    /**
     * Stops the refresh and load-more indicators for whichever of the two features is currently
     * enabled.
     */
    private void refreshOrLoadmore() {
        if (smart_refresh_layout.isEnableRefresh()) {
            smart_refresh_layout.finishRefresh();
        }
        if (smart_refresh_layout.isEnableLoadmore()) {
            smart_refresh_layout.finishLoadmore();
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes any pending request so its callbacks do not touch the views after the
        // activity is gone.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
