package melrivel.shichao.wenle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import com.lorvinix.http.HttpHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import melrivel.shichao.wenle.module.mine.activity.SocialAnimalsActivity;
import melrivel.shichao.wenle.module.order.activity.MoOrderActivity;
import melrivel.shichao.wenle.module.order.activity.OrderDetailsActivity;
import melrivel.shichao.wenle.module.order.activity.PaymentPaActivity;

import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.ui.activity.AddressManageActivity;
import melrivel.shichao.wenle.ui.activity.EditStoreInfoActivity;
import melrivel.shichao.wenle.ui.activity.HandSketchActivity;
import melrivel.shichao.wenle.ui.activity.HomeSearchActivity;
import melrivel.shichao.wenle.ui.activity.ImproveShopActivity;
import melrivel.shichao.wenle.ui.activity.IntegratorQueryActivity;
import melrivel.shichao.wenle.ui.activity.MyNeedActivity;
import melrivel.shichao.wenle.ui.activity.MyStoreActivity;
import melrivel.shichao.wenle.ui.activity.NeedDetailsActivity;
import melrivel.shichao.wenle.ui.activity.OrginaBazaarPayActivity;
import melrivel.shichao.wenle.ui.activity.OriginalBazaarCreateOrderActivity;
import melrivel.shichao.wenle.ui.activity.OriginalBazaarDetailsActivity;
import melrivel.shichao.wenle.ui.activity.SearchDetailsActivity;
import melrivel.shichao.wenle.ui.activity.StoreInfoActivity;
import melrivel.shichao.wenle.ui.activity.wallet.InvitePrizeWalletActivity;
import melrivel.shichao.wenle.ui.activity.wallet.PrizeWithdrawDetailsActivity;
import melrivel.shichao.wenle.ui.activity.work.BWorkActivity;

/** The legacy screens' jobs (manuscripts, search, demands) and the store's tasks. */
@RunWith(RobolectricTestRunner.class)
public class LegacyAndTasksTest {

    @Before
    public void setUp() throws Exception {
        Server.start();
    }

    @After
    public void tearDown() {
        Server.stop();
    }

    /** A buyer takes a manuscript from the market to its details, orders it to his address and reaches its pay screen. */
    @Test
    public void manuscriptPurchaseReachesItsPayScreen() throws Exception {
        int seller = Server.login("13800000061");
        Server.post("v1/manuscript", "uid", seller, "title", "凤凰手稿", "type", 1, "price", 200, "content", "",
                "list", "[{\"subTitle\":\"凤凰\",\"subContent\":\"一稿\",\"subImg\":\"a.jpg\"}]");
        int buyer = Server.login("13900000061");
        Server.post("v1/address/add", "uid", buyer, "name", "王五", "phone", "13900000061", "city", "杭州市", "area", "西湖区",
                "address", "一号", "status", 1);
        HandSketchActivity market = Robolectric.buildActivity(HandSketchActivity.class).setup().get();
        assertTrue(Server.until(() -> Ui.texts(market).contains("凤凰手稿")));
        RecyclerView items = Ui.row(market.findViewById(R.id.recycler_view), 0).findViewById(R.id.item_recyclerView);
        Ui.row(items, 0).performClick();
        OriginalBazaarDetailsActivity details = Ui.next(market, OriginalBazaarDetailsActivity.class);
        assertTrue(Server.until(() -> Ui.texts(details).contains("凤凰")));
        details.findViewById(R.id.buy_tv).performClick();
        OriginalBazaarCreateOrderActivity create = Ui.next(details, OriginalBazaarCreateOrderActivity.class);
        create.findViewById(R.id.add_address_tv).performClick();
        Intent pick = shadowOf(create).peekNextStartedActivityForResult().intent;
        AddressManageActivity addresses = Ui.next(create, AddressManageActivity.class);
        assertTrue(Server.until(() -> Ui.texts(addresses).contains("王五")));
        Ui.row(addresses.findViewById(R.id.recycler_view), 0).performClick();
        shadowOf(create).receiveResult(pick, 1, shadowOf(addresses).getResultIntent());
        assertTrue(Server.until(() -> Ui.texts(create).contains("13900000061")));
        create.findViewById(R.id.ok_tv).performClick();
        assertTrue(Ui.texts(Ui.next(create, OrginaBazaarPayActivity.class)).contains("￥200.0"));
    }

    /** A customer's unpaid orders of a merchant's work, placed so many minutes ago; gives his orders screen. */
    private static MoOrderActivity unpaidOrders(String merchant, String customer, int... minutesAgo) throws Exception {
        Server.openStoreWithWork(merchant, "墨池纹身", "锦鲤");
        int uid = Server.login(customer);
        for (int minutes : minutesAgo) {
            Server.post("v1/adorder/createOrder2", "uid", uid, "goodId", 1, "goodType", 0, "priceType", 1,
                    "created", System.currentTimeMillis() - minutes * 60_000L);
        }
        return Robolectric.buildActivity(MoOrderActivity.class).setup().get();
    }

    /**
     * Each unpaid row shows its own actions however the rows are drawn: 取消订单 and 继续付款 while
     * the 30 minutes to pay last, 继续支付 alone after (the newer order is drawn first).
     */
    @Test
    public void unpaidOrderRowsShowTheirOwnActions() throws Exception {
        MoOrderActivity orders = unpaidOrders("13800000062", "13900000062", 60, 0);
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        assertTrue(Server.until(() -> Ui.laidOut(list).getChildCount() == 2));
        assertTrue(Ui.texts(list.getChildAt(0)).containsAll(Arrays.asList("取消订单", "继续付款")));
        assertTrue(Ui.texts(list.getChildAt(1)).contains("继续支付"));
        assertFalse(Ui.texts(list.getChildAt(1)).contains("取消订单"));
    }

    /** From an unpaid order's details the customer goes on to pay by WeChat: the pay screen hands the order's pay token to the SDK. */
    @Test
    public void weChatPayReachesTheSdk() throws Exception {
        MoOrderActivity orders = unpaidOrders("13800000063", "13900000063", 0);
        assertTrue(Server.until(() -> Ui.texts(orders).contains("锦鲤")));
        Ui.row(orders.findViewById(R.id.recycler_view), 0).performClick();
        OrderDetailsActivity details = Ui.next(orders, OrderDetailsActivity.class);
        assertTrue(Server.until(() -> Ui.texts(details).contains("继续支付")));
        Ui.find(Ui.laidOut(details.getWindow().getDecorView()), "继续支付").performClick();
        PaymentPaActivity pay = Ui.next(details, PaymentPaActivity.class);
        pay.findViewById(R.id.iv_wechat).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        // no WeChat app on this device: the SDK's sendReq says so and returns
        assertTrue(Server.until(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq"))));
    }

    /** From an unpaid appointment's details the customer cancels it: the order closes and the details go. */
    @Test
    public void unpaidAppointmentIsCancelledFromItsDetails() throws Exception {
        int storeId = Server.openStoreWithWork("13800000064", "墨池纹身", "锦鲤");
        int uid = Server.login("13900000064");
        Server.seed("orders", "uid", uid, "storeId", storeId, "goodType", 3, "orderStatus", 0, "payStatus", 0,
                "applyRefundStatus", 0, "totalMoney", 800, "realMoney", 800, "created", System.currentTimeMillis());
        MoOrderActivity orders = Robolectric.buildActivity(MoOrderActivity.class).setup().get();
        cancelFirstOrder(orders, 0, "墨池纹身");
    }

    /** Opens the first order of the tab once it shows the text, cancels it from its details and waits for them to close. */
    private static void cancelFirstOrder(MoOrderActivity orders, int tab, String shown) throws Exception {
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(Server.until(() -> (list[0] = MerchantTest.orderList(orders, tab)) != null && Ui.texts(list[0]).contains(shown)));
        Ui.row(list[0], 0).performClick();
        OrderDetailsActivity details = Ui.next(orders, OrderDetailsActivity.class);
        assertTrue(Server.until(() -> Ui.texts(details).contains("取消订单")));
        Ui.tap(details, "取消订单");
        assertTrue(Server.until(details::isFinishing));
    }

    /** An unpaid order the customer cancels from its details is gone from the 待付款 tab when he is back on it. */
    @Test
    public void cancelledOrderLeavesTheToPayTab() throws Exception {
        Server.openStoreWithWork("13800000065", "墨池纹身", "锦鲤");
        int uid = Server.login("13900000065");
        Server.post("v1/adorder/createOrder2", "uid", uid, "goodId", 1, "goodType", 0, "priceType", 1,
                "created", System.currentTimeMillis());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoOrderActivity.class).putExtra("orderType", 1);
        ActivityController<MoOrderActivity> shown = Robolectric.buildActivity(MoOrderActivity.class, intent).setup();
        MoOrderActivity orders = shown.get();
        cancelFirstOrder(orders, 1, "锦鲤");

        shown.pause().resume();
        assertTrue(Server.until(() -> !Ui.texts(MerchantTest.orderList(orders, 1)).contains("锦鲤")));
    }

    /**
     * Of the user's two demands the list shows the newer first (需求订单1: the labels count the rows),
     * and a tap on that row opens that demand.
     */
    @Test
    public void demandRowOpensThatDemand() throws Exception {
        int uid = Server.login("13900000064");
        Server.post("v1/demandList/add", "uid", uid, "city", "杭州市", "style", "日式", "body", "手臂", "budget", 500);
        Server.post("v1/demandList/add", "uid", uid, "city", "杭州市", "style", "美式", "body", "小腿", "budget", 800);
        MyNeedActivity needs = Robolectric.buildActivity(MyNeedActivity.class).setup().get();
        assertTrue(Server.until(() -> Ui.texts(needs).containsAll(Arrays.asList("需求订单1", "美式"))));
        Ui.row(needs.findViewById(R.id.recycler_view), 0).performClick();
        NeedDetailsActivity details = Ui.next(needs, NeedDetailsActivity.class);
        assertTrue(Server.until(() -> Ui.texts(details).contains("美式")));
    }

    /** A keyword typed into the legacy search lists the works and the stores that match it, each on its tab. */
    @Test
    public void legacySearchListsMatchingWorksAndStores() throws Exception {
        Server.openStoreWithWork("13800000066", "锦鲤纹身", "锦鲤");
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        EditText keyword = search.findViewById(R.id.search_et);
        keyword.setText("锦鲤");
        shadowOf(search).setCurrentFocus(keyword);   // (what a device reports once the field is tapped)
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        SearchDetailsActivity results = Ui.next(search, SearchDetailsActivity.class);
        assertTrue(Server.until(() -> Ui.texts(results).contains("锦鲤")));
        ((ViewPager) results.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertTrue(Server.until(() -> Ui.texts(results).contains("锦鲤纹身")));
    }

    /**
     * A store made in the app: its points page lists the day's tasks with how far the store got,
     * the store's own tasks give their award when done, and the introduction task opens the
     * introduction editor, whose saved text does the task; the store's info screen shows that text.
     */
    @Test
    public void storeTasksShowPointsAndOpenTheStoreEditors() throws Exception {
        Server.openStoreWithWork("13800000067", "墨池纹身", "锦鲤");
        Server.seed("scoreTasks", "scoreName", "上传作品", "score", 10, "scoreType", 6, "total", 1);
        Server.seed("scoreTasks", "scoreName", "编辑店铺简介", "score", 5, "scoreType", 9, "total", 1);
        Server.seed("scoreTasks", "scoreName", "每日发布作品", "score", 2, "scoreType", 10, "total", 3, "daily", 1);
        IntegratorQueryActivity points = Robolectric.buildActivity(IntegratorQueryActivity.class).setup().get();
        assertTrue(Server.until(() -> Ui.texts(points).containsAll(Arrays.asList("每日发布作品", "1/3", "去发布"))));
        points.findViewById(R.id.tv_to_perfect).performClick();
        Intent opened = shadowOf(points).peekNextStartedActivityForResult().intent;
        ImproveShopActivity tasks = Ui.next(points, ImproveShopActivity.class);
        RecyclerView list = tasks.findViewById(R.id.recycler_view);
        assertTrue(Server.until(() -> Ui.texts(tasks).containsAll(Arrays.asList("上传作品", "1/1", "编辑店铺简介", "0/1"))));
        Ui.row(list, 0).findViewById(R.id.item_recyclerView).performClick();
        assertTrue(Server.until(() -> Ui.texts(Ui.row(list, 0)).contains("已完成")));
        Ui.row(list, 1).findViewById(R.id.item_recyclerView).performClick();
        EditStoreInfoActivity editor = Ui.next(tasks, EditStoreInfoActivity.class);
        assertTrue(Ui.texts(editor).contains("店铺简介编辑"));
        MoreScreensTest.saveIntroduction(editor, "专注日式传统");
        shadowOf(tasks).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), null);
        assertTrue(Server.until(() -> Ui.texts(Ui.row(list, 1)).contains("1/1")));
        tasks.findViewById(R.id.finish_iv).performClick();
        shadowOf(points).receiveResult(opened, shadowOf(tasks).getResultCode(), null);
        assertTrue(Server.until(() -> Ui.texts(points).contains("10")));

        tasks.findViewById(R.id.tv_spare).performClick();
        MyStoreActivity store = Ui.next(tasks, MyStoreActivity.class);
        assertTrue(Server.until(() -> Ui.texts(store).contains("墨池纹身")));
        Ui.laidOut(store.getWindow().getDecorView()).findViewById(R.id.tv_edit).performClick();
        assertTrue(Ui.texts(Ui.next(store, StoreInfoActivity.class)).contains("专注日式传统"));
    }

    /** The invitation wallet shows the invitees' rewards less what was withdrawn (提现), the invitations and the withdrawal with their dates. */
    @Test
    public void invitationWalletShowsItsAmounts() throws Exception {
        int uid = Server.login("13900000068");
        Server.seed("invitations", "uid", uid, "money", 5, "status", 1);
        Server.seed("invitations", "uid", uid, "money", 5, "status", 0);
        ActivityController<InvitePrizeWalletActivity> shown = Robolectric.buildActivity(InvitePrizeWalletActivity.class).setup();
        InvitePrizeWalletActivity wallet = shown.get();
        assertTrue(Server.until(() -> Ui.texts(wallet).contains("¥10.00")));
        MerchantTest.withdraw(wallet, "13900000068", "王乐", "3");
        assertTrue(Server.until(() -> Ui.texts(shown.pause().resume().get()).containsAll(Arrays.asList("¥7.00", "¥10.00"))));
        assertEquals(2, Collections.frequency(Ui.texts(wallet), "¥3.00"));   // this month's and all withdrawals
        wallet.findViewById(R.id.ll_money_details).performClick();
        PrizeWithdrawDetailsActivity details = Ui.next(wallet, PrizeWithdrawDetailsActivity.class);
        Ui.tap(details, "提现记录");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());   // two invitations, one withdrawal
        assertTrue(Server.until(() -> Ui.texts(details).containsAll(Arrays.asList("-3.0", "提现中"))
                && Ui.texts(details).stream().filter(t -> t.startsWith(today)).count() == 3));
    }

    /** 我的 → 话题: a followed topic counts the posts made under it. */
    @Test
    public void topicCountsItsPosts() throws Exception {
        String uid = String.valueOf(Server.login("13900000069"));
        ApiService api = HttpHelper.getInstance().create(ApiService.class);
        api.postCreateTopicData(Token.getHeader(), "锦鲤", "", uid, "").blockingFirst();
        api.favorTopic(Token.getHeader(), "1", uid, "", "").blockingFirst();
        Server.post("v1/theme/addTheme", "uid", uid, "content", "今日纹身", "tids", ",1,");
        Server.post("v1/theme/addTheme", "uid", uid, "content", "旧作", "tids", ",");
        SocialAnimalsActivity topics = Robolectric.buildActivity(SocialAnimalsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SocialAnimalsActivity.class).putExtra("position", 1)).setup().get();
        assertTrue(Server.until(() -> Ui.texts(topics).contains("1个动态·1人关注")));
    }

    /** The works filter's coupon toggle shows the chosen icon once turned on, and the empty one once off again. */
    @Test
    public void worksFilterCouponToggleShowsItsNewState() {
        View coupon = Robolectric.buildActivity(BWorkActivity.class).setup().get().findViewById(R.id.iv_select_coupon);
        coupon.performClick();
        assertEquals(R.mipmap.hemo_works_choose_icon, shadowOf(coupon.getBackground()).getCreatedFromResId());
        coupon.performClick();
        assertEquals(R.mipmap.home_works_empty_icon, shadowOf(coupon.getBackground()).getCreatedFromResId());
    }

    /** A pull-up on the empty legacy works feed ends at once, so a later pull-down shows a work posted since. */
    @Test
    public void emptyWorksFeedRefreshesAfterAPullUp() throws Exception {
        BWorkActivity feed = Robolectric.buildActivity(BWorkActivity.class).setup().get();
        assertTrue(Server.until(() -> Ui.texts(feed).contains("~非常抱歉当前暂无作品哦~")));
        View pulled = feed.findViewById(R.id.smart_refresh_layout);
        pull(pulled, -600);
        Server.openStoreWithWork("13800000070", "锦鲤纹身", "锦鲤");
        pull(pulled, 600);
        assertTrue(Server.until(() -> Ui.texts(feed).contains("锦鲤")));
    }

    /** A finger drags the laid-out view by dy px (negative: up) and lifts. */
    private static void pull(View view, float dy) {
        Ui.laidOut(view.getRootView());
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
