/*
 * Builds SupportTicketController from a provider of the network calls manager. The empty
 * ScopeMetadata marks the binding as unscoped, so each get() resolves a manager and constructs a
 * separate controller, and no ticket controller is shared between requests through this factory.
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
public final class SupportTicketController_Factory implements Factory<SupportTicketController> {
  public final Provider<MambaNetworkCallsManager> managerProvider;

  public SupportTicketController_Factory(Provider<MambaNetworkCallsManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public SupportTicketController get() {
    return newInstance(managerProvider.get());
  }

  public static SupportTicketController_Factory create(
      Provider<MambaNetworkCallsManager> managerProvider) {
    return new SupportTicketController_Factory(managerProvider);
  }

  /**
   * Direct construction without going through a provider.
   */
  public static SupportTicketController newInstance(MambaNetworkCallsManager manager) {
    return new SupportTicketController(manager);
  }
}
