/*
 * Supplies ActiveScreenProvider instances for Dagger through a stateless factory: create always
 * hands back the one shared factory held in InstanceHolder, and each get or newInstance call
 * builds a new provider with no arguments.
 */
package ru.lorrevio.client.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ActiveScreenProvider_Factory implements Factory<ActiveScreenProvider> {
  @Override
  public ActiveScreenProvider get() {
    return newInstance();
  }

  public static ActiveScreenProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActiveScreenProvider newInstance() {
    return new ActiveScreenProvider();
  }

  public static final class InstanceHolder {
    public static final ActiveScreenProvider_Factory INSTANCE = new ActiveScreenProvider_Factory();
  }
}
