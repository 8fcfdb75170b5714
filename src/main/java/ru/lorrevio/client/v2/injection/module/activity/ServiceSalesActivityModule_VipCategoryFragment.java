/*
 * Wires VipCategoryFragment into Android injection: it declares a child subcomponent that uses
 * VipCategoryFragmentModule and registers that subcomponent's factory under the fragment's class.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.module.fragment.VipCategoryFragmentModule;
import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.gifts.VipCategoryFragment;

@Module(subcomponents =
        ServiceSalesActivityModule_VipCategoryFragment.VipCategoryFragmentSubcomponent.class)
public abstract class ServiceSalesActivityModule_VipCategoryFragment {
    @Binds
    @IntoMap
    @ClassKey(VipCategoryFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VipCategoryFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent(modules = VipCategoryFragmentModule.class)
    public interface VipCategoryFragmentSubcomponent extends AndroidInjector<VipCategoryFragment> {

        /**
         * create takes the fragment instance and binds it into the new subcomponent, so
         * VipCategoryFragmentModule's providers can ask for the fragment itself.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VipCategoryFragment> {
        }
    }
}
