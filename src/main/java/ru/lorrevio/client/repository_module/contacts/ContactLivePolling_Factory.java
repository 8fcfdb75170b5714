/*
 * Builds ContactLivePolling objects for Dagger from six providers held as fields. get() asks each
 * provider for its value and hands the six results to newInstance, which calls the
 * ContactLivePolling constructor; create is a static route to the same constructor as new. No
 * instance is kept and the empty scope annotation records no scope, so every get() call yields a
 * new object built from whatever the providers return at that moment.
 */
package ru.lorrevio.client.repository_module.contacts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.comet.CometChannelDataProvider;
import ru.lorrevio.client.core_module.contacts.IContactRepository;
import ru.lorrevio.client.core_module.contacts.request.ContactRequestRepository;
import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.db_module.contacts.ContactsDao;
import ru.lorrevio.client.v2.data.gateway.AccountGateway;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContactLivePolling_Factory implements Factory<ContactLivePolling> {
  /**
   * Providers are stored as given, with no null check; a null one only fails, with a
   * NullPointerException, when get() dereferences it.
   */
  public final Provider<Scopes> scopesProvider;

  public final Provider<ContactsDao> contactsDaoProvider;

  public final Provider<IContactRepository> contactRepositoryProvider;

  public final Provider<ContactRequestRepository> contactRequestRepositoryProvider;

  public final Provider<AccountGateway> accountGatewayProvider;

  public final Provider<CometChannelDataProvider> cometChannelDataProvider;

  public ContactLivePolling_Factory(Provider<Scopes> scopesProvider,
      Provider<ContactsDao> contactsDaoProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<ContactRequestRepository> contactRequestRepositoryProvider,
      Provider<AccountGateway> accountGatewayProvider,
      Provider<CometChannelDataProvider> cometChannelDataProvider) {
    this.scopesProvider = scopesProvider;
    this.contactsDaoProvider = contactsDaoProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.contactRequestRepositoryProvider = contactRequestRepositoryProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.cometChannelDataProvider = cometChannelDataProvider;
  }

  @Override
  public ContactLivePolling get() {
    // Java evaluates arguments left to right, so the providers are asked in field order, scopes
    // first and the comet channel provider last; if one throws, the later ones are never called
    // and nothing is built.
    return newInstance(scopesProvider.get(), contactsDaoProvider.get(), contactRepositoryProvider.get(), contactRequestRepositoryProvider.get(), accountGatewayProvider.get(), cometChannelDataProvider.get());
  }

  public static ContactLivePolling_Factory create(Provider<Scopes> scopesProvider,
      Provider<ContactsDao> contactsDaoProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<ContactRequestRepository> contactRequestRepositoryProvider,
      Provider<AccountGateway> accountGatewayProvider,
      Provider<CometChannelDataProvider> cometChannelDataProvider) {
    return new ContactLivePolling_Factory(scopesProvider, contactsDaoProvider, contactRepositoryProvider, contactRequestRepositoryProvider, accountGatewayProvider, cometChannelDataProvider);
  }

  /**
   * Takes ready dependencies directly, skipping the providers; arguments go to the
   * ContactLivePolling constructor by position, so this call, which get() also relies on, must
   * follow any change to that constructor's parameter list.
   */
  public static ContactLivePolling newInstance(Scopes scopes, ContactsDao contactsDao,
      IContactRepository contactRepository, ContactRequestRepository contactRequestRepository,
      AccountGateway accountGateway, CometChannelDataProvider cometChannelDataProvider) {
    return new ContactLivePolling(scopes, contactsDao, contactRepository, contactRequestRepository, accountGateway, cometChannelDataProvider);
  }
}
