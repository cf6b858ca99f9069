/*
 * Search entry screen. The user types a keyword or taps a tag from a hot list fetched from the
 * server or from a stored history, and the search opens SearchResultActivity. The int extra code
 * decides what that screen receives: 1 passes no code, 2 passes -1 and 3 passes 3. For item taps,
 * any code other than 1 or 3 also passes -1. History is a JSON list of distinct strings in MMKV
 * under history_save_list_key. addHistoryData writes that list and updata reloads it into the
 * history adapter.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.http.HttpHelper;
import com.lorvinix.http.rx.RxSchedulers;
import com.tencent.mmkv.MMKV;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.utils.DisplayUtil;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.search.AllSearchVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.HttpError;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.search.SearchViewModel;
import melrivel.shichao.wenle.pro_v4.manager.recyclerview.FlowLayoutManager;
import melrivel.shichao.wenle.pro_v4.manager.recyclerview.FlowSpaceItemDecoration;
import melrivel.shichao.wenle.pro_v4.ui.adapter.search.SearchDataAdapter;
import melrivel.shichao.wenle.utils.PreferenceUtil;

/**
 * desc   搜索界面
 */
public class SearchActivity extends AbsLifecycleActivity<SearchViewModel> implements View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener, TextView.OnEditorActionListener {

    private TextView tv_cancel, tv_clear, tv_search, searchTv, tv;
    private EditText ed_search;
    private RecyclerView top_search_recyclerview, history_search_recyclerview;
    /**
     * Both are inflated from the same empty layout and used as adapter headers when a list has
     * nothing to show.
     */
    private View HotEmptyView, historyEmptyView;
    private SearchDataAdapter mSearchDataAdapter, mHistorySearchDataAdapter;
    private Intent mIntent;
    /**
     * The history adapter holds this same list instance, so updata refills it in place rather than
     * replacing it.
     */
    private List<String> HistoryData = new ArrayList<>();
    /**
     * Hot tag names; the hot adapter holds this list, and loadAllSearchTag appends to it.
     */
    private List<String> allSearchData = new ArrayList<>();
    private Gson gson = new Gson();
    /**
     * Defaults to 1 when the launching intent has no code extra.
     */
    private int code;
    /**
     * Store that updata, addHistoryData and the clear button read and write through.
     */
    private MMKV mMmkv;


    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initIntent() {
        super.initIntent();
        mMmkv = MMKV.defaultMMKV();
        code = getIntent().getIntExtra("code", 1);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        ed_search = (EditText) findViewById(R.id.ed_search);
        tv_search = (TextView) findViewById(R.id.tv_search);
        top_search_recyclerview = (RecyclerView) findViewById(R.id.top_search_recyclerview);
        top_search_recyclerview.setLayoutManager(new FlowLayoutManager());
        // 7 dp converted to pixels for the gaps between flow-laid tags; the history list below
        // uses the same value.
        top_search_recyclerview.addItemDecoration(new FlowSpaceItemDecoration(DisplayUtil.dp2px(this, 7)));
        tv_clear = (TextView) findViewById(R.id.tv_clear);
        history_search_recyclerview = (RecyclerView) findViewById(R.id.history_search_recyclerview);
        history_search_recyclerview.setLayoutManager(new FlowLayoutManager());
        history_search_recyclerview.addItemDecoration(new FlowSpaceItemDecoration(DisplayUtil.dp2px(this, 7)));

        /*加载历史搜索空布局*/
        historyEmptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_history_data, null);
        tv = (TextView) historyEmptyView.findViewById(R.id.tv);
        // The hot list gets its own inflated copy because one view can only have one parent, so it
        // cannot head both adapters.
        HotEmptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_history_data, null);

        ed_search.setOnEditorActionListener(this);
        // The callbacks of this request use mSearchDataAdapter, which initListener creates; they
        // rely on it existing when the response arrives.
        loadNetWorkData();
    }

    public void loadNetWorkData() {
        loadAllSearchTag();
    }

    @Override
    protected void initListener() {
        super.initListener();
        tv_cancel.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        // Both adapters wrap the activity's own lists, so later edits to those lists need only a
        // notify call.
        mSearchDataAdapter = new SearchDataAdapter(R.layout.adapter_item_search_text, allSearchData);
        top_search_recyclerview.setAdapter(mSearchDataAdapter);
        mHistorySearchDataAdapter = new SearchDataAdapter(R.layout.adapter_item_search_text, HistoryData);
        history_search_recyclerview.setAdapter(mHistorySearchDataAdapter);
        // Must run after mHistorySearchDataAdapter is assigned, since updata calls methods on it.
        updata();
        mSearchDataAdapter.setOnItemClickListener(this);
        mHistorySearchDataAdapter.setOnItemClickListener(this);
        tv_clear.setOnClickListener(this);
    }

    private void updata() {
        // The list is cleared first so that a reload replaces the entries instead of appending,
        // and the instance is kept because the adapter holds it.
        HistoryData.clear();
        // 获取数据
        String history_search_list_json = mMmkv.decodeString("history_save_list_key");
        // A null or empty stored string leaves the history empty.
        if (!TextUtils.isEmpty(history_search_list_json)) {
            HistoryData.addAll(gson.fromJson(history_search_list_json, new TypeToken<List<String>>() {
            }.getType()));
        }
        if (HistoryData != null && HistoryData.size() > 0) {
            // The empty header is dropped before new data is shown, so it does not linger once the
            // first search adds an entry.
            mHistorySearchDataAdapter.removeAllHeaderView();
            mHistorySearchDataAdapter.setNewData(HistoryData);
            tv_clear.setVisibility(View.VISIBLE);
        } else {
            mHistorySearchDataAdapter.addHeaderView(historyEmptyView);
            tv_clear.setVisibility(View.GONE);
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_search:
                // Whitespace-only input trims to empty and gets the toast instead of a search.
                String key = ed_search.getText().toString().trim();
                if (key.length() > 0) {
                    // Each branch records the keyword, then opens the result screen. Code 2 sends
                    // -1 so that screen opens on its third page, SearchCircleFragment; code 3
                    // opens the fourth. Any other code does nothing.
                    if (code == 1) {
                        addHistoryData(key);
                        mIntent = new Intent(this, SearchResultActivity.class);
                        // The extra key keywork must match the getStringExtra call in
                        // SearchResultActivity.
                        mIntent.putExtra("keywork", key);
                        startActivity(mIntent);
                    } else if (code == 2) {
                        /*圈子搜索*/
                        addHistoryData(key);
                        mIntent = new Intent(this, SearchResultActivity.class);
                        mIntent.putExtra("keywork", key);
                        mIntent.putExtra("code", -1);
                        startActivity(mIntent);
                    } else if (code == 3) {
                        addHistoryData(key);
                        mIntent = new Intent(this, SearchResultActivity.class);
                        mIntent.putExtra("keywork", key);
                        mIntent.putExtra("code", 3);
                        startActivity(mIntent);
                    }
                } else {
                    ToastManage.d(this, "搜索内容不能为空");
                }
                break;
            case R.id.tv_clear:
                /*清空历史数据*/
                mMmkv.remove("history_save_list_key");
                updata();
                break;
        }
    }

    /**
     * 网络上拉取热门搜索
     */
    private void loadAllSearchTag() {
        // Requests hot tags for the current user id, sent as a string with the header from Token.
        HttpHelper.getInstance()
                .create(ApiService.class)
                .loadAllSearchTag(Token.getHeader(), String.valueOf(PreferenceUtil.getUserID()))
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<List<AllSearchVo>>() {
                    @Override
                    public void onNext(List<AllSearchVo> data) {
                        // An empty response leaves the list untouched. Names are appended rather
                        // than replaced, so a second successful call would add duplicates.
                        if (data.size() > 0) {
                            mSearchDataAdapter.removeAllHeaderView();
                            for (AllSearchVo vo : data) {
                                allSearchData.add(vo.name);
                            }
                            mSearchDataAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure the error text is only logged and the empty view is shown as
                        // header; no retry is made.
                        LogUtils.e(HttpError.getInstance(SearchActivity.this).errorScheme(t).msg);
                        mSearchDataAdapter.addHeaderView(HotEmptyView);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * item 子项的点击监听
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A hot tag tap always records the tag. The code decides the extra: 1 sends none, 3 sends
        // 3, anything else sends -1.
        if (adapter == mSearchDataAdapter) {
            String key = allSearchData.get(position);
            addHistoryData(key);
            if (code == 1) {
                mIntent = new Intent(this, SearchResultActivity.class);
                mIntent.putExtra("keywork", key);
                startActivity(mIntent);
            } else if (code == 3) {
                addHistoryData(key);
                mIntent = new Intent(this, SearchResultActivity.class);
                mIntent.putExtra("keywork", key);
                mIntent.putExtra("code", 3);
                startActivity(mIntent);
            } else {
                mIntent = new Intent(this, SearchResultActivity.class);
                mIntent.putExtra("keywork", key);
                mIntent.putExtra("code", -1);
                startActivity(mIntent);
            }
        }
        // A history tap follows the same routing. It records the key only for code 3, and since
        // the key is already present that only rewrites storage.
        if (adapter == mHistorySearchDataAdapter) {
            String key = HistoryData.get(position);
            if (code == 1) {
                mIntent = new Intent(this, SearchResultActivity.class);
                mIntent.putExtra("keywork", key);
                startActivity(mIntent);
            } else if (code == 3) {
                addHistoryData(key);
                mIntent = new Intent(this, SearchResultActivity.class);
                mIntent.putExtra("keywork", key);
                mIntent.putExtra("code", 3);
                startActivity(mIntent);
            } else {
                mIntent = new Intent(this, SearchResultActivity.class);
                mIntent.putExtra("keywork", key);
                mIntent.putExtra("code", -1);
                startActivity(mIntent);
            }
        }
    }

    /**
     * A key already present keeps its old position. Past ten entries the oldest, at index 0, is
     * dropped; for example, with ten stored, a new eleventh term removes the first. The list is
     * then saved as JSON, and updata reloads the adapter from storage.
     */
    private void addHistoryData(String key) {
        if (!HistoryData.contains(key)) {
            HistoryData.add(key);
        }
        if (HistoryData.size() > 10) {
            HistoryData.remove(0);
        }
        String historyData = gson.toJson(HistoryData);
        mMmkv.encode("history_save_list_key", historyData);
        updata();
    }


    /**
     * 输入法搜索键的监听
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled and consumed. Other actions return false,
        // leaving them to the system.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String key = ed_search.getText().toString().trim();
            // A blank field is ignored without a toast here, but the action is still consumed.
            if (!TextUtils.isEmpty(key)) {
                if (key.length() > 0) {
                    if (code == 1) {
                        addHistoryData(key);
                        mIntent = new Intent(this, SearchResultActivity.class);
                        mIntent.putExtra("keywork", key);
                        startActivity(mIntent);
                    } else if (code == 2) {
                        /*圈子搜索*/
                        addHistoryData(key);
                        mIntent = new Intent(this, SearchResultActivity.class);
                        mIntent.putExtra("keywork", key);
                        mIntent.putExtra("code", -1);
                        startActivity(mIntent);
                    } else if (code == 3) {
                        addHistoryData(key);
                        mIntent = new Intent(this, SearchResultActivity.class);
                        mIntent.putExtra("keywork", key);
                        mIntent.putExtra("code", 3);
                        startActivity(mIntent);
                    }
                } else {
                    ToastManage.d(this, "搜索内容不能为空");
                }
            }
            return true;
        }
        return false;
    }


}
