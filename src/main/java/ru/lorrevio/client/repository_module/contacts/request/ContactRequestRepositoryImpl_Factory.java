/*
 * Creates ContactRequestRepositoryImpl instances for Dagger from a database source, an Api6 client
 * and Scopes. get() pulls one value from each of the three providers, in that order, and
 * newInstance passes them to the constructor.
 */
package ru.lorrevio.client.repository_module.contacts.request;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.contacts.request.ContactRequestDbSource;
import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;

/**
 * The Singleton scope is only recorded here as metadata; this class holds no instance, so each
 * direct get() call still builds a new repository and no sharing happens inside it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContactRequestRepositoryImpl_Factory implements Factory<ContactRequestRepositoryImpl> {
  public final Provider<ContactRequestDbSource> contactRequestDbSourceProvider;

  public final Provider<Api6> api6Provider;

  public final Provider<Scopes> scopesProvider;

  public ContactRequestRepositoryImpl_Factory(
      Provider<ContactRequestDbSource> contactRequestDbSourceProvider, Provider<Api6> api6Provider,
      Provider<Scopes> scopesProvider) {
    this.contactRequestDbSourceProvider = contactRequestDbSourceProvider;
    this.api6Provider = api6Provider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public ContactRequestRepositoryImpl get() {
    // If the database source or Api6 provider throws, the providers after it are not called and no
    // repository is built.
    return newInstance(contactRequestDbSourceProvider.get(), api6Provider.get(), scopesProvider.get());
  }

  public static ContactRequestRepositoryImpl_Factory create(
      Provider<ContactRequestDbSource> contactRequestDbSourceProvider, Provider<Api6> api6Provider,
      Provider<Scopes> scopesProvider) {
    return new ContactRequestRepositoryImpl_Factory(contactRequestDbSourceProvider, api6Provider, scopesProvider);
  }

  public static ContactRequestRepositoryImpl newInstance(
      ContactRequestDbSource contactRequestDbSource, Api6 api6, Scopes scopes) {
    return new ContactRequestRepositoryImpl(contactRequestDbSource, api6, scopes);
  }
}
