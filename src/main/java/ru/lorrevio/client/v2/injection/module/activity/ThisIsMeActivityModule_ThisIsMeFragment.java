/*
 * Contributes an injector for ThisIsMeFragment: a fragment-scoped subcomponent with
 * ThisIsMeFragmentModule, reached through a class-keyed factory map entry in the installing
 * component.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.module.fragment.ThisIsMeFragmentModule;
import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.thisisme.ThisIsMeFragment;

@Module(subcomponents =
        ThisIsMeActivityModule_ThisIsMeFragment.ThisIsMeFragmentSubcomponent.class)
public abstract class ThisIsMeActivityModule_ThisIsMeFragment {

    /**
     * The lookup uses the fragment's runtime class, so only ThisIsMeFragment itself matches this
     * entry and a subclass does not. A second entry with this key in one component is a build
     * error.
     */
    @Binds
    @IntoMap
    @ClassKey(ThisIsMeFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ThisIsMeFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent(modules = ThisIsMeFragmentModule.class)
    public interface ThisIsMeFragmentSubcomponent extends AndroidInjector<ThisIsMeFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ThisIsMeFragment> {
        }
    }
}
