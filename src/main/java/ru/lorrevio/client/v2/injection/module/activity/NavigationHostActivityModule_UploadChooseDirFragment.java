/*
 * Gives PhotoUploadAlbumsFragment its dependencies through Dagger Android. A fragment-scoped
 * subcomponent is declared here, and its factory is placed in the class-keyed map that dispatching
 * injection reads. When the fragment asks to be injected, that map entry builds the subcomponent.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.content.album.PhotoUploadAlbumsFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_UploadChooseDirFragment.PhotoUploadAlbumsFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_UploadChooseDirFragment {
    /**
     * The lookup uses the fragment's exact runtime class, so a subclass of
     * PhotoUploadAlbumsFragment finds no factory under this key.
     */
    @Binds
    @IntoMap
    @ClassKey(PhotoUploadAlbumsFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhotoUploadAlbumsFragmentSubcomponent.Factory factory);

    @FragmentScope
    @Subcomponent()
    public interface PhotoUploadAlbumsFragmentSubcomponent extends AndroidInjector<PhotoUploadAlbumsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PhotoUploadAlbumsFragment> {
        }
    }
}
