/*
 * Supplies GeoLocationController objects through Dagger's Factory interface. get() resolves the
 * Android LocationManager, the Navigator and an ILocationSettingsChecker from stored providers and
 * passes them to newInstance, which calls the controller's constructor. The Singleton scope is
 * only noted in the annotation, and this class builds a new controller on each get().
 */
package ru.lorrevio.client.v3.domain.interactors.location.settings;

import android.location.LocationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.navigation.Navigator;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GeoLocationController_Factory implements Factory<GeoLocationController> {
  public final Provider<LocationManager> locationManagerProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * Typed by the ILocationSettingsChecker interface, so which implementation the controller
   * receives is decided outside this class.
   */
  public final Provider<ILocationSettingsChecker> locationSettingsCheckerProvider;

  public GeoLocationController_Factory(Provider<LocationManager> locationManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ILocationSettingsChecker> locationSettingsCheckerProvider) {
    this.locationManagerProvider = locationManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.locationSettingsCheckerProvider = locationSettingsCheckerProvider;
  }

  @Override
  public GeoLocationController get() {
    // Resolves the three providers on every call, in field order, before any controller is made.
    // If one of them throws, no controller is created.
    return newInstance(locationManagerProvider.get(), navigatorProvider.get(), locationSettingsCheckerProvider.get());
  }

  public static GeoLocationController_Factory create(
      Provider<LocationManager> locationManagerProvider, Provider<Navigator> navigatorProvider,
      Provider<ILocationSettingsChecker> locationSettingsCheckerProvider) {
    return new GeoLocationController_Factory(locationManagerProvider, navigatorProvider, locationSettingsCheckerProvider);
  }

  /**
   * Calls the constructor directly with three dependencies already in hand, with no providers
   * involved.
   */
  public static GeoLocationController newInstance(LocationManager locationManager,
      Navigator navigator, ILocationSettingsChecker locationSettingsChecker) {
    return new GeoLocationController(locationManager, navigator, locationSettingsChecker);
  }
}
