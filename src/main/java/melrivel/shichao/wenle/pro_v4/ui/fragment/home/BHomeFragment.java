/*
 * Shows a merchant home screen with order-count badges, store profile and traffic stats, a banner
 * carousel, and four tabbed child panels hosted in one container. initView binds the views, asks
 * the view model for data, shows the first panel and then attaches the click listeners. Results
 * arrive through the two observers registered in dataObserver. The banner list rebuilds the
 * carousel and is kept for tap handling, and the statistics object drives dataChange. Clicks
 * either open other activities with extras or switch panels through initFragment, which keeps each
 * child fragment alive once it is created and from then on only hides or shows it.
 */
package melrivel.shichao.wenle.pro_v4.ui.fragment.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lorvinix.base.AbsLifecycleFragment;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.store.activity.BStoreActivityV4;
import melrivel.shichao.wenle.module.utils.DisplayUtil;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bannar.BannerListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bhome.StatStoreInfoVo;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.home.BHomeViewModel;
import melrivel.shichao.wenle.pro_v4.ui.activity.order.BOrderActivity;
import melrivel.shichao.wenle.pro_v4.ui.fragment.home.b.CapitalManagerFragment;
import melrivel.shichao.wenle.pro_v4.ui.fragment.home.b.GoodManagerFragment;
import melrivel.shichao.wenle.pro_v4.ui.fragment.home.b.PersonnelManagerFragment;
import melrivel.shichao.wenle.pro_v4.ui.fragment.home.b.StoreInfoManagerFragment;
import melrivel.shichao.wenle.pro_v4.ui.widget.banner.BannerView;
import melrivel.shichao.wenle.ui.WebViewActivity;
import melrivel.shichao.wenle.ui.activity.NeedSquareActivity;
import melrivel.shichao.wenle.ui.activity.WenFastDetailActivity;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.StrxfrmUtils;
import melrivel.shichao.wenle.view.RoundAngleImageView;

/**
 * Text is built by concatenating prefixes and numbers in code, so the lint warning about
 * concatenation in setText is suppressed for the whole class.
 */
@SuppressLint("SetTextI18n")
public class BHomeFragment extends AbsLifecycleFragment<BHomeViewModel> implements View.OnClickListener, BannerView.onBannerItemClickListener {
    /**
     * Intent used by banner taps in onItemClick; button clicks in onClick use mIntent instead.
     */
    private Intent intent;
    private RelativeLayout rl_wait_order, rl_update_order, rl_refund_order, rl_all_order;
    private TextView tv_need_square, tv_waiting_msg,
            tv_update_msg, tv_refund_msg, tv_all_msg,
            tv_popular, tv_due_tiem,
            tv_store_name, tv_into_store,
            tv_store_visit, tv_commodity_browsing,
            tv_store_consulting, tv_shop_fans;
    private RadioGroup rg_radio;
    private RadioButton rb_commodity, rb_people_management, rb_funds_management, rb_store_information;
    private RoundAngleImageView riv_avatar;
    /**
     * Carousel whose views are rebuilt each time a banner list arrives.
     */
    BannerView banner;
    private FrameLayout fl_container;
    /**
     * Child panels for the four tabs. Each stays null until its tab is first chosen, and
     * hideFragment and initFragment treat null as not yet added.
     */
    private PersonnelManagerFragment mPersonnelManagerFragment;
    private GoodManagerFragment mGoodManagerFragment;
    private CapitalManagerFragment mCapitalManagerFragment;
    private StoreInfoManagerFragment mStoreInfoManagerFragment;
    private Intent mIntent;
    /**
     * Last banner list received. onItemClick resolves a tapped position against its data list, so
     * it must be the same list the carousel was built from.
     */
    BannerListVo mBannerListVo;

    public BHomeFragment() {
    }

    /**
     * Event key handed to the base class; it differs from the banner and order-info data keys
     * registered in dataObserver.
     */
    @Override
    protected Object getStateEventKey() {
        return Constants.EVENT_KEY_BHOME_ORDER_INFO_STATUS;
    }

    /**
     * Factory with no arguments; the fragment needs no Bundle because all of its data comes from
     * the view model.
     */
    public static BHomeFragment newInstance() {
        return new BHomeFragment();
    }


    /**
     * Layout inflated by the base class; initViewID looks up all of its widgets.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home_b;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        showSuccess();
        initViewID();
        // Views must be bound before this line. check() only marks the button and does not fire
        // the OnClickListener that switches panels, so the first panel is added explicitly with
        // initFragment(0).
        rg_radio.check(R.id.rb_commodity);
        initFragment(0);
        initListener();
    }

    /**
     * Looks up every widget by id, then starts the first data load. getRemoteData comes last so
     * that the fields are already assigned when observers touch them.
     */
    private void initViewID() {
        rl_wait_order = (RelativeLayout) getViewById(R.id.rl_wait_order);
        rl_update_order = (RelativeLayout) getViewById(R.id.rl_update_order);
        rl_refund_order = (RelativeLayout) getViewById(R.id.rl_refund_order);
        rl_all_order = (RelativeLayout) getViewById(R.id.rl_all_order);

        tv_waiting_msg = (TextView) getViewById(R.id.tv_waiting_msg);
        tv_update_msg = (TextView) getViewById(R.id.tv_update_msg);
        tv_refund_msg = (TextView) getViewById(R.id.tv_refund_msg);
        tv_all_msg = (TextView) getViewById(R.id.tv_all_msg);
        tv_need_square = (TextView) getViewById(R.id.tv_need_square);

        riv_avatar = (RoundAngleImageView) getViewById(R.id.riv_avatar);
        tv_store_name = (TextView) getViewById(R.id.tv_store_name);
        tv_due_tiem = (TextView) getViewById(R.id.tv_due_tiem);
        tv_into_store = (TextView) getViewById(R.id.tv_into_store);

        tv_popular = (TextView) getViewById(R.id.tv_popular);
        tv_store_visit = (TextView) getViewById(R.id.tv_store_visit);
        tv_commodity_browsing = (TextView) getViewById(R.id.tv_commodity_browsing);
        tv_store_consulting = (TextView) getViewById(R.id.tv_store_consulting);
        tv_shop_fans = (TextView) getViewById(R.id.tv_shop_fans);

        rg_radio = (RadioGroup) getViewById(R.id.rg_radio);
        rb_commodity = (RadioButton) getViewById(R.id.rb_commodity);
        rb_people_management = (RadioButton) getViewById(R.id.rb_people_management);
        rb_funds_management = (RadioButton) getViewById(R.id.rb_funds_management);
        rb_store_information = (RadioButton) getViewById(R.id.rb_store_information);

        banner = (BannerView) getViewById(R.id.banner);
        fl_container = (FrameLayout) getViewById(R.id.fl_container);

        getRemoteData();
    }

    /**
     * Every listener is this fragment: onClick dispatches on the view id, and banner taps go to
     * onItemClick.
     */
    private void initListener() {
        tv_into_store.setOnClickListener(this);

        rb_commodity.setOnClickListener(this);
        rb_people_management.setOnClickListener(this);
        rb_funds_management.setOnClickListener(this);
        rb_store_information.setOnClickListener(this);

        tv_need_square.setOnClickListener(this);
        banner.setOnBannerItemClickListener(this);

        rl_wait_order.setOnClickListener(this);
        rl_update_order.setOnClickListener(this);
        rl_refund_order.setOnClickListener(this);
        rl_all_order.setOnClickListener(this);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Each banner list replaces the carousel content with one full-size ImageView per entry,
        // in list order, so carousel position i matches index i of vo.data used by onItemClick.
        registerObserver(Constants.EVENT_KEY_BHOME_DATA_BANNER, BannerListVo.class).observe(this, vo -> {
            banner.delayTime(3).setBannerView(() -> {
                List<View> mViewList = new ArrayList<>();
                for (int i = 0; i < vo.data.size(); i++) {
                    ImageView imageView;
                    imageView = new ImageView(activity);
                    ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // 12dp of horizontal padding insets each image from the edges; dp2px converts
                    // the value for the device density.
                    imageView.setPadding(DisplayUtil.dp2px(activity, 12), 0, DisplayUtil.dp2px(activity, 12), 0);
                    imageView.setLayoutParams(params);
                    // Images load asynchronously. DiskCacheStrategy.ALL caches both the source and
                    // the transformed result on disk, and centerCrop fills the view and trims the
                    // overflow.
                    Glide.with(activity).load(vo.data.get(i).picUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()).into(imageView);
                    mViewList.add(imageView);
                }
                return mViewList;

            }).build(vo.data);
            mBannerListVo = vo;
        });
        registerObserver(Constants.EVENT_KEY_BHOME_ORDER_INFO_DATA, StatStoreInfoVo.class).observe(this, vo -> {
            // A null payload is ignored, which leaves the previous counts and stats on screen.
            if (vo != null) {
                dataChange(vo);
            }

        });
    }

    /**
     * Every order badge follows the same rule. It is hidden when the parsed count is 0 or less,
     * shows "9+" above 9, and otherwise shows the count string as received. For example, "0" hides
     * the badge, "4" shows 4 and "15" shows 9+.
     */
    private void dataChange(StatStoreInfoVo vo) {
        PreferenceUtil.setStoreStatus(vo.storeAuthVo.status);

        if (StrxfrmUtils.stoi(vo.bhOrderCountVo.orderWaitNum) > 0) {
            tv_waiting_msg.setVisibility(View.VISIBLE);
            if (StrxfrmUtils.stoi(vo.bhOrderCountVo.orderWaitNum) > 9) {
                tv_waiting_msg.setText("9+");
            } else {
                tv_waiting_msg.setText(vo.bhOrderCountVo.orderWaitNum);
            }
        } else {
            tv_waiting_msg.setVisibility(View.GONE);
        }

        if (StrxfrmUtils.stoi(vo.bhOrderCountVo.orderUpdateNum) > 0) {
            tv_update_msg.setVisibility(View.VISIBLE);
            if (StrxfrmUtils.stoi(vo.bhOrderCountVo.orderUpdateNum) > 9) {
                tv_update_msg.setText("9+");
            } else {
                tv_update_msg.setText(vo.bhOrderCountVo.orderUpdateNum);
            }
        } else {
            tv_update_msg.setVisibility(View.GONE);
        }

        if (StrxfrmUtils.stoi(vo.bhOrderCountVo.orderRefundNum) > 0) {
            tv_refund_msg.setVisibility(View.VISIBLE);
            if (StrxfrmUtils.stoi(vo.bhOrderCountVo.orderRefundNum) > 9) {
                tv_refund_msg.setText("9+");
            } else {
                tv_refund_msg.setText(vo.bhOrderCountVo.orderRefundNum);
            }
        } else {
            tv_refund_msg.setVisibility(View.GONE);
        }

        if (StrxfrmUtils.stoi(vo.bhOrderCountVo.allOrderNum) > 0) {
            tv_all_msg.setVisibility(View.VISIBLE);
            if (StrxfrmUtils.stoi(vo.bhOrderCountVo.allOrderNum) > 9) {
                tv_all_msg.setText("9+");
            } else {
                tv_all_msg.setText(vo.bhOrderCountVo.allOrderNum);
            }
        } else {
            tv_all_msg.setVisibility(View.GONE);
        }

        // Avatar, name, expiry time and popularity come from storeAuthVo; the last two get a fixed
        // text prefix.
        ImageLoaderV4.getInstance().displayImage(activity, vo.storeAuthVo.storeAvatar, riv_avatar);
        tv_store_name.setText(vo.storeAuthVo.storeName);
        tv_due_tiem.setText("\u5230\u671f\u65f6\u95f4\uff1a" + vo.storeAuthVo.time);
        tv_popular.setText("\u5e97\u94fa\u4eba\u6c14\uff1a" + vo.storeAuthVo.total);

        // Each stat shows the running total shortened by getNum, followed by the increment as
        // received in parentheses. For example, a total of "2500" with an increment of "7" gives
        // 2k(+7).
        tv_store_visit.setText(getNum(vo.bhStoreCountVo.allStorePageviews) + "(+" + vo.bhStoreCountVo.storePageviews + ")");
        tv_commodity_browsing.setText(getNum(vo.bhStoreCountVo.allWorkPageviews) + "(+" + vo.bhStoreCountVo.workPageviews + ")");
        tv_store_consulting.setText(getNum(vo.bhStoreCountVo.allAdvisorys) + "(+" + vo.bhStoreCountVo.advisorys + ")");
        tv_shop_fans.setText(getNum(vo.bhStoreCountVo.allFans) + "(+" + vo.bhStoreCountVo.fans + ")");
    }

    // Counts of 1000 and above are shown in thousands with a "k" suffix
    private String getNum(String value) {
        // Integer division truncates rather than rounds: 999 gives "999", 1000 gives "1k" and 1999
        // still gives "1k". Values below 1000, including 0 and negatives, are returned unchanged
        // as text.
        int num = StrxfrmUtils.stoi(value);
        if (num < 1000) {
            return FRString.valueOf(num);
        } else {
            int y = num / 1000;
            return FRString.valueOf(y) + "k";
        }
    }


    /**
     * Results come back later through the observers, not as a return value.
     */
    @Override
    protected void getRemoteData() {
        super.getRemoteData();
        mViewModel.loadData();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        // A refresh repeats the same loadData call used for the first load.
        mViewModel.loadData();
    }

    @Override
    public void onClick(View v) {
        // Radio buttons map in order to panel indexes 0 to 3. The order tiles open BOrderActivity
        // with orderPosition 1 (wait), 2 (update), 3 (refund) and 0 (all).
        switch (v.getId()) {
            case R.id.tv_need_square:
                mIntent = new Intent(getActivity(), NeedSquareActivity.class);
                startActivity(mIntent);
                break;
            case R.id.rb_commodity:
                initFragment(0);
                break;
            case R.id.rb_people_management:
                initFragment(1);
                break;
            case R.id.rb_funds_management:
                initFragment(2);
                break;
            case R.id.rb_store_information:
                initFragment(3);
                break;
            case R.id.tv_into_store:
                mIntent = new Intent(getActivity(), BStoreActivityV4.class);
                // The store opened here is the id held in preferences, whereas banner type "2"
                // passes the banner's own storeId.
                mIntent.putExtra("storeId", PreferenceUtil.getStoreId());
                startActivity(mIntent);
                break;
            case R.id.rl_wait_order:
                // The badge is hidden locally as soon as the tile is tapped; it reappears only if
                // a later dataChange reports a count above 0.
                tv_waiting_msg.setVisibility(View.GONE);
                mIntent = new Intent(getActivity(), BOrderActivity.class);
                mIntent.putExtra("orderPosition",1);
                startActivity(mIntent);
                break;
            case R.id.rl_update_order:
                tv_update_msg.setVisibility(View.GONE);
                mIntent = new Intent(getActivity(), BOrderActivity.class);
                mIntent.putExtra("orderPosition",2);
                startActivity(mIntent);
                break;
            case R.id.rl_refund_order:
                tv_refund_msg.setVisibility(View.GONE);
                mIntent = new Intent(getActivity(), BOrderActivity.class);
                mIntent.putExtra("orderPosition",3);
                startActivity(mIntent);
                break;
            case R.id.rl_all_order:
                tv_all_msg.setVisibility(View.GONE);
                mIntent = new Intent(getActivity(), BOrderActivity.class);
                mIntent.putExtra("orderPosition",0);
                startActivity(mIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Everything happens in one transaction. Every already-created panel is hidden first, then the
     * chosen one is shown or, on first use, created and added to fl_container with its index as
     * its tag. Panels are never removed, so their state survives tab switches. An index outside 0
     * to 3 just hides all panels.
     */
    private void initFragment(int index) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        hideFragment(transaction);
        switch (index) {
            case 0:
                if (mGoodManagerFragment == null) {
                    mGoodManagerFragment = GoodManagerFragment.newInstance(false);
                    transaction.add(R.id.fl_container, mGoodManagerFragment, "0");
                } else {
                    transaction.show(mGoodManagerFragment);
                }
                break;
            case 1:
                if (mPersonnelManagerFragment == null) {
                    mPersonnelManagerFragment = PersonnelManagerFragment.newInstance(false);
                    transaction.add(R.id.fl_container, mPersonnelManagerFragment, "1");
                } else {
                    transaction.show(mPersonnelManagerFragment);
                }
                break;

            case 2:
                if (mCapitalManagerFragment == null) {
                    mCapitalManagerFragment = CapitalManagerFragment.newInstance(false);
                    transaction.add(R.id.fl_container, mCapitalManagerFragment, "2");
                } else {
                    transaction.show(mCapitalManagerFragment);
                }
                break;
            case 3:
                if (mStoreInfoManagerFragment == null) {
                    mStoreInfoManagerFragment = StoreInfoManagerFragment.newInstance(false);
                    transaction.add(R.id.fl_container, mStoreInfoManagerFragment, "3");
                } else {
                    transaction.show(mStoreInfoManagerFragment);
                }
                break;
            default:
                break;
        }
        // commit() is asynchronous; the switch takes effect when the fragment manager runs its
        // pending transactions.
        transaction.commit();
    }

    /**
     * The null checks skip panels whose tab has not been opened yet.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (mGoodManagerFragment != null) {
            transaction.hide(mGoodManagerFragment);
        }
        if (mPersonnelManagerFragment != null) {
            transaction.hide(mPersonnelManagerFragment);
        }
        if (mCapitalManagerFragment != null) {
            transaction.hide(mCapitalManagerFragment);
        }
        if (mStoreInfoManagerFragment != null) {
            transaction.hide(mStoreInfoManagerFragment);
        }
    }

    @Override
    public void onItemClick(int position) {
        // linkType is compared as a string. "1" opens the article detail only when an article is
        // attached, and any value other than "0", "1" or "2" does nothing.
        switch (mBannerListVo.data.get(position).linkType) {
            case "0":
                //外链
                intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("url", mBannerListVo.data.get(position).url);
                startActivity(intent);
                break;
            case "1":
                if (mBannerListVo.data.get(position).article != null) {
                    intent = new Intent(activity, WenFastDetailActivity.class);
                    // The article's id, title and picture travel together in a Bundle under these
                    // three keys, unlike the single extras used by the other branches.
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mBannerListVo.data.get(position).article.id);
                    bundle.putString("title", mBannerListVo.data.get(position).article.title);
                    bundle.putString("picture", mBannerListVo.data.get(position).article.picture);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            //链接到店铺
            case "2":
                intent = new Intent(activity, BStoreActivityV4.class);
                intent.putExtra("storeId", mBannerListVo.data.get(position).storeId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Gives the base class the view id of the content area, just as getLayoutResId gives it the
     * whole layout.
     */
    @Override
    public int getContentResId() {
        return R.id.content_layout;
    }
}
