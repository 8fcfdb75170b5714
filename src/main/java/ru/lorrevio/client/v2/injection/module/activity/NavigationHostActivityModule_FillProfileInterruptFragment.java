/*
 * Wires FillProfileInterruptFragment into class-keyed member injection, giving it a
 * fragment-scoped subcomponent whose factory is mapped under the fragment class.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.cascade.changefield.FillProfileInterruptFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_FillProfileInterruptFragment.FillProfileInterruptFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_FillProfileInterruptFragment {

  /**
   * Dagger keeps map keys unique per component, so only one module may bind
   * FillProfileInterruptFragment.class there.
   */
  @Binds
  @IntoMap
  @ClassKey(FillProfileInterruptFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FillProfileInterruptFragmentSubcomponent.Factory builder);

  /**
   * The fragment's members are filled from the parent component, because this subcomponent lists
   * no modules.
   */
  @FragmentScope
  @Subcomponent
  public interface FillProfileInterruptFragmentSubcomponent extends AndroidInjector<FillProfileInterruptFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FillProfileInterruptFragment> {}
  }
}
