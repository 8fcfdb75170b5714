/*
 * Registers injection for the popup activity imported above: its factory goes into the class-keyed
 * injector map and builds an activity-scoped subcomponent with its own module installed.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.ActivityScope;
import ru.lorrevio.client.v3.ui.astrostar.AstrostarPopupActivity;

@dagger.Module(subcomponents = CommonActivitiesModule_AstrostarPopupActivity.AstrostarPopupActivitySubcomponent.class)
public abstract class CommonActivitiesModule_AstrostarPopupActivity {

    @Binds
    @IntoMap
    @ClassKey(AstrostarPopupActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AstrostarPopupActivitySubcomponent.Factory builder);

    @Subcomponent(modules = {
            AstrostarPopupActivityModule.class
    })
    @ActivityScope
    public interface AstrostarPopupActivitySubcomponent extends AndroidInjector<AstrostarPopupActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AstrostarPopupActivity> {
        }
    }
}
