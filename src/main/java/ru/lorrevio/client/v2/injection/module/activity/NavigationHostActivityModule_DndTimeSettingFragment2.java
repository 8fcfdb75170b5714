/*
 * Registers DndTimeSettingFragment with Dagger's Android injection map, pairing the fragment class
 * with the factory of a fragment-scoped subcomponent.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.settings.dnd.DndTimeSettingFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_DndTimeSettingFragment2.DndTimeSettingFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_DndTimeSettingFragment2 {

  @Binds
  @IntoMap
  @ClassKey(DndTimeSettingFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DndTimeSettingFragmentSubcomponent.Factory builder);

  /**
   * With no modules, it only adds the bound fragment instance to the bindings inherited from the
   * parent component.
   */
  @FragmentScope
  @Subcomponent
  public interface DndTimeSettingFragmentSubcomponent extends AndroidInjector<DndTimeSettingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DndTimeSettingFragment> {}
  }
}
