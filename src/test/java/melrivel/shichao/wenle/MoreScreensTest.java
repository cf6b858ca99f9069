/*
 * Robolectric tests that open screens through their starters, filled with data seeded or posted
 * through Server, and check on a 1080 x 1920 px screen (360 x 640 dp at xxhdpi, 3 px per dp) that
 * the views a job needs can be reached, tapped, worded or drawn. Every test runs between
 * Server.start in setUp and Server.stop in tearDown. The helpers reached, drawn and tappable
 * measure or find views. paidOrder and inProgress build or find order screens for several tests,
 * and saveIntroduction and phoneAskedBy drive one screen's action each. Waits on network results
 * go through Server.until, whose boolean each test asserts.
 */
package melrivel.shichao.wenle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bottomnavigation.BottomNavigationBar;

import java.util.concurrent.FutureTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import melrivel.shichao.wenle.module.order.activity.BOrderDetailsActivity;
import melrivel.shichao.wenle.module.order.activity.BOrderTimeSubscribeActivity;
import melrivel.shichao.wenle.module.order.activity.BoOrderActivity;
import melrivel.shichao.wenle.module.order.activity.MoOrderActivity;
import melrivel.shichao.wenle.module.order.activity.OrderDetailsActivity;
import melrivel.shichao.wenle.module.store.activity.BStoreActivityV4;
import melrivel.shichao.wenle.pro_v4.ui.MainActivity_v2;
import melrivel.shichao.wenle.pro_v4.ui.activity.bstore.BStoreActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.im.ConversationActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.login.LoginActivity3;
import melrivel.shichao.wenle.pro_v4.ui.activity.storedetail.StoreDetailActivity;
import melrivel.shichao.wenle.ui.WebViewActivity;
import melrivel.shichao.wenle.ui.activity.CricleListShowActivity;
import melrivel.shichao.wenle.ui.activity.EditStoreInfoActivity;
import melrivel.shichao.wenle.ui.activity.ImproveShopActivity;
import melrivel.shichao.wenle.ui.activity.InforDetailsActivity;
import melrivel.shichao.wenle.ui.activity.MyStoreActivity;
import melrivel.shichao.wenle.ui.activity.StoreInfoActivity;
import melrivel.shichao.wenle.ui.activity.WenFastDetailActivity;
import melrivel.shichao.wenle.ui.activity.WenFastSecondCommentDetailActivity;
import melrivel.shichao.wenle.ui.fragment.InforChildFragment;
import melrivel.shichao.wenle.utils.PreferenceUtil;

/**
 * Screens reached through their starters with data, at 1080 x 1920 px with the device's text
 * metrics (native graphics): the views their jobs tap or fill stand on the screen (or within its
 * scroll), sized, worded or drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MoreScreensTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test's logins, seeds and posts go to a server started
        // for it; tearDown stops it afterwards.
        Server.start();
    }

    @After
    public void tearDown() {
        Server.stop();
    }

    /** The view, laid out with its window, once its page is scrolled to it: on the screen, a line of text high at least. */
    private static boolean reached(Activity activity, View view) {
        // Layout has to run first, since getTop, getHeight and getGlobalVisibleRect all read zero
        // on views that were never laid out.
        Ui.laidOut(activity.getWindow().getDecorView());
        // Walks up from the view; at each ancestor v whose parent is a ScrollView, it adds the
        // tops from the view up to v, but not v itself, and scrolls there. Example: a view at top
        // 40 inside a layout at top 1500 within v gives scrollTo(0, 1540). Nested scroll views are
        // each scrolled in turn.
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof ScrollView) {
                int top = 0;
                for (View w = view; w != v; w = (View) w.getParent()) {
                    top += w.getTop();
                }
                ((ScrollView) v.getParent()).scrollTo(0, top);
            }
        }
        // The visible rect must match the view's whole height, so the view is not clipped. It must
        // be at least 48 px tall (16 dp, a line of text) and end at or above 1920 px, the screen's
        // bottom.
        Rect rect = new Rect();
        return view.isShown() && view.getGlobalVisibleRect(rect) && rect.height() == view.getHeight() && rect.height() >= 48
                && rect.bottom <= 1920;
    }

    /** A drawn picture of a size a finger can hit (24 dp and more). */
    private static boolean drawn(View view) {
        // 72 px is 24 dp at the factor of 3. The cast means a view that is not an ImageView throws
        // ClassCastException instead of giving false.
        return view.isShown() && ((ImageView) view).getDrawable() != null && view.getWidth() >= 72 && view.getHeight() >= 72;
    }

    /** The clickable view that holds the text on the screen. */
    private static View tappable(Activity activity, String text) {
        // Finds the view holding the text, then climbs its parents until one is clickable, since
        // row text is often inside a clickable container.
        View view = Ui.find(Ui.laidOut(activity.getWindow().getDecorView()), text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A customer's paid work order with his message, waiting for its time, opened from My orders. */
    private static OrderDetailsActivity paidOrder(String buyerPhone, String storePhone) throws Exception {
        // The buyer logs in first so his id can go into the order seed.
        int buyer = Server.login(buyerPhone);
        int storeId = Server.openStoreWithWork(storePhone, "墨池纹身", "锦鲤");
        // Seeds a paid (payStatus 1) order at status 0 with no refund and no appointment, worth
        // 800. chatFromAnOrderShowsItsBar later expects that 800 to read "实付：800.0".
        Server.seed("orders", "uid", buyer, "storeId", storeId, "goodId", 1, "goodType", 0, "orderStatus", 0, "payStatus", 1,
                "applyRefundStatus", 0, "areAppoint", 0, "totalMoney", 800, "realMoney", 800, "remark", "请尽快");
        // Logs the buyer in again after the store has been set up, so the order list that follows
        // is loaded for him.
        Server.login(buyerPhone);
        Robolectric.buildActivity(MainActivity_v2.class).setup();
        MoOrderActivity orders = Robolectric.buildActivity(MoOrderActivity.class).setup().get();
        // Waits until the work's name is listed, then taps the clickable row holding it.
        assertTrue(Server.until(() -> Ui.texts(orders).contains("锦鲤")));
        tappable(orders, "锦鲤").performClick();
        OrderDetailsActivity details = Ui.next(orders, OrderDetailsActivity.class);
        // The 联系商家 button showing marks the detail as loaded; the callers then look up its buttons
        // by text.
        assertTrue(Server.until(() -> Ui.texts(details).contains("联系商家")));
        return details;
    }

    /** The login opened by the Mine tab shows its three third-party buttons and hinted fields. */
    @Test
    public void loginShowsThirdPartyButtonsAndHints() throws Exception {
        // No one is logged in, so choosing the Mine tab (index 3) starts the login instead.
        MainActivity_v2 main = Robolectric.buildActivity(MainActivity_v2.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(3);
        LoginActivity3 login = Ui.next(main, LoginActivity3.class);
        Ui.laidOut(login.getWindow().getDecorView());
        for (int button : new int[]{R.id.iv_qq, R.id.iv_weibo, R.id.iv_weixin}) {
            assertTrue(drawn(login.findViewById(button)));
        }
        TextView phone = login.findViewById(R.id.ed_phone);
        assertEquals("请输入手机号", phone.getHint().toString());
        // 1080 px is the full screen width, so the phone field spans the screen.
        assertEquals(1080, phone.getWidth());
        // Switches the login to its password mode, where the password field and its hint are
        // shown.
        login.findViewById(R.id.bt_switch).performClick();
        assertEquals("请输入密码", ((TextView) login.findViewById(R.id.ed_password)).getHint().toString());
    }

    /** An order's detail scrolls down to 联系平台, which opens the customer service. */
    @Test
    public void orderDetailScrollsToContactPlatform() throws Exception {
        OrderDetailsActivity details = paidOrder("13900000081", "13800000081");
        View platform = Ui.find(details.getWindow().getDecorView(), "联系平台");
        // reached scrolls the detail so the row is fully on the screen before it is clicked.
        assertTrue(reached(details, platform));
        platform.performClick();
        assertEquals("客服暂不可用", ShadowToast.getTextOfLatestToast());
    }

    /** An order's refund application scrolls down to its reason, which offers the reasons. */
    @Test
    public void refundApplicationScrollsToItsReason() throws Exception {
        OrderDetailsActivity details = paidOrder("13900000082", "13800000082");
        Ui.find(details.getWindow().getDecorView(), "申请退款").performClick();
        OrderDetailsActivity refund = Ui.next(details, OrderDetailsActivity.class);
        View reason = refund.findViewById(R.id.tv_refund_reason);
        // Waits until the reason row has its click listener, set once the refund page's data
        // arrives; a click before that would open nothing.
        assertTrue(Server.until(reason::hasOnClickListeners));
        assertTrue(reached(refund, reason));
        assertEquals("请选择", ((TextView) reason).getHint().toString());
        reason.performClick();
        // A dialog with more than one text holds more than just a title, so reasons are offered.
        assertTrue(Ui.texts(Ui.laidOut(ShadowDialog.getLatestDialog().getWindow().getDecorView())).size() > 1);
    }

    /** 联系商家 opens the chat with the order's bar (store, amount, status) and the store button, which opens the store. */
    @Test
    public void chatFromAnOrderShowsItsBar() throws Exception {
        OrderDetailsActivity details = paidOrder("13900000083", "13800000083");
        Ui.find(details.getWindow().getDecorView(), "联系商家").performClick();
        // Resolves the started intent through the package manager and sets the class name it
        // resolves to, so Robolectric can build ConversationActivity with that intent and its
        // extras.
        Intent open = shadowOf(details).getNextStartedActivity();
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0);
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class,
                open.setClassName(target.activityInfo.packageName, target.activityInfo.name)).setup().get();
        ViewGroup bar = chat.findViewById(R.id.rl_order_status);
        Ui.laidOut(chat.getWindow().getDecorView());
        // The bar has to show both the store name and the paid amount, and it must have a height
        // after layout.
        assertTrue(Ui.texts(bar).containsAll(java.util.Arrays.asList("墨池纹身", "实付：800.0")) && bar.getHeight() > 0);
        View store = chat.findViewById(R.id.iv_store);
        assertTrue(drawn(store));
        store.performClick();
        Ui.next(chat, BStoreActivityV4.class);
    }

    /** An activity link of a home banner opens with its share button. */
    @Test
    public void bannerActivityLinkOpensWithShare() throws Exception {
        // A banner with linkType "0" carries a web address with title and content parameters.
        Server.seed("banners", "picUrl", "b.jpg", "linkType", "0", "url", "http://h5.example/activity/a?title=t&content=c");
        Server.login("13900000084");
        MainActivity_v2 main = Robolectric.buildActivity(MainActivity_v2.class).setup().get();
        ViewGroup banner = main.findViewById(R.id.banner);
        // The banner's first child holds its pages; the test waits until at least one page exists
        // and is shown, then taps the first one.
        assertTrue(Server.until(() -> banner.isShown() && ((ViewGroup) banner.getChildAt(0)).getChildCount() > 0));
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        WebViewActivity web = Ui.next(main, WebViewActivity.class);
        Ui.laidOut(web.getWindow().getDecorView());
        assertTrue(drawn(web.findViewById(R.id.share_iv)));
    }

    /** A web page gets the user's phone from the app only when it is one of the app's own pages. */
    @Test
    public void webPageGetsThePhoneOnlyOnTheAppsOwnHosts() throws Exception {
        Server.login("13900000351");
        // With a user logged in, the app's own host must get the phone number followed by a comma.
        assertTrue(phoneAskedBy(Ui.open(WebViewActivity.class, "url", "https://back.inkhub.example/h5/a")).startsWith("13900000351,"));
        assertEquals("", phoneAskedBy(Ui.open(WebViewActivity.class, "url", "http://h5.example/a")));
    }

    /** What appGetPhone gives the page, asked from another thread as the page's script does. */
    private static String phoneAskedBy(WebViewActivity web) throws Exception {
        // The interface is built as an inner instance on the activity, as the WebView would use
        // it. appGetPhone runs on its own thread through a FutureTask because a page's script
        // calls it off the main thread. Server.until waits for it to finish before get reads the
        // result.
        WebViewActivity.JavaScriptinterface android = web.new JavaScriptinterface(web);
        FutureTask<String> phone = new FutureTask<>(android::appGetPhone);
        new Thread(phone).start();
        assertTrue(Server.until(phone::isDone));
        return phone.get();
    }

    /** An article link of the merchant home's banner opens that article. */
    @Test
    public void merchantBannerArticleLinkOpensTheArticle() throws Exception {
        Server.seed("articles", "title", "纹身护理", "typeId", 2);
        // linkType "1" points to an article by id, and the test expects id 1 to be the article
        // seeded just above.
        Server.seed("banners", "picUrl", "b.jpg", "linkType", "1", "articleId", 1);
        int storeId = Server.openStoreWithWork("13800000084", "墨池纹身", "锦鲤");
        // Identity status 2 together with the store id puts the shell on the merchant home whose
        // banner the test taps.
        PreferenceUtil.setUserIdentityStatus(2);
        PreferenceUtil.setStoreId(String.valueOf(storeId));
        ActivityController<MainActivity_v2> app = Robolectric.buildActivity(MainActivity_v2.class).setup();
        ViewGroup banner = app.get().findViewById(R.id.banner);
        assertTrue(Server.until(() -> banner.isShown() && ((ViewGroup) banner.getChildAt(0)).getChildCount() > 0));
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        // The article's title arrives as the "title" extra of the detail's intent.
        WenFastDetailActivity article = Ui.next(app.get(), WenFastDetailActivity.class);
        assertEquals("纹身护理", article.getIntent().getStringExtra("title"));
        app.pause().stop().destroy();
    }

    /** A store page's 分类 opens a plate's goods with their deposit and full price. */
    @Test
    public void storePlateShowsItsGoods() throws Exception {
        int storeId = Server.openStoreWithWork("13800000085", "墨池纹身", "锦鲤");
        Server.login("13900000085");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BStoreActivity.class).putExtra("storeId", String.valueOf(storeId));
        BStoreActivity store = Robolectric.buildActivity(BStoreActivity.class, intent).setup().get();
        assertTrue(Server.until(() -> Ui.texts(store).contains("墨池纹身")));
        store.findViewById(R.id.layout_thing).performClick();
        // 分类 opens a popup window rather than an activity, so its content is taken from the latest
        // popup the application shows.
        View plates = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Ui.find(Ui.laidOut(plates), "全部狠图").performClick();
        StoreDetailActivity detail = Ui.next(store, StoreDetailActivity.class);
        // The plate's goods show the deposit 200.0 and the full price 800.0, each followed by ¥.
        assertTrue(Server.until(() -> Ui.texts(detail).containsAll(java.util.Arrays.asList("锦鲤", "200.0¥", "800.0¥"))));
    }

    /** A home article's comment offers reply and report buttons, and its replies' count opens them. */
    @Test
    public void articleCommentOpensItsReplies() throws Exception {
        Server.seed("articles", "title", "纹身护理", "typeId", 2);
        int writer = Server.login("13800000086");
        // The replier logs in last, so he is the user logged in while the screens open.
        int replier = Server.login("13800000087");
        Server.post("v1/article/addComment", "uid", writer, "artid", 1, "parentNode", 0, "childNode", 0, "comContent", "写得真好");
        // parentNode 1 makes this comment a reply to the first comment, which gives the article's
        // list "共1条回复".
        Server.post("v1/article/addComment", "uid", replier, "artid", 1, "parentNode", 1, "childNode", 0, "comContent", "同意");
        MainActivity_v2 main = Robolectric.buildActivity(MainActivity_v2.class).setup().get();
        assertTrue(Server.until(() -> Ui.texts(main).contains("纹身护理")));
        tappable(main, "纹身护理").performClick();
        WenFastDetailActivity article = Ui.next(main, WenFastDetailActivity.class);
        assertTrue(Server.until(() -> Ui.texts(article).containsAll(java.util.Arrays.asList("按时间", "写得真好", "共1条回复"))));
        assertTrue(drawn(article.findViewById(R.id.iv_reply)) && drawn(article.findViewById(R.id.iv_report)));
        // Tapping the reply count opens the second-level comment detail, which must list the
        // reply.
        tappable(article, "共1条回复").performClick();
        WenFastSecondCommentDetailActivity replies = Ui.next(article, WenFastSecondCommentDetailActivity.class);
        assertTrue(Server.until(() -> Ui.texts(replies).contains("同意")));
    }

    /**
     * A time the store proposes opens its list of orders in progress, where the order's appointment
     * tab shows the route button, which looks for a map app.
     */
    @Test
    public void appointmentOffersTheRoute() throws Exception {
        int buyer = Server.login("13900000088");
        int storeId = Server.openStoreWithWork("13800000088", "墨池纹身", "锦鲤");
        // Seeds an order at status 3 that is paid and has no appointment, so it belongs on the
        // store's in-progress page.
        Server.seed("orders", "uid", buyer, "storeId", storeId, "goodId", 1, "goodType", 0, "orderStatus", 3, "payStatus", 1,
                "applyRefundStatus", 0, "areAppoint", 0, "totalMoney", 800, "realMoney", 800);
        // orderType 2 opens the store's order list, and inProgress looks there for the page with
        // params_arg 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoOrderActivity.class)
                .putExtra("storeId", String.valueOf(storeId)).putExtra("orderType", 2);
        BoOrderActivity orders = Robolectric.buildActivity(BoOrderActivity.class, intent).setup().get();
        assertTrue(Server.until(() -> inProgress(orders) != null));
        Ui.row(inProgress(orders), 0).performClick();
        BOrderDetailsActivity taken = Ui.next(orders, BOrderDetailsActivity.class);
        assertTrue(Server.until(() -> Ui.texts(taken).contains("发起预约")));
        Ui.find(taken.getWindow().getDecorView(), "发起预约").performClick();
        BOrderTimeSubscribeActivity time = Ui.next(taken, BOrderTimeSubscribeActivity.class);
        // Each field, date and then time, opens a picker dialog whose 确定 accepts the value it
        // offers.
        for (int field : new int[]{R.id.tv_date, R.id.tv_time}) {
            time.findViewById(field).performClick();
            Ui.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        }
        // Sending the proposal opens the store's order list again, where the same order now reads
        // "已发出预约".
        time.findViewById(R.id.tv_bm_two).performClick();
        BoOrderActivity going = Ui.next(time, BoOrderActivity.class);

        assertTrue(Server.until(() -> inProgress(going) != null));
        Ui.row(inProgress(going), 0).performClick();
        BOrderDetailsActivity proposed = Ui.next(going, BOrderDetailsActivity.class);
        assertTrue(Server.until(() -> Ui.texts(proposed).contains("已发出预约")));
        View route = proposed.findViewById(R.id.iv_gps);
        Ui.laidOut(proposed.getWindow().getDecorView());
        assertTrue(drawn(route));
        route.performClick();
        // The test device has none of the three map apps installed, so the route button only shows
        // this toast.
        assertEquals("请先安装百度地图、高德地图或腾讯地图", ShadowToast.getTextOfLatestToast());
    }

    /** The store's list of orders in progress (its page's params_arg 2) once it shows the order, laid out; else null. */
    private static RecyclerView inProgress(FragmentActivity orders) {
        // Scans the fragments for the in-progress page, the one with params_arg 2 and a view. It
        // returns its laid-out list only once it shows the work, so Server.until can wait on a
        // non-null result. A page not yet created, or no match, gives null.
        for (Fragment page : orders.getSupportFragmentManager().getFragments()) {
            if (page.getArguments() != null && page.getArguments().getInt("params_arg") == 2 && page.getView() != null) {
                RecyclerView list = Ui.laidOut(page.getView().findViewById(R.id.recycler_view));
                return Ui.texts(list).contains("锦鲤") ? list : null;
            }
        }
        return null;
    }

    /**
     * A store's information (from 完善店铺信息, its page, 编辑): the page shows 编辑, the share button and
     * the tile that adds a work; the introduction's row of the information opens the editor, and the
     * information shows the introduction saved there.
     */
    @Test
    public void storeInformationRowOpensItsEditor() throws Exception {
        Server.openStoreWithWork("13800000089", "墨池纹身", "锦鲤");
        // After the store is opened, tv_spare on the improve-store screen leads to the store's own
        // page.
        ImproveShopActivity tasks = Robolectric.buildActivity(ImproveShopActivity.class).setup().get();
        tasks.findViewById(R.id.tv_spare).performClick();
        MyStoreActivity store = Ui.next(tasks, MyStoreActivity.class);
        assertTrue(Server.until(() -> Ui.texts(store).containsAll(java.util.Arrays.asList("墨池纹身", "锦鲤"))));
        View edit = store.findViewById(R.id.tv_edit);
        // The edit button must be reachable and at least 144 px (48 dp) tall, and the share button
        // drawn.
        assertTrue(reached(store, edit) && edit.getHeight() >= 144 && drawn(store.findViewById(R.id.iv_spare)));
        // The first child of add_img_layout is the tile that adds a work, and it must be drawn.
        assertTrue(drawn(((ViewGroup) store.findViewById(R.id.add_img_layout)).getChildAt(0)));
        edit.performClick();
        StoreInfoActivity info = Ui.next(store, StoreInfoActivity.class);
        assertTrue(drawn(Ui.laidOut(info.getWindow().getDecorView()).findViewById(R.id.iv_environ)));
        // This text stands in the introduction's row while no introduction is saved, so tapping
        // its clickable ancestor opens the editor.
        tappable(info, "这个纹身师很酷,没有留下纹身师店铺简介").performClick();
        EditStoreInfoActivity editor = Ui.next(info, EditStoreInfoActivity.class);
        saveIntroduction(editor, "专注日式传统");
        // Robolectric does not carry an activity's result back on its own; receiveResult gives the
        // information screen the editor's result code against the intent that started it, so it
        // reloads.
        shadowOf(info).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), null);
        assertTrue(Server.until(() -> Ui.texts(info).contains("专注日式传统")));
    }

    /** Types the introduction in its editor and saves it (保存, then 保存 in the dialog); waits for the editor to close. */
    static void saveIntroduction(EditStoreInfoActivity editor, String text) throws InterruptedException {
        ((EditText) editor.findViewById(R.id.content_et)).setText(text);
        // tv_spare here is the editor's 保存; it opens a dialog, and only its tv_confirm saves and
        // closes the editor.
        editor.findViewById(R.id.tv_spare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(Server.until(editor::isFinishing));
    }

    /** A user's own circle posts show the comment icon and the delete button. */
    @Test
    public void ownCirclePostShowsItsButtons() throws Exception {
        int uid = Server.login("13900000090");
        // Posts a circle entry for this user, so it shows among his own posts.
        Server.post("v1/theme/addTheme", "uid", uid, "content", "今日纹身");
        // Circle type 2 with the user's uid lists that user's own posts, where the delete button
        // is expected.
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), CricleListShowActivity.class)
                .putExtra("intent_Cricle_Type", 2).putExtra("Intent_Cricle_User_Uid", uid + "");
        CricleListShowActivity circle = Robolectric.buildActivity(CricleListShowActivity.class, mine).setup().get();
        RecyclerView posts = circle.findViewById(R.id.recycler_view);
        assertTrue(Server.until(() -> Ui.texts(Ui.laidOut(posts)).contains("今日纹身")));
        View post = Ui.row(posts, 0);
        assertTrue(drawn(post.findViewById(R.id.iv_msg)) && drawn(post.findViewById(R.id.iv_operate)));
    }

    /** An article of the news list (legacy detail) shows back, share and its input bar and comment button; the comment button opens the input, and the comment sent reaches the server. */
    @Test
    public void legacyArticleCommentButtonOpensTheInput() throws Exception {
        Server.login("13900000091");
        Server.seed("articles", "typeId", 1, "title", "纹身护理", "picture", "a.jpg");
        // The news list is hosted as a fragment in a bare AppCompatActivity; its typeId 1 matches
        // the seeded article's.
        InforChildFragment news = new InforChildFragment();
        Bundle args = new Bundle();
        args.putInt("typeId", 1);
        news.setArguments(args);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        assertTrue(Server.until(() -> Ui.texts(host).contains("纹身护理")));
        tappable(host, "纹身护理").performClick();
        InforDetailsActivity article = Ui.next(host, InforDetailsActivity.class);
        View comment = article.findViewById(R.id.review_iv), input = article.findViewById(R.id.input_et);
        // Before the tap, the comment button is reachable while the input is hidden and no 发送
        // shows.
        assertTrue(reached(article, comment) && !input.isShown() && !Ui.texts(article).contains("发送"));
        for (int icon : new int[]{R.id.finish_iv, R.id.share_iv}) {
            // Back and share must each be drawn and exactly 144 px (48 dp) wide.
            assertTrue(drawn(article.findViewById(icon)) && article.findViewById(icon).getWidth() == 144);
        }
        assertTrue(reached(article, article.findViewById(R.id.input_iv)));
        // Tapping the comment button shows the input and its 发送, and the input must then be fully
        // on the screen.
        comment.performClick();
        assertTrue(Ui.texts(article).contains("发送") && reached(article, input));
        ((EditText) input).setText("学到了");
        article.findViewById(R.id.send_tv).performClick();
        // After sending, the input bar becomes visible again. The comment is then checked on the
        // server's comment query for article 1.
        assertTrue(Server.until(() -> article.findViewById(R.id.input_layout).getVisibility() == View.VISIBLE));
        assertTrue(Server.until(() -> Server.get("v1/article/queryComment?artid=1").contains("学到了")));
    }
}
