/*
 * Lets ForgotPasswordFragment be injected through its own fragment-scoped subcomponent, whose
 * factory is bound into the injector map under ForgotPasswordFragment.class.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.settings.forgot_password.ForgotPasswordFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_ForgotPasswordFragment.ForgotPasswordFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_ForgotPasswordFragment {

  /**
   * This binds rather than provides: the factory instance Dagger creates is returned unchanged
   * under the wider map type.
   */
  @Binds
  @IntoMap
  @ClassKey(ForgotPasswordFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ForgotPasswordFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface ForgotPasswordFragmentSubcomponent extends AndroidInjector<ForgotPasswordFragment> {
    /**
     * Calling create(fragment) on this factory yields the injector for that one fragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ForgotPasswordFragment> {}
  }
}
