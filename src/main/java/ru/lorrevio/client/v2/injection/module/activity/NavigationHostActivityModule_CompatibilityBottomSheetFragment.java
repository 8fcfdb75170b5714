/*
 * Sets up member injection for CompatibilityBottomSheetFragment through a module-less
 * FragmentScope subcomponent, created for each fragment instance by the factory bound into the
 * class-keyed map.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.profile.CompatibilityBottomSheetFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_CompatibilityBottomSheetFragment.CompatibilityBottomSheetFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_CompatibilityBottomSheetFragment {
    @Binds
    @IntoMap
    @ClassKey(CompatibilityBottomSheetFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CompatibilityBottomSheetFragmentSubcomponent.Factory factory);

    /**
     * As a child component it can resolve any dependency the parent provides. The only binding it
     * adds is the fragment instance handed to its factory.
     */
    @FragmentScope
    @Subcomponent
    public interface CompatibilityBottomSheetFragmentSubcomponent extends AndroidInjector<CompatibilityBottomSheetFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CompatibilityBottomSheetFragment> {
        }
    }
}
