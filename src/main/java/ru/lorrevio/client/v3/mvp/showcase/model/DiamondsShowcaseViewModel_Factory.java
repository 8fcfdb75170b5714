/*
 * Builds DiamondsShowcaseViewModel objects for Dagger from a single DiamondsController dependency.
 * A component obtains the factory through create, and each get call pulls a controller from the
 * stored provider and hands it to newInstance, which runs the constructor; the factory keeps no
 * other state.
 */
package ru.lorrevio.client.v3.mvp.showcase.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.domain.controller.DiamondsController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DiamondsShowcaseViewModel_Factory implements Factory<DiamondsShowcaseViewModel> {
  public final Provider<DiamondsController> diamondsControllerProvider;

  public DiamondsShowcaseViewModel_Factory(
      Provider<DiamondsController> diamondsControllerProvider) {
    this.diamondsControllerProvider = diamondsControllerProvider;
  }

  @Override
  public DiamondsShowcaseViewModel get() {
    // The controller is resolved anew on every call, so whether view models share a controller
    // depends on how that provider is bound.
    return newInstance(diamondsControllerProvider.get());
  }

  public static DiamondsShowcaseViewModel_Factory create(
      Provider<DiamondsController> diamondsControllerProvider) {
    return new DiamondsShowcaseViewModel_Factory(diamondsControllerProvider);
  }

  public static DiamondsShowcaseViewModel newInstance(DiamondsController diamondsController) {
    return new DiamondsShowcaseViewModel(diamondsController);
  }
}
