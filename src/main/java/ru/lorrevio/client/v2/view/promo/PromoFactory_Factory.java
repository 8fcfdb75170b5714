/*
 * Dagger factory that builds a PromoFactory from a Resources and a PromotionRepository. Each get()
 * call reads both providers again and constructs a new instance. create wraps the providers, and
 * newInstance builds directly from values the caller already has.
 */
package ru.lorrevio.client.v2.view.promo;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.data.promo.PromotionRepository;

/**
 * The singleton scope is only recorded as metadata here; get() builds a new PromoFactory on every
 * call, so any sharing must happen where this factory is used.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PromoFactory_Factory implements Factory<PromoFactory> {
  public final Provider<Resources> resourcesProvider;

  public final Provider<PromotionRepository> promotionRepositoryProvider;

  public PromoFactory_Factory(Provider<Resources> resourcesProvider,
      Provider<PromotionRepository> promotionRepositoryProvider) {
    this.resourcesProvider = resourcesProvider;
    this.promotionRepositoryProvider = promotionRepositoryProvider;
  }

  @Override
  public PromoFactory get() {
    return newInstance(resourcesProvider.get(), promotionRepositoryProvider.get());
  }

  public static PromoFactory_Factory create(Provider<Resources> resourcesProvider,
      Provider<PromotionRepository> promotionRepositoryProvider) {
    return new PromoFactory_Factory(resourcesProvider, promotionRepositoryProvider);
  }

  public static PromoFactory newInstance(Resources resources,
      PromotionRepository promotionRepository) {
    return new PromoFactory(resources, promotionRepository);
  }
}
