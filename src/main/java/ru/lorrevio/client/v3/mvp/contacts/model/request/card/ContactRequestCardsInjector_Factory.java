/*
 * Creates ContactRequestCardsInjector objects around an IAccountGateway: the gateway provider is
 * stored at construction, and each get() resolves one gateway and passes it to newInstance, which
 * calls the injector constructor.
 */
package ru.lorrevio.client.v3.mvp.contacts.model.request.card;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContactRequestCardsInjector_Factory implements Factory<ContactRequestCardsInjector> {
  public final Provider<IAccountGateway> gatewayProvider;

  public ContactRequestCardsInjector_Factory(Provider<IAccountGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  /**
   * Nothing is cached: two get() calls build two injectors, which share a gateway only if the
   * provider returns the same one.
   */
  @Override
  public ContactRequestCardsInjector get() {
    return newInstance(gatewayProvider.get());
  }

  public static ContactRequestCardsInjector_Factory create(
      Provider<IAccountGateway> gatewayProvider) {
    return new ContactRequestCardsInjector_Factory(gatewayProvider);
  }

  public static ContactRequestCardsInjector newInstance(IAccountGateway gateway) {
    return new ContactRequestCardsInjector(gateway);
  }
}
