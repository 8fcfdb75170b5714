/*
 * Makes UploadSocialSourceInitFragment injectable through Dagger Android. The module installs a
 * fragment-scoped child subcomponent and maps the fragment's class to that subcomponent's factory
 * in the multibound injector map.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.content.UploadSocialSourceInitFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_UploadSocialSourceInitFragment.UploadSocialSourceInitFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_UploadSocialSourceInitFragment {
    @Binds
    @IntoMap
    @ClassKey(UploadSocialSourceInitFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UploadSocialSourceInitFragmentSubcomponent.Factory factory);

    /**
     * Objects scoped with FragmentScope live as long as one subcomponent instance, and each
     * injection of the fragment builds a fresh one, so those objects are not reused across
     * fragment instances.
     */
    @FragmentScope
    @Subcomponent()
    public interface UploadSocialSourceInitFragmentSubcomponent extends AndroidInjector<UploadSocialSourceInitFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UploadSocialSourceInitFragment> {
        }
    }
}
