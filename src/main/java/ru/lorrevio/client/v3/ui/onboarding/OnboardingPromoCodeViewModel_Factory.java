/*
 * Builds an OnboardingPromoCodeViewModel from an Api6 provider and a PromoCodeRepository provider.
 * The constructor and create only store the providers. get reads both providers on each call and
 * passes them to newInstance, so every call produces a new view model.
 */
package ru.lorrevio.client.v3.ui.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.promocode.PromoCodeRepository;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingPromoCodeViewModel_Factory implements Factory<OnboardingPromoCodeViewModel> {
  public final Provider<Api6> apiProvider;

  public final Provider<PromoCodeRepository> promoCodeRepositoryProvider;

  public OnboardingPromoCodeViewModel_Factory(Provider<Api6> apiProvider,
      Provider<PromoCodeRepository> promoCodeRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.promoCodeRepositoryProvider = promoCodeRepositoryProvider;
  }

  @Override
  public OnboardingPromoCodeViewModel get() {
    // The API is resolved before the repository, which matches the parameter order of newInstance.
    return newInstance(apiProvider.get(), promoCodeRepositoryProvider.get());
  }

  public static OnboardingPromoCodeViewModel_Factory create(Provider<Api6> apiProvider,
      Provider<PromoCodeRepository> promoCodeRepositoryProvider) {
    return new OnboardingPromoCodeViewModel_Factory(apiProvider, promoCodeRepositoryProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller can construct the view model without
   * any Provider.
   */
  public static OnboardingPromoCodeViewModel newInstance(Api6 api,
      PromoCodeRepository promoCodeRepository) {
    return new OnboardingPromoCodeViewModel(api, promoCodeRepository);
  }
}
