/*
 * Registers injection for SupportNavigationHostActivity, reusing NavigationHostActivityModule in
 * its activity-scoped subcomponent rather than a module of its own, so both navigation activities
 * draw on the same bindings.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.ActivityScope;
import ru.lorrevio.client.v3.ui.navigation.SupportNavigationHostActivity;

@dagger.Module(subcomponents = CommonActivitiesModule_SupportNavigationHostActivity.SupportNavigationHostActivitySubcomponent.class)
public abstract class CommonActivitiesModule_SupportNavigationHostActivity {

    /**
     * This class key differs from NavigationHostActivity's, so the two activities get separate
     * factories and separate subcomponent instances even though they share one module.
     */
    @Binds
    @IntoMap
    @ClassKey(SupportNavigationHostActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SupportNavigationHostActivitySubcomponent.Factory builder);

    @Subcomponent(modules = {
            NavigationHostActivityModule.class
    })
    @ActivityScope
    public interface SupportNavigationHostActivitySubcomponent extends AndroidInjector<SupportNavigationHostActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SupportNavigationHostActivity> {
        }
    }
}
