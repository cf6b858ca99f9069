/*
 * Covers content and account flows under Robolectric against the Server helper: topic pages and
 * topic tabs with paging, the manuscript market, comments, replies and store mentions in the
 * circle detail, the profile, saved addresses, like notices, and whose chats show in Messages.
 * Data is mostly added through Server.post with the form fields the app sends, after logging in as
 * the right user with Server.login, whose returned uid feeds the next call. Screens are then built
 * directly or reached through taps, and checked through the texts they show once Server.until
 * reports them.
 */
package melrivel.shichao.wenle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bottomnavigation.BottomNavigationBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import melrivel.shichao.wenle.data.AddressManageData;
import melrivel.shichao.wenle.data.TopicData;
import melrivel.shichao.wenle.module.main.home.activity.AllPictureActivity;
import melrivel.shichao.wenle.module.mine.activity.UserInfoActivity;
import melrivel.shichao.wenle.module.store.activity.BStoreActivityV4;
import melrivel.shichao.wenle.module.store.activity.StoreAllImageActivity;
import melrivel.shichao.wenle.module.view.WLSimpleCusView;
import melrivel.shichao.wenle.pro_v4.ui.MainActivity_v2;
import melrivel.shichao.wenle.pro_v4.ui.activity.im.ConversationActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.social.SocailDetailActivity;
import melrivel.shichao.wenle.ui.activity.AddressManageActivity;
import melrivel.shichao.wenle.ui.activity.CricleDetailsActivity;
import melrivel.shichao.wenle.ui.activity.CricleListShowActivity;
import melrivel.shichao.wenle.ui.activity.HandSketchActivity;
import melrivel.shichao.wenle.ui.activity.SelectAddressActivity;
import melrivel.shichao.wenle.ui.activity.TopicInfoActivity;
import melrivel.shichao.wenle.ui.fragment.tattoocircle.HotTopicInfoFragment;
import melrivel.shichao.wenle.ui.fragment.tattoocircle.NewTopicInfoFragment;
import melrivel.shichao.wenle.utils.PreferenceUtil;

/** Content (legacy circle, manuscripts) and user jobs (profile, addresses, notices, chat) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ContentAndUsersTest {

    @Before
    public void setUp() throws Exception {
        Server.start();
    }

    @After
    public void tearDown() {
        Server.stop();
    }

    /** A post as the app sends it (no pictures, no video) in the topic tids. */
    private static void post(int uid, String content, String tids) throws Exception {
        // Empty strings fill the fields a plain text post leaves unset; tids is a comma-separated
        // list of topic ids.
        Server.post("v1/theme/addTheme", "uid", uid, "content", content, "tids", tids, "aitsids", "", "imgs", "", "aitCoordinates", "");
    }

    /** A topic page (legacy TopicInfoActivity, as CricleMultipleAdapter opens it) lists everyone's posts of that topic. */
    @Test
    public void legacyTopicListsEveryonesPostsOfIt() throws Exception {
        // Posts tagged 1, then 1,2, then 2: topic 1 must list the first two and not the third,
        // which is only in topic 2.
        post(Server.login("13900000041"), "小臂锦鲤", "1");
        post(Server.login("13900000042"), "小臂玫瑰", "1,2");
        post(Server.login("13900000043"), "背部山水", "2");
        // The topic is made with Gson from its JSON, as id 1, and passed in the intent as an
        // extra.
        TopicData topic = new Gson().fromJson("{\"id\":1,\"name\":\"小臂纹身\"}", TopicData.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicInfoActivity.class).putExtra("intent_Cricle_Topic_Type", topic);
        TopicInfoActivity page = Robolectric.buildActivity(TopicInfoActivity.class, intent).setup().get();
        assertTrue(Server.until(() -> Ui.texts(page).containsAll(Arrays.asList("小臂锦鲤", "小臂玫瑰"))));
        // Checked after the wait, once topic 1's posts show, so the absence does not just mean an
        // unloaded list.
        assertFalse(Ui.texts(page).contains("背部山水"));
    }

    /** The hot and new tabs of topic 1, made before those of topic 2 are, list topic 1's posts. */
    @Test
    public void topicTabsKeepTheirOwnTopic() throws Exception {
        post(Server.login("13900000041"), "小臂锦鲤", "1");
        post(Server.login("13900000043"), "背部山水", "2");
        // Topic 1's tabs are made first and topic 2's next, and only then are topic 1's attached;
        // each must still load topic 1, so a later newIntance call must not change the id an
        // earlier tab was made with.
        Fragment hot = HotTopicInfoFragment.Companion.newIntance(1), newest = NewTopicInfoFragment.Companion.newIntance(1);
        HotTopicInfoFragment.Companion.newIntance(2);
        NewTopicInfoFragment.Companion.newIntance(2);
        for (Fragment tab : Arrays.asList(hot, newest)) {
            // Each tab gets its own plain host activity, and commitNow attaches the tab at once so
            // its view exists before the wait.
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            assertTrue(Server.until(() -> Ui.texts(host).contains("小臂锦鲤")));
            assertFalse(Ui.texts(host).contains("背部山水"));
        }
    }

    /** Scrolled to its end, a topic tab with more than a page of posts adds the next page below the first. */
    @Test
    public void topicTabLoadsMoreBelowTheFirstPage() throws Exception {
        int uid = Server.login("13900000041");
        // Twelve posts in topic 1: a first page of 10, then two more on load-more.
        for (int i = 1; i <= 12; i++) {
            post(uid, "锦鲤" + i, "1");
        }
        HotTopicInfoFragment hot = HotTopicInfoFragment.Companion.newIntance(1);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hot).commitNow();
        BaseQuickAdapter<?, ?> posts = (BaseQuickAdapter<?, ?>) ((RecyclerView) host.findViewById(R.id.recyclerview)).getAdapter();
        assertTrue(Server.until(() -> posts.getData().size() == 10));
        // onLoadmore is called directly, with null for its argument, instead of by a scroll to the
        // end.
        hot.onLoadmore(null);
        assertTrue(Server.until(() -> posts.getData().size() == 12));
    }

    /** The legacy manuscript market (uid 0) lists another user's manuscript for sale. */
    @Test
    public void manuscriptMarketListsOthersSketches() throws Exception {
        int seller = Server.login("13900000044");
        // A manuscript for sale under the seller's uid, with one sub-item passed as a JSON array
        // string.
        Server.post("v1/manuscript", "id", "", "uid", seller, "content", "", "title", "花臂手稿", "type", 1, "price", 300,
                "list", "[{\"subContent\":\"原创\",\"subImg\":\"a.jpg\",\"subTitle\":\"锦鲤\"}]");
        // A different user logs in, so the market must show someone else's sketch, named by the
        // seller's number.
        Server.login("13900000045");
        HandSketchActivity market = Robolectric.buildActivity(HandSketchActivity.class).setup().get();
        assertTrue(Server.until(() -> Ui.texts(market).containsAll(Arrays.asList("13900000044", "花臂手稿"))));
    }

    /** A reply sent from a post's detail (pro_v4) sits under the comment it answers in the author's legacy circle detail. */
    @Test
    public void replySitsUnderItsComment() throws Exception {
        int author = Server.login("13900000046");
        post(author, "今日纹身", "");
        // A top-level comment, with parentNode 0 and childNode 0, from a second user whose uid
        // comes from the login made inline.
        Server.post("v1/themeComment/addComment", "comContent", "线条很干净", "uid", Server.login("13900000047"), "themeId", 1,
                "aitUser", "", "imgs", "", "storeId", "", "storeName", "", "parentNode", 0, "childNode", 0);
        // A third user opens the detail and answers that comment.
        Server.login("13900000048");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SocailDetailActivity.class).putExtra("themeId", "1");
        SocailDetailActivity detail = Robolectric.buildActivity(SocailDetailActivity.class, intent).setup().get();
        RecyclerView comments = detail.findViewById(R.id.recycler_view);
        assertTrue(Server.until(() -> Ui.texts(comments).stream().anyMatch(t -> t.endsWith("线条很干净"))));
        // Tapping the first comment row opens the reply dialog.
        Ui.row(comments, 0).performClick();
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.ed_comment)).setText("同感");
        reply.findViewById(R.id.iv_send).performClick();
        // The dialog closing is taken as the sign that the reply was sent.
        assertTrue(Server.until(() -> !reply.isShowing()));

        // Logged in again as the author, whose circle list holds the post.
        Server.login("13900000046");
        CricleDetailsActivity post = openFirstPost(author, "今日纹身");
        assertTrue(Server.until(() -> Ui.texts(post).contains("线条很干净")));
        // A reply shows as the replier's number, 回复, the commenter's number, a full-width colon
        // and the reply text.
        assertTrue(Ui.texts(post).contains("13900000048回复13900000047：同感"));
    }

    /** Two stores mentioned at the end of a comment, and of a reply with a picture, each show once after the text. */
    @Test
    public void storesMentionedAtTheEndShowOnce() throws Exception {
        int author = Server.login("13900000050");
        post(author, "今日纹身", "");
        // Both store ids and both names are sent comma-separated, matching the two @ mentions at
        // the end of the text.
        Server.post("v1/themeComment/addComment", "comContent", "手艺好@墨池@青木", "uid", author, "themeId", 1,
                "aitUser", "", "imgs", "", "storeId", "1,2", "storeName", "墨池,青木", "parentNode", 0, "childNode", 0);
        // The reply, with parentNode 1 and childNode 1, also carries a picture.
        Server.post("v1/themeComment/addComment", "comContent", "同去@墨池@青木", "uid", author, "themeId", 1,
                "aitUser", "", "imgs", "a.jpg", "storeId", "1,2", "storeName", "墨池,青木", "parentNode", 1, "childNode", 1);
        CricleDetailsActivity post = openFirstPost(author, "今日纹身");
        assertTrue(Server.until(() -> Ui.texts(post).contains("手艺好@墨池@青木")));
        // The reply line ends with four spaces and 查看图片 for its picture, and shows each store
        // mention only once, before that.
        assertTrue(Ui.texts(post).contains("13900000050回复13900000050：同去@墨池@青木    查看图片"));
    }

    /** Opens, from the author's own circle list (the legacy CricleListShowActivity), his first post once it shows the given text. */
    static CricleDetailsActivity openFirstPost(int author, String text) throws Exception {
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), CricleListShowActivity.class)
                .putExtra("intent_Cricle_Type", 2).putExtra("Intent_Cricle_User_Uid", author + "");
        CricleListShowActivity circle = Robolectric.buildActivity(CricleListShowActivity.class, mine).setup().get();
        RecyclerView posts = circle.findViewById(R.id.recycler_view);
        // Waits for the text before tapping row 0, so that the row exists and holds the post.
        assertTrue(Server.until(() -> Ui.texts(posts).contains(text)));
        Ui.row(posts, 0).performClick();
        return Ui.next(circle, CricleDetailsActivity.class);
    }

    /** A user registered in the app opens his profile from the Mine tab. */
    @Test
    public void newUsersProfileOpens() throws Exception {
        Server.login("13900000049");
        UserInfoActivity profile = openProfile();
        assertTrue(Ui.texts(profile).contains("个人资料"));
        // A new user's sex shows as 男 though none was set.
        assertEquals("男", ((WLSimpleCusView) profile.findViewById(R.id.wl_view_sex)).getDes());
    }

    /** Opens the user's profile from the Mine tab of the main screen. */
    private static UserInfoActivity openProfile() throws Exception {
        MainActivity_v2 main = Robolectric.buildActivity(MainActivity_v2.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(3);
        // Tab 3 is the Mine tab; tv_name is waited for because the tab's views may not exist right
        // after the switch.
        assertTrue(Server.until(() -> main.findViewById(R.id.tv_name) != null));
        main.findViewById(R.id.tv_name).performClick();
        return Ui.next(main, UserInfoActivity.class);
    }

    /** A new user, whose sex is not set and shows as 男, picks a city on his profile; the sex still shows as 男. */
    @Test
    public void profileKeepsItsSexAfterACityChange() throws Exception {
        Server.login("13900000058");
        UserInfoActivity profile = openProfile();
        WLSimpleCusView sex = profile.findViewById(R.id.wl_view_sex);
        assertEquals("男", sex.getDes());
        // Tapping the address row starts the city picker, whose result is delivered by hand below.
        profile.findViewById(R.id.wl_view_address).performClick();
        // The city is set in preferences before the result comes back, because the result intent
        // carries nothing; the profile is expected to read it from there.
        PreferenceUtil.setTempCity("杭州市");
        // Result code 100 with an empty intent is delivered against the intent the tap started.
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivity(), 100, new Intent());
        WLSimpleCusView city = profile.findViewById(R.id.wl_view_address);
        assertTrue(Server.until(() -> "杭州市".equals(city.getDes())));
        assertEquals("男", sex.getDes());
    }

    /** Of two addresses saved as the app saves them (city empty), the other one made default becomes the only default; a row edits. */
    @Test
    public void defaultAddressChangesAndAnAddressEdits() throws Exception {
        int uid = Server.login("13900000050");
        // Two addresses, the first saved with status 1 and the second with status 0, both with an
        // empty city.
        for (Object[] a : new Object[][]{{"张三", 1}, {"李四", 0}}) {
            Server.post("v1/address/add", "id", "", "name", a[0], "phone", "13900000050", "city", "", "area", "浙江杭州西湖",
                    "address", "一号", "lat", "", "lng", "", "uid", uid, "status", a[1]);
        }
        AddressManageActivity addresses = Robolectric.buildActivity(AddressManageActivity.class).setup().get();
        RecyclerView list = addresses.findViewById(R.id.recycler_view);
        assertTrue(Server.until(() -> Ui.texts(list).contains("李四")));
        // Row 1 is checked to be the second address before its checkbox is tapped.
        View other = Ui.row(list, 1);
        assertEquals("李四", Ui.text(other, R.id.name_tv));
        other.findViewById(R.id.checkbox_iv).performClick();
        // After the tap the list must still have two rows, with the second address moved to the
        // top.
        assertTrue(Server.until(() -> list.getChildCount() == 2 && "李四".equals(Ui.text(Ui.row(list, 0), R.id.name_tv))));
        // The new default is also stored in preferences under defaultAddressData.
        assertEquals("李四", ((AddressManageData) PreferenceUtil.getBean("defaultAddressData")).getName());

        // Row 1 now holds the first address, and its select_tv opens the editor filled with it.
        Ui.row(list, 1).findViewById(R.id.select_tv).performClick();
        SelectAddressActivity edit = Ui.next(addresses, SelectAddressActivity.class);
        assertTrue(Ui.texts(edit).contains("张三"));
    }

    /** Another user's like on a post shows among its author's interaction notices. */
    @Test
    public void likeMakesANotice() throws Exception {
        int author = Server.login("13900000051");
        post(author, "今日纹身", "");
        Server.login("13900000052");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SocailDetailActivity.class).putExtra("themeId", "1");
        SocailDetailActivity post = Robolectric.buildActivity(SocailDetailActivity.class, intent).setup().get();
        assertTrue(Server.until(() -> Ui.texts(post).contains("今日纹身")));
        // iv_focus gives the like; the count turning to 1 shows that it was taken.
        post.findViewById(R.id.iv_focus).performClick();
        assertTrue(Server.until(() -> Ui.texts(post).contains("1")));

        // Logged back in as the author, whose notices must name the liker by number.
        Server.login("13900000051");
        MainActivity_v2 main = Robolectric.buildActivity(MainActivity_v2.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(2);
        // Lets the main looper finish the tab switch before 通知 is searched for.
        ShadowLooper.idleMainLooper();
        Ui.find(main.getWindow().getDecorView(), "通知").performClick();
        assertTrue(Server.until(() -> Ui.texts(main).containsAll(Arrays.asList("13900000052", "赞了你的动态"))));
    }

    /**
     * A customer opens a chat with a new store (no head picture) from its page and writes; another
     * user's Messages tab does not show that chat.
     */
    @Test
    public void chatWithANewStoreIsTheCustomersOwn() throws Exception {
        int storeId = Server.openStoreWithWork("13800000053", "墨池纹身", "锦鲤");
        Server.login("13900000053");
        Robolectric.buildActivity(MainActivity_v2.class).setup();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BStoreActivityV4.class)
                .putExtra("storeId", String.valueOf(storeId));
        BStoreActivityV4 store = Robolectric.buildActivity(BStoreActivityV4.class, intent).setup().get();
        assertTrue(Server.until(() -> Ui.texts(store).contains("墨池纹身")));
        store.findViewById(R.id.tv_store_personal_letter).performClick();
        Intent open = shadowOf(store).getNextStartedActivity();
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0);
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class,
                open.setClassName(target.activityInfo.packageName, target.activityInfo.name)).setup().get();
        View send = Ui.find(chat.getWindow().getDecorView(), "发送");
        ((EditText) ((ViewGroup) send.getParent()).getChildAt(0)).setText("明天下午有空吗");
        send.performClick();
        // The customer's chat must show the text before the other user logs in.
        assertTrue(Server.until(() -> Ui.texts(chat).contains("明天下午有空吗")));

        int other = Server.login("13900000054");
        // A system message for the other user gives the tab something to wait for.
        Server.seed("msgs", "uid", other, "msg", "欢迎来到纹乐");
        MainActivity_v2 main = Robolectric.buildActivity(MainActivity_v2.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(2);
        assertTrue(Server.until(() -> Ui.texts(main).contains("欢迎来到纹乐")));
        // Checked after that message shows, so the missing chat text does not just mean an
        // unloaded tab.
        assertFalse(Ui.texts(main).contains("明天下午有空吗"));
    }

    /** The two all-pictures screens lay their picture tabs out as they style them. */
    @Test
    public void allPicturesScreensOpen() {
        AllPictureActivity all = Robolectric.buildActivity(AllPictureActivity.class).setup().get();
        // Only tab titles shown right after setup are checked, with no wait.
        assertTrue(Ui.texts(all).containsAll(Arrays.asList("推荐", "传统", "School", "写实")));
        StoreAllImageActivity store = Robolectric.buildActivity(StoreAllImageActivity.class).setup().get();
        assertTrue(Ui.texts(store).containsAll(Arrays.asList("全部狠图", "精选图片", "作品板块")));
    }
}
