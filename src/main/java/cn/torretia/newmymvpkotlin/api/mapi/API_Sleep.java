/*
 * Declares the Retrofit endpoints for sleep sound lists, paged resource packages and raw file
 * downloads, each returned as an RxJava Observable.
 */
package cn.torretia.newmymvpkotlin.api.mapi;

import cn.torretia.newmymvpkotlin.bean.SleepSourceBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface API_Sleep {

    @POST("/api/sleep")
    Observable<BaseEntity<List<SleepSourceBean>>> sleepSource(@Query("parent_id") int parent_id);

    @POST("/api/packageResource")
    Observable<BaseEntity<Object>> pictureSource(@Query("page") int page);


    @GET
    @Streaming
    Observable<ResponseBody> downloadSource(@Url String url);

}
