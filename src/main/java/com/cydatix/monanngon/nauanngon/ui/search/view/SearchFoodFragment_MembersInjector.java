/*
 * Sets a SearchFoodFragment's retrofit field from a stored Provider each time injectMembers is
 * called. The static injectRetrofit writes the field directly, so that field must be visible from
 * this package.
 */
package com.cydatix.monanngon.nauanngon.ui.search.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SearchFoodFragment_MembersInjector implements MembersInjector<SearchFoodFragment> {
  private final Provider<Retrofit> retrofitProvider;

  public SearchFoodFragment_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<SearchFoodFragment> create(Provider<Retrofit> retrofitProvider) {
    return new SearchFoodFragment_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(SearchFoodFragment instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(SearchFoodFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
