/*
 * Builds GeoRestrictionsCheckInteractor from five dependencies: the platform LocationManager, a
 * permissions provider, a location-settings checker, a local permission store, and an app-settings
 * gateway. The constructor or create stores one provider for each. get resolves all five in a
 * fixed order and passes them to newInstance, which calls the constructor. The binding is marked
 * as a singleton, but reusing the instance is left to whoever holds this factory.
 */
package ru.lorrevio.client.domain.geo;

import android.location.LocationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.android.PermissionsProvider;
import ru.lorrevio.client.v2.data.gateway.AppSettingsGateway;
import ru.lorrevio.client.v2.data.source.local.account.IPermissionLocalSource;
import ru.lorrevio.client.v3.domain.interactors.location.settings.ILocationSettingsChecker;

/**
 * The Singleton scope is only recorded as metadata. get itself builds a new interactor each time,
 * so exactly one instance exists only if the caller wraps or caches this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeoRestrictionsCheckInteractor_Factory implements Factory<GeoRestrictionsCheckInteractor> {
  // Five providers are stored as public final fields. The field named permissionsProvider holds a
  // Provider of PermissionsProvider, so it is a provider of a provider.
  public final Provider<LocationManager> locationManagerProvider;

  public final Provider<PermissionsProvider> permissionsProvider;

  public final Provider<ILocationSettingsChecker> locationSettingsCheckerProvider;

  public final Provider<IPermissionLocalSource> permissionLocalSourceProvider;

  public final Provider<AppSettingsGateway> appSettingsGatewayProvider;

  public GeoRestrictionsCheckInteractor_Factory(Provider<LocationManager> locationManagerProvider,
      Provider<PermissionsProvider> permissionsProvider,
      Provider<ILocationSettingsChecker> locationSettingsCheckerProvider,
      Provider<IPermissionLocalSource> permissionLocalSourceProvider,
      Provider<AppSettingsGateway> appSettingsGatewayProvider) {
    this.locationManagerProvider = locationManagerProvider;
    this.permissionsProvider = permissionsProvider;
    this.locationSettingsCheckerProvider = locationSettingsCheckerProvider;
    this.permissionLocalSourceProvider = permissionLocalSourceProvider;
    this.appSettingsGatewayProvider = appSettingsGatewayProvider;
  }

  @Override
  public GeoRestrictionsCheckInteractor get() {
    // The arguments must follow the constructor's parameter order exactly. Swapping two arguments
    // of compatible types would compile but wire the wrong dependency.
    return newInstance(locationManagerProvider.get(), permissionsProvider.get(), locationSettingsCheckerProvider.get(), permissionLocalSourceProvider.get(), appSettingsGatewayProvider.get());
  }

  public static GeoRestrictionsCheckInteractor_Factory create(
      Provider<LocationManager> locationManagerProvider,
      Provider<PermissionsProvider> permissionsProvider,
      Provider<ILocationSettingsChecker> locationSettingsCheckerProvider,
      Provider<IPermissionLocalSource> permissionLocalSourceProvider,
      Provider<AppSettingsGateway> appSettingsGatewayProvider) {
    return new GeoRestrictionsCheckInteractor_Factory(locationManagerProvider, permissionsProvider, locationSettingsCheckerProvider, permissionLocalSourceProvider, appSettingsGatewayProvider);
  }

  // Each argument is passed to the constructor unchanged, with no null checks or validation here.
  public static GeoRestrictionsCheckInteractor newInstance(LocationManager locationManager,
      PermissionsProvider permissionsProvider,
      ILocationSettingsChecker locationSettingsChecker,
      IPermissionLocalSource permissionLocalSource, AppSettingsGateway appSettingsGateway) {
    return new GeoRestrictionsCheckInteractor(locationManager, permissionsProvider, locationSettingsChecker, permissionLocalSource, appSettingsGateway);
  }
}
