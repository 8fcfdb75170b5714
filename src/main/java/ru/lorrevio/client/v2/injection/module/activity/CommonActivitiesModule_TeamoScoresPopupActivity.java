/*
 * Registers a Dagger Android injector for TeamoScoresPopupActivity. A map entry keyed by the
 * activity class points to a factory, and the factory builds a per-activity subcomponent that adds
 * TeamoScoresPopupActivityModule to what the parent graph offers.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.ActivityScope;
import ru.lorrevio.client.v3.ui.teamo.TeamoScoresPopupActivity;

@Module(subcomponents = CommonActivitiesModule_TeamoScoresPopupActivity.TeamoScoresPopupActivitySubcomponent.class)
public abstract class CommonActivitiesModule_TeamoScoresPopupActivity {

    /**
     * Nothing calls this abstract method; Dagger reads it to put the factory into the map under
     * the activity's class, so a second entry with the same key in one component fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(TeamoScoresPopupActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            TeamoScoresPopupActivitySubcomponent.Factory factory );

    @Subcomponent(
            modules = {
                    TeamoScoresPopupActivityModule.class,
            }
    )
    @ActivityScope
    public interface TeamoScoresPopupActivitySubcomponent extends AndroidInjector<TeamoScoresPopupActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TeamoScoresPopupActivity> {
        }
    }
}
