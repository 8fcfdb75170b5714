/*
 * Supplies ChargedAccountViewPresenter objects, which need no dependencies. create hands out one
 * shared factory held in a nested holder class, while get and newInstance construct a new
 * presenter on every call.
 */
package ru.lorrevio.client.v3.mvp.topup.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ChargedAccountViewPresenter_Factory implements Factory<ChargedAccountViewPresenter> {
  @Override
  public ChargedAccountViewPresenter get() {
    return newInstance();
  }

  public static ChargedAccountViewPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChargedAccountViewPresenter newInstance() {
    return new ChargedAccountViewPresenter();
  }

  // The JVM initializes this class on its first access, normally through create, so INSTANCE is
  // built lazily and only once.
  public static final class InstanceHolder {
    public static final ChargedAccountViewPresenter_Factory INSTANCE = new ChargedAccountViewPresenter_Factory();
  }
}
