/*
 * Registers an injector for EncountersFragment by adding a ChildFragmentScope subcomponent and its
 * factory to the installing component's class-keyed map.
 */
package ru.lorrevio.client.v2.injection.module.fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.ChildFragmentScope;
import ru.lorrevio.client.v3.ui.encounters.EncountersFragment;

@Module(subcomponents = MainFragmentModule_EncountersFragment.EncountersFragmentSubcomponent.class)
public abstract class MainFragmentModule_EncountersFragment {
  
  /**
   * Only the exact EncountersFragment class matches this key. Another binding for the same key in
   * one component fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(EncountersFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EncountersFragmentSubcomponent.Factory builder);
  
  @ChildFragmentScope
  @Subcomponent()
  public interface EncountersFragmentSubcomponent extends AndroidInjector<EncountersFragment> {
    
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EncountersFragment> {}
  }
}
