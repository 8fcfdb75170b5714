/*
 * Creates ContactRequestViewModel objects from a repository, a ContactRequestCardsInjector and a
 * CanBlockInteractor. The constructor or create() stores the providers once; each get() resolves
 * one of each and forwards them to newInstance, which calls the view model constructor, so every
 * call yields a separate view model.
 */
package ru.lorrevio.client.v3.mvp.contacts.model.request;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.contacts.request.ContactRequestRepository;
import ru.lorrevio.client.v3.domain.interactors.feature.CanBlockInteractor;
import ru.lorrevio.client.v3.mvp.contacts.model.request.card.ContactRequestCardsInjector;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContactRequestViewModel_Factory implements Factory<ContactRequestViewModel> {
  public final Provider<ContactRequestRepository> repositoryProvider;

  public final Provider<ContactRequestCardsInjector> cardsInjectorProvider;

  public final Provider<CanBlockInteractor> canBlockInteractorProvider;

  public ContactRequestViewModel_Factory(Provider<ContactRequestRepository> repositoryProvider,
      Provider<ContactRequestCardsInjector> cardsInjectorProvider,
      Provider<CanBlockInteractor> canBlockInteractorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cardsInjectorProvider = cardsInjectorProvider;
    this.canBlockInteractorProvider = canBlockInteractorProvider;
  }

  /**
   * Arguments evaluate left to right, so the repository is resolved first; if a provider throws,
   * later providers are not called and no view model is created.
   */
  @Override
  public ContactRequestViewModel get() {
    return newInstance(repositoryProvider.get(), cardsInjectorProvider.get(), canBlockInteractorProvider.get());
  }

  /**
   * Returns a new factory on each call; unlike the dependency-free factories, there is no shared
   * instance.
   */
  public static ContactRequestViewModel_Factory create(
      Provider<ContactRequestRepository> repositoryProvider,
      Provider<ContactRequestCardsInjector> cardsInjectorProvider,
      Provider<CanBlockInteractor> canBlockInteractorProvider) {
    return new ContactRequestViewModel_Factory(repositoryProvider, cardsInjectorProvider, canBlockInteractorProvider);
  }

  /**
   * Lets code that already holds the three objects build the view model directly.
   */
  public static ContactRequestViewModel newInstance(ContactRequestRepository repository,
      ContactRequestCardsInjector cardsInjector, CanBlockInteractor canBlockInteractor) {
    return new ContactRequestViewModel(repository, cardsInjector, canBlockInteractor);
  }
}
