package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.ActivityScope;
import ru.lorrevio.client.ui.common.DummyActivity;

/**
 * Adds the DummyActivity subcomponent beneath the installing component.
 */
@dagger.Module(subcomponents = CommonActivitiesModule_DummyActivity.DummyActivitySubcomponent.class)
public abstract class CommonActivitiesModule_DummyActivity {

    /**
     * Exact class key; subclasses of DummyActivity would need their own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(DummyActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DummyActivitySubcomponent.Factory builder);

    /**
     * DummyActivityModule is visible only within this activity's graph.
     */
    @Subcomponent(modules = {
            DummyActivityModule.class
    })
    @ActivityScope
    public interface DummyActivitySubcomponent extends AndroidInjector<DummyActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DummyActivity> {
        }
    }
}
