/*
 * Factory for VariantRangeViewModel, which takes no dependencies: create() returns one shared
 * factory, and each get() on it builds a new view model.
 */
package ru.lorrevio.client.v3.mvp.common.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VariantRangeViewModel_Factory implements Factory<VariantRangeViewModel> {
  @Override
  public VariantRangeViewModel get() {
    return newInstance();
  }

  public static VariantRangeViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VariantRangeViewModel newInstance() {
    return new VariantRangeViewModel();
  }

  /**
   * Holds the shared factory; the JVM initializes this class, and so INSTANCE, only once, on first
   * access.
   */
  public static final class InstanceHolder {
    public static final VariantRangeViewModel_Factory INSTANCE = new VariantRangeViewModel_Factory();
  }
}
