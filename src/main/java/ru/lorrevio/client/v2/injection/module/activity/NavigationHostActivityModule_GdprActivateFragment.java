/*
 * Registers GdprActivateFragment for member injection via a fragment-scoped subcomponent and a map
 * entry keyed by the fragment's class.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.gdpr.GdprActivateFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_GdprActivateFragment.GdprActivateFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_GdprActivateFragment {

  /**
   * Without this entry, a class-keyed lookup for GdprActivateFragment finds no factory.
   */
  @Binds
  @IntoMap
  @ClassKey(GdprActivateFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GdprActivateFragmentSubcomponent.Factory builder);

  /**
   * Lists no modules, so it can reach only the bindings visible from its parent.
   */
  @FragmentScope
  @Subcomponent
  public interface GdprActivateFragmentSubcomponent extends AndroidInjector<GdprActivateFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GdprActivateFragment> {}
  }
}
