package melrivel.shichao.wenle;

import com.lorvinix.event.LiveBus;
import com.lorvinix.http.HttpHelper;

import com.google.gson.JsonParser;

import com.tencent.mmkv.MMKV;

import io.rong.imlib.RongIMClient;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import melrivel.shichao.wenle.module.config.UserInfoManager;
import melrivel.shichao.wenle.module.source.qiniu.QiNiuUploadFile;
import melrivel.shichao.wenle.module.source.rongyun.RongYunChat;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.login.UserInfoVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.HttpError;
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

    /** Starts the stand-in, empty, and the app afresh, pointed at it. */
    static void start() throws Exception {
        base = StubServer.start(0);
        System.setProperty(HttpHelper.SERVER_PROPERTY, base);
        // As in a new process: the singletons that keep what their first caller gave (the
        // preference file, the MMKV store, HttpError's, RongYunChat's context, the Qiniu upload
        // token, the event bus with the earlier tests' screens on it) start empty in each test, and
        // the IM is not connected.
        clear(PreferenceUtil.class, "mSharedPreferences");
        PreferenceUtil.init(RuntimeEnvironment.getApplication());
        clear(MMKV.class, "defaultInstance");
        clear(HttpError.class, "error");
        clear(RongYunChat.class, "rongYunChat");
        clear(QiNiuUploadFile.class, "qiNiuUploadFile");
        clear(LiveBus.class, "sDefault");
        RongIMClient.getInstance().disconnect();
    }

    private static void clear(Class<?> owner, String field) throws ReflectiveOperationException {
        Field f = owner.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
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

    /** POSTs the form fields (name, value, ...) to the path, as the app's calls do; gives the answer. */
    static String post(String path, Object... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(String.valueOf(fields[i]), String.valueOf(fields[i + 1]));
        }
        Request request = new Request.Builder().url(base + "/" + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException(path + ": " + response.code());
            }
            return response.body().string();
        }
    }

    /** GETs the path; gives the answer. */
    static String get(String path) {
        Request request = new Request.Builder().url(base + "/" + path).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * A merchant (logged in by phone) opens a store in 杭州市 with the fields the authentication
     * screen sends, and posts a work of style 1 through ApiService.addWork; gives the store's id.
     */
    static int openStoreWithWork(String phone, String storeName, String work) throws IOException {
        int uid = login(phone);
        int storeId = new JsonParser().parse(post("v1/authenticates", "uid", uid, "name", "李墨", "storeName", storeName,
                "province", "浙江省", "city", "杭州市", "area", "西湖区", "address", "西湖区一号", "lat", 30.25, "lng", 120.16))
                .getAsJsonObject().get("id").getAsInt();
        HttpHelper.getInstance().create(ApiService.class).addWork(Token.getHeader(), "n", "1", "", "a.jpg", work, 800, "",
                uid, storeId, work, 200, "", "", "1", "", 0, 0, 0, false).blockingFirst();
        return storeId;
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
