/*
 * Gives LockUserFragment its own fragment-scoped subcomponent and maps the subcomponent's factory
 * under LockUserFragment.class for injector lookup.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.lockuser.LockUserFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_LockUserFragment.LockUserFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_LockUserFragment {

  /**
   * The wildcard return type lets this entry sit in a map shared by many fragment types.
   */
  @Binds
  @IntoMap
  @ClassKey(LockUserFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LockUserFragmentSubcomponent.Factory builder);

  /**
   * Adds no modules, so bindings come from the parent component.
   */
  @FragmentScope
  @Subcomponent
  public interface LockUserFragmentSubcomponent extends AndroidInjector<LockUserFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LockUserFragment> {}
  }
}
