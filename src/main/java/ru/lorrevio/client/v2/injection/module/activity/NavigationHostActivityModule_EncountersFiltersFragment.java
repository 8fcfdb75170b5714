/*
 * Declares how EncountersFiltersFragment is member-injected: a class-keyed map entry points at the
 * factory of its own fragment-scoped subcomponent.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.filtersencounters.EncountersFiltersFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_EncountersFiltersFragment.EncountersFiltersFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_EncountersFiltersFragment {

  /**
   * Contributes one entry under EncountersFiltersFragment.class, and the parameter name builder
   * has no effect.
   */
  @Binds
  @IntoMap
  @ClassKey(EncountersFiltersFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EncountersFiltersFragmentSubcomponent.Factory builder);

  /**
   * Any binding scoped to FragmentScope is created once per subcomponent.
   */
  @FragmentScope
  @Subcomponent
  public interface EncountersFiltersFragmentSubcomponent extends AndroidInjector<EncountersFiltersFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EncountersFiltersFragment> {}
  }
}
