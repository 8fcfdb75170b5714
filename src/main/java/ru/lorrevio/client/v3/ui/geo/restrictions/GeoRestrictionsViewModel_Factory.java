/*
 * Produces GeoRestrictionsViewModel instances for Dagger from five dependencies: a
 * restrictions-check interactor, a permission-resolving interactor, a location-settings checker,
 * an AnalyticsController and a Navigator. The constructor only stores the providers. get()
 * resolves all five in constructor order and hands them to newInstance. create() is the static way
 * to build the factory, and newInstance() builds the view model directly from values the caller
 * already has.
 */
package ru.lorrevio.client.v3.ui.geo.restrictions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.domain.geo.GeoRestrictionsCheckInteractor;
import ru.lorrevio.client.domain.geo.ResolveGeoPermissionsInteractor;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v3.domain.controller.AnalyticsController;
import ru.lorrevio.client.v3.domain.interactors.location.settings.ILocationSettingsChecker;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GeoRestrictionsViewModel_Factory implements Factory<GeoRestrictionsViewModel> {
  public final Provider<GeoRestrictionsCheckInteractor> geoRestrictionsCheckInteractorProvider;

  public final Provider<ResolveGeoPermissionsInteractor> resolveGeoPermissionsInteractorProvider;

  public final Provider<ILocationSettingsChecker> locationSettingsCheckerProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * Stores the five providers without calling them, so no dependency is resolved until get() runs.
   */
  public GeoRestrictionsViewModel_Factory(
      Provider<GeoRestrictionsCheckInteractor> geoRestrictionsCheckInteractorProvider,
      Provider<ResolveGeoPermissionsInteractor> resolveGeoPermissionsInteractorProvider,
      Provider<ILocationSettingsChecker> locationSettingsCheckerProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<Navigator> navigatorProvider) {
    this.geoRestrictionsCheckInteractorProvider = geoRestrictionsCheckInteractorProvider;
    this.resolveGeoPermissionsInteractorProvider = resolveGeoPermissionsInteractorProvider;
    this.locationSettingsCheckerProvider = locationSettingsCheckerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public GeoRestrictionsViewModel get() {
    // Resolves the providers left to right in the order the constructor expects and returns a new
    // view model on every call. Nothing is cached, so each call triggers five provider lookups.
    return newInstance(geoRestrictionsCheckInteractorProvider.get(), resolveGeoPermissionsInteractorProvider.get(), locationSettingsCheckerProvider.get(), analyticsControllerProvider.get(), navigatorProvider.get());
  }

  /**
   * Same parameter order as the constructor, so a caller must pass the five providers in exactly
   * this sequence.
   */
  public static GeoRestrictionsViewModel_Factory create(
      Provider<GeoRestrictionsCheckInteractor> geoRestrictionsCheckInteractorProvider,
      Provider<ResolveGeoPermissionsInteractor> resolveGeoPermissionsInteractorProvider,
      Provider<ILocationSettingsChecker> locationSettingsCheckerProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<Navigator> navigatorProvider) {
    return new GeoRestrictionsViewModel_Factory(geoRestrictionsCheckInteractorProvider, resolveGeoPermissionsInteractorProvider, locationSettingsCheckerProvider, analyticsControllerProvider, navigatorProvider);
  }

  /**
   * The locationSettingsChecker argument is typed to the ILocationSettingsChecker interface, while
   * the other four arguments use the types the imports name. All five are passed to the
   * GeoRestrictionsViewModel constructor unchanged and in order.
   */
  public static GeoRestrictionsViewModel newInstance(
      GeoRestrictionsCheckInteractor geoRestrictionsCheckInteractor,
      ResolveGeoPermissionsInteractor resolveGeoPermissionsInteractor,
      ILocationSettingsChecker locationSettingsChecker, AnalyticsController analyticsController,
      Navigator navigator) {
    return new GeoRestrictionsViewModel(geoRestrictionsCheckInteractor, resolveGeoPermissionsInteractor, locationSettingsChecker, analyticsController, navigator);
  }
}
