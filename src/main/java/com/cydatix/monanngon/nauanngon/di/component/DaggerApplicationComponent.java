/*
 * Implements the component by wiring one dependency: a Retrofit instance produced by the network
 * module and cached so every injection gets the same object. A caller must go through builder(),
 * supply a NetworkModule, then call build(). initialize then wraps the module's factory once. Each
 * public inject call routes to a private helper that writes that shared Retrofit into the target's
 * field. The app module is accepted by the builder but ignored, since nothing here needs an
 * instance of it.
 */
package com.cydatix.monanngon.nauanngon.di.component;

import com.cydatix.monanngon.nauanngon.MainFoodActivity;
import com.cydatix.monanngon.nauanngon.MainFoodActivity_MembersInjector;
import com.cydatix.monanngon.nauanngon.di.modules.MyAppModule;
import com.cydatix.monanngon.nauanngon.di.modules.NetworkModule;
import com.cydatix.monanngon.nauanngon.di.modules.NetworkModule_ProvideCachedRetrofitFactory;
import com.cydatix.monanngon.nauanngon.ui.detail.view.DetailFoodFragment;
import com.cydatix.monanngon.nauanngon.ui.detail.view.DetailFoodFragment_MembersInjector;
import com.cydatix.monanngon.nauanngon.ui.home.view.DiscoveryFoodFragment;
import com.cydatix.monanngon.nauanngon.ui.home.view.DiscoveryFoodFragment_MembersInjector;
import com.cydatix.monanngon.nauanngon.ui.recommend.view.RecommendFragment;
import com.cydatix.monanngon.nauanngon.ui.recommend.view.RecommendFragment_MembersInjector;
import com.cydatix.monanngon.nauanngon.ui.search.view.SearchFoodFragment;
import com.cydatix.monanngon.nauanngon.ui.search.view.SearchFoodFragment_MembersInjector;
import com.cydatix.monanngon.nauanngon.ui.suggestion.view.PopularFoodFragment;
import com.cydatix.monanngon.nauanngon.ui.suggestion.view.PopularFoodFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Set once in initialize and read by every inject helper. Because DoubleCheck wraps it, only the
   * first get() builds a Retrofit, and later calls return that same instance.
   */
  private Provider<Retrofit> provideCachedRetrofitProvider;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck memoizes the factory, which is what makes the @Singleton scope hold. Without it,
    // each get() would call provideCachedRetrofit again and build a new client.
    this.provideCachedRetrofitProvider =
        DoubleCheck.provider(NetworkModule_ProvideCachedRetrofitFactory.create(builder.networkModule));
  }

  @Override
  public void inject(DetailFoodFragment detailFragment) {
    injectDetailFoodFragment(detailFragment);
  }

  @Override
  public void inject(DiscoveryFoodFragment discoveryFragment) {
    injectDiscoveryFoodFragment(discoveryFragment);
  }

  @Override
  public void inject(SearchFoodFragment searchFragment) {
    injectSearchFoodFragment(searchFragment);
  }

  @Override
  public void inject(PopularFoodFragment popularFragment) {
    injectPopularFoodFragment(popularFragment);
  }

  @Override
  public void inject(RecommendFragment recommendFragment) {
    injectRecommendFragment(recommendFragment);
  }

  @Override
  public void inject(MainFoodActivity mainActivity) {
    injectMainFoodActivity(mainActivity);
  }

  /**
   * Each inject helper has this shape: it fetches the cached Retrofit, hands it to the target's
   * MembersInjector class, and returns the same instance it received.
   */
  private DetailFoodFragment injectDetailFoodFragment(DetailFoodFragment instance) {
    DetailFoodFragment_MembersInjector.injectRetrofit(instance, provideCachedRetrofitProvider.get());
    return instance;
  }

  private DiscoveryFoodFragment injectDiscoveryFoodFragment(DiscoveryFoodFragment instance) {
    DiscoveryFoodFragment_MembersInjector.injectRetrofit(instance, provideCachedRetrofitProvider.get());
    return instance;
  }

  private SearchFoodFragment injectSearchFoodFragment(SearchFoodFragment instance) {
    SearchFoodFragment_MembersInjector.injectRetrofit(instance, provideCachedRetrofitProvider.get());
    return instance;
  }

  private PopularFoodFragment injectPopularFoodFragment(PopularFoodFragment instance) {
    PopularFoodFragment_MembersInjector.injectRetrofit(instance, provideCachedRetrofitProvider.get());
    return instance;
  }

  private RecommendFragment injectRecommendFragment(RecommendFragment instance) {
    RecommendFragment_MembersInjector.injectRetrofit(instance, provideCachedRetrofitProvider.get());
    return instance;
  }

  private MainFoodActivity injectMainFoodActivity(MainFoodActivity instance) {
    MainFoodActivity_MembersInjector.injectRetrofit(instance, provideCachedRetrofitProvider.get());
    return instance;
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private Builder() {}

    public ApplicationComponent build() {
      // The network module has no default because its constructor needs a base URL. Building
      // without first calling networkModule therefore fails here rather than at the first
      // injection.
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder networkModule(NetworkModule networkModule) {
      // Rejects null immediately; calling this twice keeps only the last module.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder myAppModule(MyAppModule myAppModule) {
      // Checks for null only; the argument is discarded and has no effect on the graph.
      Preconditions.checkNotNull(myAppModule);
      return this;
    }
  }
}
