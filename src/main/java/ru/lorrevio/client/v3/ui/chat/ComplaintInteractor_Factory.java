/*
 * Builds ComplaintInteractor from a contact repository, an Api6 client and a Scopes value. create
 * stores the three providers, and each get pulls one value from each provider and hands them to
 * newInstance.
 */
package ru.lorrevio.client.v3.ui.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.contacts.IContactRepository;
import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;

/**
 * No scope is named here, unlike the activity-scoped ViewModel factories, and get itself never
 * reuses an interactor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ComplaintInteractor_Factory implements Factory<ComplaintInteractor> {
  public final Provider<IContactRepository> contactRepositoryProvider;

  public final Provider<Api6> apiProvider;

  public final Provider<Scopes> scopesProvider;

  public ComplaintInteractor_Factory(Provider<IContactRepository> contactRepositoryProvider,
      Provider<Api6> apiProvider, Provider<Scopes> scopesProvider) {
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.apiProvider = apiProvider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public ComplaintInteractor get() {
    // Requests the repository, the API client and the scopes in that order, left to right, and
    // builds a new interactor on every call.
    return newInstance(contactRepositoryProvider.get(), apiProvider.get(), scopesProvider.get());
  }

  public static ComplaintInteractor_Factory create(
      Provider<IContactRepository> contactRepositoryProvider, Provider<Api6> apiProvider,
      Provider<Scopes> scopesProvider) {
    return new ComplaintInteractor_Factory(contactRepositoryProvider, apiProvider, scopesProvider);
  }

  public static ComplaintInteractor newInstance(IContactRepository contactRepository, Api6 api,
      Scopes scopes) {
    return new ComplaintInteractor(contactRepository, api, scopes);
  }
}
