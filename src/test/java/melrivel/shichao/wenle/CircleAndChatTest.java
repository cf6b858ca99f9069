/*
 * Runs the circle and chat flows under Robolectric against the Server helper: publishing a post
 * with a picked picture, liking, following and commenting on another user's post, chatting from a
 * store page, agreeing to an appointment time in a chat, and the notices in the Messages tab. Most
 * tests log in through Server, build MainActivity_v2 or the target activity, switch bottom tabs by
 * index and wait on visible texts through Server.until. Robolectric does not start the next
 * activity itself, so started intents are caught with shadowOf and built by hand.
 */
package melrivel.shichao.wenle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bottomnavigation.BottomNavigationBar;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import melrivel.shichao.wenle.module.source.rongyun.message.SubscribeTimeMessage;
import melrivel.shichao.wenle.module.store.activity.BStoreActivityV4;
import melrivel.shichao.wenle.pro_v4.ui.MainActivity_v2;
import melrivel.shichao.wenle.pro_v4.ui.activity.im.ConversationActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.magic.WLCameraActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.social.SocailDetailActivity;
import melrivel.shichao.wenle.ui.activity.SystemMegActivity;

/** The circle and chat jobs of the running program against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CircleAndChatTest {

    @Before
    public void setUp() throws Exception {
        Server.start();
    }

    @After
    public void tearDown() {
        Server.stop();
    }

    /** A post with a picked picture, sent from the circle tab's camera, shows in the 发现 list and its detail. */
    @Test
    public void publishedPostShowsInTheCircleTab() throws Exception {
        Server.login("13900000031");
        MainActivity_v2 main = Robolectric.buildActivity(MainActivity_v2.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(1);
        // Tab 1 is the circle tab; idling the main looper runs the queued work of the switch, so
        // the camera icon is in place before it is looked up.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.iv_camera).performClick();
        // The camera icon starts the picture picker, and its intent is kept so the result can be
        // delivered against it.
        Intent picker = shadowOf(main).getNextStartedActivity();
        File picture = File.createTempFile("post", ".jpg");
        // Three bytes give the picked path a real file on disk.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        ArrayList<LocalMedia> picked = new ArrayList<>(Arrays.asList(new LocalMedia(picture.getPath(), 0, 0)));
        // Returns the one picked picture as the picker's result under EXTRA_RESULT_SELECTION.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // Handling the result starts the publishing screen, which is checked by class before it is
        // built.
        Intent publish = shadowOf(main).getNextStartedActivity();
        assertEquals(WLCameraActivity.class.getName(), publish.getComponent().getClassName());

        // Robolectric hands the fragment's own list over unparcelled, and the fragment then clears it
        publish.putStringArrayListExtra("pictures", new ArrayList<>(Arrays.asList(picture.getPath())));
        WLCameraActivity camera = Robolectric.buildActivity(WLCameraActivity.class, publish).setup().get();
        ((EditText) camera.findViewById(R.id.ed_compile)).setText("新作品完成");
        camera.findViewById(R.id.tv_send).performClick();
        // Sending finishes the publish screen; the main screen must then show the post text.
        assertTrue(Server.until(camera::isFinishing));
        assertTrue(Server.until(() -> Ui.texts(main).contains("新作品完成")));

        View row = Ui.find(main.getWindow().getDecorView(), "新作品完成");
        // Climbs from the text view up to the direct child of the RecyclerView, the row whose
        // click opens the detail.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(SocailDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail is built from the intent the row started.
        SocailDetailActivity post = Robolectric.buildActivity(SocailDetailActivity.class, detail).setup().get();
        assertTrue(Server.until(() -> Ui.texts(post).contains("新作品完成")));
    }

    /** Another user likes, follows and comments on a post's detail; a fresh detail shows all three. */
    @Test
    public void anotherUserLikesFollowsAndComments() throws Exception {
        int author = Server.login("13900000032");
        // The post is added straight through Server as the author, before another user logs in.
        Server.post("v1/theme/addTheme", "uid", author, "content", "今日纹身");
        Server.login("13900000033");
        // themeId 1 is taken to be the post just added.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SocailDetailActivity.class).putExtra("themeId", "1");
        SocailDetailActivity post = Robolectric.buildActivity(SocailDetailActivity.class, intent).setup().get();
        // Before any tap, the detail shows the text, 关注 and a count of 0.
        assertTrue(Server.until(() -> Ui.texts(post).containsAll(Arrays.asList("今日纹身", "关注", "0"))));
        post.findViewById(R.id.iv_focus).performClick();
        // Tapping iv_focus must raise the shown count to 1; the follow comes from tv_operate_2
        // after it.
        assertTrue(Server.until(() -> Ui.texts(post).contains("1")));
        post.findViewById(R.id.tv_operate_2).performClick();
        assertTrue(Server.until(() -> Ui.texts(post).contains("已关注")));
        post.findViewById(R.id.rl_comment).performClick();
        Dialog comment = ShadowDialog.getLatestDialog();
        ((EditText) comment.findViewById(R.id.ed_comment)).setText("线条很干净");
        comment.findViewById(R.id.iv_send).performClick();
        assertTrue(Server.until(() -> Ui.texts(post).contains("共1条评论")));

        // A second detail built from the same intent loads again, so the like, the follow and the
        // comment count must come from the server, not from the first screen's state.
        SocailDetailActivity again = Robolectric.buildActivity(SocailDetailActivity.class, intent).setup().get();
        assertTrue(Server.until(() -> Ui.texts(again).containsAll(Arrays.asList("已关注", "1", "共1条评论"))));
        // Comments show with a prefix before a full-width colon, so only the ending is matched.
        assertTrue(Ui.texts(again).stream().anyMatch(t -> t.endsWith("：线条很干净")));
    }

    /** A customer opens a chat from a store page and sends a text: it shows there and in the Messages tab. */
    @Test
    public void chatFromAStoreShowsInMessages() throws Exception {
        int storeId = Server.openStoreWithWork("13800000034", "墨池纹身", "锦鲤");
        Server.post("v1/stores/v1/editStore", "storeId", storeId, "avatar", "head.jpg");   // the store's head picture
        Server.login("13900000034");
        // The main screen is built before the store page and kept for the Messages tab check at
        // the end.
        MainActivity_v2 main = Robolectric.buildActivity(MainActivity_v2.class).setup().get();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BStoreActivityV4.class)
                .putExtra("storeId", String.valueOf(storeId));
        BStoreActivityV4 store = Robolectric.buildActivity(BStoreActivityV4.class, intent).setup().get();
        assertTrue(Server.until(() -> Ui.texts(store).contains("墨池纹身")));
        store.findViewById(R.id.tv_store_personal_letter).performClick();
        Intent open = shadowOf(store).getNextStartedActivity();
        // The letter button's intent is resolved through the package manager and must resolve to
        // ConversationActivity.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0);
        assertEquals(ConversationActivity.class.getName(), target.activityInfo.name);

        // setClassName makes the intent explicit, so Robolectric can build the resolved activity
        // with it and keep its data and extras.
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class,
                open.setClassName(target.activityInfo.packageName, target.activityInfo.name)).setup().get();
        assertTrue(Ui.texts(chat).contains("墨池纹身"));
        // The send button is found by its text, and the input box is taken as the first child of
        // the button's parent.
        View input = Ui.find(chat.getWindow().getDecorView(), "发送");
        ((EditText) ((ViewGroup) input.getParent()).getChildAt(0)).setText("明天下午有空吗");
        input.performClick();
        assertTrue(Server.until(() -> Ui.texts(chat).contains("明天下午有空吗")));

        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(2);
        // After the switch to tab 2, the Messages tab, the conversation must list the store name
        // and the last text.
        assertTrue(Server.until(() -> Ui.texts(main).containsAll(Arrays.asList("墨池纹身", "明天下午有空吗"))));
    }

    /** A customer agrees, in the chat, to the appointment time the store sent: the answer is taken and the chat says so. */
    @Test
    public void appointmentTimeAgreedInTheChat() throws Exception {
        int storeId = Server.openStoreWithWork("13800000036", "墨池纹身", "锦鲤");
        int buyer = Server.login("13900000036");
        // An order of the buyer at this store, seeded directly with its status fields.
        Server.seed("orders", "uid", buyer, "storeId", storeId, "goodId", 1, "goodType", 0, "orderStatus", 2, "payStatus", 1,
                "applyRefundStatus", 0, "areAppoint", 0, "totalMoney", 800, "realMoney", 800);
        // Connects the IM client as the buyer, using his user id as a string, before any message
        // is sent.
        RongIM.connect(String.valueOf(buyer), null);
        // A SubscribeTimeMessage to target 2 carries the appointment time text that the chat must
        // show.
        Message time = RongIM.getInstance().sendMessage(Message.obtain("2", Conversation.ConversationType.PRIVATE,
                new SubscribeTimeMessage("1", "预约时间：2026-12-20 14:00", "店铺地址：西湖区一号", "预约通知")), "", "", null);
        time.setSenderUserId("2");   // sent by the store
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://melrivel.shichao.wenle/conversation/private?targetId=2&title=墨池"))
                .setClass(RuntimeEnvironment.getApplication(), ConversationActivity.class);
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        assertTrue(Server.until(() -> Ui.texts(chat).contains("预约时间：2026-12-20 14:00")));
        // Tapping 同意 on the message must add 我接受了本次预约 to the chat.
        Ui.tap(chat, "同意");
        assertTrue(Server.until(() -> Ui.texts(chat).contains("我接受了本次预约")));
    }

    /** The Messages tab shows the newest system message and, on 通知, the interaction notices; the row opens the system messages. */
    @Test
    public void messagesTabListsSystemAndInteractionNotices() throws Exception {
        int uid = Server.login("13900000035");
        // The first seeded message, with no targetType, is expected on the tab itself; the second,
        // marked interaction, is expected only under 通知.
        Server.seed("msgs", "uid", uid, "msg", "欢迎来到纹乐");
        Server.seed("msgs", "uid", uid, "targetType", "interaction", "title", "墨池", "msg", "赞了你的动态");
        MainActivity_v2 main = Robolectric.buildActivity(MainActivity_v2.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(2);
        assertTrue(Server.until(() -> Ui.texts(main).contains("欢迎来到纹乐")));
        Ui.find(main.getWindow().getDecorView(), "通知").performClick();
        assertTrue(Server.until(() -> Ui.texts(main).containsAll(Arrays.asList("墨池", "赞了你的动态"))));

        // The started intent is checked by class, then built so the screen can show the seeded
        // message.
        main.findViewById(R.id.img_layout).performClick();
        Intent system = shadowOf(main).getNextStartedActivity();
        assertEquals(SystemMegActivity.class.getName(), system.getComponent().getClassName());
        SystemMegActivity messages = Robolectric.buildActivity(SystemMegActivity.class, system).setup().get();
        assertTrue(Server.until(() -> Ui.texts(messages).contains("欢迎来到纹乐")));
    }

    /** Back on the app after a full page of interaction notices, 通知 shows the first page again, with a notice that came meanwhile. */
    @Test
    public void noticesReloadTheirFirstPageOnReturn() throws Exception {
        int uid = Server.login("13900000036");
        // Seeds 21 numbered interaction notices for the same user.
        for (int i = 1; i <= 21; i++) {
            Server.seed("msgs", "uid", uid, "targetType", "interaction", "title", "墨池", "msg", "赞了你的动态" + i);
        }
        ActivityController<MainActivity_v2> app = Robolectric.buildActivity(MainActivity_v2.class).setup();
        MainActivity_v2 main = app.get();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(2);
        // Idles the main looper so the Messages tab is in place before 通知 is looked up.
        ShadowLooper.idleMainLooper();
        Ui.find(main.getWindow().getDecorView(), "通知").performClick();
        // Waits until notice 21 is shown.
        assertTrue(Server.until(() -> Ui.texts(main).contains("赞了你的动态21")));
        // A notice added after the list has loaded.
        Server.seed("msgs", "uid", uid, "targetType", "interaction", "title", "墨池", "msg", "关注了你");
        // Pausing and resuming the activity plays leaving and returning to the app; the new notice
        // can only show if the list reloads from its first page.
        app.pause().resume();
        assertTrue(Server.until(() -> Ui.texts(main).contains("关注了你")));
    }
}
