/*
 * Dagger factory for AdSourceFactory with no dependencies. create() returns the shared factory,
 * while get() and newInstance() construct a new AdSourceFactory on every call.
 */
package ru.lorrevio.client.v2.controlles.advertising;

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
public final class AdSourceFactory_Factory implements Factory<AdSourceFactory> {
  @Override
  public AdSourceFactory get() {
    return newInstance();
  }

  public static AdSourceFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdSourceFactory newInstance() {
    return new AdSourceFactory();
  }

  // The holder class makes the shared factory instance only when it is first accessed.
  public static final class InstanceHolder {
    public static final AdSourceFactory_Factory INSTANCE = new AdSourceFactory_Factory();
  }
}
