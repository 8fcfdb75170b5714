/*
 * Builds UpdateLocationViewModel objects for Dagger from two providers, a geo restrictions check
 * interactor and an AccountQlController. get() resolves both and passes them to newInstance, which
 * creates a new view model on every call.
 */
package ru.lorrevio.client.v3.ui.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.domain.geo.GeoRestrictionsCheckInteractor;
import ru.lorrevio.client.v3.domain.controller.AccountQlController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateLocationViewModel_Factory implements Factory<UpdateLocationViewModel> {
  public final Provider<GeoRestrictionsCheckInteractor> geoRestrictionsCheckInteractorProvider;

  public final Provider<AccountQlController> accountQlControllerProvider;

  public UpdateLocationViewModel_Factory(
      Provider<GeoRestrictionsCheckInteractor> geoRestrictionsCheckInteractorProvider,
      Provider<AccountQlController> accountQlControllerProvider) {
    this.geoRestrictionsCheckInteractorProvider = geoRestrictionsCheckInteractorProvider;
    this.accountQlControllerProvider = accountQlControllerProvider;
  }

  @Override
  public UpdateLocationViewModel get() {
    // The geo interactor is resolved before the controller. If it throws, the controller provider
    // is never queried.
    return newInstance(geoRestrictionsCheckInteractorProvider.get(), accountQlControllerProvider.get());
  }

  public static UpdateLocationViewModel_Factory create(
      Provider<GeoRestrictionsCheckInteractor> geoRestrictionsCheckInteractorProvider,
      Provider<AccountQlController> accountQlControllerProvider) {
    return new UpdateLocationViewModel_Factory(geoRestrictionsCheckInteractorProvider, accountQlControllerProvider);
  }

  /**
   * Direct constructor call for callers that already hold both dependencies.
   */
  public static UpdateLocationViewModel newInstance(
      GeoRestrictionsCheckInteractor geoRestrictionsCheckInteractor,
      AccountQlController accountQlController) {
    return new UpdateLocationViewModel(geoRestrictionsCheckInteractor, accountQlController);
  }
}
