/*
 * Creates ChargeAccountViewPresenter objects, wiring fourteen dependencies that span payments,
 * sales, notices, the showcase view, account and app settings gateways, analytics, performance
 * tracing, profile, navigation, a VIP trial promo interactor and Scopes. create stores the
 * fourteen providers in final fields through the constructor; each later get call resolves all of
 * them in one fixed order and forwards the results to newInstance, which alone calls the presenter
 * constructor. Nothing is cached, so every get yields a separate presenter, and the factory holds
 * no state beyond the providers.
 */
package ru.lorrevio.client.v3.mvp.topup.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric;
import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v2.analytics.AnalyticsManager;
import ru.lorrevio.client.v2.analytics.IPerformanceTracer;
import ru.lorrevio.client.v2.data.gateway.AccountGateway;
import ru.lorrevio.client.v2.data.gateway.AppSettingsGateway;
import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider;
import ru.lorrevio.client.v3.domain.controller.AnalyticsController;
import ru.lorrevio.client.v3.domain.controller.NoticeController;
import ru.lorrevio.client.v3.domain.controller.ProfileController;
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController;
import ru.lorrevio.client.v3.domain.interactors.ShowVipTrialPromoInteractor;
import ru.lorrevio.client.v3.mvp.topup.view.IChargeAccountShowcaseView;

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
public final class ChargeAccountViewPresenter_Factory implements Factory<ChargeAccountViewPresenter> {
  public final Provider<IPaymentProviderFabric> paymentProviderFabricProvider;

  public final Provider<ServiceSalesController> serviceSalesControllerProvider;

  public final Provider<NoticeController> noticeControllerProvider;

  // The view provider is resolved per presenter, so a presenter talks to whichever view this
  // provider returns when get runs, not when the factory was created.
  public final Provider<IChargeAccountShowcaseView> chargeAccountShowcaseViewProvider;

  // Typed as the concrete AccountGateway class, as is appSettingsGatewayProvider below, so the
  // component must have bindings for these concrete classes for this factory to be wired, not only
  // for interface types.
  public final Provider<AccountGateway> accountGatewayProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<ApiFeatureProvider> apiFeatureProviderProvider;

  public final Provider<IPerformanceTracer> performanceTracerProvider;

  public final Provider<ProfileController> profileControllerProvider;

  // Navigator is resolved alongside the others for each presenter, so a presenter keeps whichever
  // navigator instance the binding supplies at that moment.
  public final Provider<Navigator> navigatorProvider;

  public final Provider<ShowVipTrialPromoInteractor> showVipTrialPromoInteractorProvider;

  public final Provider<AppSettingsGateway> appSettingsGatewayProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<Scopes> scopesProvider;

  // Only stores references; no provider is called here, so building the factory creates none of
  // the dependencies.
  public ChargeAccountViewPresenter_Factory(
      Provider<IPaymentProviderFabric> paymentProviderFabricProvider,
      Provider<ServiceSalesController> serviceSalesControllerProvider,
      Provider<NoticeController> noticeControllerProvider,
      Provider<IChargeAccountShowcaseView> chargeAccountShowcaseViewProvider,
      Provider<AccountGateway> accountGatewayProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ApiFeatureProvider> apiFeatureProviderProvider,
      Provider<IPerformanceTracer> performanceTracerProvider,
      Provider<ProfileController> profileControllerProvider, Provider<Navigator> navigatorProvider,
      Provider<ShowVipTrialPromoInteractor> showVipTrialPromoInteractorProvider,
      Provider<AppSettingsGateway> appSettingsGatewayProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<Scopes> scopesProvider) {
    this.paymentProviderFabricProvider = paymentProviderFabricProvider;
    this.serviceSalesControllerProvider = serviceSalesControllerProvider;
    this.noticeControllerProvider = noticeControllerProvider;
    this.chargeAccountShowcaseViewProvider = chargeAccountShowcaseViewProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.apiFeatureProviderProvider = apiFeatureProviderProvider;
    this.performanceTracerProvider = performanceTracerProvider;
    this.profileControllerProvider = profileControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.showVipTrialPromoInteractorProvider = showVipTrialPromoInteractorProvider;
    this.appSettingsGatewayProvider = appSettingsGatewayProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public ChargeAccountViewPresenter get() {
    // Resolves the fourteen providers left to right in constructor order; if one throws, those
    // before it have already run and no presenter is made. Nothing is retained between calls.
    return newInstance(paymentProviderFabricProvider.get(), serviceSalesControllerProvider.get(), noticeControllerProvider.get(), chargeAccountShowcaseViewProvider.get(), accountGatewayProvider.get(), analyticsManagerProvider.get(), apiFeatureProviderProvider.get(), performanceTracerProvider.get(), profileControllerProvider.get(), navigatorProvider.get(), showVipTrialPromoInteractorProvider.get(), appSettingsGatewayProvider.get(), analyticsControllerProvider.get(), scopesProvider.get());
  }

  // Static counterpart of the constructor that forwards all fourteen providers unchanged, so their
  // order here must match the constructor's parameter order.
  public static ChargeAccountViewPresenter_Factory create(
      Provider<IPaymentProviderFabric> paymentProviderFabricProvider,
      Provider<ServiceSalesController> serviceSalesControllerProvider,
      Provider<NoticeController> noticeControllerProvider,
      Provider<IChargeAccountShowcaseView> chargeAccountShowcaseViewProvider,
      Provider<AccountGateway> accountGatewayProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ApiFeatureProvider> apiFeatureProviderProvider,
      Provider<IPerformanceTracer> performanceTracerProvider,
      Provider<ProfileController> profileControllerProvider, Provider<Navigator> navigatorProvider,
      Provider<ShowVipTrialPromoInteractor> showVipTrialPromoInteractorProvider,
      Provider<AppSettingsGateway> appSettingsGatewayProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<Scopes> scopesProvider) {
    return new ChargeAccountViewPresenter_Factory(paymentProviderFabricProvider, serviceSalesControllerProvider, noticeControllerProvider, chargeAccountShowcaseViewProvider, accountGatewayProvider, analyticsManagerProvider, apiFeatureProviderProvider, performanceTracerProvider, profileControllerProvider, navigatorProvider, showVipTrialPromoInteractorProvider, appSettingsGatewayProvider, analyticsControllerProvider, scopesProvider);
  }

  // Can be called directly with ready-made dependencies, bypassing the providers; because every
  // parameter has a distinct type, a reordering in the presenter's constructor shows up as a
  // compile error here rather than as a silent mismatch.
  public static ChargeAccountViewPresenter newInstance(
      IPaymentProviderFabric paymentProviderFabric,
      ServiceSalesController serviceSalesController, NoticeController noticeController,
      IChargeAccountShowcaseView chargeAccountShowcaseView, AccountGateway accountGateway,
      AnalyticsManager analyticsManager, ApiFeatureProvider apiFeatureProvider,
      IPerformanceTracer performanceTracker, ProfileController profileController,
      Navigator navigator, ShowVipTrialPromoInteractor showVipTrialPromoInteractor,
      AppSettingsGateway appSettingsGateway, AnalyticsController analyticsController,
      Scopes scopes) {
    return new ChargeAccountViewPresenter(paymentProviderFabric, serviceSalesController, noticeController, chargeAccountShowcaseView, accountGateway, analyticsManager, apiFeatureProvider, performanceTracker, profileController, navigator, showVipTrialPromoInteractor, appSettingsGateway, analyticsController, scopes);
  }
}
