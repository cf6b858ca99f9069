package melrivel.shichao.wenle.pro_v4.ui;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.apkfuns.logutils.LogUtils;
import com.bottomnavigation.BadgeItem;
import com.bottomnavigation.BottomNavigationBar;
import com.bottomnavigation.BottomNavigationItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.BaseActivity;
import com.lorvinix.event.LiveBus;
import com.lorvinix.http.HttpHelper;
import com.lorvinix.http.rx.RxSchedulers;
import com.taobao.sophix.SophixManager;
import com.umeng.message.PushAgent;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.config.UserInfoManager;
import melrivel.shichao.wenle.module.main.home.fragment.HomeFragment;
import melrivel.shichao.wenle.module.mine.fragment.MineFragment2;
import melrivel.shichao.wenle.module.source.rongyun.RongYunChat;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.apk.UpLoadApkVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.im.IMMessageVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.permission.ProhibitionVo;
import melrivel.shichao.wenle.pro_v4.datamodel.event.MainIdentitySwitchEvent;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.ui.activity.login.LoginActivity3;
import melrivel.shichao.wenle.pro_v4.ui.fragment.home.BHomeFragment;
import melrivel.shichao.wenle.pro_v4.ui.fragment.im.IMFragment_v1;
import melrivel.shichao.wenle.pro_v4.ui.fragment.mine.BMineFragment;
import melrivel.shichao.wenle.pro_v4.ui.fragment.mine.MineFragment;
import melrivel.shichao.wenle.pro_v4.ui.fragment.social.SocialFragment;
import melrivel.shichao.wenle.utils.AndroidUtils;
import melrivel.shichao.wenle.utils.Constant;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.SystemUtil;

public class MainActivity_v2 extends BaseActivity {

    private BottomNavigationBar mBottomNavigationBar;
    private BadgeItem mBadgeItem;
    private PushAgent mPushAgent;
    private String currenttag = "";
    private BHomeFragment mBHomeFragment;
    private BMineFragment mBMineFragment;
    private HomeFragment mHomeFragment;
    private SocialFragment mSocialFragment;
    private IMFragment_v1 mIMFragment;
    private MineFragment mMineFragment;
    private MineFragment2 mMineFragment2;
    private FragmentManager mFragmentManager;
    private long exitTime = 0;
    private int CurrentPosition = 0;

    @Override
    protected void initIntent() {
        super.initIntent();
    }

    @Override
    protected boolean isShowStatusChange() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_v2;
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();
        UserInfoManager.getInstance().getUserInfo(this);
        EventBus.getDefault().register(this);
        initNavBar();
        initFragment(0, false);
        ImmersionBar.with(this).init();

        getShieldedWord();
        SophixManager.getInstance().queryAndLoadNewPatch();
        if (PreferenceUtil.getIsLogin()) {
            loadProhibition();
        }
        mBadgeItem.hide();
        dataObserver();
        mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();

    }


    @Override
    protected void onResume() {
        super.onResume();
        connetRongyun();
    }

    private void connetRongyun() {
        if (PreferenceUtil.getIsLogin()) {
            //连接融云
            RongYunChat.getInstance(this).connectRongIm(PreferenceUtil.getImPassword());
            RongYunChat.getInstance(this).setChatListener(s -> {
                if (TextUtils.isEmpty(s)) {
                    mBadgeItem.hide();
                } else {
                    mBadgeItem.show();
                    mBadgeItem.setText(s);
                }
            });
        }
    }

    /*版本升级*/
    private void getApkVersion() {
        HttpHelper.getInstance().create(ApiService.class)
                .getApkVersion(Token.getHeader(), 0)
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<UpLoadApkVo>() {
                    @Override
                    public void onNext(UpLoadApkVo apkVo) {
                        if (apkVo != null) {
                            String versionName = SystemUtil.getVersionName(MainActivity_v2.this);
                            if (AndroidUtils.isUpdataApk(versionName, apkVo.version)) {
                                showUpdataApk(apkVo);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void showUpdataApk(UpLoadApkVo apkVo) {
        Dialog mDialog = new Dialog(this, R.style.common_dialog);
        View V = LayoutInflater.from(this).inflate(R.layout.new_version_updata_layout, null);
        mDialog.setContentView(V);
        mDialog.show();
        RecyclerView mRecyclerView = V.findViewById(R.id.recycler_view);
        ImageView mClose = V.findViewById(R.id.img_close_x);
        ImageView mUpdate = V.findViewById(R.id.img_update_vwesion);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        VersionAdapter mAadpter = new VersionAdapter(R.layout.adapter_item_version, apkVo.updateDetails);
        mRecyclerView.setAdapter(mAadpter);
        mClose.setOnClickListener(v -> mDialog.dismiss());
        mUpdate.setOnClickListener(v -> {
            mDialog.dismiss();
            AllenVersionChecker
                    .getInstance()
                    .downloadOnly(
                            UIData.create().setDownloadUrl("http://apk.example/release.apk")
                                    .setTitle("立即更新").setContent("更新过程中请勿关闭应用，以免造成更新失败")
                    ).setForceRedownload(true).setShowDownloadingDialog(true)
                    .executeMission(this);
        });
    }

    private class VersionAdapter extends BaseQuickAdapter<UpLoadApkVo.UpdateDetailsVo, BaseViewHolder> {

        public VersionAdapter(int layoutResId, @Nullable List<UpLoadApkVo.UpdateDetailsVo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UpLoadApkVo.UpdateDetailsVo item) {
            TextView title = helper.getView(R.id.tv_position);
            TextView content = helper.getView(R.id.tv_version_context);
            title.setText((helper.getPosition()+1)+".");
            content.setText(item.title+"\n"+item.details);
        }
    }

    private void dataObserver() {
        //未读消息
        LiveBus.getDefault().subscribe(Constants.EVENT_KEY_IM_UNREAD_MESSAGE_DATA, IMMessageVo.class).observe(this, new Observer<IMMessageVo>() {
            @Override
            public void onChanged(@Nullable IMMessageVo imMessageVo) {
                if (mBottomNavigationBar.getCurrentSelectedPosition() != 2 ){
                    mBadgeItem.show();
                    if (imMessageVo.unreadCount > 99){
                        mBadgeItem.setText("99+");
                    }else {
                        mBadgeItem.setText(FRString.valueOf(imMessageVo.unreadCount));
                    }
                }
            }
        });
        LiveBus.getDefault().subscribe(Constants.EVENT_LOGIN_SUCCESS).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                connetRongyun();
            }
        });
        LiveBus.getDefault().subscribe("outloginmain").observe(MainActivity_v2.this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                initFragment(0, true);
                mBottomNavigationBar.selectTab(0);
            }
        });
    }

    private void initNavBar() {
        BottomNavigationItem message = new BottomNavigationItem(R.mipmap.main_info_y, "消息");
        message.setInactiveIconResource(R.mipmap.main_info_n);
        mBadgeItem = new BadgeItem();
        message.setBadgeItem(mBadgeItem);
        mBottomNavigationBar = (BottomNavigationBar) findViewById(R.id.bottom_navigation_bar);
        mBottomNavigationBar.setMode(1);
        mBottomNavigationBar.setBackgroundStyle(1);
        BottomNavigationItem home = new BottomNavigationItem(R.mipmap.main_home_y, "首页");
        home.setInactiveIconResource(R.mipmap.main_home_n);
        BottomNavigationItem circle = new BottomNavigationItem(R.mipmap.main_pal_y, "圈子");
        circle.setInactiveIconResource(R.mipmap.main_pal_n);
        BottomNavigationItem mine = new BottomNavigationItem(R.mipmap.main_me_y, "我的");
        mine.setInactiveIconResource(R.mipmap.main_me_n);
        mBottomNavigationBar.addItem(home)
                .addItem(circle)
                .addItem(message)
                .addItem(mine)
                .setFirstSelectedPosition(0)
                .initialise();
        mBottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                if (position == 2 || position == 3) {
                    if (isInto()) {
                        if (position == 2){
                            mBadgeItem.hide(true);
                        }
                        initFragment(position, false);
                    } else {
                        mBottomNavigationBar.selectTab(CurrentPosition);
                    }
                } else {
                    initFragment(position, false);
                }
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
            }
        });
    }

    /**
     * 判断是否登录
     */
    private boolean isInto() {
        if (PreferenceUtil.getIsLogin()) {
            return true;
        } else {
            startActivity(new Intent(this, LoginActivity3.class));
            return false;
        }
    }

    private void initFragment(int position, boolean isUser) {
        CurrentPosition = position;
        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
        hideFragment(mTransaction);
        if (isUser) {
            if (mIMFragment != null) {
                mTransaction.remove(mIMFragment);
                mIMFragment = null;
            }
            if (mMineFragment2 != null) {
                mTransaction.remove(mMineFragment2);
                mMineFragment2 = null;
            }
        }
        switch (position) {
            case 0:
                ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(false, 0.2f).transparentStatusBar().init();
                //首页
                if (PreferenceUtil.getUserIdentityStatus() == 1) {
                    if (mHomeFragment == null) {
                        currenttag = "home";
                        mHomeFragment = HomeFragment.newInstance();
                        mTransaction.add(R.id.home_content, mHomeFragment, "home");
                    } else {
                        currenttag = "home";
                        mTransaction.show(mHomeFragment);
                    }
                } else if (PreferenceUtil.getUserIdentityStatus() == 2) {
                    if (mBHomeFragment == null) {
                        currenttag = "home_b";
                        mBHomeFragment = BHomeFragment.newInstance();
                        mTransaction.add(R.id.home_content, mBHomeFragment, "home_b");
                    } else {
                        currenttag = "home_b";
                        mTransaction.show(mBHomeFragment);
                    }
                }
                break;
            case 1:
                ImmersionBar.with(this).fitsSystemWindows(true)
                        .statusBarColor(R.color.white)
                        .navigationBarColor(R.color.white)
                        .statusBarDarkFont(true, 0.2f).keyboardEnable(true).init();
                //圈子
                if (mSocialFragment == null) {
                    currenttag = "social";
                    mSocialFragment = new SocialFragment();
                    mTransaction.add(R.id.home_content, mSocialFragment, "social");
                } else {
                    currenttag = "social";
                    mTransaction.show(mSocialFragment);
                }
                break;
            case 2:
                ImmersionBar.with(this).
                        fitsSystemWindows(true).statusBarColor(R.color.white).
                        navigationBarColor(R.color.white).
                        statusBarDarkFont(true, 0.2f).
                        keyboardEnable(true).init();
                //消息
                if (mIMFragment == null) {
                    currenttag = "im";
                    mIMFragment = IMFragment_v1.newInstance();
                    mTransaction.add(R.id.home_content, mIMFragment, "im");
                } else {
                    currenttag = "im";
                    mTransaction.show(mIMFragment);
                }
                break;
            case 3:
                ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(false, 0.2f).transparentStatusBar().init();
                //我的
                if (PreferenceUtil.getUserIdentityStatus() == 1) {
                    if (mMineFragment2 == null) {
                        currenttag = "mine";
                        mMineFragment2 = MineFragment2.newInstance();
                        mTransaction.add(R.id.home_content, mMineFragment2, "mine");
                    } else {
                        currenttag = "mine";
                        mTransaction.show(mMineFragment2);
                    }
                } else if (PreferenceUtil.getUserIdentityStatus() == 2) {
                    if (mBMineFragment == null) {
                        currenttag = "mine_b";
                        mBMineFragment = BMineFragment.newInstance();
                        mTransaction.add(R.id.home_content, mBMineFragment, "mine_b");
                    } else {
                        currenttag = "mine_b";
                        mTransaction.show(mBMineFragment);
                    }
                }
                break;
        }
        mTransaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }
        if (mBHomeFragment != null) {
            transaction.hide(mBHomeFragment);
        }
        if (mSocialFragment != null) {
            transaction.hide(mSocialFragment);
        }
        if (mIMFragment != null) {
            transaction.hide(mIMFragment);
        }
        if (mMineFragment2 != null) {
            transaction.hide(mMineFragment2);
        }
        if (mBMineFragment != null) {
            transaction.hide(mBMineFragment);
        }

    }

    //获取屏蔽词列表
    private void getShieldedWord() {
        HttpHelper.getInstance().create(ApiService.class)
                .getShieldedWord(Token.getHeader(), "0")
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<List<String>>() {
                    @Override
                    public void onNext(List<String> strings) {
                        PreferenceUtil.setDataList(Constant.INSTANCE.getBlackList1(), strings);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        HttpHelper.getInstance().create(ApiService.class)
                .getShieldedWord(Token.getHeader(), "1")
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<List<String>>() {
                    @Override
                    public void onNext(List<String> strings) {
                        PreferenceUtil.setDataList(Constant.INSTANCE.getBlackList2(), strings);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    //切换用户身份
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventIndentitySwitch(MainIdentitySwitchEvent event) {
        switch (event.getState()) {
            case "common_user_state":
                LogUtils.e("common_user_state");
                mBottomNavigationBar.selectTab(3);
                initFragment(3, false);
                break;
            case "tattooist_state":
                LogUtils.e("tattooist_state");
                mBottomNavigationBar.selectTab(3);
                initFragment(3, false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastManage.d(this, "再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                Intent mi = new Intent(Intent.ACTION_MAIN);
                mi.addCategory(Intent.CATEGORY_HOME);
                startActivity(mi);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loadProhibition() {
        HttpHelper.getInstance().create(ApiService.class)
                .loadProhibition(Token.getHeader(), FRString.valueOf(PreferenceUtil.getUserID()))
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<ProhibitionVo>() {
                    @Override
                    public void onNext(ProhibitionVo prohibitionVo) {
                        PreferenceUtil.setStoreProhibitionStatus(prohibitionVo.storeProhibitionStatus);
                        PreferenceUtil.setAuthProhibitionStatus(prohibitionVo.authProhibitionStatus);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = mFragmentManager.findFragmentByTag(currenttag);
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
