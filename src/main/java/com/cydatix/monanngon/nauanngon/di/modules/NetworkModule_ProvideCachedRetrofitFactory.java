/*
 * Adapts NetworkModule.provideCachedRetrofit to Dagger's Provider interface. On its own it is
 * unscoped, so each get() builds a fresh Retrofit unless the caller wraps it, as the component
 * does with DoubleCheck.
 */
package com.cydatix.monanngon.nauanngon.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCachedRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  public NetworkModule_ProvideCachedRetrofitFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module);
  }

  public static Retrofit provideInstance(NetworkModule module) {
    return proxyProvideCachedRetrofit(module);
  }

  public static NetworkModule_ProvideCachedRetrofitFactory create(NetworkModule module) {
    return new NetworkModule_ProvideCachedRetrofitFactory(module);
  }

  /** Proxies {@link NetworkModule#provideCachedRetrofit()}. */
  public static Retrofit proxyProvideCachedRetrofit(NetworkModule instance) {
    // A null return from the module method fails here with the quoted message instead of injecting
    // null.
    return Preconditions.checkNotNull(
        instance.provideCachedRetrofit(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
