/*
 * Drives three screens under Robolectric against the local Server: a test gives an account a
 * password through Server, types into the screen's fields, clicks, and asserts Server.until on a
 * condition such as the activity finishing. The outcome is then read back from PreferenceUtil,
 * from a later Server.post, or from the pager. Server.start runs before each test and Server.stop
 * after it.
 */
package melrivel.shichao.wenle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.support.v4.view.ViewPager;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import melrivel.shichao.wenle.ui.activity.NotLoginActivity;
import melrivel.shichao.wenle.ui.activity.SelectPasActivity;
import melrivel.shichao.wenle.ui.activity.TattooActivity;
import melrivel.shichao.wenle.utils.PreferenceUtil;

/** Screens of another version run through BaseActivity's hooks. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionScreensTest {

    @Before
    public void setUp() throws Exception {
        Server.start();
    }

    @After
    public void tearDown() {
        Server.stop();
    }

    /** A user with a password logs in by account and password on NotLoginActivity and is kept. */
    @Test
    public void notLoginScreenLogsInAndKeepsTheUser() throws Exception {
        int uid = Server.login("13900000031");
        // Gives the account a password, because NotLoginActivity logs in by phone and password.
        Server.post("v1/users/setPassword", "uid", uid, "password", "abc123456");
        // Clears stored preferences, so the checks at the end pass only if the login screen itself
        // stored the login.
        PreferenceUtil.removeAllData();

        NotLoginActivity login = Robolectric.buildActivity(NotLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.tel_et)).setText("13900000031");
        ((EditText) login.findViewById(R.id.pas_et)).setText("abc123456");
        // The click's result comes later, so the next line waits for the screen to finish before
        // reading the stored login.
        login.findViewById(R.id.login_tv).performClick();
        assertTrue(Server.until(login::isFinishing));
        assertTrue(PreferenceUtil.getIsLogin());
        // The stored user id must be the one Server.login returned for this phone.
        assertEquals(uid, PreferenceUtil.getUserID());
        assertEquals("13900000031", PreferenceUtil.getPhone());
    }

    /** SelectPasActivity changes the password: the old one no longer logs in, the new one does. */
    @Test
    public void selectPasScreenChangesThePassword() throws Exception {
        int uid = Server.login("13900000032");
        // Sets the password that the screen's old-password field must match.
        Server.post("v1/users/setPassword", "uid", uid, "password", "abc123456");

        SelectPasActivity change = Robolectric.buildActivity(SelectPasActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.old_pas_et)).setText("abc123456");
        ((EditText) change.findViewById(R.id.new_pas_et)).setText("xyz7654321");
        ((EditText) change.findViewById(R.id.ok_pas_et)).setText("xyz7654321");
        // The new and confirm fields hold the same value, so the change is sent.
        change.findViewById(R.id.ok_tv).performClick();
        assertTrue(Server.until(change::isFinishing));
        // Must not throw: Server.post reports a refused call by throwing IOException, which the
        // catch below relies on.
        Server.post("v1/users/checkPwd", "uid", uid, "password", "xyz7654321");
        try {
            // The old password must now be refused; reaching fail means the server still accepted
            // it.
            Server.post("v1/users/checkPwd", "uid", uid, "password", "abc123456");
            fail("the old password still holds");
        } catch (java.io.IOException expected) {
        }
    }

    /** TattooActivity shows its two tabs; tapping the second turns the pager to it. */
    @Test
    public void tattooScreenShowsTwoTabs() {
        TattooActivity tattoo = Robolectric.buildActivity(TattooActivity.class).setup().get();
        // Both tab labels must be among the texts shown on the screen.
        assertTrue(Ui.texts(tattoo).containsAll(Arrays.asList("有营业执照", "无营业执照")));
        Ui.find(tattoo.getWindow().getDecorView(), "无营业执照").performClick();
        // Index 1 is the second tab, so tapping 无营业执照 must have turned the pager to it.
        assertEquals(1, ((ViewPager) tattoo.findViewById(R.id.viewpager)).getCurrentItem());
    }
}
