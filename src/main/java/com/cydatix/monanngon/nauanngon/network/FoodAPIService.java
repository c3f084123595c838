/*
 * Declares the backend endpoints as Retrofit methods: reads return RxJava Singles that emit one
 * parsed body or an error, and the two reports return Completables that carry only success or
 * failure; no request is sent until the result is subscribed.
 */
package com.cydatix.monanngon.nauanngon.network;

import com.cydatix.monanngon.nauanngon.model.Popular;
import com.cydatix.monanngon.nauanngon.model.Post;
import com.cydatix.monanngon.nauanngon.model.RecommendResponse;
import com.cydatix.monanngon.nauanngon.model.ViewPostRequest;
import com.cydatix.monanngon.nauanngon.ui.detail.model.ContentResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The backend calls made by MainViewModel. Paths are relative to the base URL given to
 * NetworkModule, except getRecommend, which takes a full address.
 */
public interface FoodAPIService {

    /**
     * For example getPost("abc") requests post?uuid=abc against the base URL.
     */
    @GET("post")
    Single<ContentResponse> getPost(@Query("uuid") String postID);

    @GET("suggestion")
    Single<ArrayList<Post>> getSuggestionPost();

    @GET("keyword")
    Single<ArrayList<String>> getKeywordSuggestion();

    @POST("view")
    Completable viewPost(@Body ViewPostRequest viewPostRequest);

    @POST("notification")
    Completable openFromNotification(@Body ViewPostRequest viewPostRequest);

    @GET("popular")
    Single<ArrayList<Popular>> getMostPopular();

    @GET
    Single<RecommendResponse> getRecommend(@Url String url);
}
