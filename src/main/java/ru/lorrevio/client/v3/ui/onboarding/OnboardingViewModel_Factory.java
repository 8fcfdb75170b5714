/*
 * Builds an OnboardingViewModel from ten dependencies: an authorize repository, the app settings
 * and account gateways, an Api5 client, the biometric settings and deep-link extractor
 * interactors, a social authorize presenter factory, Scopes, an initialization controller and
 * Android Resources. The constructor or create stores one provider for each dependency. get
 * resolves all ten and forwards them to newInstance, which invokes the view model constructor.
 * Nothing is cached, so each get call yields a new view model.
 */
package ru.lorrevio.client.v3.ui.onboarding;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.auth.AuthorizeRepository;
import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.domain.auth.factory.SocialAuthorizePresenterForAuthFactory;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v2.domain.initialization.controller.IInitializationController;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api5;
import ru.lorrevio.client.v3.domain.interactors.BiometricSettingsInteractor;
import ru.lorrevio.client.v3.domain.interactors.splash.DeepLinkExtractorInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  /**
   * The ten provider fields are final and set once in the constructor. Their order is the same
   * here, in the constructor, in create, in get and in newInstance, and it must match the
   * OnboardingViewModel constructor, because the arguments are passed by position.
   */
  public final Provider<AuthorizeRepository> authorizeRepositoryProvider;

  public final Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<Api5> apiProvider;

  public final Provider<BiometricSettingsInteractor> biometricSettingsInteractorProvider;

  public final Provider<SocialAuthorizePresenterForAuthFactory> socialAuthorizePresenterFactoryProvider;

  public final Provider<DeepLinkExtractorInteractor> deepLinkExtractorInteractorProvider;

  public final Provider<Scopes> scopesProvider;

  public final Provider<IInitializationController> initializationControllerProvider;

  public final Provider<Resources> resourcesProvider;

  public OnboardingViewModel_Factory(Provider<AuthorizeRepository> authorizeRepositoryProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<IAccountGateway> accountGatewayProvider, Provider<Api5> apiProvider,
      Provider<BiometricSettingsInteractor> biometricSettingsInteractorProvider,
      Provider<SocialAuthorizePresenterForAuthFactory> socialAuthorizePresenterFactoryProvider,
      Provider<DeepLinkExtractorInteractor> deepLinkExtractorInteractorProvider,
      Provider<Scopes> scopesProvider,
      Provider<IInitializationController> initializationControllerProvider,
      Provider<Resources> resourcesProvider) {
    this.authorizeRepositoryProvider = authorizeRepositoryProvider;
    this.appSettingsGatewayProvider = appSettingsGatewayProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.apiProvider = apiProvider;
    this.biometricSettingsInteractorProvider = biometricSettingsInteractorProvider;
    this.socialAuthorizePresenterFactoryProvider = socialAuthorizePresenterFactoryProvider;
    this.deepLinkExtractorInteractorProvider = deepLinkExtractorInteractorProvider;
    this.scopesProvider = scopesProvider;
    this.initializationControllerProvider = initializationControllerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // All ten providers are resolved in field order before the constructor runs. If any get call
    // throws, the later providers are never read and no view model is created. One get call
    // resolves every dependency anew, so a provider that builds a new object on each call gives
    // each view model its own copy.
    return newInstance(authorizeRepositoryProvider.get(), appSettingsGatewayProvider.get(), accountGatewayProvider.get(), apiProvider.get(), biometricSettingsInteractorProvider.get(), socialAuthorizePresenterFactoryProvider.get(), deepLinkExtractorInteractorProvider.get(), scopesProvider.get(), initializationControllerProvider.get(), resourcesProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same ten parameters in the same order; each
   * call builds a new factory.
   */
  public static OnboardingViewModel_Factory create(
      Provider<AuthorizeRepository> authorizeRepositoryProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<IAccountGateway> accountGatewayProvider, Provider<Api5> apiProvider,
      Provider<BiometricSettingsInteractor> biometricSettingsInteractorProvider,
      Provider<SocialAuthorizePresenterForAuthFactory> socialAuthorizePresenterFactoryProvider,
      Provider<DeepLinkExtractorInteractor> deepLinkExtractorInteractorProvider,
      Provider<Scopes> scopesProvider,
      Provider<IInitializationController> initializationControllerProvider,
      Provider<Resources> resourcesProvider) {
    return new OnboardingViewModel_Factory(authorizeRepositoryProvider, appSettingsGatewayProvider, accountGatewayProvider, apiProvider, biometricSettingsInteractorProvider, socialAuthorizePresenterFactoryProvider, deepLinkExtractorInteractorProvider, scopesProvider, initializationControllerProvider, resourcesProvider);
  }

  /**
   * Direct construction path that takes resolved dependencies instead of providers. get relies on
   * it, so any change to the view model constructor's parameters must be mirrored both here and in
   * get.
   */
  public static OnboardingViewModel newInstance(AuthorizeRepository authorizeRepository,
      IAppSettingsGateway appSettingsGateway, IAccountGateway accountGateway, Api5 api,
      BiometricSettingsInteractor biometricSettingsInteractor,
      SocialAuthorizePresenterForAuthFactory socialAuthorizePresenterFactory,
      DeepLinkExtractorInteractor deepLinkExtractorInteractor, Scopes scopes,
      IInitializationController initializationController, Resources resources) {
    return new OnboardingViewModel(authorizeRepository, appSettingsGateway, accountGateway, api, biometricSettingsInteractor, socialAuthorizePresenterFactory, deepLinkExtractorInteractor, scopes, initializationController, resources);
  }
}
