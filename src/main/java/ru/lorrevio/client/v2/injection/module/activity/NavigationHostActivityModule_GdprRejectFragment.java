/*
 * Maps GdprRejectFragment.class to the factory of a fragment-scoped subcomponent, so injecting
 * that fragment runs through its own small graph.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.gdpr.GdprRejectFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_GdprRejectFragment.GdprRejectFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_GdprRejectFragment {

  /**
   * The value type AndroidInjector.Factory<?> lets one map hold factories for many fragment types.
   */
  @Binds
  @IntoMap
  @ClassKey(GdprRejectFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GdprRejectFragmentSubcomponent.Factory builder);

  /**
   * A new instance per injection keeps FragmentScope bindings separate for each fragment.
   */
  @FragmentScope
  @Subcomponent
  public interface GdprRejectFragmentSubcomponent extends AndroidInjector<GdprRejectFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GdprRejectFragment> {}
  }
}
