/*
 * Dagger factory for AppMetricaEndpoint, which takes no dependencies. create() always hands out
 * the one shared factory instance. get() delegates to newInstance(), so every call builds a new
 * endpoint.
 */
package ru.lorrevio.client.v2.analytics.app_metrica;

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
public final class AppMetricaEndpoint_Factory implements Factory<AppMetricaEndpoint> {
  @Override
  public AppMetricaEndpoint get() {
    return newInstance();
  }

  public static AppMetricaEndpoint_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppMetricaEndpoint newInstance() {
    return new AppMetricaEndpoint();
  }

  // The shared INSTANCE is built only when the holder class is first initialized.
  public static final class InstanceHolder {
    public static final AppMetricaEndpoint_Factory INSTANCE = new AppMetricaEndpoint_Factory();
  }
}
