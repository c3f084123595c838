package com.cydatix.monanngon.nauanngon.crawl.service;

import android.os.Handler;
import android.os.Looper;

import com.cydatix.monanngon.nauanngon.crawl.ContentData;
import com.cydatix.monanngon.nauanngon.crawl.ObjResponse;
import com.cydatix.monanngon.nauanngon.crawl.RequestBody;
import com.cydatix.monanngon.nauanngon.ui.detail.model.ContentResponse;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Builds the crawler's API for the given base URL, which must end in "/". Each call builds a new
 * Retrofit with its own client. Callbacks run on the main thread, as Retrofit does on a device.
 */
public class BaseService {

    public interface Service {
        @POST("source/posts")
        Call<ObjResponse> getPost(@Body RequestBody requestBody);

        @GET("post")
        Call<ContentResponse> getContent(@Query("uuid") String uuid);

        @POST("upload")
        Call<String> postContent(@Body PostData postData);

        @GET("content")
        Call<ContentData> getContentData();
    }

    public static Service getService(String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Service.class);
    }
}
