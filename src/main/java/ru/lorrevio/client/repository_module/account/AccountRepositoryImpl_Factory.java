/*
 * Builds AccountRepositoryImpl for Dagger from five dependencies: the constructor stores one
 * Provider per dependency, get() asks each provider for a value and passes them to newInstance,
 * and newInstance calls the repository constructor. Nothing here keeps a built repository, so
 * every get() returns a new one; the Singleton scope on the class is only recorded as metadata.
 */
package ru.lorrevio.client.repository_module.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.account.AccountDbSource;
import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.network_module.GraphQl;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AccountRepositoryImpl_Factory implements Factory<AccountRepositoryImpl> {
  /**
   * Providers are stored without null checks, so a null provider is accepted here and only fails
   * with a NullPointerException when get() reaches it.
   */
  public final Provider<AccountDbSource> accountDbSourceProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<Scopes> scopesProvider;

  public final Provider<Api6> apiProvider;

  public final Provider<GraphQl> graphQlProvider;

  public AccountRepositoryImpl_Factory(Provider<AccountDbSource> accountDbSourceProvider,
      Provider<IAccountGateway> accountGatewayProvider, Provider<Scopes> scopesProvider,
      Provider<Api6> apiProvider, Provider<GraphQl> graphQlProvider) {
    this.accountDbSourceProvider = accountDbSourceProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.scopesProvider = scopesProvider;
    this.apiProvider = apiProvider;
    this.graphQlProvider = graphQlProvider;
  }

  @Override
  public AccountRepositoryImpl get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor order,
    // from the db source to GraphQl; if one throws, the later ones are never called and no
    // repository is built.
    return newInstance(accountDbSourceProvider.get(), accountGatewayProvider.get(), scopesProvider.get(), apiProvider.get(), graphQlProvider.get());
  }

  /**
   * Has the same effect as the constructor, with the same parameter order, and adds no validation
   * or caching.
   */
  public static AccountRepositoryImpl_Factory create(
      Provider<AccountDbSource> accountDbSourceProvider,
      Provider<IAccountGateway> accountGatewayProvider, Provider<Scopes> scopesProvider,
      Provider<Api6> apiProvider, Provider<GraphQl> graphQlProvider) {
    return new AccountRepositoryImpl_Factory(accountDbSourceProvider, accountGatewayProvider, scopesProvider, apiProvider, graphQlProvider);
  }

  /**
   * Lets a caller that already holds the five instances build the repository without any Provider;
   * get() also ends here, so a change to the repository constructor only needs this call and its
   * signature updated.
   */
  public static AccountRepositoryImpl newInstance(AccountDbSource accountDbSource,
      IAccountGateway accountGateway, Scopes scopes, Api6 api, GraphQl graphQl) {
    return new AccountRepositoryImpl(accountDbSource, accountGateway, scopes, api, graphQl);
  }
}
