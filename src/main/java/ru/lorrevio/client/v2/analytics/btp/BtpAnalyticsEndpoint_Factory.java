/*
 * Dagger factory that builds BtpAnalyticsEndpoint around a BtpStatController. create() only stores
 * the provider. get() asks the provider each time and passes the result to newInstance(), which
 * calls the constructor directly. Because the scope metadata is empty, no caching applies: every
 * get() returns a new endpoint.
 */
package ru.lorrevio.client.v2.analytics.btp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.domain.controller.BtpStatController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BtpAnalyticsEndpoint_Factory implements Factory<BtpAnalyticsEndpoint> {
  public final Provider<BtpStatController> btpStatControllerProvider;

  public BtpAnalyticsEndpoint_Factory(Provider<BtpStatController> btpStatControllerProvider) {
    this.btpStatControllerProvider = btpStatControllerProvider;
  }

  @Override
  public BtpAnalyticsEndpoint get() {
    // The provider is resolved lazily here rather than in the constructor, so the controller is
    // obtained only when an endpoint is requested.
    return newInstance(btpStatControllerProvider.get());
  }

  public static BtpAnalyticsEndpoint_Factory create(
      Provider<BtpStatController> btpStatControllerProvider) {
    return new BtpAnalyticsEndpoint_Factory(btpStatControllerProvider);
  }

  public static BtpAnalyticsEndpoint newInstance(BtpStatController btpStatController) {
    return new BtpAnalyticsEndpoint(btpStatController);
  }
}
