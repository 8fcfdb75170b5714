/*
 * Registers IcebreakerVariantsBottomSheetFragment for injection: a map entry keyed by its class
 * holds the factory of a fragment-scoped subcomponent, and an injector is built from that factory
 * for each fragment instance.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.icebreaker.IcebreakerVariantsBottomSheetFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_IcebreakerVariantsBottomSheetFragment.IcebreakerVariantsBottomSheetFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_IcebreakerVariantsBottomSheetFragment {

  /**
   * A second module binding the same class key into one component fails compilation with a
   * duplicate key.
   */
  @Binds
  @IntoMap
  @ClassKey(IcebreakerVariantsBottomSheetFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IcebreakerVariantsBottomSheetFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface IcebreakerVariantsBottomSheetFragmentSubcomponent extends AndroidInjector<IcebreakerVariantsBottomSheetFragment> {
    /**
     * Dagger generates this factory, and its create() takes the fragment to inject.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IcebreakerVariantsBottomSheetFragment> {}
  }
}
