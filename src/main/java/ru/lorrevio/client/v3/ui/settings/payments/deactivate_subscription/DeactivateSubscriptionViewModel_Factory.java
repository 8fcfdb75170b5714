/*
 * Builds DeactivateSubscriptionViewModel instances from a SettingsController provider. create
 * wraps the provider in a factory, and get asks the provider for a controller on every call and
 * hands it to newInstance, which calls the view model's constructor.
 */
package ru.lorrevio.client.v3.ui.settings.payments.deactivate_subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.domain.controller.SettingsController;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class DeactivateSubscriptionViewModel_Factory implements Factory<DeactivateSubscriptionViewModel> {
  public final Provider<SettingsController> settingsControllerProvider;

  public DeactivateSubscriptionViewModel_Factory(
      Provider<SettingsController> settingsControllerProvider) {
    this.settingsControllerProvider = settingsControllerProvider;
  }

  /**
   * Nothing is cached: two get calls yield two view models, which share a controller only if the
   * provider returns the same object both times.
   */
  @Override
  public DeactivateSubscriptionViewModel get() {
    return newInstance(settingsControllerProvider.get());
  }

  public static DeactivateSubscriptionViewModel_Factory create(
      Provider<SettingsController> settingsControllerProvider) {
    return new DeactivateSubscriptionViewModel_Factory(settingsControllerProvider);
  }

  /**
   * Lets a caller that already holds a controller build the view model without going through a
   * provider.
   */
  public static DeactivateSubscriptionViewModel newInstance(SettingsController settingsController) {
    return new DeactivateSubscriptionViewModel(settingsController);
  }
}
