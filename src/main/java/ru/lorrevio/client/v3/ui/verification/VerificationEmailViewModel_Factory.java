/*
 * Builds VerificationEmailViewModel instances: create() wraps a controller provider in a new
 * factory, and each get() asks that provider for a VerificationController and passes it to
 * newInstance, which calls the constructor.
 */
package ru.lorrevio.client.v3.ui.verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.domain.controller.VerificationController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerificationEmailViewModel_Factory implements Factory<VerificationEmailViewModel> {
  public final Provider<VerificationController> controllerProvider;

  public VerificationEmailViewModel_Factory(Provider<VerificationController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public VerificationEmailViewModel get() {
    // Each call builds a new view model; whether they share one controller depends on how its
    // binding is scoped.
    return newInstance(controllerProvider.get());
  }

  public static VerificationEmailViewModel_Factory create(
      Provider<VerificationController> controllerProvider) {
    return new VerificationEmailViewModel_Factory(controllerProvider);
  }

  public static VerificationEmailViewModel newInstance(VerificationController controller) {
    return new VerificationEmailViewModel(controller);
  }
}
