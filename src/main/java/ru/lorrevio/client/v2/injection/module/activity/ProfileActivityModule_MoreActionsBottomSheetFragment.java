/*
 * Enables injection of MoreActionsBottomSheetFragment. The subcomponent listed on the module
 * becomes a child of the installing component, and its factory is entered in the class-keyed
 * injector map.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.encounters.MoreActionsBottomSheetFragment;

@Module(subcomponents = ProfileActivityModule_MoreActionsBottomSheetFragment.MoreActionsBottomSheetFragmentSubcomponent.class)
public abstract class ProfileActivityModule_MoreActionsBottomSheetFragment {

    /**
     * Dagger generates the Factory implementation. Binding it as AndroidInjector.Factory<?> lets
     * the map hold factories for different fragment types under one value type.
     */
    @Binds
    @IntoMap
    @ClassKey(MoreActionsBottomSheetFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MoreActionsBottomSheetFragmentSubcomponent.Factory builder);

    @Subcomponent
    @FragmentScope
    public interface MoreActionsBottomSheetFragmentSubcomponent extends AndroidInjector<MoreActionsBottomSheetFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MoreActionsBottomSheetFragment> {}
    }
}
