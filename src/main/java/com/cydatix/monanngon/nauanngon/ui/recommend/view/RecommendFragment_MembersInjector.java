/*
 * Assigns a Retrofit instance from the given provider to a RecommendFragment's retrofit field. The
 * constructor and create only store the provider, and each injectMembers call takes one value from
 * it; whether that value is new or shared depends on the provider.
 */
package com.cydatix.monanngon.nauanngon.ui.recommend.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RecommendFragment_MembersInjector implements MembersInjector<RecommendFragment> {
  private final Provider<Retrofit> retrofitProvider;

  public RecommendFragment_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<RecommendFragment> create(Provider<Retrofit> retrofitProvider) {
    return new RecommendFragment_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(RecommendFragment instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(RecommendFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
