package melrivel.shichao.wenle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import melrivel.shichao.wenle.module.order.activity.MoOrderActivity;
import melrivel.shichao.wenle.module.order.activity.OrderDetailsActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.login.LoginActivity3;
import melrivel.shichao.wenle.ui.activity.ForgetPasActivity;
import melrivel.shichao.wenle.ui.activity.HisDynamicStateActivity;
import melrivel.shichao.wenle.ui.activity.ImproveShopActivity;
import melrivel.shichao.wenle.ui.activity.MyNeedActivity;
import melrivel.shichao.wenle.ui.activity.MyStoreActivity;
import melrivel.shichao.wenle.ui.activity.NeedDetailsActivity;
import melrivel.shichao.wenle.ui.activity.NotLoginActivity;
import stubserver.StubServer;

/**
 * Screens show the views their code looks up, and their tapped controls carry a word, each
 * reached through the screen that starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenViewsTest {

    @Before
    public void setUp() throws Exception {
        Server.start();
    }

    @After
    public void tearDown() {
        Server.stop();
    }

    /** An order My orders opens for appraisal (评价管理); 提交 (the host's tv_ok) sends the stars and words. */
    @Test
    public void appraisalOfAnOrderIsSubmitted() throws Exception {
        int storeId = Server.openStoreWithWork("13800000061", "墨池纹身", "锦鲤");
        int buyer = Server.login("13900000061");
        // paid; orderStatus 1 is the status whose row MoOrderListAdapter opens with the "reply" flag
        Server.seed("orders", "uid", buyer, "storeId", storeId, "goodId", 1, "goodType", 0, "orderStatus", 1, "payStatus", 1,
                "applyRefundStatus", 0, "totalMoney", 800, "realMoney", 800);
        MoOrderActivity orders = Robolectric.buildActivity(MoOrderActivity.class).setup().get();
        assertTrue(Server.until(() -> Ui.texts(orders).contains("锦鲤")));
        row(Ui.find(orders.getWindow().getDecorView(), "锦鲤")).performClick();
        assertTrue(Server.until(() -> shadowOf(orders).peekNextStartedActivity() != null));

        OrderDetailsActivity details = Ui.next(orders, OrderDetailsActivity.class);
        View page = Ui.laidOut(details.getWindow().getDecorView());
        for (int bar : new int[]{R.id.ratingbar_link_up, R.id.ratingbar_service_quality, R.id.ratingbar_store_environment}) {
            View stars = page.findViewById(bar);
            stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, stars.getWidth() - 1, 1, 0));
        }
        ((EditText) page.findViewById(R.id.tv_evaluate)).setText("手法细腻");
        TextView submit = page.findViewById(R.id.tv_ok);
        assertEquals("提交", submit.getText().toString());
        assertTrue(submit.isShown() && submit.getWidth() > 0);
        submit.performClick();
        assertTrue(Server.until(details::isFinishing));
        assertTrue(Server.post("v1/orderComment/getCommentList", "storeId", storeId).contains("手法细腻"));
    }

    /** My demands (我的 → 我的需求) opens a demand's detail, titled 详情单, with what was asked for. */
    @Test
    public void myDemandOpensItsDetail() throws Exception {
        int uid = Server.login("13900000062");
        Server.post("v1/demandList/add", "uid", uid, "city", "杭州市", "style", "锦鲤", "body", "手臂", "budget", "500", "remark", "水墨风");
        MyNeedActivity mine = Robolectric.buildActivity(MyNeedActivity.class).setup().get();
        assertTrue(Server.until(() -> Ui.texts(mine).contains("锦鲤")));
        row(Ui.find(mine.getWindow().getDecorView(), "锦鲤")).performClick();

        NeedDetailsActivity detail = Ui.next(mine, NeedDetailsActivity.class);
        assertTrue(Server.until(() -> Ui.texts(detail).containsAll(Arrays.asList("详情单", "锦鲤", "水墨风"))));
        detail.findViewById(R.id.finish_iv).performClick();
        assertTrue(detail.isFinishing());
    }

    /** Forgot password (from the not-logged-in page): the code button is worded, the title set, and the new password holds. */
    @Test
    public void forgottenPasswordIsReset() throws Exception {
        int uid = Server.login("13900000064");
        NotLoginActivity guest = Robolectric.buildActivity(NotLoginActivity.class).setup().get();
        guest.findViewById(R.id.forget_pas_tv).performClick();

        ForgetPasActivity reset = Ui.next(guest, ForgetPasActivity.class);
        TextView send = reset.findViewById(R.id.send_code_tv);
        assertTrue(Ui.texts(reset).containsAll(Arrays.asList("重置密码", "获取验证码")));
        ((EditText) reset.findViewById(R.id.tel_et)).setText("13900000064");
        send.performClick();
        assertTrue(Server.until(() -> send.getText().toString().startsWith("获取验证码(")));
        ((EditText) reset.findViewById(R.id.code_et)).setText(StubServer.smsCode("13900000064"));
        ((EditText) reset.findViewById(R.id.pas_et)).setText("abc123456");
        reset.findViewById(R.id.ok_tv).performClick();
        assertTrue(Server.until(reset::isFinishing));
        Server.post("v1/users/checkPwd", "uid", uid, "password", "abc123456");
    }

    /**
     * A merchant's store page (from 完善店铺信息) opens with the store's name, address and its works'
     * styles and, in its dynamics' marquee, the two works it posted in two styles; 全部动态 lists
     * them, and 删除 takes one away.
     */
    @Test
    public void myStoreOpens() throws Exception {
        Server.seed("styles", "name", "老传统");
        Server.seed("styles", "name", "水墨");
        int storeId = Server.openStoreWithWork("13800000065", "墨池纹身", "锦鲤");
        MerchantTest.uploadWork(MerchantTest.manage(storeId), "凤凰", 0);   // the newest style, 水墨, stands first
        ImproveShopActivity improve = Robolectric.buildActivity(ImproveShopActivity.class).setup().get();
        improve.findViewById(R.id.tv_spare).performClick();

        MyStoreActivity store = Ui.next(improve, MyStoreActivity.class);
        assertTrue(Server.until(() -> Ui.texts(store).containsAll(Arrays.asList("墨池纹身", "西湖区一号", "#老传统 #水墨 "))));
        MarqueeView<?, ?> marquee = store.findViewById(R.id.marqueeView4);
        assertTrue(Server.until(() -> marquee.getChildCount() == 2));
        assertEquals("墨池纹身 上传了新的作品", Ui.text(marquee.getChildAt(0), R.id.title));
        assertEquals("@凤凰 @锦鲤", Ui.text(marquee.getChildAt(0), R.id.secondTitle) + " " + Ui.text(marquee.getChildAt(1), R.id.secondTitle));

        Ui.tap(store, "全部动态");
        HisDynamicStateActivity all = Ui.next(store, HisDynamicStateActivity.class);
        assertTrue(Server.until(() -> Ui.texts(all).containsAll(Arrays.asList("墨池纹身 上传了新的作品", "@凤凰", "@锦鲤"))));
        Ui.row(all.findViewById(R.id.recyclerView), 0).findViewById(R.id.delect_tv).performClick();
        assertTrue(Server.until(() -> !Ui.texts(all).contains("@凤凰") && Ui.texts(all).contains("@锦鲤")));
        String left = Server.post("v1/dynamic/" + storeId);
        assertTrue(left.contains("锦鲤") && !left.contains("凤凰"));
    }

    /** Login by code, as the app opens it: 获取验证码 stands on the button and sends the code; 密码登陆 switches. */
    @Test
    public void loginCodeButtonIsWorded() throws Exception {
        LoginActivity3 login = Robolectric.buildActivity(LoginActivity3.class).setup().get();
        TextView code = login.findViewById(R.id.tv_code);
        assertTrue(Ui.texts(login).containsAll(Arrays.asList("获取验证码", "验证码登陆", "密码登陆")));
        assertTrue(code.getWidth() > 0);
        assertEquals(View.GONE, login.findViewById(R.id.ed_password).getVisibility());
        ((EditText) login.findViewById(R.id.ed_phone)).setText("13900000065");
        code.performClick();
        assertTrue(Server.until(() -> StubServer.smsCode("13900000065") != null && code.getText().toString().endsWith("s")));
        login.findViewById(R.id.bt_switch).performClick();
        assertTrue(Ui.texts(login).contains("验证码登陆"));
        assertEquals(View.VISIBLE, login.findViewById(R.id.ed_password).getVisibility());
        assertEquals(View.GONE, code.getVisibility());
    }

    /** The row of a list that holds the view. */
    private static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
