/*
 * Makes GeoSelectBottomSheeetFragment injectable by declaring a fragment-scoped subcomponent for
 * it and placing that subcomponent's factory in a map keyed by the fragment class.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.geo.GeoSelectBottomSheeetFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_GeoSelectBottomSheeetFragment.GeoSelectBottomSheeetFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_GeoSelectBottomSheeetFragment {

  @Binds
  @IntoMap
  @ClassKey(GeoSelectBottomSheeetFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GeoSelectBottomSheeetFragmentSubcomponent.Factory builder);

  /**
   * Has no modules, so the fragment's dependencies come from the parent component plus the
   * fragment itself.
   */
  @FragmentScope
  @Subcomponent
  public interface GeoSelectBottomSheeetFragmentSubcomponent extends AndroidInjector<GeoSelectBottomSheeetFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GeoSelectBottomSheeetFragment> {}
  }
}
