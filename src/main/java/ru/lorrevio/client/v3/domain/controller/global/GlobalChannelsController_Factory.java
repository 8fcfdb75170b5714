/*
 * Creates GlobalChannelsController instances from five providers: comet channel data, app counters
 * interactor, account gateway, answer-call notice interactor and a Scopes object. get() resolves
 * each provider once, in constructor-parameter order, and forwards the five values to newInstance,
 * which calls the constructor. create() only stores the providers. newInstance can be called
 * directly with ready objects, bypassing the providers. Each get() yields a new controller,
 * because nothing is cached here even though the class carries Singleton scope metadata.
 */
package ru.lorrevio.client.v3.domain.controller.global;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.call.AnswerCallNoticeInteractor;
import ru.lorrevio.client.core_module.comet.CometChannelDataProvider;
import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v3.domain.interactors.AppCountersInteractor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GlobalChannelsController_Factory implements Factory<GlobalChannelsController> {
  /**
   * The name has no Provider suffix, but the field holds a Provider of CometChannelDataProvider,
   * not the data provider itself; get() unwraps it.
   */
  public final Provider<CometChannelDataProvider> cometChannelDataProvider;

  public final Provider<AppCountersInteractor> appCountersInteractorProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<AnswerCallNoticeInteractor> answerCallNoticeInteractorProvider;

  public final Provider<Scopes> scopesProvider;

  public GlobalChannelsController_Factory(
      Provider<CometChannelDataProvider> cometChannelDataProvider,
      Provider<AppCountersInteractor> appCountersInteractorProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<AnswerCallNoticeInteractor> answerCallNoticeInteractorProvider,
      Provider<Scopes> scopesProvider) {
    this.cometChannelDataProvider = cometChannelDataProvider;
    this.appCountersInteractorProvider = appCountersInteractorProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.answerCallNoticeInteractorProvider = answerCallNoticeInteractorProvider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public GlobalChannelsController get() {
    // The five providers are asked one after another, left to right. A failure in any of them
    // stops the chain before the controller is constructed.
    return newInstance(cometChannelDataProvider.get(), appCountersInteractorProvider.get(), accountGatewayProvider.get(), answerCallNoticeInteractorProvider.get(), scopesProvider.get());
  }

  public static GlobalChannelsController_Factory create(
      Provider<CometChannelDataProvider> cometChannelDataProvider,
      Provider<AppCountersInteractor> appCountersInteractorProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<AnswerCallNoticeInteractor> answerCallNoticeInteractorProvider,
      Provider<Scopes> scopesProvider) {
    return new GlobalChannelsController_Factory(cometChannelDataProvider, appCountersInteractorProvider, accountGatewayProvider, answerCallNoticeInteractorProvider, scopesProvider);
  }

  public static GlobalChannelsController newInstance(
      CometChannelDataProvider cometChannelDataProvider,
      AppCountersInteractor appCountersInteractor, IAccountGateway accountGateway,
      AnswerCallNoticeInteractor answerCallNoticeInteractor, Scopes scopes) {
    return new GlobalChannelsController(cometChannelDataProvider, appCountersInteractor, accountGateway, answerCallNoticeInteractor, scopes);
  }
}
