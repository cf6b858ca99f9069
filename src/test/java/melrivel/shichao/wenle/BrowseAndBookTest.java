/*
 * Drives customer flows through real activities under Robolectric against the Server helper:
 * search, the picture gallery with comments, a like after a failed load, favourites with paging,
 * and booking a tattooist through to payment and orders. Each test first sets up accounts and data
 * with Server calls or direct ApiService calls, logs in as the customer, then taps views and waits
 * on the texts the screens show. Server is started before each test and stopped after it, and the
 * shows helper wraps the common wait on visible texts.
 */
package melrivel.shichao.wenle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lorvinix.http.HttpHelper;
import com.trecyclerview.adapter.DelegateAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import melrivel.shichao.wenle.module.images.activity.AllCommentActivity;
import melrivel.shichao.wenle.module.images.activity.ImageDepotActivity;
import melrivel.shichao.wenle.module.images.activity.ImageDepotDetailsActivity;
import melrivel.shichao.wenle.module.order.activity.CreateOrderActivity;
import melrivel.shichao.wenle.module.order.activity.MoOrderActivity;
import melrivel.shichao.wenle.module.order.activity.PaymentPaActivity;
import melrivel.shichao.wenle.module.store.activity.BStoreActivityV4;
import melrivel.shichao.wenle.module.store.activity.StoreTattooistSubscribeActivity;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.collect.CollectGoodVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.ui.activity.collect.CollectActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.collect.holder.CollectGoodsFragment;
import melrivel.shichao.wenle.pro_v4.ui.activity.commodity.CommodityDetailActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.search.SearchActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.search.SearchResultActivity;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import stubserver.StubServer;

/** A customer's jobs against the server stand-in: search, the gallery, favourites, booking a tattooist. */
@RunWith(RobolectricTestRunner.class)
public class BrowseAndBookTest {

    @Before
    public void setUp() throws Exception {
        Server.start();
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, failed or not, so each start is paired with a stop.
        Server.stop();
    }

    private static boolean shows(Activity activity, String... texts) throws InterruptedException {
        // Passes Server.until a check that every given text is among Ui.texts of the activity, and
        // returns its answer so callers can assert on it.
        return Server.until(() -> Ui.texts(activity).containsAll(Arrays.asList(texts)));
    }

    /** A keyword typed in the search page finds the merchant's store and, on the works tab, his work. */
    @Test
    public void searchFindsStoreAndWork() throws Exception {
        Server.openStoreWithWork("13800000031", "锦鲤纹身", "锦鲤");
        // The merchant's number opens the store and a different number logs in, so the search is
        // made as a customer.
        Server.login("13900000031");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.ed_search)).setText("锦鲤");
        search.findViewById(R.id.tv_search).performClick();
        SearchResultActivity result = Ui.next(search, SearchResultActivity.class);
        assertTrue(shows(result, "锦鲤纹身"));
        Ui.tap(result, "商品");
        assertTrue(shows(result, "¥800.0"));
    }

    /** A picture uploaded to the gallery shows under its style and opens; a comment on it shows in all its comments. */
    @Test
    public void galleryOpensAPicture() throws Exception {
        Server.seed("styles", "name", "老传统", "styleType", 1);
        int uid = Server.login("13900000032");
        // The picture is added through the ApiService of the app's own HttpHelper with the
        // logged-in token; the 飞龙 and 500 passed here come back on the detail as 飞龙 and ￥500.0.
        HttpHelper.getInstance().create(ApiService.class).cAddImageDepot(Token.getHeader(), "n", "1", "", "飞龙", 500, "",
                "1", 0, "", 0, 0, uid, 0, "a.jpg", false).blockingFirst();
        ImageDepotActivity gallery = Robolectric.buildActivity(ImageDepotActivity.class).setup().get();
        assertTrue(shows(gallery, "老传统", "飞龙"));
        Ui.row(gallery.findViewById(R.id.recycler_view), 0).performClick();
        ImageDepotDetailsActivity picture = Ui.next(gallery, ImageDepotDetailsActivity.class);
        // The detail uses the full-width ￥ sign, unlike the ¥ checked on the search works tab.
        assertTrue(shows(picture, "飞龙", "￥500.0"));
        picture.findViewById(R.id.tv_to_comment).performClick();
        // The comment click opens a dialog, and getLatestDialog picks it up so its input and send
        // icon can be used.
        Dialog comment = ShadowDialog.getLatestDialog();
        ((EditText) comment.findViewById(R.id.ed_comment)).setText("好看");
        comment.findViewById(R.id.iv_send).performClick();
        assertTrue(shows(picture, "好看"));
        picture.findViewById(R.id.tv_more_comment).performClick();
        assertTrue(shows(Ui.next(picture, AllCommentActivity.class), "好看"));
    }

    /** A picture whose details did not load: a tap on its like icon leaves the screen as it is. */
    @Test
    public void likeOnAPictureThatDidNotLoadIsIgnored() throws Exception {
        StubServer.stop(); // the app still points at its port, where nothing answers now
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageDepotDetailsActivity.class).putExtra("id", 1);
        ImageDepotDetailsActivity picture = Robolectric.buildActivity(ImageDepotDetailsActivity.class, intent).setup().get();
        // Waiting for this failure toast makes sure the detail load has failed before the like
        // icon is tapped.
        assertTrue(Server.until(() -> "网络出现异常-_-——01".equals(ShadowToast.getTextOfLatestToast())));
        picture.findViewById(R.id.iv_zan).performClick();
        // The only check: after the tap the activity is not finishing.
        assertFalse(picture.isFinishing());
    }

    /** A favoured work and a followed store show in the customer's favourites. */
    @Test
    public void favouredWorkAndFollowedStoreShowInFavourites() throws Exception {
        int storeId = Server.openStoreWithWork("13800000033", "墨池纹身", "锦鲤");
        Server.login("13900000033");
        // Ui.open gets the extra key and value; work id 1 is taken to be the work the store was
        // opened with.
        CommodityDetailActivity work = Ui.open(CommodityDetailActivity.class, "workId", "1");
        assertTrue(shows(work, "收藏"));
        work.findViewById(R.id.tv_collect).performClick();
        assertTrue(shows(work, "已收藏"));
        BStoreActivityV4 store = Ui.open(BStoreActivityV4.class, "storeId", String.valueOf(storeId));
        // The store starts unfollowed, showing +收藏, and must turn to 已收藏 after the tap.
        assertTrue(shows(store, "+收藏"));
        store.findViewById(R.id.tv_store_collect).performClick();
        assertTrue(shows(store, "已收藏"));

        CollectActivity favourites = Robolectric.buildActivity(CollectActivity.class).setup().get();
        assertTrue(shows(favourites, "锦鲤"));
        // The favourites page opens on works; the 钟意好店 tab lists followed stores.
        Ui.tap(favourites, "钟意好店");
        assertTrue(shows(favourites, "墨池纹身"));
    }

    /** Twelve favoured works: the works tab shows 10, and a load-more adds the other 2, none twice. */
    @Test
    public void favouredWorksLoadMoreContinuesAfterTheRowsHeld() throws Exception {
        int storeId = Server.openStoreWithWork("13800000035", "墨池纹身", "w0");
        int merchant = PreferenceUtil.getUserID();
        ApiService api = HttpHelper.getInstance().create(ApiService.class);
        // Eleven more works, w1 to w11, join w0 from openStoreWithWork, making twelve in the
        // store.
        for (int i = 1; i < 12; i++) {
            api.addWork(Token.getHeader(), "n", "1", "", "a.jpg", "w" + i, 800, "", merchant, storeId, "w" + i, 200, "", "",
                    "1", "", 0, 0, 0, false).blockingFirst();
        }
        int uid = Server.login("13900000035");
        // Favours work ids 1 to 12, taken to be those twelve works.
        for (int work = 1; work <= 12; work++) {
            api.favorsGood(Token.getHeader(), String.valueOf(uid), String.valueOf(work), "").blockingFirst();
        }
        CollectActivity favourites = Robolectric.buildActivity(CollectActivity.class).setup().get();
        CollectGoodsFragment works = null;
        // Finds the works tab among the activity's fragments; if none matches, works stays null
        // and the next line fails with a NullPointerException.
        for (Fragment page : favourites.getSupportFragmentManager().getFragments()) {
            if (page instanceof CollectGoodsFragment) {
                works = (CollectGoodsFragment) page;
            }
        }
        RecyclerView.Adapter<?> list = ((RecyclerView) works.getView().findViewById(R.id.t_recycler_view)).getAdapter();
        // The first page shows 10 of the 12.
        assertTrue(Server.until(() -> workIds(list).size() == 10));
        // onLoadMore is called directly instead of by scrolling.
        works.onLoadMore();
        assertTrue(Server.until(() -> workIds(list).size() == 12));
        // Counting distinct ids catches a repeated page: 10 rows plus a resent 1 and 2 would still
        // give 12 rows but only 10 ids.
        assertEquals(12, new HashSet<>(workIds(list)).size());
    }

    private static List<String> workIds(RecyclerView.Adapter<?> adapter) {
        List<String> ids = new ArrayList<>();
        // Only CollectGoodVo items are counted, so other rows the adapter holds do not change the
        // count; the cast assumes a DelegateAdapter and throws otherwise.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = ((DelegateAdapter) adapter).getItem(i);
            if (item instanceof CollectGoodVo) {
                ids.add(((CollectGoodVo) item).id);
            }
        }
        return ids;
    }

    /** A customer books the tattooist a merchant set up; the booking shows in his orders. */
    @Test
    public void bookedTattooistShowsInMyOrders() throws Exception {
        int storeId = Server.openStoreWithWork("13800000034", "墨池纹身", "锦鲤");
        int merchant = Server.login("13800000034");
        // Logged in as the merchant, sets a charge of 300 for the store's tattooist; 300 comes
        // back as ¥300.0 on the payment screen.
        HttpHelper.getInstance().create(ApiService.class).editTattooCharge(Token.getHeader(), storeId, merchant, 300, 1, "")
                .blockingFirst();
        Server.login("13900000034");
        BStoreActivityV4 store = Ui.open(BStoreActivityV4.class, "storeId", String.valueOf(storeId));
        assertTrue(shows(store, "一名纹身师"));
        Ui.row(store.findViewById(R.id.recycler_tattooist), 0).performClick();
        Ui.laidOut(store.getWindow().getDecorView()).findViewById(R.id.tv_subscribe).performClick();
        StoreTattooistSubscribeActivity subscribe = Ui.next(store, StoreTattooistSubscribeActivity.class);
        RecyclerView tattooists = subscribe.findViewById(R.id.recycler_view);
        // Waits until the list has laid out exactly one tattooist before tapping it.
        assertTrue(Server.until(() -> Ui.laidOut(tattooists).getChildCount() == 1));
        tattooists.getChildAt(0).performClick();
        View calendar = subscribe.findViewById(R.id.calendar_select);
        Ui.find(calendar, ">").performClick();
        Ui.find(calendar, "15").performClick();
        subscribe.findViewById(R.id.tv_appointment).performClick();
        CreateOrderActivity confirm = Ui.next(subscribe, CreateOrderActivity.class);
        confirm.findViewById(R.id.tv_pay).performClick();
        // A one-slot array lets the lambda below store the intent, since a captured local must be
        // effectively final.
        Intent[] pay = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the lambda keeps the first
        // non-null one for the checks after the wait.
        assertTrue(Server.until(() -> (pay[0] = shadowOf(confirm).getNextStartedActivity()) != null));
        assertEquals(PaymentPaActivity.class.getName(), pay[0].getComponent().getClassName());
        assertTrue(Ui.texts(Robolectric.buildActivity(PaymentPaActivity.class, pay[0]).setup().get()).contains("¥300.0"));

        MoOrderActivity orders = Robolectric.buildActivity(MoOrderActivity.class).setup().get();
        // A fresh orders screen must show the store, the name text checked here and the amount
        // from the charge set above.
        assertTrue(shows(orders, "墨池纹身", "李墨", "金额：¥300.0"));
    }
}
