/*
 * Opens screens straight from intents and checks what they show. The tests cover the agreement
 * screen's title for protocolType 1 and its close button, a withdrawal posted to the server that
 * shows on the second pager page and opens its progress screen, and the wallet details' first page
 * showing its empty text for a new store. A server is started before each test and stopped after
 * it.
 */
package melrivel.shichao.wenle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import melrivel.shichao.wenle.pro_v4.ui.activity.web.ProtocolActivity;
import melrivel.shichao.wenle.ui.activity.wallet.PrizeWithdrawDetailsActivity;
import melrivel.shichao.wenle.ui.activity.wallet.WithdrawDetailsActivity;
import melrivel.shichao.wenle.ui.activity.wallet.WithdrawalProgressActivity;

/**
 * Screens opened by intent: the agreement, and a withdrawal record that goes through
 * PrizeWithdrawData and a BaseQuickAdapter row click.
 */
@RunWith(RobolectricTestRunner.class)
public class IntentScreensTest {

    @Before
    public void setUp() throws Exception {
        Server.start();
    }

    @After
    public void tearDown() {
        Server.stop();
    }

    @Test
    public void protocolShowsTheAgreementItIsAskedFor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProtocolActivity.class).putExtra("protocolType", 1);
        ProtocolActivity activity = Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();
        // protocolType 1 selects the service-terms title. The close tap is checked without any
        // wait, so the activity must be finishing as soon as the click returns.
        assertEquals("纹乐服务条款", ((TextView) activity.findViewById(R.id.base_title_tv)).getText().toString());
        activity.findViewById(R.id.finish_iv).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withdrawalRecordOpensItsProgress() throws Exception {
        int uid = Server.login("13800000002");
        // The withdrawal is posted before the details screen is built, so the list's first load
        // already holds it. The amount 88.5 and the account are what the progress screen must show
        // later.
        Server.post("v1/storeWallet/withdraws", "storeId", -1, "operUid", uid, "withdraw", 88.5, "aliId", "ali@example.com",
                "wxId", "", "password", "123456");   // as the prize wallet's WithdrawActivity sends it

        PrizeWithdrawDetailsActivity details = Robolectric.buildActivity(PrizeWithdrawDetailsActivity.class).setup().get();
        ((ViewPager) details.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView[] list = new RecyclerView[1];
        // The wait holds only once that page's list exists and its adapter reports exactly one
        // row, so a missing or extra record fails the test.
        assertTrue(Server.until(() -> (list[0] = withdrawList(details)) != null && list[0].getAdapter().getItemCount() == 1));
        Ui.row(list[0], 0).performClick();

        // The row click must start the progress activity at once, because the intent is read
        // without waiting.
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(WithdrawalProgressActivity.class.getName(), next.getComponent().getClassName());
        WithdrawalProgressActivity progress = Robolectric.buildActivity(WithdrawalProgressActivity.class, next).setup().get();
        // The amount must show as posted, 88.5, with no reformatting.
        assertEquals("88.5", ((TextView) progress.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("ali@example.com", ((TextView) progress.findViewById(R.id.tv_account)).getText().toString());
    }

    /** The wallet's 交易明细 opens on its income tab, which shows its empty view when no order has paid in yet. */
    @Test
    public void incomeTabShowsItsEmptyView() throws Exception {
        Server.openStoreWithWork("13800000003", "墨池纹身", "锦鲤");
        WithdrawDetailsActivity details = Robolectric.buildActivity(WithdrawDetailsActivity.class).setup().get();
        assertTrue(Server.until(() -> {
            List<Fragment> pages = details.getSupportFragmentManager().getFragments();
            // The fragment list can be empty, or the first fragment can have no view yet, so both
            // are checked before its texts are read. Page 0 is the income tab.
            return !pages.isEmpty() && pages.get(0).getView() != null
                    && Ui.texts(Ui.laidOut(pages.get(0).getView())).contains("您还没有相关记录");
        }));
    }

    /** The withdrawal tab's list (the pager's second page). */
    private static RecyclerView withdrawList(PrizeWithdrawDetailsActivity activity) {
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        // Returns null instead of throwing while the second fragment or its view is absent, so the
        // caller's wait can keep trying.
        return pages.size() < 2 || pages.get(1).getView() == null ? null : pages.get(1).getView().findViewById(R.id.recyclerView);
    }
}
