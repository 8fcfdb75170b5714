package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.mobile.MobileVipActivateFragment;

/**
 * Lets MobileVipActivateFragment be injected from the navigation host activity graph without its own module.
 */
@dagger.Module(subcomponents = NavigationHostActivityModule_MobileVipActivateFragment.MobileVipActivateFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_MobileVipActivateFragment {
    /**
     * A second binding with the same class key in one graph would fail the build as a duplicate
     * map key.
     */
    @Binds
    @IntoMap
    @ClassKey(MobileVipActivateFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MobileVipActivateFragmentSubcomponent.Factory factory);

    /**
     * FragmentScope lives only as long as each built subcomponent.
     */
    @FragmentScope
    @Subcomponent
    public interface MobileVipActivateFragmentSubcomponent extends AndroidInjector<MobileVipActivateFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MobileVipActivateFragment> {
        }
    }
}
