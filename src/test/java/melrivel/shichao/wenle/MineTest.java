package melrivel.shichao.wenle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Arrays;

import com.bottomnavigation.BottomNavigationBar;
import com.lorvinix.http.HttpHelper;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import melrivel.shichao.wenle.module.manage.activity.MyDepotActivity;
import melrivel.shichao.wenle.module.mine.activity.MineFavorActivity;
import melrivel.shichao.wenle.module.mine.source.MineRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.ui.MainActivity_v2;
import melrivel.shichao.wenle.pro_v4.ui.activity.login.LoginActivity3;
import melrivel.shichao.wenle.ui.activity.AuthenticateActivity;
import melrivel.shichao.wenle.ui.activity.CertificationActivity;
import melrivel.shichao.wenle.ui.activity.MainActivity;
import melrivel.shichao.wenle.ui.activity.SecurityActivity;
import melrivel.shichao.wenle.ui.activity.SettingActivity;
import melrivel.shichao.wenle.ui.activity.WelComeActivity;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import okhttp3.Dispatcher;

/** The Mine tab's jobs in both shells: its entries, store button and counts, the follow lists, the depot, the logout. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MineTest {

    @Before
    public void setUp() throws Exception {
        Server.start();
    }

    @After
    public void tearDown() {
        Server.stop();
    }

    /** The running shell with its Mine tab shown, once the counts have come. */
    private static MainActivity_v2 mine() throws InterruptedException {
        MainActivity_v2 main = Robolectric.buildActivity(MainActivity_v2.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(3);
        assertTrue(Server.until(() -> main.findViewById(R.id.tv_focus_num) != null
                && Ui.text(main.getWindow().getDecorView(), R.id.tv_focus_num).length() > 0));
        return main;
    }

    /** The user now logged in (the first phone) follows the user of the second phone; gives the second's id. */
    private static int follows(String phone, String followed) {
        int target = Server.login(followed);
        int uid = Server.login(phone);
        HttpHelper.getInstance().create(ApiService.class).favorsUser(Token.getHeader(), "" + uid, "" + target, "").blockingFirst();
        return target;
    }

    /** A guest passes the legacy guide into the legacy shell; Mine sends him to the login, and once logged in it opens. */
    @Test
    public void guestReachesLoginFromTheLegacyShellsMine() throws Exception {
        WelComeActivity welcome = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        welcome.findViewById(R.id.ok_btn).performClick();
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class,
                shadowOf(welcome).getNextStartedActivity()).setup();
        shell.get().findViewById(R.id.me_btn).performClick();
        Ui.next(shell.get(), LoginActivity3.class);

        Server.login("13800000201");
        shell.pause().resume();
        shell.get().findViewById(R.id.me_btn).performClick();
        assertEquals(3, ((ViewPager) shell.get().findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(Server.until(() -> Ui.texts(shell.get()).contains("店铺入驻")));
    }

    /**
     * A user registered in the app (no store, no real-name) sees on Mine's first view his fan count,
     * the store button as 店铺入驻 with no 管理店铺, and every entry finger-sized below the avatar;
     * the settings entry opens the settings.
     */
    @Test
    public void firstViewShowsEntriesStoreButtonAndCounts() throws Exception {
        follows("13800000203", "13800000202");
        Server.login("13800000202");
        MainActivity_v2 main = mine();
        View root = Ui.laidOut(main.getWindow().getDecorView());
        assertEquals("1", Ui.text(root, R.id.tv_focus_num));
        assertEquals("0", Ui.text(root, R.id.tv_attention_num));
        assertEquals("店铺入驻", Ui.text(root, R.id.tv_store));
        assertEquals(View.GONE, root.findViewById(R.id.tv_store_manager).getVisibility());
        assertTrue(root.findViewById(R.id.civ_avatar).getHeight() < 1920 / 4);
        for (int id : new int[]{R.id.iv_setting, R.id.tv_store, R.id.tv_focus, R.id.tv_attention, R.id.fl_camera}) {
            View entry = root.findViewById(id);
            assertTrue(entry.getWidth() >= 144 && entry.getHeight() >= 144);
        }
        main.findViewById(R.id.iv_setting).performClick();
        Ui.next(main, SettingActivity.class);
    }

    /** A user with real-name authentication and no store gets the grade too: counts show, 店铺入驻 opens the store form. */
    @Test
    public void realNameUserWithoutStoreGetsTheGrade() throws Exception {
        int uid = Server.login("13800000204");
        Server.post("v1/userAuth", "uid", uid, "name", "李墨");
        MainActivity_v2 main = mine();
        assertEquals("店铺入驻", Ui.text(main.getWindow().getDecorView(), R.id.tv_store));
        main.findViewById(R.id.tv_store).performClick();
        assertTrue(Server.until(() -> shadowOf(main).peekNextStartedActivity() != null));
        Ui.next(main, AuthenticateActivity.class);
    }

    /** Store and real-name authentications turned down (approve 2): Mine's status check keeps each rejection's reason. */
    @Test
    public void rejectedAuthenticationsKeepTheirReasons() throws Exception {
        int uid = Server.login("13800000209");
        Server.seed("stores", "uid", uid, "name", "墨池纹身", "approve", 2, "reason", "照片不清晰");
        Server.seed("userAuths", "uid", uid, "name", "李墨", "approve", 2, "reason", "身份证模糊");
        new MineRepository().loadAuthStatusVo(false);
        assertTrue(Server.until(() -> "照片不清晰".equals(PreferenceUtil.getTattoApprove())
                && "身份证模糊".equals(PreferenceUtil.getUserAuthApprove())));
    }

    /** Real-name verification: the front of the ID card picked again replaces the first one, so the back is still asked for. */
    @Test
    public void realNameRepickedFrontStillAsksForTheBack() throws Exception {
        Server.login("13800000207");
        CertificationActivity certify = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        for (int i = 0; i < 2; i++) {
            certify.findViewById(R.id.id_card_one_layout).performClick();
            MerchantTest.pickPhoto(certify);
        }
        certify.findViewById(R.id.ok_tv).performClick();
        assertEquals("请上传身份证正、反面", ShadowToast.getTextOfLatestToast());
    }

    /** Mine's 关注 lists the people followed (with the row's words); unfollowing one reaches the server and the list stays. */
    @Test
    public void followingListUnfollows() throws Exception {
        follows("13800000205", "13800000206");
        MainActivity_v2 main = mine();
        assertEquals("1", Ui.text(main.getWindow().getDecorView(), R.id.tv_attention_num));
        Ui.find(Ui.laidOut(main.getWindow().getDecorView()), "关注").performClick();
        MineFavorActivity favors = Ui.next(main, MineFavorActivity.class);
        RecyclerView list = favors.findViewById(R.id.recycler_view);
        assertTrue(Server.until(() -> Ui.texts(favors).contains("关注的人") && list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        View row = Ui.row(list, 0);
        assertTrue(Ui.texts(row).containsAll(Arrays.asList("已关注", "私信")));
        assertTrue(row.findViewById(R.id.tv_follow).getWidth() >= 144);
        row.findViewById(R.id.tv_follow).performClick();
        assertTrue(Server.until(() -> "取消关注".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(favors.isFinishing());
    }

    /** In 我的货源, a picture's menu shows 删除, which takes the picture away. */
    @Test
    public void depotPictureIsDeleted() throws Exception {
        int uid = Server.login("13800000207");
        HttpHelper.getInstance().create(ApiService.class).cAddImageDepot(Token.getHeader(), "n", "1", "", "飞龙", 500, "一条飞龙",
                "1", 0, "", 0, 0, uid, 0, "a.jpg", false).blockingFirst();
        MainActivity_v2 main = mine();
        main.findViewById(R.id.tv_my_depot).performClick();
        MyDepotActivity depot = Ui.next(main, MyDepotActivity.class);
        RecyclerView list = depot.findViewById(R.id.recycler_view);
        assertTrue(Server.until(() -> Ui.texts(depot).contains("一条飞龙")));
        View row = Ui.row(list, 0);
        assertFalse(Ui.texts(row).contains("删除"));
        row.findViewById(R.id.iv_delete).performClick();
        Ui.find(Ui.row(list, 0), "删除").performClick();
        assertTrue(Server.until(() -> "图库删除成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Server.until(() -> !Ui.texts(depot).contains("一条飞龙")));
    }

    /** Account security's logout sheet logs out on its 确定, not on its question row. */
    @Test
    public void logoutSheetLogsOutOnlyOnConfirm() throws Exception {
        Server.login("13800000208");
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        security.findViewById(R.id.ok_tv).performClick();
        Ui.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出登录?").performClick();
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        assertTrue(Server.until(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0));
        ShadowLooper.idleMainLooper();
        assertTrue(PreferenceUtil.getIsLogin());
        security.findViewById(R.id.ok_tv).performClick();
        Ui.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(Server.until(() -> !PreferenceUtil.getIsLogin()));
    }
}
