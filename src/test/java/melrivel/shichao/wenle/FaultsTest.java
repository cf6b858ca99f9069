package melrivel.shichao.wenle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import io.rong.imkit.RongIM;
import melrivel.shichao.wenle.base.BaseEmptyView;
import melrivel.shichao.wenle.bean.login.UserInfoBean;
import melrivel.shichao.wenle.callback.OnRequestUIListener;
import melrivel.shichao.wenle.data.BuySellData;
import melrivel.shichao.wenle.data.CricleResourceUpdataBean;
import melrivel.shichao.wenle.data.TopicData;
import melrivel.shichao.wenle.pro_v4.ui.activity.im.ConversationActivity;
import melrivel.shichao.wenle.ui.activity.AboutActivity;
import melrivel.shichao.wenle.ui.activity.AddressActivity;
import melrivel.shichao.wenle.ui.activity.AuthenticateActivity;
import melrivel.shichao.wenle.ui.activity.BuySellOrderDetailsActivity;
import melrivel.shichao.wenle.ui.activity.login.InfocoverActivity;
import melrivel.shichao.wenle.utils.GsonUtils;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.viewmodle.UserInfoVM;

/** Jobs that rested on a missing asset, view or registration. */
@RunWith(RobolectricTestRunner.class)
public class FaultsTest {

    @Before
    public void setUp() throws Exception {
        Server.start();
    }

    @After
    public void tearDown() {
        Server.stop();
    }

    /** The city picker lists the cities of assets/my_city.json by initial; a pick becomes the main city. */
    @Test
    public void cityPickerListsTheAssetCitiesAndKeepsThePick() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class).putExtra("AddressConstant", 2000);
        AddressActivity activity = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        ExpandableListView list = activity.findViewById(R.id.expand_listview);
        assertEquals(4, list.getExpandableListAdapter().getChildrenCount(7));   // h
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(7, 0)), 0);
        assertTrue(Server.until(activity::isFinishing));
        assertEquals("杭州市", PreferenceUtil.getCity());
    }

    /** A list of beans kept by setDataList reads back as those beans. */
    @Test
    public void storedBeanListReadsBackAsBeans() {
        PreferenceUtil.setDataList("topics", Collections.singletonList(GsonUtils.classFromJson("{\"id\":7,\"name\":\"日式\"}", TopicData.class)));
        assertEquals("日式", PreferenceUtil.getDataList("topics", TopicData.class).get(0).getName());
    }

    /** The region picker of the authentication form reads assets/city.json, opened on 浙江 杭州 滨江. */
    @Test
    public void regionPickerOffersTheAssetProvinces() throws Exception {
        Server.login("13900000011");
        AuthenticateActivity activity = Robolectric.buildActivity(AuthenticateActivity.class).setup().get();
        TextView city = activity.findViewById(R.id.tv_city);
        city.performClick();
        assertTrue(Server.until(() -> ShadowDialog.getLatestDialog() != null));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("浙江省杭州市滨江区", city.getText().toString());
    }

    /** Keeping the phone account's info warns that the third-party account's info is the one overwritten. */
    @Test
    public void keepingThePhoneInfoWarnsOfTheThirdPartyInfo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfocoverActivity.class).putExtra("UserInfo", new UserInfoBean())
                .putExtra("socialId", "s1").putExtra("socialType", 1).putExtra("code", "123456");
        InfocoverActivity activity = Robolectric.buildActivity(InfocoverActivity.class, intent).setup().get();
        Ui.tap(activity, "保留");
        assertTrue(Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("第三方账户内的信息将被覆盖"));
    }

    /** The profile's upload token is the one the server signs, not one signed in the app. */
    @Test
    public void profileUploadTokenComesFromTheServer() {
        Server.login("13900000352");
        String token = new UserInfoVM(null, new OnRequestUIListener() {
            public void onRequestUISuccess(String data, String message, int code) { }
            public void onRequestUIError(String errorMsg, String code) { }
        }).getNativeToken();
        assertTrue(token, token.startsWith("stub:"));
    }

    /** A circle resource's type code tells a video from a picture. */
    @Test
    public void circleResourceTypesDiffer() {
        assertNotEquals(CricleResourceUpdataBean.Rs_Picture, CricleResourceUpdataBean.Rs_Video);
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTrue(Ui.texts(activity).contains("纹乐 v1.0"));
    }

    /** A seller's contact button keeps the seller, not the buyer, as the chat's current user. */
    @Test
    public void sellerContactKeepsTheSellerAsChatUser() {
        BuySellData order = new BuySellData(0, 1, "1", 0L, "1", "N1", "7", "买家", "1", "1", "手稿", "b.jpg", "8", "卖家", "s.jpg", "", "100", 1, "x.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuySellOrderDetailsActivity.class).putExtra("data", order);
        BuySellOrderDetailsActivity activity = Robolectric.buildActivity(BuySellOrderDetailsActivity.class, intent).setup().get();
        activity.findViewById(R.id.connect_tv).performClick();
        assertEquals("8", RongIM.getInstance().getCurrentUserInfo().getUserId());
    }

    /** The common empty view shows the title set on it. */
    @Test
    public void emptyViewShowsItsTitle() {
        BaseEmptyView empty = new BaseEmptyView(RuntimeEnvironment.getApplication());
        empty.setTitle("暂无数据");
        assertEquals("暂无数据", Ui.text(empty, R.id.empty_title));
    }

    /** An appointment answer sent on opening the chat is drawn by its own provider, not as a bare type name. */
    @Test
    public void chatDrawsTheAppointmentTooltip() throws Exception {
        RongIM.connect("1", null);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://melrivel.shichao.wenle/conversation/private?targetId=2&title=墨池"))
                .setClass(RuntimeEnvironment.getApplication(), ConversationActivity.class).putExtra("send", 2012).putExtra("type", 0);
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        assertTrue(Server.until(() -> Ui.texts(chat).contains("我接受了本次预约")));
    }
}
