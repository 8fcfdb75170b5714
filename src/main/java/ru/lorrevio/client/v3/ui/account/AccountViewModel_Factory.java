/*
 * Builds AccountViewModel objects for Dagger from eight providers. These include an
 * AccountDataMapper, whose own factory supplies it, and a NetworkConnectionInteractor typed on
 * AccountRepository. get() resolves every provider in constructor order and passes the results to
 * newInstance, which creates a new view model on each call. Any caching of the dependencies is
 * left entirely to the supplied providers.
 */
package ru.lorrevio.client.v3.ui.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.account.AccountRepository;
import ru.lorrevio.client.core_module.notice.UniNoticeRepository;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v3.domain.controller.NoticeController;
import ru.lorrevio.client.v3.domain.interactors.GlobalScreenEventInteractor;
import ru.lorrevio.client.v3.domain.interactors.networkconnection.NetworkConnectionInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  /**
   * The fields are final and assigned only in the constructor. The factory therefore keeps the
   * same eight providers for its whole life, and none of them is checked for null until get() uses
   * it.
   */
  public final Provider<NoticeController> noticeControllerProvider;

  public final Provider<AccountDataMapper> accountDataMapperProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Requested with the generic argument AccountRepository, so only a binding for that exact
   * parameterised type satisfies this provider.
   */
  public final Provider<NetworkConnectionInteractor<AccountRepository>> networkConnectionInteractorProvider;

  public final Provider<UniNoticeRepository> uniNoticeRepositoryProvider;

  public final Provider<GlobalScreenEventInteractor> globalScreenEventInteractorProvider;

  public AccountViewModel_Factory(Provider<NoticeController> noticeControllerProvider,
      Provider<AccountDataMapper> accountDataMapperProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<NetworkConnectionInteractor<AccountRepository>> networkConnectionInteractorProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider,
      Provider<GlobalScreenEventInteractor> globalScreenEventInteractorProvider) {
    this.noticeControllerProvider = noticeControllerProvider;
    this.accountDataMapperProvider = accountDataMapperProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.appSettingsGatewayProvider = appSettingsGatewayProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.networkConnectionInteractorProvider = networkConnectionInteractorProvider;
    this.uniNoticeRepositoryProvider = uniNoticeRepositoryProvider;
    this.globalScreenEventInteractorProvider = globalScreenEventInteractorProvider;
  }

  @Override
  public AccountViewModel get() {
    // One get() resolves all eight dependencies. Resolving accountDataMapperProvider can itself
    // resolve three more dependencies through its own factory, so the real number of lookups can
    // exceed eight.
    return newInstance(noticeControllerProvider.get(), accountDataMapperProvider.get(), accountGatewayProvider.get(), appSettingsGatewayProvider.get(), accountRepositoryProvider.get(), networkConnectionInteractorProvider.get(), uniNoticeRepositoryProvider.get(), globalScreenEventInteractorProvider.get());
  }

  public static AccountViewModel_Factory create(
      Provider<NoticeController> noticeControllerProvider,
      Provider<AccountDataMapper> accountDataMapperProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<NetworkConnectionInteractor<AccountRepository>> networkConnectionInteractorProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider,
      Provider<GlobalScreenEventInteractor> globalScreenEventInteractorProvider) {
    return new AccountViewModel_Factory(noticeControllerProvider, accountDataMapperProvider, accountGatewayProvider, appSettingsGatewayProvider, accountRepositoryProvider, networkConnectionInteractorProvider, uniNoticeRepositoryProvider, globalScreenEventInteractorProvider);
  }

  /**
   * Direct constructor call for callers that already have every dependency. Its parameter order
   * matches the provider order used by get().
   */
  public static AccountViewModel newInstance(NoticeController noticeController,
      AccountDataMapper accountDataMapper, IAccountGateway accountGateway,
      IAppSettingsGateway appSettingsGateway, AccountRepository accountRepository,
      NetworkConnectionInteractor<AccountRepository> networkConnectionInteractor,
      UniNoticeRepository uniNoticeRepository,
      GlobalScreenEventInteractor globalScreenEventInteractor) {
    return new AccountViewModel(noticeController, accountDataMapper, accountGateway, appSettingsGateway, accountRepository, networkConnectionInteractor, uniNoticeRepository, globalScreenEventInteractor);
  }
}
