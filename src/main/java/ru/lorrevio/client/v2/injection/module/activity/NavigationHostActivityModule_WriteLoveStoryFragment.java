/*
 * Wires WriteLoveStoryFragment into dagger-android injection. Whichever component installs this
 * module gains a child subcomponent, and the subcomponent's factory is published in the injector
 * map under the fragment's class.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.delete_profile.love_story.WriteLoveStoryFragment;

@Module(subcomponents = NavigationHostActivityModule_WriteLoveStoryFragment.WriteLoveStoryFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_WriteLoveStoryFragment {

    @Binds
    @IntoMap
    @ClassKey(WriteLoveStoryFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WriteLoveStoryFragmentSubcomponent.Factory factory);

    /**
     * No modules are listed, so the fragment can only receive bindings the parent component
     * already exposes, plus the fragment instance itself.
     */
    @Subcomponent
    @FragmentScope
    public interface WriteLoveStoryFragmentSubcomponent extends AndroidInjector<WriteLoveStoryFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WriteLoveStoryFragment> {}
    }
}
