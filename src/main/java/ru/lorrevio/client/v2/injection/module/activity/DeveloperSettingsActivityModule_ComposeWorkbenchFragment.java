/*
 * Gives DeveloperComposeWrokbenchFragment its own Dagger Android injector. The fragment class keys
 * a factory in the injector map, and the factory yields a fragment-scoped subcomponent with no
 * modules beyond those it inherits.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.settings.developer.DeveloperComposeWrokbenchFragment;

@Module(subcomponents = DeveloperSettingsActivityModule_ComposeWorkbenchFragment.DeveloperComposeWrokbenchFragmentSubcomponent.class)
public abstract class DeveloperSettingsActivityModule_ComposeWorkbenchFragment {

    /**
     * Only the exact class named in ClassKey matches; a subclass passed to the dispatching
     * injector would find no entry.
     */
    @Binds
    @IntoMap
    @ClassKey(DeveloperComposeWrokbenchFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DeveloperComposeWrokbenchFragmentSubcomponent.Factory factory);

    /**
     * With no modules listed, this subcomponent adds no bindings of its own, so every field the
     * fragment injects must be provided upstream.
     */
    @Subcomponent
    @FragmentScope
    public interface DeveloperComposeWrokbenchFragmentSubcomponent extends AndroidInjector<DeveloperComposeWrokbenchFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeveloperComposeWrokbenchFragment> {
        }
    }
}
