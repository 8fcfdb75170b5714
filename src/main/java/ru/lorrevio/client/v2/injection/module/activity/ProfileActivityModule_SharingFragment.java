/*
 * Registers SharingFragment for injection in whichever component installs this module, mapping the
 * fragment's class to its subcomponent factory.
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

@Module(subcomponents = ProfileActivityModule_SharingFragment.SharingFragmentSubcomponent.class)
public abstract class ProfileActivityModule_SharingFragment {

    /**
     * PhotoviewerActivityModule_SharingFragment uses the same ClassKey, so the two modules cannot
     * share a component without a duplicate-key compile error.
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
