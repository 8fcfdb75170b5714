/*
 * Wires DeleteAnketaOptionsFragment into member injection by registering a scoped subcomponent and
 * mapping its factory to the fragment class.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.delete_profile.options.DeleteAnketaOptionsFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_DeleteAnketaOptionsFragment.DeleteAnketaOptionsFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_DeleteAnketaOptionsFragment {

  /**
   * A lookup by DeleteAnketaOptionsFragment.class returns this factory, and without this entry
   * that lookup finds no factory for the fragment.
   */
  @Binds
  @IntoMap
  @ClassKey(DeleteAnketaOptionsFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeleteAnketaOptionsFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules, so everything injected comes from the parent graph.
   */
  @FragmentScope
  @Subcomponent
  public interface DeleteAnketaOptionsFragmentSubcomponent extends AndroidInjector<DeleteAnketaOptionsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeleteAnketaOptionsFragment> {}
  }
}
