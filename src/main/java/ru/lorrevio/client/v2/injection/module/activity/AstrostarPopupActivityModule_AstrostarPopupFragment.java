/*
 * Wires AstrostarPopupFragment into dagger-android injection: the fragment gets its own
 * FragmentScope subcomponent using AstrostarPopupFragmentModule, and that subcomponent's factory
 * is registered in the injector map keyed by the fragment class.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.module.fragment.AstrostarPopupFragmentModule;
import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.astrostar.AstrostarPopupFragment;

@Module(subcomponents = AstrostarPopupActivityModule_AstrostarPopupFragment.AstrostarPopupFragmentSubcomponent.class)
public abstract class AstrostarPopupActivityModule_AstrostarPopupFragment {

    /**
     * The subcomponent inherits bindings from the component that includes this module and adds
     * those from AstrostarPopupFragmentModule.
     */
    @FragmentScope
    @Subcomponent(modules = AstrostarPopupFragmentModule.class)
    public interface AstrostarPopupFragmentSubcomponent extends AndroidInjector<AstrostarPopupFragment> {

        /**
         * create takes the fragment instance and binds it, so the subcomponent can supply it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AstrostarPopupFragment> {}
    }

    @Binds
    @IntoMap
    @ClassKey(AstrostarPopupFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AstrostarPopupFragmentSubcomponent.Factory builder);
}
