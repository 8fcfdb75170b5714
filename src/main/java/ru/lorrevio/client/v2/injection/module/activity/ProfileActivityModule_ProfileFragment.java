/*
 * Gives ProfileFragment its dependency injection through a fragment-scoped subcomponent whose
 * factory is stored under the ProfileFragment class key.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.profile.ProfileFragment;

@Module(subcomponents = ProfileActivityModule_ProfileFragment.ProfileFragmentSubcomponent.class)
public abstract class ProfileActivityModule_ProfileFragment {

    @Binds
    @IntoMap
    @ClassKey(ProfileFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileFragmentSubcomponent.Factory builder);

    /**
     * Without a modules list, the subcomponent adds no bindings, so every injected field of
     * ProfileFragment must be satisfiable from the parent component or the fragment itself.
     */
    @Subcomponent
    @FragmentScope
    public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileFragment> {}
    }
}
