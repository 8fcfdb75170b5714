/*
 * Sets up injection for NavigationHostActivity: the dispatcher finds this factory by class and
 * builds an activity-scoped subcomponent that installs NavigationHostActivityModule.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.ActivityScope;
import ru.lorrevio.client.v3.ui.navigation.NavigationHostActivity;

@dagger.Module(subcomponents = CommonActivitiesModule_NavigationHostActivity.NavigationHostActivitySubcomponent.class)
public abstract class CommonActivitiesModule_NavigationHostActivity {

    @Binds
    @IntoMap
    @ClassKey(NavigationHostActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NavigationHostActivitySubcomponent.Factory builder);

    /**
     * NavigationHostActivityModule is also installed by the subcomponent for
     * SupportNavigationHostActivity, so a change to it alters both activities' graphs and must
     * compile for both.
     */
    @Subcomponent(modules = {
            NavigationHostActivityModule.class
    })
    @ActivityScope
    public interface NavigationHostActivitySubcomponent extends AndroidInjector<NavigationHostActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NavigationHostActivity> {
        }
    }
}
