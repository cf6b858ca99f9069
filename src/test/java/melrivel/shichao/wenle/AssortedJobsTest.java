package melrivel.shichao.wenle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;

import com.lorvinix.http.HttpHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.Predicate;

import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.ui.activity.location.LocationActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.order.OrderActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.search.SearchActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.search.SearchResultActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.topic.TopicActivity;
import melrivel.shichao.wenle.pro_v4.ui.fragment.mine.MineFragment;
import melrivel.shichao.wenle.ui.activity.CricleDetailsActivity;
import melrivel.shichao.wenle.ui.activity.MainActivity;
import melrivel.shichao.wenle.ui.activity.StoreOrderActivity;
import melrivel.shichao.wenle.ui.activity.login.AlterPasswordActivity;
import melrivel.shichao.wenle.view.commect.CommectDialog;
import stubserver.StubServer;

/** Password change, legacy circle comment, search keys, legacy tabs and orders, a proposed time. */
@RunWith(RobolectricTestRunner.class)
public class AssortedJobsTest {

    @Before
    public void setUp() throws Exception {
        Server.start();
    }

    @After
    public void tearDown() {
        Server.stop();
    }

    /** Changing the password with a code other than the one sent is refused: the screen stays and says why. */
    @Test
    public void passwordChangeRefusesAWrongCode() throws Exception {
        Server.login("13900000301");
        AlterPasswordActivity change = Robolectric.buildActivity(AlterPasswordActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.ed_phone)).setText("13900000301");
        change.findViewById(R.id.tv_send_code).performClick();
        View root = change.getWindow().getDecorView();
        assertTrue(Server.until(() -> "验证码已发送".equals(Ui.text(root, R.id.tv_hint))));
        ((EditText) change.findViewById(R.id.ed_code)).setText("000000".equals(StubServer.smsCode("13900000301")) ? "111111" : "000000");
        ((EditText) change.findViewById(R.id.ed_password)).setText("abc123456");
        change.findViewById(R.id.tv_login).performClick();
        assertTrue(Server.until(() -> change.isFinishing() || !"验证码已发送".equals(Ui.text(root, R.id.tv_hint))));
        assertFalse(change.isFinishing());
    }

    /** On the legacy post detail a comment sent from its input shows at the top of the comments. */
    @Test
    public void legacyPostDetailShowsTheCommentSent() throws Exception {
        int author = Server.login("13900000302");
        Server.post("v1/theme/addTheme", "uid", author, "content", "今日纹身", "tids", "", "aitsids", "", "imgs", "", "aitCoordinates", "");
        CricleDetailsActivity post = ContentAndUsersTest.openFirstPost(author, "今日纹身");
        post.findViewById(R.id.rl_input).performClick();
        // the keyboard it raises shows the comment input (the screen's keyboard listener)
        Field field = CricleDetailsActivity.class.getDeclaredField("dialog");
        field.setAccessible(true);
        CommectDialog input = (CommectDialog) field.get(post);
        input.showPopupCommnet(1, 1, 0);
        input.inputComment.setText("线条很干净");
        input.getPopupWindow().getContentView().findViewById(R.id.tv_submit).performClick();
        assertTrue(Server.until(() -> Ui.texts(post).contains("线条很干净")));
    }

    /** What the soft keyboard does when its action key is pressed in the field: the editor action the field asks for. */
    private static void pressActionKey(EditText field) {
        EditorInfo info = new EditorInfo();
        field.onCreateInputConnection(info).performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
    }

    /** The keyboard's action key searches in the search page, the place picker and the topic picker. */
    @Test
    public void keyboardActionKeySearches() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText words = search.findViewById(R.id.ed_search);
        words.setText("锦鲤");
        pressActionKey(words);
        Ui.next(search, SearchResultActivity.class);

        LocationActivity place = Robolectric.buildActivity(LocationActivity.class).setup().get();
        EditText address = place.findViewById(R.id.ed_location);
        address.setText("西湖");
        pressActionKey(address);
        // (the picker searches the stored city, 杭州市; the stand-in device, in Beijing, is the one place known)
        assertTrue(Server.until(() -> "未找到结果".equals(ShadowToast.getTextOfLatestToast())));

        Server.login("13900000303");
        Server.post("v1/theme/addThemeTopic", "name", "锦鲤纹身");
        TopicActivity topics = Robolectric.buildActivity(TopicActivity.class).setup().get();
        EditText topic = topics.findViewById(R.id.ed_search);
        topic.setText("锦鲤");
        pressActionKey(topic);
        assertTrue(Server.until(() -> Ui.texts(topics).contains("锦鲤纹身")));
    }

    /** The legacy shell starts on 首页 with its tab checked; a tapped tab shows its page and takes the check. */
    @Test
    public void legacyShellChecksTheTabShown() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity shell = controller.get();
        RadioButton home = shell.findViewById(R.id.home_btn);
        RadioButton stories = shell.findViewById(R.id.message_btn);
        assertTrue(home.isChecked());
        stories.performClick();
        assertEquals(1, ((ViewPager) shell.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(stories.isChecked());
        assertFalse(home.isChecked());
        // destroyed, so that it leaves EventBus: a later test's login must not reach its pager
        controller.pause().stop().destroy();
    }

    /** The first tab's view of the activity whose fragments carry the argument that the test accepts. */
    private static View page(FragmentActivity activity, Predicate<Fragment> which) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && which.test(f) && f.getView() != null) {
                return Ui.laidOut(f.getView());
            }
        }
        return null;
    }

    /** In the legacy store orders a taken order waits for service; the store's 完成服务 leaves it waiting for the buyer's comment. */
    @Test
    public void legacyStoreOrderIsServed() throws Exception {
        int buyer = Server.login("13900000304");
        int storeId = Server.openStoreWithWork("13800000304", "墨池纹身", "锦鲤");
        Server.seed("orders", "uid", buyer, "storeId", storeId, "goodId", 1, "goodType", 0, "orderStatus", 3, "payStatus", 1,
                "applyRefundStatus", 0, "totalMoney", 800, "realMoney", 800);
        StoreOrderActivity orders = Robolectric.buildActivity(StoreOrderActivity.class).setup().get();
        Predicate<Fragment> all = f -> f.getArguments().getInt("pos", -1) == 0;
        assertTrue(Server.until(() -> Ui.texts(page(orders, all)).contains("待服务")));
        Ui.find(page(orders, all), "完成服务").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okTv).performClick();
        assertTrue(Server.until(() -> Ui.texts(page(orders, all)).contains("等待买家评论")));
    }

    /** 待付款, 待接单 and 退款/售后 on the user's page open the orders on their 待付款, paid (已支付) and refund (退款) tabs. */
    @Test
    public void mineOpensEachOrderEntrysTab() throws Exception {
        Server.login("13900000307");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MineFragment.newInstance()).commitNow();
        String[][] entries = {{"待付款", "待付款"}, {"待接单", "已支付"}, {"退款/售后", "退款"}};
        for (String[] entry : entries) {
            Ui.tap(host, entry[0]);
            ViewPager pager = Ui.next(host, OrderActivity.class).findViewById(R.id.view_pager);
            assertEquals(entry[1], pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        }
    }

    /** A time the store proposed for a taken order reaches the buyer's orders to agree to; once agreed, the service can be done. */
    @Test
    public void buyerAgreesToTheTimeTheStoreProposed() throws Exception {
        int buyer = Server.login("13900000305");
        int storeId = Server.openStoreWithWork("13800000305", "墨池纹身", "锦鲤");
        Server.seed("orders", "uid", buyer, "storeId", storeId, "goodId", 1, "goodType", 0, "orderStatus", 3, "payStatus", 1,
                "applyRefundStatus", 0, "totalMoney", 800, "realMoney", 800);
        HttpHelper.getInstance().create(ApiService.class).setAppointOrderTime(Token.getHeader(), "1", "西湖区一号", "13900000305",
                "2030-01-01", "10:00", "" + buyer, "120.16", "30.25", "").blockingFirst();
        Server.login("13900000305");
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        Predicate<Fragment> all = f -> "-1".equals(f.getArguments().getString("f_catalog_id"));
        assertTrue(Server.until(() -> Ui.find(page(orders, all), "同意") != null));
        Ui.find(page(orders, all), "同意").performClick();
        assertTrue(Server.until(() -> Ui.find(page(orders, all), "服务完成") != null));
    }
}
