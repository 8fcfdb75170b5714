/*
 * Dagger factory for ContactRequestDbSourceImpl. create captures a ContactRequestDao provider. get
 * resolves that provider and forwards the DAO to newInstance, which calls the constructor. The
 * Singleton scope here is annotation metadata only, so each get yields a new object unless the
 * component caches it.
 */
package ru.lorrevio.client.db_module.contacts.request;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactRequestDbSourceImpl_Factory implements Factory<ContactRequestDbSourceImpl> {
  private final Provider<ContactRequestDao> contactRequestDaoProvider;

  private ContactRequestDbSourceImpl_Factory(
      Provider<ContactRequestDao> contactRequestDaoProvider) {
    this.contactRequestDaoProvider = contactRequestDaoProvider;
  }

  @Override
  public ContactRequestDbSourceImpl get() {
    // The DAO is fetched from the provider at this moment, not when the factory is created.
    return newInstance(contactRequestDaoProvider.get());
  }

  public static ContactRequestDbSourceImpl_Factory create(
      Provider<ContactRequestDao> contactRequestDaoProvider) {
    return new ContactRequestDbSourceImpl_Factory(contactRequestDaoProvider);
  }

  // Lets callers that already hold a DAO build the source without going through a provider.
  public static ContactRequestDbSourceImpl newInstance(ContactRequestDao contactRequestDao) {
    return new ContactRequestDbSourceImpl(contactRequestDao);
  }
}
