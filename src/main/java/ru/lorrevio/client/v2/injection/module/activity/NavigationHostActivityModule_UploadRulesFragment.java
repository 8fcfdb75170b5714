/*
 * Provides member injection for UploadRulesBottomSheetFragment. A scoped child subcomponent is
 * declared here, and its factory is bound into the injector map keyed by fragment class, so
 * dispatching injection can find and build it.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.content.rules.UploadRulesBottomSheetFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_UploadRulesFragment.UploadRulesBottomSheetFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_UploadRulesFragment {
    @Binds
    @IntoMap
    @ClassKey(UploadRulesBottomSheetFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UploadRulesBottomSheetFragmentSubcomponent.Factory factory);

    @FragmentScope
    @Subcomponent
    public interface UploadRulesBottomSheetFragmentSubcomponent extends AndroidInjector<UploadRulesBottomSheetFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UploadRulesBottomSheetFragment> {
        }
    }
}
