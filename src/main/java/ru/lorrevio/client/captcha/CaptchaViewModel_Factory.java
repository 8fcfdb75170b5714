/*
 * Dagger factory for CaptchaViewModel: create() stores providers of CaptchaController and
 * LogoutInteractor, and get() resolves both and passes them to newInstance, which calls the view
 * model constructor.
 */
package ru.lorrevio.client.captcha;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.domain.interactors.LogoutInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CaptchaViewModel_Factory implements Factory<CaptchaViewModel> {
  public final Provider<CaptchaController> controllerProvider;

  public final Provider<LogoutInteractor> interactorProvider;

  public CaptchaViewModel_Factory(Provider<CaptchaController> controllerProvider,
      Provider<LogoutInteractor> interactorProvider) {
    this.controllerProvider = controllerProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CaptchaViewModel get() {
    // This factory has no scope, so every call builds a new view model, while the controller it
    // receives is whatever controllerProvider returns.
    return newInstance(controllerProvider.get(), interactorProvider.get());
  }

  public static CaptchaViewModel_Factory create(Provider<CaptchaController> controllerProvider,
      Provider<LogoutInteractor> interactorProvider) {
    return new CaptchaViewModel_Factory(controllerProvider, interactorProvider);
  }

  /**
   * Argument order matches the constructor: the controller first, the interactor second.
   */
  public static CaptchaViewModel newInstance(CaptchaController controller,
      LogoutInteractor interactor) {
    return new CaptchaViewModel(controller, interactor);
  }
}
