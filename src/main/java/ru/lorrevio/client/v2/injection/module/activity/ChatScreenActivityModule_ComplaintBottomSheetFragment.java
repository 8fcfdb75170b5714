/*
 * Registers ComplaintBottomSheetFragment with dagger-android through a FragmentScope subcomponent
 * and a class-keyed entry for its factory in the injector map.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.complain.ComplaintBottomSheetFragment;

@Module(subcomponents = ChatScreenActivityModule_ComplaintBottomSheetFragment.ComplaintBottomSheetFragmentSubcomponent.class)
public abstract class ChatScreenActivityModule_ComplaintBottomSheetFragment {

    /**
     * A duplicate key for this class in the same component fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(ComplaintBottomSheetFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ComplaintBottomSheetFragmentSubcomponent.Factory builder);

    /**
     * With no modules of its own, the subcomponent can supply only parent bindings and the
     * fragment passed to its factory.
     */
    @FragmentScope
    @Subcomponent
    public interface ComplaintBottomSheetFragmentSubcomponent extends AndroidInjector<ComplaintBottomSheetFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ComplaintBottomSheetFragment> {}
    }
}
