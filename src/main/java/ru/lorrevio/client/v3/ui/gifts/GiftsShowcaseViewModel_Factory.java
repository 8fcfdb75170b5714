/*
 * Supplies GiftsShowcaseViewModel instances to the injection graph. The factory holds twelve
 * providers, one for each constructor argument. get() asks each provider for a value in
 * declaration order and forwards all twelve to newInstance, which calls the view model's
 * constructor. create() is the static entry point that wraps the providers. newInstance() builds
 * the view model from values the caller already holds and skips the providers entirely. Nothing is
 * cached here, so whether two view models share a dependency depends on each provider's own
 * binding.
 */
package ru.lorrevio.client.v3.ui.gifts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.notice.UniNoticeRepository;
import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric;
import ru.lorrevio.client.v2.analytics.AnalyticsManager;
import ru.lorrevio.client.v2.analytics.IPerformanceTracer;
import ru.lorrevio.client.v2.data.gateway.AccountGateway;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider;
import ru.lorrevio.client.v3.domain.controller.AnalyticsController;
import ru.lorrevio.client.v3.domain.controller.GiftsController;
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GiftsShowcaseViewModel_Factory implements Factory<GiftsShowcaseViewModel> {
  /**
   * Providers are stored at construction but not called, so dependencies are looked up on every
   * get() call. The field order matches the view model's constructor parameters.
   */
  public final Provider<ServiceSalesController> serviceSalesControllerProvider;

  public final Provider<IPaymentProviderFabric> paymentProviderFabricProvider;

  /**
   * This interface-typed account gateway and the concrete AccountGateway field come from two
   * separate providers. The factory does not make them the same object; that depends on how each
   * is bound.
   */
  public final Provider<IAccountGateway> iAccountGatewayProvider;

  public final Provider<IPerformanceTracer> performanceTracerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<ApiFeatureProvider> apiFeatureProviderProvider;

  public final Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<GiftsMapper> giftsMapperProvider;

  public final Provider<AccountGateway> accountGatewayProvider;

  public final Provider<GiftsController> giftsControllerProvider;

  public final Provider<UniNoticeRepository> uniNoticeRepositoryProvider;

  /**
   * Only assigns the twelve providers and calls none of them, so building the factory does no
   * dependency lookups until get() is called.
   */
  public GiftsShowcaseViewModel_Factory(
      Provider<ServiceSalesController> serviceSalesControllerProvider,
      Provider<IPaymentProviderFabric> paymentProviderFabricProvider,
      Provider<IAccountGateway> iAccountGatewayProvider,
      Provider<IPerformanceTracer> performanceTracerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ApiFeatureProvider> apiFeatureProviderProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<GiftsMapper> giftsMapperProvider,
      Provider<AccountGateway> accountGatewayProvider,
      Provider<GiftsController> giftsControllerProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider) {
    this.serviceSalesControllerProvider = serviceSalesControllerProvider;
    this.paymentProviderFabricProvider = paymentProviderFabricProvider;
    this.iAccountGatewayProvider = iAccountGatewayProvider;
    this.performanceTracerProvider = performanceTracerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.apiFeatureProviderProvider = apiFeatureProviderProvider;
    this.appSettingsGatewayProvider = appSettingsGatewayProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.giftsMapperProvider = giftsMapperProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.giftsControllerProvider = giftsControllerProvider;
    this.uniNoticeRepositoryProvider = uniNoticeRepositoryProvider;
  }

  @Override
  public GiftsShowcaseViewModel get() {
    // Providers are called left to right in constructor order. If any get() throws, the later
    // providers are never called and no view model is created. Each successful call builds a new
    // GiftsShowcaseViewModel with new.
    return newInstance(serviceSalesControllerProvider.get(), paymentProviderFabricProvider.get(), iAccountGatewayProvider.get(), performanceTracerProvider.get(), analyticsManagerProvider.get(), apiFeatureProviderProvider.get(), appSettingsGatewayProvider.get(), analyticsControllerProvider.get(), giftsMapperProvider.get(), accountGatewayProvider.get(), giftsControllerProvider.get(), uniNoticeRepositoryProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor and forwards all twelve to it
   * unchanged.
   */
  public static GiftsShowcaseViewModel_Factory create(
      Provider<ServiceSalesController> serviceSalesControllerProvider,
      Provider<IPaymentProviderFabric> paymentProviderFabricProvider,
      Provider<IAccountGateway> iAccountGatewayProvider,
      Provider<IPerformanceTracer> performanceTracerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ApiFeatureProvider> apiFeatureProviderProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<GiftsMapper> giftsMapperProvider,
      Provider<AccountGateway> accountGatewayProvider,
      Provider<GiftsController> giftsControllerProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider) {
    return new GiftsShowcaseViewModel_Factory(serviceSalesControllerProvider, paymentProviderFabricProvider, iAccountGatewayProvider, performanceTracerProvider, analyticsManagerProvider, apiFeatureProviderProvider, appSettingsGatewayProvider, analyticsControllerProvider, giftsMapperProvider, accountGatewayProvider, giftsControllerProvider, uniNoticeRepositoryProvider);
  }

  /**
   * Builds the view model from values that are already resolved, with no provider lookups. Each
   * argument goes straight to the constructor in the same position.
   */
  public static GiftsShowcaseViewModel newInstance(ServiceSalesController serviceSalesController,
      IPaymentProviderFabric paymentProviderFabric, IAccountGateway iAccountGateway,
      IPerformanceTracer performanceTracer, AnalyticsManager analyticsManager,
      ApiFeatureProvider apiFeatureProvider, IAppSettingsGateway appSettingsGateway,
      AnalyticsController analyticsController, GiftsMapper giftsMapper,
      AccountGateway accountGateway, GiftsController giftsController,
      UniNoticeRepository uniNoticeRepository) {
    return new GiftsShowcaseViewModel(serviceSalesController, paymentProviderFabric, iAccountGateway, performanceTracer, analyticsManager, apiFeatureProvider, appSettingsGateway, analyticsController, giftsMapper, accountGateway, giftsController, uniNoticeRepository);
  }
}
