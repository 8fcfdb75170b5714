/*
 * Supplies FieldFragmentFactory objects, which take no dependencies, so get() simply constructs a
 * new one on each call.
 */
package ru.lorrevio.client.v3.ui.cascade.changefield;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FieldFragmentFactory_Factory implements Factory<FieldFragmentFactory> {
  @Override
  public FieldFragmentFactory get() {
    return newInstance();
  }

  public static FieldFragmentFactory newInstance() {
    return new FieldFragmentFactory();
  }

  /**
   * The holder class delays building the shared factory until INSTANCE is first read, because JVM
   * class initialization runs on first access.
   */
  public static final class InstanceHolder {
    public static final FieldFragmentFactory_Factory INSTANCE = new FieldFragmentFactory_Factory();
  }
}
