/*
 * Hooks VerificationBySocialFragment into Dagger Android. The module declares a child subcomponent
 * and adds its factory to the map of injector factories keyed by class, which the dispatching
 * injector uses when the fragment is injected.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.verification.VerificationBySocialFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_VerificationBySocialFragment.VerificationBySocialFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_VerificationBySocialFragment {
    /**
     * If another included module contributes the same ClassKey into this map, Dagger fails at
     * compile time with a duplicate map key error.
     */
    @Binds
    @IntoMap
    @ClassKey(VerificationBySocialFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VerificationBySocialFragmentSubcomponent.Factory factory);

    @FragmentScope
    @Subcomponent()
    public interface VerificationBySocialFragmentSubcomponent extends AndroidInjector<VerificationBySocialFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VerificationBySocialFragment> {
        }
    }
}
