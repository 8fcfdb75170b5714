/*
 * Registers how WebViewFragment instances receive their dependencies through dagger-android. A map
 * entry keyed by the fragment class points to a factory for a fragment-scoped subcomponent, and
 * the dispatching injector calls that factory for each fragment.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.common.WebViewFragment;

@Module(subcomponents = NavigationHostActivityModule_WebViewFragment.WebViewFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_WebViewFragment {

    /**
     * The lookup uses the fragment's exact runtime class, so a subclass of WebViewFragment gets no
     * entry from this binding.
     */
    @Binds
    @IntoMap
    @ClassKey(WebViewFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebViewFragmentSubcomponent.Factory factory);

    @Subcomponent
    @FragmentScope
    public interface WebViewFragmentSubcomponent extends AndroidInjector<WebViewFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WebViewFragment> {}
    }
}
