/*
 * Makes ChangeLookForFragment injectable by contributing a factory for its own FragmentScope
 * subcomponent to the map of injector factories keyed by class.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.cascade.changefield.ChangeLookForFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_ChangeLookForFragment.ChangeLookForFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_ChangeLookForFragment {
    @Binds
    @IntoMap
    @ClassKey(ChangeLookForFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangeLookForFragmentSubcomponent.Factory factory);

    /**
     * The subcomponent carries FragmentScope, so any binding with that scope resolves to one
     * object per injected fragment rather than one per request.
     */
    @FragmentScope
    @Subcomponent
    public interface ChangeLookForFragmentSubcomponent extends AndroidInjector<ChangeLookForFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChangeLookForFragment> {
        }
    }
}
