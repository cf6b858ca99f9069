package melrivel.shichao.wenle;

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
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import melrivel.shichao.wenle.module.order.activity.PaymentActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.commodity.CommodityDetailActivity;
import melrivel.shichao.wenle.ui.activity.WenFastDetailActivity;

/** Jobs whose answers the server stand-in builds from what the app has sent. */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {

    @Before
    public void setUp() throws Exception {
        Server.start();
    }

    @After
    public void tearDown() {
        Server.stop();
    }

    /** A news article's detail shows its comments, each with its replies and their count. */
    @Test
    public void articleShowsCommentsWithReplies() throws Exception {
        Server.seed("articles", "title", "纹身护理", "typeId", 1);
        int writer = Server.login("13800000011");
        // The second login leaves the replier as the app's stored user, so both comments name
        // their authors by uid rather than by session.
        int replier = Server.login("13800000012");
        Server.post("v1/article/addComment", "uid", writer, "artid", 1, "parentNode", 0, "childNode", 0, "comContent", "写得真好");
        // parentNode 1 makes this a reply to the first comment, taken to be comment 1; the detail
        // screen shows it as "共1条回复" and as a row ending in "：同意".
        Server.post("v1/article/addComment", "uid", replier, "artid", 1, "parentNode", 1, "childNode", 0, "comContent", "同意");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WenFastDetailActivity.class).putExtra("id", "1");
        WenFastDetailActivity activity = Robolectric.buildActivity(WenFastDetailActivity.class, intent).setup().get();
        // until gives up after 10 s; the texts are read again below only once the comment has
        // rendered.
        assertTrue(Server.until(() -> Ui.texts(activity).contains("写得真好")));
        List<String> texts = Ui.texts(activity);
        assertTrue(texts.contains("共1条回复"));
        // The reply row puts the replier's name before the full-width colon, and the test does not
        // fix that name, so only the suffix is matched.
        assertTrue(texts.stream().anyMatch(t -> t.endsWith("：同意")));
    }

    /** A discount card (activityType 2, discount 8: 八折) chosen on the payment screen takes the full price 800 to 640. */
    @Test
    public void discountCouponLowersThePrice() throws Exception {
        int storeId = Server.openStoreWithWork("13800000013", "墨池纹身", "锦鲤");
        int uid = Server.login("13900000013");
        // The buyer logs in last, so the buyer is the current user while paying. Coupon 1 is this
        // seeded card, which receiveCoupon gives to the buyer.
        Server.seed("coupons", "storeId", storeId, "activityName", "折扣活动", "activityType", 2, "discount", 8);
        Server.post("v1/coupon/receiveCoupon", "uid", uid, "couponId", 1);
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), CommodityDetailActivity.class)
                .putExtra("workId", "1").putExtra("storeId", String.valueOf(storeId));
        CommodityDetailActivity work = Robolectric.buildActivity(CommodityDetailActivity.class, detail).setup().get();
        // The store name showing means the detail has loaded before the payment flow starts.
        assertTrue(Server.until(() -> Ui.texts(work).contains("墨池纹身")));
        PaymentActivity payment = OrdersAndStoresTest.payWithStoreCoupon(work);
        // The chooser is taken as the application's latest popup, so no other popup may open
        // between the helper and here.
        View choose = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Ui.row((RecyclerView) choose.findViewById(R.id.recycler_view), 0).findViewById(R.id.sw_select).performClick();
        choose.findViewById(R.id.tv_ok).performClick();
        // 800 at discount 8 (八折) traces as 800 × 8 / 10 = 640, shown as "¥640.0".
        assertTrue(Server.until(() -> Ui.texts(payment).contains("支付全款：¥640.0")));
    }
}
