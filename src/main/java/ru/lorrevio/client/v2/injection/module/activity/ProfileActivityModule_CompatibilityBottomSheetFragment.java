/*
 * Supplies the injector for CompatibilityBottomSheetFragment, keying a subcomponent factory by the
 * fragment class so the parent component's dispatching injector can find it.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.profile.CompatibilityBottomSheetFragment;

@Module(subcomponents = ProfileActivityModule_CompatibilityBottomSheetFragment.CompatibilityBottomSheetFragmentSubcomponent.class)
public abstract class ProfileActivityModule_CompatibilityBottomSheetFragment {

    @Binds
    @IntoMap
    @ClassKey(CompatibilityBottomSheetFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CompatibilityBottomSheetFragmentSubcomponent.Factory builder);

    /**
     * This subcomponent has no module of its own, so it exposes only parent bindings and the
     * fragment instance bound by AndroidInjector.Factory.create. FragmentScope bindings are held
     * once per subcomponent, which means once per injected fragment.
     */
    @Subcomponent
    @FragmentScope
    public interface CompatibilityBottomSheetFragmentSubcomponent extends AndroidInjector<CompatibilityBottomSheetFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CompatibilityBottomSheetFragment> {}
    }
}
