/*
 * Supplies the network client and shared preferences to the graph, with the base URL fixed at
 * construction and used for every Retrofit it builds.
 */
package com.cydatix.monanngon.nauanngon.di.modules;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module()
public class NetworkModule {

    /**
     * Passed unchanged to Retrofit's baseUrl, so it must be a valid absolute URL, and Retrofit
     * rejects one whose path does not end in a slash.
     */
    private String mBaseUrl;

    // Constructor needs one parameter to instantiate.
    public NetworkModule(String mBaseUrl) {
        this.mBaseUrl = mBaseUrl;
    }

    // Dagger will only look for methods annotated with @Provides
    @Provides
    @Singleton
    Retrofit provideCachedRetrofit() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs headers and full request and response bodies for every call through this
        // client.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClient.addInterceptor(loggingInterceptor);
        httpClient.connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(40, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS);
        // The Rx call adapter lets service methods return RxJava 2 types, and Gson converts JSON
        // bodies to and from model objects.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(
                mBaseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create()).build();
        return retrofit;
    }


    @Provides
    @Singleton
    SharedPreferences providesSharedPreferences(Application application) {
        // Needs an Application available in the graph and returns the app-wide default preferences
        // file.
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

}
