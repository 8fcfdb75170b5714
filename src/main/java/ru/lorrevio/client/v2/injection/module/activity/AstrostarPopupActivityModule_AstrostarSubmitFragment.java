/*
 * Gives AstrostarSubmitFragment member injection through dagger-android by declaring a
 * FragmentScope subcomponent with AstrostarSubmitFragmentModule and registering its factory in the
 * class-keyed map of injector factories.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.module.fragment.AstrostarSubmitFragmentModule;
import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.astrostar.AstrostarSubmitFragment;

@Module(subcomponents = AstrostarPopupActivityModule_AstrostarSubmitFragment.AstrostarSubmitFragmentSubcomponent.class)
public abstract class AstrostarPopupActivityModule_AstrostarSubmitFragment {

    /**
     * Scoped objects here are shared only within one injected fragment; each injection builds a
     * new subcomponent, so they are not reused across fragment instances.
     */
    @FragmentScope
    @Subcomponent(modules = AstrostarSubmitFragmentModule.class)
    public interface AstrostarSubmitFragmentSubcomponent extends AndroidInjector<AstrostarSubmitFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AstrostarSubmitFragment> {}
    }

    /**
     * Dagger implements this abstract binding; nothing calls it directly.
     */
    @Binds
    @IntoMap
    @ClassKey(AstrostarSubmitFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AstrostarSubmitFragmentSubcomponent.Factory builder);
}
