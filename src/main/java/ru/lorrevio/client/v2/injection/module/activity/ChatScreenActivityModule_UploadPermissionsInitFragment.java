/*
 * Wires injection for UploadPermissionInitFragment through a module-less, fragment-scoped
 * subcomponent whose factory is published in the class-keyed injector map.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.content.UploadPermissionInitFragment;

/**
 * Listing the subcomponent here is what makes Dagger generate it as a child of whichever component
 * installs this module; without it the Factory parameter below has no binding.
 */
@dagger.Module(subcomponents = ChatScreenActivityModule_UploadPermissionsInitFragment.UploadPermissionInitFragmentSubcomponent.class)
public abstract class ChatScreenActivityModule_UploadPermissionsInitFragment {

    @Binds
    @IntoMap
    @ClassKey(UploadPermissionInitFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UploadPermissionInitFragmentSubcomponent.Factory builder);

    @FragmentScope
    @dagger.Subcomponent
    public interface UploadPermissionInitFragmentSubcomponent extends AndroidInjector<UploadPermissionInitFragment> {

        @dagger.Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<UploadPermissionInitFragment> {
        }
    }
}
