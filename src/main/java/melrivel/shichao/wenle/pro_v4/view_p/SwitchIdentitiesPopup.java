/*
 * Popup that switches the identity between type 1 and type 2 and shows the account's
 * authentication status. The constructor stores the type, looks up the views, paints the selected
 * row via currentState and starts the status request. That request writes its result to
 * PreferenceUtil, and authStatus reads it back to set tv_status. Picking type 1 switches locally
 * at once. Picking type 2 first asks the server for the grade and then either opens
 * AuthenticateActivity or switches, saves the store id and notifies both the listener and
 * EventBus. Each successful switch stores the new type in PreferenceUtil and dismisses the popup.
 */
package melrivel.shichao.wenle.pro_v4.view_p;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.http.HttpHelper;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import org.greenrobot.eventbus.EventBus;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.module.utils.UIHelper;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.http.HttpErrorVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.permission.AuthStatusVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.permission.GradeVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.HttpError;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.view.LoadingDialog_v4;
import melrivel.shichao.wenle.ui.activity.AuthenticateActivity;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.StrxfrmUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * 切换身份
 */
public class SwitchIdentitiesPopup extends BasePopupWindow implements View.OnClickListener {

    private Context mContext;

    private int mType;//1、用户  2、店家

    private ImageView iv_close, iv_hobby, iv_hoddy_arrow, iv_store, iv_store_arrow;
    private LinearLayout ll_hobby, ll_store;
    private TextView tv_hoddy, tv_store, tv_status;

    private OnSelectListener mOnSelectListener;
    private LoadingDialog_v4 loadingDialog_v4;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    /**
     * The loading dialog is built after bindEvent; that order holds because only loadGrade,
     * reached through a later click, uses it.
     */
    public SwitchIdentitiesPopup(Context context, int type) {
        super(context);
        this.mContext = context;
        this.mType = type;
        bindEvent();
        loadingDialog_v4 = new LoadingDialog_v4.Builder(context)
                .setMessage("身份切换中")
                .setCancelOutside(true).create();
    }

    private void bindEvent() {
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_hobby = (ImageView) findViewById(R.id.iv_hobby);
        iv_hoddy_arrow = (ImageView) findViewById(R.id.iv_hoddy_arrow);
        iv_store = (ImageView) findViewById(R.id.iv_store);
        iv_store_arrow = (ImageView) findViewById(R.id.iv_store_arrow);
        ll_hobby = (LinearLayout) findViewById(R.id.ll_hobby);
        ll_store = (LinearLayout) findViewById(R.id.ll_store);
        tv_hoddy = (TextView) findViewById(R.id.tv_hoddy);
        tv_store = (TextView) findViewById(R.id.tv_store);
        tv_status = (TextView) findViewById(R.id.tv_status);

        iv_close.setOnClickListener(this);
        ll_hobby.setOnClickListener(this);
        ll_store.setOnClickListener(this);
        currentState();
        loadAuthStatus();
    }

    /**
     * Paints one row highlighted and the other greyed: type 1 highlights the hobby row and type 2
     * the store row. Any other type paints nothing. The two branches mirror each other, so a style
     * change belongs in both.
     */
    private void currentState() {
        if (mType == 1) {
            ll_hobby.setBackgroundResource(R.drawable.shape_black_a_4);
            iv_hobby.setImageResource(R.mipmap.hobby_selected);
            tv_hoddy.setTextColor(UIHelper.getColor(R.color.p4_FFF1C0));
            iv_hoddy_arrow.setImageResource(R.mipmap.shape_arrow_y);

            ll_store.setBackgroundResource(R.drawable.shape_gray_a);
            iv_store.setImageResource(R.mipmap.store_unselected);
            tv_store.setTextColor(UIHelper.getColor(R.color.p4_CCCCCC));
            iv_store_arrow.setImageResource(R.mipmap.shape_arrow_n);
        } else if (mType == 2) {
            ll_hobby.setBackgroundResource(R.drawable.shape_gray_a);
            iv_hobby.setImageResource(R.mipmap.hobby_unselected);
            tv_hoddy.setTextColor(UIHelper.getColor(R.color.p4_CCCCCC));
            iv_hoddy_arrow.setImageResource(R.mipmap.shape_arrow_n);

            ll_store.setBackgroundResource(R.drawable.shape_black_a_4);
            iv_store.setImageResource(R.mipmap.store_selected);
            tv_store.setTextColor(UIHelper.getColor(R.color.p4_FFF1C0));
            iv_store_arrow.setImageResource(R.mipmap.shape_arrow_y);
        }
    }


    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(false);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_switch_identities);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close://关闭
                dismiss();
                break;
            case R.id.ll_hobby://用户身份
                // Only a switch from type 2 acts; tapping the hobby row while already type 1
                // leaves the popup open and unchanged.
                if (mType == 2) {
                    mType = 1;
                    PreferenceUtil.setUserIdentityStatus(mType);
                    currentState();
                    if (mOnSelectListener != null) {
                        mOnSelectListener.onSelect("common_user_state");
                    }
                    dismiss();
                }
                break;
            case R.id.ll_store://店家身份
                // The store row never switches directly: it always goes through the grade check,
                // even when type 2 is already selected.
                loadGrade();
                break;
        }
    }

    private void loadGrade() {
        // Sends the header token, the user id as text, and a signature computed from the grade
        // path and the user id.
        HttpHelper.getInstance()
                .create(ApiService.class)
                .loadGrade(Token.getHeader(), PreferenceUtil.getUserID() + "",
                        EncryptionURLUtils.getGetSign("v1/authenticates/grade?", PreferenceUtil.getUserID()))
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<GradeVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        loadingDialog_v4.show();
                    }

                    @Override
                    public void onNext(GradeVo vo) {
                        // The dialog is closed before any check, so a null body also clears it,
                        // but then nothing else happens and the popup stays open.
                        loadingDialog_v4.dismiss();
                        if (vo != null) {
                            // Grade 4, grade 5, or a store id that stoi turns into 0 sends the
                            // user to AuthenticateActivity instead of switching. For example,
                            // grade 3 with storeId 12 switches, while grade 3 with storeId 0 does
                            // not.
                            if (vo.grade == 4 || StrxfrmUtils.stoi(vo.storeId) == 0 || vo.grade == 5) {

                                Intent intent = new Intent(mContext, AuthenticateActivity.class);
                                mContext.startActivity(intent);
                                dismiss();
                            } else {
                                // The switch is announced twice, once on the default EventBus and
                                // once through mOnSelectListener, both with the same string.
                                EventBus.getDefault().post("tattooist_state");

                                mType = 2;
                                PreferenceUtil.setUserIdentityStatus(mType);
                                currentState();
                                if (mOnSelectListener != null) {
                                    mOnSelectListener.onSelect("tattooist_state");
                                }
                                // The store id is saved after the listener runs, so a listener
                                // reading it from PreferenceUtil during onSelect sees the previous
                                // value.
                                PreferenceUtil.setStoreId(vo.storeId);
                                dismiss();
                            }


                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures only show the parsed message and close the dialog; the type and
                        // the popup stay as they were.
                        HttpErrorVo vo = HttpError.getInstance(mContext).errorScheme(e);
                        ToastManage.d(mContext, vo.msg);
                        loadingDialog_v4.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 认证状态
     */
    private void loadAuthStatus() {
        // Runs once from the constructor with no loading dialog; results go to PreferenceUtil, and
        // authStatus reads them back from there.
        HttpHelper.getInstance()
                .create(ApiService.class)
                .loadAuthStatus(Token.getHeader(), PreferenceUtil.getUserID() + "")
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<AuthStatusVo>() {

                    @Override
                    public void onNext(AuthStatusVo vo) {
                        if (vo != null) {
                            // approve is stored as the authentication state; the id is stored
                            // alongside it, and the reason only for state 2.
                            PreferenceUtil.setTattoState(vo.approve);
                            PreferenceUtil.setTattoID(vo.id);
                            if (vo.approve == 2) {
                                PreferenceUtil.setTattoApprove(vo.reason);
                            }
                            authStatus();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        HttpErrorVo vo = HttpError.getInstance(mContext).errorScheme(e);
                        // Error code 2000 is mapped to state -2; any other error leaves the stored
                        // state and the label untouched, with no message shown.
                        if (vo.code == 2000) {
                            PreferenceUtil.setTattoState(-2);
                            authStatus();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void authStatus() {
        // Reads the state from preferences, so it reflects whatever was last stored. Values -2, 0,
        // 1 and 2 each get a label, and any other value leaves tv_status as it was.
        if (PreferenceUtil.getTattoState() == -2) {
            tv_status.setText("未进行认证");
            // State -2 also resets the stored id to 0, overwriting whatever an earlier response
            // saved.
            PreferenceUtil.setTattoID(0);
        }
        if (PreferenceUtil.getTattoState() == 0) {
            tv_status.setText("认证中");
        }
        if (PreferenceUtil.getTattoState() == 1) {
            tv_status.setText("审核通过");
        }

        if (PreferenceUtil.getTattoState() == 2) {
            tv_status.setText("审核未通过，点击查看原因");
        }
    }

    public interface OnSelectListener {
        void onSelect(String type);
    }
}
