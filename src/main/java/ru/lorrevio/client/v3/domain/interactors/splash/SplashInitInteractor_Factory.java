/*
 * Provides SplashInitInteractor instances built from an account gateway, an initialization
 * controller, a biometric settings interactor and a DeepLinkExtractorInteractor. The constructor
 * stores the four providers in final fields. get() resolves them in order and hands the results to
 * newInstance(), which calls the interactor constructor. When the extractor's provider builds a
 * new extractor, one get() here also resolves that extractor's own dependencies.
 */
package ru.lorrevio.client.v3.domain.interactors.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.domain.initialization.controller.IInitializationController;
import ru.lorrevio.client.v3.domain.interactors.BiometricSettingsInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SplashInitInteractor_Factory implements Factory<SplashInitInteractor> {
  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<IInitializationController> initializationControllerProvider;

  public final Provider<BiometricSettingsInteractor> biometricSettingsInteractorProvider;

  /**
   * This interactor and the deep-link extractor each receive a BiometricSettingsInteractor through
   * separate providers, so whether they share one instance depends on how that type is scoped.
   */
  public final Provider<DeepLinkExtractorInteractor> deepLinkExtractorInteractorProvider;

  public SplashInitInteractor_Factory(Provider<IAccountGateway> accountGatewayProvider,
      Provider<IInitializationController> initializationControllerProvider,
      Provider<BiometricSettingsInteractor> biometricSettingsInteractorProvider,
      Provider<DeepLinkExtractorInteractor> deepLinkExtractorInteractorProvider) {
    this.accountGatewayProvider = accountGatewayProvider;
    this.initializationControllerProvider = initializationControllerProvider;
    this.biometricSettingsInteractorProvider = biometricSettingsInteractorProvider;
    this.deepLinkExtractorInteractorProvider = deepLinkExtractorInteractorProvider;
  }

  @Override
  public SplashInitInteractor get() {
    // The resolution order is account gateway, initialization controller, biometric settings, then
    // the deep-link extractor.
    return newInstance(accountGatewayProvider.get(), initializationControllerProvider.get(), biometricSettingsInteractorProvider.get(), deepLinkExtractorInteractorProvider.get());
  }

  public static SplashInitInteractor_Factory create(
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<IInitializationController> initializationControllerProvider,
      Provider<BiometricSettingsInteractor> biometricSettingsInteractorProvider,
      Provider<DeepLinkExtractorInteractor> deepLinkExtractorInteractorProvider) {
    return new SplashInitInteractor_Factory(accountGatewayProvider, initializationControllerProvider, biometricSettingsInteractorProvider, deepLinkExtractorInteractorProvider);
  }

  /**
   * Direct constructor route for callers that already hold all four objects.
   */
  public static SplashInitInteractor newInstance(IAccountGateway accountGateway,
      IInitializationController initializationController,
      BiometricSettingsInteractor biometricSettingsInteractor,
      DeepLinkExtractorInteractor deepLinkExtractorInteractor) {
    return new SplashInitInteractor(accountGateway, initializationController, biometricSettingsInteractor, deepLinkExtractorInteractor);
  }
}
