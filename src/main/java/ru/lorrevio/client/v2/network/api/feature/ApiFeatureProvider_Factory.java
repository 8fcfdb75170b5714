/*
 * Builds ApiFeatureProvider instances for Dagger from a provider of the app settings gateway. The
 * component calls create once with the gateway provider and then calls get whenever it needs an
 * instance. get asks the provider for a gateway and hands it to newInstance.
 */
package ru.lorrevio.client.v2.network.api.feature;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;

/**
 * The singleton scope is only recorded here, and the component keeps it. get itself constructs a
 * new ApiFeatureProvider on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApiFeatureProvider_Factory implements Factory<ApiFeatureProvider> {
  private final Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  private ApiFeatureProvider_Factory(Provider<IAppSettingsGateway> appSettingsGatewayProvider) {
    this.appSettingsGatewayProvider = appSettingsGatewayProvider;
  }

  @Override
  public ApiFeatureProvider get() {
    return newInstance(appSettingsGatewayProvider.get());
  }

  public static ApiFeatureProvider_Factory create(
      Provider<IAppSettingsGateway> appSettingsGatewayProvider) {
    return new ApiFeatureProvider_Factory(appSettingsGatewayProvider);
  }

  public static ApiFeatureProvider newInstance(IAppSettingsGateway appSettingsGateway) {
    return new ApiFeatureProvider(appSettingsGateway);
  }
}
