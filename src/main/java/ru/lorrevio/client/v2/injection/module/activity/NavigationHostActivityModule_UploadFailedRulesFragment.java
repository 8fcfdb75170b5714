/*
 * Supplies the injector for UploadFailedRulesFragment. A child subcomponent is declared, and its
 * factory is contributed to the class-keyed injector map, which the dispatching injector queries
 * with the fragment's class.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.content.rules.UploadFailedRulesFragment;

/**
 * Listing the subcomponent makes it a child of any component that includes this module. If no
 * component includes it, the map has no entry, and injecting the fragment throws
 * IllegalArgumentException.
 */
@dagger.Module(subcomponents = NavigationHostActivityModule_UploadFailedRulesFragment.UploadFailedRulesFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_UploadFailedRulesFragment {
    @Binds
    @IntoMap
    @ClassKey(UploadFailedRulesFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UploadFailedRulesFragmentSubcomponent.Factory factory);

    @FragmentScope
    @Subcomponent()
    public interface UploadFailedRulesFragmentSubcomponent extends AndroidInjector<UploadFailedRulesFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UploadFailedRulesFragment> {
        }
    }
}
