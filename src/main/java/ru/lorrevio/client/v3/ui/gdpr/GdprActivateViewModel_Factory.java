/*
 * Builds GdprActivateViewModel instances for Dagger from three providers: a GdprController, a
 * RegistrationRepository and a PromoCodeRepository. get() resolves all three and passes them to
 * newInstance in constructor order. create() wraps a set of providers into a factory.
 * newInstance() serves callers that already hold the dependencies.
 */
package ru.lorrevio.client.v3.ui.gdpr;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.promocode.PromoCodeRepository;
import ru.lorrevio.client.core_module.registration.RegistrationRepository;
import ru.lorrevio.client.v3.domain.controller.GdprController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GdprActivateViewModel_Factory implements Factory<GdprActivateViewModel> {
  public final Provider<GdprController> gdprControllerProvider;

  public final Provider<RegistrationRepository> registrationRepositoryProvider;

  public final Provider<PromoCodeRepository> promoCodeRepositoryProvider;

  /**
   * Providers are stored as final fields and are only read when get() is called, never at
   * construction.
   */
  public GdprActivateViewModel_Factory(Provider<GdprController> gdprControllerProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<PromoCodeRepository> promoCodeRepositoryProvider) {
    this.gdprControllerProvider = gdprControllerProvider;
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.promoCodeRepositoryProvider = promoCodeRepositoryProvider;
  }

  @Override
  public GdprActivateViewModel get() {
    // Each call fetches the three dependencies afresh and constructs a new view model, and nothing
    // here caches the result. Two calls give two distinct objects and call get() twice on every
    // provider.
    return newInstance(gdprControllerProvider.get(), registrationRepositoryProvider.get(), promoCodeRepositoryProvider.get());
  }

  public static GdprActivateViewModel_Factory create(Provider<GdprController> gdprControllerProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<PromoCodeRepository> promoCodeRepositoryProvider) {
    return new GdprActivateViewModel_Factory(gdprControllerProvider, registrationRepositoryProvider, promoCodeRepositoryProvider);
  }

  /**
   * Skips the providers entirely and passes the arguments straight to the constructor in the same
   * order.
   */
  public static GdprActivateViewModel newInstance(GdprController gdprController,
      RegistrationRepository registrationRepository, PromoCodeRepository promoCodeRepository) {
    return new GdprActivateViewModel(gdprController, registrationRepository, promoCodeRepository);
  }
}
