/*
 * Builds a BillingTestsSettingsViewPresenter from a view and a settings gateway. get() reads both
 * providers and passes the values to newInstance, which calls the presenter's constructor. create
 * does the same as the constructor. newInstance builds a presenter directly from values the caller
 * already holds.
 */
package ru.lorrevio.client.v3.ui.settings.developer.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v3.ui.settings.developer.view.IBillingTestsSettingsView;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BillingTestsSettingsViewPresenter_Factory implements Factory<BillingTestsSettingsViewPresenter> {
  public final Provider<IBillingTestsSettingsView> viewProvider;

  public final Provider<IAppSettingsGateway> gatewayProvider;

  public BillingTestsSettingsViewPresenter_Factory(Provider<IBillingTestsSettingsView> viewProvider,
      Provider<IAppSettingsGateway> gatewayProvider) {
    this.viewProvider = viewProvider;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public BillingTestsSettingsViewPresenter get() {
    // The view is read before the gateway, following Java's left-to-right argument order. Each
    // call returns a new presenter.
    return newInstance(viewProvider.get(), gatewayProvider.get());
  }

  public static BillingTestsSettingsViewPresenter_Factory create(
      Provider<IBillingTestsSettingsView> viewProvider,
      Provider<IAppSettingsGateway> gatewayProvider) {
    return new BillingTestsSettingsViewPresenter_Factory(viewProvider, gatewayProvider);
  }

  // Takes plain values instead of providers, so no provider is queried and nothing is cached.
  public static BillingTestsSettingsViewPresenter newInstance(IBillingTestsSettingsView view,
      IAppSettingsGateway gateway) {
    return new BillingTestsSettingsViewPresenter(view, gateway);
  }
}
