/*
 * Sends GET, POST and DELETE requests through OkGo, each carrying an Authorization header built
 * from the stored user ID and token. OkGo's start, success, cache, error and finish callbacks are
 * forwarded to shared private handlers that drive the caller's OnResponseCallback. The public
 * overloads only fill in a default tag of a single space and a cache mode before calling
 * baseOkGoGet or baseOkGoPost; okGoDelete builds its request itself. Successful bodies are checked
 * for a business code that can reset stored state or send the user to login.
 */
package melrivel.shichao.wenle.http;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import melrivel.shichao.wenle.callback.OnResponseCallback;
import melrivel.shichao.wenle.utils.GsonUtils;
import melrivel.shichao.wenle.utils.NetWorkUrils;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.Utils;

public class OkGoServer {

    //  单例模式
    private static OkGoServer s_Instance;
    /**
     * Lazily creates the one shared instance with double-checked locking. The class keeps no other
     * fields, so callers share nothing through it beyond the PreferenceUtil values read on each
     * request.
     */
    public static OkGoServer getInstance() {
        if (s_Instance == null) {
            synchronized (OkGoServer.class) {
                if (s_Instance == null) {
                    s_Instance = new OkGoServer();
                }
            }
        }
        return s_Instance;
    }

    /**
     * okGo的get请求，缓存逻辑是没有缓存
     *
     * @param context
     * @param okGoGetApi      请求的Api
     * @param okGoGetParams   Api附带参数
     * @param onResponseCallback 结果返回回调接口
     */
    public void okGoGet(Context context, String okGoGetApi, String okGoGetParams, OnResponseCallback onResponseCallback) {
        // Passes a single-space tag and NO_CACHE, so this overload never serves a cached body.
        baseOkGoGet(context, " ", CacheMode.NO_CACHE, okGoGetApi, okGoGetParams, onResponseCallback);
    }

    /**
     * okGo的get请求，缓存逻辑自己传进来
     *
     * @param context
     * @param cacheMode       缓存逻辑
     * @param okGoGetApi      请求的Api
     * @param okGoGetParams   Api附带参数
     * @param onResponseCallback 结果返回回调接口
     */

    public void okGoGet(Context context, CacheMode cacheMode, String okGoGetApi, String okGoGetParams, OnResponseCallback onResponseCallback) {
        baseOkGoGet(context, " ",cacheMode, okGoGetApi, okGoGetParams, onResponseCallback);
    }


    /**
     * This is the only GET overload that forwards a caller-chosen tag instead of the single-space
     * default.
     */
    public void okGoGet(Context context, String intoTag,CacheMode cacheMode, String okGoGetApi, String okGoGetParams, OnResponseCallback onResponseCallback) {
        baseOkGoGet(context,intoTag, cacheMode, okGoGetApi, okGoGetParams, onResponseCallback);
    }


    /**
     * okGo的post请求，缓存逻辑是没有缓存
     *
     * @param okGoPostApi      请求的Api
     * @param okGoPostParams   Api请求的Body
     * @param onResponseCallback  结果返回回调接口
     */
    public void okGoPost(Context context, String okGoPostApi, HttpParams okGoPostParams, OnResponseCallback onResponseCallback) {
        baseOkGoPost(context,   " ",CacheMode.NO_CACHE, okGoPostApi, okGoPostParams, onResponseCallback);
    }

    /**
     * okGo的post请求，缓存逻辑自己传进来
     *
     * @param cacheMode        缓存逻辑
     * @param okGoPostApi      请求的Api
     * @param okGoPostParams   Api请求的Body
     * @param onResponseCallback  结果返回回调接口
     */
    public void okGoPost(Context context, CacheMode cacheMode, String okGoPostApi, HttpParams okGoPostParams, OnResponseCallback onResponseCallback) {
        baseOkGoPost(context,   " ",cacheMode, okGoPostApi, okGoPostParams, onResponseCallback);
    }

    public void okGoPost(Context context,@NotNull  String intoTag, CacheMode cacheMode, String okGoPostApi, HttpParams okGoPostParams, OnResponseCallback onResponseCallback) {
        baseOkGoPost(context,  intoTag,cacheMode, okGoPostApi, okGoPostParams, onResponseCallback);
    }


    /**
     * Builds the request inline with the same Authorization rule as POST. Caching is fixed at
     * NO_CACHE and there is no onCacheSuccess override. The only tag set is the context, and a 400
     * status goes through onSuccess400Error as in the other requests.
     */
    public void okGoDelete(Context context, String Api, HttpParams params, OnResponseCallback onResponseCallback) {
        OkGo.<String>delete(Api)
                .tag(context)
                .headers("Content-Type", "application/json;charset=utf-8")
                .headers("Authorization", "wenle " + (!PreferenceUtil.getToken().isEmpty() ? Utils.getBase64(PreferenceUtil.getUserID() + ":" + PreferenceUtil.getToken()) : "MDpkOTBkMTFmMDdlM2JlYTg3OGI0NjExNGFmYTc0NTk1OA=="))
                .params(params)
                .cacheKey("cacheKay_" + Api)
                .cacheTime(-1L)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        onHttpStart(request, onResponseCallback);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.getRawResponse().code() == 400) {
                            onSuccess400Error(context, response, Api, onResponseCallback);
                        } else {
                            onHttpSuccess(context, response, Api, onResponseCallback, -1);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        onHttpError(context, response, Api, onResponseCallback);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        onHttpFinish(onResponseCallback);
                    }
                });
    }


    /**
     * The Authorization value is "wenle " followed by the Base64 of userID:token when a token is
     * stored, otherwise a fixed encoded string. It is rebuilt on every call, so a token saved
     * after login applies to the next request. The cache key uses only the API path, not the query
     * part, so all GETs to one path share a cache entry. A cacheTime of -1 is OkGo's never-expire
     * setting.
     */
    private void baseOkGoGet(Context context,String intoTag, CacheMode cacheMode,
                             String okGoGetApi, String okGoGetParams,
                              OnResponseCallback onResponseCallback) {
        // okGoGetParams is either null or at least three characters long. Its first two characters
        // and last character are cut off, then commas and spaces are removed, and the result is
        // appended to the API. Example: "ab?x=1, &y=2c" becomes "?x=1&y=2". A non-null string
        // shorter than three characters makes substring throw before any request is made.
        OkGo.<String>get(okGoGetApi + (okGoGetParams == null ? "" : okGoGetParams.substring(2, okGoGetParams.length() - 1).replace(",", "")).replace(" ", ""))
                .tag(context)
                .headers("Content-Type", "application/json")
                .headers("Authorization", "wenle " + (!PreferenceUtil.getToken().isEmpty() ? Utils.getBase64(PreferenceUtil.getUserID() + ":" + PreferenceUtil.getToken()) : "MDpkOTBkMTFmMDdlM2JlYTg3OGI0NjExNGFmYTc0NTk1OA=="))
                .cacheKey("cacheKay_" + okGoGetApi)
                .tag(intoTag)
                .cacheTime(-1L)
                .cacheMode(cacheMode)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        onHttpStart(request, onResponseCallback);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // A 400 status that reaches onSuccess is reported as an error through
                        // onSuccess400Error and skips the normal body handling.
                        if (response.getRawResponse().code() == 400) {
                            onSuccess400Error(context, response, okGoGetApi, onResponseCallback);
                        } else {
                            onHttpSuccess(context, response, okGoGetApi, onResponseCallback, -1);
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        onHttpSuccess(context, response, okGoGetApi, onResponseCallback, -1);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        onHttpError(context, response, okGoGetApi, onResponseCallback);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        onHttpFinish(onResponseCallback);
                    }
                });
    }

    private void baseOkGoPost(Context context, @NotNull String intoTag,  CacheMode cacheMode,  String okGoPostApi, HttpParams okGoPostParams, OnResponseCallback onResponseCallback) {

        // Uses the same header, cache key rule and callback flow as baseOkGoGet. The difference is
        // that the parameters are attached as HttpParams instead of being appended to the URL.
        OkGo.<String>post(okGoPostApi)
                .tag(context)
                .headers("Content-Type", "application/json;charset=utf-8")
                .headers("Authorization", "wenle " + (!PreferenceUtil.getToken().isEmpty() ? Utils.getBase64(PreferenceUtil.getUserID() + ":" + PreferenceUtil.getToken()) : "MDpkOTBkMTFmMDdlM2JlYTg3OGI0NjExNGFmYTc0NTk1OA=="))
                .params(okGoPostParams)
                .cacheKey("cacheKay_" + okGoPostApi)
                .tag(intoTag)
                .cacheTime(-1L)
                .cacheMode(cacheMode)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        onHttpStart(request, onResponseCallback);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.getRawResponse().code() == 400) {
                            onSuccess400Error(context, response, okGoPostApi, onResponseCallback);
                        } else {
                            onHttpSuccess(context, response, okGoPostApi, onResponseCallback, -1);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        onHttpError(context, response, okGoPostApi, onResponseCallback);
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        onHttpSuccess(context, response, okGoPostApi, onResponseCallback, -1);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        onHttpFinish(onResponseCallback);
                    }
                });
    }


    private void onHttpStart(Request<String, ? extends Request> request, OnResponseCallback onResponseCallback) {

        if (onResponseCallback != null) {
            onResponseCallback.onResponseStart();
        }
    }

    /**
     * onResponseSuccess is reached only through the JSONException branch below. A body with both a
     * string msg and an integer code is treated as a status envelope and never handed to the
     * callback. requestCode is not read by this method.
     */
    private void onHttpSuccess(Context context, Response<String> result,
                               String requestApi, OnResponseCallback onResponseCallback,
                               int requestCode) {
        // Nothing is delivered, not even for cached bodies, when the callback is null or
        // NetWorkUrils reports no connection.
        if (onResponseCallback != null&& NetWorkUrils.INSTANCE.isNetworkConnected()) {
            try {
                JSONObject jsonObject = new JSONObject(result.body());
                 // Throws JSONException if the body is not a JSON object, has no msg, or has no
                 // integer code. That exception is the route to onResponseSuccess.
                 jsonObject.getString("msg");
                int code = jsonObject.getInt("code");

                // Example: {"code":103,"msg":"x"} clears all preferences and opens login. Code
                // 2000 resets the tatto ID and state to 0 and -2, and 2002 does the same for the
                // user auth ID and state. Any other code does nothing.
                switch (code) {
                    case 103:
                        try {
                            PreferenceUtil.removeAllData();
                            Utils.gotoLogin(context);
                        } catch (Exception e) {
                            // Failures while clearing data or opening login are printed and
                            // dropped, so the finish callback still runs.
                            e.printStackTrace();
                        }

                        break;
                    case 2000:
                        PreferenceUtil.setTattoID(0);
                        PreferenceUtil.setTattoState(-2);
                        break;
                    case 2002:
                        PreferenceUtil.setUserAuthID(0);
                        PreferenceUtil.setUserAuthState(-2);
                        break;

                }

            } catch (JSONException e) {
                // Example: {"list":[]} has no msg, so getString throws; if isGoodJSON accepts the
                // text, it is passed unchanged to onResponseSuccess.
                if (GsonUtils.isGoodJSON(result.body(), context)) {
                    try{
                        onResponseCallback.onResponseSuccess(requestApi, result.body());
                    }catch (Exception e1){
                        // An exception thrown inside the caller's success handler is printed here
                        // instead of reaching OkGo.
                        e1.printStackTrace();
                    }
                }
            }
        }
    }

    private void onHttpError(Context context, Response<String> result, String requestApi, OnResponseCallback onResponseCallback) {
        // Passes the library's message to the callback and then shows a fixed toast. Neither
        // happens when the callback is null.
        if (onResponseCallback != null) {
            onResponseCallback.onResponseError(requestApi, result.message());
            // 处理http请求失败场景，例：无网络，或者服务器出现500问题
            Utils.toastMessage(context, "服务器出现异常，请稍后再试~");
        }
    }

    /**
     * Example: the body {"msg":"bad"} reports "bad". A body that is not JSON or lacks msg falls
     * back to result.message(). A null or empty body reports nothing, though onHttpFinish still
     * follows.
     */
    private void onSuccess400Error(Context context, Response<String> result, String requestApi, OnResponseCallback onResponseCallback) {
        try {
            if (onResponseCallback != null && result.body() != null && result.body().length() > 0) {
                // 处理http请求异常场景，例：400 提示错误
                JSONObject json = new JSONObject(result.body());
                onResponseCallback.onResponseError(requestApi, json.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (onResponseCallback != null) {
                onResponseCallback.onResponseError(requestApi, result.message());
            }
        }
    }

    /**
     * Forwards OkGo's finish event, which comes after the success, cache or error handler.
     */
    private void onHttpFinish(OnResponseCallback onResponseCallback) {
        if (onResponseCallback != null) {
            onResponseCallback.onResponseComplete();
        }
    }

}
