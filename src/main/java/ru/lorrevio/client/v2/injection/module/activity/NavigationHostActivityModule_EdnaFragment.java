/*
 * Gives EdnaFragment a fragment-scoped subcomponent and maps that subcomponent's factory to
 * EdnaFragment.class for injection lookup.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.edna.EdnaFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_EdnaFragment.EdnaFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_EdnaFragment {

  /**
   * The map value is the factory, not a subcomponent, and a fresh subcomponent is created from it
   * for each injection.
   */
  @Binds
  @IntoMap
  @ClassKey(EdnaFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EdnaFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface EdnaFragmentSubcomponent extends AndroidInjector<EdnaFragment> {
    /**
     * This is the factory type Dagger implements for the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EdnaFragment> {}
  }
}
