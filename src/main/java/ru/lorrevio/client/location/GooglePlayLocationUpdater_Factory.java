/*
 * Provides GooglePlayLocationUpdater objects, which need no dependencies. create returns one
 * shared factory held in InstanceHolder, which class loading creates on first access. get still
 * builds a new updater on each call.
 */
package ru.lorrevio.client.location;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GooglePlayLocationUpdater_Factory implements Factory<GooglePlayLocationUpdater> {
  @Override
  public GooglePlayLocationUpdater get() {
    return newInstance();
  }

  public static GooglePlayLocationUpdater_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GooglePlayLocationUpdater newInstance() {
    return new GooglePlayLocationUpdater();
  }

  public static final class InstanceHolder {
    public static final GooglePlayLocationUpdater_Factory INSTANCE = new GooglePlayLocationUpdater_Factory();
  }
}
