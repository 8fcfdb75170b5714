/*
 * Sets up dagger-android injection for AstrostarTermsFragment through a FragmentScope
 * subcomponent, configured by AstrostarTermsFragmentModule and declared as a child of the
 * including component, with its factory mapped under the fragment's class.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.module.fragment.AstrostarTermsFragmentModule;
import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.astrostar.AstrostarTermsFragment;

@Module(subcomponents = AstrostarPopupActivityModule_AstrostarTermsFragment.AstrostarTermsFragmentSubcomponent.class)
public abstract class AstrostarPopupActivityModule_AstrostarTermsFragment {

    /**
     * Anything AstrostarTermsFragmentModule declares with FragmentScope is created at most once
     * per subcomponent, that is, once per injected fragment.
     */
    @FragmentScope
    @Subcomponent(modules = AstrostarTermsFragmentModule.class)
    public interface AstrostarTermsFragmentSubcomponent extends AndroidInjector<AstrostarTermsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AstrostarTermsFragment> {}
    }

    /**
     * Without this entry the dispatching injector finds no factory for the fragment's class.
     */
    @Binds
    @IntoMap
    @ClassKey(AstrostarTermsFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AstrostarTermsFragmentSubcomponent.Factory builder);
}
