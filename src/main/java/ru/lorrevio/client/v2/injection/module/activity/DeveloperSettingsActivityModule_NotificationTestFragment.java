/*
 * Maps DeveloperNotificationTestFragment to a subcomponent factory for Dagger Android. Injecting
 * the fragment builds a fragment-scoped subcomponent that draws every dependency from its parent
 * graph.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.settings.developer.DeveloperNotificationTestFragment;

/**
 * The subcomponents attribute declares the subcomponent to Dagger, which is required for its
 * Factory to be a bindable dependency below.
 */
@Module(subcomponents = DeveloperSettingsActivityModule_NotificationTestFragment.DeveloperNotificationTestFragmentSubcomponent.class)
public abstract class DeveloperSettingsActivityModule_NotificationTestFragment {

    @Binds
    @IntoMap
    @ClassKey(DeveloperNotificationTestFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DeveloperNotificationTestFragmentSubcomponent.Factory factory);

    /**
     * Because the subcomponent extends AndroidInjector, its inject method fills the fragment's
     * injected members.
     */
    @Subcomponent
    @FragmentScope
    public interface DeveloperNotificationTestFragmentSubcomponent extends AndroidInjector<DeveloperNotificationTestFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeveloperNotificationTestFragment> {
        }
    }
}
