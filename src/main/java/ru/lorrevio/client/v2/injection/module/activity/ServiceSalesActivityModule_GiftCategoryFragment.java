/*
 * Makes GiftsCategoryFragment injectable. Its class maps to the factory of a subcomponent that
 * includes GiftsCategoryFragmentModule, and the dispatching injector calls that factory with the
 * fragment.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.module.fragment.GiftsCategoryFragmentModule;
import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.gifts.GiftsCategoryFragment;

@Module(subcomponents = ServiceSalesActivityModule_GiftCategoryFragment.GiftsCategoryFragmentSubcomponent.class)
public abstract class ServiceSalesActivityModule_GiftCategoryFragment {

    @Binds
    @IntoMap
    @ClassKey(GiftsCategoryFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GiftsCategoryFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = {GiftsCategoryFragmentModule.class})
    @FragmentScope
    public interface GiftsCategoryFragmentSubcomponent extends AndroidInjector<GiftsCategoryFragment> {

        // Dagger implements this interface. Its inherited create method takes the
        // GiftsCategoryFragment, binds it as an instance in the subcomponent, and returns the
        // injector that fills the fragment's fields.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GiftsCategoryFragment> {}
    }
}
