package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.settings.payments.SettingsPaymentsFragment;

/**
 * Lets SettingsPaymentsFragment be injected from the navigation host activity graph without its own module.
 */
@dagger.Module(subcomponents = NavigationHostActivityModule_SettingsPaymentsFragment.SettingsPaymentsFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_SettingsPaymentsFragment {
    /**
     * A second binding with the same class key in one graph would fail the build as a duplicate
     * map key.
     */
    @Binds
    @IntoMap
    @ClassKey(SettingsPaymentsFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsPaymentsFragmentSubcomponent.Factory factory);

    /**
     * FragmentScope lives only as long as each built subcomponent.
     */
    @FragmentScope
    @Subcomponent
    public interface SettingsPaymentsFragmentSubcomponent extends AndroidInjector<SettingsPaymentsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsPaymentsFragment> {
        }
    }
}
