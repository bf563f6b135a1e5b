/*
 * A Retrofit converter factory that serializes request objects to JSON with Gson. When created
 * with isAes true, it decrypts the response's "data" field before Gson maps the body to the target
 * type. decryptData parses the response and decrypts "data" with the key from PublicApiConst. It
 * then writes the result back as an object, array or plain string, depending on what the decrypted
 * text parses as. The flag is fixed at creation and passed into each converter.
 */
package cn.torretia.newmymvpkotlin.api.publicapi.aes;

import android.util.Log;

import cn.torretia.newmymvpkotlin.api.publicapi.PublicApiConst;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class PublicMGsonConverterFactory extends Converter.Factory {

    private Gson gson;
    /**
     * The initializer value is overwritten by the constructor.
     */
    private boolean isAes = true;

    public static PublicMGsonConverterFactory create(boolean isAes) {
        return new PublicMGsonConverterFactory(isAes);
    }


    private PublicMGsonConverterFactory(boolean isAes) {
        this.isAes = isAes;
        this.gson = new Gson();
    }


    //请求体转换
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // RequestBodyConverter.convert does not read isAes, so request bodies are plain JSON in
        // both modes.
        return new RequestBodyConverter<>(type, isAes, gson);
    }

    //响应体转换
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // ResponseBodyConverter is an inner class so it can call the outer instance's decryptData.
        return new ResponseBodyConverter<>(type, isAes);
    }

    /**
     * 自定义ResponseBodyConverter
     *
     * @param <T>
     */
    public class ResponseBodyConverter<T> implements Converter<ResponseBody, T> {

        private boolean isAes = true;
        private Type type;

        ResponseBodyConverter(Type type, boolean isAes) {
            this.isAes = isAes;
            this.type = type;
        }

        /**
         * 这里我们自己对返回的ResponseBody进行解析
         * ResponseBody包含了响应码、响应消息、响应头、响应体等
         * 我们可以按照我们的需求对响应进行统一处理
         *
         * @param value
         * @return
         * @throws IOException
         */
        @Override
        public T convert(ResponseBody value) throws IOException {
            try {
                // string() consumes the whole body once. The finally block closes it even when
                // parsing throws.
                String response = value.string();//首先获取ResponseBody的string值
                if (isAes) {
                    // If decryption fails, decryptData returns the original text, so Gson parses
                    // the still-encrypted response.
                    return new Gson().fromJson(PublicMGsonConverterFactory.this.decryptData(response), type);//解密data后按照自定义Bean的方式解析返回值，并返回对象
                } else {
                    return new Gson().fromJson(response, type);//按照普通json的方式解析返回值，并返回对象
                }
            } finally {
                value.close();
            }
        }
    }

    //解密data字段并替换回原json
    private String decryptData(String body) {
        try {
            JSONObject bodyJson = new JSONObject(body);
            // optString yields "" when "data" is absent, and that empty string is passed on to
            // decryption.
            String encryptedData = (bodyJson.optString("data"));
            String decrypt = PublicAESEncrypUtil.Decrypt(encryptedData, PublicApiConst.INSTANCE.getApiAes());

            // nextValue decides the type from the first token. Example: decrypted "[1,2]" is
            // stored as a JSONArray, "{...}" as a JSONObject, and anything else as the raw
            // decrypted string.
            Object json = new JSONTokener(decrypt).nextValue();
            if (json instanceof JSONObject) {
                bodyJson.put("data", new JSONObject(decrypt));
            } else if (json instanceof JSONArray) {
                bodyJson.put("data", new JSONArray(decrypt));
            } else {
                bodyJson.put("data", decrypt);
            }
            // Reached only when every step succeeds. On any exception the caller gets the body
            // unchanged.
            body = bodyJson.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("yxdyxd", "" + body);
        return body;
    }


    public static class RequestBodyConverter<T> implements Converter<T, RequestBody> {
        private static final MediaType MEDIA_TYPE = MediaType.parse("application/wxt;charset=UTF-8");
        private static final MediaType MEDIA_TYPE1 = MediaType.parse("application/json;charset=UTF-8");
        private boolean isAes = true;
        private Gson gson;
        private Type type;

        RequestBodyConverter(Type type, boolean isAes, Gson gson) {
            this.isAes = isAes;
            this.gson = gson;
            this.type = type;
        }


        /**
         * 将请求对象序列化为JSON请求体
         *
         * @param value
         * @return
         * @throws IOException
         */
        @Override
        public RequestBody convert(T value) throws IOException {
            // Serialized with the factory's shared Gson and sent as UTF-8 application/json.
            return RequestBody.create(gson.toJson(value), MEDIA_TYPE1);
        }
    }
}
