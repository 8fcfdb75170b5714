package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.ActivityScope;
import ru.lorrevio.client.v3.ui.account.UpdateLocationActivity;

/**
 * Adds the UpdateLocationActivity subcomponent beneath the installing component.
 */
@dagger.Module(subcomponents = CommonActivitiesModule_UpdateLocationActivity.UpdateLocationActivitySubcomponent.class)
public abstract class CommonActivitiesModule_UpdateLocationActivity {

    /**
     * Exact class key; subclasses of UpdateLocationActivity would need their own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(UpdateLocationActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UpdateLocationActivitySubcomponent.Factory builder);

    /**
     * UpdateLocationActivityModule is visible only within this activity's graph.
     */
    @Subcomponent(modules = {
            UpdateLocationActivityModule.class
    })
    @ActivityScope
    public interface UpdateLocationActivitySubcomponent extends AndroidInjector<UpdateLocationActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UpdateLocationActivity> {
        }
    }
}
