/*
 * Connects UploadPermissionInitFragment to Dagger Android injection. The module declares a
 * fragment-scoped subcomponent and publishes that subcomponent's factory under the fragment's
 * class key. Calling inject on the fragment goes through that factory and the subcomponent it
 * builds.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.content.UploadPermissionInitFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_UploadPermissionsInitFragment.UploadPermissionInitFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_UploadPermissionsInitFragment {
    @Binds
    @IntoMap
    @ClassKey(UploadPermissionInitFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UploadPermissionInitFragmentSubcomponent.Factory factory);

    /**
     * The subcomponent declares no modules of its own, so every dependency of the fragment must be
     * resolvable from the parent graph.
     */
    @FragmentScope
    @Subcomponent()
    public interface UploadPermissionInitFragmentSubcomponent extends AndroidInjector<UploadPermissionInitFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UploadPermissionInitFragment> {
        }
    }
}
