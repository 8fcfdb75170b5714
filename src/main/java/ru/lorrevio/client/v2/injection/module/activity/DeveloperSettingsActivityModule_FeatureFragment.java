/*
 * Enables Dagger Android injection of DeveloperFeatureSettingsFragment. A class-keyed map entry
 * supplies a factory, and each subcomponent it creates combines
 * DeveloperFeatureSettingsFragmentModule with the parent graph under FragmentScope.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.module.fragment.DeveloperFeatureSettingsFragmentModule;
import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.settings.developer.DeveloperFeatureSettingsFragment;

/**
 * Declaring the subcomponent on the module is what lets Dagger hand its Factory to the binding
 * below once a parent component installs this module.
 */
@Module(subcomponents = DeveloperSettingsActivityModule_FeatureFragment.DeveloperFeatureSettingsFragmentSubcomponent.class)
public abstract class DeveloperSettingsActivityModule_FeatureFragment {

    @Binds
    @IntoMap
    @ClassKey(DeveloperFeatureSettingsFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DeveloperFeatureSettingsFragmentSubcomponent.Factory factory);

    /**
     * Bindings in DeveloperFeatureSettingsFragmentModule exist only within this subcomponent; the
     * parent component cannot see them.
     */
    @Subcomponent(
            modules = {
                    DeveloperFeatureSettingsFragmentModule.class,
            }
    )
    @FragmentScope
    public interface DeveloperFeatureSettingsFragmentSubcomponent extends AndroidInjector<DeveloperFeatureSettingsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeveloperFeatureSettingsFragment> {
        }
    }
}
