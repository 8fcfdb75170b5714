/*
 * Registers BottomMenuFragment for injection through a fragment-scoped subcomponent that also
 * installs MainFragmentModule, and maps that subcomponent's factory under
 * BottomMenuFragment.class.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.module.fragment.MainFragmentModule;
import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.main.BottomMenuFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_MainFragment.BottomMenuFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_MainFragment {

  /**
   * The lookup key is BottomMenuFragment, which is the class actually injected.
   */
  @Binds
  @IntoMap
  @ClassKey(BottomMenuFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BottomMenuFragmentSubcomponent.Factory builder);

  /**
   * It includes MainFragmentModule, so that module's bindings are visible only inside this
   * subcomponent, while the rest come from the parent.
   */
  @FragmentScope
  @Subcomponent(
      modules = MainFragmentModule.class
  )
  public interface BottomMenuFragmentSubcomponent extends AndroidInjector<BottomMenuFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BottomMenuFragment> {}
  }
}
