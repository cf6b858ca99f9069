// Stand-in for OkGo 3.x (com.lzy.okgo.OkGo): the entry point of the HTTP client. Requests are
// carried by the served OkHttp (okhttp3); answers are handed to the callbacks on the main thread.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {

    private static volatile OkGo instance;

    private final Handler delivery = new Handler(Looper.getMainLooper());
    private Application context;
    private OkHttpClient okHttpClient;
    /** Cached bodies by cache key: saved time and body. Kept on disk too once init() gave a context. */
    private final Map<String, Object[]> cache = new HashMap<>();

    public static OkGo getInstance() {
        if (instance == null) {
            synchronized (OkGo.class) {
                if (instance == null) instance = new OkGo();
            }
        }
        return instance;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static <T> DeleteRequest<T> delete(String url) {
        return new DeleteRequest<>(url);
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) okHttpClient = new OkHttpClient();
        return okHttpClient;
    }

    public Handler getDelivery() {
        return delivery;
    }

    /** Runs at once on the main thread, else posts it there. */
    public void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else delivery.post(r);
    }

    /** Cancels the queued and running calls made with this tag; they report nothing afterwards. */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        for (Call call : getOkHttpClient().dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : getOkHttpClient().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    public void cancelAll() {
        getOkHttpClient().dispatcher().cancelAll();
    }

    /** The body cached under the key, or null when there is none or it is older than cacheTime ms (-1: never old). */
    public synchronized String readCache(String key, long cacheTime) {
        if (key == null) return null;
        Object[] entry = cache.get(key);
        if (entry == null) entry = readCacheFile(key);
        if (entry == null) return null;
        if (cacheTime >= 0 && System.currentTimeMillis() - (Long) entry[0] > cacheTime) return null;
        return (String) entry[1];
    }

    public synchronized void writeCache(String key, String body) {
        if (key == null || body == null) return;
        Object[] entry = {System.currentTimeMillis(), body};
        cache.put(key, entry);
        File file = cacheFile(key);
        if (file == null) return;
        try (OutputStream out = new FileOutputStream(file)) {
            out.write((entry[0] + "\n" + body).getBytes(Charset.forName("UTF-8")));
        } catch (IOException ignored) {
            // the copy in memory still serves
        }
    }

    private Object[] readCacheFile(String key) {
        File file = cacheFile(key);
        if (file == null || !file.isFile()) return null;
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int n = 0;
            while (n < bytes.length) {
                int r = in.read(bytes, n, bytes.length - n);
                if (r < 0) break;
                n += r;
            }
            String text = new String(bytes, 0, n, Charset.forName("UTF-8"));
            int nl = text.indexOf('\n');
            Object[] entry = {Long.parseLong(text.substring(0, nl)), text.substring(nl + 1)};
            cache.put(key, entry);
            return entry;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private File cacheFile(String key) {
        if (context == null) return null;
        File dir = new File(context.getCacheDir(), "okgo-cache");
        if (!dir.isDirectory() && !dir.mkdirs()) return null;
        return new File(dir, okio.ByteString.encodeUtf8(key).md5().hex());
    }
}
