/*
 * Dagger module holding the Application passed to its constructor and providing it, one instance
 * per Singleton-scoped component.
 */
package com.cydatix.monanngon.nauanngon.di.modules;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Supplies the Application, which NetworkModule needs for its SharedPreferences.
 */
@Module
public class MyAppModule {

    private Application mApplication;

    public MyAppModule(Application mApplication) {
        this.mApplication = mApplication;
    }

    /**
     * Returns the same stored object on every call.
     */
    @Provides
    @Singleton
    Application providesApplication() {
        return mApplication;
    }
}
