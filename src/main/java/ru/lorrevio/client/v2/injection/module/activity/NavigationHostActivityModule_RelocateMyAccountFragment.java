package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.account.RelocateMyAccountFragment;

/**
 * Lets RelocateMyAccountFragment be injected from the navigation host activity graph without its own module.
 */
@dagger.Module(subcomponents = NavigationHostActivityModule_RelocateMyAccountFragment.RelocateMyAccountFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_RelocateMyAccountFragment {
    /**
     * A second binding with the same class key in one graph would fail the build as a duplicate
     * map key.
     */
    @Binds
    @IntoMap
    @ClassKey(RelocateMyAccountFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RelocateMyAccountFragmentSubcomponent.Factory factory);

    /**
     * FragmentScope lives only as long as each built subcomponent.
     */
    @FragmentScope
    @Subcomponent
    public interface RelocateMyAccountFragmentSubcomponent extends AndroidInjector<RelocateMyAccountFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RelocateMyAccountFragment> {
        }
    }
}
