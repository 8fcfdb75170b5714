/*
 * Assembles NoticeContainerViewModel for dependency injection from eight providers: the API
 * client, a notice action executor factory, the notice URL interactor, logout, channel data, the
 * account gateway, analytics and a notice validity interactor factory. The constructor and
 * create() only store the providers. get() resolves all eight at once and passes them positionally
 * to newInstance, which calls the view model's constructor. newInstance can be called directly
 * with prepared objects, for example to build the view model without a dependency graph.
 */
package ru.lorrevio.client.v3.mvp.notice.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.comet.CometChannelDataProvider;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;
import ru.lorrevio.client.v3.domain.controller.AnalyticsController;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.action.UniNoticeUrlInteractor;
import ru.lorrevio.client.v3.domain.controller.notice.validity.factory.NoticeValidityInteractorFactory;
import ru.lorrevio.client.v3.domain.interactors.LogoutInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoticeContainerViewModel_Factory implements Factory<NoticeContainerViewModel> {
  public final Provider<Api6> api6Provider;

  public final Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public final Provider<UniNoticeUrlInteractor> uniNoticeUrlInteractorProvider;

  public final Provider<LogoutInteractor> logoutInteractorProvider;

  // Despite lacking a Provider suffix, this holds a Provider of CometChannelDataProvider, not the
  // channel data provider itself.
  public final Provider<CometChannelDataProvider> cometChannelDataProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<NoticeValidityInteractorFactory> noticeValidityInteractorFactoryProvider;

  // Only stores the providers, so building the factory is cheap and never touches the network
  // client or other dependencies. The parameter types are all distinct, so an ordering mistake is
  // caught at compile time.
  public NoticeContainerViewModel_Factory(Provider<Api6> api6Provider,
      Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider,
      Provider<UniNoticeUrlInteractor> uniNoticeUrlInteractorProvider,
      Provider<LogoutInteractor> logoutInteractorProvider,
      Provider<CometChannelDataProvider> cometChannelDataProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<NoticeValidityInteractorFactory> noticeValidityInteractorFactoryProvider) {
    this.api6Provider = api6Provider;
    this.noticeActionExecutorFactoryProvider = noticeActionExecutorFactoryProvider;
    this.uniNoticeUrlInteractorProvider = uniNoticeUrlInteractorProvider;
    this.logoutInteractorProvider = logoutInteractorProvider;
    this.cometChannelDataProvider = cometChannelDataProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.noticeValidityInteractorFactoryProvider = noticeValidityInteractorFactoryProvider;
  }

  @Override
  public NoticeContainerViewModel get() {
    // Each provider is read once per call, in constructor order. A failure in any provider stops
    // construction before the view model exists, and the providers after it are not called.
    return newInstance(api6Provider.get(), noticeActionExecutorFactoryProvider.get(), uniNoticeUrlInteractorProvider.get(), logoutInteractorProvider.get(), cometChannelDataProvider.get(), accountGatewayProvider.get(), analyticsControllerProvider.get(), noticeValidityInteractorFactoryProvider.get());
  }

  // Static entry point used by generated component code; it is equivalent to the constructor and
  // resolves no dependency.
  public static NoticeContainerViewModel_Factory create(Provider<Api6> api6Provider,
      Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider,
      Provider<UniNoticeUrlInteractor> uniNoticeUrlInteractorProvider,
      Provider<LogoutInteractor> logoutInteractorProvider,
      Provider<CometChannelDataProvider> cometChannelDataProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<NoticeValidityInteractorFactory> noticeValidityInteractorFactoryProvider) {
    return new NoticeContainerViewModel_Factory(api6Provider, noticeActionExecutorFactoryProvider, uniNoticeUrlInteractorProvider, logoutInteractorProvider, cometChannelDataProvider, accountGatewayProvider, analyticsControllerProvider, noticeValidityInteractorFactoryProvider);
  }

  // Constructor bridge that get() also uses. Its parameter list must stay in step with
  // NoticeContainerViewModel's constructor, and get() must pass arguments in the same order.
  public static NoticeContainerViewModel newInstance(Api6 api6,
      NoticeActionExecutorFactory noticeActionExecutorFactory,
      UniNoticeUrlInteractor uniNoticeUrlInteractor, LogoutInteractor logoutInteractor,
      CometChannelDataProvider cometChannelDataProvider, IAccountGateway accountGateway,
      AnalyticsController analyticsController,
      NoticeValidityInteractorFactory noticeValidityInteractorFactory) {
    return new NoticeContainerViewModel(api6, noticeActionExecutorFactory, uniNoticeUrlInteractor, logoutInteractor, cometChannelDataProvider, accountGateway, analyticsController, noticeValidityInteractorFactory);
  }
}
