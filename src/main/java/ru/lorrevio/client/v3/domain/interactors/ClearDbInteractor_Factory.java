/*
 * Builds ClearDbInteractor from eleven repositories and a Scopes object. The constructor stores
 * the twelve providers, and each get resolves all twelve in declaration order, from the contact
 * repository to scopes, then passes them to newInstance. Nothing is resolved at construction or in
 * create, so building the factory creates no repository. No scope is recorded, so each get returns
 * a new interactor.
 */
package ru.lorrevio.client.v3.domain.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.account.AccountRepository;
import ru.lorrevio.client.core_module.chat.ChatRepository;
import ru.lorrevio.client.core_module.contacts.IContactRepository;
import ru.lorrevio.client.core_module.contacts.request.ContactRequestRepository;
import ru.lorrevio.client.core_module.encounters.EncountersRepository;
import ru.lorrevio.client.core_module.event.AccountEventRepository;
import ru.lorrevio.client.core_module.notice.UniNoticeRepository;
import ru.lorrevio.client.core_module.promocode.PromoCodeRepository;
import ru.lorrevio.client.core_module.registration.RegistrationRepository;
import ru.lorrevio.client.core_module.search.SearchResultRepository;
import ru.lorrevio.client.core_module.sharing.SharedContactRepository;
import ru.lorrevio.client.core_module.utils.Scopes;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClearDbInteractor_Factory implements Factory<ClearDbInteractor> {
  /**
   * First of twelve providers; the order of these fields is the order used by the constructor,
   * create, get and newInstance.
   */
  public final Provider<IContactRepository> contactRepositoryProvider;

  public final Provider<ChatRepository> chatRepositoryProvider;

  public final Provider<AccountEventRepository> accountEventRepositoryProvider;

  public final Provider<RegistrationRepository> registrationRepositoryProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<SearchResultRepository> searchResultRepositoryProvider;

  public final Provider<EncountersRepository> encountersRepositoryProvider;

  public final Provider<PromoCodeRepository> promoCodeRepositoryProvider;

  public final Provider<SharedContactRepository> sharedContactRepositoryProvider;

  /**
   * UniNoticeRepository is also a dependency of CheckFilterAccessInteractor; here it is resolved
   * through its own provider field like the rest.
   */
  public final Provider<UniNoticeRepository> uniNoticeRepositoryProvider;

  public final Provider<ContactRequestRepository> contactRequestRepositoryProvider;

  /**
   * Scopes is the only dependency that is not a repository, and it is resolved last in get.
   */
  public final Provider<Scopes> scopesProvider;

  /**
   * Only assigns fields; no provider is called, so building any repository waits until get.
   */
  public ClearDbInteractor_Factory(Provider<IContactRepository> contactRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<AccountEventRepository> accountEventRepositoryProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SearchResultRepository> searchResultRepositoryProvider,
      Provider<EncountersRepository> encountersRepositoryProvider,
      Provider<PromoCodeRepository> promoCodeRepositoryProvider,
      Provider<SharedContactRepository> sharedContactRepositoryProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider,
      Provider<ContactRequestRepository> contactRequestRepositoryProvider,
      Provider<Scopes> scopesProvider) {
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.accountEventRepositoryProvider = accountEventRepositoryProvider;
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.searchResultRepositoryProvider = searchResultRepositoryProvider;
    this.encountersRepositoryProvider = encountersRepositoryProvider;
    this.promoCodeRepositoryProvider = promoCodeRepositoryProvider;
    this.sharedContactRepositoryProvider = sharedContactRepositoryProvider;
    this.uniNoticeRepositoryProvider = uniNoticeRepositoryProvider;
    this.contactRequestRepositoryProvider = contactRequestRepositoryProvider;
    // Assignment order does not matter, since nothing reads the fields until get.
    this.scopesProvider = scopesProvider;
  }

  @Override
  public ClearDbInteractor get() {
    // All twelve providers are resolved before anything is constructed, so if any provider throws,
    // the exception propagates and no ClearDbInteractor is returned.
    return newInstance(contactRepositoryProvider.get(), chatRepositoryProvider.get(), accountEventRepositoryProvider.get(), registrationRepositoryProvider.get(), accountRepositoryProvider.get(), searchResultRepositoryProvider.get(), encountersRepositoryProvider.get(), promoCodeRepositoryProvider.get(), sharedContactRepositoryProvider.get(), uniNoticeRepositoryProvider.get(), contactRequestRepositoryProvider.get(), scopesProvider.get());
  }

  /**
   * Wraps the providers without resolving them; arguments are positional, so each must sit in the
   * slot of its type.
   */
  public static ClearDbInteractor_Factory create(
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<AccountEventRepository> accountEventRepositoryProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SearchResultRepository> searchResultRepositoryProvider,
      Provider<EncountersRepository> encountersRepositoryProvider,
      Provider<PromoCodeRepository> promoCodeRepositoryProvider,
      Provider<SharedContactRepository> sharedContactRepositoryProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider,
      Provider<ContactRequestRepository> contactRequestRepositoryProvider,
      Provider<Scopes> scopesProvider) {
    // All twelve types differ, so a misplaced argument fails to compile rather than wiring the
    // wrong repository.
    return new ClearDbInteractor_Factory(contactRepositoryProvider, chatRepositoryProvider, accountEventRepositoryProvider, registrationRepositoryProvider, accountRepositoryProvider, searchResultRepositoryProvider, encountersRepositoryProvider, promoCodeRepositoryProvider, sharedContactRepositoryProvider, uniNoticeRepositoryProvider, contactRequestRepositoryProvider, scopesProvider);
  }

  /**
   * Static path for callers that already hold all twelve dependencies; get funnels through here,
   * so both paths construct the interactor the same way.
   */
  public static ClearDbInteractor newInstance(IContactRepository contactRepository,
      ChatRepository chatRepository, AccountEventRepository accountEventRepository,
      RegistrationRepository registrationRepository, AccountRepository accountRepository,
      SearchResultRepository searchResultRepository, EncountersRepository encountersRepository,
      PromoCodeRepository promoCodeRepository, SharedContactRepository sharedContactRepository,
      UniNoticeRepository uniNoticeRepository, ContactRequestRepository contactRequestRepository,
      Scopes scopes) {
    // Passes the arguments straight through in the order received; because every type is distinct,
    // they stay aligned with the constructor.
    return new ClearDbInteractor(contactRepository, chatRepository, accountEventRepository, registrationRepository, accountRepository, searchResultRepository, encountersRepository, promoCodeRepository, sharedContactRepository, uniNoticeRepository, contactRequestRepository, scopes);
  }
}
