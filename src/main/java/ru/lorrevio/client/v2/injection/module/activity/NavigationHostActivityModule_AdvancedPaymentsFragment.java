/*
 * Registers how AdvancedPaymentsFragment instances get injected: a child subcomponent that also
 * installs AdvancedPaymentFragmentModule, with its factory placed in the fragment-injector map
 * under the fragment's class.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.module.fragment.AdvancedPaymentFragmentModule;
import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.sales.AdvancedPaymentsFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_AdvancedPaymentsFragment.AdvancedPaymentsFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_AdvancedPaymentsFragment {

    /**
     * The map key is the exact fragment class. A second contribution with the same key in one
     * component fails the Dagger build as a duplicate map key.
     */
    @Binds
    @IntoMap
    @ClassKey(AdvancedPaymentsFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdvancedPaymentsFragmentSubcomponent.Factory factory);

    @FragmentScope
    @Subcomponent(modules = AdvancedPaymentFragmentModule.class)
    public interface AdvancedPaymentsFragmentSubcomponent extends AndroidInjector<AdvancedPaymentsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AdvancedPaymentsFragment> {
        }
    }
}
