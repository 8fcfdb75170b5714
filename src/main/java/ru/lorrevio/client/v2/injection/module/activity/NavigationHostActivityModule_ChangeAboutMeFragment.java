/*
 * Supplies the injector for ChangeAboutMeFragment by adding its subcomponent factory to the
 * class-keyed map that a dispatching injector consults when the fragment asks to be injected.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.cascade.changefield.ChangeAboutMeFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_ChangeAboutMeFragment.ChangeAboutMeFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_ChangeAboutMeFragment {
    @Binds
    @IntoMap
    @ClassKey(ChangeAboutMeFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangeAboutMeFragmentSubcomponent.Factory factory);

    /**
     * No modules are listed, so the fragment can only receive its own instance plus the bindings
     * inherited from the parent component.
     */
    @FragmentScope
    @Subcomponent
    public interface ChangeAboutMeFragmentSubcomponent extends AndroidInjector<ChangeAboutMeFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChangeAboutMeFragment> {
        }
    }
}
