/*
 * Registers PhotoUploadSourceFragment with Dagger Android's dispatching injector. The subcomponent
 * declared here is created per fragment by its factory, and the @Binds method exposes that factory
 * in the map keyed by fragment class.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.content.source.PhotoUploadSourceFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_UploadChooseSourceFragment.PhotoUploadSourceFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_UploadChooseSourceFragment {

    @Binds
    @IntoMap
    @ClassKey(PhotoUploadSourceFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhotoUploadSourceFragmentSubcomponent.Factory factory);

    @FragmentScope
    @Subcomponent()
    public interface PhotoUploadSourceFragmentSubcomponent extends AndroidInjector<PhotoUploadSourceFragment> {
        /**
         * Factory.create receives the fragment instance and binds it into the graph, so bindings
         * inside this subcomponent can depend on PhotoUploadSourceFragment itself.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PhotoUploadSourceFragment> {

        }
    }
}
