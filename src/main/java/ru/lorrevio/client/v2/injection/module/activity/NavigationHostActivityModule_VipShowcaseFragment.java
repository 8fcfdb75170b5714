/*
 * Provides member injection for VipShowcaseFragment. The module installs a fragment-scoped
 * subcomponent and maps the fragment's class to that subcomponent's factory in the injector map.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.vip.VipShowcaseFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_VipShowcaseFragment.VipShowcaseFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_VipShowcaseFragment {
    /**
     * Injecting the fragment fails with IllegalArgumentException unless some component includes
     * this module, because otherwise the map has no entry.
     */
    @Binds
    @IntoMap
    @ClassKey(VipShowcaseFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VipShowcaseFragmentSubcomponent.Factory factory);

    @FragmentScope
    @Subcomponent()
    public interface VipShowcaseFragmentSubcomponent extends AndroidInjector<VipShowcaseFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VipShowcaseFragment> {
        }
    }
}
