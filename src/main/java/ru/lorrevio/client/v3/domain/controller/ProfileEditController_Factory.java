/*
 * Creates ProfileEditController from a network calls manager provider and an Api6 provider. The
 * empty ScopeMetadata marks the binding as unscoped, and get() builds a new controller from
 * freshly resolved dependencies on every call, so separate requests receive separate editors
 * unless a caller keeps one.
 */
package ru.lorrevio.client.v3.domain.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.network.MambaNetworkCallsManager;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileEditController_Factory implements Factory<ProfileEditController> {
  public final Provider<MambaNetworkCallsManager> managerProvider;

  public final Provider<Api6> apiProvider;

  public ProfileEditController_Factory(Provider<MambaNetworkCallsManager> managerProvider,
      Provider<Api6> apiProvider) {
    this.managerProvider = managerProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ProfileEditController get() {
    // The manager is resolved before Api6, following Java's left-to-right evaluation of arguments.
    return newInstance(managerProvider.get(), apiProvider.get());
  }

  public static ProfileEditController_Factory create(
      Provider<MambaNetworkCallsManager> managerProvider, Provider<Api6> apiProvider) {
    return new ProfileEditController_Factory(managerProvider, apiProvider);
  }

  public static ProfileEditController newInstance(MambaNetworkCallsManager manager, Api6 api) {
    return new ProfileEditController(manager, api);
  }
}
