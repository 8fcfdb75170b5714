/*
 * Dagger Factory for VipShowcasePromoMapper, whose only dependency is an ISessionSettingsGateway.
 * Each get() resolves the gateway provider and constructs a new mapper through newInstance; the
 * empty ScopeMetadata records no scope for the binding.
 */
package ru.lorrevio.client.v3.ui.vip;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VipShowcasePromoMapper_Factory implements Factory<VipShowcasePromoMapper> {
  public final Provider<ISessionSettingsGateway> sessionSettingsGateway;

  public VipShowcasePromoMapper_Factory(
      Provider<ISessionSettingsGateway> sessionSettingsGateway) {
    this.sessionSettingsGateway = sessionSettingsGateway;
  }

  @Override
  public VipShowcasePromoMapper get() {
    return newInstance(sessionSettingsGateway.get());
  }

  /**
   * Stores the provider without calling it, so the gateway is not resolved until get() is first
   * called.
   */
  public static VipShowcasePromoMapper_Factory create(
      Provider<ISessionSettingsGateway> sessionSettingsGateway) {
    return new VipShowcasePromoMapper_Factory(sessionSettingsGateway);
  }

  public static VipShowcasePromoMapper newInstance(ISessionSettingsGateway sessionSettingsGateway) {
    return new VipShowcasePromoMapper(sessionSettingsGateway);
  }
}
