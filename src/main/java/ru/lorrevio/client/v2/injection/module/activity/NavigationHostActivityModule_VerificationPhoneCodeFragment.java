/*
 * Registers VerificationPhoneCodeFragment with Dagger Android. The module declares a
 * fragment-scoped child subcomponent and exposes its factory in the injector map keyed by fragment
 * class, so the dispatching injector can locate it.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.verification.VerificationPhoneCodeFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_VerificationPhoneCodeFragment.VerificationPhoneCodeFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_VerificationPhoneCodeFragment {
    @Binds
    @IntoMap
    @ClassKey(VerificationPhoneCodeFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VerificationPhoneCodeFragmentSubcomponent.Factory factory);

    @FragmentScope
    @Subcomponent()
    public interface VerificationPhoneCodeFragmentSubcomponent extends AndroidInjector<VerificationPhoneCodeFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VerificationPhoneCodeFragment> {
        }
    }
}
