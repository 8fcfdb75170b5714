/*
 * Produces SharedContactsViewModel objects from two providers, one for SharedContactRepository and
 * one for VerificationController. The factory is made through create and stores only the
 * providers. Every get call resolves both and passes them via newInstance to the view model
 * constructor, giving a new view model each time.
 */
package ru.lorrevio.client.v3.mvp.sharing.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.sharing.SharedContactRepository;
import ru.lorrevio.client.v3.domain.controller.VerificationController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedContactsViewModel_Factory implements Factory<SharedContactsViewModel> {
  public final Provider<SharedContactRepository> repositoryProvider;

  public final Provider<VerificationController> verificationControllerProvider;

  public SharedContactsViewModel_Factory(Provider<SharedContactRepository> repositoryProvider,
      Provider<VerificationController> verificationControllerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.verificationControllerProvider = verificationControllerProvider;
  }

  @Override
  public SharedContactsViewModel get() {
    // The repository provider is asked first and the verification controller second. If the first
    // throws, the second is never called and no view model is built.
    return newInstance(repositoryProvider.get(), verificationControllerProvider.get());
  }

  public static SharedContactsViewModel_Factory create(
      Provider<SharedContactRepository> repositoryProvider,
      Provider<VerificationController> verificationControllerProvider) {
    return new SharedContactsViewModel_Factory(repositoryProvider, verificationControllerProvider);
  }

  // Forwards both arguments unchanged in constructor order. Nothing here checks for null, so the
  // constructor receives whatever the caller passes.
  public static SharedContactsViewModel newInstance(SharedContactRepository repository,
      VerificationController verificationController) {
    return new SharedContactsViewModel(repository, verificationController);
  }
}
