package melrivel.shichao.wenle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.DevicePosition;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.lorvinix.http.HttpHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import melrivel.shichao.wenle.base.MyApp;
import melrivel.shichao.wenle.module.images.activity.ImageDepotActivity;
import melrivel.shichao.wenle.module.manage.activity.ModifyServerEditActivity;
import melrivel.shichao.wenle.module.order.activity.BOrderDetailsActivity;
import melrivel.shichao.wenle.module.order.activity.BOrderTimeSubscribeActivity;
import melrivel.shichao.wenle.module.order.activity.BoOrderActivity;
import melrivel.shichao.wenle.module.order.activity.MoOrderActivity;
import melrivel.shichao.wenle.module.order.activity.OrderDetailsActivity;
import melrivel.shichao.wenle.module.order.activity.PaymentActivity;
import melrivel.shichao.wenle.module.store.activity.BStoreActivityV4;
import melrivel.shichao.wenle.module.store.activity.StoreCommentActivity;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home.HomeMergeVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.ui.MainActivity_v2;
import melrivel.shichao.wenle.pro_v4.ui.activity.commodity.CommodityDetailActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.order.BOrderActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.order.OrderTimeSubscribeActivity;
import melrivel.shichao.wenle.pro_v4.ui.fragment.home.HomeFragment_v1;
import melrivel.shichao.wenle.pro_v4.ui.fragment.home.HomeFragment_v2;
import melrivel.shichao.wenle.ui.activity.ReportActivity;
import melrivel.shichao.wenle.utils.MapUtil;
import melrivel.shichao.wenle.utils.PreferenceUtil;

/** Orders, coupons, stores, works and content, through the screens that read them. */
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
        return Ui.next(orders, details);
    }

    /** Confirms the picker dialog on its preset value. */
    private static void pick(Activity activity, int field) {
        activity.findViewById(field).performClick();
        Ui.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
    }

    /**
     * A paid work order: the store takes it and proposes a time; the customer agrees to the time and
     * marks the service done, and the order waits for his appraisal; the store finds it among its done orders.
     */
    @Test
    public void storeTakesAndSchedulesAndTheCustomerCompletes() throws Exception {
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
        Ui.tap(details, "确认接单");
        assertTrue(Server.until(details::isFinishing));

        store.<ViewPager>findViewById(R.id.view_pager).setCurrentItem(2);
        BOrderDetailsActivity taken = openOrder(store, 2, "锦鲤", BOrderDetailsActivity.class);
        assertTrue(Server.until(() -> Ui.texts(taken).contains("发起预约")));
        Ui.tap(taken, "发起预约");
        BOrderTimeSubscribeActivity time = Ui.next(taken, BOrderTimeSubscribeActivity.class);
        pick(time, R.id.tv_date);
        pick(time, R.id.tv_time);
        time.findViewById(R.id.tv_bm_two).performClick();
        assertTrue(Server.until(time::isFinishing));

        Server.login("13900000041");
        MoOrderActivity mine = Robolectric.buildActivity(MoOrderActivity.class,
                new Intent().putExtra("orderType", 3)).setup().get();
        OrderDetailsActivity proposed = openOrder(mine, 3, "锦鲤", OrderDetailsActivity.class);
        assertTrue(Server.until(() -> Ui.texts(proposed).contains("正在预约")));
        Ui.tap(proposed, "确认预约");
        MoOrderActivity agreed = Ui.next(proposed, MoOrderActivity.class);
        OrderDetailsActivity booked = openOrder(agreed, 3, "锦鲤", OrderDetailsActivity.class);
        assertTrue(Server.until(() -> Ui.texts(booked).contains("预约成功")));
        Ui.tap(booked, "服务完成");
        // 待评价, 评价一下 (its ReplyDetailsFragment reads a tv_ok that activity_order_detail.xml does not hold yet)
        MoOrderActivity done = Ui.next(booked, MoOrderActivity.class);
        assertTrue(Server.until(() -> orderList(done, 5, "评价一下") != null));

        Server.login("13800000041");
        store.<ViewPager>findViewById(R.id.view_pager).setCurrentItem(4);
        assertTrue(Server.until(() -> orderList(store, 4, "锦鲤") != null));
    }

    /** A work order's row hands the order, with its store's information, on in an extra that can be parcelled. */
    @Test
    public void orderRowHandsOnAParcelableOrder() throws Exception {
        int buyer = Server.login("13900000046");
        int storeId = Server.openStoreWithWork("13800000046", "墨池纹身", "锦鲤");
        Server.seed("orders", "uid", buyer, "storeId", storeId, "goodId", 1, "goodType", 0, "orderStatus", 3, "payStatus", 1,
                "applyRefundStatus", 0, "areAppoint", 0, "totalMoney", 800, "realMoney", 800);
        Server.login("13900000046");
        MoOrderActivity mine = Robolectric.buildActivity(MoOrderActivity.class, new Intent().putExtra("orderType", 3)).setup().get();
        assertTrue(Server.until(() -> orderList(mine, 3, "锦鲤") != null));
        Ui.row(orderList(mine, 3, "锦鲤"), 0).performClick();
        Intent[] details = new Intent[1];
        assertTrue(Server.until(() -> (details[0] = shadowOf(mine).getNextStartedActivity()) != null));
        Parcel parcel = Parcel.obtain();
        // as the system does with the intent of a screen it starts
        details[0].writeToParcel(parcel, 0);
        parcel.recycle();
    }

    /** On a booked appointment the phone icon dials the store, and the route icon looks for a map app. */
    @Test
    public void bookedAppointmentDialsAndRoutesToTheStore() throws Exception {
        int buyer = Server.login("13900000047");
        int storeId = Server.openStoreWithWork("13800000047", "墨池纹身", "锦鲤");
        Server.seed("orders", "uid", buyer, "storeId", storeId, "goodId", 1, "goodType", 0, "orderStatus", 3, "payStatus", 1,
                "applyRefundStatus", 0, "areAppoint", 1, "appointTime", System.currentTimeMillis(), "totalMoney", 800, "realMoney", 800);
        Server.login("13900000047");
        MoOrderActivity mine = Robolectric.buildActivity(MoOrderActivity.class, new Intent().putExtra("orderType", 3)).setup().get();
        OrderDetailsActivity booked = openOrder(mine, 3, "锦鲤", OrderDetailsActivity.class);
        assertTrue(Server.until(() -> Ui.texts(booked).contains("预约成功")));
        booked.findViewById(R.id.iv_phone).performClick();
        Intent dial = shadowOf(booked).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000047", dial.getDataString());
        booked.findViewById(R.id.iv_gps).performClick();
        assertEquals("请先安装百度地图、高德地图或腾讯地图", ShadowToast.getTextOfLatestToast());
    }

    /** With Gaode installed, the route icon of a booked appointment opens the route in Gaode. */
    @Test
    public void bookedAppointmentRoutesInTheInstalledMapApp() throws Exception {
        int buyer = Server.login("13900000047");
        int storeId = Server.openStoreWithWork("13800000047", "墨池纹身", "锦鲤");
        Server.seed("orders", "uid", buyer, "storeId", storeId, "goodId", 1, "goodType", 0, "orderStatus", 3, "payStatus", 1,
                "applyRefundStatus", 0, "areAppoint", 1, "appointTime", System.currentTimeMillis(), "totalMoney", 800, "realMoney", 800);
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = MapUtil.PN_GAODE_MAP;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gaode);
        Server.login("13900000047");
        MoOrderActivity mine = Robolectric.buildActivity(MoOrderActivity.class, new Intent().putExtra("orderType", 3)).setup().get();
        OrderDetailsActivity booked = openOrder(mine, 3, "锦鲤", OrderDetailsActivity.class);
        assertTrue(Server.until(() -> Ui.texts(booked).contains("预约成功")));
        booked.findViewById(R.id.iv_gps).performClick();
        assertEquals(MapUtil.PN_GAODE_MAP, shadowOf(booked).getNextStartedActivity().getPackage());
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
        payWithStoreCoupon(work);
        View choose = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        List<String> offered = Ui.texts(Ui.laidOut(choose));
        assertTrue(offered.contains("新人立减") && !offered.contains("过期立减") && !offered.contains("永久"));
    }

    /** 购买 at the full price on the work's page: the payment screen it opens, one store coupon offered, with their chooser open. */
    static PaymentActivity payWithStoreCoupon(CommodityDetailActivity work) throws Exception {
        work.findViewById(R.id.tv_buy).performClick();
        View buy = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        buy.findViewById(R.id.tv_full).performClick();
        buy.findViewById(R.id.tv_confirm).performClick();

        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, shadowOf(work).getNextStartedActivity()).setup().get();
        assertTrue(Server.until(() -> Ui.texts(payment).contains("1张优惠券可用")));
        payment.findViewById(R.id.tv_store_coupon).performClick();
        return payment;
    }

    /** A paid order with no work behind it (a tattooist's hours) opens on its status and details (pro_v4 order details). */
    @Test
    public void orderWithoutAWorkShowsItsStatus() throws Exception {
        Server.openStoreWithWork("13800000045", "墨池纹身", "锦鲤");
        int uid = Server.login("13900000045");
        String order = Server.post("_seed/orders", "uid", uid, "storeId", 1, "goodId", 0, "goodType", 3, "orderStatus", 0,
                "payStatus", 1, "payType", 0, "totalMoney", 300, "realMoney", 300);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), melrivel.shichao.wenle.pro_v4.ui.activity.order.OrderDetailsActivity.class)
                .putExtra("orderId", new JsonParser().parse(order).getAsJsonObject().get("id").getAsString());
        FragmentActivity details = Robolectric.buildActivity(melrivel.shichao.wenle.pro_v4.ui.activity.order.OrderDetailsActivity.class, intent).setup().get();
        assertTrue(Server.until(() -> Ui.texts(details).containsAll(Arrays.asList("墨池纹身", "等待店铺接单", "提醒接单", "暂未留言"))));
    }

    /** The home shows the news of all types, and 换一批 brings the city's store that the first four left out. */
    @Test
    public void homeShowsNewsAndAnotherBatchOfStores() throws Exception {
        Server.seed("articles", "title", "纹身护理", "typeId", 2);
        List<String> stores = Arrays.asList("一号店", "二号店", "三号店", "四号店", "五号店");
        for (int i = 0; i < stores.size(); i++) {
            Server.openStoreWithWork("1380000005" + i, stores.get(i), "锦鲤");
        }
        Server.login("13900000050");
        PreferenceUtil.setCity("杭州市");
        MainActivity_v2 main = Robolectric.buildActivity(MainActivity_v2.class).setup().get();
        assertTrue(Server.until(() -> Ui.texts(main).contains("纹身护理")));
        RecyclerView list = main.findViewById(R.id.recycler_city_store);
        List<String> first = Ui.texts(Ui.laidOut(list));
        assertEquals(4, stores.stream().filter(first::contains).count());
        String left = stores.stream().filter(name -> !first.contains(name)).findFirst().get();
        main.findViewById(R.id.tv_change1).performClick();
        assertTrue(Server.until(() -> Ui.texts(Ui.laidOut(list)).contains(left)));
    }

    /** A city store whose average score has a fraction shows on the home with that score. */
    @Test
    public void homeShowsACityStoreWithAFractionalScore() throws Exception {
        int storeId = Server.openStoreWithWork("13800000051", "半分纹身", "锦鲤");
        // the average of its comments' scores, which the stand-in does not work out itself
        Server.post("v1/authenticates/" + storeId, "storeName", "半分纹身", "average", "4.5");
        Server.login("13900000051");
        PreferenceUtil.setCity("杭州市");
        MainActivity_v2 main = Robolectric.buildActivity(MainActivity_v2.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recycler_city_store);
        assertTrue(Server.until(() -> Ui.texts(Ui.laidOut(list)).containsAll(Arrays.asList("半分纹身", "4.5分"))));
    }

    /** The home's merged data, its stores, works, news and banners filled, goes in an extra that can be parcelled. */
    @Test
    public void homeDataGoesInAParcelableExtra() {
        HomeMergeVo home = new Gson().fromJson("{homeRecommendListVo: {data: [{storeName: '墨池纹身', userVo: {}, list: [{fullImgs: [{url: 'a.jpg'}]}]}]},"
                + " homeRecommendWorkListVo: {data: [{content: '锦鲤', fullImgs: [{url: 'a.jpg'}]}]}, mNewsListVo: {data: [{title: '纹身护理'}]},"
                + " bannerListVo: {data: [{linkType: '1', article: {id: '1'}}]}}", HomeMergeVo.class);
        Parcel parcel = Parcel.obtain();
        new Intent().putExtra("home", home).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        HomeMergeVo read = (HomeMergeVo) Intent.CREATOR.createFromParcel(parcel).getSerializableExtra("home");
        parcel.recycle();
        assertEquals("墨池纹身", read.homeRecommendListVo.data.get(0).storeName);
        assertEquals("锦鲤", read.homeRecommendWorkListVo.data.get(0).content);
    }

    /** A home of another version, its view made again, reloads once on a location fix, and not at all once it is gone. */
    @Test
    public void otherHomesReloadOncePerFixAndNotOnceGone() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // a fix without a city: each reload on it says so
        System.setProperty(DevicePosition.PROPERTY, "30.25,120.16");
        try {
            for (Fragment home : new Fragment[]{HomeFragment_v1.newInstance(), HomeFragment_v2.newInstance()}) {
                AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
                FragmentManager pages = host.getSupportFragmentManager();
                pages.beginTransaction().add(android.R.id.content, home).commitNow();
                pages.beginTransaction().detach(home).commitNow();
                pages.beginTransaction().attach(home).commitNow();
                ShadowLooper.idleMainLooper();
                ShadowToast.reset();
                MyApp.getLocationInstance(host).requestLocation();
                ShadowLooper.idleMainLooper();
                assertEquals(1, ShadowToast.shownToastCount());
                pages.beginTransaction().remove(home).commitNow();
                MyApp.getLocationInstance(host).requestLocation();
                ShadowLooper.idleMainLooper();
                assertEquals(1, ShadowToast.shownToastCount());
            }
        } finally {
            System.clearProperty(DevicePosition.PROPERTY);
        }
    }

    /**
     * The store page's cancellation rule, drawn 严格 before its data, ends as the rule of the store's
     * level; its comments page shows each average score with its word.
     */
    @Test
    public void storePageShowsItsRuleAndScoreWords() throws Exception {
        int storeId = Server.openStoreWithWork("13800000043", "墨池纹身", "锦鲤");
        int buyer = Server.login("13900000043");
        ApiService api = HttpHelper.getInstance().create(ApiService.class);
        api.commentOrder(Token.getHeader(), buyer, storeId, "小王", 1, "很细致", 4, 3, 5, 0).blockingFirst();
        api.commentOrder(Token.getHeader(), buyer, storeId, "小王", 2, "还会再来", 4, 4, 5, 0).blockingFirst();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BStoreActivityV4.class)
                .putExtra("storeId", String.valueOf(storeId));
        BStoreActivityV4 store = Robolectric.buildActivity(BStoreActivityV4.class, intent).setup().get();
        assertTrue(Server.until(() -> Ui.texts(store).contains("预约取消:标准 了解详情")));
        store.findViewById(R.id.tv_store_comment_all).performClick();
        StoreCommentActivity comments = Ui.next(store, StoreCommentActivity.class);
        assertTrue(Server.until(() -> Ui.texts(comments).containsAll(Arrays.asList("3.5  很好", "4  很好", "5  太棒了"))));
    }

    /** The merchant home (the store identity's home tab) shows the store's term and popularity. */
    @Test
    public void merchantHomeShowsTermAndPopularity() throws Exception {
        int storeId = Server.openStoreWithWork("13800000044", "墨池纹身", "锦鲤");
        // as the identity switch leaves them for a store
        PreferenceUtil.setUserIdentityStatus(2);
        PreferenceUtil.setStoreId(String.valueOf(storeId));
        MainActivity_v2 main = Robolectric.buildActivity(MainActivity_v2.class).setup().get();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertTrue(Server.until(() -> Ui.texts(main).contains("店铺人气：0")));
        assertTrue(Ui.texts(main).stream().anyMatch(t -> t.startsWith("到期时间：" + today)));
    }

    /**
     * In the store's orders of the pro_v4 screens (all of them: status -1) a paid order is taken,
     * and its time proposed (预约服务) for the store its order names.
     */
    @Test
    public void storeTakesAnOrderAndProposesATime() throws Exception {
        int buyer = Server.login("13900000045");
        int storeId = Server.openStoreWithWork("13800000045", "墨池纹身", "锦鲤");
        PreferenceUtil.setStoreId(String.valueOf(storeId));
        // paid: the payment's notice is the back office's record
        Server.seed("orders", "uid", buyer, "storeId", storeId, "goodId", 1, "goodType", 0, "orderStatus", 0, "payStatus", 1,
                "applyRefundStatus", 0, "totalMoney", 800, "realMoney", 800);
        BOrderActivity orders = Robolectric.buildActivity(BOrderActivity.class).setup().get();
        View[] all = new View[1];
        assertTrue(Server.until(() -> Ui.find(all[0] = allOrders(orders), "接单") != null));
        Ui.find(all[0], "接单").performClick();
        assertTrue(Server.until(() -> Ui.find(all[0] = allOrders(orders), "预约服务") != null));
        Ui.find(all[0], "预约服务").performClick();
        OrderTimeSubscribeActivity time = Ui.next(orders, OrderTimeSubscribeActivity.class);
        assertTrue(Server.until(() -> Ui.texts(time).contains("锦鲤")));
        ((TextView) time.findViewById(R.id.ed_phone)).setText("13900000045");
        pick(time, R.id.tv_date);
        pick(time, R.id.tv_time);
        time.findViewById(R.id.tv_bm_two).performClick();
        assertTrue(Server.until(time::isFinishing));
    }

    /** In the pro_v4 store orders a refund the buyer asked for is agreed to (同意): the order's refund is agreed, not refused. */
    @Test
    public void storeAgreesToARefund() throws Exception {
        String orderId = storeOrder("00000048", 1);
        BOrderActivity orders = Robolectric.buildActivity(BOrderActivity.class).setup().get();
        View[] all = new View[1];
        assertTrue(Server.until(() -> Ui.find(all[0] = allOrders(orders), "同意") != null));
        Ui.find(all[0], "同意").performClick();
        assertTrue(Server.until(() -> "同意退款".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(2, new JsonParser().parse(Server.post("v1/adorder/getApplyRefund", "orderId", orderId))
                .getAsJsonObject().getAsJsonObject("data").get("applyRefundStatus").getAsInt());
    }

    /** A row of the pro_v4 store orders opens the details of its order. */
    @Test
    public void storeOrderRowOpensItsOrder() throws Exception {
        String orderId = storeOrder("00000149", 0);
        BOrderActivity orders = Robolectric.buildActivity(BOrderActivity.class).setup().get();
        View[] all = new View[1];
        assertTrue(Server.until(() -> Ui.find(all[0] = allOrders(orders), "锦鲤") != null));
        Ui.row((RecyclerView) all[0], 1).performClick();   // row 0: the refresh header
        Intent details = shadowOf(orders).getNextStartedActivity();
        assertEquals(melrivel.shichao.wenle.pro_v4.ui.activity.order.OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(orderId, details.getStringExtra("orderId"));
    }

    /** A paid order of 锦鲤 at a new store 墨池纹身 (phones 138 and 139 + tail), the store's owner logged in; its id. */
    private static String storeOrder(String tail, int applyRefundStatus) throws Exception {
        int buyer = Server.login("139" + tail);
        int storeId = Server.openStoreWithWork("138" + tail, "墨池纹身", "锦鲤");
        PreferenceUtil.setStoreId(String.valueOf(storeId));
        String order = Server.post("_seed/orders", "uid", buyer, "storeId", storeId, "goodId", 1, "goodType", 0, "orderStatus", 0,
                "payStatus", 1, "applyRefundStatus", applyRefundStatus, "totalMoney", 800, "realMoney", 800);
        return new JsonParser().parse(order).getAsJsonObject().get("id").getAsString();
    }

    /** The list of the pro_v4 store orders' first tab (all), laid out. */
    private static View allOrders(BOrderActivity activity) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page.getArguments() != null && "-1".equals(page.getArguments().getString("f_catalog_id")) && page.getView() != null) {
                return Ui.laidOut(page.getView().findViewById(R.id.recycler_view));
            }
        }
        return null;
    }

    /** The gallery's price filter (200 to 1000) keeps the ¥500 picture and leaves out the ¥150 one. */
    @Test
    public void galleryPriceFilterKeepsPicturesInTheRange() throws Exception {
        Server.seed("styles", "name", "老传统", "styleType", 1);
        int uid = Server.login("13900000046");
        ApiService api = HttpHelper.getInstance().create(ApiService.class);
        api.cAddImageDepot(Token.getHeader(), "n", "1", "", "飞龙", 500, "", "1", 0, "", 0, 0, uid, 0, "a.jpg", false).blockingFirst();
        api.cAddImageDepot(Token.getHeader(), "n", "1", "", "小猫", 150, "", "1", 0, "", 0, 0, uid, 0, "b.jpg", false).blockingFirst();
        ImageDepotActivity gallery = Robolectric.buildActivity(ImageDepotActivity.class).setup().get();
        assertTrue(Server.until(() -> Ui.texts(gallery).containsAll(Arrays.asList("飞龙", "小猫"))));
        gallery.findViewById(R.id.ll_filtrate).performClick();
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) filter.findViewById(R.id.ed_mix_price)).setText("200");
        ((EditText) filter.findViewById(R.id.ed_max_price)).setText("1000");
        filter.findViewById(R.id.tv_affirm).performClick();
        assertTrue(Server.until(() -> !Ui.texts(gallery).contains("小猫")));
        assertTrue(Ui.texts(gallery).contains("飞龙"));
    }

    /** The owner saves his charge as the store's tattooist; the services screen goes on naming him, not his phone. */
    @Test
    public void savedTattooistKeepsHisName() throws Exception {
        int storeId = Server.openStoreWithWork("13800000047", "墨池纹身", "锦鲤");
        PreferenceUtil.setStoreId(String.valueOf(storeId));
        ModifyServerEditActivity services = Robolectric.buildActivity(ModifyServerEditActivity.class).setup().get();
        RecyclerView list = services.findViewById(R.id.recycler_view);
        assertTrue(Server.until(() -> Ui.texts(Ui.laidOut(list)).contains("李墨")));
        Ui.row(list, 0).performClick();
        ((CompoundButton) services.findViewById(R.id.bt_switch)).setChecked(true);
        ((EditText) services.findViewById(R.id.ed_money)).setText("300");
        services.findViewById(R.id.tv_ok).performClick();
        assertTrue(Server.until(() -> "纹身师保存成功".equals(ShadowToast.getTextOfLatestToast())));
        ModifyServerEditActivity again = Robolectric.buildActivity(ModifyServerEditActivity.class).setup().get();
        RecyclerView saved = again.findViewById(R.id.recycler_view);
        assertTrue(Server.until(() -> Ui.texts(Ui.laidOut(saved)).contains("李墨")));
    }

    /** A price pasted with several points into the tattooist's empty charge is refused; the screen goes on. */
    @Test
    public void chargePastedWithSeveralPointsIsRefused() throws Exception {
        PreferenceUtil.setStoreId(String.valueOf(Server.openStoreWithWork("13800000048", "墨池纹身", "锦鲤")));
        ModifyServerEditActivity services = Robolectric.buildActivity(ModifyServerEditActivity.class).setup().get();
        EditText money = services.findViewById(R.id.ed_money);
        money.setText("1.2.3");
        assertEquals("", money.getText().toString());
    }

    /** A digit typed over the selected first digit of the tattooist's charge replaces it. */
    @Test
    public void chargeDigitTypedOverSelectionReplacesIt() throws Exception {
        PreferenceUtil.setStoreId(String.valueOf(Server.openStoreWithWork("13800000048", "墨池纹身", "锦鲤")));
        ModifyServerEditActivity services = Robolectric.buildActivity(ModifyServerEditActivity.class).setup().get();
        EditText money = services.findViewById(R.id.ed_money);
        money.setText("300");
        money.setSelection(0, 1);
        money.getText().replace(money.getSelectionStart(), money.getSelectionEnd(), "5");
        assertEquals("500", money.getText().toString());
    }

    /** A report's picture deleted and another picked: only the new one is uploaded and shown. */
    @Test
    public void reportPictureRepickedAfterDeleteShowsOnce() throws Exception {
        Server.login("13900000049");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("targetType", 3).putExtra("id", 1);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        RecyclerView photos = report.findViewById(R.id.photo_recyclerView);
        report.findViewById(R.id.select_imag).performClick();
        MerchantTest.pickPhoto(report);
        assertTrue(Server.until(() -> photos.getAdapter().getItemCount() == 1));
        Ui.row(photos, 0).findViewById(R.id.delete_iv).performClick();
        assertEquals(0, Ui.laidOut(photos).getChildCount());
        ShadowToast.reset();
        report.findViewById(R.id.select_imag).performClick();
        MerchantTest.pickPhoto(report);
        assertTrue(Server.until(() -> "图片上传完成".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, photos.getAdapter().getItemCount());
    }
}
