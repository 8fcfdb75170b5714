/*
 * Builds SuperLikeShowcaseViewModel objects for Dagger. It keeps one Provider for each of the ten
 * constructor dependencies and resolves all of them whenever a view model is requested. The
 * constructor or the static create method stores the providers. get() then pulls one value from
 * each provider and passes them, in constructor order, to newInstance, which calls the view model
 * constructor. The only state kept between calls is the stored providers, so each get() returns a
 * new view model, and what it receives depends on how each provider is bound.
 */
package ru.lorrevio.client.v3.ui.superlike;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.notice.UniNoticeRepository;
import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric;
import ru.lorrevio.client.v2.analytics.AnalyticsManager;
import ru.lorrevio.client.v2.analytics.IPerformanceTracer;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;
import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider;
import ru.lorrevio.client.v3.domain.controller.AnalyticsController;
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController;

/**
 * Neither metadata annotation is given a value, so no scope or qualifier is recorded for this
 * binding, and each dependency is matched by its type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SuperLikeShowcaseViewModel_Factory implements Factory<SuperLikeShowcaseViewModel> {
  /**
   * The providers are final and set once in the constructor, so every get() call draws from the
   * same ten sources for the life of this factory.
   */
  public final Provider<ServiceSalesController> salesControllerProvider;

  public final Provider<IPaymentProviderFabric> paymentProviderFabricProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<IPerformanceTracer> performanceTracerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<ApiFeatureProvider> apiFeatureProvider;

  public final Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  public final Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<UniNoticeRepository> uniNoticeRepositoryProvider;

  /**
   * The constructor only stores the providers and calls none of them, so no dependency is created
   * until get() runs. A null provider is accepted here and fails with a NullPointerException only
   * when get() dereferences it.
   */
  public SuperLikeShowcaseViewModel_Factory(
      Provider<ServiceSalesController> salesControllerProvider,
      Provider<IPaymentProviderFabric> paymentProviderFabricProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<IPerformanceTracer> performanceTracerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ApiFeatureProvider> apiFeatureProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider) {
    this.salesControllerProvider = salesControllerProvider;
    this.paymentProviderFabricProvider = paymentProviderFabricProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.performanceTracerProvider = performanceTracerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.apiFeatureProvider = apiFeatureProvider;
    this.appSettingsGatewayProvider = appSettingsGatewayProvider;
    this.sessionSettingsGatewayProvider = sessionSettingsGatewayProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.uniNoticeRepositoryProvider = uniNoticeRepositoryProvider;
  }

  @Override
  public SuperLikeShowcaseViewModel get() {
    // Java evaluates the arguments left to right, so the sales controller is resolved first and
    // the notice repository last. If any provider throws, the providers after it are not called
    // and no view model is built.
    return newInstance(salesControllerProvider.get(), paymentProviderFabricProvider.get(), accountGatewayProvider.get(), performanceTracerProvider.get(), analyticsManagerProvider.get(), apiFeatureProvider.get(), appSettingsGatewayProvider.get(), sessionSettingsGatewayProvider.get(), analyticsControllerProvider.get(), uniNoticeRepositoryProvider.get());
  }

  /**
   * This static method is the equivalent of the constructor and takes the same ten providers in
   * the same order; it adds no checks or caching.
   */
  public static SuperLikeShowcaseViewModel_Factory create(
      Provider<ServiceSalesController> salesControllerProvider,
      Provider<IPaymentProviderFabric> paymentProviderFabricProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<IPerformanceTracer> performanceTracerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ApiFeatureProvider> apiFeatureProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider) {
    return new SuperLikeShowcaseViewModel_Factory(salesControllerProvider, paymentProviderFabricProvider, accountGatewayProvider, performanceTracerProvider, analyticsManagerProvider, apiFeatureProvider, appSettingsGatewayProvider, sessionSettingsGatewayProvider, analyticsControllerProvider, uniNoticeRepositoryProvider);
  }

  /**
   * This method builds the view model from instances the caller has already resolved, without
   * going through the providers. Each parameter has a distinct type, so passing the arguments in
   * the wrong order fails to compile.
   */
  public static SuperLikeShowcaseViewModel newInstance(ServiceSalesController salesController,
      IPaymentProviderFabric paymentProviderFabric, IAccountGateway accountGateway,
      IPerformanceTracer performanceTracer, AnalyticsManager analyticsManager,
      ApiFeatureProvider apiFeatureProvider, IAppSettingsGateway appSettingsGateway,
      ISessionSettingsGateway sessionSettingsGateway, AnalyticsController analyticsController,
      UniNoticeRepository uniNoticeRepository) {
    return new SuperLikeShowcaseViewModel(salesController, paymentProviderFabric, accountGateway, performanceTracer, analyticsManager, apiFeatureProvider, appSettingsGateway, sessionSettingsGateway, analyticsController, uniNoticeRepository);
  }
}
