package melrivel.shichao.wenle.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;

/**
 * App-wide helpers: request signing, login checks, toasts, keyboard, phone calls, navigation and
 * input checks.
 */
public class Utils {

    /**
     * The app's login screen, started by name so that this helper does not depend on the screen.
     */
    private static final String LOGIN_ACTIVITY = "melrivel.shichao.wenle.pro_v4.ui.activity.login.LoginActivity3";
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final int MIN_CLICK_INTERVAL = 800;
    private static long sLastClickTime;

    public static void toastMessage(Context context, String msg) {
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Base64 (no line breaks) of the UTF-8 text, as the Authorization header carries it.
     */
    public static String getBase64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Sign of a POST whose path has an id inside, e.g. ("v1/orders/", 7, "/reply", 7) signs
     * "v1/orders/7/reply" with id 7.
     */
    public static String getPostSign(String pathStart, Object pathId, String pathEnd, Object id) {
        return EncryptionURLUtils.getPostSign(pathStart + (pathId == null ? "" : pathId) + pathEnd, id);
    }

    public static String getGetSign(String path, Object id) {
        return EncryptionURLUtils.getGetSign(path, id);
    }

    public static boolean isLogin() {
        return PreferenceUtil.getIsLogin();
    }

    /**
     * Opens the login screen.
     */
    public static void gotoLogin(Context context) {
        Intent intent = new Intent().setComponent(new ComponentName(context.getPackageName(), LOGIN_ACTIVITY));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * True when the user is logged in; otherwise opens the login screen and gives false.
     */
    public static boolean isInto(Context context) {
        if (isLogin()) {
            return true;
        }
        gotoLogin(context);
        return false;
    }

    /**
     * The WebView's page address, for a caller on another thread (a JavascriptInterface method):
     * the URL may only be read on the UI thread, so the read is posted and waited for at most one
     * second. A timeout gives null, as no page does.
     */
    public static String getWebViewUrl(final WebView view) throws InterruptedException {
        final CountDownLatch latch = new CountDownLatch(1);
        final AtomicReference<String> current = new AtomicReference<>();
        view.post(new Runnable() {
            @Override
            public void run() {
                current.set(view.getUrl());
                latch.countDown();
            }
        });
        return latch.await(1, TimeUnit.SECONDS) ? current.get() : null;
    }

    /**
     * False for a second click within 800 ms of the last accepted one.
     */
    public static boolean isNotFastClick() {
        long now = System.currentTimeMillis();
        if (now - sLastClickTime >= MIN_CLICK_INTERVAL) {
            sLastClickTime = now;
            return true;
        }
        return false;
    }

    public static boolean isMobileNO(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /**
     * True when the text has only letters and digits, and both of them.
     */
    public static boolean isLetterDigit(String text) {
        if (text == null || !text.matches("[0-9A-Za-z]+")) {
            return false;
        }
        return text.matches(".*[0-9].*") && text.matches(".*[A-Za-z].*");
    }

    /**
     * True when the text holds an emoji (or another character outside the Basic Multilingual
     * Plane, or a dingbat/symbol).
     */
    public static boolean isEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if (cp > 0xFFFF || (cp >= 0x2600 && cp <= 0x27BF) || (cp >= 0x2B00 && cp <= 0x2BFF)
                    || cp == 0xFE0F || cp == 0x200D || (cp >= 0x2190 && cp <= 0x21FF)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void showSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (imm != null) {
            if (focus != null) {
                imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
            } else {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        }
    }

    public static void hideSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Size of the file in bytes.
     */
    public static long getFileSize(File file) {
        return file != null && file.exists() ? file.length() : 0L;
    }

    /**
     * Duration of a video or audio file in milliseconds; 0 when it cannot be read.
     */
    public static long getFileTime(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0L : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0L;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Driving route from start to end (Baidu coordinates) in the first map app installed: Baidu,
     * Gaode, then Tencent.
     */
    public static void startRoutePlanDriving(Context context, LatLng start, LatLng end, String startName, String endName) {
        if (MapUtil.isBaiduMapInstalled()) {
            MapUtil.openBaiDuNavi(context, start.latitude, start.longitude, startName, end.latitude, end.longitude, endName);
        } else if (MapUtil.isGdMapInstalled()) {
            MapUtil.openGaoDeNavi(context, start.latitude, start.longitude, startName, end.latitude, end.longitude, endName);
        } else if (MapUtil.isTencentMapInstalled()) {
            MapUtil.openTencentMap(context, start.latitude, start.longitude, startName, end.latitude, end.longitude, endName);
        } else {
            toastMessage(context, "请先安装百度地图、高德地图或腾讯地图");
        }
    }
}
