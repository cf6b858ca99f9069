/*
 * Shows the current user's avatar and nickname plus entry points to settings, the user's store,
 * social posts, an activity page, orders and work. initView binds every view, fills the profile
 * from PreferenceUtil's login state and then registers this fragment as the one click listener, so
 * onClick dispatches by view id. lazyLoad listens for the login-success event, refreshes the
 * profile and, when logged in, calls loadProhibition, which fetches two prohibition statuses and
 * saves them into PreferenceUtil. A chosen identity leaves the fragment as a
 * MainIdentitySwitchEvent posted on EventBus.
 */
package melrivel.shichao.wenle.pro_v4.ui.fragment.mine;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvinix.base.BaseFragment;
import com.lorvinix.event.LiveBus;
import com.lorvinix.http.HttpHelper;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import org.greenrobot.eventbus.EventBus;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.store.activity.BStoreActivityV4;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.permission.ProhibitionVo;
import melrivel.shichao.wenle.pro_v4.datamodel.event.MainIdentitySwitchEvent;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.ui.activity.order.BOrderActivity;
import melrivel.shichao.wenle.pro_v4.view_p.SwitchIdentitiesPopup;
import melrivel.shichao.wenle.ui.activity.ActionWebActivity;
import melrivel.shichao.wenle.ui.activity.CricleListShowActivity;
import melrivel.shichao.wenle.ui.activity.SettingActivity;
import melrivel.shichao.wenle.ui.activity.UserInfoActivity;
import melrivel.shichao.wenle.ui.activity.work.BWorkActivity;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.Utils;
import melrivel.shichao.wenle.view.CircleImageView;
import melrivel.shichao.wenle.view.RoundAngleImageView;

public class BMineFragment extends BaseFragment implements View.OnClickListener{

    public static BMineFragment newInstance(){
        return new BMineFragment();
    }

    /**
     * Reused for every navigation click; each branch assigns a new Intent before startActivity, so
     * no extras carry over between clicks.
     */
    private Intent mIntent;
    /**
     * Rebuilt on each identity-switch click so it always opens with the identity status stored at
     * that moment.
     */
    private SwitchIdentitiesPopup mSwitchIdentitiesPopup;

    private TextView tv_identity_switch,//身份切换
            tv_setting,//设置
            tv_into_store,//进入店铺
            tv_social,//社交网络
            tv_name,//昵称
            tv_order_all,//全部订单
            tv_new_order,//待接单
            tv_proceed_order,//进行中
            tv_refund,//退款/售后
            tv_look;

    private LinearLayout llorder;

    private RoundAngleImageView riv_action;//活动页面点击
    private CircleImageView civ_head;//头像


    @Override
    public int getContentResId() {
        return R.id.content_layout;
    }

    @Override
    protected void onStateRefresh() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadManager.showSuccess();
        tv_identity_switch = (TextView) getViewById(R.id.tv_identity_switch);
        tv_setting = (TextView) getViewById(R.id.tv_setting);
        tv_into_store = (TextView) getViewById(R.id.tv_into_store);
        tv_social = (TextView) getViewById(R.id.tv_social);
        riv_action = (RoundAngleImageView) getViewById(R.id.riv_action);
        civ_head = (CircleImageView) getViewById(R.id.civ_head);
        tv_name = (TextView) getViewById(R.id.tv_name);
        tv_order_all = (TextView) getViewById(R.id.tv_order_all);
        tv_new_order = (TextView) getViewById(R.id.tv_new_order);
        tv_proceed_order = (TextView) getViewById(R.id.tv_proceed_order);
        tv_refund = (TextView) getViewById(R.id.tv_refund);
        tv_refund = (TextView) getViewById(R.id.tv_refund);
        tv_look = (TextView) getViewById(R.id.tv_look);

        // Initial profile fill; the same two branches run again in the login-success observer in
        // lazyLoad, so a change to one should be mirrored in the other. When logged out, the
        // default head image and the text 未登录 (not logged in) are shown.
        if(PreferenceUtil.getIsLogin()){
            ImageLoaderV4.getInstance().displayImage(activity, PreferenceUtil.getHeadImg(), civ_head);
            tv_name.setText(PreferenceUtil.getNickname());
        }else{
            civ_head.setImageResource(R.mipmap.head_default);
            tv_name.setText("未登录");
        }
        initListener();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The observer is registered with this fragment as owner, and it holds the only call to
        // loadProhibition, so prohibition statuses are fetched only after a login-success event,
        // not when the page first shows.
        LiveBus.getDefault().subscribe(Constants.EVENT_LOGIN_SUCCESS).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                // Re-reads the login state from preferences; the event payload o is ignored.
                if(PreferenceUtil.getIsLogin()){
                    ImageLoaderV4.getInstance().displayImage(activity, PreferenceUtil.getHeadImg(), civ_head);
                    tv_name.setText(PreferenceUtil.getNickname());
                    loadProhibition();
                }else{
                    civ_head.setImageResource(R.mipmap.head_default);
                    tv_name.setText("未登录");
                }
            }
        });
    }

    /**
     * All clickable views share this fragment as listener; a view added to the layout needs a line
     * here and a case in onClick.
     */
    private void initListener(){
        tv_identity_switch.setOnClickListener(this);
        tv_setting.setOnClickListener(this);
        tv_into_store.setOnClickListener(this);
        tv_social.setOnClickListener(this);
        riv_action.setOnClickListener(this);
        civ_head.setOnClickListener(this);
        tv_name.setOnClickListener(this);

        tv_order_all.setOnClickListener(this);
        tv_new_order.setOnClickListener(this);
        tv_proceed_order.setOnClickListener(this);
        tv_refund.setOnClickListener(this);
        tv_look.setOnClickListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_bmine;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_identity_switch:
                // The popup receives the stored identity status, and its selection callback
                // forwards the chosen integer unchanged inside a MainIdentitySwitchEvent.
                mSwitchIdentitiesPopup = new SwitchIdentitiesPopup(activity,PreferenceUtil.getUserIdentityStatus());
                mSwitchIdentitiesPopup.setOnSelectListener(integer ->
                        EventBus.getDefault().post(new MainIdentitySwitchEvent(integer))
                );
                mSwitchIdentitiesPopup.showPopupWindow();
                break;
            case R.id.tv_setting:
                mIntent = new Intent(activity,SettingActivity.class);
                startActivity(mIntent);
                break;
            case R.id.tv_into_store://进入店铺
                mIntent = new Intent(activity,BStoreActivityV4.class);
                // The store screen is opened for the user's own store id read from preferences.
                mIntent.putExtra("storeId",PreferenceUtil.getStoreId());
                startActivity(mIntent);
                break;
            case R.id.tv_social:
                mIntent = new Intent(activity,CricleListShowActivity.class);
                mIntent.putExtra("intent_Cricle_Type",2);
                // Appending "" turns the user id into a String extra, while intent_Cricle_Type is
                // passed as the int 2.
                mIntent.putExtra("Intent_Cricle_User_Uid",PreferenceUtil.getUserID()+"");
                startActivity(mIntent);
                break;
            case R.id.riv_action:
                mIntent = new Intent(activity,ActionWebActivity.class);
                startActivity(mIntent);
                break;
            // Avatar and nickname fall through to one branch: logged-in users open their profile,
            // others are sent to login.
            case R.id.civ_head:
            case R.id.tv_name:
                if(PreferenceUtil.getIsLogin()){
                    mIntent = new Intent(activity, UserInfoActivity.class);
                    startActivity(mIntent);
                }else{
                    Utils.gotoLogin(activity);
                }
                break;
            // The four order buttons open the same BOrderActivity and differ only in
            // orderPosition: 0 all, 1 awaiting acceptance, 2 in progress, 3 refund/after-sale.
            case R.id.tv_order_all://全部订单
                mIntent = new Intent(getActivity(),BOrderActivity.class);
                mIntent.putExtra("orderPosition",0);
                startActivity(mIntent);
                break;
            case R.id.tv_new_order://待接单
                mIntent = new Intent(getActivity(),BOrderActivity.class);
                mIntent.putExtra("orderPosition",1);
                startActivity(mIntent);
                break;
            case R.id.tv_proceed_order://进行中
                mIntent = new Intent(getActivity(),BOrderActivity.class);
                mIntent.putExtra("orderPosition",2);
                startActivity(mIntent);
                break;
            case R.id.tv_refund://退款/售后
                mIntent = new Intent(getActivity(),BOrderActivity.class);
                mIntent.putExtra("orderPosition",3);
                startActivity(mIntent);
                break;
            case R.id.tv_look:
                // Unlike the other branches, this one builds a throwaway Intent instead of reusing
                // mIntent.
                startActivity(new Intent(activity,BWorkActivity.class));
                break;
        }
    }

    /**
     * Requests the prohibition statuses for the stored user id with the token header, and on
     * success copies storeProhibitionStatus and authProhibitionStatus into PreferenceUtil; when
     * the request fails nothing is written, so the earlier stored values remain.
     */
    private void loadProhibition(){
        HttpHelper.getInstance()
                .create(ApiService.class)
                .loadProhibition(Token.getHeader(), FRString.valueOf(PreferenceUtil.getUserID()))
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<ProhibitionVo>() {
                    @Override
                    public void onNext(ProhibitionVo prohibitionVo) {
                        // Each onNext overwrites both stored values, so the latest response wins.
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
}
