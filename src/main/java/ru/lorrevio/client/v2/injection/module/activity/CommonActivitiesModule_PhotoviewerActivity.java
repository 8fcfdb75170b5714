/*
 * Makes PhotoviewerActivity injectable: its subcomponent factory is bound under its class, and
 * each injection builds a new activity-scoped subcomponent with PhotoviewerActivityModule
 * installed.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.ActivityScope;
import ru.lorrevio.client.v3.ui.photoviewer.PhotoviewerActivity;

@dagger.Module(subcomponents = CommonActivitiesModule_PhotoviewerActivity.PhotoviewerActivitySubcomponent.class)
public abstract class CommonActivitiesModule_PhotoviewerActivity {

    /**
     * If this module is not installed in a component, the map lacks this key and injecting a
     * PhotoviewerActivity throws at runtime instead of failing the build.
     */
    @Binds
    @IntoMap
    @ClassKey(PhotoviewerActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhotoviewerActivitySubcomponent.Factory builder);

    @Subcomponent(modules = {
            PhotoviewerActivityModule.class
    })
    @ActivityScope
    public interface PhotoviewerActivitySubcomponent extends AndroidInjector<PhotoviewerActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PhotoviewerActivity> {
        }
    }
}
