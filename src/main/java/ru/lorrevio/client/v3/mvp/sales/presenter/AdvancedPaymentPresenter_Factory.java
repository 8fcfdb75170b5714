/*
 * Builds AdvancedPaymentPresenter objects for the Dagger object graph from ten injected Provider
 * handles: the view, the sales and payment-form cookie controllers, the payment provider fabric,
 * the analytics manager and controller, the performance tracer, the notice controller, the feature
 * provider and the navigator. The graph gets a factory through create. Each call to get asks every
 * provider for its value and hands the results to newInstance, which calls the presenter
 * constructor. newInstance can also be called directly with objects already at hand, skipping the
 * providers. The factory holds only the provider references and keeps no presenter between calls,
 * so each get returns a new one.
 */
package ru.lorrevio.client.v3.mvp.sales.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v2.analytics.AnalyticsManager;
import ru.lorrevio.client.v2.analytics.IPerformanceTracer;
import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider;
import ru.lorrevio.client.v3.domain.controller.AnalyticsController;
import ru.lorrevio.client.v3.domain.controller.NoticeController;
import ru.lorrevio.client.v3.domain.controller.sales.PaymentFormCookiesController;
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController;
import ru.lorrevio.client.v3.mvp.sales.view.IAdvancedPaymentsView;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdvancedPaymentPresenter_Factory implements Factory<AdvancedPaymentPresenter> {
  // The provider fields are assigned once in the constructor and only read in get. Each one
  // supplies the constructor argument at the same position.
  public final Provider<IAdvancedPaymentsView> viewProvider;

  public final Provider<ServiceSalesController> serviceSalesControllerProvider;

  public final Provider<PaymentFormCookiesController> paymentFormCookiesControllerProvider;

  public final Provider<IPaymentProviderFabric> paymentProviderFabricProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<IPerformanceTracer> performanceTracerProvider;

  public final Provider<NoticeController> noticeControllerProvider;

  public final Provider<ApiFeatureProvider> apiFeatureProvider;

  public final Provider<Navigator> navigatorProvider;

  // Stores the providers without calling them, so no dependency is resolved until get runs.
  // Parameters and fields share one order. A new presenter dependency has to be added here, in
  // create, in get and in newInstance, all at the same position.
  public AdvancedPaymentPresenter_Factory(Provider<IAdvancedPaymentsView> viewProvider,
      Provider<ServiceSalesController> serviceSalesControllerProvider,
      Provider<PaymentFormCookiesController> paymentFormCookiesControllerProvider,
      Provider<IPaymentProviderFabric> paymentProviderFabricProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<IPerformanceTracer> performanceTracerProvider,
      Provider<NoticeController> noticeControllerProvider,
      Provider<ApiFeatureProvider> apiFeatureProvider, Provider<Navigator> navigatorProvider) {
    this.viewProvider = viewProvider;
    this.serviceSalesControllerProvider = serviceSalesControllerProvider;
    this.paymentFormCookiesControllerProvider = paymentFormCookiesControllerProvider;
    this.paymentProviderFabricProvider = paymentProviderFabricProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.performanceTracerProvider = performanceTracerProvider;
    this.noticeControllerProvider = noticeControllerProvider;
    this.apiFeatureProvider = apiFeatureProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public AdvancedPaymentPresenter get() {
    // Java evaluates arguments left to right, so the view provider is queried first and the
    // navigator provider last. If any provider throws, the providers after it are not called and
    // no presenter is built.
    return newInstance(viewProvider.get(), serviceSalesControllerProvider.get(), paymentFormCookiesControllerProvider.get(), paymentProviderFabricProvider.get(), analyticsManagerProvider.get(), analyticsControllerProvider.get(), performanceTracerProvider.get(), noticeControllerProvider.get(), apiFeatureProvider.get(), navigatorProvider.get());
  }

  // Static entry point that only wraps the constructor and keeps the same parameter order.
  public static AdvancedPaymentPresenter_Factory create(Provider<IAdvancedPaymentsView> viewProvider,
      Provider<ServiceSalesController> serviceSalesControllerProvider,
      Provider<PaymentFormCookiesController> paymentFormCookiesControllerProvider,
      Provider<IPaymentProviderFabric> paymentProviderFabricProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<IPerformanceTracer> performanceTracerProvider,
      Provider<NoticeController> noticeControllerProvider,
      Provider<ApiFeatureProvider> apiFeatureProvider, Provider<Navigator> navigatorProvider) {
    return new AdvancedPaymentPresenter_Factory(viewProvider, serviceSalesControllerProvider, paymentFormCookiesControllerProvider, paymentProviderFabricProvider, analyticsManagerProvider, analyticsControllerProvider, performanceTracerProvider, noticeControllerProvider, apiFeatureProvider, navigatorProvider);
  }

  // Passes its ten arguments straight to the presenter constructor in the order received. It does
  // no checks of its own, so null arguments reach the constructor unchanged.
  public static AdvancedPaymentPresenter newInstance(IAdvancedPaymentsView view,
      ServiceSalesController serviceSalesController,
      PaymentFormCookiesController paymentFormCookiesController,
      IPaymentProviderFabric paymentProviderFabric, AnalyticsManager analyticsManager,
      AnalyticsController analyticsController, IPerformanceTracer performanceTracer,
      NoticeController noticeController, ApiFeatureProvider apiFeatureProvider,
      Navigator navigator) {
    return new AdvancedPaymentPresenter(view, serviceSalesController, paymentFormCookiesController, paymentProviderFabric, analyticsManager, analyticsController, performanceTracer, noticeController, apiFeatureProvider, navigator);
  }
}
