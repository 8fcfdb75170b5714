/*
 * Creates VariantViewModel objects with no dependencies; every get() or newInstance() call
 * constructs a new one.
 */
package ru.lorrevio.client.v3.mvp.common.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VariantViewModel_Factory implements Factory<VariantViewModel> {
  @Override
  public VariantViewModel get() {
    return newInstance();
  }

  public static VariantViewModel newInstance() {
    return new VariantViewModel();
  }

  /**
   * INSTANCE is created once, when the JVM first initializes this holder class, so everything that
   * reads it shares one factory.
   */
  public static final class InstanceHolder {
    public static final VariantViewModel_Factory INSTANCE = new VariantViewModel_Factory();
  }
}
