/*
 * Lets VerificationCapturePhotoFragment receive injected members. A fragment-scoped subcomponent
 * is installed as a child, and its factory becomes the map value for the fragment's class key, so
 * the dispatching injector builds one subcomponent per injected fragment.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.verification.VerificationCapturePhotoFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_VerificationCapturePhotoFragment.VerificationCapturePhotoFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_VerificationCapturePhotoFragment {

    @Binds
    @IntoMap
    @ClassKey(VerificationCapturePhotoFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VerificationCapturePhotoFragmentSubcomponent.Factory factory);

    @FragmentScope
    @Subcomponent
    public interface VerificationCapturePhotoFragmentSubcomponent extends AndroidInjector<VerificationCapturePhotoFragment> {
        /**
         * The generated factory's create method takes the fragment instance as a bound value,
         * making that instance injectable within this subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VerificationCapturePhotoFragment> {
        }
    }
}
