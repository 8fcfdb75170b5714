/*
 * Lets dagger-android inject AstrostarCompatibilityPopupFragment. It declares a fragment-scoped
 * subcomponent, built with AstrostarCompatibilityPopupFragmentModule, as a child of the including
 * component, and files that subcomponent's factory in the class-keyed injector map.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.module.fragment.AstrostarCompatibilityPopupFragmentModule;
import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.astrostar.AstrostarCompatibilityPopupFragment;

@Module(subcomponents = AstrostarPopupActivityModule_AstrostarCompatibilityPopupFragment.AstrostarCompatibilityPopupFragmentSubcomponent.class)
public abstract class AstrostarPopupActivityModule_AstrostarCompatibilityPopupFragment {

    /**
     * FragmentScope bindings live as long as one subcomponent, and dagger-android creates a fresh
     * subcomponent for each fragment instance it injects.
     */
    @FragmentScope
    @Subcomponent(modules = AstrostarCompatibilityPopupFragmentModule.class)
    public interface AstrostarCompatibilityPopupFragmentSubcomponent extends AndroidInjector<AstrostarCompatibilityPopupFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AstrostarCompatibilityPopupFragment> {}
    }

    /**
     * Aliases the factory as AndroidInjector.Factory<?> so it fits the map's value type.
     */
    @Binds
    @IntoMap
    @ClassKey(AstrostarCompatibilityPopupFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AstrostarCompatibilityPopupFragmentSubcomponent.Factory builder);
}
