/*
 * Dagger members injector for MainFoodActivity: injectMembers takes one Retrofit from the provider
 * on each call and assigns it to the activity's package-visible retrofit field.
 */
package com.cydatix.monanngon.nauanngon;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainFoodActivity_MembersInjector implements MembersInjector<MainFoodActivity> {
  private final Provider<Retrofit> retrofitProvider;

  public MainFoodActivity_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<MainFoodActivity> create(Provider<Retrofit> retrofitProvider) {
    return new MainFoodActivity_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(MainFoodActivity instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  /**
   * The static form lets callers set the field with a Retrofit they already hold.
   */
  public static void injectRetrofit(MainFoodActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
