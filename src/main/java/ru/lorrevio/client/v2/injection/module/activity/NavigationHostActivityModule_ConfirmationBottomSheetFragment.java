/*
 * Registers injection for ConfirmationBottomSheetFragment: a FragmentScope subcomponent with no
 * modules, whose factory is contributed under that fragment class to the shared injector map.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.common.compose.fragment.ConfirmationBottomSheetFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_ConfirmationBottomSheetFragment.ConfirmationBottomSheetFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_ConfirmationBottomSheetFragment {
    /**
     * Map contributions from every installed module merge into one map. This method adds exactly
     * one entry and computes no value itself.
     */
    @Binds
    @IntoMap
    @ClassKey(ConfirmationBottomSheetFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ConfirmationBottomSheetFragmentSubcomponent.Factory factory);

    @FragmentScope
    @Subcomponent
    public interface ConfirmationBottomSheetFragmentSubcomponent extends AndroidInjector<ConfirmationBottomSheetFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ConfirmationBottomSheetFragment> {
        }
    }
}
