/*
 * Dagger factory for InlineSuperLikePaymentUsecase, which takes eight dependencies: a sales
 * controller, a payment provider fabric, an account gateway, a performance tracer, an analytics
 * manager, an API feature provider, and session and app settings gateways. create() packs the
 * eight providers into a new factory. get() resolves each of them once, in declaration order, and
 * hands the values to newInstance, which forwards them unchanged to the use case constructor. The
 * factory holds no use case between calls.
 */
package ru.lorrevio.client.core_module.products.usecase.superlike;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric;
import ru.lorrevio.client.v2.analytics.AnalyticsManager;
import ru.lorrevio.client.v2.analytics.IPerformanceTracer;
import ru.lorrevio.client.v2.data.gateway.AppSettingsGateway;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;
import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider;
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InlineSuperLikePaymentUsecase_Factory implements Factory<InlineSuperLikePaymentUsecase> {
  /**
   * Final and set only in the constructor, so one factory always draws from the same eight
   * providers.
   */
  public final Provider<ServiceSalesController> controllerProvider;

  public final Provider<IPaymentProviderFabric> fabricProvider;

  public final Provider<IAccountGateway> gatewayProvider;

  public final Provider<IPerformanceTracer> tracerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<ApiFeatureProvider> featureProviderProvider;

  public final Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider;

  public final Provider<AppSettingsGateway> appSettingsGatewayProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until get(); this lets
   * the graph be wired before any dependency exists.
   */
  public InlineSuperLikePaymentUsecase_Factory(
      Provider<ServiceSalesController> controllerProvider,
      Provider<IPaymentProviderFabric> fabricProvider, Provider<IAccountGateway> gatewayProvider,
      Provider<IPerformanceTracer> tracerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ApiFeatureProvider> featureProviderProvider,
      Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider,
      Provider<AppSettingsGateway> appSettingsGatewayProvider) {
    this.controllerProvider = controllerProvider;
    this.fabricProvider = fabricProvider;
    this.gatewayProvider = gatewayProvider;
    this.tracerProvider = tracerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.featureProviderProvider = featureProviderProvider;
    this.sessionSettingsGatewayProvider = sessionSettingsGatewayProvider;
    this.appSettingsGatewayProvider = appSettingsGatewayProvider;
  }

  @Override
  public InlineSuperLikePaymentUsecase get() {
    // All eight get() calls run on each invocation, in the listed order; if one throws, the
    // providers after it are not asked and no use case is made.
    return newInstance(controllerProvider.get(), fabricProvider.get(), gatewayProvider.get(), tracerProvider.get(), analyticsManagerProvider.get(), featureProviderProvider.get(), sessionSettingsGatewayProvider.get(), appSettingsGatewayProvider.get());
  }

  /**
   * Does the same as the constructor; because it is static, wiring code can build the factory
   * without calling new.
   */
  public static InlineSuperLikePaymentUsecase_Factory create(
      Provider<ServiceSalesController> controllerProvider,
      Provider<IPaymentProviderFabric> fabricProvider, Provider<IAccountGateway> gatewayProvider,
      Provider<IPerformanceTracer> tracerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ApiFeatureProvider> featureProviderProvider,
      Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider,
      Provider<AppSettingsGateway> appSettingsGatewayProvider) {
    return new InlineSuperLikePaymentUsecase_Factory(controllerProvider, fabricProvider, gatewayProvider, tracerProvider, analyticsManagerProvider, featureProviderProvider, sessionSettingsGatewayProvider, appSettingsGatewayProvider);
  }

  /**
   * Arguments go to the constructor by position, in the same order as the providers in get(); a
   * new dependency must be added at the same position in the fields, constructor, create, get and
   * here.
   */
  public static InlineSuperLikePaymentUsecase newInstance(ServiceSalesController salesController,
      IPaymentProviderFabric paymentFabric, IAccountGateway accountGateway,
      IPerformanceTracer performanceTracer, AnalyticsManager analyticsManager,
      ApiFeatureProvider featureProvider, ISessionSettingsGateway sessionSettingsGateway,
      AppSettingsGateway appSettingsGateway) {
    return new InlineSuperLikePaymentUsecase(salesController, paymentFabric, accountGateway, performanceTracer, analyticsManager, featureProvider, sessionSettingsGateway, appSettingsGateway);
  }
}
