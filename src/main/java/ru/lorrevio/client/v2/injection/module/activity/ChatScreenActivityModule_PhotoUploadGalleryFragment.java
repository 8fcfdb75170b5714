/*
 * Wires PhotoUploadGalleryFragment into dagger-android injection with a module-less FragmentScope
 * subcomponent and a map entry under the fragment's class that points at its factory.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.content.gallery.PhotoUploadGalleryFragment;

@Module(subcomponents = ChatScreenActivityModule_PhotoUploadGalleryFragment.PhotoUploadGalleryFragmentSubcomponent.class)
public abstract class ChatScreenActivityModule_PhotoUploadGalleryFragment {

    /**
     * Dagger implements this binding itself; the method exists only to declare the map entry.
     */
    @Binds
    @IntoMap
    @ClassKey(PhotoUploadGalleryFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhotoUploadGalleryFragmentSubcomponent.Factory builder);

    /**
     * Dependencies come from the parent component, plus the fragment supplied through the factory.
     */
    @FragmentScope
    @Subcomponent
    public interface PhotoUploadGalleryFragmentSubcomponent extends AndroidInjector<PhotoUploadGalleryFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PhotoUploadGalleryFragment> {}
    }
}
