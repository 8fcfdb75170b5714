/*
 * Builds AccountViewModel instances from seven dependency providers. The constructor or create()
 * stores the providers, and get() asks each one for its instance and hands all seven to
 * newInstance, which calls the view model's constructor with the same parameters in the same
 * order. Whether a dependency is shared or fresh on each build depends on the provider passed in,
 * not on this class.
 */
package ru.lorrevio.client.v3.mvp.account.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.account.AccountRepository;
import ru.lorrevio.client.v2.data.gateway.AccountGateway;
import ru.lorrevio.client.v2.data.gateway.AppSettingsGateway;
import ru.lorrevio.client.v3.domain.controller.NoticeController;
import ru.lorrevio.client.v3.domain.interactors.GlobalScreenEventInteractor;
import ru.lorrevio.client.v3.domain.interactors.networkconnection.NetworkConnectionInteractor;
import ru.lorrevio.client.v3.ui.account.AccountDataMapper;

/**
 * Factory for the account screen's AccountViewModel. Every get() builds a new view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  /**
   * Each field holds a provider, not the dependency itself; nothing is resolved until get() runs.
   */
  private final Provider<NoticeController> noticeControllerProvider;

  private final Provider<AccountDataMapper> accountDataMapperProvider;

  private final Provider<AccountGateway> accountGatewayProvider;

  private final Provider<AppSettingsGateway> appSettingsGatewayProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Typed for AccountRepository, matching the view model's parameter exactly; a differently typed
   * interactor would not be accepted here.
   */
  private final Provider<NetworkConnectionInteractor<AccountRepository>> networkConnectionInteractorProvider;

  private final Provider<GlobalScreenEventInteractor> globalScreenEventInteractorProvider;

  public AccountViewModel_Factory(Provider<NoticeController> noticeControllerProvider,
      Provider<AccountDataMapper> accountDataMapperProvider,
      Provider<AccountGateway> accountGatewayProvider,
      Provider<AppSettingsGateway> appSettingsGatewayProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<NetworkConnectionInteractor<AccountRepository>> networkConnectionInteractorProvider,
      Provider<GlobalScreenEventInteractor> globalScreenEventInteractorProvider) {
    this.noticeControllerProvider = noticeControllerProvider;
    this.accountDataMapperProvider = accountDataMapperProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.appSettingsGatewayProvider = appSettingsGatewayProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.networkConnectionInteractorProvider = networkConnectionInteractorProvider;
    this.globalScreenEventInteractorProvider = globalScreenEventInteractorProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are asked in the constructor's
   * parameter order, starting with the notice controller.
   */
  @Override
  public AccountViewModel get() {
    return newInstance(noticeControllerProvider.get(), accountDataMapperProvider.get(), accountGatewayProvider.get(), appSettingsGatewayProvider.get(), accountRepositoryProvider.get(), networkConnectionInteractorProvider.get(), globalScreenEventInteractorProvider.get());
  }

  /**
   * Static counterpart of the constructor; it takes the same seven providers in the same order and
   * only wraps them.
   */
  public static AccountViewModel_Factory create(
      Provider<NoticeController> noticeControllerProvider,
      Provider<AccountDataMapper> accountDataMapperProvider,
      Provider<AccountGateway> accountGatewayProvider,
      Provider<AppSettingsGateway> appSettingsGatewayProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<NetworkConnectionInteractor<AccountRepository>> networkConnectionInteractorProvider,
      Provider<GlobalScreenEventInteractor> globalScreenEventInteractorProvider) {
    return new AccountViewModel_Factory(noticeControllerProvider, accountDataMapperProvider, accountGatewayProvider, appSettingsGatewayProvider, accountRepositoryProvider, networkConnectionInteractorProvider, globalScreenEventInteractorProvider);
  }

  /**
   * Takes dependencies that are already resolved and bypasses the providers. Each of the seven
   * parameter types is distinct, so if the view model's constructor is reordered, this call fails
   * to compile rather than silently swapping arguments.
   */
  public static AccountViewModel newInstance(NoticeController noticeController,
      AccountDataMapper accountDataMapper, AccountGateway accountGateway,
      AppSettingsGateway appSettingsGateway, AccountRepository accountRepository,
      NetworkConnectionInteractor<AccountRepository> networkConnectionInteractor,
      GlobalScreenEventInteractor globalScreenEventInteractor) {
    return new AccountViewModel(noticeController, accountDataMapper, accountGateway, appSettingsGateway, accountRepository, networkConnectionInteractor, globalScreenEventInteractor);
  }
}
