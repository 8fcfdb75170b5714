/*
 * Builds VerificationController objects from two providers. get() asks for a
 * MambaNetworkCallsManager and then an Api6, and passes both to newInstance, which calls the
 * constructor. create() only wraps the two providers. newInstance can also be called with
 * ready-made arguments, which skips the providers.
 */
package ru.lorrevio.client.v3.domain.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.network.MambaNetworkCallsManager;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class VerificationController_Factory implements Factory<VerificationController> {
  public final Provider<MambaNetworkCallsManager> managerProvider;

  public final Provider<Api6> api6Provider;

  public VerificationController_Factory(Provider<MambaNetworkCallsManager> managerProvider,
      Provider<Api6> api6Provider) {
    this.managerProvider = managerProvider;
    this.api6Provider = api6Provider;
  }

  @Override
  public VerificationController get() {
    // Each call builds a fresh controller, because this factory caches nothing despite its
    // Singleton scope metadata.
    return newInstance(managerProvider.get(), api6Provider.get());
  }

  public static VerificationController_Factory create(
      Provider<MambaNetworkCallsManager> managerProvider, Provider<Api6> api6Provider) {
    return new VerificationController_Factory(managerProvider, api6Provider);
  }

  public static VerificationController newInstance(MambaNetworkCallsManager manager, Api6 api6) {
    return new VerificationController(manager, api6);
  }
}
