/*
 * Contributes the injector for ChangePasswordFragment: its class key resolves to a factory for a
 * FragmentScope child component that adds no modules and relies on the parent's bindings.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.settings.password.ChangePasswordFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_ChangePasswordFragment.ChangePasswordFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_ChangePasswordFragment {
    /**
     * If this module is not installed in the component that performs injection, the map lacks this
     * key and injecting the fragment fails at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(ChangePasswordFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangePasswordFragmentSubcomponent.Factory factory);

    @FragmentScope
    @Subcomponent
    public interface ChangePasswordFragmentSubcomponent extends AndroidInjector<ChangePasswordFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChangePasswordFragment> {
        }
    }
}
