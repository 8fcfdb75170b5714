/*
 * Supplies AccountEventsViewModel objects to Dagger, wiring nine dependencies: the event list
 * interactor, the app settings and account gateways, the global screen event interactor, a network
 * connection interactor typed to AccountEventRepository, the cards mapper, the comet channel data
 * provider, the event group counters cache and the notice repository. The graph calls create()
 * once with nine providers. Each get() then resolves all nine and passes them through newInstance
 * to the view model constructor in the same order. Three of these dependencies, the event list
 * interactor, cards mapper and counters cache, have factories of their own above.
 */
package ru.lorrevio.client.v3.mvp.event.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.comet.CometChannelDataProvider;
import ru.lorrevio.client.core_module.event.AccountEventRepository;
import ru.lorrevio.client.core_module.notice.UniNoticeRepository;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v3.domain.interactors.GlobalScreenEventInteractor;
import ru.lorrevio.client.v3.domain.interactors.networkconnection.NetworkConnectionInteractor;
import ru.lorrevio.client.v3.mvp.event.interactor.AccountEventGroupsCountersCache;
import ru.lorrevio.client.v3.mvp.event.interactor.AccountEventListInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountEventsViewModel_Factory implements Factory<AccountEventsViewModel> {
  public final Provider<AccountEventListInteractor> accountEventListInteractorProvider;

  public final Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  public final Provider<GlobalScreenEventInteractor> globalScreenEventInteractorProvider;

  /**
   * Parameterised provider: Dagger keys include type arguments, so the graph must bind
   * NetworkConnectionInteractor<AccountEventRepository> specifically. A binding for another type
   * argument would not satisfy it.
   */
  public final Provider<NetworkConnectionInteractor<AccountEventRepository>> networkConnectionInteractorProvider;

  public final Provider<AccountEventsCardsMapper> cardsMapperProvider;

  /**
   * Although it lacks the Provider suffix the other fields carry, this field is a Provider.
   * Calling get() on it yields the CometChannelDataProvider object the view model receives.
   */
  public final Provider<CometChannelDataProvider> cometChannelDataProvider;

  public final Provider<AccountEventGroupsCountersCache> groupsCountersCacheProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<UniNoticeRepository> uniNoticeRepositoryProvider;

  public AccountEventsViewModel_Factory(
      Provider<AccountEventListInteractor> accountEventListInteractorProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<GlobalScreenEventInteractor> globalScreenEventInteractorProvider,
      Provider<NetworkConnectionInteractor<AccountEventRepository>> networkConnectionInteractorProvider,
      Provider<AccountEventsCardsMapper> cardsMapperProvider,
      Provider<CometChannelDataProvider> cometChannelDataProvider,
      Provider<AccountEventGroupsCountersCache> groupsCountersCacheProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider) {
    this.accountEventListInteractorProvider = accountEventListInteractorProvider;
    this.appSettingsGatewayProvider = appSettingsGatewayProvider;
    this.globalScreenEventInteractorProvider = globalScreenEventInteractorProvider;
    this.networkConnectionInteractorProvider = networkConnectionInteractorProvider;
    this.cardsMapperProvider = cardsMapperProvider;
    this.cometChannelDataProvider = cometChannelDataProvider;
    this.groupsCountersCacheProvider = groupsCountersCacheProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.uniNoticeRepositoryProvider = uniNoticeRepositoryProvider;
  }

  @Override
  public AccountEventsViewModel get() {
    // Resolves all nine providers on every call, in constructor order, and creates a separate view
    // model each time. A throwing provider stops construction before the constructor runs.
    return newInstance(
        accountEventListInteractorProvider.get(),
        appSettingsGatewayProvider.get(),
        globalScreenEventInteractorProvider.get(),
        networkConnectionInteractorProvider.get(),
        cardsMapperProvider.get(),
        cometChannelDataProvider.get(),
        groupsCountersCacheProvider.get(),
        accountGatewayProvider.get(),
        uniNoticeRepositoryProvider.get());
  }

  /**
   * Stores the providers without resolving them, so building the factory triggers none of the nine
   * dependencies. Resolution waits until get().
   */
  public static AccountEventsViewModel_Factory create(
      Provider<AccountEventListInteractor> accountEventListInteractorProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<GlobalScreenEventInteractor> globalScreenEventInteractorProvider,
      Provider<NetworkConnectionInteractor<AccountEventRepository>> networkConnectionInteractorProvider,
      Provider<AccountEventsCardsMapper> cardsMapperProvider,
      Provider<CometChannelDataProvider> cometChannelDataProvider,
      Provider<AccountEventGroupsCountersCache> groupsCountersCacheProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider) {
    return new AccountEventsViewModel_Factory(
        accountEventListInteractorProvider,
        appSettingsGatewayProvider,
        globalScreenEventInteractorProvider,
        networkConnectionInteractorProvider,
        cardsMapperProvider,
        cometChannelDataProvider,
        groupsCountersCacheProvider,
        accountGatewayProvider,
        uniNoticeRepositoryProvider);
  }

  /**
   * For callers that already hold resolved dependencies. The nine parameters mirror the
   * constructor exactly, so changing the view model's constructor means updating this method,
   * get(), create() and the factory constructor together.
   */
  public static AccountEventsViewModel newInstance(
      AccountEventListInteractor accountEventListInteractor,
      IAppSettingsGateway appSettingsGateway,
      GlobalScreenEventInteractor globalScreenEventInteractor,
      NetworkConnectionInteractor<AccountEventRepository> networkConnectionInteractor,
      AccountEventsCardsMapper cardsMapper,
      CometChannelDataProvider cometChannelDataProvider,
      AccountEventGroupsCountersCache groupsCountersCache,
      IAccountGateway accountGateway,
      UniNoticeRepository uniNoticeRepository) {
    return new AccountEventsViewModel(
        accountEventListInteractor,
        appSettingsGateway,
        globalScreenEventInteractor,
        networkConnectionInteractor,
        cardsMapper,
        cometChannelDataProvider,
        groupsCountersCache,
        accountGateway,
        uniNoticeRepository);
  }
}
