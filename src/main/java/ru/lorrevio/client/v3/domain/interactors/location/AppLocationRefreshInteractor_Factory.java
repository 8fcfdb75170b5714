/*
 * Supplies AppLocationRefreshInteractor objects through Dagger's Factory interface. The
 * constructor, or create(), stores eight providers. get() resolves each provider and passes the
 * results to newInstance, which calls the interactor's constructor with them in the same order.
 * The scope annotation names javax.inject.Singleton, yet get() itself builds a fresh interactor
 * every time; keeping one shared instance is left to whatever wraps this factory.
 */
package ru.lorrevio.client.v3.domain.interactors.location;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.android.PermissionsProvider;
import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.data.device.IAppLocationRepo;
import ru.lorrevio.client.data.geo.source.IDeviceLocationRepo;
import ru.lorrevio.client.domain.geo.GeoRestrictionsCheckInteractor;
import ru.lorrevio.client.v2.analytics.IPerformanceTracer;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v3.domain.controller.AccountQlController;

/**
 * The qualifier record is empty, so none of the eight dependencies carries a qualifier and each is
 * matched by its type alone.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppLocationRefreshInteractor_Factory implements Factory<AppLocationRefreshInteractor> {
  /**
   * Providers are held unresolved, so no dependency is created until get() runs. Each field is
   * final and is set once by the constructor.
   */
  public final Provider<PermissionsProvider> permissionsProvider;

  public final Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  public final Provider<IAppLocationRepo> appLocationRepoProvider;

  public final Provider<IDeviceLocationRepo> deviceLocationRepoProvider;

  public final Provider<Scopes> scopesProvider;

  public final Provider<AccountQlController> accountQlControllerProvider;

  public final Provider<GeoRestrictionsCheckInteractor> geoRestrictionsCheckInteractorProvider;

  public final Provider<IPerformanceTracer> performanceTracerProvider;

  public AppLocationRefreshInteractor_Factory(Provider<PermissionsProvider> permissionsProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<IAppLocationRepo> appLocationRepoProvider,
      Provider<IDeviceLocationRepo> deviceLocationRepoProvider, Provider<Scopes> scopesProvider,
      Provider<AccountQlController> accountQlControllerProvider,
      Provider<GeoRestrictionsCheckInteractor> geoRestrictionsCheckInteractorProvider,
      Provider<IPerformanceTracer> performanceTracerProvider) {
    // Stores the providers without calling them. A null provider is not checked here and would
    // only fail when get() dereferences it.
    this.permissionsProvider = permissionsProvider;
    this.appSettingsGatewayProvider = appSettingsGatewayProvider;
    this.appLocationRepoProvider = appLocationRepoProvider;
    this.deviceLocationRepoProvider = deviceLocationRepoProvider;
    this.scopesProvider = scopesProvider;
    this.accountQlControllerProvider = accountQlControllerProvider;
    this.geoRestrictionsCheckInteractorProvider = geoRestrictionsCheckInteractorProvider;
    this.performanceTracerProvider = performanceTracerProvider;
  }

  @Override
  public AppLocationRefreshInteractor get() {
    // Resolves all eight providers on every call, left to right in declaration order. If any
    // provider throws, no interactor is built. Each argument position must match newInstance's
    // parameters one for one.
    return newInstance(permissionsProvider.get(), appSettingsGatewayProvider.get(), appLocationRepoProvider.get(), deviceLocationRepoProvider.get(), scopesProvider.get(), accountQlControllerProvider.get(), geoRestrictionsCheckInteractorProvider.get(), performanceTracerProvider.get());
  }

  /**
   * Static counterpart of the constructor. It gives the same result as calling the constructor
   * with these eight providers in this order.
   */
  public static AppLocationRefreshInteractor_Factory create(
      Provider<PermissionsProvider> permissionsProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<IAppLocationRepo> appLocationRepoProvider,
      Provider<IDeviceLocationRepo> deviceLocationRepoProvider, Provider<Scopes> scopesProvider,
      Provider<AccountQlController> accountQlControllerProvider,
      Provider<GeoRestrictionsCheckInteractor> geoRestrictionsCheckInteractorProvider,
      Provider<IPerformanceTracer> performanceTracerProvider) {
    return new AppLocationRefreshInteractor_Factory(permissionsProvider, appSettingsGatewayProvider, appLocationRepoProvider, deviceLocationRepoProvider, scopesProvider, accountQlControllerProvider, geoRestrictionsCheckInteractorProvider, performanceTracerProvider);
  }

  /**
   * Builds the interactor from dependencies already in hand, with no providers involved. It passes
   * the eight arguments straight to the constructor in the order they arrive.
   */
  public static AppLocationRefreshInteractor newInstance(PermissionsProvider permissionsProvider,
      IAppSettingsGateway appSettingsGateway, IAppLocationRepo appLocationRepo,
      IDeviceLocationRepo deviceLocationRepo, Scopes scopes,
      AccountQlController accountQlController,
      GeoRestrictionsCheckInteractor geoRestrictionsCheckInteractor,
      IPerformanceTracer performanceTracer) {
    return new AppLocationRefreshInteractor(permissionsProvider, appSettingsGateway, appLocationRepo, deviceLocationRepo, scopes, accountQlController, geoRestrictionsCheckInteractor, performanceTracer);
  }
}
