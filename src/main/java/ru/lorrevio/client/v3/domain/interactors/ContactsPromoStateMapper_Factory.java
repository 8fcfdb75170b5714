/*
 * Builds ContactsPromoStateMapper instances for Dagger from three providers: a PromoInteractor, a
 * ContactsPromoFactory and an AccountGateway provider. The constructor or create() stores these
 * providers. Each get() pulls one value from each of them and hands the values to newInstance,
 * which calls the mapper's constructor. No instance is cached here, so every get() yields a new
 * mapper and queries all three providers again.
 */
package ru.lorrevio.client.v3.domain.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.data.gateway.AccountGateway;
import ru.lorrevio.client.v2.view.promo.ContactsPromoFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContactsPromoStateMapper_Factory implements Factory<ContactsPromoStateMapper> {
  /**
   * Queried on every get() rather than at construction, so dependencies are obtained only when a
   * mapper is requested.
   */
  public final Provider<PromoInteractor> promoInteractorProvider;

  public final Provider<ContactsPromoFactory> contactsPromoFactoryProvider;

  public final Provider<AccountGateway> accountGatewayProvider;

  public ContactsPromoStateMapper_Factory(Provider<PromoInteractor> promoInteractorProvider,
      Provider<ContactsPromoFactory> contactsPromoFactoryProvider,
      Provider<AccountGateway> accountGatewayProvider) {
    this.promoInteractorProvider = promoInteractorProvider;
    this.contactsPromoFactoryProvider = contactsPromoFactoryProvider;
    this.accountGatewayProvider = accountGatewayProvider;
  }

  @Override
  public ContactsPromoStateMapper get() {
    // The three get() calls run left to right, and their order must match the
    // ContactsPromoStateMapper constructor's parameters.
    return newInstance(promoInteractorProvider.get(), contactsPromoFactoryProvider.get(), accountGatewayProvider.get());
  }

  public static ContactsPromoStateMapper_Factory create(
      Provider<PromoInteractor> promoInteractorProvider,
      Provider<ContactsPromoFactory> contactsPromoFactoryProvider,
      Provider<AccountGateway> accountGatewayProvider) {
    return new ContactsPromoStateMapper_Factory(promoInteractorProvider, contactsPromoFactoryProvider, accountGatewayProvider);
  }

  public static ContactsPromoStateMapper newInstance(PromoInteractor promoInteractor,
      ContactsPromoFactory contactsPromoFactory, AccountGateway accountGateway) {
    return new ContactsPromoStateMapper(promoInteractor, contactsPromoFactory, accountGateway);
  }
}
