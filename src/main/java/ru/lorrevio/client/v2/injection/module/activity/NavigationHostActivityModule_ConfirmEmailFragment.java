/*
 * Provides the injector for ConfirmEmailFragment by placing its FragmentScope subcomponent factory
 * into the map that a dispatching injector searches by the fragment's class.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.settings.email.ConfirmEmailFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_ConfirmEmailFragment.ConfirmEmailFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_ConfirmEmailFragment {
    @Binds
    @IntoMap
    @ClassKey(ConfirmEmailFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ConfirmEmailFragmentSubcomponent.Factory factory);

    /**
     * With no modules listed, the only new binding in this graph is the fragment instance passed
     * to create.
     */
    @FragmentScope
    @Subcomponent
    public interface ConfirmEmailFragmentSubcomponent extends AndroidInjector<ConfirmEmailFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ConfirmEmailFragment> {
        }
    }
}
