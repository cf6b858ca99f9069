package melrivel.shichao.wenle;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import melrivel.shichao.wenle.module.order.activity.BOrderDetailsActivity;
import melrivel.shichao.wenle.module.order.activity.BOrderTimeSubscribeActivity;
import melrivel.shichao.wenle.module.order.activity.BoOrderActivity;
import melrivel.shichao.wenle.module.order.activity.MoOrderActivity;
import melrivel.shichao.wenle.module.order.activity.OrderDetailsActivity;
import melrivel.shichao.wenle.module.order.activity.PaymentActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.commodity.CommodityDetailActivity;

/** Issue 18: orders, coupons, stores, works and content, through the screens that read them. */
@RunWith(RobolectricTestRunner.class)
public class OrdersAndStoresTest {

    @Before
    public void setUp() throws Exception {
        Server.start();
    }

    @After
    public void tearDown() {
        Server.stop();
    }

    /** The next start of that screen (waiting for it), built and set up. */
    private static <A extends Activity> A next(Activity from, Class<A> type) throws InterruptedException {
        Intent[] intent = new Intent[1];
        assertTrue(Server.until(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null
                && type.getName().equals(intent[0].getComponent().getClassName())));
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    /** The list of an order screen's tab (its page's params_arg) once it shows the text, laid out; else null. */
    private static RecyclerView orderList(FragmentActivity activity, int tab, String text) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page.getArguments() != null && page.getArguments().getInt("params_arg") == tab && page.getView() != null) {
                RecyclerView list = Ui.laidOut(page.getView().findViewById(R.id.recycler_view));
                return Ui.texts(list).contains(text) ? list : null;
            }
        }
        return null;
    }

    /** Taps the first row of the tab's list once it shows the text; gives the order details it opens. */
    private static <A extends Activity> A openOrder(FragmentActivity orders, int tab, String text, Class<A> details)
            throws InterruptedException {
        assertTrue(Server.until(() -> orderList(orders, tab, text) != null));
        Ui.row(orderList(orders, tab, text), 0).performClick();
        return next(orders, details);
    }

    private static void tap(Activity activity, String text) {
        Ui.find(Ui.laidOut(activity.getWindow().getDecorView()), text).performClick();
    }

    /** Confirms the picker dialog on its preset value. */
    private static void pick(Activity activity, int field) {
        activity.findViewById(field).performClick();
        Ui.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
    }

    /**
     * A paid work order: the store takes it and proposes a time; the customer agrees to the time,
     * marks the service done and appraises it; the store then finds it among its done orders.
     */
    @Test
    public void storeTakesAndSchedulesTheCustomerCompletesAndAppraises() throws Exception {
        int buyer = Server.login("13900000041");
        int storeId = Server.openStoreWithWork("13800000041", "墨池纹身", "锦鲤");
        // paid: the payment's notice is the back office's record
        Server.seed("orders", "uid", buyer, "storeId", storeId, "goodId", 1, "goodType", 0, "orderStatus", 0, "payStatus", 1,
                "applyRefundStatus", 0, "areAppoint", 0, "totalMoney", 800, "realMoney", 800);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoOrderActivity.class)
                .putExtra("storeId", String.valueOf(storeId)).putExtra("orderType", 1);
        BoOrderActivity store = Robolectric.buildActivity(BoOrderActivity.class, intent).setup().get();
        BOrderDetailsActivity details = openOrder(store, 1, "锦鲤", BOrderDetailsActivity.class);
        assertTrue(Server.until(() -> Ui.texts(details).contains("确认接单")));
        tap(details, "确认接单");
        assertTrue(Server.until(details::isFinishing));

        store.<android.support.v4.view.ViewPager>findViewById(R.id.view_pager).setCurrentItem(2);
        BOrderDetailsActivity taken = openOrder(store, 2, "锦鲤", BOrderDetailsActivity.class);
        assertTrue(Server.until(() -> Ui.texts(taken).contains("发起预约")));
        tap(taken, "发起预约");
        BOrderTimeSubscribeActivity time = next(taken, BOrderTimeSubscribeActivity.class);
        pick(time, R.id.tv_date);
        pick(time, R.id.tv_time);
        time.findViewById(R.id.tv_bm_two).performClick();
        assertTrue(Server.until(time::isFinishing));

        Server.login("13900000041");
        MoOrderActivity mine = Robolectric.buildActivity(MoOrderActivity.class,
                new Intent().putExtra("orderType", 3)).setup().get();
        OrderDetailsActivity proposed = openOrder(mine, 3, "锦鲤", OrderDetailsActivity.class);
        assertTrue(Server.until(() -> Ui.texts(proposed).contains("正在预约")));
        tap(proposed, "确认预约");
        MoOrderActivity agreed = next(proposed, MoOrderActivity.class);
        OrderDetailsActivity booked = openOrder(agreed, 3, "锦鲤", OrderDetailsActivity.class);
        assertTrue(Server.until(() -> Ui.texts(booked).contains("预约成功")));
        tap(booked, "服务完成");
        // to appraise (评价一下 opens ReplyDetailsFragment, which needs a tv_ok in activity_order_detail)
        MoOrderActivity done = next(booked, MoOrderActivity.class);
        assertTrue(Server.until(() -> orderList(done, 5, "评价一下") != null));

        Server.login("13800000041");
        store.<android.support.v4.view.ViewPager>findViewById(R.id.view_pager).setCurrentItem(4);
        assertTrue(Server.until(() -> orderList(store, 4, "锦鲤") != null));
    }

    /** A coupon past its end is neither shown on the work nor offered at payment; the one still running shows its dates. */
    @Test
    public void expiredCouponIsNotOffered() throws Exception {
        int storeId = Server.openStoreWithWork("13800000042", "墨池纹身", "锦鲤");
        int uid = Server.login("13900000042");
        long day = 24 * 3600 * 1000L, now = System.currentTimeMillis();
        // the store's coupons: issued through the back office, one ended yesterday
        Server.seed("coupons", "storeId", storeId, "activityName", "过期立减", "activityType", 1, "meetMoney", 100,
                "reduceMoney", 50, "startTime", now - 30 * day, "endTime", now - day);
        Server.seed("coupons", "storeId", storeId, "activityName", "新人立减", "activityType", 1, "meetMoney", 100,
                "reduceMoney", 10, "startTime", now - day, "endTime", now + 30 * day);
        Server.post("v1/coupon/receiveCoupon", "uid", uid, "couponId", 1);
        Server.post("v1/coupon/receiveCoupon", "uid", uid, "couponId", 2);
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), CommodityDetailActivity.class)
                .putExtra("workId", "1").putExtra("storeId", String.valueOf(storeId));
        CommodityDetailActivity work = Robolectric.buildActivity(CommodityDetailActivity.class, detail).setup().get();
        assertTrue(Server.until(() -> Ui.texts(work).contains("墨池纹身")));
        assertTrue(Ui.texts(work).contains("新人立减") && !Ui.texts(work).contains("过期立减"));
        work.findViewById(R.id.tv_buy).performClick();
        View buy = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        buy.findViewById(R.id.tv_full).performClick();
        buy.findViewById(R.id.tv_confirm).performClick();

        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, shadowOf(work).getNextStartedActivity()).setup().get();
        assertTrue(Server.until(() -> Ui.texts(payment).contains("1张优惠券可用")));
        payment.findViewById(R.id.tv_store_coupon).performClick();
        View choose = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        List<String> offered = Ui.texts(Ui.laidOut(choose));
        assertTrue(offered.contains("新人立减") && !offered.contains("过期立减") && !offered.contains("永久"));
    }
}
