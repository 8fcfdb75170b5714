/*
 * Wires SuperLikeShowcaseFragment into dagger-android. The injector map gains an entry for its
 * class, and the entry's factory builds a fresh fragment-scoped subcomponent for every fragment
 * handed to it.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.superlike.SuperLikeShowcaseFragment;

@Module(subcomponents = ProfileActivityModule_SuperLikeShowcaseFragment.SuperLikeShowcaseFragmentSubcomponent.class)
public abstract class ProfileActivityModule_SuperLikeShowcaseFragment {

    /**
     * The lookup uses the exact runtime class, so a subclass of SuperLikeShowcaseFragment would
     * need its own entry to be injected this way.
     */
    @Binds
    @IntoMap
    @ClassKey(SuperLikeShowcaseFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SuperLikeShowcaseFragmentSubcomponent.Factory builder);

    @Subcomponent()
    @FragmentScope
    public interface SuperLikeShowcaseFragmentSubcomponent extends AndroidInjector<SuperLikeShowcaseFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SuperLikeShowcaseFragment> {}
    }
}
