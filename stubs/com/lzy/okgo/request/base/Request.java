// Stand-in for OkGo 3.x (com.lzy.okgo.request.base.Request): a request being built (tag, headers, params,
// cache) and run by execute(), which hands it on to the served OkHttp client of OkGo.getInstance().
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final String method;
    protected Object tag;
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected final HttpParams params = new HttpParams();
    protected String cacheKey;
    protected long cacheTime = -1;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;

    protected Request(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) headers.put(key, value);
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    /** How long (ms) a cached body serves; -1: for ever. */
    public R cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        if (cacheMode != null) this.cacheMode = cacheMode;
        return (R) this;
    }

    protected abstract boolean hasBody();

    /** The OkHttp request this one stands for. */
    public okhttp3.Request generateRequest() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        for (Map.Entry<String, String> e : headers.entrySet()) builder.header(e.getKey(), e.getValue());
        if (!hasBody()) {
            HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) u.addQueryParameter(e.getKey(), e.getValue());
            return builder.url(u.build()).method(method, null).build();
        }
        return builder.url(url).method(method, generateBody()).build();
    }

    private RequestBody generateBody() {
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) form.add(e.getKey(), e.getValue());
            return form.build();
        }
        MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) multi.addFormDataPart(e.getKey(), e.getValue());
        for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet()) {
            for (File file : e.getValue()) {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                multi.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(mediaType, file));
            }
        }
        return multi.build();
    }

    /**
     * Runs the request. On the main thread the callback gets onStart, then onSuccess (any answer below
     * HTTP 500), onCacheSuccess (an answer from the cache, as the cache mode says) or onError (no answer
     * or HTTP 500+), then onFinish. A call cancelled through OkGo.cancelTag/cancelAll reports nothing more.
     */
    public void execute(final AbsCallback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        okGo.runOnMain(() -> callback.onStart(Request.this));
        // Only IF_NONE_CACHE_REQUEST reads the cache before the network in this stub; with
        // FIRST_CACHE_THEN_REQUEST, OkGo hands on the cached body first and then requests, but
        // here that mode only requests.
        if (cacheMode == CacheMode.IF_NONE_CACHE_REQUEST) {
            final String cached = okGo.readCache(cacheKey, cacheTime);
            if (cached != null) {
                okGo.getDelivery().post(() -> {
                    callback.onCacheSuccess(Response.success(true, (T) cached, null));
                    callback.onFinish();
                });
                return;
            }
        }
        final okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (RuntimeException e) {   // a malformed URL
            failed(callback, null, e);
            return;
        }
        okGo.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) failed(callback, null, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                if (call.isCanceled()) {
                    raw.close();
                    return;
                }
                // Only HTTP 500 and up count as failures in this stub; OkGo also reports a 404 as
                // an error.
                if (raw.code() >= 500) {
                    raw.close();
                    failed(callback, raw, new IOException("HTTP " + raw.code() + " " + raw.message()));
                    return;
                }
                final T body;
                try {
                    body = callback.convertResponse(raw);
                } catch (Throwable e) {
                    failed(callback, raw, e);
                    return;
                }
                // Only String bodies are written to the cache in this stub, whereas OkGo stores
                // any serializable body.
                if (cacheMode != CacheMode.NO_CACHE && raw.isSuccessful() && body instanceof String) {
                    okGo.writeCache(cacheKey, (String) body);
                }
                okGo.getDelivery().post(() -> {
                    if (call.isCanceled()) return;
                    callback.onSuccess(Response.success(false, body, raw));
                    callback.onFinish();
                });
            }
        });
    }

    private void failed(final AbsCallback<T> callback, final okhttp3.Response raw, final Throwable e) {
        final OkGo okGo = OkGo.getInstance();
        final String cached = cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE ? okGo.readCache(cacheKey, cacheTime) : null;
        okGo.getDelivery().post(() -> {
            if (cached != null) callback.onCacheSuccess(Response.success(true, (T) cached, null));
            else callback.onError(Response.error(false, raw, e));
            callback.onFinish();
        });
    }
}
