/*
 * Shows the detail screen for one commodity, identified by the workId passed in the launching
 * intent. It asks the view model to load data, then waits for a CommodityMerge on the LiveBus data
 * event. When one arrives, it builds a two-column staggered list and refreshes the collect button.
 * Separate favor-added and favor-removed events flip the local favor flag, so the button changes
 * without a reload. Collect, chat, buy and coupon actions first require login through isInto,
 * which redirects to the login screen when needed. Scrolling fades in a white title bar, and share
 * opens a bottom dialog of share targets and a report entry.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.commodity;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.LiveBus;
import com.trecyclerview.TRecyclerView;
import com.trecyclerview.adapter.DelegateAdapter;
import com.trecyclerview.adapter.ItemData;
import com.trecyclerview.listener.OnItemClickListener;
import com.trecyclerview.listener.OnRefreshListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.order.dialog.PaymentPopup;
import melrivel.shichao.wenle.module.store.activity.BStoreActivityV4;
import melrivel.shichao.wenle.module.utils.DisplayUtil;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.module.utils.StringHxUtils;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity.CommodityGoodVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity.CommodityIntroductionVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity.CommodityMerge;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity.CommodityTattooistListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity.CommodityTitleTypeVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity.CommodityTypeTitleVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity.CommodityVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.coupon.CouponMergeVo;
import melrivel.shichao.wenle.pro_v4.datamodel.pool.AdapterPool;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.bstore.CommodityDetailViewModel;
import melrivel.shichao.wenle.pro_v4.ui.widget.commodity.CommodityStoreVo;
import melrivel.shichao.wenle.pro_v4.view_p.coupon.CouponPopup;
import melrivel.shichao.wenle.ui.activity.ReportActivity;
import melrivel.shichao.wenle.ui.activity.webview.WxShare;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.StrxfrmUtils;
import melrivel.shichao.wenle.utils.Utils;

/**
 * Implements both listener interfaces so that one onClick switch serves the header and bottom-bar
 * views, and onItemClick serves list rows.
 */
public class CommodityDetailActivity extends AbsLifecycleActivity<CommodityDetailViewModel> implements View.OnClickListener,OnItemClickListener{

    private TextView iv_store;
    private TextView tv_collect,tv_chat_store,tv_buy;
    private TRecyclerView mTRecyclerView;
    /**
     * getStringExtra returns null for a missing extra, so these may be null after initIntent.
     * storeId is later overwritten by addItem with the loaded commodity's storeId.
     */
    private String workId = "",storeId = "";

    /**
     * Assigned only in addItem, so it is null until the first data event arrives. Click handlers
     * check it for null before using it.
     */
    private CommodityVo mCommodityVo;
    /**
     * Reused on every load: addItem overwrites its introduction field and adds the same instance
     * to the list again.
     */
    private CommodityIntroductionVo mCommodityIntroductionVo = new CommodityIntroductionVo();
    private CommodityTattooistListVo mCommodityTattooistListVo;
    /**
     * Reused like the introduction item; addItem refreshes name and otherInfo on each load.
     */
    private CommodityStoreVo commodityStoreVo = new CommodityStoreVo();
    private CommodityMerge mCommodityMerge;
    @Override
    protected void initIntent() {
        super.initIntent();
        Intent intent = getIntent();
        // Both extras are read inside one try, so an exception while reading workId also leaves
        // storeId unread.
        try {
            workId = intent.getStringExtra("workId");
            storeId = intent.getStringExtra("storeId");
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    private ImageView iv_back,iv_share;
    private RelativeLayout rl_layout;
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        mViewModel.setContext(this);
        // Both lists must exist before addNetData runs, because loaded data reaches addItem, which
        // fills newItems and copies them into oldItems.
        newItems = new ItemData();
        oldItems = new ItemData();
        rl_layout = (RelativeLayout) findViewById(R.id.rl_layout);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_store = (TextView) findViewById(R.id.iv_store);
        tv_collect = (TextView) findViewById(R.id.tv_collect);
        tv_chat_store = (TextView) findViewById(R.id.tv_chat_store);
        tv_buy = (TextView) findViewById(R.id.tv_buy);
        mTRecyclerView = (TRecyclerView) findViewById(R.id.t_recycler_view);
        mTRecyclerView.setAdapter(createAdapter());
        mTRecyclerView.setLayoutManager(createLyaoutManager());
        // Pull-to-refresh reloads the whole detail. onLoadMore is empty, so scrolling to the end
        // requests nothing more.
        mTRecyclerView.addOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                addNetData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Initial load; results arrive later through the LiveBus data event, not as a return
        // value.
        addNetData();
        mTRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fade the title bar in over the first 315dp of scrolling
                int alpha = (int) (((float) recyclerView.computeVerticalScrollOffset() / DisplayUtil.dp2px(CommodityDetailActivity.this, 315)) * 255);
                // Example: at an offset equal to half of 315dp, the ratio is 0.5 and alpha is 127.
                // At 630dp the ratio is 2.0, giving 510, which is clamped to 255.
                if ( alpha >= 255 ){
                    alpha = 255;
                }
                if( alpha <= 0 ){
                    alpha = 0;
                }
                // The dark icons appear only once the bar is fully opaque white. Below full
                // opacity the light variants stay, so they remain visible over the content.
                if ( alpha >= 255 ){
                    iv_share.setImageResource(R.mipmap.icon_share_black);
                    iv_back.setImageResource(R.mipmap.icon_back_black);
                }else {
                    iv_share.setImageResource(R.mipmap.icon_share);
                    iv_back.setImageResource(R.mipmap.icon_back_lucency);
                }
                // Alpha varies while the RGB stays white, so the bar goes from transparent to
                // solid white.
                int mColor = Color.argb(alpha, 255, 255, 255);
                rl_layout.setBackgroundColor(mColor);
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        iv_store.setOnClickListener(this);
        tv_collect.setOnClickListener(this);
        tv_chat_store.setOnClickListener(this);
        tv_buy.setOnClickListener(this);
    }


    private ItemData newItems;
    private ItemData oldItems;
    private void addNetData() {
        // Every load, including refresh and state retry, goes through the view model with the
        // current workId.
        mViewModel.loadData( workId );
    }

    private RecyclerView.LayoutManager createLyaoutManager() {
        return new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Load-status events are routed to the inherited observer field, separate from the data
        // observer below.
        LiveBus.getDefault() .subscribe(Constants.EVENT_KEY_COMMODITY_STATUS)
                .observe(this,observer);
        LiveBus.getDefault()
                .subscribe(Constants.EVENT_KEY_COMMODITY_DATA,CommodityMerge.class)
                .observe(this, new Observer<CommodityMerge>() {
                    @Override
                    public void onChanged(@Nullable CommodityMerge commodityMerge) {
                        // A null payload is ignored, so the list and button keep their previous
                        // state.
                        if ( commodityMerge != null){
                            LogUtils.e("获取得到作品信息");
                            addItem( commodityMerge );
                            // changeUi must run after addItem, because it reads mCommodityVo,
                            // which addItem assigns.
                            changeUi();
                        }
                    }
                });
        LiveBus.getDefault()
                .subscribe(Constants.EVENT_KEY_FAVORS_DATA)
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(@Nullable Object o) {
                        // Updates the flag locally after a successful favor instead of reloading;
                        // this dereferences mCommodityVo, so it relies on data having arrived
                        // first.
                        mCommodityVo.favor = "1";
                        changeUi();
                    }
                });
        LiveBus.getDefault()
                .subscribe(Constants.EVENT_KEY_DELETE_FAVORS_DATA)
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(@Nullable Object o) {
                        mCommodityVo.favor = "0";
                        changeUi();
                    }
                });
    }

    private DelegateAdapter createAdapter() {
        return AdapterPool.newInstance()
                .getCommodityData(this)
                .setOnItemClickListener( this )
                .build();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        addNetData();
    }

    /**
     * Builds the rows in a fixed order: the commodity itself, an optional coupon title and
     * coupons, the introduction, the store, an optional tattooist list, and an optional "other
     * works" title followed by the works. If the merge has no commodity it returns before touching
     * any state.
     */
    private void addItem(CommodityMerge m){
        if ( m.mCommodityVo == null ) return;
        mCommodityMerge = m;
        storeId = m.mCommodityVo.storeId;
        // A page view is recorded only when the viewer is not the owner; stoi converts the uid
        // string for comparison with the stored user id.
        if( StrxfrmUtils.stoi( m.mCommodityVo.uid ) != PreferenceUtil.getUserID() ){
            mViewModel.addGoodPagerViews( m.mCommodityVo.id );
        }
        mCommodityVo = m.mCommodityVo;
        newItems.add( m.mCommodityVo );
        // The coupon section appears only when the response succeeded and at least one of the two
        // coupon lists is non-empty. For example, empty wenleCoupons with two storeCoupons still
        // adds the title and the coupon row.
        if ( m.mCouponMergeVo != null && m.mCouponMergeVo.success && ( (m.mCouponMergeVo.data.wenleCoupons != null && m.mCouponMergeVo.data.wenleCoupons.size() > 0) || (m.mCouponMergeVo.data.storeCoupons != null && m.mCouponMergeVo.data.storeCoupons.size() > 0) )
         ) {
            newItems.add( new CommodityTypeTitleVo("优惠","领券") );
            newItems.add(m.mCouponMergeVo);
        }
        mCommodityIntroductionVo.introduction = m.mCommodityVo.introduction;
        newItems.add( mCommodityIntroductionVo );
        commodityStoreVo.name = m.mCommodityVo.store.name;
        commodityStoreVo.otherInfo = m.mCommodityVo.otherInfo;
        newItems.add( commodityStoreVo );
        if ( m.mCommodityVo.auths != null && m.mCommodityVo.auths.size() >0 ){
            // A new list is filled with the same elements, so the row holds its own ArrayList
            // rather than the commodity's list.
            mCommodityTattooistListVo = new CommodityTattooistListVo();
            mCommodityTattooistListVo.auths = new ArrayList<>();
            mCommodityTattooistListVo.auths.addAll(m.mCommodityVo.auths);
            newItems.add(mCommodityTattooistListVo);
        }
        if ( m.mCommodityVo.works != null && m.mCommodityVo.works.size() > 0 ){
            newItems.add( new CommodityTitleTypeVo("其他作品") );
            newItems.addAll( m.mCommodityVo.works );
        }

        // oldItems receives a snapshot of the built rows and is handed to the view. newItems is
        // then cleared, so the next load starts empty without emptying the displayed list.
        oldItems.clear();
        oldItems.addAll(newItems);
        mTRecyclerView.refreshComplete( oldItems, true );
        newItems.clear();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // share reads several fields of mCommodityMerge, so nothing happens before the
                // first successful load.
                if ( mCommodityMerge != null ){
                    share();
                }
                break;
            case R.id.iv_store:
                if ( mCommodityVo != null ){
                    Intent intent = new Intent(this,BStoreActivityV4.class);
                    intent .putExtra("storeId",mCommodityVo.storeId);
                    startActivity(intent);
                }
                break;
            case R.id.tv_collect:
                // isInto is evaluated first, so a logged-out user is sent to login even before
                // data has loaded.
                if ( isInto() == true && mCommodityVo != null ){
                    if ( StrxfrmUtils.stoi( mCommodityVo.uid ) != PreferenceUtil.getUserID() ){
                        // A favor value of 0 means not yet collected, so the click adds a favor;
                        // any other value removes it. The button itself is updated later by the
                        // favor events.
                        if ( StrxfrmUtils.stoi( mCommodityVo.favor ) == 0 ){
                            mViewModel.favorsGood( mCommodityVo.id );
                        }else {
                            mViewModel.deleteFavorsGood( mCommodityVo.id );
                        }
                    }else {
                        ToastManage.d(this,"不能收藏自己的作品");
                    }
                }
                break;
            case R.id.tv_chat_store:
                if ( isInto() == true && mCommodityVo != null ){
                    // Opens a private conversation with the store id as the target. It then caches
                    // the store's display info, with the name passed through limitString with 8,
                    // and the current user's info, so both sides show names and avatars.
                    RongIM.getInstance().startConversation(this , Conversation.ConversationType.PRIVATE,mCommodityVo.storeId, mCommodityVo.storeName );
                    RongIM.getInstance().refreshUserInfoCache( new UserInfo(FRString.valueOf(mCommodityVo.storeId), StringHxUtils.limitString(mCommodityVo.storeName,8), Uri.parse(mCommodityVo.avatar)));
                    //设置当前用户信息
                    RongIM.getInstance().setCurrentUserInfo(new UserInfo(FRString.valueOf(PreferenceUtil.getUserID()), PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
                    //设置消息体内是否携带用户信息
                    RongIM.getInstance().setMessageAttachedUserInfo(true);
                }
                break;
            case R.id.tv_buy:
                if ( isInto() == true && mCommodityVo != null ){
                    // The owner cannot buy their own work; everyone else gets a payment popup
                    // built from the loaded commodity.
                    if ( StrxfrmUtils.stoi( mCommodityVo.uid ) != PreferenceUtil.getUserID() ){
                        //购买作品
                        mBuyPopup = new PaymentPopup( CommodityDetailActivity.this , mCommodityVo);
                        mBuyPopup.showPopupWindow();
                    }else {
                        ToastManage.d(this,"不能购买自己的作品");
                    }
                }
                break;
            default:
                break;
        }
    }

    private PaymentPopup mBuyPopup;
    /**
     * Chooses the icon and label from the favor flag parsed with stoi. setBounds is required
     * because setCompoundDrawables draws using the drawable's existing bounds. The drawable goes
     * in the second (top) slot, above the text.
     */
    private void changeUi(){
        Drawable drawable;
        if( StrxfrmUtils.stoi( mCommodityVo.favor ) == 0){
            drawable = getResources().getDrawable(R.mipmap.icon_collect_white);
            tv_collect.setText("收藏");
        }else {
            drawable = getResources().getDrawable(R.mipmap.icon_collect_red);
            tv_collect.setText("已收藏");
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_collect.setCompoundDrawables(
                null,
                drawable ,
                null,
                null);
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
        // The three checks are independent ifs; a "view more" title row only logs and opens
        // nothing.
        if ( item instanceof CommodityTypeTitleVo ) {
            if (("查看更多").equals(((CommodityTypeTitleVo) item).buttonName) ) {
                LogUtils.d("查看更多评价");
            }
        }

        // A coupon row opens the coupon popup with the whole merge, and only after the login check
        // passes.
        if ( item instanceof CouponMergeVo && isInto() == true ){
            new CouponPopup(CommodityDetailActivity.this, mCommodityMerge).showPopupWindow();
        }

        if ( item instanceof CommodityGoodVo ){
            CommodityGoodVo goodVo = (CommodityGoodVo) item;
            // A related work opens another instance of this same activity, stacked on top, keyed
            // by that work's id and storeId.
            Intent intent = new Intent(this,CommodityDetailActivity.class);
            intent.putExtra("workId",goodVo.id);
            intent.putExtra("storeId",goodVo.storeId);
            startActivity(intent);
        }
    }

    /**
     * Has a side effect: when the user is not logged in, it starts the login flow before returning
     * false.
     */
    private boolean isInto(){
        if ( PreferenceUtil.getIsLogin() == true ){
            return true;
        }else {
            Utils.gotoLogin( this );
            return false;
        }
    }


    @Override
    protected int getContentResId() {
        return R.id.content_layout;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_detail;
    }


    private void share() {
        // A bottom sheet dialog: it is shown first, then its window is made full width with no
        // decor padding and anchored to the bottom.
        final Dialog dialog = new Dialog(CommodityDetailActivity.this, R.style.common_dialog);
        final View inflate = LayoutInflater.from(CommodityDetailActivity.this).inflate(R.layout.share_common, null);
        dialog.setContentView(inflate);
        dialog.show();
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        TextView tvWeChat = (TextView) inflate.findViewById(R.id.tv_we_chat);
        TextView tvFriend = (TextView) inflate.findViewById(R.id.tv_friend);
        TextView tvSina = (TextView) inflate.findViewById(R.id.tv_sina);
        TextView tvQQ = (TextView) inflate.findViewById(R.id.tv_qq);
        TextView tvReport = (TextView) inflate.findViewById(R.id.tv_report);
        // The share link is built from the commodity id.
        String url = "http://wx.shop.example/works/" + mCommodityMerge.mCommodityVo.id;
        final WxShare.Builder builder = new WxShare.Builder(CommodityDetailActivity.this)
                .setTitle( mCommodityMerge.mCommodityVo.tags )
                .setContent( mCommodityMerge.mCommodityVo.content )
                .setImg( StringUtils.getStringOfList( mCommodityMerge.mCommodityVo.imgs ).get(0))
                .setUrl(url);
        // Every share option reuses the same builder, sets the type and target platform, shares,
        // then dismisses the dialog.
        tvWeChat.setOnClickListener((v) -> {
            builder.setType(WxShare.Share_Other).setShareMedia(SHARE_MEDIA.WEIXIN).share();
            dialog.dismiss();
        });
        tvFriend.setOnClickListener((v) -> {
            builder.setType(WxShare.Share_Other).setShareMedia(SHARE_MEDIA.WEIXIN_CIRCLE).share();
            dialog.dismiss();
        });
        tvSina.setOnClickListener((v) -> {
            builder.setType(WxShare.Share_Other).setShareMedia(SHARE_MEDIA.SINA).share();
            dialog.dismiss();
        });
        tvQQ.setOnClickListener((v) -> {
            builder.setType(WxShare.Share_Other).setShareMedia(SHARE_MEDIA.QQ).share();
            dialog.dismiss();
        });
        tvReport.setOnClickListener((v) -> {
            Intent intent = new Intent(CommodityDetailActivity.this, ReportActivity.class);
            intent.putExtra("targetType", 0);
            // The report screen receives targetType 0 and the commodity id converted to int with
            // stoi.
            intent.putExtra("id", StrxfrmUtils.stoi( mCommodityVo.id ));
            startActivity(intent);
            dialog.dismiss();
        });
    }
}
