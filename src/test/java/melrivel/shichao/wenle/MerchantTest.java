/*
 * Robolectric tests that drive the merchant screens by real clicks and hand each started activity
 * its result by hand: the picture selector, the address picker and the parent screens waiting on a
 * child. Each test first prepares its data through Server (login, seed rows, a store with one
 * work) or direct ApiService calls, then builds the screen and polls with Server.until until the
 * expected texts or states appear. The static helpers manage, pickPhoto, uploadWork, orderList and
 * withdraw are package-visible because the other test classes reuse them; LegacyAndTasksTest calls
 * orderList and withdraw.
 */
package melrivel.shichao.wenle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.bottomnavigation.BottomNavigationBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvinix.http.HttpHelper;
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
import org.robolectric.shadows.ShadowToast;

import melrivel.shichao.wenle.module.images.activity.UploadImageActivity;
import melrivel.shichao.wenle.module.manage.activity.ModifyUploadWorkActivity;
import melrivel.shichao.wenle.module.manage.activity.ModifyWorksActivity;
import melrivel.shichao.wenle.module.manage.activity.StoreManageActivity;
import melrivel.shichao.wenle.module.manage.activity.WithdrawDetailActivity;
import melrivel.shichao.wenle.module.manage.fragment.ModifyAllWorkFragment;
import melrivel.shichao.wenle.module.order.activity.BOrderDetailsActivity;
import melrivel.shichao.wenle.module.order.activity.BoOrderActivity;
import melrivel.shichao.wenle.module.store.activity.BStoreActivityV4;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.ui.MainActivity_v2;
import melrivel.shichao.wenle.pro_v4.ui.activity.coupon.CouponActivity_v4;
import melrivel.shichao.wenle.ui.activity.AuthenticateActivity;
import melrivel.shichao.wenle.ui.activity.wallet.WalletActivity;
import melrivel.shichao.wenle.ui.activity.wallet.WithdrawActivity;
import melrivel.shichao.wenle.utils.PreferenceUtil;

/** The merchant's jobs: store management, works, store orders, wallet, coupons. */
@RunWith(RobolectricTestRunner.class)
public class MerchantTest {

    /**
     * Runs before every test, so each test works against a Server started just for it.
     */
    @Before
    public void setUp() throws Exception {
        Server.start();
    }

    @After
    public void tearDown() {
        // Paired with setUp so one test's Server does not carry into the next.
        Server.stop();
    }

    /**
     * Opens store management directly for a store that already exists, skipping the certification
     * flow.
     */
    static StoreManageActivity manage(int storeId) {
        // storeId goes in as a String extra while storeGrade goes in as an int, so the extra types
        // must stay as they are.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreManageActivity.class)
                .putExtra("storeId", String.valueOf(storeId)).putExtra("storeGrade", 1);
        return Robolectric.buildActivity(StoreManageActivity.class, intent).setup().get();
    }

    /** Answers the picture selector the activity has just opened with a photo. */
    static void pickPhoto(Activity activity) throws IOException {
        // The picker intent is taken off the queue of started activities, so this must run right
        // after the click that opened the selector and before anything else starts an activity.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        // System.nanoTime keeps the file names apart when one test picks several photos, such as
        // the two ID card slots.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8 by 8 PNG is enough for a real, decodable image file on disk.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<LocalMedia> picked = new ArrayList<>(Collections.singletonList(new LocalMedia(photo.getPath(), 1, 0)));
        // The picked list goes back under PictureConfig.EXTRA_RESULT_SELECTION with RESULT_OK,
        // which is where the selector library returns its picks.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
    }

    /** Picks the ID card photo of the authentication form's slot from the gallery. */
    private static void pickCard(AuthenticateActivity auth, int slot) throws IOException {
        auth.findViewById(slot).performClick();
        // Tapping the slot opens a dialog, and its 相册 option is what starts the gallery picker
        // that pickPhoto then answers.
        Ui.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册").performClick();
        pickPhoto(auth);
    }

    /**
     * A user applies for a store in the certification screens from the Mine tab; once it stands,
     * the tab opens its management, where he uploads a work (a picked picture goes up through
     * Qiniu) and finds it among the store's works.
     */
    @Test
    public void newStoreUploadsAWork() throws Exception {
        Server.login("13800000034");
        Server.seed("styles", "name", "日式");
        MainActivity_v2 main = Robolectric.buildActivity(MainActivity_v2.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(3);
        assertTrue(Server.until(() -> main.findViewById(R.id.tv_store) != null));
        main.findViewById(R.id.tv_store).performClick();
        AuthenticateActivity auth = Ui.next(main, AuthenticateActivity.class);
        ((EditText) auth.findViewById(R.id.ed_name)).setText("李墨");
        ((EditText) auth.findViewById(R.id.ed_store_name)).setText("墨池纹身");
        // The current dialog is kept before the city tap so the next wait can tell when a new
        // dialog has appeared.
        Dialog shown = ShadowDialog.getLatestDialog();
        auth.findViewById(R.id.tv_city).performClick();
        assertTrue(Server.until(() -> ShadowDialog.getLatestDialog() != shown));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-thread work queued by the dialog's button, so the form holds the city
        // before the next tap.
        ShadowLooper.idleMainLooper();
        Thread.sleep(900);   // the form takes no second tap within 800 ms (DoubleUtils)
        auth.findViewById(R.id.tv_address).performClick();
        // The address picker is answered by hand with an address and coordinates; the result code
        // 4 is passed exactly as the screen expects it.
        shadowOf(auth).receiveResult(shadowOf(auth).getNextStartedActivity(), 4,
                new Intent().putExtra("address", "西湖区一号").putExtra("lat", "30.25").putExtra("lng", "120.16"));
        auth.findViewById(R.id.tv_next).performClick();
        // The tap on tv_next only moves the form on to the card section, and the card slots can
        // only be tapped once that section is visible.
        assertTrue(Server.until(() -> auth.findViewById(R.id.ll_card_info).getVisibility() == View.VISIBLE));
        pickCard(auth, R.id.iv_cardy);
        pickCard(auth, R.id.iv_cardn);
        auth.findViewById(R.id.tv_submit).performClick();
        // The submit opens a confirmation dialog, and its okTv sends the application.
        ShadowDialog.getLatestDialog().findViewById(R.id.okTv).performClick();
        // The screen finishing marks the application as accepted; the same tv_store tap below then
        // leads to store management rather than certification.
        assertTrue(Server.until(auth::isFinishing));

        main.findViewById(R.id.tv_store).performClick();
        StoreManageActivity manage = Ui.next(main, StoreManageActivity.class);
        assertTrue(Server.until(() -> Ui.texts(manage).contains("墨池纹身")));
        // Style row 0 exists because "日式" was seeded before the screen opened.
        uploadWork(manage, "凤凰", 0);

        // The work list is opened from store management, so the check sees what the store itself
        // lists.
        manage.findViewById(R.id.tv_edit_work).performClick();
        ModifyWorksActivity works = Ui.next(manage, ModifyWorksActivity.class);
        assertTrue(Server.until(() -> Ui.texts(works).contains("凤凰")));
    }

    /** 上传作品: a work with a photo, its name, a price and the style of the row, sent. */
    static void uploadWork(StoreManageActivity manage, String name, int style) throws Exception {
        manage.findViewById(R.id.tv_upload_work).performClick();
        UploadImageActivity upload = Ui.next(manage, UploadImageActivity.class);
        // Row 0 of the picture grid holds the add button, while no picture has been picked yet.
        Ui.row(upload.findViewById(R.id.recycler_add_pictures), 0).findViewById(R.id.iv_add).performClick();
        pickPhoto(upload);
        ((EditText) upload.findViewById(R.id.et_name)).setText(name);
        ((EditText) upload.findViewById(R.id.et_total_money)).setText("900");
        RecyclerView styles = upload.findViewById(R.id.recycler_view_style);
        // Waits for the styles to load until row style exists: for style 0 at least one child must
        // be laid out, for style 2 at least three.
        assertTrue(Server.until(() -> Ui.laidOut(styles).getChildCount() > style));
        Ui.row(styles, style).performClick();
        upload.findViewById(R.id.tv_confirm).performClick();
        // Finishing is the upload screen's sign that the work was sent and accepted.
        assertTrue(Server.until(upload::isFinishing));
    }

    /** A work the server turns down (success false) is not reported uploaded: the upload screen says why and asks nothing. */
    @Test
    public void refusedWorkIsNotReportedUploaded() throws Exception {
        int storeId = Server.openStoreWithWork("13800000037", "墨池纹身", "锦鲤");
        // The refusals row makes the server answer v1/works/addWorks with success false and this
        // message.
        Server.seed("refusals", "path", "v1/works/addWorks", "message", "作品数量已达上限");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyUploadWorkActivity.class)
                .putExtra("type", 0).putExtra("storeId", String.valueOf(storeId));
        ModifyUploadWorkActivity upload = Robolectric.buildActivity(ModifyUploadWorkActivity.class, intent).setup().get();
        Ui.row(upload.findViewById(R.id.recycler_add_pictures), 0).findViewById(R.id.iv_add).performClick();
        pickPhoto(upload);
        ((EditText) upload.findViewById(R.id.ed_good_name)).setText("凤凰");
        ((EditText) upload.findViewById(R.id.ed_good_full_payment)).setText("900");
        upload.findViewById(R.id.tv_submit_yes).performClick();
        // The toast carries the server's own message, which shows the refusal reached the screen.
        assertTrue(Server.until(() -> "作品数量已达上限".equals(ShadowToast.getTextOfLatestToast())));
        // The success prompt must not appear, even though the same upload would show it on a
        // success.
        assertFalse(Ui.texts(upload).contains("作品上传成功，是否继续上传？"));
    }

    /** The store's works list goes on from the works it shows: of 11 works, a load-more brings the 11th. */
    @Test
    public void worksListLoadsTheEleventhWork() throws Exception {
        int storeId = Server.openStoreWithWork("13800000036", "墨池纹身", "作品0");
        for (int i = 1; i <= 10; i++) {
            // Together with the work openStoreWithWork creates, this loop gives 11 works: 作品0
            // through 作品10.
            HttpHelper.getInstance().create(ApiService.class).addWork(Token.getHeader(), "n", "1", "", "a.jpg", "作品" + i, 800, "",
                    PreferenceUtil.getUserID(), storeId, "作品" + i, 200, "", "", "1", "", 0, 0, 0, false).blockingFirst();
        }
        StoreManageActivity manage = manage(storeId);
        manage.findViewById(R.id.tv_edit_work).performClick();
        ModifyWorksActivity works = Ui.next(manage, ModifyWorksActivity.class);
        ModifyAllWorkFragment[] all = new ModifyAllWorkFragment[1];
        // The fragment is searched for until it exists and has a view, because the pager creates
        // its pages after the activity is set up.
        assertTrue(Server.until(() -> (all[0] = (ModifyAllWorkFragment) works.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ModifyAllWorkFragment && f.getView() != null).findFirst().orElse(null)) != null));
        // The adapter's data list is read directly, which is what the size checks below count.
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) all[0].getView().findViewById(R.id.recycler_view)).getAdapter();
        // ten works and the list's trailing null
        assertTrue(Server.until(() -> list.getData().size() == 11));
        // Calling onLoadmore directly stands in for a pull-up; passing null works here because the
        // test relies on it not needing the layout argument.
        all[0].onLoadmore(null);
        // The 11th work is added after the trailing null, so a first page of 11 entries becomes
        // 12.
        assertTrue(Server.until(() -> list.getData().size() == 12));
    }

    /** A customer's paid order waits in the store's orders; the store takes it and it goes on. */
    @Test
    public void storeTakesAPaidOrder() throws Exception {
        int buyer = Server.login("13900000032");
        int storeId = Server.openStoreWithWork("13800000032", "墨池纹身", "锦鲤");
        // paid: the payment's notice is the back office's record
        Server.seed("orders", "uid", buyer, "storeId", storeId, "goodId", 1, "goodType", 0, "orderStatus", 0, "payStatus", 1,
                "applyRefundStatus", 0, "totalMoney", 800, "realMoney", 800);
        StoreManageActivity manage = manage(storeId);
        // The 待接单 entry opens BoOrderActivity, whose page with argument 1 is checked next.
        Ui.find(manage.getWindow().getDecorView(), "待接单").performClick();
        BoOrderActivity orders = Ui.next(manage, BoOrderActivity.class);
        RecyclerView[] list = new RecyclerView[1];
        // The list is fetched again on each poll, since the page may not exist yet when the wait
        // begins.
        assertTrue(Server.until(() -> (list[0] = orderList(orders, 1)) != null && Ui.texts(list[0]).contains("锦鲤")));
        Ui.row(list[0], 0).performClick();

        BOrderDetailsActivity details = Ui.next(orders, BOrderDetailsActivity.class);
        assertTrue(Server.until(() -> Ui.texts(details).contains("确认接单")));
        // tv_bm_two is the button that shows 确认接单 for this order.
        details.findViewById(R.id.tv_bm_two).performClick();
        assertTrue(Server.until(details::isFinishing));
        ((ViewPager) orders.findViewById(R.id.view_pager)).setCurrentItem(2);
        assertTrue(Server.until(() -> (list[0] = orderList(orders, 2)) != null && Ui.texts(list[0]).contains("锦鲤")));
    }

    /** The list of an orders screen's tab (store or customer orders). */
    static RecyclerView orderList(FragmentActivity activity, int tab) {
        // Pages are matched by their "params_arg" argument, not by pager position, so the lookup
        // does not depend on the order in which fragments were added.
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        Fragment page = pages.stream().filter(f -> f.getArguments().getInt("params_arg") == tab).findFirst().orElse(null);
        // Returns null while the page or its view does not exist yet; callers treat null as "not
        // ready" inside their wait.
        return page == null || page.getView() == null ? null : Ui.laidOut(page.getView().findViewById(R.id.recycler_view));
    }

    /** A store's coupon, claimed on the store page, shows in the customer's coupons. */
    @Test
    public void couponClaimedOnTheStorePage() throws Exception {
        int storeId = Server.openStoreWithWork("13800000033", "墨池纹身", "锦鲤");
        // the store's coupon: issued through the back office
        Server.seed("coupons", "storeId", storeId, "activityName", "新人立减", "activityType", 1, "meetMoney", 100, "reduceMoney", 10);
        Server.login("13900000033");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BStoreActivityV4.class)
                .putExtra("storeId", String.valueOf(storeId));
        BStoreActivityV4 store = Robolectric.buildActivity(BStoreActivityV4.class, intent).setup().get();
        assertTrue(Server.until(() -> Ui.texts(store).contains("满100减10")));
        store.findViewById(R.id.llayout_discounts).performClick();
        // The discounts sheet is a popup window rather than a dialog, so it is found through the
        // application's latest popup.
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Ui.row(sheet.findViewById(R.id.recycler_store), 0).findViewById(R.id.tv_draw).performClick();

        // A new coupons screen is built after the claim, so it loads the customer's coupons fresh.
        CouponActivity_v4 mine = Robolectric.buildActivity(CouponActivity_v4.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.t_recycler_view);
        assertTrue(Server.until(() -> Ui.texts(Ui.laidOut(list)).contains("新人立减")));
    }

    /**
     * The store completes a customer's appointment: its income shows in the store wallet, and a
     * withdrawal of it shows in the withdrawal record, named as one.
     */
    @Test
    public void completedOrderPaysIntoTheWallet() throws Exception {
        int buyer = Server.login("13900000031");
        int storeId = Server.openStoreWithWork("13800000031", "墨池纹身", "锦鲤");
        // paid, time agreed: the payment's notice and the customer's answer are the back office's records here
        Server.seed("orders", "uid", buyer, "storeId", storeId, "goodType", 3, "orderStatus", 3, "payStatus", 1,
                "applyRefundStatus", 0, "areAppoint", 2, "totalMoney", 800, "realMoney", 800);
        StoreManageActivity manage = manage(storeId);
        Ui.find(manage.getWindow().getDecorView(), "进行中").performClick();
        BoOrderActivity orders = Ui.next(manage, BoOrderActivity.class);
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(Server.until(() -> (list[0] = orderList(orders, 2)) != null && Ui.texts(list[0]).contains("墨池纹身")));
        Ui.row(list[0], 0).performClick();
        BOrderDetailsActivity details = Ui.next(orders, BOrderDetailsActivity.class);
        assertTrue(Server.until(() -> Ui.texts(details).contains("服务完成")));
        // The button is found by its text, since the details screen draws its actions for the
        // order's state.
        Ui.find(details.getWindow().getDecorView(), "服务完成").performClick();

        manage.findViewById(R.id.tv_store_capital).performClick();
        // The wallet's intent is taken from the started activities and built with its own
        // controller, so the test can pause and resume it.
        Intent open = shadowOf(manage).getNextStartedActivity();
        ActivityController<WalletActivity> shown = Robolectric.buildActivity(WalletActivity.class, open).setup();
        // the completion answers nothing on screen; the wallet asks again each time it is back in front
        assertTrue(Server.until(() -> Ui.texts(shown.pause().resume().get()).contains("¥800.0")));
        WalletActivity wallet = shown.get();

        // The withdrawal draws 300 of the 800, which the record must show as +300.0.
        withdraw(wallet, "13800000031", "李墨", "300");

        wallet.findViewById(R.id.cd_detail).performClick();
        WithdrawDetailActivity record = Ui.next(wallet, WithdrawDetailActivity.class);
        RecyclerView rows = record.findViewById(R.id.recyclerView);
        // The record row names both the order type and the Alipay account that was used.
        assertTrue(Server.until(() -> Ui.texts(Ui.laidOut(rows)).containsAll(Arrays.asList("+300.0", "预约订单: 提现至支付宝(13800000031)"))));
    }

    /** A wallet's 提现: fills WithdrawActivity's Alipay account, name and amount, and confirms with the password. */
    static void withdraw(Activity wallet, String account, String name, String amount) throws InterruptedException {
        // Works for any wallet screen that has tv_drawings, which is why both the store wallet and
        // the invitation wallet use it.
        wallet.findViewById(R.id.tv_drawings).performClick();
        WithdrawActivity withdraw = Ui.next(wallet, WithdrawActivity.class);
        ((EditText) withdraw.findViewById(R.id.ed_alipay_phone)).setText(account);
        ((EditText) withdraw.findViewById(R.id.ed_name)).setText(name);
        ((EditText) withdraw.findViewById(R.id.ed_balance)).setText(amount);
        // The tap opens a password dialog; the two lines below use that same latest dialog.
        withdraw.findViewById(R.id.tv_deposit).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.ed_password)).setText("123456");
        // Returns without waiting; callers poll for the new amounts themselves.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
    }
}
