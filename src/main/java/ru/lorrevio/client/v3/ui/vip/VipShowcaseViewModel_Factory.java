/*
 * Dagger Factory that constructs VipShowcaseViewModel from twelve dependencies, ranging from
 * sales, payment and account services to analytics, feature flags, the showcase mapper and the
 * notice repository. The constructor and create only store providers; nothing is resolved until
 * get(). get() pulls one value from every provider and forwards them to newInstance, the single
 * place where the view model constructor is called. Because get() constructs anew on every call
 * and the class holds no cache, each call yields a distinct view model.
 */
package ru.lorrevio.client.v3.ui.vip;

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
import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider;
import ru.lorrevio.client.v3.domain.controller.AnalyticsController;
import ru.lorrevio.client.v3.domain.controller.ProfileController;
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VipShowcaseViewModel_Factory implements Factory<VipShowcaseViewModel> {
  public final Provider<ServiceSalesController> serviceSalesController;

  public final Provider<IPaymentProviderFabric> paymentProviderFabric;

  /**
   * First of two IAccountGateway providers; this one fills the third constructor argument.
   */
  public final Provider<IAccountGateway> accountGateway;

  public final Provider<IPerformanceTracer> performanceTracer;

  public final Provider<AnalyticsManager> analyticsManager;

  public final Provider<ApiFeatureProvider> apiFeatureProvider;

  public final Provider<IAppSettingsGateway> appSettingsGateway;

  public final Provider<AnalyticsController> analyticsController;

  public final Provider<VipShowcaseMapper> vipShowcaseMapper;

  public final Provider<ProfileController> profileController;

  /**
   * Second IAccountGateway provider, bound to the eleventh constructor argument. Because it shares
   * its type with accountGateway, the compiler cannot catch the two being swapped in the
   * constructor, create, get or newInstance, so their positions must be kept in step across all
   * four.
   */
  public final Provider<IAccountGateway> accountGateway2;

  public final Provider<UniNoticeRepository> uniNoticeRepository;

  /**
   * Only stores the providers, so building the factory creates none of the dependencies.
   */
  public VipShowcaseViewModel_Factory(
      Provider<ServiceSalesController> serviceSalesController,
      Provider<IPaymentProviderFabric> paymentProviderFabric,
      Provider<IAccountGateway> accountGateway,
      Provider<IPerformanceTracer> performanceTracer,
      Provider<AnalyticsManager> analyticsManager,
      Provider<ApiFeatureProvider> apiFeatureProvider,
      Provider<IAppSettingsGateway> appSettingsGateway,
      Provider<AnalyticsController> analyticsController,
      Provider<VipShowcaseMapper> vipShowcaseMapper,
      Provider<ProfileController> profileController,
      Provider<IAccountGateway> accountGateway2,
      Provider<UniNoticeRepository> uniNoticeRepository) {
    this.serviceSalesController = serviceSalesController;
    this.paymentProviderFabric = paymentProviderFabric;
    this.accountGateway = accountGateway;
    this.performanceTracer = performanceTracer;
    this.analyticsManager = analyticsManager;
    this.apiFeatureProvider = apiFeatureProvider;
    this.appSettingsGateway = appSettingsGateway;
    this.analyticsController = analyticsController;
    this.vipShowcaseMapper = vipShowcaseMapper;
    this.profileController = profileController;
    this.accountGateway2 = accountGateway2;
    this.uniNoticeRepository = uniNoticeRepository;
  }

  @Override
  public VipShowcaseViewModel get() {
    // Java evaluates arguments left to right, so providers are queried in declaration order. If
    // one throws, no view model is built and the providers after it are never called.
    return newInstance(serviceSalesController.get(), paymentProviderFabric.get(), accountGateway.get(), performanceTracer.get(), analyticsManager.get(), apiFeatureProvider.get(), appSettingsGateway.get(), analyticsController.get(), vipShowcaseMapper.get(), profileController.get(), accountGateway2.get(), uniNoticeRepository.get());
  }

  public static VipShowcaseViewModel_Factory create(
      Provider<ServiceSalesController> serviceSalesController,
      Provider<IPaymentProviderFabric> paymentProviderFabric,
      Provider<IAccountGateway> accountGateway,
      Provider<IPerformanceTracer> performanceTracer,
      Provider<AnalyticsManager> analyticsManager,
      Provider<ApiFeatureProvider> apiFeatureProvider,
      Provider<IAppSettingsGateway> appSettingsGateway,
      Provider<AnalyticsController> analyticsController,
      Provider<VipShowcaseMapper> vipShowcaseMapper,
      Provider<ProfileController> profileController,
      Provider<IAccountGateway> accountGateway2,
      Provider<UniNoticeRepository> uniNoticeRepository) {
    // Keeps the constructor's provider order, which matters for the two IAccountGateway providers.
    return new VipShowcaseViewModel_Factory(serviceSalesController, paymentProviderFabric, accountGateway, performanceTracer, analyticsManager, apiFeatureProvider, appSettingsGateway, analyticsController, vipShowcaseMapper, profileController, accountGateway2, uniNoticeRepository);
  }

  public static VipShowcaseViewModel newInstance(ServiceSalesController serviceSalesController,
      IPaymentProviderFabric paymentProviderFabric, IAccountGateway accountGateway,
      IPerformanceTracer performanceTracer, AnalyticsManager analyticsManager,
      ApiFeatureProvider apiFeatureProvider, IAppSettingsGateway appSettingsGateway,
      AnalyticsController analyticsController, VipShowcaseMapper vipShowcaseMapper,
      ProfileController profileController, IAccountGateway accountGateway2,
      UniNoticeRepository uniNoticeRepository) {
    // Resolved values reach the view model in constructor order, with accountGateway third and
    // accountGateway2 eleventh.
    return new VipShowcaseViewModel(serviceSalesController, paymentProviderFabric, accountGateway, performanceTracer, analyticsManager, apiFeatureProvider, appSettingsGateway, analyticsController, vipShowcaseMapper, profileController, accountGateway2, uniNoticeRepository);
  }
}
