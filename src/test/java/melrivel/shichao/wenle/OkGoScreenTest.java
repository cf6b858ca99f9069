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

import melrivel.shichao.wenle.ui.activity.HomeDetailsActivity;
import melrivel.shichao.wenle.ui.activity.SystemMegActivity;
import stubserver.StubServer;

/**
 * OkGo (through OkGoServer) carries a screen's request and brings the answer to its
 * callback, which parses it into SystemMsgData and shows it; a failed call shows the
 * error view.
 */
@RunWith(RobolectricTestRunner.class)
public class OkGoScreenTest {

    @Before
    public void setUp() throws Exception {
        Server.start();
    }

    @After
    public void tearDown() {
        Server.stop();
    }

    @Test
    public void systemMessagesLoadThroughOkGo() throws Exception {
        int uid = Server.login("13800000001");
        Server.seed("msgs", "uid", uid, "title", "上新", "msg", "新作品已上架", "created", 1700000000000L);
        Server.seed("msgs", "uid", uid, "msg", "欢迎来到纹乐", "created", 1700000001000L);
        Server.seed("msgs", "uid", uid + 1, "msg", "别人的消息", "created", 1700000002000L);

        SystemMegActivity activity = Robolectric.buildActivity(SystemMegActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertTrue(Server.until(() -> list.getAdapter().getItemCount() == 2));
        assertEquals("【纹乐提示】", Ui.text(Ui.row(list, 0), R.id.set_name_tv));
        assertEquals("欢迎来到纹乐", Ui.text(Ui.row(list, 0), R.id.content_tv));
        assertEquals("【上新】", Ui.text(Ui.row(list, 1), R.id.set_name_tv));
    }

    @Test
    public void failedRequestShowsTheErrorView() throws Exception {
        StubServer.stop(); // the app still points at its port, where nothing answers now
        SystemMegActivity activity = Robolectric.buildActivity(SystemMegActivity.class).setup().get();
        assertTrue(Server.until(() -> Ui.texts(activity).contains("加载失败，点击重试")));
    }

    /** A tap on the error view of a work's details asks again, and shows the work that is there by now. */
    @Test
    public void workDetailsRetryLoadsTheWork() throws Exception {
        HomeDetailsActivity details = Ui.open(HomeDetailsActivity.class, "id", "1");
        assertTrue(Server.until(() -> Ui.texts(details).contains("加载失败，点击重试")));
        Server.openStoreWithWork("13800000002", "墨池纹身", "锦鲤");
        Ui.tap(details, "加载失败，点击重试");
        assertTrue(Server.until(() -> Ui.texts(details).contains("锦鲤") && !Ui.texts(details).contains("加载失败，点击重试")));
    }
}
