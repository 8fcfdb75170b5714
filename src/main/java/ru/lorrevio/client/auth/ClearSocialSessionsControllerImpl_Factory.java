/*
 * Supplies ClearSocialSessionsControllerImpl objects to dependency injection. The class takes no
 * dependencies, so one shared, stateless factory serves every request, and each get() builds a new
 * instance.
 */
package ru.lorrevio.client.auth;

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
public final class ClearSocialSessionsControllerImpl_Factory implements Factory<ClearSocialSessionsControllerImpl> {
  @Override
  public ClearSocialSessionsControllerImpl get() {
    return newInstance();
  }

  public static ClearSocialSessionsControllerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClearSocialSessionsControllerImpl newInstance() {
    return new ClearSocialSessionsControllerImpl();
  }

  // The JVM initializes this holder class only on first access to INSTANCE, so the single factory
  // object is created lazily.
  public static final class InstanceHolder {
    public static final ClearSocialSessionsControllerImpl_Factory INSTANCE = new ClearSocialSessionsControllerImpl_Factory();
  }
}
