/*
 * Wires TrackerUpdateActivity into Dagger Android's class-keyed injector map, backed by a
 * subcomponent that declares no modules of its own and so injects only what its parent graph
 * provides.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.ActivityScope;
import ru.lorrevio.client.v3.ui.captcha.TrackerUpdateActivity;

@Module(subcomponents = CommonActivitiesModule_TrackerUpdateActivity.TrackerUpdateActivitySubcomponent.class)
public abstract class CommonActivitiesModule_TrackerUpdateActivity {

    /**
     * The lookup uses the exact class of the instance being injected, so a subclass of
     * TrackerUpdateActivity would not find this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(TrackerUpdateActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrackerUpdateActivitySubcomponent.Factory factory);

    @Subcomponent
    @ActivityScope
    public interface TrackerUpdateActivitySubcomponent extends AndroidInjector<TrackerUpdateActivity> {

        /**
         * The factory's create takes the activity instance, binds it into a new subcomponent and
         * returns that subcomponent as the injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TrackerUpdateActivity> {
        }
    }
}
