/*
 * Builds ChargeAccountSaleFlowsStrategy objects from eleven dependencies, one of them a plain int.
 * Unlike the other factories here, it has no constructor parameters and no create method: the
 * eleven provider fields are public and mutable, so whoever sets it up assigns each one directly,
 * and only then may get be called. get resolves the providers in the order the strategy
 * constructor expects and passes the results to newInstance.
 */
package ru.lorrevio.client.v3.mvp.topup.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric;
import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.v2.analytics.AnalyticsManager;
import ru.lorrevio.client.v2.analytics.IPerformanceTracer;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider;
import ru.lorrevio.client.v3.domain.controller.AnalyticsController;
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller;
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ChargeAccountSaleFlowsStrategy_Factory implements Factory<ChargeAccountSaleFlowsStrategy> {
  public Provider<IPaymentProviderFabric> paymentProviderFabricProvider;

  public Provider<ServiceSalesController> serviceSalesControllerProvider;

  public Provider<IAccountGateway> accountGatewayProvider;

  public Provider<AnalyticsManager> analyticsManagerProvider;

  public Provider<IPerformanceTracer> performanceTrackerProvider;

  public Provider<ApiFeatureProvider> apiFeatureProviderProvider;

  // Supplies a boxed Integer that newInstance takes as an int; a null from this provider would
  // throw a NullPointerException during unboxing in get.
  public Provider<Integer> intValueProvider;

  public Provider<SalesCaller> salesCallerProvider;

  public Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  public Provider<AnalyticsController> analyticsControllerProvider;

  public Provider<Scopes> scopesProvider;

  @Override
  public ChargeAccountSaleFlowsStrategy get() {
    // Every field is dereferenced here, so one left unassigned causes a NullPointerException
    // before any strategy is built; the providers run left to right.
    return newInstance(paymentProviderFabricProvider.get(), serviceSalesControllerProvider.get(), accountGatewayProvider.get(), analyticsManagerProvider.get(), performanceTrackerProvider.get(), apiFeatureProviderProvider.get(), intValueProvider.get(), salesCallerProvider.get(), appSettingsGatewayProvider.get(), analyticsControllerProvider.get(), scopesProvider.get());
  }

  // Argument order matters most for intValue, the only primitive; the other ten parameters all
  // have distinct types, so misplacing any of those is a compile error.
  public static ChargeAccountSaleFlowsStrategy newInstance(
      IPaymentProviderFabric paymentProviderFabric,
      ServiceSalesController serviceSalesController, IAccountGateway accountGateway,
      AnalyticsManager analyticsManager, IPerformanceTracer performanceTracker,
      ApiFeatureProvider apiFeatureProvider, int intValue, SalesCaller salesCaller,
      IAppSettingsGateway appSettingsGateway, AnalyticsController analyticsController,
      Scopes scopes) {
    return new ChargeAccountSaleFlowsStrategy(paymentProviderFabric, serviceSalesController, accountGateway, analyticsManager, performanceTracker, apiFeatureProvider, intValue, salesCaller, appSettingsGateway, analyticsController, scopes);
  }
}
