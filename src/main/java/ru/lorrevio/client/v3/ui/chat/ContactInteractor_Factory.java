/*
 * Builds ContactInteractor from one contact repository provider. Each get asks the provider once
 * and passes the result to newInstance, so every call returns a new interactor.
 */
package ru.lorrevio.client.v3.ui.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.contacts.IContactRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContactInteractor_Factory implements Factory<ContactInteractor> {
  public final Provider<IContactRepository> contactRepositoryProvider;

  /**
   * Stores the provider without a null check. A null provider fails only later, when get calls it.
   */
  public ContactInteractor_Factory(Provider<IContactRepository> contactRepositoryProvider) {
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  @Override
  public ContactInteractor get() {
    return newInstance(contactRepositoryProvider.get());
  }

  public static ContactInteractor_Factory create(
      Provider<IContactRepository> contactRepositoryProvider) {
    return new ContactInteractor_Factory(contactRepositoryProvider);
  }

  public static ContactInteractor newInstance(IContactRepository contactRepository) {
    return new ContactInteractor(contactRepository);
  }
}
