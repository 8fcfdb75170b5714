/*
 * Supplies GoogleInstallEndpoint objects with no dependencies. create() returns one shared factory
 * from InstanceHolder, and get() constructs a new endpoint per call.
 */
package ru.lorrevio.client.analytics.google;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoogleInstallEndpoint_Factory implements Factory<GoogleInstallEndpoint> {
  @Override
  public GoogleInstallEndpoint get() {
    return newInstance();
  }

  public static GoogleInstallEndpoint_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GoogleInstallEndpoint newInstance() {
    return new GoogleInstallEndpoint();
  }

  // INSTANCE is built once, lazily, when the JVM first initialises this holder class.
  public static final class InstanceHolder {
    public static final GoogleInstallEndpoint_Factory INSTANCE = new GoogleInstallEndpoint_Factory();
  }
}
