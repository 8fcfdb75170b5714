package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.account.UpdateLocationFragment;

/**
 * Lets UpdateLocationFragment be injected from the navigation host activity graph without its own module.
 */
@dagger.Module(subcomponents = NavigationHostActivityModule_UpdateLocationFragment.UpdateLocationFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_UpdateLocationFragment {
    /**
     * A second binding with the same class key in one graph would fail the build as a duplicate
     * map key.
     */
    @Binds
    @IntoMap
    @ClassKey(UpdateLocationFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UpdateLocationFragmentSubcomponent.Factory factory);

    /**
     * FragmentScope lives only as long as each built subcomponent.
     */
    @FragmentScope
    @Subcomponent
    public interface UpdateLocationFragmentSubcomponent extends AndroidInjector<UpdateLocationFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UpdateLocationFragment> {
        }
    }
}
