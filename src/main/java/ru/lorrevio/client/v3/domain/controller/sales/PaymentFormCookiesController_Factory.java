/*
 * Builds PaymentFormCookiesController from a CookiesSyncController: the constructor stores the
 * provider, and each get resolves it and constructs a new controller through newInstance.
 */
package ru.lorrevio.client.v3.domain.controller.sales;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.controlles.CookiesSyncController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentFormCookiesController_Factory implements Factory<PaymentFormCookiesController> {
  /**
   * Resolved again on every get; whether the same CookiesSyncController comes back depends on how
   * this provider is bound.
   */
  public final Provider<CookiesSyncController> cookiesSyncControllerProvider;

  public PaymentFormCookiesController_Factory(
      Provider<CookiesSyncController> cookiesSyncControllerProvider) {
    this.cookiesSyncControllerProvider = cookiesSyncControllerProvider;
  }

  @Override
  public PaymentFormCookiesController get() {
    return newInstance(cookiesSyncControllerProvider.get());
  }

  public static PaymentFormCookiesController_Factory create(
      Provider<CookiesSyncController> cookiesSyncControllerProvider) {
    return new PaymentFormCookiesController_Factory(cookiesSyncControllerProvider);
  }

  /**
   * Used by get, and directly by callers that already hold a CookiesSyncController.
   */
  public static PaymentFormCookiesController newInstance(
      CookiesSyncController cookiesSyncController) {
    return new PaymentFormCookiesController(cookiesSyncController);
  }
}
