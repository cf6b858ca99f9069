/*
 * Shows the user's conversation list under a header row that holds the newest system message.
 * initView binds the header views, builds a conversation-list fragment from a rong URI and adds it
 * to the conversationlist container as a child fragment. Every resume runs lazyLoad. lazyLoad
 * either shows the login state view or marks success and requests system messages, and the first
 * message fills the header text and time. Clicking the header opens the system message screen.
 */
package melrivel.shichao.wenle.pro_v4.ui.fragment.im.hopler;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvinix.base.BaseFragment;
import com.lorvinix.http.HttpHelper;
import com.lorvinix.http.rx.RxSchedulers;
import com.lorvinix.stateview.LoginState;

import io.reactivex.subscribers.DisposableSubscriber;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.utils.DateUtil;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.im.SystemMsgVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.ui.activity.login.LoginActivity3;
import melrivel.shichao.wenle.pro_v4.ui.activity.order.BOrderActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.order.OrderActivity;
import melrivel.shichao.wenle.rongyun.fragment.CusConversationListFragment;
import melrivel.shichao.wenle.ui.activity.SystemMegActivity;
import melrivel.shichao.wenle.utils.PreferenceUtil;

public class IMHoplerFragment extends BaseFragment implements View.OnClickListener {
    private ImageView img;
    private TextView textView, time_tv;
    private RelativeLayout img_layout;

    /**
     * Reused by onClick for whichever screen it launches; nothing reads it between clicks.
     */
    private Intent mIntent;

    public IMHoplerFragment() {

    }

    public static IMHoplerFragment newInstance() {

        return new IMHoplerFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        img = (ImageView) getViewById(R.id.img);
        textView = (TextView) getViewById(R.id.textView);
        time_tv = (TextView) getViewById(R.id.time_tv);
        img_layout = (RelativeLayout) getViewById(R.id.img_layout);
        //会话
        CusConversationListFragment fragment = new CusConversationListFragment();
        // The conversationlist path selects the list view, and each query parameter is keyed by a
        // conversation type name; only the private type is given here.
        Uri uri = Uri.parse("rong://melrivel.shichao.wenle").buildUpon().appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话是否聚合显示
                .build();
        fragment.setUri(uri);

        // Makes the IM SDK carry the current user's info in messages it sends.
        RongIM.getInstance().setMessageAttachedUserInfo(true);
        PreferenceUtil.setImCustomViewIsShow(false);

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.conversationlist, fragment);
        // commit is asynchronous, so the conversation list is attached after initView returns
        // rather than at once.
        transaction.commit();
        img_layout.setOnClickListener(this);
    }


    @Override
    protected boolean isMoreVisible() {
        return true;
    }

    @Override
    protected void loginUpdata() {
        super.loginUpdata();
        // Follows the same login branch as lazyLoad but fetches no messages.
        if (PreferenceUtil.getIsLogin()) {
            loadManager.showSuccess();

        } else {
            loadManager.showStateView(LoginState.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calling lazyLoad here repeats the login check and the system message request on every
        // return to this screen, not only on first display.
        lazyLoad();

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (PreferenceUtil.getIsLogin()) {
            loadManager.showSuccess();
            getSystemMsg();
        } else {
            loadManager.showStateView(LoginState.class);
        }
    }

    @Override
    protected void onStateLogin() {
        super.onStateLogin();
        startActivity(new Intent(getContext(), LoginActivity3.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //系统消息
    private void getSystemMsg() {
        // Requests system messages with the auth header and the stored user id, passing "1" and
        // "0" as given; the stream goes through RxSchedulers.io_main before onNext updates the
        // header views.
        HttpHelper.getInstance().create(ApiService.class).getSystemMsg(Token.getHeader(), "1", "0", FRString.valueOf(PreferenceUtil.getUserID())).compose(RxSchedulers.<List<SystemMsgVo>>io_main()).subscribe(new DisposableSubscriber<List<SystemMsgVo>>() {
            @Override
            public void onNext(List<SystemMsgVo> systemMsgVoList) {
                // Only the first element is shown, so the order the server returns decides which
                // message appears; an empty list sets the placeholder text and leaves time_tv
                // showing its previous text.
                if (systemMsgVoList.size() > 0) {
                    textView.setText(systemMsgVoList.get(0).msg);
                    time_tv.setText(DateUtil.formatDateTime(systemMsgVoList.get(0).created));
                } else {
                    textView.setText("暂无系统消息");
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



    @Override
    protected void onStateRefresh() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_layout:
                mIntent = new Intent(activity, SystemMegActivity.class);
                startActivity(mIntent);
                break;
            case R.id.tv_order_notification:
                // Identity status 1 opens OrderActivity; any other value opens BOrderActivity, and
                // both start at orderPosition 0.
                if (PreferenceUtil.getUserIdentityStatus() == 1) {
                    mIntent = new Intent(activity, OrderActivity.class);
                    mIntent.putExtra("orderPosition", 0);
                    startActivity(mIntent);
                } else {
                    mIntent = new Intent(getActivity(), BOrderActivity.class);
                    mIntent.putExtra("orderPosition", 0);
                    startActivity(mIntent);
                }
                break;
        }
    }

    @Override
    public int getContentResId() {
        return R.id.content_layout;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_im_hopler;
    }
}
