/*
 * Creates NotificationSubscriptionsController objects from a provider of the network calls
 * manager. The empty ScopeMetadata marks this binding as unscoped, and get() builds a new
 * controller on every call with a manager taken fresh from the provider, so no two requests share
 * a controller through this factory.
 */
package ru.lorrevio.client.v3.domain.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.network.MambaNetworkCallsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationSubscriptionsController_Factory implements Factory<NotificationSubscriptionsController> {
  public final Provider<MambaNetworkCallsManager> managerProvider;

  public NotificationSubscriptionsController_Factory(
      Provider<MambaNetworkCallsManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public NotificationSubscriptionsController get() {
    return newInstance(managerProvider.get());
  }

  public static NotificationSubscriptionsController_Factory create(
      Provider<MambaNetworkCallsManager> managerProvider) {
    return new NotificationSubscriptionsController_Factory(managerProvider);
  }

  /**
   * Direct construction path for callers that already hold a manager and need no provider.
   */
  public static NotificationSubscriptionsController newInstance(
      MambaNetworkCallsManager manager) {
    return new NotificationSubscriptionsController(manager);
  }
}
