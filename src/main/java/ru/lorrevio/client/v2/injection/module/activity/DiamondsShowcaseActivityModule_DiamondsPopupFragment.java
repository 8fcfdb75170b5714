/*
 * Lets Dagger Android inject DiamondsPopupFragment. The fragment class keys a factory, and each
 * call to that factory builds a fragment-scoped subcomponent combining DiamondsPopupFragmentModule
 * with the parent graph.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.module.fragment.DiamondsPopupFragmentModule;
import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.popup.DiamondsPopupFragment;

@Module(subcomponents = DiamondsShowcaseActivityModule_DiamondsPopupFragment.DiamondsPopupFragmentSubcomponent.class)
public abstract class DiamondsShowcaseActivityModule_DiamondsPopupFragment {

    /**
     * Dagger reads this abstract method as a declaration; it binds the subcomponent's Factory into
     * the class-keyed injector map.
     */
    @Binds
    @IntoMap
    @ClassKey(DiamondsPopupFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DiamondsPopupFragmentSubcomponent.Factory factory);

    /**
     * Bindings in DiamondsPopupFragmentModule are confined to this subcomponent and can depend on
     * the fragment instance that create binds.
     */
    @Subcomponent(
            modules = {
                    DiamondsPopupFragmentModule.class,
            }
    )
    @FragmentScope
    public interface DiamondsPopupFragmentSubcomponent extends AndroidInjector<DiamondsPopupFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DiamondsPopupFragment> {
        }

    }
}
