/*
 * Connects ChangeLookForAgeRangeFragment to member injection. The @Binds method exposes its
 * subcomponent factory in the multibound injector map, keyed by that fragment class rather than by
 * this module's own name.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.cascade.changefield.ChangeLookForAgeRangeFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_ChangeAgeRangeFragment.ChangeLookForAgeRangeFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_ChangeAgeRangeFragment {
    @Binds
    @IntoMap
    @ClassKey(ChangeLookForAgeRangeFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangeLookForAgeRangeFragmentSubcomponent.Factory factory);

    @FragmentScope
    @Subcomponent
    public interface ChangeLookForAgeRangeFragmentSubcomponent extends AndroidInjector<ChangeLookForAgeRangeFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChangeLookForAgeRangeFragment> {
        }
    }
}
