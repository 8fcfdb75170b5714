/*
 * Supplies BottomSheetViewModel instances for Dagger; the view model needs no arguments, so one
 * stateless factory from create() serves every caller and each get() returns a fresh object.
 */
package ru.lorrevio.client.v3.mvp.common.model.bottomsheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BottomSheetViewModel_Factory implements Factory<BottomSheetViewModel> {
  @Override
  public BottomSheetViewModel get() {
    return newInstance();
  }

  public static BottomSheetViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BottomSheetViewModel newInstance() {
    return new BottomSheetViewModel();
  }

  /**
   * Lazy holder: INSTANCE is built on first access, when the JVM initializes this class, and is
   * never replaced.
   */
  public static final class InstanceHolder {
    public static final BottomSheetViewModel_Factory INSTANCE = new BottomSheetViewModel_Factory();
  }
}
