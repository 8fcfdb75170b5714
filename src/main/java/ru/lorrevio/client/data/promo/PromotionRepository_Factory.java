/*
 * Supplies PromotionRepository instances for Dagger, built from a single session settings gateway
 * that is taken from its provider each time get() runs.
 */
package ru.lorrevio.client.data.promo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;

/**
 * Empty scope metadata marks the binding as unscoped. Matching that, get() constructs a new
 * PromotionRepository on every call and resolves the gateway provider again each time.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromotionRepository_Factory implements Factory<PromotionRepository> {
  public final Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider;

  public PromotionRepository_Factory(
      Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider) {
    this.sessionSettingsGatewayProvider = sessionSettingsGatewayProvider;
  }

  @Override
  public PromotionRepository get() {
    return newInstance(sessionSettingsGatewayProvider.get());
  }

  public static PromotionRepository_Factory create(
      Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider) {
    return new PromotionRepository_Factory(sessionSettingsGatewayProvider);
  }

  /**
   * Lets callers build the repository directly from a gateway they already hold, with no provider
   * involved.
   */
  public static PromotionRepository newInstance(
      ISessionSettingsGateway sessionSettingsGateway) {
    return new PromotionRepository(sessionSettingsGateway);
  }
}
