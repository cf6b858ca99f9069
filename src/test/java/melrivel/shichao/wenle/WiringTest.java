package melrivel.shichao.wenle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import melrivel.shichao.wenle.module.manage.activity.ModifyStoreHeadActivity;
import melrivel.shichao.wenle.module.manage.activity.StoreManageActivity;
import melrivel.shichao.wenle.module.mine.activity.EditSignatureActivity;
import melrivel.shichao.wenle.module.store.activity.BStoreActivityV4;
import melrivel.shichao.wenle.pro_v4.ui.activity.commodity.CommodityDetailActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.order.OrderActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.order.OrderDetailsActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.payment.PaymentPaActivity;
import melrivel.shichao.wenle.ui.activity.ReportActivity;

/** Values the jobs hand from one screen to the next arrive under the name the next one reads. */
@RunWith(RobolectricTestRunner.class)
public class WiringTest {

    @Before
    public void setUp() throws Exception {
        Server.start();
    }

    @After
    public void tearDown() {
        Server.stop();
    }

    /** A closed order's "重新下单" opens its work (pro_v4 order details). */
    @Test
    public void closedOrderReordersItsWork() throws Exception {
        Server.openStoreWithWork("13800000021", "墨池纹身", "锦鲤");
        int uid = Server.login("13900000021");
        // closed by the server (18): only a back office writes that status
        String order = Server.post("_seed/orders", "uid", uid, "storeId", 1, "goodId", 1, "orderStatus", 18, "payType", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class)
                .putExtra("orderId", new JsonParser().parse(order).getAsJsonObject().get("id").getAsString());
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        // Waiting for "重新下单" ensures the order has loaded and tv_bm_two has its closed-order
        // action before the click.
        assertTrue(Server.until(() -> Ui.texts(details).contains("重新下单")));
        details.findViewById(R.id.tv_bm_two).performClick();
        CommodityDetailActivity work = Ui.next(details, CommodityDetailActivity.class);
        // The store name appearing shows that the work screen got ids it could load the work and
        // its store by.
        assertTrue(Server.until(() -> Ui.texts(work).contains("墨池纹身")));
    }

    /** An unpaid order's "继续支付" opens the payment screen that reads what it sends (pro_v4 order details). */
    @Test
    public void unpaidOrderOpensItsPayment() throws Exception {
        Server.openStoreWithWork("13800000025", "墨池纹身", "锦鲤");
        int uid = Server.login("13900000025");
        // Created through the app-facing path with payType 0 and never paid, which the details
        // screen offers as "继续支付".
        String order = Server.post("v1/orders", "buyerId", uid, "goodId", 1, "payType", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class)
                .putExtra("orderId", new JsonParser().parse(order).getAsJsonObject().get("id").getAsString());
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        assertTrue(Server.until(() -> Ui.texts(details).contains("继续支付")));
        details.findViewById(R.id.tv_bm_two).performClick();
        PaymentPaActivity pay = Ui.next(details, PaymentPaActivity.class);
        // Checked right after setup, with no wait, so the work's 800 must be on screen once the
        // payment screen has been set up.
        assertTrue(Ui.texts(pay).contains("¥800.0"));
    }

    /** The store page's report goes to ReportActivity with the store's id as the int it reads. */
    @Test
    public void storeReportNamesTheStore() throws Exception {
        // The returned id is the one from the authenticates answer, passed below as a String
        // extra.
        int storeId = Server.openStoreWithWork("13800000022", "墨池纹身", "锦鲤");
        Server.login("13900000022");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BStoreActivityV4.class)
                .putExtra("storeId", String.valueOf(storeId));
        BStoreActivityV4 store = Robolectric.buildActivity(BStoreActivityV4.class, intent).setup().get();
        assertTrue(Server.until(() -> Ui.texts(store).contains("墨池纹身")));
        store.findViewById(R.id.iv_share).performClick();
        // The share icon opens a dialog, and its report entry is taken from the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_report).performClick();
        Intent report = shadowOf(store).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // Bundle.getInt gives 0 when the key is missing or holds another type, so a String id
        // fails here.
        assertEquals(storeId, report.getExtras().getInt("id"));
    }

    /** Editing the store's name opens the editor on the name, and OK without typing keeps it. */
    @Test
    public void storeNameEditorStartsFromTheName() throws Exception {
        int storeId = Server.openStoreWithWork("13800000023", "墨池纹身", "锦鲤");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreManageActivity.class)
                .putExtra("storeId", String.valueOf(storeId)).putExtra("storeGrade", 1);
        StoreManageActivity manage = Robolectric.buildActivity(StoreManageActivity.class, intent).setup().get();
        manage.findViewById(R.id.tv_store_basic).performClick();
        Intent[] head = new Intent[1];
        // The first start of any screen is taken and built as ModifyStoreHeadActivity, so the
        // store-basic tap must start nothing before it.
        assertTrue(Server.until(() -> (head[0] = shadowOf(manage).getNextStartedActivity()) != null));
        ModifyStoreHeadActivity info = Robolectric.buildActivity(ModifyStoreHeadActivity.class, head[0]).setup().get();
        info.findViewById(R.id.wl_store).performClick();
        EditSignatureActivity editor = Ui.next(info, EditSignatureActivity.class);
        // The editor starts filled with the store's current name as loaded for this store.
        assertEquals("墨池纹身", ((EditText) editor.findViewById(R.id.ed)).getText().toString());
        editor.findViewById(R.id.tv_ok).performClick();
        // Tapping OK without typing returns the unchanged name as the result under "s1".
        assertEquals("墨池纹身", shadowOf(editor).getResultIntent().getStringExtra("s1"));
    }

    /** Offline, the user's order list says so: its page state arrives under the list's own tag. */
    @Test
    public void offlineOrderListShowsNoNetwork() throws Exception {
        // The login runs first, so the order list has a user; connectivity is cut only afterwards.
        Server.login("13900000024");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the app reads as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // The message shows only if the offline page state reaches the list under the list's own
        // tag.
        assertTrue(Server.until(() -> Ui.texts(orders).contains("网络连接失败，请检查网络设置")));
    }
}
