/*
 * Builds AccountEventRepositoryImpl objects from four providers: a database source, a GraphQl
 * client, Api6 and Scopes. create and the constructor only store the providers, and nothing is
 * resolved until get() runs. get() takes one value from each provider and hands them to
 * newInstance, the only place in this class that calls the repository constructor.
 */
package ru.lorrevio.client.repository_module.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.event.AccountEventDbSource;
import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.network_module.GraphQl;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;

/**
 * Singleton scope is recorded here only as metadata. get() caches nothing and makes a new object
 * on each call, so sharing one instance depends on the code that wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountEventRepositoryImpl_Factory implements Factory<AccountEventRepositoryImpl> {
  public final Provider<AccountEventDbSource> accountEventDbSourceProvider;

  public final Provider<GraphQl> graphQlProvider;

  public final Provider<Api6> api6Provider;

  public final Provider<Scopes> scopesProvider;

  public AccountEventRepositoryImpl_Factory(
      Provider<AccountEventDbSource> accountEventDbSourceProvider,
      Provider<GraphQl> graphQlProvider, Provider<Api6> api6Provider, Provider<Scopes> scopesProvider) {
    this.accountEventDbSourceProvider = accountEventDbSourceProvider;
    this.graphQlProvider = graphQlProvider;
    this.api6Provider = api6Provider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public AccountEventRepositoryImpl get() {
    // Java evaluates arguments left to right, so the providers are asked in the order database
    // source, GraphQl, Api6, Scopes.
    return newInstance(accountEventDbSourceProvider.get(), graphQlProvider.get(), api6Provider.get(), scopesProvider.get());
  }

  public static AccountEventRepositoryImpl_Factory create(
      Provider<AccountEventDbSource> accountEventDbSourceProvider,
      Provider<GraphQl> graphQlProvider, Provider<Api6> api6Provider,
      Provider<Scopes> scopesProvider) {
    return new AccountEventRepositoryImpl_Factory(accountEventDbSourceProvider, graphQlProvider, api6Provider, scopesProvider);
  }

  public static AccountEventRepositoryImpl newInstance(AccountEventDbSource accountEventDbSource,
      GraphQl graphQl, Api6 api6, Scopes scopes) {
    return new AccountEventRepositoryImpl(accountEventDbSource, graphQl, api6, scopes);
  }
}
