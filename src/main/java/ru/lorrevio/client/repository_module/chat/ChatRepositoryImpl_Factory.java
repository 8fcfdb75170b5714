/*
 * Supplies ChatRepositoryImpl with its nine collaborators: contact storage, the chat network and
 * database sources, the contact repository, the account gateway, scopes, analytics, Api6 and
 * GraphQl. create() or the constructor captures one provider for each collaborator. Each get()
 * then resolves all nine and passes them, in a fixed order, to newInstance, which calls the
 * repository constructor. Callers can also call newInstance directly with ready-made objects and
 * skip the providers.
 */
package ru.lorrevio.client.repository_module.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.chat.ChatDbSource;
import ru.lorrevio.client.core_module.chat.ChatNetworkSource;
import ru.lorrevio.client.core_module.contacts.IContactRepository;
import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.db_module.contacts.ContactsDao;
import ru.lorrevio.client.network_module.GraphQl;
import ru.lorrevio.client.v2.analytics.AnalyticsManager;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;

/**
 * Singleton is only metadata on this class; get() never caches, so every call resolves all the
 * providers again and constructs a fresh repository.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ChatRepositoryImpl_Factory implements Factory<ChatRepositoryImpl> {
  /**
   * Each provider field is public and final and is assigned once in the constructor; the factory
   * holds no other state.
   */
  public final Provider<ContactsDao> contactsDaoProvider;

  public final Provider<ChatNetworkSource> networkSourceProvider;

  public final Provider<ChatDbSource> dbSourceProvider;

  public final Provider<IContactRepository> contactRepositoryProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<Scopes> scopesProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Api6> apiProvider;

  public final Provider<GraphQl> graphQlProvider;

  public ChatRepositoryImpl_Factory(Provider<ContactsDao> contactsDaoProvider,
      Provider<ChatNetworkSource> networkSourceProvider,
      Provider<ChatDbSource> dbSourceProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<IAccountGateway> accountGatewayProvider, Provider<Scopes> scopesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Api6> apiProvider,
      Provider<GraphQl> graphQlProvider) {
    this.contactsDaoProvider = contactsDaoProvider;
    this.networkSourceProvider = networkSourceProvider;
    this.dbSourceProvider = dbSourceProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.scopesProvider = scopesProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.apiProvider = apiProvider;
    this.graphQlProvider = graphQlProvider;
  }

  @Override
  public ChatRepositoryImpl get() {
    // Providers are resolved strictly in parameter order, from the contacts DAO to GraphQl; an
    // exception from one ends the call before the later providers are touched and before any
    // repository exists.
    return newInstance(contactsDaoProvider.get(), networkSourceProvider.get(), dbSourceProvider.get(), contactRepositoryProvider.get(), accountGatewayProvider.get(), scopesProvider.get(), analyticsManagerProvider.get(), apiProvider.get(), graphQlProvider.get());
  }

  public static ChatRepositoryImpl_Factory create(Provider<ContactsDao> contactsDaoProvider,
      Provider<ChatNetworkSource> networkSourceProvider,
      Provider<ChatDbSource> dbSourceProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<IAccountGateway> accountGatewayProvider, Provider<Scopes> scopesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Api6> apiProvider,
      Provider<GraphQl> graphQlProvider) {
    return new ChatRepositoryImpl_Factory(contactsDaoProvider, networkSourceProvider, dbSourceProvider, contactRepositoryProvider, accountGatewayProvider, scopesProvider, analyticsManagerProvider, apiProvider, graphQlProvider);
  }

  /**
   * newInstance does no null checks of its own, so the values it receives reach the
   * ChatRepositoryImpl constructor unchanged, in the order contacts DAO, network source, database
   * source, contact repository, account gateway, scopes, analytics, Api6, GraphQl.
   */
  public static ChatRepositoryImpl newInstance(ContactsDao contactsDao,
      ChatNetworkSource networkSource, ChatDbSource dbSource,
      IContactRepository contactRepository, IAccountGateway accountGateway, Scopes scopes,
      AnalyticsManager analyticsManager, Api6 api, GraphQl graphQl) {
    return new ChatRepositoryImpl(contactsDao, networkSource, dbSource, contactRepository, accountGateway, scopes, analyticsManager, api, graphQl);
  }
}
