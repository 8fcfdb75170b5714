/*
 * Supplies IceBreakerVariantsViewModel instances. The factory holds providers for Api6, a
 * CometChannelDataProvider and an AnalyticsController, resolves all three on each get(), and
 * passes them to the view model's constructor through newInstance.
 */
package ru.lorrevio.client.v3.ui.icebreaker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.comet.CometChannelDataProvider;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;
import ru.lorrevio.client.v3.domain.controller.AnalyticsController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IceBreakerVariantsViewModel_Factory implements Factory<IceBreakerVariantsViewModel> {
  public final Provider<Api6> api6Provider;

  /**
   * The field and parameter are named cometChannelProvider, but the value it yields is a
   * CometChannelDataProvider. Calling get() on it returns that data provider, not another
   * Provider.
   */
  public final Provider<CometChannelDataProvider> cometChannelProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public IceBreakerVariantsViewModel_Factory(Provider<Api6> api6Provider,
      Provider<CometChannelDataProvider> cometChannelProvider,
      Provider<AnalyticsController> analyticsControllerProvider) {
    this.api6Provider = api6Provider;
    this.cometChannelProvider = cometChannelProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  @Override
  public IceBreakerVariantsViewModel get() {
    // Providers are called in the order api6, comet channel, analytics. An exception from one
    // stops the rest, and no view model is built.
    return newInstance(api6Provider.get(), cometChannelProvider.get(), analyticsControllerProvider.get());
  }

  public static IceBreakerVariantsViewModel_Factory create(Provider<Api6> api6Provider,
      Provider<CometChannelDataProvider> cometChannelProvider,
      Provider<AnalyticsController> analyticsControllerProvider) {
    return new IceBreakerVariantsViewModel_Factory(api6Provider, cometChannelProvider, analyticsControllerProvider);
  }

  public static IceBreakerVariantsViewModel newInstance(Api6 api6,
      CometChannelDataProvider cometChannelProvider, AnalyticsController analyticsController) {
    return new IceBreakerVariantsViewModel(api6, cometChannelProvider, analyticsController);
  }
}
