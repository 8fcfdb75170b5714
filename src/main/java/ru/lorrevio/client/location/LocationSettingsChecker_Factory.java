/*
 * Supplies LocationSettingsChecker objects built from an Android Context. create wraps the Context
 * provider. Each get fetches a Context from it and passes it to newInstance, which calls the
 * constructor, and no checker is cached.
 */
package ru.lorrevio.client.location;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocationSettingsChecker_Factory implements Factory<LocationSettingsChecker> {
  public final Provider<Context> contextProvider;

  public LocationSettingsChecker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationSettingsChecker get() {
    return newInstance(contextProvider.get());
  }

  public static LocationSettingsChecker_Factory create(Provider<Context> contextProvider) {
    return new LocationSettingsChecker_Factory(contextProvider);
  }

  /**
   * Static path for callers that already hold a Context.
   */
  public static LocationSettingsChecker newInstance(Context context) {
    return new LocationSettingsChecker(context);
  }
}
