/*
 * Produces MobileVipRepository from providers of an app-settings gateway, Api6 and Scopes. The
 * providers are resolved only when get() is called and are passed through newInstance to the
 * constructor.
 */
package ru.lorrevio.client.repository_module.mobile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;

/**
 * No scope is recorded and nothing here keeps an instance, so every get() builds a new
 * MobileVipRepository from whatever the three providers return at that moment.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MobileVipRepository_Factory implements Factory<MobileVipRepository> {
  public final Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  public final Provider<Api6> api6Provider;

  public final Provider<Scopes> scopesProvider;

  // This only stores references. A provider passed as null fails later, when get() dereferences
  // it, not here.
  public MobileVipRepository_Factory(Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<Api6> api6Provider, Provider<Scopes> scopesProvider) {
    this.appSettingsGatewayProvider = appSettingsGatewayProvider;
    this.api6Provider = api6Provider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public MobileVipRepository get() {
    return newInstance(appSettingsGatewayProvider.get(), api6Provider.get(), scopesProvider.get());
  }

  public static MobileVipRepository_Factory create(
      Provider<IAppSettingsGateway> appSettingsGatewayProvider, Provider<Api6> api6Provider,
      Provider<Scopes> scopesProvider) {
    return new MobileVipRepository_Factory(appSettingsGatewayProvider, api6Provider, scopesProvider);
  }

  // Accepts already-resolved dependencies in the same order that get() supplies them: gateway,
  // Api6, Scopes.
  public static MobileVipRepository newInstance(IAppSettingsGateway appSettingsGateway, Api6 api6,
      Scopes scopes) {
    return new MobileVipRepository(appSettingsGateway, api6, scopes);
  }
}
