/*
 * Wires member injection for PhotoUploadGalleryFragment. The module installs a child subcomponent
 * under whichever component includes it, and it binds that subcomponent's factory into the
 * injector map keyed by the fragment class.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.content.gallery.PhotoUploadGalleryFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_UploadChoosePhotoFragment.PhotoUploadGalleryFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_UploadChoosePhotoFragment {
    @Binds
    @IntoMap
    @ClassKey(PhotoUploadGalleryFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhotoUploadGalleryFragmentSubcomponent.Factory factory);

    /**
     * FragmentScope bindings exist once per subcomponent, and a new subcomponent is built on each
     * inject call, so gallery fragment instances never share scoped objects.
     */
    @FragmentScope
    @Subcomponent()
    public interface PhotoUploadGalleryFragmentSubcomponent extends AndroidInjector<PhotoUploadGalleryFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PhotoUploadGalleryFragment> {
        }
    }
}
