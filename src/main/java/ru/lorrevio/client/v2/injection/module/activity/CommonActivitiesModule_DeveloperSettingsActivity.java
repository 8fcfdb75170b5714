/*
 * Lets DeveloperSettingsActivity be injected: its factory is stored under its class in the
 * injector map and creates a subcomponent scoped to the activity with
 * DeveloperSettingsActivityModule installed.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.ActivityScope;
import ru.lorrevio.client.v3.ui.settings.developer.DeveloperSettingsActivity;

@dagger.Module(subcomponents = CommonActivitiesModule_DeveloperSettingsActivity.DeveloperSettingsActivitySubcomponent.class)
public abstract class CommonActivitiesModule_DeveloperSettingsActivity {

    @Binds
    @IntoMap
    @ClassKey(DeveloperSettingsActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeveloperSettingsActivitySubcomponent.Factory builder);

    @Subcomponent(modules = {
            DeveloperSettingsActivityModule.class
    })
    @ActivityScope
    public interface DeveloperSettingsActivitySubcomponent extends AndroidInjector<DeveloperSettingsActivity> {

        // Nothing is declared here because the inherited create method takes the activity and
        // binds it into the subcomponent, so modules can depend on the activity directly.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeveloperSettingsActivity> {
        }
    }
}
