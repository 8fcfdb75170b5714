/*
 * Registers a fragment-scoped Dagger subcomponent for DeactivateSubscriptionFragment and places
 * its factory in a map keyed by the fragment class, where the injector for that fragment is looked
 * up.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.settings.payments.deactivate_subscription.DeactivateSubscriptionFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_DeactivateSubscriptionFragment2.DeactivateSubscriptionFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_DeactivateSubscriptionFragment2 {

  /**
   * Aliases the subcomponent factory as a wildcard AndroidInjector.Factory map entry, so no
   * implementation is written here.
   */
  @Binds
  @IntoMap
  @ClassKey(DeactivateSubscriptionFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeactivateSubscriptionFragmentSubcomponent.Factory builder);

  /**
   * Lists no modules, so injected members resolve from the parent component's bindings.
   */
  @FragmentScope
  @Subcomponent
  public interface DeactivateSubscriptionFragmentSubcomponent extends AndroidInjector<DeactivateSubscriptionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeactivateSubscriptionFragment> {}
  }
}
