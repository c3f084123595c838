/*
 * Declares the singleton-scoped Dagger graph built from the network and app modules, with one
 * inject method per screen type. Calling inject on a screen fills its injectable fields from this
 * graph; DaggerApplicationComponent implements it and can only be built once a NetworkModule is
 * supplied.
 */
package com.cydatix.monanngon.nauanngon.di.component;

import com.cydatix.monanngon.nauanngon.MainFoodActivity;
import com.cydatix.monanngon.nauanngon.di.modules.MyAppModule;
import com.cydatix.monanngon.nauanngon.di.modules.NetworkModule;
import com.cydatix.monanngon.nauanngon.ui.detail.view.DetailFoodFragment;
import com.cydatix.monanngon.nauanngon.ui.home.view.DiscoveryFoodFragment;
import com.cydatix.monanngon.nauanngon.ui.recommend.view.RecommendFragment;
import com.cydatix.monanngon.nauanngon.ui.search.view.SearchFoodFragment;
import com.cydatix.monanngon.nauanngon.ui.suggestion.view.PopularFoodFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {NetworkModule.class, MyAppModule.class})
public interface ApplicationComponent {
    void inject(DetailFoodFragment detailFragment);
    void inject(DiscoveryFoodFragment discoveryFragment);
    void inject(SearchFoodFragment searchFragment);
    void inject(PopularFoodFragment popularFragment);
    void inject(RecommendFragment recommendFragment);
    void inject(MainFoodActivity mainActivity);
}
