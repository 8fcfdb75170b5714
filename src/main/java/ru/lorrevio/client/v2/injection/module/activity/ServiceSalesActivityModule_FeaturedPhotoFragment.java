/*
 * Sets up dagger-android injection for FeaturePhotoFragment by putting a subcomponent factory into
 * the class-keyed injector map. The subcomponent installs FeaturePhotoFragmentModule and is
 * created anew for each fragment injected.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.module.fragment.FeaturePhotoFragmentModule;
import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.featurephoto.FeaturePhotoFragment;

@Module(subcomponents = ServiceSalesActivityModule_FeaturedPhotoFragment.FeaturePhotoFragmentSubcomponent.class)
public abstract class ServiceSalesActivityModule_FeaturedPhotoFragment {

    @Binds
    @IntoMap
    @ClassKey(FeaturePhotoFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FeaturePhotoFragmentSubcomponent.Factory builder);

    /**
     * The subcomponent inherits the bindings of the component that installs this module.
     * FeaturePhotoFragmentModule's bindings sit on top of those and are visible to this fragment
     * only.
     */
    @Subcomponent(modules = {FeaturePhotoFragmentModule.class})
    @FragmentScope
    public interface FeaturePhotoFragmentSubcomponent extends AndroidInjector<FeaturePhotoFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FeaturePhotoFragment> {}
    }
}
