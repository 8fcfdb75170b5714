/*
 * Factory for NavigationMenuUpdater. create always returns one shared factory, held by a holder
 * class that is initialized on first access. get builds a new updater on every call, and nothing
 * here caches the result.
 */
package ru.lorrevio.client.v2.view.menu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NavigationMenuUpdater_Factory implements Factory<NavigationMenuUpdater> {
  @Override
  public NavigationMenuUpdater get() {
    return newInstance();
  }

  public static NavigationMenuUpdater_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigationMenuUpdater newInstance() {
    return new NavigationMenuUpdater();
  }

  public static final class InstanceHolder {
    public static final NavigationMenuUpdater_Factory INSTANCE = new NavigationMenuUpdater_Factory();
  }
}
