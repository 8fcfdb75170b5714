/*
 * Makes VerificationPhoneMobileIdFragment injectable. The module installs a fragment-scoped
 * subcomponent under the including component, and it contributes that subcomponent's factory to
 * the multibound map keyed by fragment class, which the dispatching injector consults.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.verification.VerificationPhoneMobileIdFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_VerificationPhoneMobileIdFragment.VerificationPhoneMobileIdFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_VerificationPhoneMobileIdFragment {
    @Binds
    @IntoMap
    @ClassKey(VerificationPhoneMobileIdFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VerificationPhoneMobileIdFragmentSubcomponent.Factory factory);

    @FragmentScope
    @Subcomponent()
    public interface VerificationPhoneMobileIdFragmentSubcomponent extends AndroidInjector<VerificationPhoneMobileIdFragment> {
        /**
         * The factory's create method binds the passed fragment instance into the subcomponent
         * graph before inject populates the fragment's fields.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VerificationPhoneMobileIdFragment> {
        }
    }
}
