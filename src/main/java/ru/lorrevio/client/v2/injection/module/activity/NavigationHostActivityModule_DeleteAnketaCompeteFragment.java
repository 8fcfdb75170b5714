/*
 * Binds DeleteAnketaCompleteFragment into the class-keyed injector-factory map through its own
 * fragment-scoped subcomponent, so each subcomponent created from the factory injects one
 * fragment.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.delete_profile.completed.DeleteAnketaCompleteFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_DeleteAnketaCompeteFragment.DeleteAnketaCompleteFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_DeleteAnketaCompeteFragment {

  /**
   * The key is the fragment class, and a second binding with the same key in one component makes
   * Dagger fail with a duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(DeleteAnketaCompleteFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeleteAnketaCompleteFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope ties scoped bindings to this subcomponent's lifetime.
   */
  @FragmentScope
  @Subcomponent
  public interface DeleteAnketaCompleteFragmentSubcomponent extends AndroidInjector<DeleteAnketaCompleteFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeleteAnketaCompleteFragment> {}
  }
}
