/*
 * Makes ComplaintBottomSheetFragment injectable in the component that installs this module, by
 * binding a subcomponent factory into the class-keyed injector map. The factory's create call
 * takes the fragment and returns the injector for it.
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

@Module(subcomponents = PhotoviewerActivityModule_ComplaintBottomSheetFragment.ComplaintBottomSheetFragmentSubcomponent.class)
public abstract class PhotoviewerActivityModule_ComplaintBottomSheetFragment {

    /**
     * ProfileActivityModule_ComplaintBottomSheetFragment binds the same ClassKey, so the two
     * modules must end up in different components. If both sit in one component, Dagger rejects
     * the duplicate map key at compile time.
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
