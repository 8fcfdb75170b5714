package ru.lorrevio.client.v3.domain.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;

/**
 * Factory for RemoveProfileController, which depends only on Api6. The singleton scope is only
 * metadata here, and get() does not cache.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RemoveProfileController_Factory implements Factory<RemoveProfileController> {
  public final Provider<Api6> apiProvider;

  public RemoveProfileController_Factory(Provider<Api6> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoveProfileController get() {
    // Asks the provider for Api6 on each call.
    return newInstance(apiProvider.get());
  }

  public static RemoveProfileController_Factory create(Provider<Api6> apiProvider) {
    return new RemoveProfileController_Factory(apiProvider);
  }

  /**
   * Builds the controller directly from a given Api6 instance.
   */
  public static RemoveProfileController newInstance(Api6 api) {
    return new RemoveProfileController(api);
  }
}
