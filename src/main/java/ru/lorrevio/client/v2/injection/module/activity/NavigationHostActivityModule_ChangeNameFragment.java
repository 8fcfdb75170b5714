/*
 * Wires injection for ChangeNameFragment through a subcomponent that carries ChildFragmentScope
 * rather than FragmentScope, and contributes it to the class-keyed factory map.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.ChildFragmentScope;
import ru.lorrevio.client.v3.ui.cascade.changefield.ChangeNameFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_ChangeNameFragment.ChangeNameFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_ChangeNameFragment {
    @Binds
    @IntoMap
    @ClassKey(ChangeNameFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangeNameFragmentSubcomponent.Factory factory);

    /**
     * Dagger rejects a subcomponent that shares a scope annotation with any of its ancestors, so
     * the scope chosen here limits which components may install this module.
     */
    @ChildFragmentScope
    @Subcomponent
    public interface ChangeNameFragmentSubcomponent extends AndroidInjector<ChangeNameFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChangeNameFragment> {
        }
    }
}
