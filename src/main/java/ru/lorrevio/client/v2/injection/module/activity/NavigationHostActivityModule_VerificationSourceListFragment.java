/*
 * Registers an injector for VerificationFragment. The module declares a fragment-scoped child
 * subcomponent and binds its factory into the class-keyed injector map used by dispatching
 * injection.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.verification.VerificationFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_VerificationSourceListFragment.VerificationFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_VerificationSourceListFragment {
    /**
     * The map key is VerificationFragment.class, so this entry serves that class regardless of the
     * module's own name.
     */
    @Binds
    @IntoMap
    @ClassKey(VerificationFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VerificationFragmentSubcomponent.Factory factory);

    @FragmentScope
    @Subcomponent()
    public interface VerificationFragmentSubcomponent extends AndroidInjector<VerificationFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VerificationFragment> {
        }
    }
}
