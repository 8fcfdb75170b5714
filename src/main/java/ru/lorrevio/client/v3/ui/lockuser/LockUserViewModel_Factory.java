/*
 * Supplies LockUserViewModel instances. On every get() call the factory resolves four providers:
 * an account gateway, Api5, Api6 and a LogoutInteractor. It forwards them in that order to the
 * view model's constructor through newInstance. create() only wraps the providers.
 */
package ru.lorrevio.client.v3.ui.lockuser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api5;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;
import ru.lorrevio.client.v3.domain.interactors.LogoutInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LockUserViewModel_Factory implements Factory<LockUserViewModel> {
  public final Provider<IAccountGateway> iAccountGatewayProvider;

  /**
   * Api5 and Api6 are distinct types, each with its own provider, and the view model receives
   * both.
   */
  public final Provider<Api5> api5Provider;

  public final Provider<Api6> api6Provider;

  public final Provider<LogoutInteractor> logoutInteractorProvider;

  public LockUserViewModel_Factory(Provider<IAccountGateway> iAccountGatewayProvider,
      Provider<Api5> api5Provider, Provider<Api6> api6Provider,
      Provider<LogoutInteractor> logoutInteractorProvider) {
    this.iAccountGatewayProvider = iAccountGatewayProvider;
    this.api5Provider = api5Provider;
    this.api6Provider = api6Provider;
    this.logoutInteractorProvider = logoutInteractorProvider;
  }

  @Override
  public LockUserViewModel get() {
    // Each call creates a new LockUserViewModel. Providers are called in constructor order, and if
    // one fails the rest are skipped.
    return newInstance(iAccountGatewayProvider.get(), api5Provider.get(), api6Provider.get(), logoutInteractorProvider.get());
  }

  public static LockUserViewModel_Factory create(
      Provider<IAccountGateway> iAccountGatewayProvider, Provider<Api5> api5Provider,
      Provider<Api6> api6Provider, Provider<LogoutInteractor> logoutInteractorProvider) {
    return new LockUserViewModel_Factory(iAccountGatewayProvider, api5Provider, api6Provider, logoutInteractorProvider);
  }

  /**
   * Skips the providers and passes the four values straight to the constructor in the same order.
   */
  public static LockUserViewModel newInstance(IAccountGateway iAccountGateway, Api5 api5, Api6 api6,
      LogoutInteractor logoutInteractor) {
    return new LockUserViewModel(iAccountGateway, api5, api6, logoutInteractor);
  }
}
