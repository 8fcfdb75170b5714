/*
 * Registers BillingTestsSettingsFragment with Dagger Android. Injecting it goes through a
 * dedicated subcomponent built from BillingTestsSettingsFragmentModule plus the parent graph,
 * reached via a factory stored under the fragment's class.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.module.fragment.BillingTestsSettingsFragmentModule;
import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.settings.developer.BillingTestsSettingsFragment;

@Module(subcomponents = DeveloperSettingsActivityModule_BillingFragment.BillingTestsSettingsFragmentSubcomponent.class)
public abstract class DeveloperSettingsActivityModule_BillingFragment {

    /**
     * Dagger collects this entry into a map keyed by class; if two modules contribute the same key
     * to one component, the build fails.
     */
    @Binds
    @IntoMap
    @ClassKey(BillingTestsSettingsFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BillingTestsSettingsFragmentSubcomponent.Factory factory);

    @Subcomponent(
            modules = {
                    BillingTestsSettingsFragmentModule.class,
            }
    )
    @FragmentScope
    public interface BillingTestsSettingsFragmentSubcomponent extends AndroidInjector<BillingTestsSettingsFragment> {

        // Each create call receives the fragment, binds it as an instance inside a new
        // subcomponent and returns an injector for it.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BillingTestsSettingsFragment> {
        }
    }
}
