/*
 * Registers injection for ChangeTravelListFragment, keyed by that list fragment class, through a
 * FragmentScope subcomponent whose factory the @Binds method exposes under the common injector
 * factory type.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.cascade.changefield.ChangeTravelListFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_ChangeTravelFragment.ChangeTravelListFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_ChangeTravelFragment {
    @Binds
    @IntoMap
    @ClassKey(ChangeTravelListFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangeTravelListFragmentSubcomponent.Factory factory);

    @FragmentScope
    @Subcomponent
    public interface ChangeTravelListFragmentSubcomponent extends AndroidInjector<ChangeTravelListFragment> {
        /**
         * The body is empty because the single create method inherited from
         * AndroidInjector.Factory takes the fragment and returns the injector that fills its
         * fields.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChangeTravelListFragment> {
        }
    }
}
