/*
 * Creates RateAppRepository from an app settings gateway and the Api6 client. get() pulls both
 * from providers, while newInstance accepts them directly.
 */
package ru.lorrevio.client.repository_module.rate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RateAppRepository_Factory implements Factory<RateAppRepository> {
  public final Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  public final Provider<Api6> api6Provider;

  public RateAppRepository_Factory(Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<Api6> api6Provider) {
    this.appSettingsGatewayProvider = appSettingsGatewayProvider;
    this.api6Provider = api6Provider;
  }

  @Override
  public RateAppRepository get() {
    // The settings gateway is requested first, then Api6; each call yields a new repository.
    return newInstance(appSettingsGatewayProvider.get(), api6Provider.get());
  }

  public static RateAppRepository_Factory create(
      Provider<IAppSettingsGateway> appSettingsGatewayProvider, Provider<Api6> api6Provider) {
    return new RateAppRepository_Factory(appSettingsGatewayProvider, api6Provider);
  }

  /**
   * Direct constructor call with no provider lookups.
   */
  public static RateAppRepository newInstance(IAppSettingsGateway appSettingsGateway, Api6 api6) {
    return new RateAppRepository(appSettingsGateway, api6);
  }
}
