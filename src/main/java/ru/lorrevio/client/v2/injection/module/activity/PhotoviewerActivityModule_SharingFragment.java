/*
 * Registers SharingFragment with dagger-android: the fragment class maps to a factory for a
 * fragment-scoped subcomponent with no modules, which injects each instance.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.sharing.SharingFragment;

@Module(subcomponents = PhotoviewerActivityModule_SharingFragment.SharingFragmentSubcomponent.class)
public abstract class PhotoviewerActivityModule_SharingFragment {

    /**
     * ProfileActivityModule_SharingFragment binds the same key, so installing both modules into
     * one component fails with a duplicate map key.
     */
    @Binds
    @IntoMap
    @ClassKey(SharingFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SharingFragmentSubcomponent.Factory builder);

    @Subcomponent()
    @FragmentScope
    public interface SharingFragmentSubcomponent extends AndroidInjector<SharingFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SharingFragment> {}
    }
}
