/*
 * Adds GiftsShowcaseFragment to the Dagger Android injector map, with a factory that builds a
 * fragment-scoped subcomponent without modules of its own.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.gifts.GiftsShowcaseFragment;

@Module(subcomponents = DeveloperSettingsActivityModule_GiftsShowcaseFragment.GiftsShowcaseFragmentSubcomponent.class)
public abstract class DeveloperSettingsActivityModule_GiftsShowcaseFragment {

    /**
     * Dagger only reads this abstract method to add the map entry; nothing calls it.
     */
    @Binds
    @IntoMap
    @ClassKey(GiftsShowcaseFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            GiftsShowcaseFragmentSubcomponent.Factory factory);

    /**
     * All of GiftsShowcaseFragment's injected members must be resolvable from the parent graph,
     * since no module is listed here.
     */
    @Subcomponent
    @FragmentScope
    public interface GiftsShowcaseFragmentSubcomponent extends AndroidInjector<GiftsShowcaseFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GiftsShowcaseFragment> {
        }
    }
}
