/*
 * Connects VerificationPhotoFragment to Dagger Android injection. Its child subcomponent is
 * declared here, and the subcomponent's factory is stored in the injector map under the fragment's
 * class key.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.verification.VerificationPhotoFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_VerificationPhotoFragment.VerificationPhotoFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_VerificationPhotoFragment {
    @Binds
    @IntoMap
    @ClassKey(VerificationPhotoFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VerificationPhotoFragmentSubcomponent.Factory factory);

    /**
     * No modules are installed here, so the fragment's dependencies come from the parent graph,
     * plus the fragment instance bound by the factory.
     */
    @FragmentScope
    @Subcomponent()
    public interface VerificationPhotoFragmentSubcomponent extends AndroidInjector<VerificationPhotoFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VerificationPhotoFragment> {
        }
    }

}
