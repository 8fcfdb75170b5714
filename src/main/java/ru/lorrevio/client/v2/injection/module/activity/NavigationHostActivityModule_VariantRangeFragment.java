/*
 * Registers an injector for VariantRangeFragment. The module declares a fragment-scoped
 * subcomponent with no modules, and it contributes that subcomponent's factory to the map keyed by
 * fragment class.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.common.VariantRangeFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_VariantRangeFragment.VariantRangeFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_VariantRangeFragment {

    /**
     * The key is the exact class: a different fragment class, even one that extends
     * VariantRangeFragment, is not served by this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(VariantRangeFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VariantRangeFragmentSubcomponent.Factory factory);

    @FragmentScope
    @Subcomponent
    public interface VariantRangeFragmentSubcomponent extends AndroidInjector<VariantRangeFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VariantRangeFragment> {
        }
    }
}
