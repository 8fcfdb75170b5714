/*
 * Declares dagger-android injection for PhotoviewerFragment through a fragment-scoped subcomponent
 * registered under the fragment's class in the injector map.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.module.fragment.PhotoviewerFragmentModule;
import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.photoviewer.PhotoviewerFragment;

@Module(subcomponents = PhotoviewerActivityModule_Fragment.PhotoviewerFragmentSubcomponent.class)
public abstract class PhotoviewerActivityModule_Fragment {

    @Binds
    @IntoMap
    @ClassKey(PhotoviewerFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhotoviewerFragmentSubcomponent.Factory builder);

    /**
     * Unlike the plain fragment subcomponents, this one installs PhotoviewerFragmentModule. Its
     * bindings exist only inside this subcomponent and are visible to the fragment alongside
     * whatever the parent component supplies.
     */
    @Subcomponent(modules = {PhotoviewerFragmentModule.class})
    @FragmentScope
    public interface PhotoviewerFragmentSubcomponent extends AndroidInjector<PhotoviewerFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PhotoviewerFragment> {}
    }
}
