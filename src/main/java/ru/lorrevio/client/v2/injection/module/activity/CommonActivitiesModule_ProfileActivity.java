/*
 * Provides injection for ProfileActivity: the dispatcher selects this factory by the activity's
 * exact class and builds a subcomponent with ProfileActivityModule under activity scope.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.ActivityScope;
import ru.lorrevio.client.v3.ui.profile.ProfileActivity;

@dagger.Module(subcomponents = CommonActivitiesModule_ProfileActivity.ProfileActivitySubcomponent.class)
public abstract class CommonActivitiesModule_ProfileActivity {

    @Binds
    @IntoMap
    @ClassKey(ProfileActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileActivitySubcomponent.Factory builder);

    @Subcomponent(modules = {
            ProfileActivityModule.class
    })
    @ActivityScope
    public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {

        // Left empty since AndroidInjector.Factory already supplies create, which Dagger
        // implements to bind the ProfileActivity instance into the new subcomponent.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileActivity> {
        }
    }
}
