/*
 * Registers PhotoUploadAlbumsFragment with dagger-android through a FragmentScope subcomponent
 * with no extra modules, reachable through an injector map entry keyed by the fragment class.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.content.album.PhotoUploadAlbumsFragment;

@Module(subcomponents = ChatScreenActivityModule_PhotoUploadAlbumsFragment.PhotoUploadAlbumsFragmentSubcomponent.class)
public abstract class ChatScreenActivityModule_PhotoUploadAlbumsFragment {

    @Binds
    @IntoMap
    @ClassKey(PhotoUploadAlbumsFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhotoUploadAlbumsFragmentSubcomponent.Factory builder);

    /**
     * A fresh subcomponent is built for every fragment instance injected, so scoped objects are
     * tied to one fragment.
     */
    @FragmentScope
    @Subcomponent
    public interface PhotoUploadAlbumsFragmentSubcomponent extends AndroidInjector<PhotoUploadAlbumsFragment> {

        /**
         * Dagger generates this factory.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PhotoUploadAlbumsFragment> {}
    }
}
