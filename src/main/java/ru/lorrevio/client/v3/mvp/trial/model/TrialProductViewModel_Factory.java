/*
 * Builds TrialProductViewModel objects for Dagger. The factory holds one Provider for each of the
 * eight constructor dependencies. get() pulls a value from every provider and passes them to
 * newInstance, which calls the constructor. Nothing is cached here, so each get() call yields a
 * new view model; whether the dependencies inside it are shared between calls depends only on how
 * the supplied providers behave. The public constructor and create are two equivalent ways to wire
 * the providers, and newInstance lets a caller that already holds the dependencies skip the
 * providers altogether.
 */
package ru.lorrevio.client.v3.mvp.trial.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric;
import ru.lorrevio.client.v2.analytics.AnalyticsManager;
import ru.lorrevio.client.v2.analytics.IPerformanceTracer;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v3.domain.controller.NoticeController;
import ru.lorrevio.client.v3.domain.controller.ProfileController;
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrialProductViewModel_Factory implements Factory<TrialProductViewModel> {
  /**
   * The providers are final and set only in the constructor, so the factory's dependency sources
   * stay fixed for its lifetime. None is checked for null, so a null provider only shows up as a
   * NullPointerException on the first get().
   */
  public final Provider<IPaymentProviderFabric> paymentProviderFabricProvider;

  public final Provider<ServiceSalesController> serviceSalesControllerProvider;

  public final Provider<IPerformanceTracer> performanceTracerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<NoticeController> noticeControllerProvider;

  public final Provider<ProfileController> profileControllerProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  public TrialProductViewModel_Factory(Provider<IPaymentProviderFabric> paymentProviderFabricProvider,
      Provider<ServiceSalesController> serviceSalesControllerProvider,
      Provider<IPerformanceTracer> performanceTracerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<NoticeController> noticeControllerProvider,
      Provider<ProfileController> profileControllerProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider) {
    this.paymentProviderFabricProvider = paymentProviderFabricProvider;
    this.serviceSalesControllerProvider = serviceSalesControllerProvider;
    this.performanceTracerProvider = performanceTracerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.noticeControllerProvider = noticeControllerProvider;
    this.profileControllerProvider = profileControllerProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.appSettingsGatewayProvider = appSettingsGatewayProvider;
  }

  @Override
  public TrialProductViewModel get() {
    // Providers are queried once each, in constructor-parameter order. With eight providers, a
    // single get() makes eight lookups and one constructor call, and any exception from a provider
    // aborts the call before a view model exists.
    return newInstance(paymentProviderFabricProvider.get(), serviceSalesControllerProvider.get(), performanceTracerProvider.get(), analyticsManagerProvider.get(), noticeControllerProvider.get(), profileControllerProvider.get(), accountGatewayProvider.get(), appSettingsGatewayProvider.get());
  }

  /**
   * Static counterpart of the constructor. It stores the same eight providers in the same order
   * and adds no validation.
   */
  public static TrialProductViewModel_Factory create(
      Provider<IPaymentProviderFabric> paymentProviderFabricProvider,
      Provider<ServiceSalesController> serviceSalesControllerProvider,
      Provider<IPerformanceTracer> performanceTracerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<NoticeController> noticeControllerProvider,
      Provider<ProfileController> profileControllerProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider) {
    return new TrialProductViewModel_Factory(paymentProviderFabricProvider, serviceSalesControllerProvider, performanceTracerProvider, analyticsManagerProvider, noticeControllerProvider, profileControllerProvider, accountGatewayProvider, appSettingsGatewayProvider);
  }

  /**
   * Calls the constructor directly with dependencies that are already resolved. get() goes through
   * here too, so both paths build the view model the same way.
   */
  public static TrialProductViewModel newInstance(IPaymentProviderFabric paymentProviderFabric,
      ServiceSalesController serviceSalesController, IPerformanceTracer performanceTracer,
      AnalyticsManager analyticsManager, NoticeController noticeController,
      ProfileController profileController, IAccountGateway accountGateway,
      IAppSettingsGateway appSettingsGateway) {
    return new TrialProductViewModel(paymentProviderFabric, serviceSalesController, performanceTracer, analyticsManager, noticeController, profileController, accountGateway, appSettingsGateway);
  }
}
