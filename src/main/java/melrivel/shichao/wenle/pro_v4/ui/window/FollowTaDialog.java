/*
 * Bottom-anchored dialog fragment that lists either the users or the stores the current user
 * follows, chosen by an int passed to newInstance. onViewCreated picks the matching adapter and
 * refresh listener, then loads the first page. Pull-to-refresh reloads from offset 0, and
 * load-more asks for the next page using the current list size as the offset. Each response
 * replaces or extends the backing list and shows an empty-state header when the first page is
 * empty. Pending requests live in a CompositeDisposable that is cleared when the view is
 * destroyed. Tapping an item hands it to the registered listener and closes the dialog.
 */
package melrivel.shichao.wenle.pro_v4.ui.window;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.ToastManage;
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
import melrivel.shichao.wenle.base.MyApp;
import melrivel.shichao.wenle.module.utils.DisplayUtil;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.follow.FollowAiVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.follow.FollowStoreVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.http.HttpErrorVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.HttpError;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.ui.adapter.magic.FollowAiAdapter;
import melrivel.shichao.wenle.pro_v4.ui.adapter.magic.FollowStoreAdapter;
import melrivel.shichao.wenle.utils.PreferenceUtil;

/**
 * The fragment is its own close-button, pagination and item-click listener, so one instance
 * handles all user interaction in the dialog.
 */
public class FollowTaDialog extends AppCompatDialogFragment implements
        View.OnClickListener,
        OnRefreshLoadmoreListener,
        BaseQuickAdapter.OnItemClickListener {
    private Window window;
    /**
     * Bundle key under which newInstance stores the list type and onCreate reads it back.
     */
    private static final String param = "param";
    /**
     * Stays at -1 if the arguments lack the key. Most branches treat any value other than 100 as
     * store mode, but refresh and load-more act only on exactly 100 or 101.
     */
    private int typeCode;//根据类型加载关注的人(100)或关注的店铺(101)

    private OnSelectUserListener mOnSelectUserListener;
    private OnSelectStoreListener mOnSelectStoreListener;

    protected View emptyView;
    protected ImageView iv_error;
    protected TextView tv_des;

    /**
     * Backing lists are handed to the adapters and changed in place, so every change must be
     * followed by notifyDataSetChanged.
     */
    private List<FollowAiVo.DataVo> dataVos = new ArrayList<>();
    private List<FollowStoreVo> mFollowStoreVos = new ArrayList<>();

    private TextView tv_title;
    private ImageView iv_delete;

    private RecyclerView recycler_view;
    private SmartRefreshLayout smart_refresh_layout;

    private FollowAiAdapter adapter;
    private FollowStoreAdapter mFollowStoreAdapter;


    /**
     * Captured in onAttach and later used for inflation, toasts and the dp conversion of the
     * window height.
     */
    private Context mContext;

    private RelativeLayout layout_loading;

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Putting the type into the arguments bundle lets it survive fragment recreation, unlike a
     * plain field set after construction.
     */
    public static FollowTaDialog newInstance(int pParam) {
        FollowTaDialog mFollowTaDialog = new FollowTaDialog();
        Bundle args = new Bundle();
        args.putInt(param, pParam);
        mFollowTaDialog.setArguments(args);
        return mFollowTaDialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            typeCode = bundle.getInt(param, -1);
        }
        // setStyle has to run in onCreate, before the dialog is built, or the style would not
        // apply.
        setStyle(STYLE_NORMAL, R.style.Dialog);
    }

    /**
     * 选择店铺
     */
    public interface OnSelectStoreListener {
        void onSelectStore(FollowStoreVo pFollowStoreVo);
    }

    /**
     * 选择用户
     */
    public interface OnSelectUserListener {
        /**
         * Invoked from dismiss, so that the caller can restore its keyboard whenever the dialog
         * closes.
         */
        void onOpenKeyboard();

        void onSelectUserInfo(FollowAiVo.DataVo dataVo);
    }

    public void setOnSelectStoreListener(OnSelectStoreListener pOnSelectStoreListener) {
        mOnSelectStoreListener = pOnSelectStoreListener;
    }

    public void setOnSelectUserListener(OnSelectUserListener pOnSelectUserListener) {
        this.mOnSelectUserListener = pOnSelectUserListener;
    }

    private void initEmptyView() {
        // Inflated without a parent so it can later be attached as an adapter header. It is built
        // once and reused for every empty first page.
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.view_empty_status, null);
        iv_error = emptyView.findViewById(R.id.iv_error);
        tv_des = emptyView.findViewById(R.id.tv_des);

        if (typeCode == 100) {
            tv_des.setText("您暂未关注任何人");
        } else {
            tv_des.setText("您暂未关注任何店铺");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initEmptyView runs here because mContext and typeCode have both been set by onAttach and
        // onCreate.
        View view = inflater.inflate(R.layout.dialog_follow_ta, null);
        initEmptyView();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_title = view.findViewById(R.id.tv_title);
        iv_delete = view.findViewById(R.id.iv_delete);

        smart_refresh_layout = view.findViewById(R.id.smart_refresh_layout);
        recycler_view = view.findViewById(R.id.recycler_view);
        layout_loading = view.findViewById(R.id.layout_loading);

        if (typeCode == 100) {
            tv_title.setText("关注的人");
        }
        if (typeCode == 101) {
            tv_title.setText("关注的店铺");
        }

        iv_delete.setOnClickListener(this);

        recycler_view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        // Only one of the two adapters is ever created, and the other stays null. onItemClick
        // relies on this and compares by identity to tell the modes apart.
        if (typeCode == 100) {
            adapter = new FollowAiAdapter(R.layout.adapter_item_follow_ai, dataVos);
            recycler_view.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
        } else {
            mFollowStoreAdapter = new FollowStoreAdapter(R.layout.adapter_item_follow_ai, mFollowStoreVos);
            recycler_view.setAdapter(mFollowStoreAdapter);
            mFollowStoreAdapter.setOnItemClickListener(this);
        }

        smart_refresh_layout.setOnRefreshLoadmoreListener(this);

        // Loads the first page, offset 0, once all views and listeners are wired.
        initData();
    }

    private void initData() {
        if (typeCode == 100) {
            getFollowUser(0);
        } else {
            getFollowStoreData(0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is configured in onStart because the dialog and its window exist by then. It
        // spans the full width, sits at the bottom, and leaves 149dp of screen height above it.
        window = getDialog().getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialog_anim);
            WindowManager.LayoutParams windowLp = window.getAttributes();
            windowLp.gravity = Gravity.BOTTOM;
            windowLp.width = WindowManager.LayoutParams.MATCH_PARENT;
            windowLp.height = MyApp.getInstance().getScreenHeight() - DisplayUtil.dp2px(mContext, 149.0F);
            window.setAttributes(windowLp);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Disposing pending requests before the view goes away stops callbacks from touching
        // layout_loading or the refresh layout after they are gone.
        mDisposables.clear();
        super.onDestroyView();
    }

    /**
     * Requests a page of 10 followed users starting at pOffset. The result is routed through
     * disposeUserListData, and the spinners are stopped on both success and error.
     */
    private void getFollowUser(int pOffset) {
        mDisposables.add(HttpHelper.getInstance()
                .create(ApiService.class)
                .getFollowUser(Token.getHeader(), String.valueOf(PreferenceUtil.getUserID()), pOffset, 10, EncryptionURLUtils.getGetSign("v1/favors/favor/user/list?", PreferenceUtil.getUserID()))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new DisposableSubscriber<FollowAiVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The full overlay appears only for the first page, so load-more relies on
                        // the refresh layout's own footer.
                        if (pOffset == 0) {
                            layout_loading.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNext(FollowAiVo pFollowAiVo) {
                        // Data is applied before the spinners stop, so the list is already updated
                        // when the refresh indicator disappears.
                        disposeUserListData(pFollowAiVo, pOffset);
                        stopRefresh();
                        layout_loading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors are mapped to a displayable message and shown as a toast. The
                        // existing list stays as it was.
                        HttpErrorVo error = HttpError.getInstance(mContext).errorScheme(t);
                        ToastManage.d(mContext, error.msg);
                        stopRefresh();
                        layout_loading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * 处理ai的关注用户
     */
    private void disposeUserListData(FollowAiVo pFollowAiVo, int pOffset) {
        // A null or unsuccessful response changes nothing here, though the caller still stops the
        // spinners.
        if (pFollowAiVo != null && pFollowAiVo.success) {
            // Offset 0 replaces the list, as for a pull-to-refresh. For example, 25 cached items
            // become the fresh 10 that were returned.
            if (pOffset == 0) {
                dataVos.clear();
                dataVos.addAll(pFollowAiVo.data);
                // The empty-state header is removed in both branches first, so it is never added
                // twice across repeated refreshes.
                if (dataVos.size() == 0) {
                    adapter.removeAllHeaderView();
                    adapter.addHeaderView(emptyView);
                } else {
                    adapter.removeAllHeaderView();
                }
                adapter.notifyDataSetChanged();
            } else {
                // Any other offset appends, so items loaded by earlier pages are kept.
                dataVos.addAll(pFollowAiVo.data);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 获取关注店铺
     */
    private void getFollowStoreData(int pOffset) {
        // Store counterpart of getFollowUser, with the same page size of 10 and the same
        // replace-or-append logic, handled inline.
        mDisposables.add(HttpHelper.getInstance()
                .create(ApiService.class)
                .getFollowStoreData(Token.getHeader(), String.valueOf(PreferenceUtil.getUserID()), pOffset, 10)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new DisposableSubscriber<List<FollowStoreVo>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Unlike the user request, this shows the overlay for every page,
                        // including load-more.
                        layout_loading.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(List<FollowStoreVo> pFollowStoreVos) {
                        // A null list is skipped, but the spinners are still stopped below.
                        if (pFollowStoreVos != null) {
                            if (pOffset == 0) {
                                mFollowStoreVos.clear();
                                mFollowStoreVos.addAll(pFollowStoreVos);
                                if (mFollowStoreVos.size() == 0) {
                                    mFollowStoreAdapter.removeAllHeaderView();
                                    mFollowStoreAdapter.addHeaderView(emptyView);
                                } else {
                                    mFollowStoreAdapter.removeAllHeaderView();
                                }
                            } else {
                                mFollowStoreVos.addAll(pFollowStoreVos);
                            }
                            mFollowStoreAdapter.notifyDataSetChanged();
                        }
                        stopRefresh();
                        layout_loading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable t) {
                        HttpErrorVo error = HttpError.getInstance(mContext).errorScheme(t);
                        ToastManage.d(mContext, error.msg);
                        stopRefresh();
                        layout_loading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_delete) {
            dismiss();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (typeCode == 100) {
            getFollowUser(0);
        }
        if (typeCode == 101) {
            getFollowStoreData(0);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (typeCode == 100) {
            // The current size is used as the next offset. With 10 users loaded, this requests
            // offset 10, meaning entries 10 through 19.
            getFollowUser(dataVos.size());
        }
        if (typeCode == 101) {
            getFollowStoreData(mFollowStoreVos.size());
        }
    }

    private void stopRefresh() {
        // Each indicator is finished separately, so a single call covers both a refresh and a
        // load-more completion.
        if (smart_refresh_layout.isRefreshing()) {
            smart_refresh_layout.finishRefresh();
        }
        if (smart_refresh_layout.isEnableLoadmore()) {
            smart_refresh_layout.finishLoadmore();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Identity comparison with the field picks the mode, because the parameter shadows
        // this.adapter.
        if (adapter == this.adapter) {
            if (mOnSelectUserListener != null) {
                mOnSelectUserListener.onSelectUserInfo(dataVos.get(position));
                // The dialog closes only when a listener received the item. Without a listener,
                // the tap does nothing.
                dismiss();
            }
        }
        if (adapter == mFollowStoreAdapter) {
            if (mOnSelectStoreListener != null) {
                mOnSelectStoreListener.onSelectStore(mFollowStoreVos.get(position));
                dismiss();
            }
        }
    }

    /**
     * This override covers every close path: the delete icon, item selection and direct calls. It
     * notifies the user listener whenever one is registered, even in store mode.
     */
    @Override
    public void dismiss() {
        //关闭时通知重新打开软键盘
        if (mOnSelectUserListener != null) {
            mOnSelectUserListener.onOpenKeyboard();
        }
        super.dismiss();
    }
}
