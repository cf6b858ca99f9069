package melrivel.shichao.wenle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvinix.http.HttpHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.pro_v4.ui.MainActivity_v2;
import melrivel.shichao.wenle.ui.activity.HisDynamicStateActivity;
import melrivel.shichao.wenle.ui.activity.MoreSeeActivity;
import melrivel.shichao.wenle.ui.activity.SystemMegActivity;
import melrivel.shichao.wenle.utils.PreferenceUtil;

/** The rules the jobs rest on: the forced logout (code 103) on both clients, paging offsets, request signing. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Before
    public void setUp() throws Exception {
        Server.start();
    }

    @After
    public void tearDown() {
        Server.stop();
    }

    /** OkGoServer: an answer with code 103 (logged in elsewhere) wipes the login and opens the login screen. */
    @Test
    public void okGoCode103LogsOutAndOpensLogin() throws Exception {
        Server.login("13800000003");
        HttpServer elsewhere = loggedInElsewhere(200);
        try {
            SystemMegActivity activity = Robolectric.buildActivity(SystemMegActivity.class).setup().get();
            Intent[] next = new Intent[1];
            assertTrue(Server.until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
            assertEquals("melrivel.shichao.wenle.pro_v4.ui.activity.login.LoginActivity3", next[0].getComponent().getClassName());
            assertFalse(PreferenceUtil.getIsLogin());
            assertEquals("", PreferenceUtil.getToken());
        } finally {
            elsewhere.stop(0);
        }
    }

    /** HttpError: a Retrofit call refused with code 103 wipes the login and says so; its button goes back to the home. */
    @Test
    public void retrofitCode103LogsOutWithANotice() throws Exception {
        Server.login("13800000008");
        HttpServer elsewhere = loggedInElsewhere(400);
        try {
            MainActivity_v2 main = Robolectric.buildActivity(MainActivity_v2.class).setup().get();
            String notice = "您的帐号在别的设备上登录，您被迫下线！";
            assertTrue(Server.until(() -> Ui.texts(main).contains(notice)));
            assertFalse(PreferenceUtil.getIsLogin());
            Ui.find(main.getWindow().getDecorView(), "确定").performClick();
            assertEquals(MainActivity_v2.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        } finally {
            elsewhere.stop(0);
        }
    }

    /** A server (the stand-in never says so) that answers every call with code 103, logged in elsewhere. */
    private static HttpServer loggedInElsewhere(int status) throws Exception {
        HttpServer elsewhere = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        elsewhere.createContext("/", exchange -> {
            byte[] body = "{\"code\":103,\"msg\":\"logged in elsewhere\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        elsewhere.start();
        System.setProperty(HttpHelper.SERVER_PROPERTY, "http://127.0.0.1:" + elsewhere.getAddress().getPort());
        return elsewhere;
    }

    /** A load-more asks from the number of rows held: 25 messages come as 20, then 5. */
    @Test
    public void loadMoreContinuesAfterTheRowsHeld() throws Exception {
        int uid = Server.login("13800000004");
        for (int i = 0; i < 25; i++) {
            Server.seed("msgs", "uid", uid, "msg", "m" + i, "created", 1700000000000L + i);
        }
        SystemMegActivity activity = Robolectric.buildActivity(SystemMegActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertTrue(Server.until(() -> list.getAdapter().getItemCount() == 20));
        activity.onLoadmore(null);
        assertTrue(Server.until(() -> list.getAdapter().getItemCount() == 25));
    }

    /** A cursor load-more asks for the rows below the last one held: a store's 25 dynamics come as 20, then the 5 older ones. */
    @Test
    public void loadMoreContinuesBelowTheLastRowsId() throws Exception {
        for (int i = 0; i < 25; i++) {
            Server.seed("dynamics", "storeId", 7, "nickname", "墨池纹身", "targetName", "w" + i, "updateTime", System.currentTimeMillis());
        }
        HisDynamicStateActivity activity = Ui.open(HisDynamicStateActivity.class, "storeId", "7");
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
        assertTrue(Server.until(() -> list.getData().size() == 20));
        activity.onLoadmore(null);
        assertTrue(Server.until(() -> list.getData().size() == 25));
    }

    /** Pulling up on an empty list (a store with no dynamics, a demand nobody viewed) ends the load-more: there is no last row to page from. */
    @Test
    public void loadMoreOnAnEmptyListEnds() throws Exception {
        HisDynamicStateActivity dynamics = Ui.open(HisDynamicStateActivity.class, "storeId", "7");
        assertTrue(Server.until(() -> Ui.texts(dynamics).contains("~该店铺30天内并无任何动态~")));
        dynamics.onLoadmore(null);
        Intent demand = new Intent(RuntimeEnvironment.getApplication(), MoreSeeActivity.class).putExtra("demandId", 7);
        MoreSeeActivity viewers = Robolectric.buildActivity(MoreSeeActivity.class, demand).setup().get();
        assertTrue(Server.until(() -> Ui.texts(viewers).contains("~暂无纹身师来过~")));
        viewers.onLoadmore(null);
        assertTrue(Ui.texts(dynamics).contains("~该店铺30天内并无任何动态~") && Ui.texts(viewers).contains("~暂无纹身师来过~"));
    }

    /** v2 signs: parameters in name order, empty ones left out; any other value changes the sign. */
    @Test
    public void sortSignOrdersParametersAndSkipsEmptyOnes() {
        Map<String, String> sent = new HashMap<>();
        sent.put("uid", "7");
        sent.put("storeId", "3");
        sent.put("city", "");
        Map<String, String> same = new HashMap<>();
        same.put("storeId", "3");
        same.put("uid", "7");
        assertEquals(EncryptionURLUtils.getSortSign(same, "n", "1"), EncryptionURLUtils.getSortSign(sent, "n", "1"));
        same.put("uid", "8");
        assertNotEquals(EncryptionURLUtils.getSortSign(same, "n", "1"), EncryptionURLUtils.getSortSign(sent, "n", "1"));
        assertNotEquals(EncryptionURLUtils.getSortSign(sent, "n", "2"), EncryptionURLUtils.getSortSign(sent, "n", "1"));
    }
}
