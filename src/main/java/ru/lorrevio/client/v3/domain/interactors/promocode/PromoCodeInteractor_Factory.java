/*
 * Creates PromoCodeInteractor objects from a promo-code repository provider and an Api6 provider.
 * create() packages the two providers into a factory, get() obtains one value from each on every
 * call, and newInstance() passes them to the interactor constructor.
 */
package ru.lorrevio.client.v3.domain.interactors.promocode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.promocode.PromoCodeRepository;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PromoCodeInteractor_Factory implements Factory<PromoCodeInteractor> {
  public final Provider<PromoCodeRepository> promoCodeRepositoryProvider;

  public final Provider<Api6> apiProvider;

  public PromoCodeInteractor_Factory(Provider<PromoCodeRepository> promoCodeRepositoryProvider,
      Provider<Api6> apiProvider) {
    this.promoCodeRepositoryProvider = promoCodeRepositoryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public PromoCodeInteractor get() {
    // The repository is fetched before the API client, so any provider with side effects on get()
    // runs in that order.
    return newInstance(promoCodeRepositoryProvider.get(), apiProvider.get());
  }

  public static PromoCodeInteractor_Factory create(
      Provider<PromoCodeRepository> promoCodeRepositoryProvider, Provider<Api6> apiProvider) {
    return new PromoCodeInteractor_Factory(promoCodeRepositoryProvider, apiProvider);
  }

  /**
   * Lets callers build the interactor from objects they already have, without going through
   * providers.
   */
  public static PromoCodeInteractor newInstance(PromoCodeRepository promoCodeRepository,
      Api6 api) {
    return new PromoCodeInteractor(promoCodeRepository, api);
  }
}
