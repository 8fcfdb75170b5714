/*
 * Lets DeleteAnketaLastStepFragment receive its injected members: the Factory below builds a
 * fragment-scoped subcomponent, and the binding files that factory under the fragment's class.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.delete_profile.last_step.DeleteAnketaLastStepFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_DeleteAnketaLastStepFragment.DeleteAnketaLastStepFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_DeleteAnketaLastStepFragment {

  /**
   * Dagger implements this abstract method, and only the parameter's type matters for what is
   * mapped, not its name.
   */
  @Binds
  @IntoMap
  @ClassKey(DeleteAnketaLastStepFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeleteAnketaLastStepFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface DeleteAnketaLastStepFragmentSubcomponent extends AndroidInjector<DeleteAnketaLastStepFragment> {
    /**
     * The fragment instance passed to create() is bound inside the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeleteAnketaLastStepFragment> {}
  }
}
