/*
 * Registers SingleChoiceBottomSheetFragment with Dagger Android. A map entry under its class
 * points to a factory that creates a fragment-scoped subcomponent with no modules of its own.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.common.compose.fragment.SingleChoiceBottomSheetFragment;

@Module(subcomponents = DeveloperSettingsActivityModule_SingleChoiceBottomSheetFragment.SingleChoiceBottomSheetFragmentSubcomponent.class)
public abstract class DeveloperSettingsActivityModule_SingleChoiceBottomSheetFragment {

    /**
     * The factory goes into the class-keyed map as AndroidInjector.Factory<?>, where the
     * dispatching injector picks it by the exact class of the instance being injected.
     */
    @Binds
    @IntoMap
    @ClassKey(SingleChoiceBottomSheetFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SingleChoiceBottomSheetFragmentSubcomponent.Factory factory);

    @Subcomponent
    @FragmentScope
    public interface SingleChoiceBottomSheetFragmentSubcomponent extends AndroidInjector<SingleChoiceBottomSheetFragment> {

        /**
         * Each call creates a new subcomponent, so FragmentScope bindings are not shared between
         * two fragment instances.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SingleChoiceBottomSheetFragment> {
        }
    }
}
