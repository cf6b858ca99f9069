/*
 * Message center screen. It shows previews of the latest system and interaction messages with
 * unread dots and hosts a RongIM conversation list. onCreate sets the dots from the "countNum"
 * extra and four stored flags, and points the conversation fragment at its URI. It then registers
 * itself as RongIM's user info provider and fires two single-item requests to fill the previews.
 * User lookups requested by RongIM are fetched over HTTP and pushed into RongIM's cache, and
 * onDestroy unregisters the provider.
 */
package melrivel.shichao.wenle.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.callback.OnResponseCallback;
import melrivel.shichao.wenle.data.IMUserInfo;
import melrivel.shichao.wenle.data.InteractMsgData;
import melrivel.shichao.wenle.data.SystemMsgData;
import melrivel.shichao.wenle.http.OkGoServer;
import melrivel.shichao.wenle.http.Urls;
import melrivel.shichao.wenle.rongyun.fragment.CusConversationListFragment;
import melrivel.shichao.wenle.utils.GsonUtils;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.TimeFormatUtils;
import melrivel.shichao.wenle.utils.Utils;

public class MessageActivity extends FragmentActivity implements RongIM.UserInfoProvider {

    private TextView base_title_tv;
    private TextView sysInfoTv, interact_tv, interact_time_tv, time_tv;
    private ImageView dot_img, dot_down_img;
    /**
     * Only the value 1 shows the system-message dot; 0, 2 or a missing extra hides it.
     */
    private int countNum;
    String id = "", name = "", headUrl = "";
    IMUserInfo imUserInfo;
    private UserInfo  userInfo;
    private List<SystemMsgData> datas = new ArrayList<>();
    private List<InteractMsgData> interactMsgdatas = new ArrayList<>();

    /**
     * setStatusBarColor needs API 21, hence the Lollipop requirement on onCreate.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ac_message);

        countNum =  getIntent().getIntExtra("countNum", 0);
        //浅色状态栏，白色背景
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.WHITE);

        base_title_tv = findViewById(R.id.base_title_tv);
        base_title_tv.setText("消息中心");

        sysInfoTv = findViewById(R.id.textView);
        interact_tv = findViewById(R.id.interact_tv);
        interact_time_tv = findViewById(R.id.interact_time_tv);

        time_tv = findViewById(R.id.time_tv);

        dot_img = findViewById(R.id.dot_img);
        dot_down_img = findViewById(R.id.dot_down_img);

        if (countNum == 1){
            dot_img.setVisibility(View.VISIBLE);
        }else {
            dot_img.setVisibility(View.GONE);
        }

        // The interaction dot is shown if any one of the four stored interaction flags is set.
        if (PreferenceUtil.getIsCommentInfor() || PreferenceUtil.getIsAtMe() || PreferenceUtil.getIsMyPraise() || PreferenceUtil.getIsFocusCollection()){
            dot_down_img.setVisibility(View.VISIBLE);
        }else {
            dot_down_img.setVisibility(View.GONE);
        }

        findViewById(R.id.finish_iv).setOnClickListener(v -> {
                finish();
        });
        //系统消息
        findViewById(R.id.sys_msg_layout).setOnClickListener(v -> {
                // Only the dot view is hidden here; no stored state is changed, so a new instance
                // recomputes it from countNum.
                dot_img.setVisibility(View.GONE);
                startActivity(new Intent(this, SystemMegActivity.class));
        });
        // 互动消息
        findViewById(R.id.interact_layout).setOnClickListener(v -> {
                // The four stored flags are not cleared by this code, only the view is hidden.
                dot_down_img.setVisibility(View.GONE);
                startActivity(new Intent(this, InteractMsgActivity.class));
        });


        // The layout must declare this fragment under the conversationlist id, or listFragment is
        // null and setUri throws.
        CusConversationListFragment listFragment = (CusConversationListFragment) getSupportFragmentManager().findFragmentById(R.id.conversationlist);
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话非聚合显示
                .build();

        listFragment.setUri(uri);

        RongIM.getInstance().setMessageAttachedUserInfo(true);
        // Registers this activity with caching on, so RongIM asks getUserInfo only for ids it has
        // not cached. This must be undone in onDestroy.
        RongIM.setUserInfoProvider(this, true);
        PreferenceUtil.setImCustomViewIsShow(false);


        // The two requests run independently, and each fills only its own preview row.
        setSysInfo();
        setInterac();
    }


    private void setInterac() {
        HashMap<String, Object> map = new HashMap<>();
        // The map's toString form, such as {&limit=1, &offset=0, ...} in HashMap order, is what
        // okGoGet receives as its parameter string.
        map.put("&limit", 1);
        map.put("&offset", 0);
        map.put("&uid", PreferenceUtil.getUserID());
        // Signed over the interaction sign key and the user id as text. The system-message request
        // below carries no sign.
        map.put("&sign", Utils.getGetSign(Urls.INSTANCE.getSign_Interaction(), PreferenceUtil.getUserID() + ""));
        OkGoServer.getInstance().okGoGet(this, Urls.INSTANCE.getGet_Interaction(), map.toString(), new OnResponseCallback() {

            @Override
            public void onResponseStart() {

            }

            @Override
            public void onResponseSuccess(String responseCode, String responseBody) {
                interactMsgdatas = GsonUtils.stringToList(responseBody, InteractMsgData.class);
                // With limit 1, at most one item is expected, and the first one fills the preview
                // text and its formatted creation time.
                if (interactMsgdatas.size() >= 1) {
                    interact_tv.setText(interactMsgdatas.get(0).getMsg());
                    interact_time_tv.setText(TimeFormatUtils.ForMatHHmmssTime(interactMsgdatas.get(0).getCreated()));
                }else {
                    interact_tv.setText("暂无互动消息");
                    // The time view is hidden for an empty list and is not made visible again
                    // anywhere in this class.
                    interact_time_tv.setVisibility(View.GONE);
                }

            }

            @Override
            public void onResponseError(String responseCode, String errorMsg) {

            }

            @Override
            public void onResponseComplete() {

            }
        });
    }

    private void setSysInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("&limit", 1);
        map.put("&offset", 0);
        map.put("&uid", PreferenceUtil.getUserID());
        OkGoServer.getInstance().okGoGet(this, Urls.INSTANCE.getGet_System_Msg(), map.toString(), new OnResponseCallback() {

            @Override
            public void onResponseStart() {

            }

            @Override
            public void onResponseSuccess(String responseCode, String responseBody) {
                // Same handling as the interaction preview: the first item fills the row, and an
                // empty list shows a placeholder and hides the time.
                datas = GsonUtils.stringToList(responseBody, SystemMsgData.class);
                if (datas.size() >= 1) {
                    sysInfoTv.setText(datas.get(0).getMsg());
                    time_tv.setText(TimeFormatUtils.ForMatHHmmssTime(datas.get(0).getCreated()));
                }else {
                    sysInfoTv.setText("暂无系统消息");
                    time_tv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponseError(String responseCode, String errorMsg) {

            }

            @Override
            public void onResponseComplete() {

            }
        });


    }

    /***
     *
     *  Rong 相关方法
     */
    @Override
    public UserInfo getUserInfo(String s) {
        // RongIM calls this with a user id, and that id is used as both queryUid and uid and is
        // signed. The lookup is asynchronous: this method always returns null, and the fetched
        // info arrives only through refreshUserInfoCache in the callback.
        HashMap<String, Object> map = new HashMap<>();
        // The looked-up id serves as both the queried user and the requesting uid, and it is also
        // the value that gets signed.
        map.put("&queryUid", s);
        map.put("&uid", s);
        map.put("&sign", Utils.getGetSign(Urls.INSTANCE.getSign_User_Info(), s));
        OkGoServer.getInstance().okGoGet(this, Urls.INSTANCE.getGet_UserInfo(), map.toString(), new OnResponseCallback() {

            @Override
            public void onResponseStart() {

            }

            @Override
            public void onResponseSuccess(String responseCode, String responseBody) {
                imUserInfo = GsonUtils.classFromJson(responseBody, IMUserInfo.class);

                // A null avatar becomes Uri.parse(""), and the numeric id is turned into text to
                // match RongIM's string ids.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(imUserInfo.getId()), imUserInfo.getNickname(), Uri.parse(imUserInfo.getAvatar() != null ? imUserInfo.getAvatar() : "")));

            }

            @Override
            public void onResponseError(String responseCode, String errorMsg) {

            }

            @Override
            public void onResponseComplete() {

            }
        });

        return null;
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops RongIM from calling back into this finished activity.
        RongIM.setUserInfoProvider(null, true);
        super.onDestroy();
    }


}
