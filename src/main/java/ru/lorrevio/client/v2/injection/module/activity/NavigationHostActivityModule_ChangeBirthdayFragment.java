/*
 * Registers a FragmentScope subcomponent that injects ChangeBirthdayFragment, so a lookup by the
 * fragment's class finds a factory that creates a fresh child graph for each instance.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.cascade.changefield.ChangeBirthdayFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_ChangeBirthdayFragment.ChangeBirthdayFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_ChangeBirthdayFragment {
    @Binds
    @IntoMap
    @ClassKey(ChangeBirthdayFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangeBirthdayFragmentSubcomponent.Factory factory);

    @FragmentScope
    @Subcomponent
    public interface ChangeBirthdayFragmentSubcomponent extends AndroidInjector<ChangeBirthdayFragment> {
        /**
         * Declares no methods. create(ChangeBirthdayFragment) comes from AndroidInjector.Factory
         * and binds the passed fragment into the new subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChangeBirthdayFragment> {
        }
    }
}
