/*
 * Builds MakeCallUseCase objects from four dependencies: a CallController, an account gateway, a
 * UniNoticeRepository and Scopes. create() or the constructor stores one provider per dependency.
 * get() queries each provider once, in that same order because Java evaluates arguments left to
 * right, and forwards the results to newInstance(), the sole constructor call. newInstance() also
 * serves callers that already hold all four objects.
 */
package ru.lorrevio.client.call.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.notice.UniNoticeRepository;
import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v3.domain.controller.CallController;

/**
 * No scope is recorded, so each get() constructs a new use case.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MakeCallUseCase_Factory implements Factory<MakeCallUseCase> {
  public final Provider<CallController> callControllerProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<UniNoticeRepository> uniNoticeRepositoryProvider;

  public final Provider<Scopes> scopesProvider;

  public MakeCallUseCase_Factory(Provider<CallController> callControllerProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider,
      Provider<Scopes> scopesProvider) {
    this.callControllerProvider = callControllerProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.uniNoticeRepositoryProvider = uniNoticeRepositoryProvider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public MakeCallUseCase get() {
    return newInstance(callControllerProvider.get(), accountGatewayProvider.get(), uniNoticeRepositoryProvider.get(), scopesProvider.get());
  }

  public static MakeCallUseCase_Factory create(Provider<CallController> callControllerProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider,
      Provider<Scopes> scopesProvider) {
    return new MakeCallUseCase_Factory(callControllerProvider, accountGatewayProvider, uniNoticeRepositoryProvider, scopesProvider);
  }

  /**
   * Both the provider path through get() and direct callers end here, so this is the only place to
   * update if the constructor's parameters change.
   */
  public static MakeCallUseCase newInstance(CallController callController,
      IAccountGateway accountGateway, UniNoticeRepository uniNoticeRepository, Scopes scopes) {
    return new MakeCallUseCase(callController, accountGateway, uniNoticeRepository, scopes);
  }
}
