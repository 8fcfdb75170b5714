/*
 * Supplies LocationUpdateInteractor objects through Dagger's Factory interface by resolving eight
 * stored providers and passing the results, in order, to newInstance and from there to the
 * interactor's constructor. Two of the providers, appSettingsGatewayProvider and
 * settingsGatewayProvider, share the type IAppSettingsGateway and have no qualifier. Each of the
 * two is resolved separately on every get(). The Singleton scope is only recorded in the
 * annotation, and get() itself makes a new interactor on each call.
 */
package ru.lorrevio.client.v3.domain.interactors.location;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.android.PermissionsProvider;
import ru.lorrevio.client.data.device.IAppLocationRepo;
import ru.lorrevio.client.v2.analytics.IPerformanceTracer;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v3.domain.controller.AccountQlController;
import ru.lorrevio.client.v3.domain.interactors.location.settings.GeoLocationController;
import ru.lorrevio.client.v3.domain.interactors.location.source.ILocationUpdater;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LocationUpdateInteractor_Factory implements Factory<LocationUpdateInteractor> {
  /**
   * Each provider is kept unresolved until get() runs. The fields are final and are assigned once
   * in the constructor.
   */
  public final Provider<ILocationUpdater> locationUpdaterProvider;

  public final Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  public final Provider<IAppLocationRepo> appLocationRepoProvider;

  public final Provider<AccountQlController> accountQlControllerProvider;

  public final Provider<GeoLocationController> geoLocationControllerProvider;

  /**
   * Same type as appSettingsGatewayProvider. This one fills the sixth constructor argument, while
   * the other fills the second.
   */
  public final Provider<IAppSettingsGateway> settingsGatewayProvider;

  public final Provider<PermissionsProvider> permissionsProvider;

  public final Provider<IPerformanceTracer> performanceTracerProvider;

  public LocationUpdateInteractor_Factory(Provider<ILocationUpdater> locationUpdaterProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<IAppLocationRepo> appLocationRepoProvider,
      Provider<AccountQlController> accountQlControllerProvider,
      Provider<GeoLocationController> geoLocationControllerProvider,
      Provider<IAppSettingsGateway> settingsGatewayProvider,
      Provider<PermissionsProvider> permissionsProvider,
      Provider<IPerformanceTracer> performanceTracerProvider) {
    // Two parameters share the IAppSettingsGateway type, so swapping them here or in create()
    // would still compile. Their positions must be kept exactly as they are.
    this.locationUpdaterProvider = locationUpdaterProvider;
    this.appSettingsGatewayProvider = appSettingsGatewayProvider;
    this.appLocationRepoProvider = appLocationRepoProvider;
    this.accountQlControllerProvider = accountQlControllerProvider;
    this.geoLocationControllerProvider = geoLocationControllerProvider;
    this.settingsGatewayProvider = settingsGatewayProvider;
    this.permissionsProvider = permissionsProvider;
    this.performanceTracerProvider = performanceTracerProvider;
  }

  @Override
  public LocationUpdateInteractor get() {
    // Calls every provider once per call, left to right. Both gateway providers are asked even if
    // they yield the same object. A provider that throws stops the build before the constructor
    // runs.
    return newInstance(locationUpdaterProvider.get(), appSettingsGatewayProvider.get(), appLocationRepoProvider.get(), accountQlControllerProvider.get(), geoLocationControllerProvider.get(), settingsGatewayProvider.get(), permissionsProvider.get(), performanceTracerProvider.get());
  }

  /**
   * Static counterpart of the constructor. It forwards the eight providers unchanged and keeps the
   * gateway pair in the same slots.
   */
  public static LocationUpdateInteractor_Factory create(
      Provider<ILocationUpdater> locationUpdaterProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<IAppLocationRepo> appLocationRepoProvider,
      Provider<AccountQlController> accountQlControllerProvider,
      Provider<GeoLocationController> geoLocationControllerProvider,
      Provider<IAppSettingsGateway> settingsGatewayProvider,
      Provider<PermissionsProvider> permissionsProvider,
      Provider<IPerformanceTracer> performanceTracerProvider) {
    return new LocationUpdateInteractor_Factory(locationUpdaterProvider, appSettingsGatewayProvider, appLocationRepoProvider, accountQlControllerProvider, geoLocationControllerProvider, settingsGatewayProvider, permissionsProvider, performanceTracerProvider);
  }

  /**
   * Builds the interactor from dependencies already in hand, with no providers involved. The
   * arguments go to the constructor in the order they arrive, so the two gateway parameters must
   * not be swapped.
   */
  public static LocationUpdateInteractor newInstance(ILocationUpdater locationUpdater,
      IAppSettingsGateway appSettingsGateway, IAppLocationRepo appLocationRepo,
      AccountQlController accountQlController, GeoLocationController geoLocationController,
      IAppSettingsGateway settingsGateway, PermissionsProvider permissionsProvider,
      IPerformanceTracer performanceTracer) {
    return new LocationUpdateInteractor(locationUpdater, appSettingsGateway, appLocationRepo, accountQlController, geoLocationController, settingsGateway, permissionsProvider, performanceTracer);
  }
}
