/*
 * Supplies NativeLocationUpdater objects through Dagger's Factory interface. It resolves an
 * Android LocationManager from the stored provider and passes it to the updater's constructor via
 * newInstance. No scope is recorded, so each get() gives a new updater.
 */
package ru.lorrevio.client.v3.domain.interactors.location.source;

import android.location.LocationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NativeLocationUpdater_Factory implements Factory<NativeLocationUpdater> {
  public final Provider<LocationManager> locationManagerProvider;

  public NativeLocationUpdater_Factory(Provider<LocationManager> locationManagerProvider) {
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public NativeLocationUpdater get() {
    // The LocationManager is requested from the provider at each call, not when the factory is
    // built.
    return newInstance(locationManagerProvider.get());
  }

  public static NativeLocationUpdater_Factory create(
      Provider<LocationManager> locationManagerProvider) {
    return new NativeLocationUpdater_Factory(locationManagerProvider);
  }

  public static NativeLocationUpdater newInstance(LocationManager locationManager) {
    return new NativeLocationUpdater(locationManager);
  }
}
