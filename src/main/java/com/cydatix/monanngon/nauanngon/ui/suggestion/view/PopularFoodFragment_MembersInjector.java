/*
 * Writes a Retrofit instance into a PopularFoodFragment's retrofit field. The object keeps a
 * Provider, and injectMembers takes one value from it per call. The static injectRetrofit performs
 * the assignment, so it can also be called with an instance supplied directly.
 */
package com.cydatix.monanngon.nauanngon.ui.suggestion.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PopularFoodFragment_MembersInjector implements MembersInjector<PopularFoodFragment> {
  private final Provider<Retrofit> retrofitProvider;

  public PopularFoodFragment_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<PopularFoodFragment> create(Provider<Retrofit> retrofitProvider) {
    return new PopularFoodFragment_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(PopularFoodFragment instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(PopularFoodFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
