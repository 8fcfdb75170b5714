/*
 * Registers PopupActivity's injector factory in the class-keyed map, backed by a subcomponent that
 * installs PopupActivityModule under activity scope.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.ActivityScope;
import ru.lorrevio.client.v3.ui.popup.PopupActivity;

@dagger.Module(subcomponents = CommonActivitiesModule_PopupActivity.PopupActivitySubcomponent.class)
public abstract class CommonActivitiesModule_PopupActivity {

    @Binds
    @IntoMap
    @ClassKey(PopupActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PopupActivitySubcomponent.Factory builder);

    @Subcomponent(modules = {
            PopupActivityModule.class
    })
    @ActivityScope
    public interface PopupActivitySubcomponent extends AndroidInjector<PopupActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PopupActivity> {
        }
    }
}
