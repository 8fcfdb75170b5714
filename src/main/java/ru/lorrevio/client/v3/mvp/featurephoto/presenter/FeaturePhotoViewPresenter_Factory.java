/*
 * Assembles FeaturePhotoViewPresenter objects from ten dependencies covering payments, sales,
 * analytics, account and app settings, navigation, performance tracing, the API feature source and
 * the photo view. The constructor or create captures a provider for each of the ten in a final
 * field. get resolves them in a fixed order and passes the values to newInstance, which alone
 * calls the presenter constructor. The providers are the only state held, so one factory can serve
 * any number of get calls.
 */
package ru.lorrevio.client.v3.mvp.featurephoto.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v2.analytics.AnalyticsManager;
import ru.lorrevio.client.v2.analytics.IPerformanceTracer;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider;
import ru.lorrevio.client.v3.domain.controller.AnalyticsController;
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController;
import ru.lorrevio.client.v3.mvp.featurephoto.view.IFeaturePhotoView;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class FeaturePhotoViewPresenter_Factory implements Factory<FeaturePhotoViewPresenter> {
    public final Provider<IPaymentProviderFabric> paymentProviderFabricProvider;

    public final Provider<ServiceSalesController> serviceSalesControllerProvider;

    public final Provider<AnalyticsController> analyticsControllerProvider;

    // The view arrives through a provider like every other dependency, so the presenter is bound
    // to whatever view that provider yields at the moment get runs.
    public final Provider<IFeaturePhotoView> featurePhotoViewProvider;

    public final Provider<IAccountGateway> accountGatewayProvider;

    public final Provider<AnalyticsManager> analyticsManagerProvider;

    public final Provider<Navigator> navigatorProvider;

    public final Provider<IPerformanceTracer> performanceTracerProvider;

    // Wraps a dependency whose type is itself named ApiFeatureProvider. get unwraps it with one
    // call, and newInstance receives the unwrapped value as apiFeatureProvider.
    public final Provider<ApiFeatureProvider> apiFeatureProvider_Provider;

    public final Provider<IAppSettingsGateway> appSettingsGatewayProvider;

    // Only stores the providers and calls none of them, so no dependency is created when the
    // factory is built; resolution waits until get.
    public FeaturePhotoViewPresenter_Factory(
            Provider<IPaymentProviderFabric> paymentProviderFabricProvider,
            Provider<ServiceSalesController> serviceSalesControllerProvider,
            Provider<AnalyticsController> analyticsControllerProvider,
            Provider<IFeaturePhotoView> featurePhotoViewProvider,
            Provider<IAccountGateway> accountGatewayProvider,
            Provider<AnalyticsManager> analyticsManagerProvider,
            Provider<Navigator> navigatorProvider,
            Provider<IPerformanceTracer> performanceTracerProvider,
            Provider<ApiFeatureProvider> apiFeatureProvider_Provider,
            Provider<IAppSettingsGateway> appSettingsGatewayProvider) {
        this.paymentProviderFabricProvider = paymentProviderFabricProvider;
        this.serviceSalesControllerProvider = serviceSalesControllerProvider;
        this.analyticsControllerProvider = analyticsControllerProvider;
        this.featurePhotoViewProvider = featurePhotoViewProvider;
        this.accountGatewayProvider = accountGatewayProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.navigatorProvider = navigatorProvider;
        this.performanceTracerProvider = performanceTracerProvider;
        this.apiFeatureProvider_Provider = apiFeatureProvider_Provider;
        this.appSettingsGatewayProvider = appSettingsGatewayProvider;
    }

    @Override
    public FeaturePhotoViewPresenter get() {
        // Java evaluates these arguments left to right, so the providers are queried in parameter
        // order, from the payment fabric first to the app settings gateway last. If one of them
        // throws, the providers after it are never asked and no presenter is built. Each
        // successful call yields a new presenter.
        return newInstance(paymentProviderFabricProvider.get(), serviceSalesControllerProvider.get(), analyticsControllerProvider.get(), featurePhotoViewProvider.get(), accountGatewayProvider.get(), analyticsManagerProvider.get(), navigatorProvider.get(), performanceTracerProvider.get(), apiFeatureProvider_Provider.get(), appSettingsGatewayProvider.get());
    }

    // Has the same effect as calling the constructor directly with the same ten providers in the
    // same order, and resolves none of them.
    public static FeaturePhotoViewPresenter_Factory create(
            Provider<IPaymentProviderFabric> paymentProviderFabricProvider,
            Provider<ServiceSalesController> serviceSalesControllerProvider,
            Provider<AnalyticsController> analyticsControllerProvider,
            Provider<IFeaturePhotoView> featurePhotoViewProvider,
            Provider<IAccountGateway> accountGatewayProvider,
            Provider<AnalyticsManager> analyticsManagerProvider, Provider<Navigator> navigatorProvider,
            Provider<IPerformanceTracer> performanceTracerProvider,
            Provider<ApiFeatureProvider> apiFeatureProvider_Provider,
            Provider<IAppSettingsGateway> appSettingsGatewayProvider) {
        return new FeaturePhotoViewPresenter_Factory(paymentProviderFabricProvider, serviceSalesControllerProvider, analyticsControllerProvider, featurePhotoViewProvider, accountGatewayProvider, analyticsManagerProvider, navigatorProvider, performanceTracerProvider, apiFeatureProvider_Provider, appSettingsGatewayProvider);
    }

    // Takes already-resolved dependencies, so a presenter can be built without any providers. Each
    // argument is passed through unchanged, in the order the presenter constructor declares.
    public static FeaturePhotoViewPresenter newInstance(
            IPaymentProviderFabric paymentProviderFabric,
            ServiceSalesController serviceSalesController,
            AnalyticsController analyticsController, IFeaturePhotoView featurePhotoView,
            IAccountGateway accountGateway, AnalyticsManager analyticsManager, Navigator navigator,
            IPerformanceTracer performanceTracer, ApiFeatureProvider apiFeatureProvider,
            IAppSettingsGateway appSettingsGateway) {
        return new FeaturePhotoViewPresenter(paymentProviderFabric, serviceSalesController, analyticsController, featurePhotoView, accountGateway, analyticsManager, navigator, performanceTracer, apiFeatureProvider, appSettingsGateway);
    }
}
