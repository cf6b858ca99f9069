package melrivel.shichao.wenle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import melrivel.shichao.wenle.module.store.activity.BStoreActivityV4;
import melrivel.shichao.wenle.ui.activity.RecommendTattooActivity;
import melrivel.shichao.wenle.utils.PreferenceUtil;

/**
 * Issues 10 and 5: the recommended stores are rows of the written RecommendTattooAdapter (each
 * with its works); a row's child click opens the store.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterTest {

    @Before
    public void setUp() throws Exception {
        Server.start();
    }

    @After
    public void tearDown() {
        Server.stop();
    }

    @Test
    public void recommendedStoreRowShowsItsWorksAndOpensTheStore() throws Exception {
        int storeId = Server.openStoreWithWork("13800000007", "墨池纹身", "锦鲤");
        PreferenceUtil.setCity("杭州市");

        RecommendTattooActivity activity = Robolectric.buildActivity(RecommendTattooActivity.class).setup().get();
        RecyclerView stores = activity.findViewById(R.id.recycler_view);
        assertTrue(Server.until(() -> Ui.laidOut(stores).getChildCount() == 1));
        View row = stores.getChildAt(0);
        assertEquals("墨池纹身", Ui.text(row, R.id.nickname));
        assertEquals("西湖区一号", Ui.text(row, R.id.address_tv));
        assertEquals(1, ((RecyclerView) row.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        row.findViewById(R.id.into_store_tv).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(BStoreActivityV4.class.getName(), store.getComponent().getClassName());
        assertEquals(String.valueOf(storeId), store.getStringExtra("storeId"));
    }
}
