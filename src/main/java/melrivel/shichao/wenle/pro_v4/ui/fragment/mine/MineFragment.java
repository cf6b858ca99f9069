/*
 * Builds the profile tab. initView binds the avatar, name and entry views and makes this fragment
 * their click listener. It then fills the avatar and nickname from PreferenceUtil, or shows a
 * default image and "未登录" when logged out. UserInfoChange repeats that fill on resume while the
 * tab is visible and on loginUpdata; for a logged-in user it also fetches the prohibition statuses
 * into PreferenceUtil. Every click goes through isInto, which sends a logged-out user to
 * LoginActivity3 instead of the chosen screen.
 */
package melrivel.shichao.wenle.pro_v4.ui.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorvinix.base.BaseFragment;
import com.lorvinix.http.HttpHelper;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import org.greenrobot.eventbus.EventBus;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.source.third_party.ImageLoader;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.permission.ProhibitionVo;
import melrivel.shichao.wenle.pro_v4.datamodel.event.MainIdentitySwitchEvent;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.ui.activity.collect.CollectActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.coupon.CouponActivity_v4;
import melrivel.shichao.wenle.pro_v4.ui.activity.login.LoginActivity3;
import melrivel.shichao.wenle.pro_v4.ui.activity.order.OrderActivity;
import melrivel.shichao.wenle.pro_v4.view_p.SwitchIdentitiesPopup;
import melrivel.shichao.wenle.ui.activity.ActionWebActivity;
import melrivel.shichao.wenle.ui.activity.CricleListShowActivity;
import melrivel.shichao.wenle.ui.activity.MyNeedActivity;
import melrivel.shichao.wenle.ui.activity.SettingActivity;
import melrivel.shichao.wenle.ui.activity.UserInfoActivity;
import melrivel.shichao.wenle.ui.activity.wallet.MyIncomeActivity;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.view.CircleImageView;
import melrivel.shichao.wenle.view.RoundAngleImageView;

/**
 * 类描述：我的
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    /**
     * Shared by every click branch and by isInto. Each branch overwrites it just before starting
     * an activity, so it only holds the last intent launched.
     */
    private Intent intent;

    /**
     * Every view field is assigned in initView, and all must be set before initListener runs,
     * because it registers a listener on each one.
     */
    private TextView tv_identity_switch, tv_setting, tv_name, tv_order_all;

    private TextView tv_obligation, tv_waiting_order, tv_proceed_order, tv_refund, tv_collect, tv_social, tv_demand, tv_capital;

    private CircleImageView civ_head;
    private RoundAngleImageView riv_action;
    private TextView tv_coupon;

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only while this fragment's user-visible hint is set. A resumed but hidden tab
        // therefore neither rebuilds the header nor starts the prohibition request.
        if (getUserVisibleHint()) {
            UserInfoChange();
        }
    }

    /**
     * Re-reads the login state on every call, so it also resets the header to the default avatar
     * and "未登录" after logout. It writes civ_head and tv_name directly, so initView must have run
     * first.
     */
    private void UserInfoChange() {
        if (PreferenceUtil.getIsLogin()){
            ImageLoaderV4.getInstance().displayImage(activity, PreferenceUtil.getHeadImg(), civ_head);
            tv_name.setText(PreferenceUtil.getNickname());
            // The prohibition fetch only runs for a logged-in user, because it sends the stored
            // user id.
            loadProhibition();
        }else {
            civ_head.setImageResource(R.mipmap.head_default);
            tv_name.setText("未登录");
        }
    }


    @Override
    public int getContentResId() {
        return R.id.content_layout;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadManager.showSuccess();
        tv_identity_switch = (TextView) getViewById(R.id.tv_identity_switch);
        tv_setting = (TextView) getViewById(R.id.tv_setting);
        civ_head = (CircleImageView) getViewById(R.id.civ_head);
        tv_name = (TextView) getViewById(R.id.tv_name);
        tv_order_all = (TextView) getViewById(R.id.tv_order_all);
        tv_obligation = (TextView) getViewById(R.id.tv_obligation);
        tv_waiting_order = (TextView) getViewById(R.id.tv_waiting_order);
        tv_proceed_order = (TextView) getViewById(R.id.tv_proceed_order);
        tv_refund = (TextView) getViewById(R.id.tv_refund);

        riv_action = (RoundAngleImageView) getViewById(R.id.riv_action);

        tv_collect = (TextView) getViewById(R.id.tv_collect);
        tv_social = (TextView) getViewById(R.id.tv_social);
        tv_demand = (TextView) getViewById(R.id.tv_demand);
        tv_capital = (TextView) getViewById(R.id.tv_capital);
        tv_coupon = (TextView) getViewById(R.id.tv_coupon);

        // Listeners are attached before the login check, so the header stays clickable when logged
        // out; a tap then routes to login through isInto.
        initListener();
        if (PreferenceUtil.getIsLogin()){
            // The first display uses ImageLoader.loadHeader, while later refreshes in
            // UserInfoChange use ImageLoaderV4. This path does not fetch prohibition statuses.
            ImageLoader.loadHeader(civ_head, PreferenceUtil.getHeadImg());
            tv_name.setText(PreferenceUtil.getNickname());
        }else {
            civ_head.setImageResource(R.mipmap.head_default);
            tv_name.setText("未登录");
        }
    }

    @Override
    protected void onStateRefresh() {

    }

    @Override
    protected void loginUpdata() {
        UserInfoChange();
    }


    /**
     * Registers all fifteen entry views on this fragment, and onClick has a case for each of these
     * ids. A view added here without a matching case would ignore taps.
     */
    private void initListener() {
        tv_identity_switch.setOnClickListener(this);
        tv_setting.setOnClickListener(this);
        tv_coupon.setOnClickListener(this);
        tv_collect.setOnClickListener(this);

        civ_head.setOnClickListener(this);
        tv_name.setOnClickListener(this);
        tv_demand.setOnClickListener(this);
        tv_social.setOnClickListener(this);
        riv_action.setOnClickListener(this);
        tv_capital.setOnClickListener(this);
        tv_order_all.setOnClickListener(this);
        tv_obligation.setOnClickListener(this);
        tv_waiting_order.setOnClickListener(this);
        tv_proceed_order.setOnClickListener(this);
        tv_refund.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Each case calls isInto first, so a logged-out tap on any entry opens LoginActivity3 and
        // the requested screen is not started.
        switch (v.getId()) {
            // The avatar and the name share one case, and both open UserInfoActivity.
            case R.id.civ_head:
            case R.id.tv_name:
                if(isInto()){
                    intent = new Intent(activity, UserInfoActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.riv_action:
                if(isInto()){
                    intent = new Intent(activity, ActionWebActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_coupon:
                if(isInto()){
                    intent = new Intent(activity, CouponActivity_v4.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_collect:
                if(isInto()){
                    intent = new Intent(activity, CollectActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_demand:
                if(isInto()){
                    intent = new Intent(activity, MyNeedActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_social:
                if(isInto()){
                    intent = new Intent(activity, CricleListShowActivity.class);
                    // CricleListShowActivity receives type 2 and the stored user id, which string
                    // concatenation turns into text.
                    intent.putExtra("intent_Cricle_Type", 2);
                    intent.putExtra("Intent_Cricle_User_Uid", "" + PreferenceUtil.getUserID());
                    startActivity(intent);
                }
                break;
            case R.id.tv_capital:
                if(isInto()){
                    intent = new Intent(activity, MyIncomeActivity.class);
                    startActivity(intent);
                }
                break;
            // The five order entries all open OrderActivity and differ only in orderPosition.
            // tv_order_all sends 0, then tv_obligation, tv_waiting_order, tv_proceed_order and
            // tv_refund send 1 through 4 in that order.
            case R.id.tv_order_all:
                if(isInto()){
                    intent = new Intent(activity, OrderActivity.class);
                    intent.putExtra("orderPosition", 0);
                    startActivity(intent);
                }
                break;
            case R.id.tv_obligation:
                if(isInto()){
                    intent = new Intent(activity, OrderActivity.class);
                    intent.putExtra("orderPosition", 1);
                    startActivity(intent);
                }
                break;
            case R.id.tv_waiting_order:
                if(isInto()){
                    intent = new Intent(activity, OrderActivity.class);
                    intent.putExtra("orderPosition", 2);
                    startActivity(intent);
                }
                break;
            case R.id.tv_proceed_order:
                if(isInto()){
                    intent = new Intent(activity, OrderActivity.class);
                    intent.putExtra("orderPosition", 3);
                    startActivity(intent);
                }
                break;
            case R.id.tv_refund:
                if(isInto()){
                    intent = new Intent(activity, OrderActivity.class);
                    intent.putExtra("orderPosition", 4);
                    startActivity(intent);
                }
                break;
            case R.id.tv_setting:
                if(isInto()){
                    intent = new Intent(activity, SettingActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_identity_switch:
                if (isInto()){
                    //显示弹出框
                    SwitchIdentitiesPopup identitiesPopup = new SwitchIdentitiesPopup(activity,PreferenceUtil.getUserIdentityStatus());
                    // The popup starts from the stored identity status. The selected value s is
                    // not applied here but posted as a MainIdentitySwitchEvent on the default
                    // EventBus, for its subscribers to act on.
                    identitiesPopup.setOnSelectListener(s -> EventBus.getDefault().post(new MainIdentitySwitchEvent(s)));
                    identitiesPopup.showPopupWindow();
                }
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Gate for every entry. It returns true when PreferenceUtil reports a login; otherwise it
     * starts LoginActivity3 as a side effect and returns false, so callers only act on true.
     */
    private boolean isInto(){
       if(PreferenceUtil.getIsLogin()){
          return true;
       }else {
           intent = new Intent(activity, LoginActivity3.class);
           startActivity(intent);
           return false;
       }
    }

    /**
     * Requests the user's prohibition statuses with the token header and the user id, composed
     * with RxSchedulers.io_main. Each emitted ProhibitionVo overwrites both stored statuses.
     */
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

                    // Errors are swallowed, so a failed request leaves the previously stored
                    // statuses unchanged.
                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
