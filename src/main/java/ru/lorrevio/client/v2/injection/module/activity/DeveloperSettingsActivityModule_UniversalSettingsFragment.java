/*
 * Gives DeveloperSettingsUniversalFragment a Dagger Android injector. A factory stored under the
 * fragment's class builds a FragmentScope subcomponent that adds no modules.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.settings.developer.DeveloperSettingsUniversalFragment;

@Module(subcomponents = DeveloperSettingsActivityModule_UniversalSettingsFragment.DeveloperSettingsUniversalFragmentSubcomponent.class)
public abstract class DeveloperSettingsActivityModule_UniversalSettingsFragment {

    /**
     * Only the binding is declared here; Dagger supplies the Factory implementation and adds it to
     * the map.
     */
    @Binds
    @IntoMap
    @ClassKey(DeveloperSettingsUniversalFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DeveloperSettingsUniversalFragmentSubcomponent.Factory factory);

    /**
     * With no modules listed, a dependency the parent graph lacks makes the build fail rather than
     * causing a runtime error.
     */
    @Subcomponent
    @FragmentScope
    public interface DeveloperSettingsUniversalFragmentSubcomponent extends AndroidInjector<DeveloperSettingsUniversalFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeveloperSettingsUniversalFragment> {
        }
    }
}
