/*
 * Makes MakeMoreSwipesDialogFragment injectable: its fragment-scoped subcomponent's factory is
 * bound into the class-keyed injector map under the fragment class.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.event.makemoreswipes.MakeMoreSwipesDialogFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_MakeMoreSwipesDialogFragment.MakeMoreSwipesDialogFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_MakeMoreSwipesDialogFragment {

  /**
   * If this module is not included in the component that owns the map, lookups for this fragment
   * find no factory.
   */
  @Binds
  @IntoMap
  @ClassKey(MakeMoreSwipesDialogFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MakeMoreSwipesDialogFragmentSubcomponent.Factory builder);

  /**
   * Lists no modules, so the dialog fragment's dependencies come from the parent component.
   */
  @FragmentScope
  @Subcomponent
  public interface MakeMoreSwipesDialogFragmentSubcomponent extends AndroidInjector<MakeMoreSwipesDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MakeMoreSwipesDialogFragment> {}
  }
}
