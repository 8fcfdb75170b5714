/*
 * Supplies AdvancedPaymentViewModel objects, which need no dependencies. The factory therefore has
 * no fields, and one shared instance serves every caller, while get() still builds a new view
 * model each time.
 */
package ru.lorrevio.client.v3.mvp.sales.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvancedPaymentViewModel_Factory implements Factory<AdvancedPaymentViewModel> {
  @Override
  public AdvancedPaymentViewModel get() {
    return newInstance();
  }

  public static AdvancedPaymentViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdvancedPaymentViewModel newInstance() {
    return new AdvancedPaymentViewModel();
  }

  /**
   * INSTANCE is created on the first create() call, when Java initializes this holder class.
   */
  public static final class InstanceHolder {
    public static final AdvancedPaymentViewModel_Factory INSTANCE = new AdvancedPaymentViewModel_Factory();
  }
}
