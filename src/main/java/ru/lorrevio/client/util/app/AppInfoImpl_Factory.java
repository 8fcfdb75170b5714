/*
 * Dagger factory for AppInfoImpl with its no-argument constructor. create() always returns one
 * shared factory, while get() and newInstance() each build a new AppInfoImpl.
 */
package ru.lorrevio.client.util.app;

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
public final class AppInfoImpl_Factory implements Factory<AppInfoImpl> {
  @Override
  public AppInfoImpl get() {
    return newInstance();
  }

  public static AppInfoImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppInfoImpl newInstance() {
    return new AppInfoImpl();
  }

  // The holder class defers building the shared factory until create() first reads INSTANCE.
  public static final class InstanceHolder {
    public static final AppInfoImpl_Factory INSTANCE = new AppInfoImpl_Factory();
  }
}
