/*
 * Connects AdvancedPaymentsFragment to dagger-android. Its class keys a factory for a subcomponent
 * that carries AdvancedPaymentFragmentModule, and the dispatching injector calls that factory with
 * the fragment to build a graph for that one fragment.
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

@Module(subcomponents = ProfileActivityModule_AdvancedPaymentsFragment.AdvancedPaymentsFragmentSubcomponent.class)
public abstract class ProfileActivityModule_AdvancedPaymentsFragment {

    /**
     * ServiceSalesActivityModule_AdvancedPaymentFragment registers an identical key and
     * subcomponent shape. Each copy must live in a separate component, or Dagger reports the key
     * twice.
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
