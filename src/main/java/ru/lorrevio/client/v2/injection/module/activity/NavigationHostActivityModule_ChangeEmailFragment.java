/*
 * Provides member injection for ChangeEmailFragment through a module-less FragmentScope
 * subcomponent, whose factory is bound into the class-keyed injector map.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.settings.email.ChangeEmailFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_ChangeEmailFragment.ChangeEmailFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_ChangeEmailFragment {
    /**
     * The wildcard value type lets this entry share one map with the factories for other fragment
     * classes contributed by the neighbouring modules.
     */
    @Binds
    @IntoMap
    @ClassKey(ChangeEmailFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangeEmailFragmentSubcomponent.Factory factory);

    @FragmentScope
    @Subcomponent
    public interface ChangeEmailFragmentSubcomponent extends AndroidInjector<ChangeEmailFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChangeEmailFragment> {
        }
    }
}
