/*
 * Builds AnalyticsRepositoryImpl for Dagger from a WambaStatistics client, an Api6 client, a
 * Scopes value, an account gateway and an app settings gateway. The constructor only stores the
 * five providers; get() pulls a value from each and forwards them to newInstance, which invokes
 * the repository constructor. The class records Singleton scope as metadata, but nothing in it
 * caches, so each get() produces a new repository.
 */
package ru.lorrevio.client.repository_module.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;
import ru.lorrevio.client.v2.network.api.retrofit.client.WambaStatistics;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsRepositoryImpl_Factory implements Factory<AnalyticsRepositoryImpl> {
  /**
   * WambaStatistics comes first in every argument list here, ahead of Api6, and each list must
   * keep the repository constructor's order.
   */
  public final Provider<WambaStatistics> wambaStatisticsProvider;

  public final Provider<Api6> apiProvider;

  public final Provider<Scopes> scopesProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  /**
   * Nothing is resolved while the factory is built; a dependency that cannot be created only shows
   * up when get() runs.
   */
  public AnalyticsRepositoryImpl_Factory(Provider<WambaStatistics> wambaStatisticsProvider,
      Provider<Api6> apiProvider, Provider<Scopes> scopesProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider) {
    this.wambaStatisticsProvider = wambaStatisticsProvider;
    this.apiProvider = apiProvider;
    this.scopesProvider = scopesProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.appSettingsGatewayProvider = appSettingsGatewayProvider;
  }

  @Override
  public AnalyticsRepositoryImpl get() {
    // Providers are called left to right, so WambaStatistics is fetched first and the settings
    // gateway last; calling get() twice calls every provider twice, so whether instances are
    // shared between repositories depends on the providers passed in.
    return newInstance(wambaStatisticsProvider.get(), apiProvider.get(), scopesProvider.get(), accountGatewayProvider.get(), appSettingsGatewayProvider.get());
  }

  /**
   * Equivalent to the constructor, with parameters in the same order and no validation.
   */
  public static AnalyticsRepositoryImpl_Factory create(
      Provider<WambaStatistics> wambaStatisticsProvider, Provider<Api6> apiProvider,
      Provider<Scopes> scopesProvider, Provider<IAccountGateway> accountGatewayProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider) {
    return new AnalyticsRepositoryImpl_Factory(wambaStatisticsProvider, apiProvider, scopesProvider, accountGatewayProvider, appSettingsGatewayProvider);
  }

  /**
   * Used by get() and by any caller holding ready instances; adding a dependency means updating
   * this signature, its field, the constructor, create and get() together.
   */
  public static AnalyticsRepositoryImpl newInstance(WambaStatistics wambaStatistics, Api6 api,
      Scopes scopes, IAccountGateway accountGateway, IAppSettingsGateway appSettingsGateway) {
    return new AnalyticsRepositoryImpl(wambaStatistics, api, scopes, accountGateway, appSettingsGateway);
  }
}
