/*
 * Checks one coupon list load end to end. A store, a user and a coupon are put on the server, and
 * the user receives the coupon, all before CouponActivity_v4 is built. The test then waits for the
 * store name in the list and requires the coupon's name to appear exactly once.
 */
package melrivel.shichao.wenle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import melrivel.shichao.wenle.pro_v4.ui.activity.coupon.CouponActivity_v4;

/**
 * A screen on AbsLifecycleActivity loads through its view-model and repository
 * (HttpHelper's Retrofit service, RxSchedulers, RxSubscriber) and gets the answer by LiveBus.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

    @Before
    public void setUp() throws Exception {
        Server.start();
    }

    @After
    public void tearDown() {
        Server.stop();
    }

    @Test
    public void myCouponsArriveByLiveBus() throws Exception {
        int storeId = Server.openStoreWithWork("13800000006", "墨池纹身", "锦鲤");
        int uid = Server.login("13800000005");
        // Coupon fields are given as alternating name and value arguments: a spend threshold of
        // 100 with 10 off.
        Server.seed("coupons", "storeId", storeId, "activityName", "新人立减", "activityType", 1, "meetMoney", 100, "reduceMoney", 10);
        Server.post("v1/coupon/receiveCoupon", "uid", uid, "couponId", 1);

        CouponActivity_v4 activity = Robolectric.buildActivity(CouponActivity_v4.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.t_recycler_view);
        assertTrue(Server.until(() -> Ui.texts(Ui.laidOut(list)).contains("墨池纹身")));
        // Counting, rather than checking only for presence, means a coupon listed twice gives a
        // frequency of 2 and fails.
        assertEquals(1, Collections.frequency(Ui.texts(list), "新人立减"));
    }
}
