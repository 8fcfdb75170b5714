/*
 * Builds the injection graph for VariantFragment. Unlike a bare child, its subcomponent installs
 * VariantFragmentModule, and the @Binds method places the subcomponent's factory into the
 * class-keyed injector map.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.module.fragment.VariantFragmentModule;
import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.common.VariantFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_VariantFragment.VariantFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_VariantFragment {

    @Binds
    @IntoMap
    @ClassKey(VariantFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VariantFragmentSubcomponent.Factory factory);

    /**
     * Bindings from VariantFragmentModule are visible only inside this subcomponent, not to the
     * parent or to sibling fragment subcomponents.
     */
    @FragmentScope
    @Subcomponent(modules = VariantFragmentModule.class)
    public interface VariantFragmentSubcomponent extends AndroidInjector<VariantFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VariantFragment> {
        }
    }
}
