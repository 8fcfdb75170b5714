package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.ActivityScope;
import ru.lorrevio.client.v3.ui.interests.InterestsActivity;

/**
 * Adds the InterestsActivity subcomponent beneath the installing component.
 */
@dagger.Module(subcomponents = CommonActivitiesModule_InterestsActivity.InterestsActivitySubcomponent.class)
public abstract class CommonActivitiesModule_InterestsActivity {

    /**
     * Exact class key; subclasses of InterestsActivity would need their own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(InterestsActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InterestsActivitySubcomponent.Factory builder);

    /**
     * InterestsActivityModule is visible only within this activity's graph.
     */
    @Subcomponent(modules = {
            InterestsActivityModule.class
    })
    @ActivityScope
    public interface InterestsActivitySubcomponent extends AndroidInjector<InterestsActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InterestsActivity> {
        }
    }
}
