/*
 * Shows one user's social profile with a three-column grid of their posts, and lets a visitor
 * follow or unfollow that user, report them or open their store. initIntent reads the user id, and
 * initViews builds the grid and requests the profile from the view model. The profile comes back
 * through a LiveBus observer in dataObserver, and operateData fills the header, resets paging and
 * then requests the first page of posts. Posts come back through a second observer that appends
 * them to dataVos. mSocailUserInfoVo is shared state: it stays null until the first good profile
 * arrives, and follow or unfollow changes it in place.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.social;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.LiveBus;
import com.lorvinix.http.HttpHelper;
import com.lorvinix.http.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.store.activity.BStoreActivityV4;
import melrivel.shichao.wenle.module.utils.DisplayUtil;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.NoBodyVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.SocailUserInfoVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.SocialVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.datamodel.network.rx.RxSubscriber;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.social.PersonalSocailViewModel;
import melrivel.shichao.wenle.pro_v4.ui.activity.login.LoginActivity3;
import melrivel.shichao.wenle.pro_v4.ui.adapter.social.UserSocailAdapter;
import melrivel.shichao.wenle.ui.activity.ReportActivity;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.view.CircleImageView;
import melrivel.shichao.wenle.view.RoundAngleImageView;

/**
 * 个人社交页面
 */
public class PersonalSocailActivity extends AbsLifecycleActivity<PersonalSocailViewModel> implements OnRefreshLoadmoreListener, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * User id from the "id" extra; every profile, post and follow request sends it.
     */
    private String uid;
    private SmartRefreshLayout smart_refresh_layout;
    private NestedScrollView scrollView;
    private ImageView iv_back, iv_points;
    private RoundAngleImageView riv_head;
    private CircleImageView civ_avatar;
    private ImageView iv_back_t;
    private CircleImageView civ_avatar_t;
    private Toolbar toolbar;
    private TextView tv_name_t;
    private TextView tv_msg;
    private TextView tv_operate;
    private TextView tv_topic_title_2;
    private TextView tv_msg_2;
    private TextView tv_operate_2;
    private TextView tv_focus_num, tv_fans_num, tv_social_num, tv_content;
    private LinearLayout ll_store_info;
    private TextView tv_store_name;
    private RecyclerView recycler_view;
    /**
     * Last successful profile response. The iv_points and follow handlers check it for null before
     * reading its data.
     */
    private SocailUserInfoVo mSocailUserInfoVo;
    private UserSocailAdapter userSocailAdapter;
    /**
     * The adapter gets this same list, so the grid only shows changes to it after
     * notifyDataSetChanged.
     */
    private List<SocialVo.DataVo> dataVos = new ArrayList<>();
    /**
     * offset counts the posts loaded so far and is sent as the next page's start. sortId holds the
     * id of the first loaded post. operateData sets both to 0, which marks the next response as a
     * fresh first page.
     */
    private int offset, lastId, sortId;
    private Intent mIntent;

    @Override
    protected void initIntent() {
        super.initIntent();
        // The "id" extra names the user whose profile is shown.
        uid = getIntent().getStringExtra("id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_socail;
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        toolbar = findViewById(R.id.toolbar);
        iv_back_t = findViewById(R.id.iv_back_t);
        civ_avatar_t = findViewById(R.id.civ_avatar_t);
        tv_name_t = findViewById(R.id.tv_name_t);
        tv_msg = findViewById(R.id.tv_msg);
        tv_operate = findViewById(R.id.tv_operate);
        smart_refresh_layout = findViewById(R.id.smart_refresh_layout);
        scrollView = findViewById(R.id.scrollView);
        iv_back = findViewById(R.id.iv_back);
        iv_points = findViewById(R.id.iv_points);
        riv_head = findViewById(R.id.riv_head);
        tv_topic_title_2 = findViewById(R.id.tv_topic_title_2);
        tv_msg_2 = findViewById(R.id.tv_msg_2);
        tv_operate_2 = findViewById(R.id.tv_operate_2);
        tv_focus_num = findViewById(R.id.tv_focus_num);
        tv_fans_num = findViewById(R.id.tv_fans_num);
        tv_social_num = findViewById(R.id.tv_social_num);
        tv_content = findViewById(R.id.tv_content);
        ll_store_info = findViewById(R.id.ll_store_info);
        civ_avatar = findViewById(R.id.civ_avatar);
        tv_store_name = findViewById(R.id.tv_store_name);
        recycler_view = findViewById(R.id.recycler_view);
        // The adapter is built on dataVos itself rather than on a copy of the data.
        userSocailAdapter = new UserSocailAdapter(R.layout.adapter_item_user_socail_pics, dataVos);
        final GridLayoutManager manager = new GridLayoutManager(this, 3);
        recycler_view.setLayoutManager(manager);
        recycler_view.setAdapter(userSocailAdapter);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        // Only the profile is requested here; posts are requested later by operateData, after the
        // profile arrives.
        loadNetWorkData();

    }

    @Override
    protected void initListener() {
        super.initListener();
        smart_refresh_layout.setOnRefreshLoadmoreListener(this);
        iv_back.setOnClickListener(this);
        iv_back_t.setOnClickListener(this);
        tv_operate.setOnClickListener(this);
        tv_operate_2.setOnClickListener(this);
        tv_msg.setOnClickListener(this);
        tv_msg_2.setOnClickListener(this);
        ll_store_info.setOnClickListener(this);
        userSocailAdapter.setOnItemClickListener(this);
        iv_points.setOnClickListener(this);
        // The fade distance of 160dp is converted to pixels once, outside the listener.
        final int height = DisplayUtil.dp2px(this, 160);
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // alpha is scrollY divided by the fade distance. For example, with 480px,
                // scrolling 60px gives exactly 0.125, and at 480px it reaches 1.
                float alpha = (float) scrollView.getScrollY() / height;
                // Up to one eighth of the distance the toolbar is GONE, so it takes no space and
                // gets no touches.
                if (alpha > 0.125) {
                    toolbar.setVisibility(View.VISIBLE);
                } else {
                    toolbar.setVisibility(View.GONE);
                }
                toolbar.setAlpha(alpha);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.iv_back_t:
                finish();
                break;
            case R.id.iv_points:
                // The report dialog needs the loaded profile's uid, so it does nothing until the
                // profile has arrived.
                if (mSocailUserInfoVo == null) return;
                showDialogV401(mSocailUserInfoVo.data.uid);
                break;
            case R.id.tv_operate:
            case R.id.tv_operate_2:
                // Following needs a login; isInto opens the login screen and this click is then
                // dropped.
                if (!isInto()) return;
                if (mSocailUserInfoVo == null) return;
                // focus == 1 means the viewer already follows this user, so the same button
                // unfollows.
                if (mSocailUserInfoVo.data.focus == 1) {
                    deleteFavorsUser();
                } else {
                    favorsUser();
                }
                break;
            case R.id.ll_store_info:
                if (!isInto()) return;
                // The store id is passed as a String extra.
                mIntent = new Intent(this, BStoreActivityV4.class);
                mIntent.putExtra("storeId", String.valueOf(mSocailUserInfoVo.data.store.storeId));
                startActivity(mIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true when logged in. Otherwise it starts LoginActivity3 and returns false, so the
     * caller stops; the action is not retried after login.
     */
    private boolean isInto() {
        if (PreferenceUtil.getIsLogin()) {
            return true;
        } else {
            startActivity(new Intent(this, LoginActivity3.class));
            return false;
        }
    }

    /**
     * 举报或屏蔽
     */
    private void showDialogV401(final int id) {
        // id is the profile's uid. The report screen gets it together with targetType 1.
        final Dialog dialog = new Dialog(this, R.style.dialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_report, null);
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        TextView tv_report = inflate.findViewById(R.id.tv_report);
        TextView tv_shield = inflate.findViewById(R.id.tv_shield);
        // The shield option is hidden; if it is shown, its listener only closes the dialog.
        tv_shield.setVisibility(View.GONE);
        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local mIntent shadows the field of the same name.
                Intent mIntent = new Intent(PersonalSocailActivity.this, ReportActivity.class);
                mIntent.putExtra("targetType", 1);
                mIntent.putExtra("id", id);
                startActivity(mIntent);
                dialog.dismiss();
            }
        });
        tv_shield.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Profile and post events are only received while this activity's lifecycle is active.
        LiveBus.getDefault().subscribe(Constants.EVENT_TOPIC_INFO_STATE_V401).observe(this, observer);
        //个人信息资料
        LiveBus.getDefault().subscribe(Constants.EVENT_TOPIC_INFO_DATA_V401, SocailUserInfoVo.class)
                .observe(this, new Observer<SocailUserInfoVo>() {
                    @Override
                    public void onChanged(@Nullable SocailUserInfoVo dataVo) {
                        // A null or unsuccessful response is ignored, and the previous profile
                        // stays on screen.
                        if (dataVo != null && dataVo.success) {
                            mSocailUserInfoVo = dataVo;
                            operateData();
                        }
                    }
                });
        //帖子列表
        LiveBus.getDefault().subscribe(Constants.EVENT_USER_SOCAIL_LIST_DATA, SocialVo.class)
                .observe(this, new Observer<SocialVo>() {
                    @Override
                    public void onChanged(@Nullable SocialVo dataVo) {
                        // finishLoad runs before any checks, so the refresh or load-more spinner
                        // also stops on empty or failed responses.
                        finishLoad();
                        // An empty page leaves offset unchanged, so the next load-more asks for
                        // the same start again.
                        if (dataVo != null && dataVo.success && dataVo.data.size() != 0) {
                            // Both values are zero only right after operateData reset them. The
                            // first page therefore replaces the old list, while later pages are
                            // appended.
                            if (offset == 0 && sortId == 0) {
                                dataVos.clear();
                            }
                            dataVos.addAll(dataVo.data);
                            // For example, a first page of 20 posts sets offset to 20, and the
                            // next load-more starts at 20.
                            offset = dataVos.size();
                            // sortId becomes nonzero after the first page, which keeps later pages
                            // from clearing the list.
                            sortId = null != dataVos.get(0) ? dataVos.get(0).id : 0;
                            userSocailAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        loadNetWorkData();
    }

    private void loadNetWorkData() {
        // Starts the chain: profile, then operateData, then the first page of posts.
        mViewModel.loadUserInfoData(uid);
    }

    private void loadMoreData() {
        // Sends the current offset, so whichever response came in last decides where the next page
        // starts.
        mViewModel.loadSocailData(uid, offset, lastId);
    }

    /**
     * 数据处理
     */
    private void operateData() {
        // A successful response without data closes the screen instead of showing an empty
        // profile.
        if (mSocailUserInfoVo.data == null) {
            finish();
            return;
        }
        // A store with storeId 0 is treated the same as no store at all.
        if (mSocailUserInfoVo.data.store != null && mSocailUserInfoVo.data.store.storeId != 0) {
            ll_store_info.setVisibility(View.VISIBLE);
            ImageLoaderV4.getInstance().displayImage(this, mSocailUserInfoVo.data.store.headUrl, civ_avatar);
            tv_store_name.setText(mSocailUserInfoVo.data.store.storeName);
        } else {
            ll_store_info.setVisibility(View.GONE);
        }
        ImageLoaderV4.getInstance().displayImage(this, mSocailUserInfoVo.data.avatar, civ_avatar_t);
        ImageLoaderV4.getInstance().displayImage(this, mSocailUserInfoVo.data.avatar, riv_head);
        tv_name_t.setText(mSocailUserInfoVo.data.nickname);
        tv_topic_title_2.setText(mSocailUserInfoVo.data.nickname);
        operaData();
        // The circle count comes straight from the profile, not from the number of loaded posts.
        tv_social_num.setText(mSocailUserInfoVo.data.themeNum + " 圈子");
        tv_content.setText(mSocailUserInfoVo.data.intro);
        // Paging must be reset before loadMoreData, so the first response after a profile load
        // clears the stale grid.
        offset = 0;
        sortId = 0;
        loadMoreData();
    }

    /**
     * Refreshes the two follow buttons and the follow and fan counts. It runs after each profile
     * load and after each successful follow change.
     */
    private void operaData() {
        if (mSocailUserInfoVo.data.focus == 1) {
            tv_operate.setText("已关注");
            tv_operate_2.setText("已关注");
        } else {
            tv_operate.setText("关注");
            tv_operate_2.setText("关注");
        }
        tv_focus_num.setText(mSocailUserInfoVo.data.focusNum + " 关注");
        tv_fans_num.setText(getFocusNum(mSocailUserInfoVo.data.fansNum));
    }

    /**
     * Counts below 1000 are shown as they are. Larger counts are shown in thousands with one
     * truncated decimal: 1250 becomes 1 and (250/100)=2, so "1.2K 粉丝". 1999 gives "1.9K", with no
     * rounding.
     */
    private String getFocusNum(int num) {
        String str_num = "";
        if (num < 1000) {
            str_num = String.valueOf(num) + " 粉丝";
        } else {
            str_num = String.valueOf(num / 1000) + "." + String.valueOf((num % 1000) / 100) + "K 粉丝";
        }
        return str_num;

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Load-more fetches the next page from the current offset.
        loadMoreData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the profile first; the post list is reset only when that profile
        // arrives.
        loadNetWorkData();
    }

    /**
     * 关注
     */
    private void favorsUser() {
        // The request is signed from its path and the current user's id, and it targets uid. On
        // success the cached profile is updated locally instead of being reloaded. Failures are
        // ignored, so the button keeps its old label.
        HttpHelper.getInstance().create(ApiService.class)
                .favorsUser(Token.getHeader(),
                        String.valueOf(PreferenceUtil.getUserID()), uid, EncryptionURLUtils.getGetSign("v1/favors/userFavor?", PreferenceUtil.getUserID()))
                .compose(RxSchedulers.<NoBodyVo>io_main())
                .subscribe(new RxSubscriber<NoBodyVo>() {
                    @Override
                    public void onSuccess(NoBodyVo t) {
                        if (t.success) {
                            // Marks the user as followed and adds one fan, then redraws the
                            // buttons and counts.
                            mSocailUserInfoVo.data.focus = 1;
                            mSocailUserInfoVo.data.fansNum++;
                            operaData();
                        }
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }


    /**
     * 取消关注
     */
    private void deleteFavorsUser() {
        // The unfollow request is signed and sent the same way as favorsUser, but against the
        // delete path.
        HttpHelper.getInstance().create(ApiService.class)
                .deleteFavorsUser(Token.getHeader(),
                        String.valueOf(PreferenceUtil.getUserID()), uid, EncryptionURLUtils.getGetSign("v1/favors/userFavor/delete?", PreferenceUtil.getUserID()))
                .compose(RxSchedulers.<NoBodyVo>io_main())
                .subscribe(new RxSubscriber<NoBodyVo>() {
                    @Override
                    public void onSuccess(NoBodyVo t) {
                        if (t.success) {
                            // Marks the user as not followed and removes one fan, then redraws the
                            // buttons and counts.
                            mSocailUserInfoVo.data.focus = 0;
                            mSocailUserInfoVo.data.fansNum--;
                            operaData();
                        }
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    /**
     * Ends whichever of refresh or load-more is enabled, so the spinner stops whichever gesture
     * started the request.
     */
    private void finishLoad() {
        if (smart_refresh_layout.isEnableRefresh()) {
            smart_refresh_layout.finishRefresh();
        }
        if (smart_refresh_layout.isEnableLoadmore()) {
            smart_refresh_layout.finishLoadmore();
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes dataVos directly, because the adapter shows that same list. The post id
        // is passed as a String under "themeId".
        Intent intent = new Intent(this, SocailDetailActivity.class);
        intent.putExtra("title", "圈子详情");
        intent.putExtra("themeId", String.valueOf(dataVos.get(position).id));
        startActivity(intent);
    }
}
