/*
 * Builds AnswerCallUseCase objects from an account gateway and a UniNoticeRepository. create() or
 * the constructor keeps the two providers. get() pulls the gateway and then the repository and
 * passes them to newInstance(), which can also be called directly when both objects are already at
 * hand.
 */
package ru.lorrevio.client.call.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.notice.UniNoticeRepository;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;

/**
 * Unscoped: every get() call returns a newly constructed use case.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnswerCallUseCase_Factory implements Factory<AnswerCallUseCase> {
  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<UniNoticeRepository> uniNoticeRepositoryProvider;

  /**
   * Providers are stored without checks, so a null one surfaces as a NullPointerException only at
   * get().
   */
  public AnswerCallUseCase_Factory(Provider<IAccountGateway> accountGatewayProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider) {
    this.accountGatewayProvider = accountGatewayProvider;
    this.uniNoticeRepositoryProvider = uniNoticeRepositoryProvider;
  }

  @Override
  public AnswerCallUseCase get() {
    return newInstance(accountGatewayProvider.get(), uniNoticeRepositoryProvider.get());
  }

  public static AnswerCallUseCase_Factory create(
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider) {
    return new AnswerCallUseCase_Factory(accountGatewayProvider, uniNoticeRepositoryProvider);
  }

  public static AnswerCallUseCase newInstance(IAccountGateway accountGateway,
      UniNoticeRepository uniNoticeRepository) {
    return new AnswerCallUseCase(accountGateway, uniNoticeRepository);
  }
}
