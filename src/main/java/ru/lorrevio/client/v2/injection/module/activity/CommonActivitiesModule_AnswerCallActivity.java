/*
 * Provides injection for AnswerCallActivity through an activity-scoped subcomponent that installs
 * AnswerCallActivityModule, reached via the factory bound in the class-keyed map.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.ActivityScope;
import ru.lorrevio.client.v3.ui.call.AnswerCallActivity;

@dagger.Module(subcomponents = CommonActivitiesModule_AnswerCallActivity.AnswerCallActivitySubcomponent.class)
public abstract class CommonActivitiesModule_AnswerCallActivity {

    @Binds
    @IntoMap
    @ClassKey(AnswerCallActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AnswerCallActivitySubcomponent.Factory builder);

    /**
     * AnswerCallActivityModule is resolved from this package since it is not imported; moving
     * either class to another package needs an import.
     */
    @Subcomponent(modules = {
            AnswerCallActivityModule.class
    })
    @ActivityScope
    public interface AnswerCallActivitySubcomponent extends AndroidInjector<AnswerCallActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AnswerCallActivity> {
        }
    }
}
