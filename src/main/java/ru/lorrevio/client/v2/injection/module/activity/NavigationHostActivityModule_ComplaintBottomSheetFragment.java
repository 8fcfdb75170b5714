/*
 * Wires ComplaintBottomSheetFragment into class-keyed injection through a ChildFragmentScope
 * subcomponent that installs no modules of its own.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.ChildFragmentScope;
import ru.lorrevio.client.v3.ui.complain.ComplaintBottomSheetFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_ComplaintBottomSheetFragment.ComplaintBottomSheetFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_ComplaintBottomSheetFragment {
    /**
     * Dagger can bind this subcomponent's nested Factory here only because the subcomponent is
     * declared in this module's subcomponents list.
     */
    @Binds
    @IntoMap
    @ClassKey(ComplaintBottomSheetFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ComplaintBottomSheetFragmentSubcomponent.Factory factory);

    /**
     * Only unscoped or ChildFragmentScope bindings can live in this subcomponent. A FragmentScope
     * binding has to come from an ancestor.
     */
    @ChildFragmentScope
    @Subcomponent
    public interface ComplaintBottomSheetFragmentSubcomponent extends AndroidInjector<ComplaintBottomSheetFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ComplaintBottomSheetFragment> {
        }
    }
}
