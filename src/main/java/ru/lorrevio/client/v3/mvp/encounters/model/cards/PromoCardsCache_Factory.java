/*
 * Supplies PromoCardsCache objects to Dagger, each built around an IPromotionRepository taken from
 * the stored provider. create() wraps the provider, and get() resolves it and calls newInstance,
 * which invokes the constructor directly.
 */
package ru.lorrevio.client.v3.mvp.encounters.model.cards;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.data.promo.IPromotionRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromoCardsCache_Factory implements Factory<PromoCardsCache> {
  public final Provider<IPromotionRepository> promotionRepositoryProvider;

  public PromoCardsCache_Factory(Provider<IPromotionRepository> promotionRepositoryProvider) {
    this.promotionRepositoryProvider = promotionRepositoryProvider;
  }

  @Override
  public PromoCardsCache get() {
    // The repository is fetched on each call rather than once when the factory is created. Each
    // cache therefore receives whatever the repository binding yields at that moment.
    return newInstance(promotionRepositoryProvider.get());
  }

  public static PromoCardsCache_Factory create(
      Provider<IPromotionRepository> promotionRepositoryProvider) {
    return new PromoCardsCache_Factory(promotionRepositoryProvider);
  }

  public static PromoCardsCache newInstance(IPromotionRepository promotionRepository) {
    return new PromoCardsCache(promotionRepository);
  }
}
