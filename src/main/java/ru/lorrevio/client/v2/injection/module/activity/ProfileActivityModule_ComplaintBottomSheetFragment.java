/*
 * Adds ComplaintBottomSheetFragment to the injector map of the component that installs this
 * module, backed by a fragment-scoped subcomponent with no extra modules.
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

@Module(subcomponents = ProfileActivityModule_ComplaintBottomSheetFragment.ComplaintBottomSheetFragmentSubcomponent.class)
public abstract class ProfileActivityModule_ComplaintBottomSheetFragment {

    /**
     * PhotoviewerActivityModule_ComplaintBottomSheetFragment binds the same class key. The two can
     * only coexist when installed in different components, and each then gives the fragment its
     * own parent bindings.
     */
    @Binds
    @IntoMap
    @ClassKey(ComplaintBottomSheetFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ComplaintBottomSheetFragmentSubcomponent.Factory builder);

    @Subcomponent
    @FragmentScope
    public interface ComplaintBottomSheetFragmentSubcomponent extends AndroidInjector<ComplaintBottomSheetFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ComplaintBottomSheetFragment> {}
    }
}
