/*
 * Gives VerificationLivenessFragment its own injection subcomponent. The factory for that
 * subcomponent is bound into the class-keyed injector map, and each inject call then creates a new
 * subcomponent and injects the fragment's members.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.verification.VerificationLivenessFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_VerificationLivenessFragment.VerificationLivenessFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_VerificationLivenessFragment {
    @Binds
    @IntoMap
    @ClassKey(VerificationLivenessFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VerificationLivenessFragmentSubcomponent.Factory factory);

    /**
     * Because this subcomponent lists no modules, anything the fragment needs must already be
     * bound in an ancestor component.
     */
    @FragmentScope
    @Subcomponent()
    public interface VerificationLivenessFragmentSubcomponent extends AndroidInjector<VerificationLivenessFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VerificationLivenessFragment> {
        }
    }
}
