/*
 * Builds the OkHttp interceptors that shape outgoing API requests. tokenInterceptor merges the
 * stored user id and token, fixed app identifiers, device details and every URL query parameter
 * into one JSON object. It encrypts that object and resends the request as a POST whose form body
 * holds only the APIDATA field. tokenInterceptor_NoAes copies form fields and the same identifiers
 * into the query string instead. Both read AppClient.userData on every request, so it must be
 * populated before the first call. headerInterceptor adds a JSON Content-Type header, and
 * LogInterceptor logs request and response lines.
 */
package cn.torretia.newmymvpkotlin.api.liyaoapi.aes;

import android.os.Build;
import android.util.Log;

import cn.torretia.newmymvpkotlin.base.AppClient;

import java.util.Locale;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

public class InterceptorUtil {

    /**
     * Log tag used by LogInterceptor's logger.
     */
    public static String TAG = "TMgInterceptorUtil";

    public static Interceptor tokenInterceptor() {
        return chain -> {
            // Read per request rather than when the interceptor is built, so a new login applies
            // to the next call without rebuilding the client.
            String userid = AppClient.userData.getUserid();
            String token = AppClient.userData.getToken();
            Request request = chain.request();
            HttpUrl url = request.url();
            Set<String> keys = url.queryParameterNames();
            JSONObject jsonObject = new JSONObject();
            String APIDATA = "";
            try {
                // Only the literal text "null" becomes "0". A null reference here would throw
                // NullPointerException inside the interceptor.
                jsonObject.put("user_id", userid.equals("null")?"0":userid);
                jsonObject.put("token", token.equals("null")?"0":token);
                jsonObject.put("package_name","com.jjym.guess");
                jsonObject.put("version","3.6.365");
                jsonObject.put("channel","huawei");
                jsonObject.put("brand", Build.BRAND);
                jsonObject.put("model",Build.MODEL);
                jsonObject.put("os_version",Build.VERSION.RELEASE);
                String country = Locale.getDefault().getCountry();
                // Example: a default locale country of CN gives "zh", while TW or US gives "en".
                jsonObject.put("lang",(country.equals("zh")||country.equals("CN")) ? "zh":"en");
                // Query parameters are added after the fixed fields, and JSONObject.put replaces
                // existing keys. A query parameter named user_id or token therefore overrides the
                // stored value. Example: ?page=2 adds "page":"2".
                for (String key : keys) {
                    jsonObject.put(key, url.queryParameter(key));
                }
                // If a JSONException is thrown before this line, APIDATA stays "" and the request
                // is still sent with that empty value.
                APIDATA = new FH_CipherUtilWithPHP().encrypt(jsonObject.toString().getBytes());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            FormBody.Builder formBuilder = new FormBody.Builder()
                    .add("APIDATA", APIDATA);
            // A fresh builder keeps only the URL, so the original method, headers and body are
            // dropped. The query string is left on the URL as well as being inside the encrypted
            // payload.
            request = new Request.Builder().url(request.url()).post(formBuilder.build()).build();
            return chain
                    .proceed(request);
        };
    }

    public static Interceptor tokenInterceptor_NoAes() {
        return chain -> {
            String userid = AppClient.userData.getUserid();
            String token = AppClient.userData.getToken();
            Request request = chain.request();
            HttpUrl.Builder urlBuilder = request.url().newBuilder();

            // Requires the request body to be a FormBody. Each form field is copied into the query
            // string.
            FormBody requestBody1 = (FormBody) request.body();
            for (int i = 0; i < requestBody1.size(); i++) {
                urlBuilder.addQueryParameter(requestBody1.name(i), requestBody1.value(i));
            }

            // addQueryParameter appends rather than replaces, so a name already in the URL appears
            // twice. noAes=1 marks the unencrypted variant.
            urlBuilder.addQueryParameter("user_id", userid)
                    .addQueryParameter("token", token)
                    .addQueryParameter("package_name","com.jjym.guess")
                    .addQueryParameter("version","3.6.365")
                    .addQueryParameter("channel","huawei")
                    .addQueryParameter("noAes","1");
            HttpUrl httpUrl1 = urlBuilder.build();
            // The original body is kept, so form fields travel both in the query string and in the
            // body.
            Request request1 = request.newBuilder()
                    .method(request.method(), request.body())
                    .url(httpUrl1)
                    .build();

            return chain.proceed(request1);
        };
    }

    /**
     * Rebuilds the request with its own URL, method and body unchanged, giving an equivalent
     * request.
     */
    private Request addParam(Request request) {
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        Request request1 = request.newBuilder()
                .method(request.method(), request.body())
                .url(urlBuilder.build())
                .build();
        return request1;
    }


    /**
     * 请求头
     */
    public static Interceptor headerInterceptor() {
        // addHeader appends, so a Content-Type header already on the request is kept alongside
        // this one.
        return chain -> {
            Request request = chain.request();
            //添加公共header
            Request request1 = request.newBuilder()
                    .addHeader("Content-Type", "application/json")
                    .build();
            return chain
                    .proceed(request1);
        };
    }

    public static HttpLoggingInterceptor LogInterceptor() {
        // BASIC level logs only request and response lines, not headers or bodies. Each line goes
        // to Logcat at debug level under TAG.
        return new HttpLoggingInterceptor(message -> Log.d(InterceptorUtil.TAG, "LogInterceptor() called :" + message)).setLevel(HttpLoggingInterceptor
                .Level.BASIC);
    }
}
