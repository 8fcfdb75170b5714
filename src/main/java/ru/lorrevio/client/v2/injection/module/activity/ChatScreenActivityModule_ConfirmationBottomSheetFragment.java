/*
 * Lets dagger-android inject ConfirmationBottomSheetFragment by declaring a module-less
 * FragmentScope subcomponent and mapping its factory under the fragment's class.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.common.compose.fragment.ConfirmationBottomSheetFragment;

@Module(subcomponents = ChatScreenActivityModule_ConfirmationBottomSheetFragment.ConfirmationBottomSheetFragmentSubcomponent.class)
public abstract class ChatScreenActivityModule_ConfirmationBottomSheetFragment {

    /**
     * The dispatching injector looks up this entry by the fragment's class and calls the factory
     * to build a subcomponent for that instance.
     */
    @Binds
    @IntoMap
    @ClassKey(ConfirmationBottomSheetFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ConfirmationBottomSheetFragmentSubcomponent.Factory builder);

    /**
     * Everything the fragment injects must come from the parent component, since no modules are
     * added here.
     */
    @FragmentScope
    @Subcomponent
    public interface ConfirmationBottomSheetFragmentSubcomponent extends AndroidInjector<ConfirmationBottomSheetFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ConfirmationBottomSheetFragment> {}
    }
}
