/*
 * Builds DeviceInfoProvider instances for Dagger from a provider of the app settings gateway.
 * create wraps the gateway provider once, and each get call resolves a gateway through it and
 * passes it to newInstance. Callers outside the graph can also use newInstance directly.
 */
package ru.lorrevio.client.v2.network.api.feature;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;

/**
 * Singleton scope is only recorded as metadata, so any caching of the single instance happens in
 * the component, not in get.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DeviceInfoProvider_Factory implements Factory<DeviceInfoProvider> {
  private final Provider<IAppSettingsGateway> settingsGatewayProvider;

  private DeviceInfoProvider_Factory(Provider<IAppSettingsGateway> settingsGatewayProvider) {
    this.settingsGatewayProvider = settingsGatewayProvider;
  }

  @Override
  public DeviceInfoProvider get() {
    return newInstance(settingsGatewayProvider.get());
  }

  public static DeviceInfoProvider_Factory create(
      Provider<IAppSettingsGateway> settingsGatewayProvider) {
    return new DeviceInfoProvider_Factory(settingsGatewayProvider);
  }

  public static DeviceInfoProvider newInstance(IAppSettingsGateway settingsGateway) {
    return new DeviceInfoProvider(settingsGateway);
  }
}
