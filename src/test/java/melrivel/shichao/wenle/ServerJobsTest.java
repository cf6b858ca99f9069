package melrivel.shichao.wenle;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import melrivel.shichao.wenle.ui.activity.WenFastDetailActivity;

/** Issue 12: jobs whose answers the server stand-in builds from what the app has sent. */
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
        int replier = Server.login("13800000012");
        Server.post("v1/article/addComment", "uid", writer, "artid", 1, "parentNode", 0, "childNode", 0, "comContent", "写得真好");
        Server.post("v1/article/addComment", "uid", replier, "artid", 1, "parentNode", 1, "childNode", 0, "comContent", "同意");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WenFastDetailActivity.class).putExtra("id", "1");
        WenFastDetailActivity activity = Robolectric.buildActivity(WenFastDetailActivity.class, intent).setup().get();
        assertTrue(Server.until(() -> Ui.texts(activity).contains("写得真好")));
        List<String> texts = Ui.texts(activity);
        assertTrue(texts.contains("共1条回复"));
        assertTrue(texts.stream().anyMatch(t -> t.endsWith("：同意")));
    }
}
