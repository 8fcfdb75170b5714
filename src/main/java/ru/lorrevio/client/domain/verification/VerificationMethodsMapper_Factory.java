/*
 * Builds VerificationMethodsMapper objects for Dagger from three providers: a social authorize
 * presenter factory, a photo verification state interactor and a liveness repository. The
 * component obtains the factory through create, then calls get each time a mapper is needed. get
 * pulls one value from each provider and hands them to newInstance, which calls the mapper
 * constructor. The factory keeps no instance, so each get yields a new mapper unless a scope is
 * applied around this factory.
 */
package ru.lorrevio.client.domain.verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.liveness.LivenessRepository;
import ru.lorrevio.client.domain.auth.factory.SocialAuthorizePresenterForVerificationFactory;
import ru.lorrevio.client.v3.ui.verification.PhotoVerificationStateInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerificationMethodsMapper_Factory implements Factory<VerificationMethodsMapper> {
  public final Provider<SocialAuthorizePresenterForVerificationFactory> presenterFactoryProvider;

  public final Provider<PhotoVerificationStateInteractor> photoStateInteractorProvider;

  public final Provider<LivenessRepository> livenessRepositoryProvider;

  public VerificationMethodsMapper_Factory(
      Provider<SocialAuthorizePresenterForVerificationFactory> presenterFactoryProvider,
      Provider<PhotoVerificationStateInteractor> photoStateInteractorProvider,
      Provider<LivenessRepository> livenessRepositoryProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.photoStateInteractorProvider = photoStateInteractorProvider;
    this.livenessRepositoryProvider = livenessRepositoryProvider;
  }

  @Override
  public VerificationMethodsMapper get() {
    // The providers are read in constructor-parameter order on every call, so any change to the
    // mapper constructor must be mirrored here and in newInstance.
    return newInstance(presenterFactoryProvider.get(), photoStateInteractorProvider.get(), livenessRepositoryProvider.get());
  }

  public static VerificationMethodsMapper_Factory create(
      Provider<SocialAuthorizePresenterForVerificationFactory> presenterFactoryProvider,
      Provider<PhotoVerificationStateInteractor> photoStateInteractorProvider,
      Provider<LivenessRepository> livenessRepositoryProvider) {
    return new VerificationMethodsMapper_Factory(presenterFactoryProvider, photoStateInteractorProvider, livenessRepositoryProvider);
  }

  /**
   * Static path for callers that already hold the three dependencies; it skips the providers
   * entirely.
   */
  public static VerificationMethodsMapper newInstance(
      SocialAuthorizePresenterForVerificationFactory presenterFactory,
      PhotoVerificationStateInteractor photoStateInteractor, LivenessRepository livenessRepository) {
    return new VerificationMethodsMapper(presenterFactory, photoStateInteractor, livenessRepository);
  }
}
