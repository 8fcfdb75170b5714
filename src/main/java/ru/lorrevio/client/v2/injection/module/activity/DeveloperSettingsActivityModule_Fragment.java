/*
 * Registers DeveloperEndpointSettingsFragment for Dagger Android injection through a
 * fragment-scoped subcomponent. Its extra bindings come from DeveloperSettingsFragmentModule, and
 * it is reached via a factory stored under the fragment's class.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.module.fragment.DeveloperSettingsFragmentModule;
import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.settings.developer.DeveloperEndpointSettingsFragment;

@Module(subcomponents = DeveloperSettingsActivityModule_Fragment.DeveloperEndpointSettingsFragmentSubcomponent.class)
public abstract class DeveloperSettingsActivityModule_Fragment {

    /**
     * The map key is DeveloperEndpointSettingsFragment, not a class matching this module's name;
     * lookups use the class of the instance being injected.
     */
    @Binds
    @IntoMap
    @ClassKey(DeveloperEndpointSettingsFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DeveloperEndpointSettingsFragmentSubcomponent.Factory factory);

    /**
     * A binding in DeveloperSettingsFragmentModule that carries FragmentScope is built once per
     * subcomponent, so once per injected fragment.
     */
    @Subcomponent(
            modules = {
                    DeveloperSettingsFragmentModule.class,
            }
    )
    @FragmentScope
    public interface DeveloperEndpointSettingsFragmentSubcomponent extends AndroidInjector<DeveloperEndpointSettingsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeveloperEndpointSettingsFragment> {
        }
    }
}
