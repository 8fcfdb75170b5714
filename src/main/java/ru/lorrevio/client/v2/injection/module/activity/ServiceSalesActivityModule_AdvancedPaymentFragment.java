/*
 * Lets AdvancedPaymentsFragment be injected within the installing component, pairing a class-keyed
 * map entry with a subcomponent that includes AdvancedPaymentFragmentModule.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.module.fragment.AdvancedPaymentFragmentModule;
import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.sales.AdvancedPaymentsFragment;

@Module(subcomponents = ServiceSalesActivityModule_AdvancedPaymentFragment.AdvancedPaymentsFragmentSubcomponent.class)
public abstract class ServiceSalesActivityModule_AdvancedPaymentFragment {

    /**
     * ProfileActivityModule_AdvancedPaymentsFragment declares the same key and module set, so the
     * fragment is configured alike in both places. The two modules must still be installed in
     * separate components to avoid a duplicate map key.
     */
    @Binds
    @IntoMap
    @ClassKey(AdvancedPaymentsFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdvancedPaymentsFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = {AdvancedPaymentFragmentModule.class})
    @FragmentScope
    public interface AdvancedPaymentsFragmentSubcomponent extends AndroidInjector<AdvancedPaymentsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AdvancedPaymentsFragment> {}
    }
}
