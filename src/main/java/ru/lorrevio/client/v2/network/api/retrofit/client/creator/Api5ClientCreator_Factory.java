/*
 * Lets Dagger construct Api5ClientCreator from providers of its three dependencies. create stores
 * the providers once. Every get call resolves a fresh value from each provider and passes them to
 * newInstance, which calls the injected constructor.
 */
package ru.lorrevio.client.v2.network.api.retrofit.client.creator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider;
import ru.lorrevio.client.v2.network.api.feature.DeviceInfoProvider;
import ru.lorrevio.client.v2.network.api.retrofit.client.provider.EndpointRepository;

/**
 * No scope is recorded, so the factory adds no caching. Each get yields a separate creator with
 * its own empty Retrofit and client cache.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Api5ClientCreator_Factory implements Factory<Api5ClientCreator> {
  private final Provider<ApiFeatureProvider> apiFeatureProvider;

  private final Provider<DeviceInfoProvider> deviceInfoProvider;

  private final Provider<EndpointRepository> endpointRepositoryProvider;

  private Api5ClientCreator_Factory(Provider<ApiFeatureProvider> apiFeatureProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider,
      Provider<EndpointRepository> endpointRepositoryProvider) {
    this.apiFeatureProvider = apiFeatureProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.endpointRepositoryProvider = endpointRepositoryProvider;
  }

  @Override
  public Api5ClientCreator get() {
    // The argument order must match the constructor: feature provider, then device info provider,
    // then endpoint repository.
    return newInstance(apiFeatureProvider.get(), deviceInfoProvider.get(), endpointRepositoryProvider.get());
  }

  public static Api5ClientCreator_Factory create(Provider<ApiFeatureProvider> apiFeatureProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider,
      Provider<EndpointRepository> endpointRepositoryProvider) {
    return new Api5ClientCreator_Factory(apiFeatureProvider, deviceInfoProvider, endpointRepositoryProvider);
  }

  public static Api5ClientCreator newInstance(ApiFeatureProvider apiFeatureProvider,
      DeviceInfoProvider deviceInfoProvider, EndpointRepository endpointRepository) {
    return new Api5ClientCreator(apiFeatureProvider, deviceInfoProvider, endpointRepository);
  }
}
