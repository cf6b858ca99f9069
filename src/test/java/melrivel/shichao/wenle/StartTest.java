package melrivel.shichao.wenle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import melrivel.shichao.wenle.module.main.FirstScreenActivity;
import melrivel.shichao.wenle.module.main.home.fragment.HomeFragment;
import melrivel.shichao.wenle.pro_v4.ui.MainActivity_v2;
import melrivel.shichao.wenle.pro_v4.ui.activity.login.LoginActivity3;
import melrivel.shichao.wenle.ui.activity.SplashActivity;

/** The launcher's first run shows its guide; later runs go through the splash to the home tab. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        Server.start();
        // The user allowed the location that both screens ask for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        Server.stop();
    }

    @Test
    public void firstRunShowsTheGuideWhoseLoginLeadsOverTheHome() {
        FirstScreenActivity first = Robolectric.buildActivity(FirstScreenActivity.class).setup().get();
        assertEquals(3, ((ViewPager) first.findViewById(R.id.viewpager)).getAdapter().getCount());
        // On a first run the guide starts nothing by itself and waits for a tap.
        assertNull(shadowOf(first).getNextStartedActivity());
        // The flag is read with default true, so false proves that the guide wrote it while being
        // created, and a second launch skips the guide.
        assertFalse(MMKV.defaultMMKV().decodeBool("firstStartApp", true));

        first.findViewById(R.id.bt_login).performClick();
        // the most recent start first: the login screen over the home
        assertEquals(LoginActivity3.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // The home was queued before the login screen, so it is read second.
        assertEquals(MainActivity_v2.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterRunGoesThroughTheSplashToTheHomeTab() throws Exception {
        // Writes the flag as a previous run would have.
        MMKV.defaultMMKV().encode("firstStartApp", false);
        FirstScreenActivity first = Robolectric.buildActivity(FirstScreenActivity.class).setup().get();
        Intent splash = shadowOf(first).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The guide finishes itself, so going back from the splash does not return to it.
        assertTrue(first.isFinishing());

        SplashActivity splashActivity = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        // The two idles bracket the splash's delay: nothing is queued at 2900 ms, and
        // MainActivity_v2 is queued by 3000 ms, so the delay lies in (2.9 s, 3 s].
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splashActivity).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent main = shadowOf(splashActivity).getNextStartedActivity();
        assertEquals(MainActivity_v2.class.getName(), main.getComponent().getClassName());

        MainActivity_v2 mainActivity = Robolectric.buildActivity(MainActivity_v2.class, main).setup().get();
        // Ui.texts counts only visible, non-empty texts, so a tab with a hidden or blank label
        // makes this fewer than 4.
        assertEquals(4, Ui.texts(mainActivity.findViewById(R.id.bottom_navigation_bar)).size());
        Fragment home = mainActivity.getSupportFragmentManager().findFragmentByTag("home");
        // The home fragment is found by the tag "home", and isVisible holds only if it is added,
        // shown and not hidden.
        assertTrue(home instanceof HomeFragment && home.isVisible());
    }
}
