/*
 * Dagger factory that builds AstrostarPopupViewModel from a HoroscopeController. get() asks the
 * stored provider for a controller on every call and hands it to newInstance, which runs the
 * constructor. The factory keeps no instance, so each call returns a new view model. The empty
 * ScopeMetadata marks the binding as unscoped.
 */
package ru.lorrevio.client.v3.mvp.astrostar.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.domain.controller.HoroscopeController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AstrostarPopupViewModel_Factory implements Factory<AstrostarPopupViewModel> {
  public final Provider<HoroscopeController> controllerProvider;

  public AstrostarPopupViewModel_Factory(Provider<HoroscopeController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public AstrostarPopupViewModel get() {
    return newInstance(controllerProvider.get());
  }

  public static AstrostarPopupViewModel_Factory create(
      Provider<HoroscopeController> controllerProvider) {
    return new AstrostarPopupViewModel_Factory(controllerProvider);
  }

  public static AstrostarPopupViewModel newInstance(HoroscopeController controller) {
    return new AstrostarPopupViewModel(controller);
  }
}
