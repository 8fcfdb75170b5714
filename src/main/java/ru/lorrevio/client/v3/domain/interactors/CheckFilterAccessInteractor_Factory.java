/*
 * Builds CheckFilterAccessInteractor from a UniNoticeRepository, a ProfileInteractor and a
 * PhotoVerificationStateInteractor. The constructor stores the three providers; each get resolves
 * them in that order and constructs through newInstance. The Singleton metadata is recorded only,
 * and this class never caches the result.
 */
package ru.lorrevio.client.v3.domain.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.notice.UniNoticeRepository;
import ru.lorrevio.client.v3.ui.verification.PhotoVerificationStateInteractor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CheckFilterAccessInteractor_Factory implements Factory<CheckFilterAccessInteractor> {
  public final Provider<UniNoticeRepository> repositoryProvider;

  /**
   * ProfileInteractor lives in this same package, hence no import; its provider is resolved like
   * the others.
   */
  public final Provider<ProfileInteractor> profileInteractorProvider;

  public final Provider<PhotoVerificationStateInteractor> stateInteractorProvider;

  public CheckFilterAccessInteractor_Factory(Provider<UniNoticeRepository> repositoryProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<PhotoVerificationStateInteractor> stateInteractorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.stateInteractorProvider = stateInteractorProvider;
  }

  @Override
  public CheckFilterAccessInteractor get() {
    // Each call resolves all three providers afresh, so this factory holds none of the
    // dependencies between calls.
    return newInstance(repositoryProvider.get(), profileInteractorProvider.get(), stateInteractorProvider.get());
  }

  public static CheckFilterAccessInteractor_Factory create(
      Provider<UniNoticeRepository> repositoryProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<PhotoVerificationStateInteractor> stateInteractorProvider) {
    return new CheckFilterAccessInteractor_Factory(repositoryProvider, profileInteractorProvider, stateInteractorProvider);
  }

  /**
   * Parameter order repository, profileInteractor, stateInteractor must match the constructor call
   * below.
   */
  public static CheckFilterAccessInteractor newInstance(UniNoticeRepository repository,
      ProfileInteractor profileInteractor, PhotoVerificationStateInteractor stateInteractor) {
    return new CheckFilterAccessInteractor(repository, profileInteractor, stateInteractor);
  }
}
