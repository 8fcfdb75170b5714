/*
 * Binds an injector factory for the activity imported above, keyed by its class, and declares its
 * activity-scoped subcomponent without any modules.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.ActivityScope;
import ru.lorrevio.client.v3.ui.mtspromo.MtsTestWebActivity;

@dagger.Module(subcomponents = CommonActivitiesModule_MtsTestActivity.MtsTestWebActivitySubcomponent.class)
public abstract class CommonActivitiesModule_MtsTestActivity {

    @Binds
    @IntoMap
    @ClassKey(MtsTestWebActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MtsTestWebActivitySubcomponent.Factory builder);

    @Subcomponent
    @ActivityScope
    public interface MtsTestWebActivitySubcomponent extends AndroidInjector<MtsTestWebActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MtsTestWebActivity> {
        }
    }
}
