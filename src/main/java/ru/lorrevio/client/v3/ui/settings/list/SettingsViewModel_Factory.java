/*
 * Builds SettingsViewModel instances from seven dependency providers. The constructor and create
 * only store the providers, and no dependency is resolved until get() is called. get() asks every
 * provider for a value and hands them to newInstance, which calls the SettingsViewModel
 * constructor. Because newInstance always uses new, each get() returns a distinct view model. The
 * dependencies it receives may be shared or fresh, depending on how each provider is bound.
 */
package ru.lorrevio.client.v3.ui.settings.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.notice.UniNoticeRepository;
import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.repository_module.settings.SettingsRepository;
import ru.lorrevio.client.v2.data.gateway.AccountGateway;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v3.domain.interactors.LogoutInteractor;
import ru.lorrevio.client.v3.ui.settings.list.mapper.SettingsMapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  /**
   * All provider fields are final and set once in the constructor, so the factory's wiring cannot
   * change after it is built.
   */
  public final Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  public final Provider<LogoutInteractor> logoutInteractorProvider;

  public final Provider<AccountGateway> accountGatewayProvider;

  public final Provider<SettingsRepository> settingsRepositoryProvider;

  public final Provider<SettingsMapper> settingsMapperProvider;

  public final Provider<UniNoticeRepository> uniNoticeRepositoryProvider;

  public final Provider<Scopes> scopesProvider;

  public SettingsViewModel_Factory(Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<LogoutInteractor> logoutInteractorProvider,
      Provider<AccountGateway> accountGatewayProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SettingsMapper> settingsMapperProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider, Provider<Scopes> scopesProvider) {
    this.appSettingsGatewayProvider = appSettingsGatewayProvider;
    this.logoutInteractorProvider = logoutInteractorProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.settingsMapperProvider = settingsMapperProvider;
    this.uniNoticeRepositoryProvider = uniNoticeRepositoryProvider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public SettingsViewModel get() {
    // All seven values are fetched left to right before the constructor is invoked. A provider
    // that throws therefore aborts the call before any SettingsViewModel exists.
    return newInstance(appSettingsGatewayProvider.get(), logoutInteractorProvider.get(), accountGatewayProvider.get(), settingsRepositoryProvider.get(), settingsMapperProvider.get(), uniNoticeRepositoryProvider.get(), scopesProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same seven providers in the same order.
   */
  public static SettingsViewModel_Factory create(
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<LogoutInteractor> logoutInteractorProvider,
      Provider<AccountGateway> accountGatewayProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SettingsMapper> settingsMapperProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider, Provider<Scopes> scopesProvider) {
    return new SettingsViewModel_Factory(appSettingsGatewayProvider, logoutInteractorProvider, accountGatewayProvider, settingsRepositoryProvider, settingsMapperProvider, uniNoticeRepositoryProvider, scopesProvider);
  }

  /**
   * Bypasses the providers entirely for callers that already hold the seven dependencies. This
   * method passes its arguments straight to the constructor without checking them.
   */
  public static SettingsViewModel newInstance(IAppSettingsGateway appSettingsGateway,
      LogoutInteractor logoutInteractor, AccountGateway accountGateway,
      SettingsRepository settingsRepository, SettingsMapper settingsMapper,
      UniNoticeRepository uniNoticeRepository, Scopes scopes) {
    return new SettingsViewModel(appSettingsGateway, logoutInteractor, accountGateway, settingsRepository, settingsMapper, uniNoticeRepository, scopes);
  }
}
