/*
 * Makes CallActivity injectable by binding its subcomponent factory, keyed by class, into the
 * injector map; the subcomponent installs CallActivityModule under activity scope.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.ActivityScope;
import ru.lorrevio.client.v3.ui.call.CallActivity;

@dagger.Module(subcomponents = CommonActivitiesModule_CallActivity.CallActivitySubcomponent.class)
public abstract class CommonActivitiesModule_CallActivity {

    /**
     * Lookup matches the exact runtime class only, so a subclass of CallActivity would find no
     * factory and its injection call would throw.
     */
    @Binds
    @IntoMap
    @ClassKey(CallActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CallActivitySubcomponent.Factory builder);

    @Subcomponent(modules = {
            CallActivityModule.class
    })
    @ActivityScope
    public interface CallActivitySubcomponent extends AndroidInjector<CallActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CallActivity> {
        }
    }
}
