/*
 * Hooks DevSettingsFragmentSwitchOn into Dagger Android. Its class keys a map entry whose factory
 * creates a fragment-scoped subcomponent, and that subcomponent is the only place
 * AdSettingsFragmentModule bindings are available.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.module.fragment.AdSettingsFragmentModule;
import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.settings.developer.DevSettingsFragmentSwitchOn;

@Module(subcomponents = DeveloperSettingsActivityModule_AdStatisticFragment.DevSettingsFragmentSwitchOnSubcomponent.class)
public abstract class DeveloperSettingsActivityModule_AdStatisticFragment {

    /**
     * The parameter is the subcomponent's Factory, which can be bound here only because the
     * module's subcomponents attribute declares that subcomponent.
     */
    @Binds
    @IntoMap
    @ClassKey(DevSettingsFragmentSwitchOn.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DevSettingsFragmentSwitchOnSubcomponent.Factory factory);

    /**
     * Anything DevSettingsFragmentSwitchOn injects must come from AdSettingsFragmentModule or from
     * the parent graph; Dagger fails the build if a dependency is missing from both.
     */
    @Subcomponent(
            modules = {
                    AdSettingsFragmentModule.class,
            }
    )
    @FragmentScope
    public interface DevSettingsFragmentSwitchOnSubcomponent extends AndroidInjector<DevSettingsFragmentSwitchOn> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DevSettingsFragmentSwitchOn> {
        }
    }
}
