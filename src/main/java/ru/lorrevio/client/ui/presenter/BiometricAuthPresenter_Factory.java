/*
 * Creates a new BiometricAuthPresenter on each get(). It takes a settings interactor from its
 * provider and passes it to the constructor through newInstance. The public provider field must be
 * set before get() is called.
 */
package ru.lorrevio.client.ui.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.domain.interactors.BiometricSettingsInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BiometricAuthPresenter_Factory implements Factory<BiometricAuthPresenter> {
  public Provider<BiometricSettingsInteractor> interactorProvider;

  @Override
  public BiometricAuthPresenter get() {
    // newInstance can also be called directly with an interactor, which skips the provider.
    return newInstance(interactorProvider.get());
  }

  /**
   * Proxies {@link BiometricAuthPresenter#BiometricAuthPresenter(BiometricSettingsInteractor)}.
   */
  public static BiometricAuthPresenter newInstance(BiometricSettingsInteractor interactor) {
    return new BiometricAuthPresenter(interactor);
  }
}
