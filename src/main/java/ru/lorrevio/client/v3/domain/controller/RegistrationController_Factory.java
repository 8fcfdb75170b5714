/*
 * Builds RegistrationController from a manager, a session settings gateway and SystemCalls. Unlike
 * the other factories here, it has no constructor and no create(). Its three public, non-final
 * fields are read only when get() runs.
 */
package ru.lorrevio.client.v3.domain.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.android.SystemCalls;
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RegistrationController_Factory implements Factory<RegistrationController> {
  /**
   * Each of these fields must be assigned before get() is called, because get() dereferences all
   * three.
   */
  public Provider<MambaNetworkCallsManager> managerProvider;

  public Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider;

  public Provider<SystemCalls> systemCallsProvider;

  @Override
  public RegistrationController get() {
    // The fields are read at call time, so reassigning one changes what the next controller
    // receives. The providers are called left to right.
    return newInstance(managerProvider.get(), sessionSettingsGatewayProvider.get(), systemCallsProvider.get());
  }

  public static RegistrationController newInstance(MambaNetworkCallsManager manager,
      ISessionSettingsGateway sessionSettingsGateway, SystemCalls systemCalls) {
    return new RegistrationController(manager, sessionSettingsGateway, systemCalls);
  }
}
