/*
 * Supplies SharedContactResources through one shared factory. create() returns the single instance
 * held in InstanceHolder, while get() and newInstance() build a new SharedContactResources on
 * every call, so nothing is cached.
 */
package ru.lorrevio.client.v3.ui.sharing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharedContactResources_Factory implements Factory<SharedContactResources> {
  @Override
  public SharedContactResources get() {
    return newInstance();
  }

  public static SharedContactResources_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SharedContactResources newInstance() {
    return new SharedContactResources();
  }

  /**
   * The shared factory is built only when create() first reads INSTANCE, because the JVM
   * initializes this nested class on first use.
   */
  public static final class InstanceHolder {
    public static final SharedContactResources_Factory INSTANCE = new SharedContactResources_Factory();
  }
}
