package com.lorvinix.http;

import java.util.concurrent.TimeUnit;

import melrivel.shichao.wenle.module.config.URL;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client: create(ApiService.class) gives the service. Responses are read with Gson
 * and returned as RxJava2 Flowables.
 * <p>
 * The system property {@value #SERVER_PROPERTY} (a base URL such as http://127.0.0.1:8080/) sends
 * every request to that server instead of the host written in the code; the path stays.
 */
public class HttpHelper {

    public static final String SERVER_PROPERTY = "wenle.server";

    private static volatile HttpHelper sInstance;
    private final Retrofit mRetrofit;

    private HttpHelper() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(serverInterceptor())
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(URL.BASE_URL9001)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static HttpHelper getInstance() {
        if (sInstance == null) {
            synchronized (HttpHelper.class) {
                if (sInstance == null) {
                    sInstance = new HttpHelper();
                }
            }
        }
        return sInstance;
    }

    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }

    /**
     * The server named by the {@value #SERVER_PROPERTY} property, or null when it is not set.
     */
    public static HttpUrl server() {
        String value = System.getProperty(SERVER_PROPERTY);
        return value == null || value.trim().isEmpty() ? null : HttpUrl.parse(value.trim());
    }

    /**
     * Rewrites each request's scheme, host and port to the server of {@link #server()} when it is
     * set, keeping path and query; without it requests go where the code sends them.
     */
    public static Interceptor serverInterceptor() {
        return chain -> {
            Request request = chain.request();
            HttpUrl server = server();
            if (server != null) {
                HttpUrl url = request.url().newBuilder()
                        .scheme(server.scheme())
                        .host(server.host())
                        .port(server.port())
                        .build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        };
    }
}
