/*
 * Builds PromoCodeViewModel instances from a provider of the Api6 client. get asks the provider
 * for a client on every call and passes it to newInstance, so each call yields a new view model.
 */
package ru.lorrevio.client.v3.ui.settings.promo_code;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class PromoCodeViewModel_Factory implements Factory<PromoCodeViewModel> {
  public final Provider<Api6> apiProvider;

  public PromoCodeViewModel_Factory(Provider<Api6> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PromoCodeViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static PromoCodeViewModel_Factory create(Provider<Api6> apiProvider) {
    return new PromoCodeViewModel_Factory(apiProvider);
  }

  /**
   * Takes an already obtained client, for callers that build the view model without a provider.
   */
  public static PromoCodeViewModel newInstance(Api6 api) {
    return new PromoCodeViewModel(api);
  }
}
