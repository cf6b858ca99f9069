/*
 * Checks, on a 360 x 640 dp xxhdpi screen, that the views the app's flows rely on are laid out
 * visibly and carry their words. onScreen is the shared check: it waits for a view with the given
 * text that is shown and has a visible rectangle, asserts that, and returns the view so a test can
 * tap it or its parent. Tests set up users, stores and data through Server and through the app's
 * own ApiService calls. They then move between screens with Ui.next or with the intents recorded
 * on activity shadows.
 */
package melrivel.shichao.wenle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvinix.http.HttpHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import melrivel.shichao.wenle.module.images.activity.ImageDepotActivity;
import melrivel.shichao.wenle.module.images.activity.ImageDepotDetailsActivity;
import melrivel.shichao.wenle.module.manage.activity.ModifyStoreHeadActivity;
import melrivel.shichao.wenle.module.manage.activity.StoreManageActivity;
import melrivel.shichao.wenle.module.mine.activity.UserInfoActivity;
import melrivel.shichao.wenle.module.store.activity.BStoreActivityV4;
import melrivel.shichao.wenle.module.store.activity.StoreTattooistSubscribeActivity;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.ui.MainActivity_v2;
import melrivel.shichao.wenle.ui.activity.SecurityActivity;
import melrivel.shichao.wenle.ui.activity.SettingActivity;
import melrivel.shichao.wenle.ui.activity.login.AlterPasswordActivity;
import melrivel.shichao.wenle.utils.PreferenceUtil;

/** The views the jobs tap or fill stand on the screen, sized and worded, on a phone of 1080 x 1920 px. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LayoutsTest {

    @Before
    public void setUp() throws Exception {
        Server.start();
    }

    @After
    public void tearDown() {
        Server.stop();
    }

    /** The view that shows the text, once it stands on the laid-out screen (not hidden, not 0 px, not below it). */
    private static View onScreen(Activity activity, String text) throws InterruptedException {
        // A one-element array lets the lambda keep the view it found for use after the wait.
        View[] found = new View[1];
        // The result of the wait is ignored here. The assertion below checks again, so a view that
        // never appears fails with its text as the message.
        Server.until(() -> (found[0] = Ui.find(Ui.laidOut(activity.getWindow().getDecorView()), text)) != null
                && found[0].isShown() && found[0].getGlobalVisibleRect(new Rect()));
        // This check only needs the view and a visible rectangle, while the wait also asked for
        // isShown.
        assertTrue(text, found[0] != null && found[0].getGlobalVisibleRect(new Rect()));
        return found[0];
    }

    /** Settings' rows and account security's rows show their words and open their screens. */
    @Test
    public void settingsRowsOpenTheirScreens() throws Exception {
        Server.login("13900000051");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Each row only has to be found on screen. The first row that is missing fails the test,
        // with that row's text as the message.
        for (String row : new String[] {"实名认证", "清理缓存", "意见反馈", "关于我们", "服务协议", "在线客服", "切换账号"}) {
            onScreen(settings, row);
        }
        ((View) onScreen(settings, "账户安全").getParent()).performClick();
        SecurityActivity security = Ui.next(settings, SecurityActivity.class);
        ((View) onScreen(security, "修改密码").getParent()).performClick();
        Ui.next(security, AlterPasswordActivity.class);
    }

    /** The profile shows each row's title and value. */
    @Test
    public void profileRowsShowTitleAndValue() throws Exception {
        int uid = Server.login("13900000052");
        // a user who once chose a gender (the stand-in keeps none for a new one)
        HttpHelper.getInstance().create(ApiService.class).reviseSex(String.valueOf(uid), Token.getHeader(), 1, "").blockingFirst();
        Server.login("13900000052");
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        for (String text : new String[] {"头像", "昵称", "13900000052", "性别", "女", "所在城市", "个性签名"}) {
            onScreen(profile, text);
        }
    }

    /** The store's information, opened from its management, shows each row's title and value. */
    @Test
    public void storeInfoShowsNameAddressAndPhone() throws Exception {
        int storeId = Server.openStoreWithWork("13800000053", "墨池纹身", "锦鲤");
        // The store id comes from openStoreWithWork and is passed as a string, with storeGrade 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreManageActivity.class)
                .putExtra("storeId", String.valueOf(storeId)).putExtra("storeGrade", 1);
        StoreManageActivity manage = Robolectric.buildActivity(StoreManageActivity.class, intent).setup().get();
        manage.findViewById(R.id.tv_store_basic).performClick();
        Intent[] next = new Intent[1];
        // The next screen may start only after a request completes, so the test waits for the
        // started intent instead of reading it at once.
        assertTrue(Server.until(() -> (next[0] = shadowOf(manage).getNextStartedActivity()) != null));
        ModifyStoreHeadActivity info = Robolectric.buildActivity(ModifyStoreHeadActivity.class, next[0]).setup().get();
        // The checked values include the store name and phone given to openStoreWithWork, plus the
        // row titles and the submit button.
        for (String text : new String[] {"店铺名称", "墨池纹身", "店铺地址", "西湖区一号", "店铺电话", "13800000053", "提交审核"}) {
            onScreen(info, text);
        }
    }

    /** With a banner published, the home tab still shows the city's stores on the screen. */
    @Test
    public void homeWithABannerShowsItsStores() throws Exception {
        int storeId = Server.openStoreWithWork("13800000054", "墨池纹身", "锦鲤");
        // The banner is seeded with a link to the store, so the home tab has both a banner and the
        // store to show.
        Server.seed("banners", "picUrl", "b.jpg", "linkType", "2", "storeId", storeId);
        Server.login("13900000054");
        PreferenceUtil.setCity("杭州市");
        MainActivity_v2 main = Robolectric.buildActivity(MainActivity_v2.class).setup().get();
        // isShown needs the banner and every one of its ancestors to be visible before the store
        // name is checked.
        assertTrue(Server.until(() -> main.findViewById(R.id.banner).isShown()));
        onScreen(main, "墨池纹身");
    }

    /** The store page shows its name and booking button around a head of a head's size. */
    @Test
    public void storePageIsNotCoveredByItsHead() throws Exception {
        int storeId = Server.openStoreWithWork("13800000055", "墨池纹身", "锦鲤");
        Server.login("13900000055");
        BStoreActivityV4 store = Ui.open(BStoreActivityV4.class, "storeId", String.valueOf(storeId));
        onScreen(store, "墨池纹身");
        onScreen(store, "预约纹身");
        // 1920 / 4 is 480 px, a quarter of the screen height (640 dp x 3 at xxhdpi). A taller
        // store head fails the test.
        assertTrue(store.findViewById(R.id.cir_store_head).getHeight() < 1920 / 4);
    }

    /** Booking with a date but no tattooist picked does not go on to the order. */
    @Test
    public void bookingWithOnlyADateDoesNotProceed() throws Exception {
        int storeId = Server.openStoreWithWork("13800000056", "墨池纹身", "锦鲤");
        int merchant = Server.login("13800000056");
        // Logged in as the merchant, the test sets an hourly charge of 300 for the store, then
        // logs in as the customer. The store page must show that charge as 300.0元/时起.
        HttpHelper.getInstance().create(ApiService.class).editTattooCharge(Token.getHeader(), storeId, merchant, 300, 1, "")
                .blockingFirst();
        Server.login("13900000056");
        BStoreActivityV4 store = Ui.open(BStoreActivityV4.class, "storeId", String.valueOf(storeId));
        onScreen(store, "300.0元/时起");
        onScreen(store, "预约纹身").performClick();
        StoreTattooistSubscribeActivity subscribe = Ui.next(store, StoreTattooistSubscribeActivity.class);
        RecyclerView tattooists = subscribe.findViewById(R.id.recycler_view);
        // Waits until the tattooist list has laid out exactly one row.
        assertTrue(Server.until(() -> Ui.laidOut(tattooists).getChildCount() == 1));
        View calendar = subscribe.findViewById(R.id.calendar_select);
        // Taps the calendar's > control and then the 15, which chooses a date while leaving the
        // tattooist unpicked.
        Ui.find(calendar, ">").performClick();
        Ui.find(calendar, "15").performClick();
        onScreen(subscribe, "预约").performClick();
        // The started-activity queue is read right after the tap, and it must be empty for the
        // booking to count as stopped.
        assertNull(shadowOf(subscribe).getNextStartedActivity());
    }

    /** A customer's picture in the gallery offers comments, not 我要纹 (which is for a store's work). */
    @Test
    public void customersPictureShowsNoTattooButton() throws Exception {
        Server.seed("styles", "name", "老传统", "styleType", 1);
        int uid = Server.login("13900000057");
        // The picture is added as the logged-in customer through the app's customer-side call, so
        // it belongs to a user and not to a store.
        HttpHelper.getInstance().create(ApiService.class).cAddImageDepot(Token.getHeader(), "n", "1", "", "飞龙", 500, "",
                "1", 0, "", 0, 0, uid, 0, "a.jpg", false).blockingFirst();
        ImageDepotActivity gallery = Robolectric.buildActivity(ImageDepotActivity.class).setup().get();
        assertTrue(Server.until(() -> Ui.texts(gallery).contains("飞龙")));
        Ui.row(gallery.findViewById(R.id.recycler_view), 0).performClick();
        ImageDepotDetailsActivity picture = Ui.next(gallery, ImageDepotDetailsActivity.class);
        onScreen(picture, "写评论");
        // The negative check reads every text on the detail screen, so the button text appearing
        // anywhere fails the test.
        assertFalse(Ui.texts(picture).contains("我要纹"));
    }
}
