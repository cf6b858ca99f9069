/*
 * Robolectric tests that bind the app's list adapters to sample rows, mostly parsed from JSON by
 * GsonUtils, and check what the bound row views show or start. Most tests wrap an adapter with the
 * list helper and read a row back. The recommended-store test instead starts
 * RecommendTattooActivity and lets it load from the Server that setUp starts and tearDown stops
 * around each test. Click checks read the next started Intent from the activity's Robolectric
 * shadow.
 */
package melrivel.shichao.wenle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.trecyclerview.adapter.DelegateAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import melrivel.shichao.wenle.adapter.CouponAdapter;
import melrivel.shichao.wenle.adapter.HomeAdapter;
import melrivel.shichao.wenle.adapter.RecommendTattooAdapter;
import melrivel.shichao.wenle.adapter.cricleadapter.CricleMultipleInfoAdapter;
import melrivel.shichao.wenle.data.CricleData;
import melrivel.shichao.wenle.data.HomeData;
import melrivel.shichao.wenle.data.HomeRecommendData;
import melrivel.shichao.wenle.data.MyCouponData;
import melrivel.shichao.wenle.module.images.adapter.AllCommentAdapter;
import melrivel.shichao.wenle.module.images.adapter.CommentAdapter;
import melrivel.shichao.wenle.module.images.data.AllComment;
import melrivel.shichao.wenle.module.images.data.Comment;
import melrivel.shichao.wenle.module.main.home.adapter.CityStoreRecyclerAdapter;
import melrivel.shichao.wenle.module.store.activity.BStoreActivityV4;
import melrivel.shichao.wenle.module.store.data.FindStoreByCityVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bannar.BannerListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bannar.BannerVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.SocialVo;
import melrivel.shichao.wenle.pro_v4.ui.adapter.social.SocialFocusAdapter;
import melrivel.shichao.wenle.pro_v4.ui.widget.banner.BannerItemView;
import melrivel.shichao.wenle.ui.activity.RecommendTattooActivity;
import melrivel.shichao.wenle.ui.activity.WenFastDetailActivity;
import melrivel.shichao.wenle.utils.GsonUtils;
import melrivel.shichao.wenle.utils.PreferenceUtil;

/**
 * The recommended stores are rows of RecommendTattooAdapter (each
 * with its works); a row's child click opens the store.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterTest {

    @Before
    public void setUp() throws Exception {
        // Each test gets its own Server, started before it and stopped in tearDown even when the
        // test fails.
        Server.start();
    }

    @After
    public void tearDown() {
        Server.stop();
    }

    @Test
    public void recommendedStoreRowShowsItsWorksAndOpensTheStore() throws Exception {
        // Creates a store with one work under the given phone; the returned id is what the store
        // Intent must carry.
        int storeId = Server.openStoreWithWork("13800000007", "墨池纹身", "锦鲤");
        // The city is stored before the activity is built, so it is in place when the screen
        // starts.
        PreferenceUtil.setCity("杭州市");

        RecommendTattooActivity activity = Robolectric.buildActivity(RecommendTattooActivity.class).setup().get();
        RecyclerView stores = activity.findViewById(R.id.recycler_view);
        // The assertion passes only once Server.until reports exactly one row, the one store
        // created above.
        assertTrue(Server.until(() -> Ui.laidOut(stores).getChildCount() == 1));
        View row = stores.getChildAt(0);
        assertEquals("墨池纹身", Ui.text(row, R.id.nickname));
        assertEquals("西湖区一号", Ui.text(row, R.id.address_tv));
        // One work was created with the store, so the nested works list holds one item.
        assertEquals(1, ((RecyclerView) row.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        row.findViewById(R.id.into_store_tv).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(BStoreActivityV4.class.getName(), store.getComponent().getClassName());
        // The extra is a String, so the int id is compared through String.valueOf, e.g. 12 as
        // "12".
        assertEquals(String.valueOf(storeId), store.getStringExtra("storeId"));
    }

    /** An article banner of a home list row opens that article. */
    @Test
    public void articleBannerRowOpensTheArticle() {
        BannerVo vo = new BannerVo();
        // linkType "1" with an article set gives an article banner; its id "7" must come back as
        // the Intent's id extra.
        vo.linkType = "1";
        vo.article = new BannerVo.ArticleVo();
        vo.article.id = "7";
        vo.article.title = "纹身护理";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // DelegateAdapter maps BannerListVo items to BannerItemView, and the list holds a single
        // banner row with a single page.
        DelegateAdapter adapter = new DelegateAdapter.Builder().bind(BannerListVo.class, new BannerItemView(host)).build();
        adapter.setItems(Collections.singletonList(new BannerListVo(Collections.singletonList(vo))), true);
        RecyclerView list = list(adapter);
        host.setContentView(list);   // a ViewPager fills its pages only in a window
        ViewGroup banner = Ui.row(list, 0).findViewById(R.id.banner);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        // The click on the banner's first page is checked through the Intent it started.
        Intent article = shadowOf(host).getNextStartedActivity();
        assertEquals(WenFastDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("7", article.getStringExtra("id"));
    }

    /** A store without works, bound after one with works, leaves that store's works in its row. */
    @Test
    public void storeWithoutWorksKeepsTheOtherStoresWorks() {
        // The first store has one work, and the second has no list field at all.
        List<HomeRecommendData> stores = GsonUtils.stringToList("[{\"storeId\":1,\"name\":\"墨池纹身\",\"list\":[{\"id\":7,\"storeId\":1}]},"
                + "{\"storeId\":2,\"name\":\"青木纹身\"}]", HomeRecommendData.class);
        RecyclerView list = list(new RecommendTattooAdapter(R.layout.item_my_attention_store, stores, (group, child) -> { }));
        // The second row is read first, so the store without works is bound before the first
        // store's data and row are checked.
        assertEquals("青木纹身", Ui.text(Ui.row(list, 1), R.id.nickname));
        // The bean's list must still hold its one work, and the first row's works adapter must
        // still show it.
        assertEquals(1, stores.get(0).getList().size());
        assertEquals(1, ((RecyclerView) Ui.row(list, 0).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** A city store whose update time comes in milliseconds is read and shown in its row. */
    @Test
    public void cityStoreUpdatedInMillisecondsIsShown() {
        // 1530950407152 has 13 digits and is above Integer.MAX_VALUE (2147483647), so the updated
        // field must hold a value beyond int range.
        FindStoreByCityVo answer = GsonUtils.classFromJson("{\"data\":[{\"name\":\"墨池纹身\",\"status\":\"2\",\"updated\":1530950407152}]}", FindStoreByCityVo.class);
        assertEquals("墨池纹身", Ui.text(Ui.row(list(new CityStoreRecyclerAdapter(R.layout.item_adapter_city_store, answer.data)), 0), R.id.tv_name));
    }

    /** A work whose full image list is empty is shown (at the layout's cover height), not a crash. */
    @Test
    public void workWithEmptyImageListIsShown() {
        // imgs has one picture while fullImgs is empty; the row must still bind and show its
        // content in des_tv.
        List<HomeData> works = GsonUtils.stringToList("[{\"imgs\":\"a.jpg\",\"content\":\"锦鲤\",\"nickname\":\"墨池\",\"grade\":\"1\","
                + "\"cityName\":\"杭州\",\"fullImgs\":[]}]", HomeData.class);
        RecyclerView list = list(new HomeAdapter(R.layout.item_home, works));
        assertEquals("锦鲤", Ui.text(Ui.row(list, 0), R.id.des_tv));
    }

    /** A followed post of more than three lines is cut to three, with the unfold button shown. */
    @Test
    public void longFollowedPostIsCutToThreeLines() {
        // The content has four lines (three escaped newlines), one more than the three-line cut.
        List<SocialVo.DataVo> posts = GsonUtils.stringToList("[{\"content\":\"一\\n二\\n三\\n四\",\"imgVoList\":[]}]", SocialVo.DataVo.class);
        RecyclerView list = list(new SocialFocusAdapter(R.layout.adapter_item_social_detail, posts));
        // Attached to an activity's content view before the row is read.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(list);
        View row = Ui.row(list, 0);
        // Runs tasks posted to the main looper, so any work the row queued after binding is done
        // before maxLines and the unfold button are read.
        ShadowLooper.idleMainLooper();
        assertEquals(3, ((TextView) row.findViewById(R.id.tv_content)).getMaxLines());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_unfold).getVisibility());
    }

    /** A circle post row shows its likes beside its comments. */
    @Test
    public void circlePostRowShowsItsLikes() {
        // commentNum and favorNum differ (2 and 5), so the test fails if the two counts are
        // swapped between tv_msg and tv_praise.
        List<CricleData> posts = GsonUtils.stringToList("[{\"itemType\":1,\"time\":\"0\",\"commentNum\":\"2\",\"favorNum\":\"5\"}]", CricleData.class);
        View row = Ui.row(list(new CricleMultipleInfoAdapter(posts)), 0);
        assertEquals("2", Ui.text(row, R.id.tv_msg));
        assertEquals("5", Ui.text(row, R.id.tv_praise));
    }

    /** A reply in a picture's comments shows who replied ("墨池:") as well as what he wrote. */
    @Test
    public void pictureCommentReplyShowsItsAuthor() {
        List<Comment> comments = GsonUtils.stringToList("[{\"content\":\"好看\",\"reply\":[{\"nickname\":\"墨池\",\"content\":\"谢谢\"}]}]", Comment.class);
        // getChildView for group 0, child 0, with no recycled view and no parent, so the adapter
        // inflates a fresh reply view.
        View row = new CommentAdapter(RuntimeEnvironment.getApplication(), comments).getChildView(0, 0, true, null, null);
        // "墨池:" is the nickname plus a colon, checked as its own text beside the reply content.
        assertTrue(Ui.texts(row).containsAll(Arrays.asList("墨池:", "谢谢")));
    }

    /** A reply in all of a picture's comments shows who replied ("墨池:") as well as what he wrote. */
    @Test
    public void allCommentsReplyShowsItsAuthor() {
        List<AllComment.CommentBean> comments = GsonUtils.stringToList("[{\"content\":\"好看\",\"reply\":[{\"nickname\":\"墨池\",\"content\":\"谢谢\"}]}]", AllComment.CommentBean.class);
        // Same check as for CommentAdapter, on AllCommentAdapter's beans.
        View row = new AllCommentAdapter(RuntimeEnvironment.getApplication(), comments).getChildView(0, 0, true, null, null);
        assertTrue(Ui.texts(row).containsAll(Arrays.asList("墨池:", "谢谢")));
    }

    /** A coupon row that showed an unavailable coupon, refreshed to a usable one, loses the grey look. */
    @Test
    public void usableCouponAfterAnUnavailableOneIsNotGrey() {
        // Left open at availableType, so the two lists below differ only in that value: 2, then 0.
        String coupon = "[{\"id\":1,\"name\":\"满减\",\"couponType\":0,\"couponAmount\":10,\"deadlineType\":0,\"lowest\":0,\"availableType\":";
        CouponAdapter adapter = new CouponAdapter(R.layout.item_coupon_gather,
                GsonUtils.stringToList(coupon + "2}]", MyCouponData.class), RuntimeEnvironment.getApplication());
        RecyclerView list = list(adapter);
        // The grey is read from resources, so the check follows R.color.coupon_gray.
        int grey = RuntimeEnvironment.getApplication().getResources().getColor(R.color.coupon_gray);
        assertEquals(grey, ((TextView) Ui.row(list, 0).findViewById(R.id.tv_discount_amount)).getCurrentTextColor());

        // New data for the same position; the row is read again after setNewData.
        adapter.setNewData(GsonUtils.stringToList(coupon + "0}]", MyCouponData.class));
        View row = Ui.row(list, 0);
        assertNotEquals(grey, ((TextView) row.findViewById(R.id.tv_discount_amount)).getCurrentTextColor());
        // A usable coupon leaves ff_use_coupon without a background.
        assertNull(row.findViewById(R.id.ff_use_coupon).getBackground());
    }

    /**
     * Without the LinearLayoutManager the RecyclerView would lay out no rows to read.
     */
    private static RecyclerView list(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        return list;
    }
}
