/*
 * Registers FeaturedPhotoX3BannerFragment for Dagger Android field injection. A map entry keyed by
 * the fragment class supplies a factory, and the factory creates a fragment-scoped subcomponent
 * with no extra modules.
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

@Module(subcomponents = ContainerActivityModule_X3bannerFragment.FeaturedPhotoX3BannerFragmentSubcomponent.class)
public abstract class ContainerActivityModule_X3bannerFragment {

    /**
     * The key is FeaturedPhotoX3BannerFragment.class rather than anything in this module's name;
     * that class is what the injector lookup matches.
     */
    @Binds
    @IntoMap
    @ClassKey(FeaturedPhotoX3BannerFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory( FeaturedPhotoX3BannerFragmentSubcomponent.Factory factory );

    /**
     * FragmentScope ties scoped bindings to this subcomponent, so each injected fragment instance
     * gets its own copies.
     */
    @Subcomponent
    @FragmentScope
    public interface FeaturedPhotoX3BannerFragmentSubcomponent extends AndroidInjector<FeaturedPhotoX3BannerFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FeaturedPhotoX3BannerFragment> {
        }
    }
}
