/*
 * Registers injection for NoticeContainerActivity through a module-less subcomponent under
 * activity scope, whose factory is placed in the class-keyed injector map.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.ActivityScope;
import ru.lorrevio.client.v3.ui.notice.NoticeContainerActivity;

@dagger.Module(subcomponents = CommonActivitiesModule_NoticeContainerActivity.NoticeContainerActivitySubcomponent.class)
public abstract class CommonActivitiesModule_NoticeContainerActivity {

    @Binds
    @IntoMap
    @ClassKey(NoticeContainerActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NoticeContainerActivitySubcomponent.Factory builder);

    /**
     * The factory's create receives the activity instance and binds it, so anything here can
     * depend on NoticeContainerActivity without a module providing it.
     */
    @Subcomponent
    @ActivityScope
    public interface NoticeContainerActivitySubcomponent extends AndroidInjector<NoticeContainerActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NoticeContainerActivity> {
        }
    }
}
