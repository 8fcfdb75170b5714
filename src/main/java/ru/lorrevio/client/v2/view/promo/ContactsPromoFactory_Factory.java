/*
 * Dagger factory that builds a ContactsPromoFactory from a Resources and a PromotionRepository.
 * Each get() call reads both providers again and constructs a new instance. create wraps the
 * providers, and newInstance builds directly from values the caller already has.
 */
package ru.lorrevio.client.v2.view.promo;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.data.promo.PromotionRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContactsPromoFactory_Factory implements Factory<ContactsPromoFactory> {
  public final Provider<Resources> resourcesProvider;

  public final Provider<PromotionRepository> promotionRepositoryProvider;

  public ContactsPromoFactory_Factory(Provider<Resources> resourcesProvider,
      Provider<PromotionRepository> promotionRepositoryProvider) {
    this.resourcesProvider = resourcesProvider;
    this.promotionRepositoryProvider = promotionRepositoryProvider;
  }

  @Override
  public ContactsPromoFactory get() {
    // Nothing is cached here, so repeated get() calls return distinct objects.
    return newInstance(resourcesProvider.get(), promotionRepositoryProvider.get());
  }

  public static ContactsPromoFactory_Factory create(Provider<Resources> resourcesProvider,
      Provider<PromotionRepository> promotionRepositoryProvider) {
    return new ContactsPromoFactory_Factory(resourcesProvider, promotionRepositoryProvider);
  }

  /**
   * Lets callers that already hold both dependencies skip the providers.
   */
  public static ContactsPromoFactory newInstance(Resources resources,
      PromotionRepository promotionRepository) {
    return new ContactsPromoFactory(resources, promotionRepository);
  }
}
