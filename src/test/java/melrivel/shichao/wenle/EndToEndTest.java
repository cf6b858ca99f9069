/*
 * Drives whole user journeys through real activities under Robolectric. Server is started before
 * each test and stopped after it. Each test sets up data or logs in through Server, builds
 * activities with Robolectric and taps their views. Robolectric only records the activities a
 * screen starts, so the test reads the recorded intent from the activity's shadow and builds the
 * next screen from it. Results that arrive later are awaited with Server.until, and its boolean is
 * asserted so that a condition that never holds fails the test.
 */
package melrivel.shichao.wenle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.bottomnavigation.BottomNavigationBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import melrivel.shichao.wenle.module.order.activity.MoOrderActivity;
import melrivel.shichao.wenle.module.order.activity.PaymentActivity;
import melrivel.shichao.wenle.module.order.activity.PaymentPaActivity;
import melrivel.shichao.wenle.pro_v4.ui.MainActivity_v2;
import melrivel.shichao.wenle.pro_v4.ui.activity.commodity.CommodityDetailActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.login.LoginActivity3;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import stubserver.StubServer;

/** The app's jobs end to end against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EndToEndTest {

    @Before
    public void setUp() throws Exception {
        Server.start();
    }

    @After
    public void tearDown() {
        Server.stop();
    }

    /** A guest taps Mine, registers with an SMS code in LoginActivity3, and then gets the Mine tab. */
    @Test
    public void newUserRegistersAndLogsIn() throws Exception {
        MainActivity_v2 main = Robolectric.buildActivity(MainActivity_v2.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(3);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity3.class.getName(), intent.getComponent().getClassName());

        // The login screen is built from the intent the main screen started, so any extras the
        // main screen put on it reach the login screen.
        LoginActivity3 login = Robolectric.buildActivity(LoginActivity3.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.ed_phone)).setText("13900000001");
        login.findViewById(R.id.tv_code).performClick();
        // The SMS code can only be read from the server after the tap has sent the request, so the
        // test waits for it. The same phone number must be used for the request and for the
        // lookup.
        assertTrue(Server.until(() -> StubServer.smsCode("13900000001") != null));
        ((EditText) login.findViewById(R.id.ed_code)).setText(StubServer.smsCode("13900000001"));
        login.findViewById(R.id.bt_login).performClick();
        // The login activity finishing is the sign that registration went through. The login flag
        // is only checked after that.
        assertTrue(Server.until(login::isFinishing));
        assertTrue(PreferenceUtil.getIsLogin());

        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(3);
        // Runs the main looper's pending tasks so the fragment change from the second tab tap is
        // done before the fragment is looked up by its "mine" tag.
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("mine").isVisible());
    }

    /** A merchant's store and work, posted through the app's calls, show on the home tab of the city. */
    @Test
    public void homeListsTheMerchantsStoreAndWork() throws Exception {
        // The store, the work, the customer login and the city are all set before the main screen
        // is built, so its first home load can already list the store and work.
        Server.openStoreWithWork("13800000009", "墨池纹身", "锦鲤");
        Server.login("13900000002");
        PreferenceUtil.setCity("杭州市");

        MainActivity_v2 main = Robolectric.buildActivity(MainActivity_v2.class).setup().get();
        // containsAll needs both the store name and the work title among the screen's texts.
        assertTrue(Server.until(() -> Ui.texts(main).containsAll(Arrays.asList("墨池纹身", "锦鲤"))));
    }

    /** A customer buys a merchant's work from its detail screen; the order shows in the customer's orders. */
    @Test
    public void orderPlacedFromAWorkShowsInMyOrders() throws Exception {
        // The store id comes from the call and is passed as a string extra. The work id is fixed
        // at "1".
        int storeId = Server.openStoreWithWork("13800000010", "墨池纹身", "锦鲤");
        Server.login("13900000003");
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), CommodityDetailActivity.class)
                .putExtra("workId", "1").putExtra("storeId", String.valueOf(storeId));
        CommodityDetailActivity work = Robolectric.buildActivity(CommodityDetailActivity.class, detail).setup().get();
        // Waits for the loaded store name before tapping buy, so the purchase starts from a detail
        // screen that holds its data.
        assertTrue(Server.until(() -> Ui.texts(work).contains("墨池纹身")));
        work.findViewById(R.id.tv_buy).performClick();
        // The purchase options open in a popup window. It is reached through the application
        // shadow's latest popup, not through the activity's view tree.
        View buy = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        buy.findViewById(R.id.tv_full).performClick();
        buy.findViewById(R.id.tv_confirm).performClick();
        Intent pay = shadowOf(work).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());

        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        payment.findViewById(R.id.tv_pay).performClick();
        // A one-element array lets the lambda keep the intent it sees, because a lambda can only
        // capture effectively final locals. The class check below then uses that intent.
        Intent[] paid = new Intent[1];
        assertTrue(Server.until(() -> (paid[0] = shadowOf(payment).getNextStartedActivity()) != null));
        assertEquals(PaymentPaActivity.class.getName(), paid[0].getComponent().getClassName());

        MoOrderActivity orders = Robolectric.buildActivity(MoOrderActivity.class).setup().get();
        // The order row must show the work title, the paid amount and the continue-payment label.
        // The amount text reads 800.0, the way a Java double prints 800.
        assertTrue(Server.until(() -> Ui.texts(orders).containsAll(Arrays.asList("锦鲤", "实付：¥800.0", "继续付款"))));
    }
}
