/*
 * Assembles a DeepLinkExtractorInteractor from seven dependencies: app and account settings
 * gateways, a redirection factory, analytics and authorization repositories, a system settings
 * controller and a biometric settings interactor. The factory keeps one provider for each in final
 * fields set by the constructor. create() is the static entry point that builds the factory. get()
 * resolves all seven providers from left to right and passes the results to newInstance(), which
 * calls the interactor's constructor. Because the biometric interactor also comes from a provider,
 * its scoping is decided wherever that provider is bound.
 */
package ru.lorrevio.client.v3.domain.interactors.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.analytics.AnalyticsRepository;
import ru.lorrevio.client.core_module.auth.AuthorizeRepository;
import ru.lorrevio.client.v2.controlles.settings.SystemSettingsController;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v2.utils.initialization.deeplink.RedirectionFactory;
import ru.lorrevio.client.v3.domain.interactors.BiometricSettingsInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeepLinkExtractorInteractor_Factory implements Factory<DeepLinkExtractorInteractor> {
  /**
   * The fields are final and assigned once in the constructor, so a factory reads the same seven
   * providers for its whole lifetime.
   */
  public final Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<RedirectionFactory> redirectionFactoryProvider;

  public final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public final Provider<AuthorizeRepository> authorizeRepositoryProvider;

  public final Provider<SystemSettingsController> systemSettingsControllerProvider;

  public final Provider<BiometricSettingsInteractor> biometricSettingsInteractorProvider;

  public DeepLinkExtractorInteractor_Factory(
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<RedirectionFactory> redirectionFactoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AuthorizeRepository> authorizeRepositoryProvider,
      Provider<SystemSettingsController> systemSettingsControllerProvider,
      Provider<BiometricSettingsInteractor> biometricSettingsInteractorProvider) {
    this.appSettingsGatewayProvider = appSettingsGatewayProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.redirectionFactoryProvider = redirectionFactoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.authorizeRepositoryProvider = authorizeRepositoryProvider;
    this.systemSettingsControllerProvider = systemSettingsControllerProvider;
    this.biometricSettingsInteractorProvider = biometricSettingsInteractorProvider;
  }

  @Override
  public DeepLinkExtractorInteractor get() {
    // Every call invokes all seven providers again, so unscoped dependencies yield new objects for
    // each interactor. The get() calls run in the constructor's parameter order.
    return newInstance(appSettingsGatewayProvider.get(), accountGatewayProvider.get(), redirectionFactoryProvider.get(), analyticsRepositoryProvider.get(), authorizeRepositoryProvider.get(), systemSettingsControllerProvider.get(), biometricSettingsInteractorProvider.get());
  }

  /**
   * Each parameter has a distinct Provider type, so passing arguments in the wrong order fails to
   * compile instead of silently swapping dependencies.
   */
  public static DeepLinkExtractorInteractor_Factory create(
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<RedirectionFactory> redirectionFactoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AuthorizeRepository> authorizeRepositoryProvider,
      Provider<SystemSettingsController> systemSettingsControllerProvider,
      Provider<BiometricSettingsInteractor> biometricSettingsInteractorProvider) {
    return new DeepLinkExtractorInteractor_Factory(appSettingsGatewayProvider, accountGatewayProvider, redirectionFactoryProvider, analyticsRepositoryProvider, authorizeRepositoryProvider, systemSettingsControllerProvider, biometricSettingsInteractorProvider);
  }

  /**
   * Constructs the interactor directly from resolved objects, bypassing the providers, for callers
   * that already have the dependencies at hand.
   */
  public static DeepLinkExtractorInteractor newInstance(IAppSettingsGateway appSettingsGateway,
      IAccountGateway accountGateway, RedirectionFactory redirectionFactory,
      AnalyticsRepository analyticsRepository, AuthorizeRepository authorizeRepository,
      SystemSettingsController systemSettingsController,
      BiometricSettingsInteractor biometricSettingsInteractor) {
    return new DeepLinkExtractorInteractor(appSettingsGateway, accountGateway, redirectionFactory, analyticsRepository, authorizeRepository, systemSettingsController, biometricSettingsInteractor);
  }
}
