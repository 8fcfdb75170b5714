/*
 * Makes BottomSheetFragment injectable through dagger-android by pairing a class-keyed map entry
 * with a FragmentScope subcomponent built from BottomSheetFragmentModule.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.module.fragment.BottomSheetFragmentModule;
import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.widget.bottomsheet.BottomSheetFragment;

@Module(subcomponents = ChatScreenActivityModule_BottomSheetFragment.BottomSheetFragmentSubcomponent.class)
public abstract class ChatScreenActivityModule_BottomSheetFragment {

    /**
     * The parameter type is the nested factory Dagger generates for the subcomponent declared
     * below; the binding only aliases it.
     */
    @Binds
    @IntoMap
    @ClassKey(BottomSheetFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            BottomSheetFragmentSubcomponent.Factory builder);

    /**
     * Each injected fragment gets a fresh subcomponent, so FragmentScope objects from
     * BottomSheetFragmentModule are not shared between fragments.
     */
    @FragmentScope
    @Subcomponent(modules = {BottomSheetFragmentModule.class})
    public interface BottomSheetFragmentSubcomponent extends AndroidInjector<BottomSheetFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BottomSheetFragment> {}
    }
}
