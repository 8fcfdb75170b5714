/*
 * Wires VerificationEmailFragment into dispatching injection. Its subcomponent is declared here as
 * a child of the including component, and the factory is mapped under the fragment's class key.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.verification.VerificationEmailFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_VerificationEmailFragment.VerificationEmailFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_VerificationEmailFragment {
    /**
     * The map is keyed by class, so the entry is used only when the object being injected has
     * exactly the class VerificationEmailFragment.
     */
    @Binds
    @IntoMap
    @ClassKey(VerificationEmailFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VerificationEmailFragmentSubcomponent.Factory factory);

    @FragmentScope
    @Subcomponent()
    public interface VerificationEmailFragmentSubcomponent extends AndroidInjector<VerificationEmailFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VerificationEmailFragment> {
        }
    }
}
