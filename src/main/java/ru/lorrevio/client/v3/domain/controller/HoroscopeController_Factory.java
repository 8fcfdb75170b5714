/*
 * Builds HoroscopeController from two providers: the network calls manager and the session
 * settings gateway. get() resolves both providers and hands the results to newInstance, which
 * calls the constructor. No controller is cached here, so the singleton scope in the annotation
 * has to be enforced by whatever holds this factory.
 */
package ru.lorrevio.client.v3.domain.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HoroscopeController_Factory implements Factory<HoroscopeController> {
  public final Provider<MambaNetworkCallsManager> managerProvider;

  public final Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider;

  public HoroscopeController_Factory(Provider<MambaNetworkCallsManager> managerProvider,
      Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider) {
    this.managerProvider = managerProvider;
    this.sessionSettingsGatewayProvider = sessionSettingsGatewayProvider;
  }

  @Override
  public HoroscopeController get() {
    // Java evaluates arguments left to right, so the manager provider is called before the session
    // settings provider; swapping the constructor's parameter order would change that order too.
    return newInstance(managerProvider.get(), sessionSettingsGatewayProvider.get());
  }

  public static HoroscopeController_Factory create(
      Provider<MambaNetworkCallsManager> managerProvider,
      Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider) {
    return new HoroscopeController_Factory(managerProvider, sessionSettingsGatewayProvider);
  }

  /**
   * The parameter order must match the HoroscopeController constructor, because both arguments are
   * passed through in the same positions.
   */
  public static HoroscopeController newInstance(MambaNetworkCallsManager manager,
      ISessionSettingsGateway sessionSettingsGateway) {
    return new HoroscopeController(manager, sessionSettingsGateway);
  }
}
