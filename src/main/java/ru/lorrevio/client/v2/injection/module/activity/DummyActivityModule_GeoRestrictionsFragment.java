package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.ui.geo.GeoRestrictionsFragment;

/**
 * Lets GeoRestrictionsFragment be injected from the DummyActivity graph without its own module.
 */
@dagger.Module(subcomponents = DummyActivityModule_GeoRestrictionsFragment.GeoRestrictionsFragmentSubcomponent.class)
public abstract class DummyActivityModule_GeoRestrictionsFragment {
    /**
     * A second binding with the same class key in one graph would fail the build as a duplicate
     * map key.
     */
    @Binds
    @IntoMap
    @ClassKey(GeoRestrictionsFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GeoRestrictionsFragmentSubcomponent.Factory factory);

    /**
     * FragmentScope lives only as long as each built subcomponent.
     */
    @FragmentScope
    @Subcomponent
    public interface GeoRestrictionsFragmentSubcomponent extends AndroidInjector<GeoRestrictionsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GeoRestrictionsFragment> {
        }
    }
}
