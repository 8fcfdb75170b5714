/*
 * Lets Dagger Android inject ThisIsMeActivity by mapping its class to a subcomponent factory; each
 * create call yields a fresh subcomponent whose graph includes ThisIsMeActivityModule.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.ActivityScope;
import ru.lorrevio.client.v3.ui.thisisme.ThisIsMeActivity;

/**
 * Listing the subcomponent here is what makes its Factory available to the binding below, in
 * whichever component installs this module.
 */
@Module(subcomponents = CommonActivitiesModule_ThisIsMeActivity.ThisIsMeActivitySubcomponent.class)
public abstract class CommonActivitiesModule_ThisIsMeActivity {

    @Binds
    @IntoMap
    @ClassKey(ThisIsMeActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ThisIsMeActivitySubcomponent.Factory factory);

    /**
     * Bindings from ThisIsMeActivityModule are visible only inside this subcomponent, not in the
     * parent.
     */
    @Subcomponent(
            modules = {
                    ThisIsMeActivityModule.class,
            }
    )
    @ActivityScope
    public interface ThisIsMeActivitySubcomponent extends AndroidInjector<ThisIsMeActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ThisIsMeActivity> {
        }
    }
}
