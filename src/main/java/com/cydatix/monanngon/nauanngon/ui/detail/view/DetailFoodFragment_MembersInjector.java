/*
 * Dagger members injector for DetailFoodFragment. injectMembers takes a Retrofit from the provider
 * on each call and writes it into the fragment's retrofit field.
 */
package com.cydatix.monanngon.nauanngon.ui.detail.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DetailFoodFragment_MembersInjector implements MembersInjector<DetailFoodFragment> {
  private final Provider<Retrofit> retrofitProvider;

  public DetailFoodFragment_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<DetailFoodFragment> create(
      Provider<Retrofit> retrofitProvider) {
    return new DetailFoodFragment_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(DetailFoodFragment instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  /**
   * Assigns the field directly, which works only because the injector sits in the same package as
   * the fragment and the field is not private.
   */
  public static void injectRetrofit(DetailFoodFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
