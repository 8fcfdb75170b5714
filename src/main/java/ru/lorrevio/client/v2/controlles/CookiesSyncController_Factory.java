/*
 * Dagger factory for CookiesSyncController, which has a no-argument constructor. create() always
 * returns one shared factory. get() calls newInstance(), which builds a new controller each time.
 * The singleton scope named in the metadata is not enforced here.
 */
package ru.lorrevio.client.v2.controlles;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CookiesSyncController_Factory implements Factory<CookiesSyncController> {
  @Override
  public CookiesSyncController get() {
    return newInstance();
  }

  public static CookiesSyncController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CookiesSyncController newInstance() {
    return new CookiesSyncController();
  }

  // Holds the single factory, created when the holder class is first initialized.
  public static final class InstanceHolder {
    public static final CookiesSyncController_Factory INSTANCE = new CookiesSyncController_Factory();
  }
}
