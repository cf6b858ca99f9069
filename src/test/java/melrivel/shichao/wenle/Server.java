package melrivel.shichao.wenle;

import com.lorvinix.http.HttpHelper;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import melrivel.shichao.wenle.module.config.UserInfoManager;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.login.UserInfoVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/**
 * Tests' side of the server stand-in: starts it and points the app at it, seeds what a back
 * office publishes, logs a user in through the app's own ApiService, and runs the main looper
 * until an asynchronous answer has arrived (bounded).
 */
final class Server {
    static String base;

    static void start() throws IOException {
        base = StubServer.start(0);
        System.setProperty(HttpHelper.SERVER_PROPERTY, base);
    }

    static void stop() {
        StubServer.stop();
        System.clearProperty(HttpHelper.SERVER_PROPERTY);
    }

    /** Runs the main looper until the condition holds; false after 10 s. */
    static boolean until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
        }
    }

    /** POST _seed/res with the fields (name, value, ...): a record only a back office makes. */
    static void seed(String res, Object... fields) throws IOException {
        post("_seed/" + res, fields);
    }

    /** POSTs the form fields (name, value, ...) to the path, as the app's calls do. */
    static void post(String path, Object... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(String.valueOf(fields[i]), String.valueOf(fields[i + 1]));
        }
        Request request = new Request.Builder().url(base + "/" + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException(path + ": " + response.code());
            }
        }
    }

    /** Registers / logs in the phone with an SMS code through ApiService and stores the user as the
     * app does; gives the user's id. */
    static int login(String phone) {
        ApiService api = HttpHelper.getInstance().create(ApiService.class);
        api.sendSms(Token.getHeader(), phone, "1").blockingFirst();
        UserInfoVo user = api.login(Token.getHeader(), phone, StubServer.smsCode(phone), "test", "android", "").blockingFirst();
        UserInfoManager.getInstance().updataUserInfo(user);
        return PreferenceUtil.getUserID();
    }
}
