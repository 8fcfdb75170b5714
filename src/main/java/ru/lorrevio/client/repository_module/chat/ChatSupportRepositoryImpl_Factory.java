/*
 * Supplies ChatSupportRepositoryImpl with the same nine kinds of collaborators as the chat
 * repository factory, except that the second one is a ChatSupportNetworkSource instead of a
 * ChatNetworkSource. The providers are captured once, through either create() or the constructor.
 * Each get() resolves all of them and forwards the values to newInstance, the single call site of
 * the repository constructor.
 */
package ru.lorrevio.client.repository_module.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.chat.ChatDbSource;
import ru.lorrevio.client.core_module.chat.ChatSupportNetworkSource;
import ru.lorrevio.client.core_module.contacts.IContactRepository;
import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.db_module.contacts.ContactsDao;
import ru.lorrevio.client.network_module.GraphQl;
import ru.lorrevio.client.v2.analytics.AnalyticsManager;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;

/**
 * The recorded Singleton scope does not make this class cache anything: each get() builds a new
 * ChatSupportRepositoryImpl, so a single shared instance relies on the code that wraps this
 * factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ChatSupportRepositoryImpl_Factory implements Factory<ChatSupportRepositoryImpl> {
  public final Provider<ContactsDao> contactsDaoProvider;

  /**
   * This is the only dependency that sets the support repository apart from ChatRepositoryImpl;
   * the other fields match that factory's fields type for type.
   */
  public final Provider<ChatSupportNetworkSource> supportNetworkSourceProvider;

  public final Provider<ChatDbSource> dbSourceProvider;

  public final Provider<IContactRepository> contactRepositoryProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<Scopes> scopesProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Api6> apiProvider;

  public final Provider<GraphQl> graphQlProvider;

  public ChatSupportRepositoryImpl_Factory(Provider<ContactsDao> contactsDaoProvider,
      Provider<ChatSupportNetworkSource> supportNetworkSourceProvider,
      Provider<ChatDbSource> dbSourceProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<IAccountGateway> accountGatewayProvider, Provider<Scopes> scopesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Api6> apiProvider,
      Provider<GraphQl> graphQlProvider) {
    this.contactsDaoProvider = contactsDaoProvider;
    this.supportNetworkSourceProvider = supportNetworkSourceProvider;
    this.dbSourceProvider = dbSourceProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.scopesProvider = scopesProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.apiProvider = apiProvider;
    this.graphQlProvider = graphQlProvider;
  }

  @Override
  public ChatSupportRepositoryImpl get() {
    // Resolution follows parameter order, from the contacts DAO to GraphQl; because Java evaluates
    // arguments left to right, a provider that throws leaves the later ones unresolved and no
    // repository is created.
    return newInstance(contactsDaoProvider.get(), supportNetworkSourceProvider.get(), dbSourceProvider.get(), contactRepositoryProvider.get(), accountGatewayProvider.get(), scopesProvider.get(), analyticsManagerProvider.get(), apiProvider.get(), graphQlProvider.get());
  }

  public static ChatSupportRepositoryImpl_Factory create(Provider<ContactsDao> contactsDaoProvider,
      Provider<ChatSupportNetworkSource> supportNetworkSourceProvider,
      Provider<ChatDbSource> dbSourceProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<IAccountGateway> accountGatewayProvider, Provider<Scopes> scopesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Api6> apiProvider,
      Provider<GraphQl> graphQlProvider) {
    // create() is a static equivalent of the constructor and takes the same nine providers in the
    // same order.
    return new ChatSupportRepositoryImpl_Factory(contactsDaoProvider, supportNetworkSourceProvider, dbSourceProvider, contactRepositoryProvider, accountGatewayProvider, scopesProvider, analyticsManagerProvider, apiProvider, graphQlProvider);
  }

  public static ChatSupportRepositoryImpl newInstance(ContactsDao contactsDao,
      ChatSupportNetworkSource supportNetworkSource, ChatDbSource dbSource,
      IContactRepository contactRepository, IAccountGateway accountGateway, Scopes scopes,
      AnalyticsManager analyticsManager, Api6 api, GraphQl graphQl) {
    // Values pass through with no null checks, so a null from any source reaches the repository
    // constructor as it is.
    return new ChatSupportRepositoryImpl(contactsDao, supportNetworkSource, dbSource, contactRepository, accountGateway, scopes, analyticsManager, api, graphQl);
  }
}
