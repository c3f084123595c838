/*
 * Fills the Retrofit field of a DiscoveryFoodFragment from a Provider. Each injectMembers call
 * asks the provider for an instance and hands it to injectRetrofit, which writes it straight into
 * the field.
 */
package com.cydatix.monanngon.nauanngon.ui.home.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DiscoveryFoodFragment_MembersInjector implements MembersInjector<DiscoveryFoodFragment> {
  private final Provider<Retrofit> retrofitProvider;

  public DiscoveryFoodFragment_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<DiscoveryFoodFragment> create(Provider<Retrofit> retrofitProvider) {
    return new DiscoveryFoodFragment_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(DiscoveryFoodFragment instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(DiscoveryFoodFragment instance, Retrofit retrofit) {
    // This works because the field has package access and this class sits in the same package.
    instance.retrofit = retrofit;
  }
}
