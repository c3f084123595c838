/*
 * Adapts NetworkModule.providesSharedPreferences to a Provider, resolving its Application argument
 * lazily from another provider on every get(). Nothing here caches the result; create() only
 * stores the two inputs.
 */
package com.cydatix.monanngon.nauanngon.di.modules;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final NetworkModule module;

  /**
   * Queried on each get() rather than at construction, so the Application need not exist when the
   * factory is created.
   */
  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvidesSharedPreferencesFactory(
      NetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, applicationProvider);
  }

  public static SharedPreferences provideInstance(
      NetworkModule module, Provider<Application> applicationProvider) {
    return proxyProvidesSharedPreferences(module, applicationProvider.get());
  }

  public static NetworkModule_ProvidesSharedPreferencesFactory create(
      NetworkModule module, Provider<Application> applicationProvider) {
    return new NetworkModule_ProvidesSharedPreferencesFactory(module, applicationProvider);
  }

  /** Proxies {@link NetworkModule#providesSharedPreferences(Application)}. */
  public static SharedPreferences proxyProvidesSharedPreferences(
      NetworkModule instance, Application application) {
    // Fails with the quoted message if the module method returns null, so consumers never receive
    // null.
    return Preconditions.checkNotNull(
        instance.providesSharedPreferences(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
