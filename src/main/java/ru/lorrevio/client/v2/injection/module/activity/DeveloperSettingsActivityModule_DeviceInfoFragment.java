/*
 * Maps DeveloperDeviceInfoFragment to a subcomponent factory so Dagger Android can inject it; the
 * subcomponent lists no modules and relies entirely on its parent's bindings.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.settings.developer.DeveloperDeviceInfoFragment;

@Module(subcomponents = DeveloperSettingsActivityModule_DeviceInfoFragment.DeveloperDeviceInfoFragmentSubcomponent.class)
public abstract class DeveloperSettingsActivityModule_DeviceInfoFragment {

    /**
     * Binding the factory as AndroidInjector.Factory<?> lets factories for different target types
     * share one map value type.
     */
    @Binds
    @IntoMap
    @ClassKey(DeveloperDeviceInfoFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DeveloperDeviceInfoFragmentSubcomponent.Factory factory);

    @Subcomponent
    @FragmentScope
    public interface DeveloperDeviceInfoFragmentSubcomponent extends AndroidInjector<DeveloperDeviceInfoFragment> {
        /**
         * create is called per fragment instance, so each injection gets a fresh FragmentScope
         * subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeveloperDeviceInfoFragment> {
        }
    }
}
