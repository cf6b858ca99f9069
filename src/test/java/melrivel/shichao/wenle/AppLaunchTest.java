package melrivel.shichao.wenle;

import static org.junit.Assert.assertEquals;

import android.arch.lifecycle.Lifecycle;

import melrivel.shichao.wenle.module.source.map.BNaviGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppLaunchTest {

    @Test
    public void declaredActivityStartsAndResumes() {
        BNaviGuideActivity activity = Robolectric.buildActivity(BNaviGuideActivity.class).setup().get();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
    }
}
