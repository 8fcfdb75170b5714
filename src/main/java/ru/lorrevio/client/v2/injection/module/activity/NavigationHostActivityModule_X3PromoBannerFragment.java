/*
 * Lets FeaturedPhotoX3BannerFragment be injected. The fragment's class keys a map entry whose
 * factory builds a new subcomponent for each fragment passed to it, and that subcomponent then
 * fills the fragment's injected members.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.featurephoto.FeaturedPhotoX3BannerFragment;

@Module(subcomponents = NavigationHostActivityModule_X3PromoBannerFragment.FeaturedPhotoX3BannerFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_X3PromoBannerFragment {

    @Binds
    @IntoMap
    @ClassKey(FeaturedPhotoX3BannerFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FeaturedPhotoX3BannerFragmentSubcomponent.Factory builder);

    /**
     * Bindings marked FragmentScope are shared only within one subcomponent instance, so each
     * injected banner fragment gets its own copies instead of sharing them with other fragments.
     */
    @FragmentScope
    @Subcomponent
    public interface FeaturedPhotoX3BannerFragmentSubcomponent extends AndroidInjector<FeaturedPhotoX3BannerFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FeaturedPhotoX3BannerFragment> {}
    }
}
