/*
 * Registers MultiChoiceBottomSheetFragment with Dagger Android. Its class keys a factory, and the
 * factory produces one fragment-scoped subcomponent per injected instance, with no added modules.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.common.compose.fragment.MultiChoiceBottomSheetFragment;

@Module(subcomponents = DeveloperSettingsActivityModule_MultiChoiceBottomSheetFragment.MultiChoiceBottomSheetFragmentSubcomponent.class)
public abstract class DeveloperSettingsActivityModule_MultiChoiceBottomSheetFragment {

    /**
     * If another module installed in the same component also keys MultiChoiceBottomSheetFragment,
     * Dagger rejects the duplicate map key at build time.
     */
    @Binds
    @IntoMap
    @ClassKey(MultiChoiceBottomSheetFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MultiChoiceBottomSheetFragmentSubcomponent.Factory factory);

    @Subcomponent
    @FragmentScope
    public interface MultiChoiceBottomSheetFragmentSubcomponent extends AndroidInjector<MultiChoiceBottomSheetFragment> {

        /**
         * create receives the fragment being injected and returns the subcomponent that performs
         * its member injection.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MultiChoiceBottomSheetFragment> {
        }
    }
}
