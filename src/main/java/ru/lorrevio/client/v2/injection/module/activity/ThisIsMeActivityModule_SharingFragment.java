/*
 * Makes SharingFragment injectable by declaring a child subcomponent for it and adding that
 * subcomponent's factory to the class-keyed injector map.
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

@Module(subcomponents =
        ThisIsMeActivityModule_SharingFragment.SharingFragmentSubcomponent.class)
public abstract class ThisIsMeActivityModule_SharingFragment {
    @Binds
    @IntoMap
    @ClassKey(SharingFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SharingFragmentSubcomponent.Factory builder);

    /**
     * The empty module list leaves only ancestor bindings and the fragment itself. FragmentScope
     * must not be a scope already used by an ancestor, or Dagger rejects the graph.
     */
    @FragmentScope
    @Subcomponent()
    public interface SharingFragmentSubcomponent extends AndroidInjector<SharingFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SharingFragment> {
        }
    }
}
