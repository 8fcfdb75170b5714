/*
 * Dagger factory that builds an ApolloClientCreator from a feature provider, a device info
 * provider and an endpoint repository. Callers obtain it through create, because the constructor
 * is private. Each get() then resolves all three providers and hands the instances to newInstance.
 * No scope is declared, so the factory and the component add no caching, and every get() yields a
 * new creator.
 */
package ru.lorrevio.client.v2.network.api.apollo.client.creator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider;
import ru.lorrevio.client.v2.network.api.feature.DeviceInfoProvider;
import ru.lorrevio.client.v2.network.api.retrofit.client.provider.EndpointRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApolloClientCreator_Factory implements Factory<ApolloClientCreator> {
  private final Provider<ApiFeatureProvider> apiFeatureProvider;

  private final Provider<DeviceInfoProvider> deviceInfoProvider;

  private final Provider<EndpointRepository> endpointRepositoryProvider;

  // Resolves all three dependencies at the moment of the call, not when the factory is built.
  @Override
  public ApolloClientCreator get() {
    return newInstance(apiFeatureProvider.get(), deviceInfoProvider.get(), endpointRepositoryProvider.get());
  }

  // Private, so create is the only route to a factory.
  private ApolloClientCreator_Factory(Provider<ApiFeatureProvider> apiFeatureProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider,
      Provider<EndpointRepository> endpointRepositoryProvider) {
    this.apiFeatureProvider = apiFeatureProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.endpointRepositoryProvider = endpointRepositoryProvider;
  }

  // Stores the providers without resolving them, so no dependency is built at this point.
  public static ApolloClientCreator_Factory create(
      Provider<ApiFeatureProvider> apiFeatureProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider,
      Provider<EndpointRepository> endpointRepositoryProvider) {
    return new ApolloClientCreator_Factory(apiFeatureProvider, deviceInfoProvider, endpointRepositoryProvider);
  }

  // Bypasses the providers for callers that already hold the three instances.
  public static ApolloClientCreator newInstance(ApiFeatureProvider apiFeatureProvider,
      DeviceInfoProvider deviceInfoProvider, EndpointRepository endpointRepository) {
    return new ApolloClientCreator(apiFeatureProvider, deviceInfoProvider, endpointRepository);
  }
}
