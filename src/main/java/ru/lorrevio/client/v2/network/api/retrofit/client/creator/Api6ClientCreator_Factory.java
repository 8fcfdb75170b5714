/*
 * Lets Dagger construct Api6ClientCreator from providers of the feature provider, the device info
 * provider and the endpoint repository. create keeps the three providers. Each get resolves one
 * value from each provider and forwards them to newInstance, which runs the injected constructor.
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
 * With no scope recorded, every get returns a new creator, and each creator keeps its own lazily
 * built Retrofit and client.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Api6ClientCreator_Factory implements Factory<Api6ClientCreator> {
  private final Provider<ApiFeatureProvider> apiFeatureProvider;

  private final Provider<DeviceInfoProvider> deviceInfoProvider;

  private final Provider<EndpointRepository> endpointRepositoryProvider;

  private Api6ClientCreator_Factory(Provider<ApiFeatureProvider> apiFeatureProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider,
      Provider<EndpointRepository> endpointRepositoryProvider) {
    this.apiFeatureProvider = apiFeatureProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.endpointRepositoryProvider = endpointRepositoryProvider;
  }

  @Override
  public Api6ClientCreator get() {
    // Providers are resolved in constructor parameter order, so any reordering of the constructor
    // must be matched here.
    return newInstance(apiFeatureProvider.get(), deviceInfoProvider.get(), endpointRepositoryProvider.get());
  }

  public static Api6ClientCreator_Factory create(Provider<ApiFeatureProvider> apiFeatureProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider,
      Provider<EndpointRepository> endpointRepositoryProvider) {
    return new Api6ClientCreator_Factory(apiFeatureProvider, deviceInfoProvider, endpointRepositoryProvider);
  }

  public static Api6ClientCreator newInstance(ApiFeatureProvider apiFeatureProvider,
      DeviceInfoProvider deviceInfoProvider, EndpointRepository endpointRepository) {
    return new Api6ClientCreator(apiFeatureProvider, deviceInfoProvider, endpointRepository);
  }
}
