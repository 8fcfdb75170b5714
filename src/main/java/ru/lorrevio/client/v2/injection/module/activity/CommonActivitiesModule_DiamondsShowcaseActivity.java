/*
 * Registers the injector factory for DiamondsShowcaseActivity under its class key; the factory
 * builds an activity-scoped subcomponent that installs DiamondsShowcaseActivityModule.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.ActivityScope;
import ru.lorrevio.client.v3.ui.showcase.DiamondsShowcaseActivity;

@dagger.Module(subcomponents = CommonActivitiesModule_DiamondsShowcaseActivity.DiamondsShowcaseActivitySubcomponent.class)
public abstract class CommonActivitiesModule_DiamondsShowcaseActivity {

    @Binds
    @IntoMap
    @ClassKey(DiamondsShowcaseActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DiamondsShowcaseActivitySubcomponent.Factory builder);

    @Subcomponent(modules = {
            DiamondsShowcaseActivityModule.class
    })
    @ActivityScope
    public interface DiamondsShowcaseActivitySubcomponent extends AndroidInjector<DiamondsShowcaseActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DiamondsShowcaseActivity> {
        }
    }
}
