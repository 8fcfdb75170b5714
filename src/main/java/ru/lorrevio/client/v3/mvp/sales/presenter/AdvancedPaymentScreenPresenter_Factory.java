/*
 * Builds an AdvancedPaymentScreenPresenter from a single screen provider. get reads the public
 * screen field, so that field must be assigned before the first call. newInstance constructs the
 * presenter directly from a screen already at hand.
 */
package ru.lorrevio.client.v3.mvp.sales.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.mvp.sales.view.IAdvancedPaymentScreen;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdvancedPaymentScreenPresenter_Factory implements Factory<AdvancedPaymentScreenPresenter> {
  public Provider<IAdvancedPaymentScreen> screen;

  @Override
  public AdvancedPaymentScreenPresenter get() {
    return newInstance(screen.get());
  }

  public static AdvancedPaymentScreenPresenter newInstance(IAdvancedPaymentScreen screen) {
    return new AdvancedPaymentScreenPresenter(screen);
  }
}
