/*
 * Caches one Retrofit instance for the current WATERMARK_BASE_URL and rebuilds it, with a new
 * OkHttp client, when that URL changes.
 */
package cn.torretia.newmymvpkotlin.api.mapi;

import java.util.concurrent.TimeUnit;

import cn.torretia.newmymvpkotlin.api.liyaoapi.aes.InterceptorUtil;
import cn.torretia.newmymvpkotlin.config.MyServiceConfig;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 助眠接口的 Retrofit：参数经 InterceptorUtil 加密成 APIDATA；服务地址改变时重新创建
 */
public class RetrofitFactory {
    private static Retrofit retrofit;
    private static String baseUrl;

    public static synchronized Retrofit getInstence() {
        String url = MyServiceConfig.WATERMARK_BASE_URL;
        // Requires a non-null URL, since equals is called on it; earlier instances stay in use by
        // whoever still holds them.
        if (retrofit == null || !url.equals(baseUrl)) {
            // Interceptors run in the order added, so the log interceptor sees the request as the
            // token interceptor left it.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(InterceptorUtil.tokenInterceptor())
                    .addInterceptor(InterceptorUtil.LogInterceptor())
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            baseUrl = url;
        }
        return retrofit;
    }
}
