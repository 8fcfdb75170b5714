/*
 * Supplies an injector for VerificationPhoneFragment. A scoped child subcomponent is declared
 * here, and its factory is added to the class-keyed injector map used by dispatching injection.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.verification.VerificationPhoneFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_VerificationPhoneFragment.VerificationPhoneFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_VerificationPhoneFragment {
    @Binds
    @IntoMap
    @ClassKey(VerificationPhoneFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VerificationPhoneFragmentSubcomponent.Factory factory);

    /**
     * FragmentScope ties scoped bindings to a single subcomponent instance, and one instance is
     * created each time the fragment is injected.
     */
    @FragmentScope
    @Subcomponent()
    public interface VerificationPhoneFragmentSubcomponent extends AndroidInjector<VerificationPhoneFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VerificationPhoneFragment> {
        }
    }
}
