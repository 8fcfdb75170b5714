/*
 * Gives Dagger a stateless factory for OpenCustomTabInteractor. create returns the single factory
 * in InstanceHolder, built when that holder is first touched, and both get and newInstance
 * construct a new interactor with no dependencies, holding no state between calls.
 */
package ru.lorrevio.client.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class OpenCustomTabInteractor_Factory implements Factory<OpenCustomTabInteractor> {
  @Override
  public OpenCustomTabInteractor get() {
    return newInstance();
  }

  public static OpenCustomTabInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OpenCustomTabInteractor newInstance() {
    return new OpenCustomTabInteractor();
  }

  public static final class InstanceHolder {
    public static final OpenCustomTabInteractor_Factory INSTANCE = new OpenCustomTabInteractor_Factory();
  }
}
